/*
 * Pairs a Compose PagerState with a coroutine scope so that pager page indexes map one-to-one onto
 * BottomNavItem entries in declaration order. Reading the current page turns the pager's index
 * into an item, and navigation launches an animated scroll to that item's index.
 */
package co.pridalor.android.fragments.main.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import co.pridalor.android.fragments.main.navigation.BottomNavItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class AppPagerState(
    val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) {
    val bottomNavItems = BottomNavItem.values().toList()

    val currentPage: BottomNavItem
        @Composable
        get() = bottomNavItems[pagerState.currentPage]

    fun navigateToPage(topLevelDestination: BottomNavItem) {
        // animateScrollToPage suspends, so it runs in the launched coroutine and navigateToPage
        // returns before the scroll ends.
        coroutineScope.launch {
            val pageIndex = bottomNavItems.indexOf(topLevelDestination)
            pagerState.animateScrollToPage(pageIndex)
        }
    }
}
