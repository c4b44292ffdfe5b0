/*
 * Renders a join action whose label and style follow JoinStatus. JOINED and REQUESTED get an
 * outlined button, and every other status gets a filled one. Each variant calls onJoin when
 * tapped. The three label resources default to the widget's strings but can be overridden by the
 * caller.
 */
package com.pridalor.ui.widget.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLOutlineButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.ui.widget.R
import app.theme.AppTheme
import app.theme.footnoteMedium
import app.theme.onAccent

@Composable
fun JoinButton(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        horizontal = AppTheme.dimens.buttonHorizontalPadding,
        vertical = AppTheme.dimens.buttonVerticalPadding
    ),
    joinStatus: JoinStatus,
    joinResId: Int = R.string.join_label,
    joinedResId: Int = R.string.joined_label,
    requestedResId: Int = R.string.join_requested_label,
    onJoin: () -> Unit,
) {
    // The label choice mirrors the style choice below. Any status other than JOINED or REQUESTED
    // falls back to joinResId.
    val labelResId = when (joinStatus) {
        JoinStatus.JOINED -> joinedResId
        JoinStatus.REQUESTED -> requestedResId
        else -> joinResId
    }
    // The outlined variant uses ocean.main for its border and text, while the filled variant uses
    // it as the background with onAccent text. onJoin is wired in every state, so the caller
    // decides what a tap means when the status is already JOINED or REQUESTED.
    when (joinStatus) {
        JoinStatus.JOINED, JoinStatus.REQUESTED -> IRLOutlineButtonWithText(
            modifier = modifier,
            contentPadding = padding,
            onClick = onJoin,
            text = stringResource(labelResId),
            borderColor = IRLColors.ocean.main,
            textStyle = AppTheme.typography.footnoteMedium.copy(
                color = IRLColors.ocean.main
            )
        )

        else -> IRLButtonWithText(
            modifier = modifier,
            contentPadding = padding,
            backgroundColor = IRLColors.ocean.main,
            onClick = onJoin,
            text = stringResource(labelResId),
            textStyle = AppTheme.typography.footnoteMedium.copy(
                color = AppTheme.colors.onAccent
            )
        )
    }
}
