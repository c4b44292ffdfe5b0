package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The Glide transformation that rounds an image's corners by the given radius in pixels. */
object CornerTransformations {
    fun roundedCorners(corner: Float): Transformation<Bitmap> = RoundedCorners(corner.toInt())
}
