/*
 * Click callback bound to one tab index; invoking it writes that index into the shared
 * selected-tab state.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class ExpressiveNavigationCardSelectTab(
    private val index: Int,
    private val selectedTab: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        setExpressiveNavigationCardSelectedTab(selectedTab, index)
    }
}
