/*
 * Shows a picked image that the user can pinch-zoom and drag inside a square as wide as the
 * container, and reports that square in source-image pixels. Once Coil has loaded the image, the
 * layout callback records the container width and sets the starting zoom and pan bounds. The
 * gesture loop then updates zoom and offsets, keeps the offsets in bounds and sends a new
 * CroppingData through the interactor. Both share the remembered zoom, bound and offset states,
 * which also drive the image's graphics layer.
 */
package com.pridalor.android.welnovel.ui.photopicker.components.common

import android.net.Uri
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import app.core.CroppingData
import app.chat.getSimpleClassName
import app.util.LogUtils
import photopicker.PhotoPickerEvents

@Composable
fun PhotoPickerImageViewer(
    imageUri: Uri,
    isDimmed: Boolean,
    photo: CroppingData?,
    isShowOriginalImage: Boolean,
    interactor: PhotoPickerEvents
) {
    // Fades to 0.2 opacity when dimmed, and back, over 250 ms with no delay.
    val imageAlpha by animateFloatAsState(
        targetValue = if (isDimmed) 0.2f else 1f,
        animationSpec = tween(250, 0, LinearOutSlowInEasing)
    )
    // Set by the most recent layout pass and read by the gesture code; both pan bounds are
    // measured against it, so the crop area is a square of this side.
    var containerWidth by remember { mutableStateOf(0) }

    // Size.ORIGINAL keeps the bitmap at source resolution, so the crop values below come out in
    // true image pixels.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(data = imageUri)
            .size(Size.ORIGINAL)
            .build()
    )
    // Nothing is drawn until loading succeeds, and the remembered states below exist only from
    // then on.
    if (painter.state is AsyncImagePainter.State.Success) {
        val bitmap = (painter.state as AsyncImagePainter.State.Success).result.drawable.toBitmap()
        val imageWidth = bitmap.width.toFloat()
        val imageHeight = bitmap.height.toFloat()
        // Saved scale and minScale restore an earlier zoom; offsets always start at 0, the centred
        // position.
        var zoom by remember { mutableStateOf(photo?.scale ?: 1f) }
        var minZoom by remember { mutableStateOf(photo?.minScale ?: 1f) }
        var offsetX by remember { mutableStateOf(0f) }
        var offsetY by remember { mutableStateOf(0f) }

        // Half of the scaled image's overhang past the container on each axis; offsets stay within
        // plus or minus these.
        var maxOffsetX by remember { mutableStateOf(0f) }
        var maxOffsetY by remember { mutableStateOf(0f) }

        val modifierResize = Modifier
            .onGloballyPositioned { layoutCoordinates ->

                containerWidth = layoutCoordinates.size.width
                // Source pixels per layout pixel when the short side fills the container, e.g.
                // 1000x2000 in a 500 px container gives 2.
                val minScale: Float = minOf(imageWidth, imageHeight) / containerWidth

                // Without saved cropping data, sets zoom to the long side over the short side, so 2
                // for 1000x2000, on every repositioning. Saved zoom and minZoom are kept.
                if (photo == null) zoom = when {
                    imageWidth == imageHeight -> {
                        1f
                    }

                    imageWidth < imageHeight -> {
                        imageHeight / imageWidth
                    }

                    else -> {
                        imageWidth / imageHeight
                    }
                }

                // Without saved data, minZoom equals zoom here, so zoom / minZoom starts at 1.
                if (photo == null) minZoom = zoom

                // For that example at zoom / minZoom = 1, X gets (500 - 500) / 2 = 0 and Y gets
                // (1000 - 500) / 2 = 250.
                val scaledBitmapHeight = (imageWidth / minScale).toInt()
                val scaledBitmapWidth = (imageHeight / minScale).toInt()
                val maxOffsetXValue =
                    (scaledBitmapHeight * (zoom / minZoom) - containerWidth) / 2
                maxOffsetX = maxOffsetXValue
                val maxOffsetYValue =
                    (scaledBitmapWidth * (zoom / minZoom) - containerWidth) / 2
                maxOffsetY = maxOffsetYValue
            }
            .fillMaxSize()

        // Handles one gesture at a time, from first touch until every pointer is lifted.
        val modifierGesture = Modifier.pointerInput(Unit) {
            awaitEachGesture {
                awaitFirstDown()
                do {
                    val event = awaitPointerEvent()
                    val zoomChange = event.calculateZoom()

                    val imageZoom = zoom * zoomChange

                    val minScale: Float = minOf(imageWidth, imageHeight) / containerWidth

                    // A pinch that would go below minZoom drops the whole event, pan included, and
                    // sends no cropping data.
                    if (imageZoom >= minZoom) {
                        zoom = imageZoom

                        val panChange = event.calculatePan()

                        val scaledBitmapHeight = (imageHeight / minScale).toInt()
                        val scaledBitmapWidth = (imageWidth / minScale).toInt()

                        // Recomputed from the new zoom; at zoom / minZoom = 2 the example gives
                        // 250 for X and 750 for Y.
                        val maxOffsetXValue = (scaledBitmapWidth * (zoom / minZoom) - containerWidth) / 2
                        maxOffsetX = maxOffsetXValue
                        val maxOffsetYValue = (scaledBitmapHeight * (zoom / minZoom) - containerWidth) / 2
                        maxOffsetY = maxOffsetYValue

                        val imageOffsetX = offsetX + panChange.x
                        // A pan step that would leave the bounds is ignored on that axis, not
                        // partly applied; accepted offsets are cut to whole pixels.
                        if (imageOffsetX <= maxOffsetX && -maxOffsetX <= imageOffsetX) {
                            offsetX = imageOffsetX.toInt().toFloat()
                        }

                        val imageOffsetY = offsetY + panChange.y
                        if (imageOffsetY <= maxOffsetY && -maxOffsetY <= imageOffsetY) {
                            offsetY = imageOffsetY.toInt().toFloat()
                        }

                        // Still needed after the pan, because zooming out shrinks the bounds and
                        // can leave an earlier offset outside them.
                        if (offsetX > maxOffsetX) {
                            offsetX = maxOffsetX
                        }

                        if (offsetY > maxOffsetY) {
                            offsetY = maxOffsetY
                        }

                        if (offsetX < -maxOffsetX) {
                            offsetX = -maxOffsetX
                        }

                        if (offsetY < -maxOffsetY) {
                            offsetY = -maxOffsetY
                        }

                        // Converts offsets to the square's top-left corner and side in source
                        // pixels: (max - offset) is divided by zoom / minZoom and multiplied by
                        // minScale. For the example at ratio 1 and offset 0 this gives x 0, y 500,
                        // side 1000; at ratio 2 it gives x 250, y 750, side 500, still centred.
                        val croppingData = CroppingData(
                            imageWidth,
                            imageHeight,
                            minZoom,
                            zoom,
                            (maxOffsetX - offsetX) * minScale / (zoom / minZoom),
                            (maxOffsetY - offsetY) * minScale / (zoom / minZoom),
                            (minOf(imageWidth, imageHeight) / (zoom / minZoom)).toInt()
                        )

                        // Sent on every accepted pointer event, so listeners get many updates
                        // during one drag.
                        interactor.onCroppingDataChanged.invoke(croppingData)
                        LogUtils.debug(this.getSimpleClassName(), croppingData.toString())
                    }

                } while (event.changes.any { it.pressed })
            }
        }

        // Gestures sit on the Column, so they keep changing zoom, offsets and cropping data even
        // while the original image is shown.
        Column(
            modifier = modifierResize
                .then(modifierGesture),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The original view fits the whole image without zoom or pan; otherwise the image is
            // cropped to fill, then scaled by zoom and moved by the offsets.
            val modifier = if (isShowOriginalImage) {
                Modifier
                    .fillMaxSize()
            } else {
                Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = zoom,
                        scaleY = zoom,
                        translationX = offsetX,
                        translationY = offsetY,
                    )
            }
            val contentScale = if (isShowOriginalImage) ContentScale.Fit else ContentScale.Crop

            Image(
                modifier = modifier,
                contentScale = contentScale,
                painter = painter,
                contentDescription = "",
                alpha = imageAlpha,
            )
        }
    }
}
