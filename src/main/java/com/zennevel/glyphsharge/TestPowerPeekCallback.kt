package com.zennevel.glyphsharge

object TestPowerPeekCallback : (Float) -> Unit {
    /**
     * This is a no-op sink for callers that require a progress callback.
     */
    override fun invoke(progress: Float) {
        // Progress updates are ignored.
    }
}
