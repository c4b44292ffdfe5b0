/*
 * Builds the main screen as a Scaffold: a top bar with the user avatar and two action icons, a
 * bottom area that stacks a notification reminder above a tab bar, a round floating button, and a
 * pager as the body. The screen holds no state of its own. It reads visibility flags from
 * MainScreenState and the tab list and current page from AppPagerState. Every tap becomes a
 * MainNavigationAction passed to the single interactions callback, and the private helpers below
 * only draw and forward clicks.
 */
package co.pridalor.android.fragments.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.captionRegular
import app.theme.captionSemiBold
import co.pridalor.android.R
import co.pridalor.android.features.reminders.EnableNotificationReminder
import co.pridalor.android.fragments.main.navigation.BottomNavItem
import co.pridalor.android.fragments.main.pager.AppPager
import co.pridalor.android.fragments.main.pager.AppPagerState
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.components.BadgeIcon
import co.pridalor.ui.compose.components.system.NavigationBar as IrlNavigationBar
import co.pridalor.ui.compose.components.system.NavigationBarItem as IrlNavigationBarItem
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.chat.UserImageData
import navigationicon.NavigationIcon

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MainContent(
    state: MainScreenState,
    pagerState: AppPagerState,
    interactions: (MainNavigationAction) -> Unit
) {
    // The whole scaffold is inset by the system bars, so the top bar, bottom bar and floating
    // button never sit under the status or navigation bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            TopBar(
                userImageData = state.userImageData,
                hasNotifications = state.isVisibleNotificationIndicator,
                onInteraction = interactions,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The reminder and tab bar share a wrap-content Column, so the bottom bar grows
                // while the reminder is visible and shrinks back when it hides. Its visibility
                // changes are ignored here.
                EnableNotificationReminder(
                    visible = state.isVisibleNotificationReminder,
                    onEnable = { interactions(MainNavigationAction.OnCloseAction.INSTANCE) },
                    onSkip = { interactions(MainNavigationAction.OnBackNavigationAction.INSTANCE) },
                    onVisibilityChanged = {},
                )
                // A tab is highlighted when it equals pagerState.currentPage. Tapping a tab only
                // reports OnClickBottomNavItem, so switching pages depends on the interactions
                // handler.
                NavBottomBar(
                    items = pagerState.bottomNavItems,
                    onClick = { item ->
                        interactions(MainNavigationAction.OnClickBottomNavItem(item))
                    },
                    selected = pagerState.currentPage,
                    hasBadge = state.isVisibleNewFriendIndicator
                )
            }
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    interactions(MainNavigationAction.OnCloseAction.INSTANCE)
                },
                modifier = Modifier.navigationBarsPadding(),
                shape = AppTheme.shapes.medium.copy(CornerSize(50)),
                backgroundColor = IRLColors.accent.primary,
                contentColor = Color.White
            ) {
                // The button shows the same calendar drawable that the top bar uses for its
                // calendar action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_calendar_navigation),
                    contentDescription = null
                )
            }
        },
        backgroundColor = AppTheme.colors.surface,
        content = { paddings ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .consumeWindowInsets(paddings)
                    .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The body Row first applies the scaffold paddings and consumes them, then adds
                // horizontal system-bar insets. Only side insets not already covered are added,
                // for example in landscape with a side navigation bar.
                AppPager(pagerState)
            }
        }
    )
}

/**
 * Draws one navigation item per entry in items, in list order. Each item gets a badge, a two-state
 * icon and a label whose weight follows the selection.
 */
