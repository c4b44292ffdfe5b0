package co.pridalor.android.fragments.main.navigation

import androidx.annotation.StringRes
import co.pridalor.android.R
import navigationicon.NavigationIcon

/**
 * The tabs of the main screen's bottom navigation. The pager shows them in declaration order, and
 * any route other than explore or people opens the first one.
 */
enum class BottomNavItem(
    val icon: NavigationIcon,
    val selectedIcon: NavigationIcon,
    @StringRes val labelRes: Int
) {
    CHATS(
        NavigationIcon.Resource(R.drawable.ic_chat_nav),
        NavigationIcon.Resource(R.drawable.ic_chat_nav),
        R.string.chats
    ),
    EXPLORE(
        NavigationIcon.Resource(R.drawable.ic_nav_explore),
        NavigationIcon.Resource(R.drawable.ic_nav_explore_active),
        R.string.explore
    ),
    PEOPLE(
        NavigationIcon.Resource(R.drawable.ic_people_20),
        NavigationIcon.Resource(R.drawable.ic_people_20),
        R.string.people
    )
}
