package co.pridalor.android.features.abouttab.content

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.android.features.abouttab.AboutTabViewModel
import co.pridalor.android.features.abouttab.content.components.SectionSeeAllHeading
import co.pridalor.android.features.group.members.viewholder.MemberRow
import co.pridalor.ui.compose.components.IRLButtonWithIcons
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.user.Friend
import com.pridalor.design.system.core.ext.applyIf
import com.pridalor.ui.widget.dataitem.SuggestedGroupItem
import app.theme.AppTheme
import app.theme.bodyMedium

@Composable
public fun AboutTabContent(
    modifier: Modifier,
    viewModel: AboutTabViewModel,
    interactions: (AboutTabAction) -> Unit,
) {
    // Delegating through collectAsState recomposes this function on every new state emitted by the
    // view model.
    val state by viewModel.state.collectAsState()

    // The named arguments state and onAction make this call resolve to the private overload below,
    // not back to this function.
    IRLTheme {
        /**
         * Content container view with [Crossfade] to show loading, main content view.
         **/
        AboutTabContent(
            modifier = modifier,
            state = state,
            onAction = interactions,
        )
    }
}

/**
 * Content container view with [Crossfade] to show main content view.
 *
 * @param modifier The modifier to apply to the component.
 * @param state [AboutTabViewModel.AboutTabViewState] object containing the information to display.
 * @param onAction The callback for interactions.
 */
