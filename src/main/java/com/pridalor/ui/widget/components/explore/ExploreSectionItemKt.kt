/*
 * Renders one explore section as a header tile followed by either a horizontal row of
 * suggested-person cards or a vertical list of rendered items, and also provides shimmer
 * placeholder layouts shaped like a section. ExploreSectionItem reads the nested irlExploreSection
 * and picks a layout by its sectionKey. Each child layout builds an ExploreRenderScope from the
 * item's index and that key, so every event passed to interactions carries the item's position and
 * its section. The header tile and the button under a non-user section's last item pass the whole
 * section entity to onSeeAll.
 */
package com.pridalor.ui.widget.components.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed

import co.pridalor.ui.compose.components.NetworkImage
import co.pridalor.ui.compose.components.Tile
import co.pridalor.ui.compose.theme.IRLColors

import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.extentions.RenderScope
import com.pridalor.ui.extentions.renderCompose
import com.pridalor.uimodel.PersonAction

import app.explore.ExploreSectionEntityItem
import app.social.DataItem
import app.social.EventInteraction
import app.ui.lists.UserActionInteraction
import app.ui.lists.UserVisibleInteraction
import app.theme.AppTheme

import extensions.isOffsetInWidth
import co.pridalor.ui.compose.components.loading.shimmer
import app.theme.divider

@Composable
fun ExploreSectionItem(
    modifier: Modifier = Modifier,
    exploreSection: ExploreSectionEntityItem,
    interactions: (EventInteraction) -> Unit,
    onSeeAll: (ExploreSectionEntityItem) -> Unit,
) {
    // The safe-call chain means the whole composable emits nothing when either exploreSection or
    // irlExploreSection is null, so no header or items appear for that entry.
    exploreSection.exploreSection?.irlExploreSection?.let { section ->
        Column(
            modifier = modifier,
        ) {
            // Both the See All button and a click on the tile itself call onSeeAll with the outer
            // entity, not the inner section, so the receiver gets the items and flags too.
            Tile(
                action = {
                    Button(
                        onClick = {
                            onSeeAll(exploreSection)
                        },
                    ) {
                        Text(
                            text = "See All",
                        )
                    }
                },
                icon = {
                    if (section.sectionKey != "people_you_may_know") {
                        // The icon slot stays empty for the "people_you_may_know" key, so only the
                        // other section kinds show a 40dp round image.
                        NetworkImage(
                            modifier = Modifier
                                .size(40.dp)
                                .background(IRLColors.button.background, CircleShape),
                            url = section.image,
                            contentScale = ContentScale.Fit,
                        )
                    }
                },
                onClick = {
                    onSeeAll(exploreSection)
                },
                title = section.name,
            )
            // This compares the same literal as the icon check, so the two must change together,
            // or the suggested-users row would get an icon and another section would lose its
            // icon.
            if (section.sectionKey == "people_you_may_know") {
                // Only the item list is passed here; this layout has no row of its own linking to
                // the full list, so See All is reached only through the header.
                SuggestedUserItems(
                    sectionKey = section.sectionKey,
                    items = exploreSection.items,
                    interactions = interactions,
                )
            } else {
                ExploreItems(
                    sectionKey = section.sectionKey,
                    exploreSection = exploreSection,
                    interactions = interactions,
                    onSeeAll = onSeeAll,
                )
            }
        }
    }
}

/**
 * Only FriendItem entries draw anything; other DataItem types leave an empty slot but still use an
 * index, so a friend at index 3 after a non-friend at 2 reports position 3.
 */
@Composable
private fun SuggestedUserItems(
    modifier: Modifier = Modifier,
    sectionKey: String,
    items: List<DataItem>,
    interactions: (EventInteraction) -> Unit,
) {
    // The configuration and density are read here, outside the lazy item scope, and captured by
    // each card's positioning callback for the on-screen width test.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    LazyRow(modifier = modifier) {
        itemsIndexed(items) { index, item ->
            if (item is FriendItem) {
                val friend = item.friend
                // One scope per card is shared by the visibility event and by all three action
                // callbacks, so they report the same position and section.
                val renderScope =
                    RenderScope.ExploreRenderScope(
                        position = index,
                        exploreType = ExploreType.SectionKey(sectionKey),
                    )
                // onSelect and onClickOption forward the person given by the card's callback,
                // while actionButtonListener always sends the captured friend.
                PersonCard(
                    modifier =
                        Modifier
                            .onGloballyPositioned { coor ->
                                // Reports the suggested user as seen once the card lies within the screen width
                                if (coor.positionInRoot().isOffsetInWidth(configuration, density)) {
                                    // onGloballyPositioned runs again whenever the card's layout
                                    // position changes, such as during scrolling, so this event
                                    // can fire many times for the same card; any duplicate
                                    // filtering rests with the interactions receiver.
                                    interactions(
                                        UserVisibleInteraction(
                                            friend,
                                            renderScope,
                                        ),
                                    )
                                }
                            },
                    person = friend,
                    onSelect = {
                        interactions(
                            UserActionInteraction(
                                it,
                                PersonAction.CLICK,
                                renderScope,
                            ),
                        )
                    },
                    actionButtonListener = { action ->
                        interactions(
                            UserActionInteraction(
                                friend,
                                action,
                                renderScope,
                            ),
                        )
                    },
                    onClickOption = {
                        interactions(
                            UserActionInteraction(
                                it,
                                PersonAction.MORE_OPTIONS,
                                renderScope,
                            ),
                        )
                    },
                )
                // A dark strip of spacing width follows every friend card, including the last one,
                // and acts as the gap between cards.
                TabRowDefaults.Divider(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .width(AppTheme.dimens.spacing),
                    color = Color.DarkGray,
                )
            }
        }
    }
}

