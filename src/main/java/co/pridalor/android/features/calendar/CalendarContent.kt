/*
 * Builds the calendar screen in Compose, driven by two flows on CalendarViewModel: hasEvents picks
 * between a loading skeleton, a tabbed event list, and a screen-wide empty state, and uiState
 * supplies each tab's list. A shared PagerState links the tab row to a horizontal pager with one
 * page per CalendarTabs entry, so tapping a tab scrolls the pager and swiping moves the indicator.
 * Every user action, from the toolbar, tabs, lists or empty-state buttons, is passed out through
 * the single onInteraction callback as an EventInteraction rather than handled here.
 */
package co.pridalor.android.features.calendar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.components.empty.EmptyState
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.ui.compose.interop.PlaceHolderCalendarEventItem
import com.pridalor.ui.compose.interop.PlaceHolderTab
import com.pridalor.ui.lists.DataItemListContent
import app.theme.AppTheme
import app.theme.body
import app.theme.headline
import app.theme.title2
import app.theme.color
import androidx.compose.ui.text.font.FontWeight
import app.social.EventInteraction
import kotlinx.coroutines.launch

/**
 * The default PagerState takes its page count from CalendarTabs, and a hoisted state must keep
 * that count, because the tab indicator and the pager both index CalendarTabs by page.
 */
@Composable
fun CalendarContent(
    viewModel: CalendarViewModel,
    state: PagerState = rememberPagerState(initialPage = 0) { CalendarTabs.values().size },
    onInteraction: (EventInteraction) -> Unit = {}
) {
    // The Scaffold's content padding, which accounts for the top bar, is applied separately inside
    // each branch below so that no branch draws under the toolbar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        containerColor = AppTheme.colors.background,
        topBar = {
            Toolbar(onInteraction = onInteraction)
        },
        content = { padding ->
            val hasUserEvents by viewModel.hasEvents.collectAsState()
            when (hasUserEvents) {
                // While loading, a placeholder tab row and ten placeholder event rows are shown
                // instead of real content.
                HasUserEventsUseCase.State.Loading -> {
                    Column(
                        modifier = Modifier.padding(padding)
                    ) {
                        PlaceHolderTab()
                        repeat(10) {
                            PlaceHolderCalendarEventItem()
                        }
                    }
                }

                // Only in this state are the tab row and pager composed, so the per-tab list
                // states in uiState are read only here.
                HasUserEventsUseCase.State.HasEvents -> {
                    CalendarTabsContent(
                        modifier = Modifier.padding(padding),
                        viewModel = viewModel,
                        state = state,
                        onInteraction = onInteraction,
                    )
                }

                is HasUserEventsUseCase.State.NoEvents -> {
                    Box(
                        modifier = Modifier.padding(padding)
                    ) {
                        // Passing a null tab selects the screen-wide no-events variant rather than
                        // a per-tab message.
                        EmptyStateByTab(tabs = null, onInteraction = onInteraction)
                    }
                }

                else -> Unit
            }
        },
    )
}

/**
 * Resolves the resource ids to strings and delegates to the String overload; a null subtitle id
 * stays null instead of being looked up.
 */
@Composable
private fun CalendarEmptyState(
    welnovelText: String,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    @StringRes buttonRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
) {
    CalendarEmptyState(
        welnovelText = welnovelText,
        title = stringResource(id = titleRes),
        subtitle =
        subtitleRes?.let {
            // subtitleRes is smart-cast to non-null inside let, so stringResource is only called
            // when an id was supplied.
            stringResource(id = subtitleRes)
        },
        buttonText = stringResource(id = buttonRes),
        iconRes = iconRes,
        onClick = onClick,
    )
}

/**
 * welnovelText is passed to EmptyState as its imageUrl, with a placeholder colour shown in its
 * place; the action button reuses buttonText as its icon's content description.
 */
