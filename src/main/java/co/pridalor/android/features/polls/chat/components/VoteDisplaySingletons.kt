/*
 * Keeps one shared composable lambda that draws a small user image on a transparent circular
 * background, moved sideways by a given amount.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.UserImage
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.design.system.core.ext.offsetX
import app.media.ImageSize

internal object VoteDisplaySingletons {
    /**
     * The Int argument is ignored, and height is passed to offsetX, not used as a size. Padding
     * comes before size, so the image is width square and sits 1 dp in on each side; a 24 dp width
     * takes 26 dp in all.
     */
    internal val `lambda-1`: @Composable (Int, Dp, Dp, UserImageData) -> Unit =
        { _: Int, width: Dp, height: Dp, data: UserImageData ->
            UserImage(
                Modifier
                    .offsetX(height)
                    .background(color = Color.Transparent, shape = CircleShape)
                    .padding(all = 1.dp)
                    .size(width),
                ImageSize.Small,
                data,
            )
        }
}
