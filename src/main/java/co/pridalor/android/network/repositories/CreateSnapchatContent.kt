package co.pridalor.android.network.repositories

import android.graphics.BitmapFactory
import java.io.File

internal suspend fun GroupRepository.createSnapchatContent(
    imageFileName: String,
    imageFilePath: String
): z20.c_2 {
    val snapKit: y20.a_2 = com.snapchat.kit.sdk.a_2.c(context)
    // Create content
    val snapContent: z20.c_2 = z20.c_2()
    snapContent.g(imageFileName)
    // Setup sticker
    val snapSticker: y20.c_2 = snapKit.a(File(imageFilePath))
    val options = BitmapFactory.Options()
    // Only the image size is read, and no pixels are decoded. If the file cannot be decoded,
    // outWidth and outHeight are -1.
    options.inJustDecodeBounds = true
    // The returned bitmap is null in this mode and is ignored. Only the size fields in options are
    // used.
    BitmapFactory.decodeFile(imageFilePath, options)
    snapSticker.c(options.outHeight)
    snapSticker.d(options.outWidth)
    snapContent.h(snapSticker)
    return snapContent
}
