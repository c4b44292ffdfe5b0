/*
 * Turns an image string into a ChangeImage user action: a web URL reuses the photo passed in,
 * while anything else is treated as a local path and built into a resource first.
 */
package co.pridalor.android.features.createinvite

import android.util.Patterns
import app.core.ImageProcessor
import app.social.PhotoResource

class ImageChangeAction(
    private val url: String,
    private val model: EventViewModel,
    private val photo: PhotoResource
) {
    suspend operator fun invoke() {
        if (url.isEmpty()) return

        // Only a full match against Android's WEB_URL pattern counts as remote.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            model.sendUserAction(EventViewModel.UserAction.ChangeImage(photo))
        } else {
            // Local path: build the resource from the file, reporting failures as an error action
            val photoResource = ImageProcessor.createInviteImageResource(
                model.context,
                url,
                ImageErrorHandler(model)
            )

            // When the processor returns null, no ChangeImage action is sent.
            photoResource?.let { resource ->
                model.sendUserAction(EventViewModel.UserAction.ChangeImage(resource))
            }
        }
    }
}
