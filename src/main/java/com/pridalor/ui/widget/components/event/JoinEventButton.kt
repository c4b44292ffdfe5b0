/*
 * Renders the join-event button in one of two styles, picked by the enabled flag. When enabled it
 * is a filled button in the success colour with a leading icon and the labelRes text. Otherwise it
 * is an outlined accent button with the textRes text over the theme background.
 */
package com.pridalor.ui.widget.components.event

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLOutlineButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.buttonSemiBold
import co.pridalor.android.R

/**
 * Both branches get onJoinClick as their click handler. icon is used only when enabled, and
 * contentPadding only when not enabled.
 */
@Composable
fun JoinEventButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    @StringRes textRes: Int = R.string.back_now_join,
    @StringRes labelRes: Int = R.string.event_detail_enter_lobby,
    icon: @Composable () -> Unit = JoinEventButtonSingletons.joinEventButtonLambda,
    onJoinClick: () -> Unit,
) {
    when (enabled) {
        // The text style colour is cleared to Unspecified, and the colour is passed separately as
        // contentColor. The label defaults to the lobby-entry string.
        true -> IRLButtonWithText(
            modifier = modifier,
            text = stringResource(labelRes),
            textStyle = AppTheme.typography.buttonSemiBold
                .copy(color = Color.Unspecified),
            contentColor = IRLColors.success.main,
            onClick = onJoinClick,
            leadingIcon = icon,
        )

        // This branch ignores icon and labelRes. Text colour, content colour and border all come
        // from accent shades.
        false -> IRLOutlineButtonWithText(
            modifier = modifier,
            contentPadding = contentPadding,
            textStyle = AppTheme.typography.buttonSemiBold
                .copy(color = IRLColors.accent.dark),
            borderColor = IRLColors.accent.light,
            contentColor = IRLColors.accent.dark,
            backgroundColor = AppTheme.colors.background,
            text = stringResource(textRes),
            onClick = onJoinClick,
        )
    }
}
