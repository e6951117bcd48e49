/*
 * Fills a Compose lazy list with the calibration screen's cards in a fixed order, giving each card
 * only the callbacks it uses. Because the class is a function from LazyListScope to Unit, it can
 * be passed directly as a LazyColumn content lambda. It holds no state beyond the seven callbacks
 * given at construction.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Builds the calibration screen's lazy list.
 */
internal class LEDCalibrationListContent(
    private val onTestAllZones: () -> Unit,
    private val onTestCustomPattern: () -> Unit,
    private val onTestChannel: (Int) -> Unit,
    private val onTestC1Segment: (Int) -> Unit,
    private val onTestD1Sequential: () -> Unit,
    private val onTestFinalState: () -> Unit,
    private val onTestC14C15Isolated: () -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Each item call adds one list entry, so the order of these calls is the order in which the
     * cards appear on screen.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { AdvancedDataDisclaimerCard() }
        lazyColumn.item { CalibrationWarningCard() }
        lazyColumn.item {
            LazyFeatureGrid(
                onTestAllZones = onTestAllZones,
                onTestCustomPattern = onTestCustomPattern
            )
        }
        lazyColumn.item {
            LazyIndividualChannelCard(
                onTestChannel = onTestChannel
            )
        }
        lazyColumn.item {
            LazyIndividualC1Card(
                onTestC1Segment = onTestC1Segment
            )
        }
        lazyColumn.item {
            LazyD1SequentialCard(
                onTestD1Sequential = onTestD1Sequential
            )
        }
        lazyColumn.item {
            LazyFinalStateDebugCard(
                onTestFinalState = onTestFinalState,
                onTestC14C15Isolated = onTestC14C15Isolated
            )
        }
    }
}
