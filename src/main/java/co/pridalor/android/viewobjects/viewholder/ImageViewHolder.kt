/*
 * Draws an ImageItem in a RecyclerView row backed by a ComposeView: a padded, rounded cover image,
 * plus a pair of buttons for editable items. The Factory builds a fresh ComposeView from the
 * parent's context. Button taps become Interaction values sent to the one callback given at
 * construction, so the adapter decides what each action does.
 */
package co.pridalor.android.viewobjects.viewholder

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import app.theme.AppTheme
import app.ui.items.ImageItem
import co.pridalor.android.R
import co.pridalor.android.features.welnovel.invitepicker.coverImageHeight
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.NetworkAsyncImage
import co.pridalor.ui.compose.components.image.CoverImageButtons
import androidx.compose.ui.graphics.painter.ColorPainter
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.design.system.core.ext.applyIf

class ImageViewHolder(
    composeView: ComposeView,
    val interactions: (Interaction) -> Unit
) : ComposeViewHolder<ImageItem>(composeView) {

    companion object Factory {

        fun create(
            parent: ViewGroup,
            interactions: (Interaction) -> Unit
        ): ImageViewHolder {
            val view = ComposeView(parent.context)
            return ImageViewHolder(view, interactions)
        }
    }

    /**
     * Singleton objects let the callback tell the two buttons apart with a when over the sealed
     * class.
     */
    sealed class Interaction {
        object PrimaryAction : Interaction()
        object SecondaryAction : Interaction()
    }

    @Composable
    override fun ViewHolder(input: ImageItem) {
        IRLTheme {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Box carries the horizontal padding and the rounded clip, so the image inside
                // is inset from the row edges and cropped to the corners.
                Box(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.medium)
                        .clip(RoundedCornerShape(AppTheme.dimens.medium))
                        .fillMaxWidth()
                        .height(coverImageHeight)
                ) {
                    // The image is drawn at the fixed cover height across the full width. A null
                    // resource, image resource or URL becomes an empty string, and the placeholder
                    // colour shows until loading finishes.
                    NetworkAsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(coverImageHeight)
                            .applyIf(input.resource?.size != null) {
                                // This adds an aspect ratio only when the resource reports a size.
                                // The fallback to a bare Modifier covers the nullable chain, which
                                // is read again inside this lambda.
                                input.resource?.size?.let { Modifier.aspectRatio(it.aspectRatio) } ?: Modifier
                            },
                        url = input.resource?.imageResource?.url.orEmpty(),
                        crossfade = true,
                        placeholder = ColorPainter(colorResource(id = R.color.welnovel_placeholder_3))
                    )
                }
                // Buttons appear only for items flagged as editable, so read-only items show just
                // the image.
                if (input.isCanEdit) {
                    CoverImageButtons(
                        onFirstClick = { interactions.invoke(Interaction.PrimaryAction) },
                        onSecondClick = { interactions.invoke(Interaction.SecondaryAction) }
                    )
                }
            }
        }
    }
}