@Composable
private fun CalendarEmptyState(
    welnovelText: String,
    title: String,
    subtitle: String?,
    buttonText: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
) {
    EmptyState(
        imageUrl = welnovelText,
        placeholder = R.color.welnovel_placeholder_3,
        title = title,
        titleStyle = AppTheme.typography.headline.copy(fontWeight = FontWeight.Bold).color(IRLColors.neutral.onBackground),
        subTitle = subtitle,
        subTitleStyle = AppTheme.typography.body.color(IRLColors.pigeon.primary),
        content = {
            IRLButtonWithText(
                modifier = Modifier.padding(top = AppTheme.spacing.large),
                backgroundColor = IRLColors.brand.primary,
                contentColor = Color.White,
                contentPadding = PaddingValues(AppTheme.spacing.medium, AppTheme.spacing.small),
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = buttonText,
                        tint = Color.White,
                    )
                },
                onClick = onClick,
                text = buttonText,
                textStyle = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold),
            )
        },
    )
}

@Composable
private fun CalendarTabsContent(
    modifier: Modifier = Modifier,
    viewModel: CalendarViewModel,
    state: PagerState,
    onInteraction: (EventInteraction) -> Unit,
) {
    // Reading currentPage during composition makes the tab row recompose whenever the pager
    // settles on a different page, keeping selection and indicator in step with swipes.
    val currentPage = state.currentPage
    // The scope is tied to this composable, so a tab tap's scroll and its OnTabChanged report are
    // cancelled together if the content leaves composition mid-animation.
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()

    Column(modifier = modifier) {
        // The indicator looks up tabPositions by currentPage, so the pager's page count must not
        // exceed the number of tabs.
        TabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier,
            containerColor = AppTheme.colors.background,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[currentPage]),
                    height = 2.dp,
                    color = IRLColors.brand.accent,
                )
            },
        ) {
            // Tabs are laid out in CalendarTabs declaration order, so each tab's index is also its
            // pager page.
            CalendarTabs.values().forEachIndexed { index, tabs ->
                val tabColor = if (currentPage == index) IRLColors.brand.accent else IRLColors.pigeon.primary
                val selected = currentPage == index
                Tab(
                    selected = selected,
                    onClick = {
                        // Switch page first, then report the tab change
                        scope.launch {
                            // animateScrollToPage suspends until the scroll finishes, which is why
                            // the tab-change report on the next line arrives only after the pager
                            // is on that page.
                            state.animateScrollToPage(index)
                            onInteraction(CalendarAction.OnTabChanged(tabs))
                        }
                    },
                    selectedContentColor = IRLColors.brand.accent,
                    unselectedContentColor = IRLColors.pigeon.primary,
                    text = {
                        Text(
                            text = stringResource(tabs.label),
                            color = tabColor,
                            style = AppTheme.typography.title2,
                        )
                    },
                )
            }
        }
        // With three tabs, keeping two pages composed beyond the viewport means every tab stays
        // composed from any page; from page 0, pages 1 and 2 are both kept.
        HorizontalPager(
            state = state,
            beyondViewportPageCount = 2,
        ) { page ->
            val tabs = CalendarTabs.values()[page]
            // The when is exhaustive over CalendarTabs without an else, so adding a tab fails
            // compilation until it is mapped to a TabState here.
            when (tabs) {
                CalendarTabs.UPCOMING -> EventsItem(
                    tabs,
                    uiState.upcomingTabState,
                    onInteraction,
                )
                CalendarTabs.HOSTING -> EventsItem(
                    tabs,
                    uiState.hostingTabState,
                    onInteraction,
                )
                CalendarTabs.PAST -> EventsItem(
                    tabs,
                    uiState.pastTabState,
                    onInteraction,
                )
            }
        }
    }
}

/**
 * Per-tab empty states differ only in welnovel text and subtitle and all lead to explore; a null tab
 * means the user has no events at all and leads to event creation.
 */
