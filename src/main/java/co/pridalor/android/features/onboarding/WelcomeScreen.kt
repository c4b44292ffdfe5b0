/*
 * Defines the three onboarding welcome pages as singleton subclasses, each with a pager index, a
 * route id and title and subtitle string resources. The companion turns a pager index back into
 * its page, so a pager can go from page number to screen. getCompose and getColor switch on the
 * concrete page to pick its carousel composable and theme colour. Every carousel gets a graphics
 * layer driven by the shared PagerState, so pages rotate or fade as the user swipes.
 */
package co.pridalor.android.features.onboarding

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import co.pridalor.android.R
import co.pridalor.android.features.onboarding.view.WelcomeCarouselEvent
import co.pridalor.android.features.onboarding.view.WelcomeCarouselFriends
import co.pridalor.android.features.onboarding.view.WelcomeCarouselGroup

import co.pridalor.ui.compose.theme.IRLColors

import kotlin.math.abs

/**
 * The when blocks below cover every subclass without an else, so a new page object must also be
 * added to each of them.
 */
sealed class WelcomeScreen(
    val index: Int,
    val routeId: String,
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int
) {

    companion object {
        /**
         * Any index other than 0, 1 or 2, for example -1 or 3, falls back to FriendsScreen instead
         * of failing.
         */
        fun fromIndex(index: Int) =
            when (index) {
                FriendsScreen.index -> FriendsScreen
                GroupsScreen.index -> GroupsScreen
                EventsScreen.index -> EventsScreen
                else -> FriendsScreen
            }

        val pagerHeight = 362.dp
    }

    /**
     * pagerIndex is this page's position in the pager and is passed to the animation, so it must
     * match the page being drawn.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun getCompose(modifier: Modifier, pagerState: PagerState, pagerIndex: Int) {
        when (this) {
            FriendsScreen -> WelcomeCarouselFriends(modifier = pagerState.rotationAnimation(pagerIndex, modifier))
            GroupsScreen -> WelcomeCarouselGroup(modifier = pagerState.rotationAnimation(pagerIndex, modifier))
            EventsScreen -> WelcomeCarouselEvent(modifier = pagerState.rotationAnimation(pagerIndex, modifier))
        }
    }

    /**
     * Returns the primary colour's value converted to Long, one theme colour per page.
     */
    @Composable
    fun getColor(): Long {
        return when (this) {
            FriendsScreen -> IRLColors.spring
            EventsScreen -> IRLColors.lilac
            GroupsScreen -> IRLColors.blush
        }.primary.value.toLong()
    }

    // Pages before the current one rotate into place, the others fade in.
    @OptIn(ExperimentalFoundationApi::class)
    private fun PagerState.rotationAnimation(page: Int, modifier: Modifier): Modifier {
        return modifier.graphicsLayer {
            // The distance of this page from the scroll position, in pages. With currentPage 0
            // swiped halfway (fraction 0.5), page 1 gets -0.5 and page 0 gets 0.5.
            val pageOffset = ((currentPage - page) + currentPageOffsetFraction)
            // The value is 1 when the page is centred and falls to 0 at one page or more away.
            // Both pages in the example above get 0.5.
            val base = 1 - abs(pageOffset).coerceIn(0f, 1f)
            // A negative offset means the page lies ahead of the scroll position. In the example,
            // page 1 is drawn at rotationZ 22.5, halfway from 45 to 0.
            if (pageOffset < 0) {
                rotationZ = lerp(
                    start = 45f,
                    stop = 0f,
                    fraction = base
                )
            } else {
                // A page at or behind the scroll position fades instead. Page 0 in the example is
                // drawn at alpha 0.5, and a centred page (offset 0) is fully opaque.
                alpha = lerp(
                    start = 0f,
                    stop = 1f,
                    fraction = base
                )
            }
        }
    }

    object FriendsScreen : WelcomeScreen(
        index = 0,
        routeId = "welcome_screen_friends",
        titleId = R.string.onboarding_welcome_friend_pager_title,
        subtitleId = R.string.onboarding_welcome_friend_pager_subtitle,
    )

    object EventsScreen : WelcomeScreen(
        index = 1,
        routeId = "welcome_screen_events",
        titleId = R.string.onboarding_welcome_event_pager_title,
        subtitleId = R.string.onboarding_welcome_event_pager_subtitle,
    )

    object GroupsScreen : WelcomeScreen(
        index = 2,
        routeId = "welcome_screen_groups",
        titleId = R.string.onboarding_welcome_group_pager_title,
        subtitleId = R.string.onboarding_welcome_group_pager_subtitle,
    )
}
