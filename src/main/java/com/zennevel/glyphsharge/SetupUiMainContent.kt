/*
 * Acts as a composable function object that shows onboarding until the settings repository reports
 * it done, then shows the main screen. Every main-screen callback is an action object or a method
 * reference bound to the activity, so the screen calls back into the activity without any lambdas
 * written here. The activity's settings repository, glyph manager and glyph service state are read
 * directly on each invocation.
 */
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
     * Overrides the function type's invoke, so callers render this content by calling the object
     * like a function.
     */
    @Composable
    override fun invoke() {
        // The onboarding flag is read from the repository on each recomposition; completing
        // onboarding recreates the activity, which reads it again.
        if (!activity.settingsRepository.isOnboardingComplete()) {
            // The completion callback is its own action object bound to the same activity.
            OnboardingScreen(
                onComplete = RecreateActivityAction(activity)
            )
        } else {
            // Callback objects are rebuilt on every recomposition. glyphServiceState is passed as
            // the value read at that moment, and onTestD1Sequential is the one callback given as a
            // bound method reference rather than an action object.
            MainScreen(
                isNothingPhone = activity.glyphManager.isNothingPhone,
                glyphServiceState = activity.glyphServiceState.value,
                onGlyphServiceToggle = ToggleGlyphServiceRef(activity),
                onEnablePowerPeek = EnablePowerPeekAction(activity),
                onDisablePowerPeek = DisablePowerPeekAction(activity),
                onTestPowerPeek = TestPowerPeekAction(activity),
                onStartGlyphGuard = StartGlyphGuardAction(activity),
                onStopGlyphGuard = StopGlyphGuardAction(activity),
                onTestGlyphGuard = TestGlyphGuardAction(activity),
                onEnablePulseLock = EnablePulseLockAction(activity),
                onDisablePulseLock = DisablePulseLockAction(activity),
                onTestPulseLock = TestPulseLockAction(activity),
                onTestLowBattery = TestLowBatteryAlertAction(activity),
                onTestAllZones = TestAllZonesToggle(activity),
                onTestCustomPattern = TestCustomPatternToggle(activity),
                onTestChannel = TestGlyphChannelAction(activity),
                onTestC1Segment = TestC1SegmentAction(activity),
                onTestD1Sequential = activity::testD1Sequential,
                onTestFinalState = TestFinalStateBeforeTurnoffAction(activity),
                onTestC14C15Isolated = TestC14AndC15IsolatedAction(activity),
                onRunDiagnostics = RunDiagnosticsAction(activity),
                onRunGlyphDemo = RunGlyphDemoAction(activity),
                onRunBoxBreathing = RunBoxBreathingAction(activity),
                onRunWaveAnimation = RunWaveAnimationAction(activity),
                onRunPulseEffect = RunPulseEffectAction(activity),
                onRunNotificationEffect = RunNotificationEffectAction(activity),
                backgroundColor = backgroundColorMain,
                settingsRepository = activity.settingsRepository
            )
        }
    }
}
