/*
 * Renders a group-permissions editor: a top bar with back and save actions, then either a loading
 * indicator or a row of three role tabs over the list for the selected tab. The screen holds no
 * state of its own. Everything it shows comes from GroupPermissionsViewModel.State, and every tap
 * goes to a GroupPermissionInteractor callback, so the screen changes only when a new state
 * arrives. Each tab reuses TabsContent, which stacks an optional role banner, member-only switches
 * and one row per permission item. PermissionTitleSubtitleSwitchItem turns each item into strings
 * and colors.
 */
package co.pridalor.android.permission.ui.permissionsheet

import androidx.annotation.StringRes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.AppTheme
import app.theme.accent
import app.theme.body
import app.theme.labelMedium
import app.theme.accent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.ui.res.painterResource

import co.pridalor.ui.compose.components.IRLInfoBanner
import co.pridalor.ui.compose.components.InteractiveTitleSubtitleSwitchItem
import co.pridalor.ui.compose.components.TitleSubtitleSwitchItem
import co.pridalor.ui.compose.components.loading.DefaultLoading
import co.pridalor.ui.compose.theme.IRLColors


import resources.R

@Composable
fun GroupPermissionsScreen(
    viewState: GroupPermissionsViewModel.State,
    interactor: GroupPermissionInteractor,
) {
    // The list order fixes the tab indices: 0 is member, 1 is moderator and 2 is owner.
    // viewState.selectedTab must stay in 0..2, because both the indicator's tabPositions lookup
    // and tabRowItems[...] index by it and would throw outside that range.
    val tabRowItems: List<TabRowItem> = listOf(
        TabRowItem(title = stringResource(R.string.member_tab)) {
            TabsContent(tab = GroupPermissionTab.MEMBER, viewState, interactor)
        },
        TabRowItem(title = stringResource(R.string.moderator_tab)) {
            TabsContent(tab = GroupPermissionTab.MODERATOR, viewState, interactor)
        },
        TabRowItem(title = stringResource(R.string.owner_tab)) {
            TabsContent(tab = GroupPermissionTab.OWNER, viewState, interactor)
        },
    )

    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        topBar = {
            TopAppBar(
                navigationIcon = {
                    IconButton(onClick = interactor.onBackButtonPressed) { Icon(painterResource(R.drawable.ic_back), null) }
                },
                title = { Text(stringResource(R.string.group_permissions_title)) },
                backgroundColor = AppTheme.colors.background,
                actions = {
                    TextButton(
                        interactor.onSaveClicked,
                        enabled = viewState.isSaveButtonEnabled
                    ) {
                        // The label color and the button's enabled flag both read
                        // isSaveButtonEnabled, so the color changes together with whether the
                        // button can be tapped.
                        Text(
                            stringResource(R.string.save),
                            color = if (viewState.isSaveButtonEnabled) {
                                IRLColors.ocean.error
                            } else {
                                IRLColors.comet.background
                            },
                            style = AppTheme.typography.labelMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                },
            )
        }
    ) { padding ->
        if (viewState.isLoading) {
            // While loading, the tab row and lists are not composed at all, so no tab content or
            // callbacks exist until isLoading turns false.
            DefaultLoading(modifier = Modifier.fillMaxSize())
        } else Column {
            // Selection is driven only by viewState.selectedTab. A tap calls onTabChanged, and the
            // indicator moves only once the new state arrives. The built-in divider is blanked
            // here, and a full-width Divider is drawn below instead.
            ScrollableTabRow(
                viewState.selectedTab,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                backgroundColor = Color.Transparent,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(
                            tabPositions[
                                viewState.selectedTab,
                            ],
                        ),
                        color = AppTheme.colors.accent,
                    )
                },
                divider = {},
                tabs = {
                    tabRowItems.forEachIndexed { index, tabItem ->
                        Tab(
                            selected = viewState.selectedTab == index,
                            onClick = { interactor.onTabChanged(index) },
                            text = {
                                Text(
                                    text = tabItem.title,
                                    style = AppTheme.typography.labelMedium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            },
                        )
                    }
                },
            )
            Divider()
            Box {
                // Only the selected tab's lambda is composed, so the other tabs' lists are not
                // built until they are chosen.
                tabRowItems[viewState.selectedTab].screen()
            }
        }
    }
}

/**
 * Builds one tab's scrolling list. The tab argument only decides which banner and which
 * member-only switches appear. The permission rows come from the same viewState for all three
 * tabs.
 */
