/*
 * Renders an InviteItem (imported under the alias EventMetadata) as a Compose item picked by the
 * RenderScope, and turns user actions into EventInteraction values sent through one callback.
 * getCompose dispatches to a calendar, onboarding, explore or default list item. Every event built
 * here carries planId and plan.invitedKey. The explore path also adds the scope's exploreType and
 * position, while the calendar and default paths pass null and 0 instead. The onboarding card
 * sends no interactions at all.
 */
package com.pridalor.ui.extentions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.NetworkAsyncImage
import com.pridalor.ui.compose.interop.CalendarEventItemContent
import com.pridalor.ui.widget.components.event.EventExploreItem
import com.pridalor.ui.widget.dataitem.EventInfoOnboarding
import com.pridalor.ui.widget.dataitem.EventItemCompose
import app.chat.hasFlag
import androidx.compose.ui.layout.positionInRoot
import app.ui.items.InviteItem as EventMetadata
import co.pridalor.android.R
import app.social.EventInteraction
import app.theme.AppTheme
import extensions.isOffsetInHeight

@Composable
fun EventMetadata.getCompose(scope: RenderScope? = null, interactions: (EventInteraction) -> Unit) {
    // A null scope, or any scope not matched by the branches above it, falls through to the
    // default list item.
    when (scope) {
        is RenderScope.CalendarRenderScope -> {
            // Status taps go through sendStatusInteraction, which may send nothing. Item taps
            // navigate with no explore type and position 0.
            CalendarEventItemContent(
                data = this,
                renderScope = scope,
                onStatusInteraction = {
                    sendStatusInteraction(it, interactions)
                },
                onItemClick = {
                    interactions(
                        EventMetadata.EventClick.NavigateToEvent(null, planId, plan.invitedKey, 0)
                    )
                }
            )
        }
        is RenderScope.OnboardingScope -> getEventItemOnboarding()
        is RenderScope.ExploreRenderScope -> getExploreEventCompose(scope, interactions)
        else -> getEventItemCompose(interactions)
    }
}

@Composable
fun EventMetadata.getEventItemCompose(interactions: (EventInteraction) -> Unit) {
    EventItemCompose(data = this, onItemClick = {
        interactions(
            EventMetadata.EventClick.NavigateToEvent(null, planId, plan.invitedKey, 0)
        )
    })
}

/**
 * Shared within the module and used here as the fixed height of the onboarding image.
 */
internal val itemHeight = 164.dp

@Composable
fun EventMetadata.getEventItemOnboarding(
    modifier: Modifier = Modifier
        .padding(horizontal = AppTheme.dimens.horizontalPadding)
) {
    // The corner radius and the elevation both reuse the paddingM dimension.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(AppTheme.dimens.paddingM),
        color = AppTheme.colors.surface,
        elevation = AppTheme.dimens.paddingM,
    ) {
        Box {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // A null imageUrl becomes an empty string, and the placeholder drawable also
                // serves as the error image.
                NetworkAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.78f)
                        .height(itemHeight),
                    url = plan.imageUrl ?: "",
                    crossfade = true,
                    placeholder = painterResource(id = R.drawable.image_placeholder),
                    error = painterResource(id = R.drawable.image_placeholder)
                )
                // A null feedDateTime is shown as an empty string.
                EventInfoOnboarding(
                    modifier = Modifier
                        .padding(AppTheme.dimens.paddingM),
                    subtitle = plan.location,
                    date = date2,
                    feedDateTime = feedDateTime ?: "",
                    eventName = plan.title,
                    verticalSpacing = AppTheme.dimens.itemSpacing
                )
            }
        }
    }
}

@Composable
fun EventMetadata.getExploreEventCompose(
    renderScope: RenderScope.ExploreRenderScope,
    interactions: (EventInteraction) -> Unit
) {
    // Configuration and density are read during composition and captured by the lambda below. The
    // onGloballyPositioned callback is not composable, so it cannot read CompositionLocals itself.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    EventExploreItem(data = this,
        modifier = Modifier.onGloballyPositioned {
            // The callback runs whenever the item's layout position changes. So
            // EventVisibleInteraction can be sent many times for the same item while it scrolls,
            // each time isOffsetInHeight accepts its root position.
            if (it.positionInRoot().isOffsetInHeight(configuration, density)) {
                interactions(
                    EventMetadata.EventClick.EventVisibleInteraction(
                        id,
                        plan.invitedKey,
                        renderScope.position,
                        renderScope.exploreType
                    )
                )
            }
        },
        onNavigate = {
            interactions(
                EventMetadata.EventClick.JoinEventClick(
                    renderScope.exploreType,
                    planId,
                    plan.invitedKey,
                    isHost,
                    plan.isRecurring,
                    renderScope.position
                )
            )
        },
        onClick = {
            interactions(
                EventMetadata.EventClick.NavigateToEvent(
                    renderScope.exploreType,
                    planId,
                    plan.invitedKey,
                    renderScope.position
                )
            )
        },
        onShare = {
            interactions(
                EventMetadata.EventClick.ShareEventClick(
                    renderScope.exploreType,
                    planId,
                    plan.invitedKey,
                    plan.shareUrl,
                    renderScope.position
                )
            )

        },
        onInterested = {
            interactions(
                EventMetadata.EventClick.OnInterestedClick(
                    renderScope.exploreType,
                    planId,
                    plan.invitedKey,
                    it,
                    plan.isRecurring,
                    renderScope.position
                )
            )
        },
        onMenuClick = {
            interactions(
                EventMetadata.EventClick.EventMenuClick(
                    renderScope.exploreType,
                    planId,
                    plan.invitedKey,
                    renderScope.position,
                    plan.title,
                    isHost
                )
            )
        })
}

// Toggles the status matching the tapped flag, based on the event's current status
private fun EventMetadata.sendStatusInteraction(
    status: Int,
    interactions: (EventInteraction) -> Unit
) {
    // The flags are checked in the order 4, 16, 128, and only the first match produces an event.
    // For example, a tapped status carrying both 4 and 16 yields only a JoinEventClick.
    val newStatus: EventInteraction? = when {
        // The boolean sent is the negation of whether the event's own status already has the flag.
        // If this.status lacks 4, this sends true; if it has 4, it sends false.
        status.hasFlag(4) -> {
            EventMetadata.EventClick.JoinEventClick(
                null, planId, plan.invitedKey, !this.status.hasFlag(4), plan.isRecurring, 0
            )
        }
        status.hasFlag(16) -> {
            EventMetadata.EventClick.OnInterestedClick(
                null, planId, plan.invitedKey, !this.status.hasFlag(16), plan.isRecurring, 0
            )
        }
        status.hasFlag(128) -> {
            EventMetadata.EventClick.NextTimeEventClick(
                null, planId, plan.invitedKey, !this.status.hasFlag(128), plan.isRecurring, 0
            )

        }
        else -> null
    }
    // A tapped status with none of the three flags gives null, so nothing is sent.
    newStatus?.let { interactions(it) }
}
