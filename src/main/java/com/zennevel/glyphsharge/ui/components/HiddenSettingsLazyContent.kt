/*
 * Fills a LazyListScope with the hidden developer settings screen, one item per section title or
 * card, in a fixed top-to-bottom order. The caller owns every MutableState passed in, and the
 * items only receive those holders, so the state lasts as long as the caller keeps it. Call it
 * from inside a LazyColumn content block, because it only adds items to the scope it is given.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.zennevel.glyphsharge.ui.theme.SettingsRepository

object HiddenSettingsLazyContent {
    // Builds the item list of the hidden settings LazyColumn
    operator fun invoke(
        context: Context,
        onCardExamplesClick: () -> Unit,
        onHardwareDiagnosticsClick: () -> Unit,
        onLEDCalibrationClick: () -> Unit,
        cycleSpeedMultiplier: MutableState<Float>,
        dialogState: MutableState<DialogState?>,
        showConfirmationDialog: MutableState<Boolean>,
        showCountdownDialog: MutableState<Boolean>,
        showRunningDialog: MutableState<Boolean>,
        haptic: HapticFeedback,
        settingsRepository: SettingsRepository,
        lazyColumn: LazyListScope
    ) {
        lazyColumn.item {
            DeveloperToolsTitle()
        }

        lazyColumn.item {
            DeveloperToolsDescription()
        }

        lazyColumn.item {
            HeaderItem(context)
        }

        lazyColumn.item {
            // CardExamplesItem returns a function with a LazyItemScope receiver, so the result is
            // invoked with this to emit the card inside the item.
            CardExamplesItem(onCardExamplesClick)(this)
        }

        lazyColumn.item {
            HardwareSectionTitle()
        }

        lazyColumn.item {
            HardwareDiagnosticsItem(onHardwareDiagnosticsClick)(this)
        }

        lazyColumn.item {
            LedCalibrationItem(onLEDCalibrationClick)(this)
        }

        lazyColumn.item {
            AnimationDialogsSectionTitle()
        }

        lazyColumn.item {
            CycleSpeedItem( cycleSpeedMultiplier )(this)
        }

        lazyColumn.item {
            DialogTestCardsItem( dialogState, showConfirmationDialog, showCountdownDialog, showRunningDialog )
        }

        lazyColumn.item {
            RunOnboardingAgainItem( haptic, context, settingsRepository )
        }

        // DebugLoggingItem's result is passed directly as the item content instead of being
        // wrapped in a new lambda.
        lazyColumn.item(content = DebugLoggingItem(context))

        lazyColumn.item {
            DangerZoneSectionTitle()
        }

        lazyColumn.item {
            DangerZoneItem( context, settingsRepository )
        }

    }
}