@Composable
private fun EmptyStateByTab(tabs: CalendarTabs?, onInteraction: (EventInteraction) -> Unit) {
    val exploreAction = { onInteraction(CalendarAction.OnRefreshClick.INSTANCE) }
    // A null tabs value reaches the else branch, which swaps the title, artwork key, button text
    // and icon, and sends OnSearchClick instead of exploreAction.
    when (tabs) {
        // Each per-tab branch formats the shared welnovel_bad_guys_letter string with that tab's
        // own text, then differs only in subtitle.
        CalendarTabs.PAST -> CalendarEmptyState(
            welnovelText = stringResource(
                id = R.string.welnovel_bad_guys_letter,
                stringResource(id = R.string.no_events_past_welnovel_text)
            ),
            titleRes = R.string.no_events_tab_title,
            subtitleRes = R.string.no_events_tab_past_subtitle,
            buttonRes = R.string.explore_events_title,
            iconRes = R.drawable.ic_calendar_new,
            onClick = exploreAction,
        )

        // Same shape as the past branch; only the inner welnovel text and the subtitle change.
        CalendarTabs.HOSTING -> CalendarEmptyState(
            welnovelText = stringResource(
                id = R.string.welnovel_bad_guys_letter,
                stringResource(id = R.string.no_events_hosting_welnovel_text)
            ),
            titleRes = R.string.no_events_tab_title,
            subtitleRes = R.string.no_events_tab_hosting_subtitle,
            buttonRes = R.string.explore_events_title,
            iconRes = R.drawable.ic_calendar_new,
            onClick = exploreAction,
        )

        // The three tab branches share one title, one button label, one icon and the single
        // exploreAction lambda created above.
        CalendarTabs.UPCOMING -> CalendarEmptyState(
            welnovelText = stringResource(
                id = R.string.welnovel_bad_guys_letter,
                stringResource(id = R.string.no_events_upcoming_welnovel_text)
            ),
            titleRes = R.string.no_events_tab_title,
            subtitleRes = R.string.no_events_tab_upcoming_subtitle,
            buttonRes = R.string.explore_events_title,
            iconRes = R.drawable.ic_calendar_new,
            onClick = exploreAction,
        )

        else -> CalendarEmptyState(
            welnovelText = stringResource(
                id = R.string.welnovel_zootopia_judy,
                stringResource(id = R.string.no_events_welnovel_text)
            ),
            titleRes = R.string.no_events,
            subtitleRes = R.string.no_events_subtitle,
            buttonRes = R.string.create_event,
            iconRes = R.drawable.ic_calendar_explore,
            onClick = { onInteraction(CalendarAction.OnSearchClick.INSTANCE) }
        )
    }
}

/**
 * Wraps one tab's list; when that tab's list is empty it shows the tab-specific empty state, not
 * the screen-wide one used for NoEvents.
 */
@Composable
private fun EventsItem(
    tabs: CalendarTabs,
    item: CalendarViewModel.TabState,
    onInteraction: (EventInteraction) -> Unit
) {
    // The scope and use case come from the tab's TabState, so each tab's list keeps its own data,
    // and list interactions are forwarded to onInteraction unchanged.
    DataItemListContent(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize(),
        scopeList = item.scope,
        useCase = item.eventListUseCase,
        interactions = { onInteraction(it) },
        emptyContent = {
            EmptyStateByTab(tabs, onInteraction)
        },
        threshold = 0,
        enabled = false,
        scrollable = true,
    )
}

@Composable
private fun Toolbar(
    modifier: Modifier = Modifier,
    onInteraction: (EventInteraction) -> Unit,
) {
    // The toolbar's main icon click sends OnCreateEventClick, while the leading icon button sends
    // OnSearchClick; neither navigates directly.
    IRLTopBar(
        modifier = modifier,
        visible = true,
        icon = R.drawable.ic_toolbar_back,
        onClick = { onInteraction(CalendarAction.OnCreateEventClick.INSTANCE) },
        leadingContent = {
            IconButton(onClick = { onInteraction(CalendarAction.OnSearchClick.INSTANCE) }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_calendar_new),
                    contentDescription = null,
                )
            }
        },
        title = stringResource(id = R.string.calendar),
        contentColor = IRLColors.pigeon.primary,
    )
}
