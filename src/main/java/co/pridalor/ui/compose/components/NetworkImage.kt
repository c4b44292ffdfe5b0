/*
 * Two composables load an image with a Coil async painter and draw it in a centered Box, layering
 * a placeholder over it until loading ends and an error layer if it fails. GifImage loads a
 * drawable resource at its own pixel size through an ImageLoader built for animated images, while
 * NetworkImage loads a URL with request options the caller can change. Both use isFinished on the
 * painter state to decide two things: whether the Box keeps a minimum size, and which overlay is
 * drawn. Children declared later in the Box draw over earlier ones, so the overlays cover the
 * image.
 */
package co.pridalor.ui.compose.components

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.pridalor.design.system.core.ext.applyIf
import com.pridalor.design.system.core.ext.applyMinSize
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import sizing.MinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@Composable
fun GifImage(resId: Int, placeholderRes: Int, modifier: Modifier = Modifier.clip(RoundedCornerShape(8.dp))) {
    val context = LocalContext.current

    // Animated images are decoded by ImageDecoder from API 28 on, by GifDecoder below it
    val imageLoader = with(ComponentRegistry.Builder()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
        build()
    }.let { components ->
        ImageLoader.Builder(context).components(components).build()
    }

    // Size.ORIGINAL asks for the image at its own pixel dimensions instead of fitting it to the
    // layout constraints.
    val imageRequest = ImageRequest.Builder(context)
        .data(resId)
        .size(Size.ORIGINAL)
        .build()

    val rememberedPainter =
        rememberAsyncImagePainter(imageRequest, imageLoader)
    // This is read from the painter state, so a change of state recomposes the Box and swaps the
    // overlay.
    val isLoaded = isFinished(rememberedPainter.state)

    // The caller's modifier is not put on this Box; it goes to each Image inside, and the Box only
    // gets the minimum size while loading.
    Box(
        modifier = Modifier.applyIf(!isLoaded) {
            Modifier.applyMinSize(MinSize())
        },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = rememberedPainter,
            contentDescription = null,
            modifier = modifier,
        )

        // The same placeholder resource is shown both while loading and after an error, so a
        // failed load looks the same as one still in progress.
        if (!isLoaded) {
            Image(
                painter = painterResource(id = placeholderRes),
                modifier = modifier,
                contentDescription = ""
            )
        } else if (rememberedPainter.state is AsyncImagePainter.State.Error) {
            Image(
                painter = painterResource(id = placeholderRes),
                modifier = modifier,
                contentDescription = ""
            )
        }
    }
}

@Composable
fun NetworkImage(
        modifier: Modifier = Modifier,
        url: String,
        onRequest: ImageRequest.Builder.() -> Unit = { crossfade(true) },
        contentDescription: String? = null,
        contentScale: ContentScale = ContentScale.Crop,
        backgroundColor: Color = Color.Unspecified,
        minSize: MinSize = MinSize(),
        placeholder: @Composable () -> Unit = {},
        error: @Composable () -> Unit = {},
        errorBackgroundColor: Color = Color.Unspecified,
        colorFilter: ColorFilter? = null
) {
    val context = LocalContext.current

    // onRequest runs after data(url), so it can add options to the request; the default only turns
    // on crossfade.
    val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .apply(onRequest)
            .build()
    // No ImageLoader is passed here, so the painter uses its default loader rather than one built
    // with the animated-image decoders used in GifImage.
    val rememberedPainter =
            rememberAsyncImagePainter(imageRequest)
    val isLoaded = isFinished(rememberedPainter.state)

    Box(
            modifier = modifier.applyIf(!isLoaded) {
                Modifier.applyMinSize(minSize)
            },
            contentAlignment = Alignment.Center
    ) {
        Image(
                painter = rememberedPainter,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale,
                colorFilter = colorFilter
        )

        // The spacer fills the Box with backgroundColor beneath the placeholder content.
        if (!isLoaded) {
            Spacer(
                    Modifier.matchParentSize().background(backgroundColor),
            )

            placeholder()
        } else if (rememberedPainter.state is AsyncImagePainter.State.Error) {
            // This branch is reached only on Error, because Error also counts as finished; on
            // Success the image is drawn with no overlay.
            Spacer(
                    Modifier.matchParentSize().background(errorBackgroundColor),
            )

            error()
        }
    }
}

// True once loading has ended, whether it succeeded or failed
private fun isFinished(state: AsyncImagePainter.State): Boolean = state is AsyncImagePainter.State.Success
        || state is AsyncImagePainter.State.Error
