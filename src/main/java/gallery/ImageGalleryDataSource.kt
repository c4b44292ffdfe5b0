package gallery

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

/**
 * The device's gallery images for the photo picker (ImageGalleryRepositoryImpl.fetchStrings): the
 * content URIs of MediaStore's images, newest first. Written from its caller.
 */
class ImageGalleryDataSource(private val context: Context) {

    fun getImages(): List<String> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val order = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val images = ArrayList<String>()
        context.contentResolver.query(uri, projection, null, null, order)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(uri, cursor.getLong(idColumn)).toString())
            }
        }
        return images
    }
}
