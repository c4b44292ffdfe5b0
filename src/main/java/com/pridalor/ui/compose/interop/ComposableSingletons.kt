/*
 * Keeps one stored composable lambda, held as a property of a nested object, that draws one avatar
 * tile of a user stack.
 */
package com.pridalor.ui.compose.interop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.UserImage
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.design.system.core.ext.applyOffset
import app.media.ImageSize
import app.theme.AppTheme

@Suppress("ktlint:standard:class-naming")
object ComposableSingletons {
    /**
     * The lambda ignores its first Int argument. Because padding comes before size, the background
     * covers size plus 1dp on each side, so a size of 24dp gives a 26dp tile. ImageSize.Small is
     * passed whatever size is given.
     */
    object UsersStackItemKt {
        // Default stack item: a small avatar shifted by its offset and framed by a 1dp background ring.
        val `lambda-1`: @Composable (Int, Dp, Dp, UserImageData) -> Unit = { _, size, offset, data ->
            UserImage(
                modifier = Modifier
                    .applyOffset(offset)
                    .background(color = AppTheme.colors.background, shape = RectangleShape)
                    .padding(1.dp)
                    .size(size),
                size = ImageSize.Small,
                data = data
            )
        }
    }
}
