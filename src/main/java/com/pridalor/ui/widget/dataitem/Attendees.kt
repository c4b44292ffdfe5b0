/*
 * Shows a rounded, accent-tinted row with a message that an event has no attendees, next to a
 * button. The whole row and the button both call the same onClick callback.
 */
package com.pridalor.ui.widget.dataitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.bodyRegular
import app.theme.captionSemiBold
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import androidx.compose.foundation.shape.RoundedCornerShape
import resources.R

@Composable
fun NoAttendeesInfo(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val dimens = AppTheme.dimens
    val shape = RoundedCornerShape(dimens.padding)
    val colors = IRLColors.accent

    // The first padding sits outside clickable and background, so this outer margin is neither
    // tappable nor tinted. The last padding insets the content inside the rounded background.
    Row(
        modifier = modifier
            .padding(dimens.padding)
            .clickable(onClick = onClick)
            .background(shape = shape, color = colors.background)
            .padding(dimens.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width left over after the button is measured. Long
        // messages wrap instead of pushing the button off the row.
        Text(
            text = stringResource(R.string.quests_event_no_attendees_message),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimens.spacing),
            color = colors.text,
            style = AppTheme.typography.bodyRegular
        )
        // The label style copies captionSemiBold with its color forced to white, whatever the
        // theme's text color.
        IRLButtonWithText(
            backgroundColor = colors.button,
            text = stringResource(R.string.secret_hidden_message),
            onClick = onClick,
            textStyle = AppTheme.typography.captionSemiBold.copy(color = Color.White)
        )
    }
}
