/*
 * Shows an event's cover image at full width and a caller-given aspect ratio inside the app theme,
 * fading in once loaded and showing a loading drawable if the load fails.
 */
package co.pridalor.android.viewobjects

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.NetworkAsyncImage
import co.pridalor.ui.compose.theme.IRLTheme

@Composable
fun EventToolbarImage(
    eventCoverImage: String?,
    imageAspectRatio: Float
) {
    IRLTheme {
        NetworkAsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(imageAspectRatio),
            url = eventCoverImage.orEmpty(),
            crossfade = true,
            error = painterResource(R.drawable.loading_image)
        )
    }
}
