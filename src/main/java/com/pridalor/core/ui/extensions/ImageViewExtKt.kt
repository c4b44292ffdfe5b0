/*
 * Extension functions that load images, GIFs and WebP resources into an ImageView with Glide.
 * loadMedia picks a loader by media type. loadImage, loadGif and loadResource each build a Glide
 * request and pass it through applyPlaceholder. That either uses a supplied Drawable as both
 * placeholder and error image, or applies options from buildRequestOptions (rounding, scaling,
 * placeholder id, override size). For remote URLs, loadImage also attaches a blurred, transformed
 * thumbnail request that shows while the full image loads.
 */
@file:JvmName("ImageViewExtKt")

package com.pridalor.core.ui.extensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.media.ImageUrls
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.domain.entity.MediaSize
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import text.StringUtilsKt.isLocalPath
import imaging.CornerTransformations
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

fun ImageView.clearImage() {
    if (context is Activity) {
        // A destroyed or finishing Activity returns early, so no Glide call is made for a view
        // whose screen is going away.
        if ((context as Activity).isDestroyed) return
        if ((context as Activity).isFinishing) return
    }
    Glide
        .with(context.applicationContext)
        .clear(this)
}

/**
 * A placeholderId of -1 means no resource placeholder. If placeholder is also non-null, that
 * Drawable is used instead, as applyPlaceholder decides.
 */
fun ImageView.loadImage(
    url: String,
    @DrawableRes placeholderId: Int = -1,
    transformationType: TransformationType = TransformationType.NONE,
    size: MediaSize? = null,
    placeholder: Drawable? = null,
    corner: Float = 0F,
    onLoadFailed: () -> Unit = {},
) {
    // The request is built before the model is known; each branch below attaches the model with
    // load.
    var request =
        Glide
            .with(context)
            .asDrawable()
            .applyPlaceholder(placeholderId, placeholder, transformationType, size, corner)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .addListener(LoadFailedListener<Drawable>(onLoadFailed))
    // An empty URL skips the blur and resize logic and is passed to Glide as is.
    if (url.isNotEmpty()) {
        // Local paths load directly, with no blurred thumbnail.
        if (isLocalPath(url)) {
            request = request.load(url)
        } else {
            val blurImage = ImageUrls.INSTANCE.getBlurredUrl(url)
            val cropUrl =
                size?.run {
                    // With a size, the resized URL is requested at size.width and 100. If
                    // ImageUrls returns null, the original URL is used.
                    ImageUrls.INSTANCE.getResizedUrl(url, size.width, 100) ?: url
                } ?: url
            val blurRequest =
                Glide
                    .with(context)
                    .load(blurImage)
                    .transform(transformationType.createTransformation(corner))
            // The thumbnail shows the blurred image, with the same transformation, until cropUrl
            // finishes loading. It does not get the placeholder or size options.
            request = request.load(cropUrl).thumbnail(blurRequest)
        }
    } else {
        request = request.load(url)
    }
    request.into(this)
}

/**
 * Loads an animated GIF with Glide.
 */
fun ImageView.loadGif(
    url: String,
    @DrawableRes placeholderId: Int,
    transformationType: TransformationType,
    size: MediaSize?,
    placeholder: Drawable?,
    corner: Float,
) {
    // An empty URL makes no request, so the view keeps whatever it already shows.
    if (url.isNotEmpty()) {
        Glide
            .with(context)
            .asGif()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .applyPlaceholder(placeholderId, placeholder, transformationType, size, corner)
            .into(this)
    }
}

/**
 * VIDEO goes through loadImage, so its URL is loaded as a still image. WEBP goes through
 * loadResource so the WebP frame transformation applies. Any other type does nothing.
 */
fun ImageView.loadMedia(
    mediaType: MediaType,
    url: String,
    @DrawableRes placeholderId: Int = -1,
    transformationType: TransformationType = TransformationType.NONE,
    size: MediaSize? = null,
    placeholder: Drawable? = null,
    corner: Float = 0F,
) {
    when (mediaType) {
        MediaType.IMAGE,
        MediaType.JPEG,
        -> loadImage(url, placeholderId, transformationType, size, placeholder, corner)
        MediaType.VIDEO ->
            loadImage(
                url,
                placeholderId,
                transformationType,
                size,
                placeholder,
                corner,
            )
        MediaType.GIF -> loadGif(url, placeholderId, transformationType, size, placeholder, corner)
        MediaType.WEBP -> loadResource(url, placeholderId, transformationType, size, placeholder, corner)
        else -> {}
    }
}

fun ImageView.loadResource(
    resource: Any,
    @DrawableRes placeholderId: Int = -1,
    transformationType: TransformationType = TransformationType.NONE,
    size: MediaSize? = null,
    placeholder: Drawable? = null,
    corner: Float = 0F,
) {
    Glide
        .with(context)
        .load(resource.toGlideModel())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformationType.createTransformation(corner)))
        .applyPlaceholder(placeholderId, placeholder, transformationType, size, corner)
        .into(this)
}

/**
 * ImageUrl is unwrapped to its URL string. ImageUrlWithHeaders becomes a GlideUrl carrying every
 * header. Any other value goes to Glide unchanged.
 */
private fun Any.toGlideModel(): Any =
    when (this) {
        is ImageResource.ImageUrl -> this.url
        is ImageResource.ImageUrlWithHeaders -> {
            val lazyHeader =
                LazyHeaders
                    .Builder()
                    .apply {
                        this@toGlideModel.headers.forEach { (key, value) -> addHeader(key, value) }
                    }.build()
            GlideUrl(url, lazyHeader)
        }
        else -> this
    }

fun <T> RequestBuilder<T>.applyPlaceholder(
    placeholderId: Int,
    placeholder: Drawable?,
    transformationType: TransformationType,
    size: MediaSize?,
    corner: Float,
): RequestBuilder<T> =
    when {
        // This branch is taken only for id -1 with a Drawable. Transformation, corner and size are
        // then ignored; for example, corner 8 with placeholder d gives no rounding.
        placeholderId == -1 && placeholder != null -> {
            error(placeholder)
                .apply(RequestOptions().placeholder(placeholder))
        }
        else -> apply(buildRequestOptions(placeholderId, transformationType, size, corner))
    }

private fun buildRequestOptions(
    @DrawableRes placeholderId: Int,
    transformationType: TransformationType,
    size: MediaSize?,
    corner: Float,
) = RequestOptions().apply {
    // A positive corner replaces the scale type. For example, corner 8 with CENTER_CROP gives only
    // rounded corners and no center crop.
    if (corner > 0) {
        transform(CornerTransformations.roundedCorners(corner))
    } else {
        when (transformationType) {
            TransformationType.CENTER_CROP -> {
                centerCrop()
            }
            TransformationType.FIT_CENTER -> {
                fitCenter()
            }
            else -> {
                /* Do nothing */
            }
        }
    }
    if (placeholderId != -1) {
        placeholder(placeholderId)
    }
    // With a size, Glide decodes to exactly size.width by size.height.
    size?.run {
        this@apply.override(size.width, size.height)
    }
}
