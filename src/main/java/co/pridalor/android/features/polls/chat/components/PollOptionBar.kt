/*
 * Renders one poll option as a pill-shaped bar that the user taps to toggle a vote. PollOptionBar
 * keeps the selection and the vote counts in its own remembered state, seeded once from the
 * initial arguments, and changes them on each tap before calling onVote. From those counts it
 * derives an animated fill width for OptionColoring. OptionBarContent places the label, a
 * checkmark that fades in on selection and a trailing vote display in one row on top of the fill.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.highLight
import app.theme.bodySmall
import app.ui.items.PollItemVote
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.design.system.core.ext.applyIf

@Composable
fun PollOptionBar(
    paletteColor: IRLColor,
    width: Dp,
    optionLabel: String,
    showProgress: Boolean,
    initialSelected: Boolean,
    votes: List<PollItemVote>,
    initialTotalCount: Int,
    initialYesCount: Int,
    canVoteFor: (List<PollItemVote>) -> Boolean,
    onVote: () -> Unit,
    onViewVotes: () -> Unit,
) {
    // remember has no keys, so later changes to initialSelected, initialYesCount or
    // initialTotalCount are not picked up after the first composition; the tap handler is the only
    // writer of these three values.
    var selected by remember { mutableStateOf(initialSelected) }
    var yesCount by remember { mutableStateOf(initialYesCount) }
    var totalCount by remember { mutableStateOf(initialTotalCount) }

    // This is the share of the bar the fill covers when it is not at full width. With 3 yes votes
    // out of 12 it is 0.25, so a 200dp bar fills 50dp. A zero total or hidden progress gives 0,
    // which avoids dividing by zero.
    val percentAnimation = if (showProgress && totalCount != 0) {
        1.0f * yesCount / totalCount
    } else {
        0f
    }
    // The transition starts in Unselected whatever initialSelected is, and only the tap handler
    // moves its target.
    val transitionState = remember { MutableTransitionState(SelectionState.Unselected) }
    val transition = updateTransition(transitionState, label = "selectionTransition")

    val progress by transition.animateDp(
        transitionSpec = {
            if (SelectionState.Unselected isTransitioningTo SelectionState.Selected) {
                // Growing on selection starts at once with the default tween; every other change
                // waits 200ms first.
                tween()
            } else {
                tween(delayMillis = 200)
            }
        },
        label = "progress",
    ) { transitionTargetState ->
        if (transitionTargetState == SelectionState.Selected && selected) {
            // The target state and the selected flag must both agree before the fill spans the
            // whole width; otherwise the fill follows the vote fraction.
            width
        } else {
            width * percentAnimation
        }
    }
    // The checkmark fades in on selection, while offsetProgress pads the label sideways by
    // horizontalPadding to make room for it.
    val alphaProgress by animateFloatAsState(if (selected) 1f else 0f)
    val offsetProgress by animateDpAsState(if (selected) AppTheme.dimens.horizontalPadding else 0.dp)

    val border = if (selected) {
        BorderStroke(1.dp, paletteColor.surface)
    } else {
        null
    }

    // enabled is worked out again from canVoteFor on each recomposition, and canVoteFor is given
    // the full votes list.
    OptionBarCell(
        enabled = canVoteFor(votes),
        onClick = {
            selected = !selected
            if (selected) {
                // The counts move by one together with the toggle, so percentAnimation updates
                // right away: 3/12 becomes 4/13 on select and goes back to 3/12 on deselect.
                // onVote runs only after this local state has changed.
                yesCount++
                totalCount++
                transitionState.targetState = SelectionState.Selected
            } else {
                yesCount--
                totalCount--
                transitionState.targetState = SelectionState.Unselected
            }
            onVote()
        },
        width = width,
        border = border,
    ) {

        // A full-width highlight track is drawn behind the fill, so the unfilled part of the bar
        // keeps a background.
        Box(
            modifier =
            Modifier
                .align(Alignment.CenterStart)
                .background(AppTheme.colors.highLight, shape = CircleShape)
                .width(width)
                .applyIf(selected) {
                    Modifier.padding(1.dp)
                }
                .fillMaxHeight(),
        )
        // Actual coloring
        OptionColoring(
            color = paletteColor.tertiary,
            modifier = Modifier,
            width = progress,
        )
        // This row is drawn after the track and the fill, so the label and checkmark sit on top of
        // them.
        OptionBarContent(
            label = optionLabel,
            color = paletteColor.onPrimary,
            modifier = Modifier.align(Alignment.CenterStart),
            alpha = alphaProgress,
            offset = offsetProgress,
        ) {
            // The enter animation waits 300ms if the selection transition is running when this
            // composes, so the counter expands after the bar starts moving.
            AnimatedVisibility(
                visible = showProgress,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 4.dp, vertical = 3.dp),
                enter = fadeIn() + expandVertically(
                    animationSpec = tween(delayMillis = if (transition.isRunning) 300 else 0),
                ),
            ) {
                // Tapping the count calls onViewVotes only when votes is not empty.
                VoteDisplay(
                    count = yesCount,
                    votes = votes,
                    enabled = votes.isNotEmpty(),
                    onClick = onViewVotes,
                )
            }
        }
    }
}

@Composable
private fun OptionColoring(
    modifier: Modifier = Modifier,
    color: Color,
    width: Dp,
) {
    // Start corners at 50 percent round the left end into a half circle, while the square end
    // corners keep the moving right edge flat.
    Box(
        modifier = modifier
            .background(
                color,
                RoundedCornerShape(
                    topStartPercent = 50,
                    topEndPercent = 0,
                    bottomEndPercent = 0,
                    bottomStartPercent = 50,
                ),
            )
            .width(width)
            .fillMaxHeight(),
    )
}

@Composable
private fun OptionBarContent(
    modifier: Modifier = Modifier,
    color: Color,
    alpha: Float,
    offset: Dp,
    label: String,
    content: @Composable () -> Unit,
) {
    // The label box takes weight 1f, so the trailing content keeps its natural size at the end of
    // the row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(start = AppTheme.dimens.horizontalPadding)
                .weight(1f),
        ) {
            // The icon and the text share the box's start edge; the text's horizontal padding,
            // equal to offset, moves it clear of the icon once selected.
            Icon(
                painter = painterResource(R.drawable.ic_poll_checkmark),
                modifier = Modifier
                    .alpha(alpha)
                    .align(Alignment.CenterStart),
                tint = color,
                contentDescription = null,
            )
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = offset),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodySmall,
            )
        }
        content()
    }
}
