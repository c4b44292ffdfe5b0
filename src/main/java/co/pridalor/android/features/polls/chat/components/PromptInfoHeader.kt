/*
 * Draws a poll's header: a bold title, with an optional arrow that turns to show whether the poll
 * is expanded, and below it a plural vote count plus a hint that fades in while results are
 * hidden. The arrow's angle animates from isExpanded, and its accessibility label follows that
 * animated angle rather than the flag itself.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.PaletteColor
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource

@Composable
fun PromptInfoHeader(
    modifier: Modifier = Modifier,
    paletteColor: PaletteColor,
    title: String,
    votes: Int,
    hideResults: Boolean,
    isExpanded: Boolean,
    showIcon: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val resources = LocalContext.current.resources
        // The angle is 0 when expanded, so the up arrow shows unrotated, and 180 when collapsed,
        // so it points down; changes to isExpanded animate between the two.
        val angle by animateIntAsState(if (isExpanded) 0 else 180)
        // Because this checks the animated angle, the label reads expand for every value but
        // exactly 0. Collapsing switches it at once, while expanding keeps it until the turn ends.
        val contentDescription = stringResource(
            if (angle == 0) R.string.cd_collapse else R.string.cd_expand
        )

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            // Weight with fill set to true makes the title take all width the icon leaves, which
            // pushes the arrow to the end. With showIcon false the title fills the row.
            Text(
                modifier = Modifier.weight(1f, true),
                text = title,
                color = paletteColor.primary,
                style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
            )
            if (showIcon) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .padding(start = AppTheme.dimens.medium)
                        .rotate(angle.toFloat()),
                    tint = paletteColor.primary
                )
            }
        }
        Row(modifier = Modifier.padding(top = AppTheme.dimens.small)) {
            // The vote count is both the plural selector and the format argument, so 1 picks the
            // singular form and 3 the plural form showing 3.
            Text(
                text = resources.getQuantityString(R.plurals.votes, votes, votes),
                color = paletteColor.secondary,
                style = AppTheme.typography.caption
            )
            // The hint shows only while hideResults is true, fading in and out rather than
            // jumping, so toggling it doesn't snap the count line.
            AnimatedVisibility(
                visible = hideResults,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .alignByBaseline(),
                    text = stringResource(R.string.vote_to_see_results_poll),
                    color = paletteColor.secondary,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