@Composable
private fun TabsContent(
    tab: GroupPermissionTab,
    viewState: GroupPermissionsViewModel.State,
    interactor: GroupPermissionInteractor,
) {
    LazyColumn {
        // The member tab has no banner. Moderator and owner each get their own info text.
        if (tab != GroupPermissionTab.MEMBER) {
            item {
                // Each pair uses the same resource twice, so the banner's content description
                // reads the same as its visible text.
                val (title, description) = if (tab == GroupPermissionTab.MODERATOR) {
                    R.string.moderator_info to R.string.moderator_info
                } else {
                    R.string.owner_info to R.string.owner_info
                }

                IRLInfoBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = AppTheme.dimens.contentPadding,
                            start = AppTheme.dimens.contentPadding,
                            end = AppTheme.dimens.contentPadding,
                        ),
                    iconRes = R.drawable.ic_info,
                    contentDescription = stringResource(description),
                    text = stringResource(title),
                    color = IRLColors.accent,
                    textStyle = AppTheme.typography.body,
                )
            }
        }
        // This spacer is added in every tab, after the banner if there is one, so the first row
        // never touches the top edge.
        item {
            Spacer(Modifier.height(8.dp))
        }

        // The two chat-wide switches and their closing divider appear only on the member tab.
        // Their toggles go straight to the interactor, and checked comes back through the state.
        if (tab == GroupPermissionTab.MEMBER) {
            item {
                TitleSubtitleSwitchItem(
                    checked = viewState.disableAllChatPermissions,
                    title = AnnotatedString(stringResource(R.string.disable_all_chat_title)),
                    subtitle = AnnotatedString(stringResource(R.string.disable_all_chat_subtitle)),
                    onCheckedChange = interactor.onDisableAllChatPermissions,
                )
            }
            item {
                TitleSubtitleSwitchItem(
                    checked = viewState.isOnThreadRepliesOnly,
                    title = AnnotatedString(stringResource(R.string.thread_replies_only_title)),
                    subtitle = AnnotatedString(stringResource(R.string.thread_replies_only_subtitle)),
                    onCheckedChange = interactor.onThreadRepliesOnly,
                )
            }
            item { Divider() }
        }
        // Adds one lazy item per entry, in list order and without keys, so rows are matched by
        // position when the list changes. An empty list leaves only the spacer, plus the banner or
        // member switches.
        viewState.groupPermissionItems.forEach { permission ->
            item {
                with(permission) {
                    // A row locked by thread replies only can't be toggled; visibility comes from
                    // hideAllPermissionsCheckBoxes.
                    PermissionTitleSubtitleSwitchItem(
                        interactor = interactor,
                        item = groupPermissionItem,
                        checked = isChecked,
                        enabled = !isDisabled,
                        visible = !viewState.hideAllPermissionsCheckBoxes,
                    )
                }
            }
        }
    }
}

/**
 * Maps one permission to an interactive switch row. The enabled flag changes the helper text and
 * the colors as well as whether the switch responds. The visible flag is passed through as the
 * checkbox's visibility.
 */
@Suppress("LongParameterList")
@Composable
private fun PermissionTitleSubtitleSwitchItem(
    interactor: GroupPermissionInteractor,
    item: GroupPermissionItem,
    checked: Boolean,
    enabled: Boolean,
    visible: Boolean,
) {
    val title = stringResource(item.getTitleRes())
    // When enabled, checked and unchecked rows get different helpers (helper_enabled vs
    // helper_enabled_2). When disabled, both states show helper_disabled, so the label no longer
    // depends on checked.
    val helperOnText = stringResource(
        if (enabled) {
            R.string.helper_enabled
        } else {
            R.string.helper_disabled
        },
    )
    val helperOffText = stringResource(
        if (enabled) {
            R.string.helper_enabled_2
        } else {
            R.string.helper_disabled
        },
    )
    val subtitle = stringResource(
        item.getSubtitleRes(),
    )
    // Uses the same subtitle resource as subtitle, so the unchecked subtitle chosen below resolves
    // to the same string whether or not the row is enabled.
    val disclaimerText = stringResource(
        item.getSubtitleRes(),
    )

    // A disabled row draws both title and subtitle in comet.background, so the whole row is greyed
    // out together.
    val titleColor = if (enabled) {
        IRLColors.comet.onSecondary
    } else {
        IRLColors.comet.background
    }
    val subtitleColor = if (enabled) {
        IRLColors.comet.error
    } else {
        IRLColors.comet.background
    }

    // titlePrefix is combined with the checked or unchecked helper by the shared component.
    // onCheckedChange sends the item and the new value, so the interactor can tell which
    // permission flipped.
    InteractiveTitleSubtitleSwitchItem(
        titlePrefix = title,
        checkedTitle = helperOnText,
        uncheckedTitle = helperOffText,
        uncheckedSubtitle = if (enabled) subtitle else disclaimerText,
        isChecked = checked,
        isEnabled = enabled,
        isCheckboxVisible = visible,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        onCheckedChange = { interactor.onPermissionChanged(item, it) },
    )
}

/**
 * The when has no else branch, so adding a GroupPermissionItem value will not compile until it
 * gets a title resource here.
 */
@StringRes
private fun GroupPermissionItem.getTitleRes(): Int {
    return when (this) {
        GroupPermissionItem.TEXT -> R.string.text_title
        GroupPermissionItem.IMAGES -> R.string.images_title
        GroupPermissionItem.VIDEOS -> R.string.videos_title
        GroupPermissionItem.PROMPTS -> R.string.prompts_title
        GroupPermissionItem.POLLS -> R.string.polls_title
        GroupPermissionItem.AUDIO -> R.string.audio_title
        GroupPermissionItem.WELNOVEL -> R.string.welnovel_title
    }
}

/**
 * This is the subtitle twin of getTitleRes. It is also exhaustive, and each value maps to its own
 * *_subtitle resource, which the row uses both as subtitle and as disclaimer text.
 */
@StringRes
private fun GroupPermissionItem.getSubtitleRes(): Int {
    return when (this) {
        GroupPermissionItem.TEXT -> R.string.text_subtitle
        GroupPermissionItem.IMAGES -> R.string.images_subtitle
        GroupPermissionItem.VIDEOS -> R.string.videos_subtitle
        GroupPermissionItem.PROMPTS -> R.string.prompts_subtitle
        GroupPermissionItem.POLLS -> R.string.polls_subtitle
        GroupPermissionItem.AUDIO -> R.string.audio_subtitle
        GroupPermissionItem.WELNOVEL -> R.string.welnovel_subtitle
    }
}
