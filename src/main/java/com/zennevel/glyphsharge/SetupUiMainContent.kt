package com.zennevel.glyphsharge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shows onboarding until it has been completed, then the main screen.
 */
internal class SetupUiMainContent(
    private val activity: MainActivity,
    private val backgroundColorMain: Color
) : @Composable () -> Unit {
    /**
     * Implementing a composable function type lets this class be passed wherever a content lambda
     * is expected.
     */
    @Composable
    override fun invoke() {
        // The onboarding flag is read from the repository on each recomposition, and nothing shown
        // here makes the completion write itself trigger a recomposition.
        if (!activity.settingsRepository.isOnboardingComplete()) {
            OnboardingScreen(
                onComplete = SetupUiAction1(activity)
            )
        } else {
            // Each callback gets a fresh action object holding the activity, so nothing is
            // captured beyond the activity reference.
            MainScreen(
                isNothingPhone = activity.glyphManager.isNothingPhone,
                glyphServiceState = activity.glyphServiceState.value,
                onGrantPermission = SetupUiAction2(activity),
                onRequestNotificationPermission = SetupUiAction3(activity),
                onStartService = SetupUiAction4(activity),
                onPreviewGlyph = SetupUiAction5(activity),
                onRequestWriteSettings = SetupUiAction6(activity),
                onRequestBattery = SetupUiAction7(activity),
                onSimulatePluggedIn = SetupUiAction8(activity),
                onSimulateUnplugged = SetupUiAction9(activity),
                onSimulateCharged = SetupUiAction10(activity),
                onStartWakeService = SetupUiAction11(activity),
                onStopService = SetupUiAction12(activity),
                onUpdateGlobalGlyphAnim = SetupUiAction13(activity),
                onUpdateChargingGlyphAnim = SetupUiAction14(activity),
                onUpdateNotificationGlyphAnim = SetupUiAction15(activity),
                onUpdateBatteryMinBrightness = SetupUiAction16(activity),
                onUpdateBatteryMaxBrightness = SetupUiAction17(activity),
                onUpdatePixelWidth = SetupUiAction18(activity),
                onUpdateTargetFps = SetupUiAction19(activity),
                onUpdateGestureGlyphAnim = SetupUiAction20(activity),
                onSetupGestures = SetupUiAction21(activity),
                onUpdatePocketMinBrightness = SetupUiAction22(activity),
                onUpdatePocketMaxBrightness = SetupUiAction23(activity),
                onUpdateAudioSensitivity = SetupUiAction24(activity),
                backgroundColor = backgroundColorMain,
                settingsRepository = activity.settingsRepository
            )
        }
    }
}
