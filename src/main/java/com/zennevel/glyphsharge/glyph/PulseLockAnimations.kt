package com.zennevel.glyphsharge.glyph

/**
 * The animations Pulse Lock (and the low-battery alert) can play. Each frame lists the channels
 * lit at full brightness (layout as in GlyphManager); an empty frame is all off.
 */
object PulseLockAnimations {
    data class PulseAnim(val id: String, val displayName: String, val frames: List<List<Int>>, val frameMs: Long)

    private val all33 = (0..32).toList()
    private val c1 = (3..18).toList()
    /**
     * The six groups in channel order, matching the ranges in GlyphManager.
     */
    private val groups = listOf(listOf(0, 1), listOf(2), c1, (19..23).toList(), (24..31).toList(), listOf(32))

    /**
     * WAVE runs out through the 6 groups and back through 5 (11 frames, the last group not
     * doubled). BREATH fills C1 one segment at a time and then empties it: 16 + 16 frames, ending
     * all off.
     */
    val all: List<PulseAnim> = listOf(
        PulseAnim("PULSE", "Pulse", listOf(all33, emptyList(), all33, emptyList()), 250),
        PulseAnim("WAVE", "Wave", groups + groups.reversed().drop(1), 120),
        PulseAnim("RING_C1", "C1 Ring", c1.map { listOf(it) }, 60),
        PulseAnim("BREATH", "Breath", (1..c1.size).map { c1.take(it) } + (c1.size - 1 downTo 0).map { c1.take(it) }, 100),
        PulseAnim("SPARKLE", "Sparkle", listOf(all33.filter { it % 2 == 0 }, all33.filter { it % 2 == 1 }).let { it + it }, 150)
    )

    /** The animation with this id, or the first one when none matches. */
    fun byId(id: String): PulseAnim = all.firstOrNull { it.id == id } ?: all.first()
}
