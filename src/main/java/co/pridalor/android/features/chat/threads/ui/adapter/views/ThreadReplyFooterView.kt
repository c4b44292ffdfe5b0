/*
 * Draws the thread's Reply button with the comet colour set and a thin comet border, aligned to
 * the chat content margin. Clicks are passed on to the caller's callback.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun ThreadReplyFooterView(onClick: () -> Unit = {}) {
    val bg = IRLColors.comet.background
    val txtColor = IRLColors.comet.content
    // This is the same margin resource the more-replies header uses, so the button's left edge
    // lines up with that text.
    val startMargin = dimensionResource(R.dimen.chat_current_user_content_margin)
    IRLButtonWithText(
        modifier = Modifier
            .padding(start = startMargin, top = AppTheme.dimens.buttonPadding, bottom = AppTheme.dimens.bottom),
        backgroundColor = bg,
        contentColor = txtColor,
        onClick = { onClick() },
        border = BorderStroke(0.5.dp, IRLColors.comet.border),
        text = stringResource(R.string.reply)
    )
}