/**
 * Every item is composed eagerly inside its own Column rather than lazily, so a long section
 * builds all of its rows at once within the caller's layout.
 */
@Composable
private fun ExploreItems(
    sectionKey: String,
    exploreSection: ExploreSectionEntityItem,
    interactions: (EventInteraction) -> Unit,
    onSeeAll: (ExploreSectionEntityItem) -> Unit,
) {
    exploreSection.items.fastForEachIndexed { index, item ->
        Column {
            // Each item gets the same kind of scope as the suggested users, with its index in the
            // full list and this section's key.
            item.renderCompose(
                renderScope =
                    RenderScope.ExploreRenderScope(
                        position = index,
                        exploreType = ExploreType.SectionKey(sectionKey),
                    ),
                interactions = interactions,
            )
            // The last item of a section that is not a users section links to the full list
            if (index >= exploreSection.items.lastIndex && !exploreSection.isUsersScope) {
                // With three items lastIndex is 2, so only index 2 gets the thin divider and the
                // full-list button. An empty list draws neither, and sections flagged as users
                // scope never show them.
                Spacer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(AppTheme.dimens.borderWidth)
                            .background(AppTheme.colors.divider),
                )
                Button(
                    onClick = {
                        onSeeAll(exploreSection)
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = "View full list",
                    )
                }
            }
            // Every item, the last included, ends with a bar of spacing height filled with the
            // divider color, which separates consecutive items.
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.spacing)
                        .background(AppTheme.colors.divider),
            )
        }
    }
}

/**
 * Draws a header row of three shimmer bars that stand in for the tile's icon and title, then four
 * placeholder items.
 */
@Composable
fun PlaceHolderExploreSection() {
    Column {
        Row(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 40dp circle matches the size of the real section icon in the header tile.
            Spacer(
                modifier =
                    Modifier
                        .shimmer(shape = CircleShape)
                        .size(40.dp)
                        .height(AppTheme.dimens.spacing),
            )
            // The two bars in the row take 70% and 50% of the width left to them, after their
            // start padding, and the row spreads all three apart with SpaceBetween.
            Spacer(
                modifier =
                    Modifier
                        .padding(start = AppTheme.dimens.spacing)
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth(0.7f)
                        .height(AppTheme.dimens.spacing),
            )
            Spacer(
                modifier =
                    Modifier
                        .padding(start = AppTheme.dimens.spacing)
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth(0.5f)
                        .height(AppTheme.dimens.spacing),
            )
        }
        // The count is fixed at four, whatever number of items the real section later holds.
        repeat(4) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacing))
            PlaceHolderExploreItem()
        }
    }
}

/**
 * Draws a 164dp shimmer block for the media area, two text-line bars at 80% and 50% width, and a
 * 40dp bar shaped like a button.
 */
@Composable
fun PlaceHolderExploreItem() {
    Column {
        Spacer(
            modifier =
                Modifier
                    .shimmer()
                    .fillMaxWidth()
                    .height(164.dp),
        )
        // The outer top and bottom padding adds to the inner all-round padding, so the gap above
        // the first line is twice the spacing, and the gap below is big plus spacing.
        Column(
            modifier =
                Modifier
                    .padding(top = AppTheme.dimens.spacing, bottom = AppTheme.dimens.big)
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.spacing),
        ) {
            Spacer(
                modifier =
                    Modifier
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth(0.8f)
                        .height(AppTheme.dimens.spacing),
            )
            Spacer(
                modifier =
                    Modifier
                        .padding(top = AppTheme.dimens.smallSpacing)
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth(0.5f)
                        .height(AppTheme.dimens.spacing),
            )
            // The padding after height sits inside the fixed 40dp, so it only insets any content
            // and does not make the bar taller.
            Spacer(
                modifier =
                    Modifier
                        .padding(top = AppTheme.dimens.spacing)
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(top = AppTheme.dimens.smallSpacing, bottom = AppTheme.dimens.buttonPadding),
            )
        }
    }
}
