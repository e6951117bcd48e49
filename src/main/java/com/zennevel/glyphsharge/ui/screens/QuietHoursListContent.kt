package com.zennevel.glyphsharge.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

/**
 * Populates the LazyColumn of the quiet hours settings screen.
 * 
 * The enable toggle is always added. When quietHoursEnabled is true,
 * three more items follow:
 * - Start and end time picker cards
 * - Current status indicator (shows if we're in quiet hours RIGHT NOW)
 * - A footer item
 * 
 * The `if (enabled)` check happens here, so these items
 * are completely excluded from the layout when the toggle is off.
 */
class QuietHoursListContent(
    private val quietHoursEnabled: MutableState<Boolean>,
    private val startHour: MutableState<Int>,
    private val startMinute: MutableState<Int>,
    private val endHour: MutableState<Int>,
    private val endMinute: MutableState<Int>,
    private val settingsRepository: SettingsRepository,
    private val context: android.content.Context
) : kotlin.Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> {
    /**
     * Reads quietHoursEnabled.value while building the list, so toggling it rebuilds the list and
     * adds or drops the three trailing items; the toggle item is emitted first on every pass.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        /**
         * Item 1: Main toggle switch
         * Controls whether quiet hours are enabled or disabled.
         */
        scope.item {
            QuietHoursEnabledItem(enabled = quietHoursEnabled)
        }

        /**
         * Items 2-4: Only shown when quiet hours are enabled (conditional rendering).
         */
        if (quietHoursEnabled.value) {
            /**
             * Item 2: Start and End time cards
             * User can tap these to open the time picker dialog.
             */
            scope.item {
                // Receives the MutableState holders themselves, not their values, so edits made in
                // the time cards write straight back to this screen's state.
                QuietHoursTimeItems(
                    startHour = startHour,
                    startMinute = startMinute,
                    endHour = endHour,
                    endMinute = endMinute
                )
            }

            /**
             * Item 3: Compact status preview
             * Shows if we're currently in quiet hours and the configured time range.
             * Uses error container color if active, surface if inactive.
             */
            scope.item {
                // Read again whenever the toggle or a picked time changes, not on a timer, so the
                // active state can still go stale while nothing on the screen changes.
                val isActive = remember(
                    quietHoursEnabled.value, startHour.value, startMinute.value, endHour.value, endMinute.value
                ) { settingsRepository.isCurrentlyInQuietHours() }
                
                // The error container colour marks an active window; the surface colour is used
                // whenever isActive is false.
                androidx.compose.material3.Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.large,
                    colors = androidx.compose.material3.CardDefaults.cardColors(
                        containerColor = if (isActive) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surface
                    ),
                    elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    // The same MutableState objects are handed down, so the summary and the time
                    // cards always show one shared start and end value.
                    QuietHoursCardContent(isActive, context, startHour, startMinute, endHour, endMinute)
                }
            }

            /**
             * Item 4: Footer
             */
            scope.item {
                QuietHoursFooterItem()
            }
        }
    }
}
