/*
 * Draws a poll as a chat message. The public Poll puts the poll into a ChatItemContainer with the
 * sender's name, avatar data, time and role. It crossfades between a loading card and the poll
 * body. It also holds the expanded flag and passes it down with a toggle callback, so the private
 * overload keeps no state of its own. The private Poll draws a clickable header and an animated
 * section holding the options, an optional field for adding options and a breakout button.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.chat.ui.components.ChatItemContainer
import co.pridalor.chat.ui.components.clicks
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.chat.UserImageData
import app.chat.now
import app.theme.AppTheme
import app.theme.card
import app.ui.items.PollItemOption
import poll.PollViewState

/**
 * The paletteColor that ChatItemContainer passes into the lambda becomes the card colours of both
 * the placeholder and the poll body. enabled and content are also handed to ChatItemContainer, so
 * their effect depends on that component.
 */
@Composable
fun Poll(
    modifier: Modifier = Modifier,
    state: PollViewState,
    displayName: String,
    data: UserImageData?,
    displayTime: String,
    type: UserRoleType?,
    padding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.spacing),
    enabled: Boolean = false,
    isInteractive: Boolean,
    onOptionSelected: (PollItemOption, Boolean) -> Unit,
    onViewVotes: (PollItemOption) -> Unit,
    openBreakout: () -> Unit,
    onLongClick: () -> Unit = {},
    allowAddingOptions: Boolean,
    onAvatarClicked: () -> Unit,
    onDoubleClick: () -> Unit,
    onAdditionalOptionsChanged: (List<String>) -> Unit,
    canVote: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    // The flag is remembered with no key. A new state value therefore keeps the current expanded
    // or collapsed choice, and every poll starts out expanded.
    var expanded by remember { mutableStateOf(true) }

    ChatItemContainer(
        modifier.padding(padding),
        enabled,
        displayName,
        displayTime,
        data,
        type,
        onAvatarClicked,
        { paletteColor ->
            Crossfade(targetState = state) { poll ->
                if (poll == PollViewState.empty) {
                    // Fixed 150dp placeholder, shown while state equals PollViewState.empty.
                    // Crossfade fades between it and the loaded poll.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                            .padding(top = AppTheme.dimens.smallSpacing)
                            .background(paletteColor.background, AppTheme.shapes.card)
                    ) {
                        // The spinner is centred in the 150dp card until a non-empty state
                        // arrives.
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                } else {
                    // Named arguments such as poll and colors select the private overload. The
                    // toggle flips the flag held above, so the header can collapse or expand the
                    // body.
                    Poll(
                        poll = poll,
                        colors = paletteColor,
                        allowAddingOptions = allowAddingOptions,
                        expanded = expanded,
                        isInteractive = isInteractive,
                        onToggleExpanded = { expanded = !expanded },
                        onOptionSelected = onOptionSelected,
                        onViewVotes = onViewVotes,
                        openBreakout = openBreakout,
                        onLongClick = onLongClick,
                        onAdditionalOptionsChanged = onAdditionalOptionsChanged,
                        onDoubleClick = onDoubleClick,
                        canVote = canVote
                    )
                }
            }
        }
    ) {
        // This trailing lambda fills ChatItemContainer's own content slot, apart from the poll
        // body.
        content()
    }
}

/**
 * Draws one loaded poll. Expansion is read from expanded and changed only through
 * onToggleExpanded.
 */
@Composable
private fun Poll(
    modifier: Modifier = Modifier,
    poll: PollViewState,
    colors: IRLColor,
    allowAddingOptions: Boolean,
    expanded: Boolean,
    isInteractive: Boolean,
    onToggleExpanded: () -> Unit,
    onOptionSelected: (PollItemOption, Boolean) -> Unit,
    onViewVotes: (PollItemOption) -> Unit,
    openBreakout: () -> Unit,
    onLongClick: () -> Unit,
    onAdditionalOptionsChanged: (List<String>) -> Unit,
    onDoubleClick: () -> Unit = {},
    canVote: Boolean = true
) {
    BoxWithConstraints(
        modifier = modifier.background(colors.background, AppTheme.shapes.card)
    ) {
        // The width comes from the card's constraints before the inner Column's padding applies.
        // Options and the add-option field use it for their layout.
        val availableWidth = maxWidth
        Column(modifier = Modifier.fillMaxSize()) {
            // When expanded, the bottom padding is 0dp because the content Column below adds its
            // own spacing. When collapsed, the header closes the card with full padding. The fifth
            // argument is the inverse of didUserVote.
            PromptInfoHeader(
                Modifier
                    .clicks(isInteractive, onToggleExpanded, onLongClick, onDoubleClick)
                    .padding(
                        start = AppTheme.dimens.spacing,
                        end = AppTheme.dimens.spacing,
                        top = AppTheme.dimens.spacing,
                        bottom = if (expanded) 0.dp else AppTheme.dimens.spacing
                    ),
                colors,
                poll.title,
                poll.totalVotes,
                !poll.didUserVote,
                expanded,
                isInteractive
            )

            // Poll content
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(animationSpec = tween()) +
                    fadeIn(animationSpec = TweenSpec(easing = FastOutSlowInEasing)),
                exit = shrinkVertically(animationSpec = tween()) +
                    fadeOut(animationSpec = TweenSpec(easing = LinearOutSlowInEasing))
            ) {
                Column(modifier = Modifier.padding(AppTheme.dimens.spacing)) {
                    // A poll without an end date never closes
                    val active by remember(poll) {
                        // The result is recomputed when poll changes. For example, a null
                        // expiresAt gives true, and an expiresAt before now() gives false.
                        derivedStateOf { poll.expiresAt?.after(now()) ?: true }
                    }
                    // Voting needs canVote and an expiry that is null or after now(). This check
                    // is evaluated again on each recomposition.
                    PollOptions(
                        availableWidth,
                        poll.options,
                        canVote && (poll.expiresAt?.after(now()) ?: true),
                        onViewVotes,
                        onOptionSelected
                    )
                    // Adding options is offered only when the poll allows it and is still active.
                    if (poll.canAddItems && active) {
                        // List minus Set drops every entry that is already an option title. For
                        // example, additions ["Red", "Blue"] with an existing option "Red" report
                        // ["Blue"].
                        AdditionalOptions(
                            availableWidth,
                            allowAddingOptions,
                            active,
                            poll.options.size
                        ) { additional ->
                            onAdditionalOptionsChanged(additional - poll.options.map { it.title }.toSet())
                        }
                    }
                    // AnimatedVisibility keeps composing this block during its exit animation
                    // while expanded is already false. This check therefore removes the button as
                    // soon as collapsing starts. The button is enabled only after the user has
                    // voted.
                    if (expanded && poll.breakoutEnabled) {
                        IRLButtonWithText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.dimens.spacing),
                            enabled = poll.didUserVote,
                            onClick = openBreakout,
                            text = stringResource(R.string.go_to_breakout)
                        )
                    }
                }
            }
        }
    }
}
