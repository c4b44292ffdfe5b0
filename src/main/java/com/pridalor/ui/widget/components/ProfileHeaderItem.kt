/*
 * Stacks a user image, the name and a caller-supplied subheading in a horizontally centred column.
 * The image and the name share one onClick. The subheading slot is invoked last inside the
 * ColumnScope, so its content can use column-scoped modifiers.
 */
package com.pridalor.ui.widget.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.UserImage
import com.pridalor.core.model.chat.UserImageData
import app.media.ImageSize
import app.theme.AppTheme
import app.theme.bodyMedium

/**
 * modifier has no default, so every caller must pass one. onClick defaults to a no-op, which
 * leaves the image and the name clickable but without effect.
 */
@Composable
fun ProfileHeaderItem(
    modifier: Modifier,
    data: UserImageData?,
    name: String,
    nameColor: Color,
    onClick: () -> Unit = {},
    subheading: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // size is applied before clickable, so the tap area matches the 104.dp image.
        UserImage(
            modifier = Modifier
                .size(104.dp)
                .clickable(
                    onClick = onClick
                ),
            userImage = ImageSize.Large.INSTANCE,
            data = data
        )
        // padding comes before clickable, so the spacing lies outside the click region and only
        // the text bounds respond to taps.
        Text(
            modifier = Modifier
                .padding(AppTheme.dimens.textSpacing)
                .clickable(
                    onClick = onClick
                ),
            text = name,
            color = nameColor,
            style = AppTheme.typography.bodyMedium
        )
        subheading()
    }
}
