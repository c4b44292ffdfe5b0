/*
 * Shows a poll-creation card with two labelled switches, one for breakouts and one for letting
 * responders add options. The composable holds no state of its own: it shows the flags it is given
 * and passes every toggle to the caller's callbacks. The caller must then recompose it with new
 * values. The breakouts and published flags together decide whether the second switch can be
 * changed.
 */
package co.pridalor.android.features.polls.create.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.IRLSwitch
import app.theme.AppTheme
import app.theme.body
import app.theme.textColorPrimary

/**
 * The caller owns all three flags and must update them from the callbacks, or the switches will
 * not appear to move.
 */
@Composable
fun PollConfigurationOptions(
    modifier: Modifier = Modifier,
    breakoutsEnabled: Boolean,
    isPublished: Boolean,
    canAddOptions: Boolean,
    onBreakoutStateChanged: (Boolean) -> Unit,
    onAddOptionsChanged: (Boolean) -> Unit
) {
    PollCardContainer (
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row fills the width and centres its children vertically, so the label text and
            // the switch stay on one baseline line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.prompt_poll_allow_breakouts_option),
                    style = AppTheme.typography.body
                )

                // The weighted spacer takes all free width, which pushes the switch to the row's
                // end even when the label is short.
                Spacer(modifier = Modifier.weight(1f))

                IRLSwitch(checked = breakoutsEnabled, onCheckedChange = onBreakoutStateChanged)
            }

            // The divider separates the two rows inside the single card.
            IRLDivider()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label's alpha follows whether the switch below can be toggled
                Text(
                    text = stringResource(id = R.string.prompt_poll_responders_can_add_option),
                    color = AppTheme.colors.textColorPrimary.copy(
                        alpha = if (!breakoutsEnabled && !isPublished) ContentAlpha.high else ContentAlpha.medium
                    ),
                    style = AppTheme.typography.body
                )

                Spacer(modifier = Modifier.weight(1f))

                // Uses the same condition as the label's alpha. For example, with breakouts off
                // and not published, the switch is enabled and the label is at high alpha. If
                // either flag is true, both are dimmed or disabled.
                IRLSwitch(
                    checked = canAddOptions,
                    onCheckedChange = onAddOptionsChanged,
                    enabled = !breakoutsEnabled && !isPublished
                )
            }
        }
    }
}
