package images

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * The image that ImageTitleSubtitle draws above its title: a drawable of the app's resources (as it
 * is, as an animated GIF, tinted, over a background, or as a Lottie animation), or an image at a URL.
 */
sealed interface ImageSource {
    sealed interface Resource : ImageSource {
        data class PainterResource(@DrawableRes val res: Int) : Resource
        data class GifResource(@DrawableRes val res: Int) : Resource
        data class Tinted(@DrawableRes val res: Int, @ColorRes val tint: Int) : Resource
        data class WithBackground(@DrawableRes val background: Int, @DrawableRes val res: Int) : Resource
        /** A Lottie animation of raw/[animation]; [res] is drawn until it has loaded. */
        data class Animation(@DrawableRes val res: Int, @RawRes val animation: Int) : Resource
    }

    data class Url(val url: String) : ImageSource
}
