package app.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import co.pridalor.android.fragments.main.navigation.BottomNavItem
import co.pridalor.android.fragments.main.pager.AppPagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Page indices follow the declaration order of BottomNavItem.
 */
fun getBottomNavIndex(destination: String): Int {
    val entries = BottomNavItem.values().toList()
    if (destination == "explore_route") {
        return entries.indexOf(BottomNavItem.EXPLORE)
    }
    if (destination == "people_route") return entries.indexOf(BottomNavItem.PEOPLE)
    // Any other route, including an empty one, falls back to page 0.
    return 0
}

/**
 * The default pager state opens on the page for startDestination; for example, people_route
 * gives the PEOPLE index. A new AppPagerState is built only when the pager state or the scope
 * changes; otherwise the remembered one is returned.
 */
@Composable
fun rememberAppPagerState(
    startDestination: String,
    scope: CoroutineScope = rememberCoroutineScope(),
    pagerState: PagerState = rememberPagerState(getBottomNavIndex(startDestination)) { BottomNavItem.values().size }
): AppPagerState = remember(pagerState, scope) { AppPagerState(pagerState, scope) }
