/*
 * Renders the AppPagerState's pager with one page per bottom navigation item, each hosting a
 * fragment holder built from that item's view binding inflate function.
 */
package co.pridalor.android.fragments.main.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.databinding.ChatsFragmentHolderBinding
import app.databinding.ExploreFragmentHolderBinding
import app.databinding.PeopleFragmentHolderBinding
import co.pridalor.android.fragments.main.navigation.BottomNavItem
import co.pridalor.ui.compose.components.system.FragmentHolderScreen

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppPager(
    appPagerState: AppPagerState,
    modifier: Modifier = Modifier,
) {
    // Pages are switched only through navigation; all pages stay composed.
    HorizontalPager(
        state = appPagerState.pagerState,
        modifier = modifier,
        beyondViewportPageCount = appPagerState.bottomNavItems.size - 1,
        userScrollEnabled = false,
    ) { pageIndex ->
        when (appPagerState.bottomNavItems[pageIndex]) {
            BottomNavItem.CHATS -> FragmentHolderScreen(ChatsFragmentHolderBinding::inflate)
            BottomNavItem.EXPLORE -> FragmentHolderScreen(ExploreFragmentHolderBinding::inflate)
            BottomNavItem.PEOPLE -> FragmentHolderScreen(PeopleFragmentHolderBinding::inflate)
            else -> Unit
        }
    }
}