@Composable
private fun AboutTabContent(
    modifier: Modifier,
    state: AboutTabViewModel.AboutTabViewState,
    onAction: (AboutTabAction) -> Unit,
) {
    // The crossfade is keyed only on the isLoading flag, so changes to loaded data do not animate.
    // Both branches get the caller's modifier, so the spinner and the list occupy the same bounds.
    Crossfade(
        targetState = state.loading,
    ) { isLoading ->
        when {
            /**
             * While the content is loading.
             **/
            isLoading -> {
                // Circular progress is shown in the center of the loading box.
                Box(
                    modifier = modifier,
                ) {
                    // Modifier.align is available here because the lambda runs in the Box scope;
                    // it centers the indicator within the caller's bounds.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            /**
             * State when loading has finished.
             **/
            else -> {
                // Loaded content.
                LazyColumn(
                    modifier = modifier,
                ) {
                    /**
                     * Group information object data for view.
                     **/
                    with(state.groupInfo) {
                        // Inside with() plain this is the group info state, so the LazyListScope
                        // receiver has to be named explicitly for the extension to resolve.
                        this@LazyColumn.groupInfoItem(
                            info = this,
                            onCloseClick = { onAction(AboutTabAction.OnCloseClick.INSTANCE) },
                            onRetryClick = { onAction(AboutTabAction.OnRetryClick.INSTANCE) },
                            onInviteClick = { onAction(AboutTabAction.OnInviteClick.INSTANCE) },
                            onBackClick = { onAction(AboutTabAction.OnBackClick.INSTANCE) },
                            onGroupImageClick = { onAction(AboutTabAction.OnGroupImageClick(it)) },
                        )
                    }

                    /**
                     * Group members data for view.
                     **/
                    with(state.membersInfo) {
                        // The members section is always emitted, even with no members, so its
                        // spacer and heading always appear after the group info.
                        this@LazyColumn.membersItem(
                            membersState = this,
                            onMemberClick = { onAction(AboutTabAction.OnMemberClick(it)) },
                            onSeeAllClick = { onAction(AboutTabAction.OnShareClick.INSTANCE) },
                            onMoreOptionClick = { onAction(AboutTabAction.OnMemberMoreOptionClick(it)) },
                            onPendingJoinRequestsClick = { onAction(AboutTabAction.OnLoadMore.INSTANCE) },
                        )
                    }

                    /**
                     * Related group information object data for view, only when there are related groups.
                     **/
                    with(state.nordaNexInfo) {
                        // The whole related-groups section, including its spacer and heading, is
                        // left out when totalGroupCount is 0. The check uses the count, not the
                        // list, so a nonzero count with an empty groups list still shows the
                        // heading with no rows.
                        if (totalGroupCount != 0) {
                            // this@LazyColumn is needed because inside with() the receiver is the
                            // related-groups state, not the list scope. The trailing Int from both
                            // item callbacks is dropped; only the id, key and join status are
                            // forwarded.
                            this@LazyColumn.relatedGroupItems(
                                groupsState = this,
                                onSeeAllClick = { onAction(AboutTabAction.OnRefresh.INSTANCE) },
                                onJoinGroupClick = { groupId, groupKey, joinStatus, _ ->
                                    onAction(
                                        AboutTabAction.JoinGroup(
                                            groupId,
                                            groupKey,
                                            joinStatus,
                                        ),
                                    )
                                },
                                onGroupClick = { groupId, groupKey, _ ->
                                    onAction(
                                        AboutTabAction.NavigateToGroup(groupId, groupKey),
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Item spacer to be shown to split the list components.
 */
@Composable
private fun ItemSpacer() {
    // This 12dp full-width band is drawn at the top of the members and related-groups sections
    // only, so nothing separates the group info from the top of the list.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(12.dp)
            .background(IRLColors.comet.light),
    )
}

/**
 * Members section list item for view.
 *
 * @param membersState [AboutTabViewModel.MembersAboutViewState] object containing the members information to display.
 * @param onMemberClick Callback for the member item click.
 * @param onMoreOptionClick Callback for the member item's more option click.
 * @param onSeeAllClick Callback for the member view all button's click.
 * @param onPendingJoinRequestsClick Callback for the pending join requests button click.
 */
private fun LazyListScope.membersItem(
    membersState: AboutTabViewModel.MembersAboutViewState,
    onMemberClick: (Long) -> Unit,
    onMoreOptionClick: (Friend) -> Unit,
    onSeeAllClick: () -> Unit,
    onPendingJoinRequestsClick: () -> Unit,
) {
    /**
     * Members list item for view.
     **/
    item {
        // The spacer and heading share one lazy item so they scroll and recycle together.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Item splitter.
            ItemSpacer()

            // Title heading for see all section, the group members section.
            SectionSeeAllHeading(
                title = stringResource(R.string.members),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimens.horizontalPadding,
                        top = AppTheme.dimens.verticalPadding,
                        end = AppTheme.dimens.horizontalPadding,
                    ),
                count = membersState.totalMemberCount,
                onSeeAll = onSeeAllClick,
            )
        }
    }

    /**
     * Members field for the list item.
     **/
    val members = membersState.members
    // The last row gets bottom padding because index equals members.size - 1; with 3 members,
    // index 2 gets it. When the list is empty no row is emitted, so the heading above keeps no
    // bottom padding. No keys are passed, so rows are identified by position.
    itemsIndexed(members) { index, member ->
        MemberRow(
            modifier = Modifier
                .fillMaxWidth()
                .applyIf(index == members.size - 1) {
                    // Bottom padding for the last item.
                    Modifier.padding(bottom = AppTheme.dimens.verticalPadding)
                },
            friend = member.user,
            type = member.role,
            currentUserId = membersState.currentUserId,
            isMoreVisible = member.user.id != membersState.currentUserId,
            onItemClick = { onMemberClick(member.user.id) },
            onMoreOptionsClick = { onMoreOptionClick(member.user) },
        )
    }

    /**
     * Pending join requests button for the list item.
     **/
    item {
        // Pending join requests button is shown only when enabled by the state.
        if (membersState.isJoinRequestButtonVisible) {
            // The enclosing item is always added to the list, so when the button is hidden this
            // slot renders nothing. The pending count is passed as the format argument of the
            // string resource.
            IRLButtonWithIcons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimens.horizontalPadding,
                        end = AppTheme.dimens.horizontalPadding,
                        bottom = AppTheme.dimens.verticalPadding,
                    ),
                contentColor = IRLColors.ocean.light,
                contentPadding = PaddingValues(AppTheme.dimens.buttonPadding),
                onClick = onPendingJoinRequestsClick,
                leadingIcon = {},
                text = {
                    Text(
                        text = stringResource(
                            id = R.string.pending_join_requests,
                            membersState.pendingJoinRequestCount,
                        ),
                        color = IRLColors.ocean.dark,
                        maxLines = 1,
                        style = AppTheme.typography.bodyMedium,
                    )
                },
            )
        }
    }
}

/**
 * Related group section list item for view.
 *
 * @param groupsState [AboutTabViewModel.NordaNexAboutViewState] object containing the related groups information to display.
 * @param onGroupClick Callback for the item click.
 * @param onJoinGroupClick Callback for the group join button's click.
 * @param onSeeAllClick Callback for the view all button's click.
 */
private fun LazyListScope.relatedGroupItems(
    groupsState: AboutTabViewModel.NordaNexAboutViewState,
    onSeeAllClick: () -> Unit,
    onGroupClick: (Long, String, Int) -> Unit,
    onJoinGroupClick: (Long, String, JoinStatus, Int) -> Unit,
) {
    /**
     * Related group list item for the list.
     */
    item {
        // The heading shows totalGroupCount, which can differ from the number of group rows listed
        // below it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Item splitter.
            ItemSpacer()

            // Title heading for see all section, the related groups section.
            SectionSeeAllHeading(
                title = stringResource(R.string.related_groups),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimens.horizontalPadding,
                        top = AppTheme.dimens.verticalPadding,
                        end = AppTheme.dimens.horizontalPadding,
                    ),
                count = groupsState.totalGroupCount,
                onSeeAll = onSeeAllClick,
            )
        }
    }

    /**
     * Related groups list data for the item.
     */
    val groups = groupsState.groups

    /**
     * Related groups list data for the item.
     */
    items(groups) { group ->
        SuggestedGroupItem(
            group = group,
            onGoToGroup = onGroupClick,
            onJoinGroup = onJoinGroupClick,
        )
    }
}

/**
 * Group info section list item for view.
 *
 * @param info [AboutTabViewModel.InfoAboutViewState] object containing the group information to display.
 * @param onCloseClick Callback for the close button click.
 * @param onRetryClick Callback for the retry button click.
 * @param onInviteClick Callback for the group invite button click.
 * @param onBackClick Callback for the back button click.
 * @param onGroupImageClick Callback for the group image click.
 */
private fun LazyListScope.groupInfoItem(
    info: AboutTabViewModel.InfoAboutViewState,
    onCloseClick: () -> Unit,
    onRetryClick: () -> Unit,
    onInviteClick: () -> Unit,
    onBackClick: () -> Unit,
    onGroupImageClick: (String) -> Unit,
) {
    /**
     * Main group's information list item for view.
     **/
    item {
        // Only start, top and end padding are applied here; the members section's spacer follows
        // directly below without a bottom gap.
        InfoAboutContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.horizontalPadding,
                    top = AppTheme.dimens.verticalPadding,
                    end = AppTheme.dimens.horizontalPadding,
                ),
            viewState = info,
            onShare = onCloseClick,
            onInvite = onRetryClick,
            onReadMoreClick = onInviteClick,
            onEditGroupClick = onBackClick,
            onGroupImageClick = onGroupImageClick,
        )
    }
}
