/*
 * A Composable row that shows up to three member avatars followed by a pluralized member count. It
 * draws nothing at all when count is zero or negative.
 */
package com.pridalor.ui.widget.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.Stack
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.design.system.core.ext.layoutOffset
import app.media.ImageSize
import co.pridalor.android.R
import app.theme.AppTheme
import app.theme.footnote

@Composable
fun FriendMembersItem(
    modifier: Modifier = Modifier,
    userImages: List<UserImageData>,
    count: Int
) {

    // The visibility and the text both depend on count, not on userImages.size. A non-empty image
    // list with count 0 shows nothing, and count may be larger than the number of avatars drawn.
    if (count > 0)
        Row(
            modifier = modifier
        ) {
            // take(3) caps the avatars at three, so five images show only the first three. Stack
            // supplies the size and offset that each UserImage uses.
            Stack(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = AppTheme.dimens.smallSpacing),
                items = userImages.take(3),
                itemHeight = 16.dp,
                spacing = AppTheme.dimens.smallSpacing,
                itemPadding = 1.dp,
                fillWithEmpty = true,
                horizontalArrangement = Arrangement.Start
            ) { _, thumbnailSize, offset, item ->
                UserImage(
                    modifier = Modifier
                        .layoutOffset(offset)
                        .background(AppTheme.colors.background, CircleShape)
                        .padding(1.dp)
                        .size(thumbnailSize),
                    data = item,
                    userImage = ImageSize.Small.INSTANCE
                )
            }
            // count is passed twice, once to choose the plural form and once as the format
            // argument. For example, count 1 picks the "one" form and formats it with 1. The text
            // stays on one line and is ellipsized when it does not fit.
            Text(
                text = pluralStringResource(R.plurals.members, count, count),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = IRLColors.comet.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.footnote
            )
        }
}
