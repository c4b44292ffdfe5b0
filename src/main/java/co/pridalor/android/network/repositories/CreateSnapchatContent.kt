/*
 * Builds Snapchat live-camera content with the file name as attachment URL and a sticker loaded
 * from the image file. The sticker is sized from the image's own pixel dimensions.
 */
package co.pridalor.android.network.repositories

import android.graphics.BitmapFactory
import java.io.File

internal suspend fun GroupRepository.createSnapchatContent(
    imageFileName: String?,
    imageFilePath: String
): com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent {
    val snapKit: com.snapchat.kit.sdk.creative.media.SnapMediaFactory = com.snapchat.kit.sdk.SnapCreative.getMediaFactory(context)
    // Create content
    val snapContent: com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent = com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent()
    snapContent.setAttachmentUrl(imageFileName)
    // Setup sticker
    val snapSticker: com.snapchat.kit.sdk.creative.media.SnapSticker = snapKit.getSnapStickerFromFile(File(imageFilePath))
    val options = BitmapFactory.Options()
    // Only the bounds are read here, so no bitmap is allocated. If decoding fails, outWidth and
    // outHeight are -1.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imageFilePath, options)
    // Pixel counts are used directly as dp, so a 300x200 image gives a sticker 300 dp wide and 200
    // dp tall.
    snapSticker.setHeightDp(options.outHeight.toFloat())
    snapSticker.setWidthDp(options.outWidth.toFloat())
    snapContent.setSnapSticker(snapSticker)
    return snapContent
}