@Composable
private fun NavBottomBar(
    items: List<BottomNavItem>,
    onClick: (BottomNavItem) -> Unit,
    selected: BottomNavItem,
    hasBadge: Boolean,
    modifier: Modifier = Modifier,
    iconTint: Color = IRLColors.ocean.primary,
) {
    IrlNavigationBar(modifier = modifier) {
        items.forEach { item ->
            val isSelected = selected == item
            // Only the people tab can show the new-friend badge
            val showBadge = item == BottomNavItem.PEOPLE && hasBadge
            // This 120 ms linear spec is shared by the fade of the idle icon and the scale of the
            // selected icon, so both transitions run over the same time.
            val animationSpec = tween<Float>(durationMillis = 120, easing = LinearEasing)
            IrlNavigationBarItem(
                selected = isSelected,
                onClick = { onClick(item) },
                icon = {
                    BadgeIcon(showBadge) {
                        // The idle and selected icons are stacked inside the badge. When a tab
                        // becomes selected, its idle icon fades out while the selected icon scales
                        // in over the same 120 ms, so for that moment both are drawn. The reverse
                        // happens on the tab being left.
                        AnimatedVisibility(
                            visible = !isSelected,
                            enter = fadeIn(animationSpec),
                            exit = fadeOut(animationSpec)
                        ) {
                            // The idle and selected icons both use iconTint, so selection shows
                            // only through the icon shape, the scale animation and the label
                            // weight.
                            navigationIcon(item.icon, iconTint)
                        }
                        AnimatedVisibility(
                            visible = isSelected,
                            enter = scaleIn(animationSpec),
                            exit = scaleOut(animationSpec)
                        ) {
                            // The selected icon comes from item.selectedIcon, so each tab supplies
                            // its own pair of icons.
                            navigationIcon(item.selectedIcon, iconTint)
                        }
                    }
                },
                label = {
                    Text(
                        text = stringResource(item.labelRes),
                        color = IRLColors.ocean.primary,
                        style = AppTheme.typography.captionSemiBold.takeIf { isSelected }
                            ?: AppTheme.typography.captionRegular
                    )
                }
            )
        }
    }
}

/**
 * The top bar has an empty title. When userImageData is null, the navigation slot stays empty and
 * no avatar placeholder is drawn. The calendar and notification actions always appear, in that
 * order.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    userImageData: UserImageData?,
    hasNotifications: Boolean,
    onInteraction: (MainNavigationAction) -> Unit
) {
    TopAppBar(
        title = {},
        modifier = modifier.padding(start = AppTheme.dimens.start),
        navigationIcon = {
            if (userImageData != null) {
                // A tap on the 40 dp avatar sends OnReloadAction.
                UserImage(
                    modifier = Modifier.size(40.dp),
                    data = userImageData,
                    onClick = {
                        onInteraction(MainNavigationAction.OnReloadAction.INSTANCE)
                    }
                )
            }
        },
        actions = {
            TopBarAction(
                iconRes = R.drawable.ic_calendar_navigation,
                contentDescription = stringResource(R.string.calendar),
                onClick = {
                    onInteraction(MainNavigationAction.OnScrollTopAction.INSTANCE)
                }
            )
            TopBarAction(
                iconRes = if (hasNotifications) {
                    // While hasNotifications is true, the notification button swaps to the active
                    // drawable and its content description stays the same.
                    R.drawable.ic_notifications_active
                } else {
                    // This idle drawable is shown whenever hasNotifications is false, and a tap
                    // still sends OnSearchAction.
                    R.drawable.ic_notifications_navigation
                },
                contentDescription = stringResource(R.string.notifications),
                onClick = {
                    onInteraction(MainNavigationAction.OnSearchAction.INSTANCE)
                }
            )
        },
        backgroundColor = AppTheme.colors.surface,
        elevation = 0.dp
    )
}

/**
 * Draws a 24 dp icon button. Color.Unspecified skips tinting, so each drawable keeps its own
 * colors, which lets the active and idle notification icons differ by color.
 */
@Composable
private fun TopBarAction(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Picks how to draw a tab icon from the NavigationIcon subtype. Vector draws the ImageVector
 * directly, and Resource loads the drawable by its id. Any other subtype falls to the else branch
 * and draws nothing, leaving that tab without an icon. Neither branch sets a content description,
 * so the tab label carries the meaning.
 */
@Composable
private fun navigationIcon(
    icon: NavigationIcon,
    tint: Color,
    modifier: Modifier = Modifier
) = when (icon) {
    is NavigationIcon.Vector -> {
        Icon(
            imageVector = icon.value,
            contentDescription = null,
            modifier = modifier,
            tint = tint
        )
    }

    is NavigationIcon.Resource -> {
        Icon(
            painter = painterResource(icon.resId),
            contentDescription = null,
            modifier = modifier,
            tint = tint
        )
    }

    else -> Unit
}
