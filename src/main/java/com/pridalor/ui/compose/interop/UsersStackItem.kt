/*
 * Shows a horizontal stack of user images, optionally followed by one line of text. Nothing is
 * drawn when the image list is empty. The row gets vertical padding of topPadding. It becomes
 * clickable only when onClick is provided. The text takes the width left after the stack and is
 * cut with an ellipsis when it does not fit.
 */
package com.pridalor.ui.compose.interop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.footnote
import app.theme.textColorSecondary
import co.pridalor.ui.compose.components.Stack
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.design.system.core.ext.applyIf

@Composable
fun UsersStackItem(
    modifier: Modifier = Modifier,
    userImages: List<UserImageData>,
    text: String? = null,
    topPadding: Dp = AppTheme.dimens.spacing,
    textStyle: TextStyle = AppTheme.typography.footnote.copy(color = AppTheme.colors.textColorSecondary),
    imageSize: Dp = 35.dp,
    spacing: Dp = 6.dp,
    textPadding: Dp = AppTheme.dimens.radius,
    onClick: (() -> Unit)? = null,
) {
    // Returning early means an empty list takes no space: no padding, no click area and no text.
    if (userImages.isEmpty()) return

    Row(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = topPadding)
            .applyIf(onClick != null) {
                // This is reached only when onClick is non-null, so rows without a handler gain no
                // click behaviour or ripple.
                Modifier.clickable(onClick = { onClick?.invoke() })
            },
        horizontalArrangement = Arrangement.Start
    ) {
        // Each image is imageSize tall and spaced by spacing. The empty trailing lambda means no
        // extra content is drawn per item.
        Stack(
            modifier = Modifier.align(Alignment.CenterVertically),
            items = userImages,
            itemHeight = imageSize,
            spacing = spacing,
            itemPadding = 1.dp,
            fillWithEmpty = true,
            horizontalArrangement = Arrangement.Start
        ) { _, _, _, _ -> }

        if (text != null) {
            // weight(1f) gives the text only the width left after the stack. With maxLines = 1 and
            // Ellipsis, long text is truncated instead of squeezing the images or wrapping.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = textPadding),
                style = textStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
