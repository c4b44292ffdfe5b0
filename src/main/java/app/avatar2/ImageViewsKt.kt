/*
 * Extension helpers for image views: loadImage sends String paths of a detected media type to the
 * shared media loader and everything else to a plain Glide request, other helpers pick placeholder
 * and recurring-frequency icons, and avatar loading turns the view's layout width into a size
 * bucket before bindImage. No state is kept between calls.
 */
@file:JvmName("ImageViewsKt")

package app.avatar2

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import imaging.CornerTransformations
import app.media.ImageSize
import co.pridalor.android.R
import app.ui.dpToPx
import app.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.extensions.isAudioFile
import com.pridalor.core.extensions.isGif
import com.pridalor.core.extensions.isVideoFile
import com.pridalor.core.extensions.isWebp
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.ui.extensions.MediaType
import com.pridalor.core.ui.extensions.TransformationType
import com.pridalor.core.ui.extensions.loadMedia
import androidx.core.view.isVisible
import com.pridalor.ui.widget.UserImageView

fun ImageView.loadImage(
    path: Any?,
    holder: Drawable? = null,
    corner: Float? = null,
    scaleY: Float? = null
) {
    // scaleY gives a square size, truncated: 120.7f becomes 120 by 120.
    val mediaSize = scaleY?.toInt()?.let { MediaSize(it, it) }
    // Non-String paths, or strings matching no check, leave mediaType null and take the plain
    // Glide branch.
    val mediaType = (path as? String)?.let {
        when {
            isGif(it) -> MediaType.GIF
            isWebp(it) -> MediaType.WEBP
            isVideoFile(it, context) -> MediaType.IMAGE
            isAudioFile(it, context) -> MediaType.VIDEO
            else -> null
        }
    }
    if (mediaType == null) {
        var request = Glide
            .with(context)
            .load(path)
        if (corner != null) {
            request = request.transform(CornerTransformations.roundedCorners(corner))
        }
        if (mediaSize != null) {
            request.override(mediaSize.width, mediaSize.height)
        }
        val options = request
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // A caller drawable wins as placeholder; otherwise the shared loading image shows while
        // the request runs.
        val finalRequest = if (holder != null) {
            options.placeholder(holder)
        } else {
            options.placeholder(R.drawable.loading_image)
        }
        finalRequest.into(this)
    } else {
        // Here a missing corner radius becomes 0f, and the cast holds because mediaType is only
        // set for String paths.
        loadMedia(
            mediaType,
            path as String,
            R.drawable.loading_image,
            TransformationType.FIT_CENTER,
            mediaSize,
            holder,
            corner ?: 0f
        )
    }
}

/**
 * Flags are checked in order, so 0x14 gives the image placeholder since 0x4 matches before 0x10; a
 * type with none of 0x1, 0x4, 0x10 or 0x80 set gives the default.
 */
fun ImageView.setPlaceholderImage(type: Int, typeImage: Drawable?) {
    // type is a bit mask; the first matching flag picks the placeholder
    @DrawableRes val res = when {
        (type and 0x1) > 0 || (type and 0x4) > 0 -> R.drawable.ic_placeholder_image
        (type and 0x10) > 0 -> R.drawable.ic_placeholder_audio
        (type and 0x80) > 0 -> R.drawable.ic_placeholder_recording
        else -> R.drawable.ic_placeholder_default
    }
    isVisible = res != -1 || typeImage != null
    if (res != -1) {
        setImageResource(res)
    } else if (typeImage != null) {
        setImageDrawable(typeImage)
    }
}

/**
 * A null avatar leaves the view untouched, keeping any earlier image.
 */
fun UserImageView.loadUserAvatar(avatarUrl: Any?) {
    avatarUrl?.let { image ->
        val size = layoutParams.width.resolveAvatarSize(context)
        bindImage(image, size)
    }
}

// Maps a view size in pixels to the avatar size to request
fun Int.resolveAvatarSize(context: Context): ImageSize {
    return when {
        // Non-positive widths, like the negative MATCH_PARENT and WRAP_CONTENT layout values, have
        // no pixel size to match, so the original image is used.
        this <= 0 -> {
            LogUtils.error(
                "AvatarOptimizationSize",
                "The size of the image view ($this px) is less or equal to 0",
                null
            )
            ImageSize.Original.INSTANCE
        }
        // Bounds are inclusive and checked smallest first: a width exactly at 40 dp is Small, one
        // pixel more is Medium.
        this <= context.dpToPx(40f).toInt() -> ImageSize.Small.INSTANCE
        this <= context.dpToPx(80f).toInt() -> ImageSize.Medium.INSTANCE
        this <= context.dpToPx(150f).toInt() -> ImageSize.Large.INSTANCE
        else -> {
            LogUtils.error(
                "AvatarOptimizationSize",
                "The size of the image view ($this px) is above the avatar sizes we are handling",
                null
            )
            ImageSize.Original.INSTANCE
        }
    }
}

/**
 * The when has no else branch, so a new frequency constant fails to compile until it is mapped
 * here.
 */
@DrawableRes
private fun IRLRecurringEvent.FREQUENCY.frequencyLabelRes(): Int = when (this) {
    IRLRecurringEvent.FREQUENCY.DAILY -> R.drawable.ic_frequency_daily
    IRLRecurringEvent.FREQUENCY.WEEKLY -> R.drawable.ic_frequency_weekly
    IRLRecurringEvent.FREQUENCY.MONTHLY -> R.drawable.ic_frequency_monthly
    IRLRecurringEvent.FREQUENCY.YEARLY -> R.drawable.ic_frequency_yearly
    IRLRecurringEvent.FREQUENCY.NONE -> R.drawable.ic_frequency_none
}

fun ImageView.setFrequencyIcon(event: IRLRecurringEvent?) {
    // A null event and a null frequency type both show the default icon.
    val frequency = event?.frequencyType
    if (frequency != null) {
        setImageResource(frequency.frequencyLabelRes())
    } else {
        setImageResource(R.drawable.ic_frequency_default)
    }
}
