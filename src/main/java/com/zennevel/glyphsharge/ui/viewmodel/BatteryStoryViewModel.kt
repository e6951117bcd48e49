/*
 * Exposes the recorded charging sessions, and the battery drain since the last unplug, as
 * StateFlows for the battery story screen. Both are computed once, when the view model is created.
 * Sessions come from ChargingSessionRepository, and the drain comes from the first session and the
 * current battery level. clearSessions empties the store and resets both flows, since nothing else
 * refreshes them.
 */
package com.zennevel.glyphsharge.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zennevel.glyphsharge.data.ChargingSession
import com.zennevel.glyphsharge.data.repository.ChargingSessionRepository
import com.zennevel.glyphsharge.receiver.batteryPercent
import com.zennevel.glyphsharge.ui.screens.DischargeState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/** The recorded sessions (newest first) and the drain since the last unplug, read on open. */
@HiltViewModel
class BatteryStoryViewModel @Inject constructor(
    private val repository: ChargingSessionRepository,
    @ApplicationContext context: Context
) : ViewModel() {
    /**
     * Read once at construction; sessions recorded later appear only in a new view model.
     */
    private val _sessions = MutableStateFlow(repository.getSessions())
    val sessions: StateFlow<List<ChargingSession>> = _sessions

    /**
     * firstOrNull gives null when there are no sessions. The flow's type, DischargeState?, comes
     * from dischargeSince, which lets clearSessions set null.
     */
    private val _dischargeState = MutableStateFlow(dischargeSince(_sessions.value.firstOrNull(), context.batteryPercent()))
    /** Null while charging, before the first unplug, or when the level is unknown. */
    val dischargeState: StateFlow<DischargeState?> = _dischargeState

    fun clearSessions() {
        repository.clearAll()
        _sessions.value = emptyList()
        _dischargeState.value = null
    }

    /**
     * Null when there is no session, the latest one has no end time, or level is negative.
     * Otherwise, endLevel 100 and level 80 give DischargeState(endTime, 100, 80).
     */
    private fun dischargeSince(latest: ChargingSession?, level: Int): DischargeState? =
        if (latest?.endTime == null || level < 0) null
        else DischargeState(latest.endTime, latest.endLevel, level)
}
