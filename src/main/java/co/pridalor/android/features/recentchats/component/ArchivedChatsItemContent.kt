/*
 * Draws the archived-chats header row in one of two modes chosen by archiveOpen. When closed, the
 * whole column is tappable and calls onClickListener, and the row shows the archive icon and label
 * followed by a divider. When open, a round back button calls onClickBackListener, taps on the
 * column do nothing, and a restore disclaimer on a white background takes the place of the
 * divider.
 */
package co.pridalor.android.features.recentchats.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.theme.IRLColors

import app.theme.AppTheme

/**
 * archiveOpen is the only state and is owned by the caller. Both callbacks are just invoked, never
 * changed here.
 */
@Composable
fun ArchivedChatsItemContent(
    modifier: Modifier = Modifier,
    archiveOpen: Boolean,
    onClickListener: () -> Unit,
    onClickBackListener: () -> Unit
) {
    // Remembered so the same source lives across recompositions. It is passed with a null
    // indication, so taps on the column show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // While open, taps on the column are ignored and only the back button acts.
                if (!archiveOpen) {
                    onClickListener()
                }
            }
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.spacing.default,
                    vertical = AppTheme.spacing.default
                )
                .height(35.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (archiveOpen) {
                // Extra leading space is added only in open mode, before the back button.
                Spacer(modifier = Modifier.width(AppTheme.spacing.small))

                IconButton(
                    onClick = onClickBackListener,
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.background,
                            shape = CircleShape
                        )
                        .size(35.dp),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_left),
                            contentDescription = stringResource(R.string.cd_back)
                        )
                    }
                )
            }

            // In closed mode the icon gets extraSmall space on both sides. In open mode it gets
            // extraSmall before it, and the label's own horizontal padding gives the space after
            // it.
            Spacer(modifier = Modifier.width(AppTheme.spacing.extraSmall))

            Icon(
                painter = painterResource(R.drawable.ic_archive),
                contentDescription = stringResource(R.string.archived_chats),
            )

            if (!archiveOpen) {
                Spacer(modifier = Modifier.width(AppTheme.spacing.extraSmall))
            }

            Text(
                text = stringResource(R.string.archived_chats),
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.default,
                    vertical = 0.dp,
                ),
            )
        }

        // The disclaimer and the divider never show at the same time: open mode shows the
        // disclaimer and closed mode shows the divider.
        if (archiveOpen) {
            Text(
                text = stringResource(id = R.string.restore_archive_chat_disclaimer),
                color = IRLColors.text.secondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .padding(
                        horizontal = AppTheme.spacing.small,
                        vertical = AppTheme.spacing.default
                    ),
                style = AppTheme.typography.caption
            )
        } else {
            IRLDivider(thickness = 1.dp)
        }
    }
}
