package co.pridalor.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * An image loaded from [url] by Coil, with [placeholder] while it loads and [error] if it fails.
 * A disabled image is drawn in grey. [headers] go with the request (images that need them).
 */
@Composable
fun NetworkAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    crossfade: Boolean = false,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    isDisabled: Boolean = false,
    headers: Map<String, String> = emptyMap(),
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).crossfade(crossfade)
            .apply { headers.forEach { (name, value) -> addHeader(name, value) } }.build(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        contentScale = contentScale,
        colorFilter = if (isDisabled) ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) else null,
    )
}
