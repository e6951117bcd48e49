package com.zennevel.glyphsharge.ui.components

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

fun setExpressiveNavigationCardSelectedTab(selectedTab: MutableState<Int>, index: Int) {
    selectedTab.value = index
}

/** Three tabs sharing one selection. */
@Composable
fun ExpressiveNavigationCard() {
    val selectedTab = remember { mutableStateOf(0) }
    ContentCard(title = "Navigation Tabs") {
        TabRow(selectedTabIndex = selectedTab.value) {
            listOf("Glyph", "Battery", "Alerts").forEachIndexed { index, label ->
                Tab(selectedTab.value == index, ExpressiveNavigationCardSelectTab(index, selectedTab), text = { Text(label) })
            }
        }
    }
}
