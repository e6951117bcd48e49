/*
 * Reads and writes every persisted setting through one SharedPreferences file. Small typed helpers
 * supply defaults on read, and a single put picks the editor method from the value's runtime type.
 * Config objects such as PowerPeekConfig and LowBatteryAlertConfig are split into one key per
 * field and rebuilt on read, with the data class defaults for absent keys. Enums are stored by
 * name. isCurrentlyInQuietHours combines the enabled flag and the saved start and end into a
 * minute-of-day check.
 */
package com.zennevel.glyphsharge.ui.theme

import android.content.Context
import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.ui.components.LowBatteryAlertConfig
import com.zennevel.glyphsharge.ui.components.PowerPeekConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every saved setting of the app, in the SharedPreferences file "glyph_settings", so values
 * survive a restart. Defaults come from the config data classes where there is one.
 */
@Singleton
class SettingsRepository @Inject constructor(@ApplicationContext context: Context) {
    /**
     * Within one process, getSharedPreferences returns the shared instance for a given name. Every
     * repository instance, and the listener in VibrationSettingsScreen, therefore sees the same
     * values.
     */
    private val prefs = context.getSharedPreferences("glyph_settings", Context.MODE_PRIVATE)

    private fun bool(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    private fun int(key: String, default: Int) = prefs.getInt(key, default)
    private fun long(key: String, default: Long) = prefs.getLong(key, default)
    /**
     * getString can return null for a key stored as null; the elvis keeps the result non-null.
     */
    private fun string(key: String, default: String) = prefs.getString(key, default) ?: default
    /**
     * The first apply is Kotlin's scope function that fills the editor; the trailing apply is
     * Editor.apply. Editor.apply updates the in-memory values at once and writes to disk in the
     * background. Each call is its own edit, so a multi-key save below is several separate edits
     * rather than one.
     */
    private fun put(key: String, v: Any?) = prefs.edit().apply {
        // Anything not matched as Boolean, Int, Long or Float must be a String or null, since it
        // is cast to String?. putString with null removes the key.
        when (v) {
            is Boolean -> putBoolean(key, v)
            is Int -> putInt(key, v)
            is Long -> putLong(key, v)
            is Float -> putFloat(key, v)
            else -> putString(key, v as String?)
        }
    }.apply()

    fun isOnboardingComplete() = bool("onboarding_complete")
    fun setOnboardingComplete(v: Boolean) = put("onboarding_complete", v)

    fun isGlyphServiceEnabled() = bool("glyph_service_enabled")
    fun saveGlyphServiceEnabled(v: Boolean) = put("glyph_service_enabled", v)

    /**
     * Each field falls back to its value in a default-constructed PowerPeekConfig, so an absent
     * key reads as that default.
     */
    fun getPowerPeekConfig(): PowerPeekConfig = PowerPeekConfig().let { d ->
        PowerPeekConfig(
            isEnabled = bool("pp_enabled", d.isEnabled),
            shakeThreshold = prefs.getFloat("pp_shake_threshold", d.shakeThreshold),
            displayDuration = long("pp_display_duration", d.displayDuration),
            enableWhenScreenOff = bool("pp_screen_off", d.enableWhenScreenOff)
        )
    }

    /**
     * Four separate writes, one per field, under the same keys getPowerPeekConfig reads.
     */
    fun savePowerPeekConfig(config: PowerPeekConfig) {
        put("pp_enabled", config.isEnabled)
        put("pp_shake_threshold", config.shakeThreshold)
        put("pp_display_duration", config.displayDuration)
        put("pp_screen_off", config.enableWhenScreenOff)
    }

    fun isGlyphGuardEnabled() = bool("gg_enabled")
    fun saveGlyphGuardEnabled(v: Boolean) = put("gg_enabled", v)
    /**
     * Unset values read as a 5000 ms duration, an empty ringtone URI and sound on; sound is the
     * one flag in this group that defaults to true.
     */
    fun getGlyphGuardDuration() = long("gg_duration", 5000L)
    fun saveGlyphGuardDuration(ms: Long) = put("gg_duration", ms)
    fun getGlyphGuardCustomRingtoneUri() = string("gg_ringtone_uri", "")
    fun saveGlyphGuardCustomRingtoneUri(uri: String) = put("gg_ringtone_uri", uri)
    fun isGlyphGuardSoundEnabled() = bool("gg_sound_enabled", true)
    fun saveGlyphGuardSoundEnabled(v: Boolean) = put("gg_sound_enabled", v)

    fun isPulseLockEnabled() = bool("pl_enabled")
    fun savePulseLockEnabled(v: Boolean) = put("pl_enabled", v)
    /**
     * Defaults to the id of the first entry in PulseLockAnimations.all, so that list needs at
     * least one entry.
     */
    fun getPulseLockAnimationId() = string("pl_animation_id", PulseLockAnimations.all.first().id)
    fun savePulseLockAnimationId(id: String) = put("pl_animation_id", id)
    fun isPulseLockAudioEnabled() = bool("pl_audio_enabled")
    fun savePulseLockAudioEnabled(v: Boolean) = put("pl_audio_enabled", v)
    fun getPulseLockAudioUri() = string("pl_audio_uri", "")
    fun savePulseLockAudioUri(uri: String) = put("pl_audio_uri", uri)
    fun getPulseLockAudioOffset() = long("pl_audio_offset", 0L)
    fun savePulseLockAudioOffset(ms: Long) = put("pl_audio_offset", ms)

    /**
     * audioUri uses getString directly, so unlike string() it can come back null.
     */
    fun getLowBatteryAlertConfig(): LowBatteryAlertConfig = LowBatteryAlertConfig().let { d ->
        LowBatteryAlertConfig(
            isEnabled = bool("lb_enabled", d.isEnabled),
            threshold = int("lb_threshold", d.threshold),
            animationId = string("lb_animation_id", d.animationId),
            duration = long("lb_duration", d.duration),
            audioEnabled = bool("lb_audio_enabled", d.audioEnabled),
            audioUri = prefs.getString("lb_audio_uri", d.audioUri),
            audioOffset = long("lb_audio_offset", d.audioOffset)
        )
    }

    /**
     * Seven writes, one per field; a null audioUri removes its key through put.
     */
    fun saveLowBatteryAlertConfig(config: LowBatteryAlertConfig) {
        put("lb_enabled", config.isEnabled)
        put("lb_threshold", config.threshold)
        put("lb_animation_id", config.animationId)
        put("lb_duration", config.duration)
        put("lb_audio_enabled", config.audioEnabled)
        put("lb_audio_uri", config.audioUri)
        put("lb_audio_offset", config.audioOffset)
    }

    fun isBatteryStoryEnabled() = bool("battery_story_enabled")
    fun saveBatteryStoryEnabled(v: Boolean) = put("battery_story_enabled", v)

    fun isQuietHoursEnabled() = bool("qh_enabled")
    fun saveQuietHoursEnabled(v: Boolean) = put("qh_enabled", v)
    /**
     * The unset window runs from 22:00 to 07:00, crossing midnight.
     */
    fun getQuietHoursStartHour() = int("qh_start_hour", 22)
    fun getQuietHoursStartMinute() = int("qh_start_minute", 0)
    fun getQuietHoursEndHour() = int("qh_end_hour", 7)
    fun getQuietHoursEndMinute() = int("qh_end_minute", 0)

    /**
     * Hour and minute are saved as separate keys with no range check, and isCurrentlyInQuietHours
     * uses them as given.
     */
    fun saveQuietHoursStart(hour: Int, minute: Int) {
        put("qh_start_hour", hour)
        put("qh_start_minute", minute)
    }

    fun saveQuietHoursEnd(hour: Int, minute: Int) {
        put("qh_end_hour", hour)
        put("qh_end_minute", minute)
    }

    /**
     * True while quiet hours are on and [now] lies in the window (start inclusive, end
     * exclusive). A start after the end means the window crosses midnight.
     */
    fun isCurrentlyInQuietHours(now: Calendar = Calendar.getInstance()): Boolean {
        if (!isQuietHoursEnabled()) return false
        // Minutes since midnight: 23:30 gives 23*60+30 = 1410.
        val t = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val start = getQuietHoursStartHour() * 60 + getQuietHoursStartMinute()
        val end = getQuietHoursEndHour() * 60 + getQuietHoursEndMinute()
        // For a 22:00 to 07:00 window, the start of 1320 is after the end of 420, so the second
        // branch applies. 1410 (23:30) counts because it is at least 1320, and 419 (06:59) counts
        // because it is below 420, but 420 (07:00) does not. When start equals end, the first
        // branch gets an empty range, so no time is inside.
        return if (start <= end) t in start until end else t >= start || t < end
    }

    /**
     * An unset intensity reads as 0.66; HapticUtils scales this 0..1 value to an amplitude.
     */
    fun getVibrationIntensity() = prefs.getFloat("vibration_intensity", 0.66f)
    fun saveVibrationIntensity(v: Float) = put("vibration_intensity", v)

    /**
     * Stored by enum name, and valueOf needs an exact AppThemeStyle entry name; CLASSIC when
     * unset.
     */
    fun getThemeStyle() = AppThemeStyle.valueOf(string("theme_style", AppThemeStyle.CLASSIC.name))
    fun saveThemeStyle(s: AppThemeStyle) = put("theme_style", s.name)
    fun isDarkTheme() = bool("dark_theme")
    fun saveDarkTheme(v: Boolean) = put("dark_theme", v)
    /**
     * Same scheme for fonts, with HEADLINE when unset.
     */
    fun getFontVariant() = FontVariant.valueOf(string("font_variant", FontVariant.HEADLINE.name))
    fun saveFontVariant(v: FontVariant) = put("font_variant", v.name)

    /** Clears every saved setting. */
    fun clearAll() = prefs.edit().clear().apply()
}
