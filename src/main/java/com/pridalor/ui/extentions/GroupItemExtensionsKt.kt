/*
 * Turns a GroupItem into one of three Compose cards and sends its user actions to a single
 * interactions callback as EventInteraction events. getCompose picks the card from the
 * RenderScope. The explore card sends view, join, navigate, friend-members, share and menu events,
 * each tagged with the scope's position and explore type. The onboarding card only displays the
 * group. Any other or absent scope falls back to the suggested card, which sends only navigate and
 * join events.
 */
package com.pridalor.ui.extentions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import co.pridalor.ui.compose.components.NetworkAsyncImage
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.compose.interop.UsersStackItem
import com.pridalor.ui.widget.components.group.GroupExploreItem
import com.pridalor.ui.widget.components.group.formatSubtitle
import com.pridalor.ui.widget.components.group.textVerified
import com.pridalor.ui.widget.dataitem.SuggestedGroupItem
import app.chat.formatCount
import app.social.EventInteraction
import resources.R
import app.theme.AppTheme
import app.theme.captionRegular
import app.theme.textColorPrimary
import app.theme.textColorSecondary
import extensions.isOffsetInHeight

/**
 * Shows the suggested-group card. Its callbacks become events that carry only the group id and
 * key, and the trailing Int argument SuggestedGroupItem passes is ignored.
 */
@Composable
fun GroupItem.getSuggestedGroupItem(
    interactions: (EventInteraction) -> Unit
) {
    // Keying remember on interactions keeps the same lambda instance across recompositions while
    // the callback is unchanged. A new lambda is built when a different callback arrives, so
    // events never go to a stale handler.
    val onNavigate: (Long, String, Int) -> Unit = remember(interactions) {
        { id: Long, groupKey: String, _: Int ->
            interactions(GroupItem.NavigateToGroup(id, groupKey))
        }
    }
    // The JoinStatus handed over by SuggestedGroupItem is forwarded as is, whereas the explore
    // card resolves the status itself.
    val onJoin: (Long, String, JoinStatus, Int) -> Unit = remember(interactions) {
        { id: Long, groupKey: String, status: JoinStatus, _: Int ->
            interactions(GroupItem.JoinGroup(id, groupKey, status))
        }
    }
    SuggestedGroupItem(
        group = this,
        onGoToGroup = onNavigate,
        onJoinGroup = onJoin
    )
}

/**
 * Shows the explore card. Every event it sends carries renderScope.position and
 * renderScope.exploreType, so the receiver knows where the group sat in the explore list.
 */
@Composable
fun GroupItem.getExploreGroupItem(
    renderScope: RenderScope.ExploreRenderScope,
    interactions: (EventInteraction) -> Unit
) {
    // Configuration and density are read here, during composition, because the positioning
    // callback runs outside composition and cannot read composition locals.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // onGloballyPositioned runs after layout whenever the card's placement changes, for example on
    // each scroll step, so GroupViewed can be sent several times while the card stays on screen.
    // The click lambdas below call resolveJoinStatus when tapped, so join and menu events carry
    // the status at that moment.
    GroupExploreItem(modifier = Modifier.onGloballyPositioned {
        // Reports the group as viewed once its window position falls within the screen height
        if (it.positionInWindow().isOffsetInHeight(configuration, density)) {
            interactions(
                GroupItem.GroupViewed(
                    id, key, renderScope.position, renderScope.exploreType,
                    groupName = name
                )
            )
        }
    }, group = this,
        onJoinClick = {
            interactions(
                GroupItem.JoinGroup(
                    id,
                    key,
                    resolveJoinStatus(),
                    renderScope.position,
                    renderScope.exploreType
                )
            )
        },
        onClick = {
            interactions(
                GroupItem.NavigateToGroup(
                    id,
                    key,
                    renderScope.position,
                    renderScope.exploreType
                )
            )
        },
        onSecondaryClick = {
            interactions(
                GroupItem.FriendMembers(
                    id,
                    key,
                    renderScope.position,
                    renderScope.exploreType
                )
            )
        },
        onInviteClick = {
            interactions(
                GroupItem.ShareGroup(
                    id,
                    key,
                    shareUrl,
                    renderScope.position,
                    renderScope.exploreType
                )
            )
        },
        onMoreClick = {
            interactions(
                GroupItem.GroupMenu(
                    id, key, renderScope.position, renderScope.exploreType,
                    this.name,
                    this.resolveJoinStatus()
                )
            )
        })
}

