/*
 * Holds one discharge state and, when invoked inside a lazy list item, renders it through
 * DischargeCard.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class BatteryStoryDischargeItem(
    private val dischargeState: DischargeState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DischargeCard(dischargeState)
    }
}