/**
 * Display-only card used for onboarding; it takes no callbacks and sends no events. The default
 * modifier adds the theme's horizontal padding, and passing another modifier replaces that padding
 * instead of adding to it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GroupItem.getGroupItemOnboarding(
    modifier: Modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding)
) {
    // The corner radius and the elevation both use the theme's paddingM dimension.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(CornerSize(AppTheme.dimens.paddingM)),
        backgroundColor = AppTheme.colors.surface,
        elevation = AppTheme.dimens.paddingM
    ) {
        Box {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // With fillMaxWidth and a 1.78 aspect ratio, the image height follows the width;
                // for example, 360dp wide gives about 202dp. A null imageUrl is passed as an empty
                // string, and the same placeholder drawable is shown while loading and on error.
                NetworkAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.78f)
                        .height(itemHeight),
                    url = this@getGroupItemOnboarding.imageUrl ?: "",
                    crossfade = true,
                    placeholder = painterResource(R.drawable.group_placeholder),
                    error = painterResource(R.drawable.group_placeholder)
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.paddingM)
                ) {
                    textVerified(text = name)
                    // The subtitle row is drawn only when formatSubtitle returns non-null text.
                    // getMemberCopy contributes null when the group has no members.
                    formatSubtitle(getMemberCopy(), locationName)?.let {
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTheme.typography.captionRegular,
                            color = AppTheme.colors.textColorSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // friendCount both selects the plural form and fills its placeholder; in
                    // English, 3 takes the "other" form. The string is resolved even when the
                    // friends row is not shown.
                    val friendsText = pluralStringResource(
                        R.plurals.group_friends_count,
                        friendCount,
                        friendCount
                    )
                    // The friends avatar stack and its caption appear only for a positive
                    // friendCount. A zero or negative count leaves the card without that row.
                    friendCount.takeIf { it > 0 }?.let {
                        Surface {
                            UsersStackItem(
                                modifier = Modifier.fillMaxWidth(),
                                userImages = friendImages,
                                text = friendsText,
                                textStyle = AppTheme.typography.captionRegular.copy(
                                    color = AppTheme.colors.textColorPrimary
                                ),
                                textPadding = AppTheme.dimens.buttonPadding
                            )
                        }
                    }

                }
            }
        }
    }
}

/**
 * Returns the localized member count, or null when membersCount is zero or negative so that
 * callers can leave it out.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GroupItem.getMemberCopy(): String? {
    // The raw count picks the plural form, while the formatCount result is what the text shows.
    // Formatting therefore changes how the number looks without affecting the grammar.
    return membersCount.takeIf { it > 0 }?.let {
        pluralStringResource(R.plurals.group_members_count, membersCount, membersCount.formatCount())
    }
}

/**
 * Picks the card for a group from its render scope. Each branch yields Unit, which is non-null, so
 * the elvis fallback runs only when the scope is neither an explore nor an onboarding scope,
 * including when it is null.
 */
@Composable
fun GroupItem.getCompose(
    renderScope: RenderScope? = null,
    interactions: (EventInteraction) -> Unit
) {
    (renderScope as? RenderScope.ExploreRenderScope)?.let {
        getExploreGroupItem(it, interactions)
    } ?: (renderScope as? RenderScope.OnboardingScope)?.let {
        // The onboarding branch ignores interactions because that card has no actions.
        getGroupItemOnboarding()
    } ?: getSuggestedGroupItem(interactions)
}
