/*
 * Loads the newest images from the device's external media store on the IO dispatcher and exposes
 * them as carousel items in recentPhotos, next to suggestion data from the invite repository. No
 * query runs until loadIfPermitted gets both flags true.
 */
package co.pridalor.android.features.createinvite.photo.dialog

import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appsupport.CursorQuery
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import com.dalnebex.rximagepicker_extension.entity.Item
import app.social.DataItem
import carousel.CarouselItemModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PhotosBottomDialogViewModel(
    private val cursor: CursorQuery,
    private val inviteRepository: InviteRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel() {

    companion object {
        const val GRID_SPAN_COUNT = 8
        private val QUERY_URI = MediaStore.Files.getContentUri("external")
        private val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE
        )
        private val SELECTION_ARGS = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
    }

    val recentPhotos: MutableLiveData<List<DataItem>> = MutableLiveData()

    /**
     * Each read calls getSuggestedData again and returns a fresh flow.
     */
    val suggestions: Flow<Resource<SuggestionsData>>
        get() = inviteRepository.getSuggestedData()

    private fun queryRecentlyPhoto() {
        viewModelScope.launch(ioDispatcher) {
            // Caps the list at six grid rows: 8 × 6 = 48 items.
            val maxImages = GRID_SPAN_COUNT * 6
            // Selects rows whose media type matches the image type bound from SELECTION_ARGS and
            // whose size is above zero, newest first by DATE_ADDED.
            cursor.query6(
                QUERY_URI,
                PROJECTION,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                        + " AND " + MediaStore.MediaColumns.SIZE + ">0",
                SELECTION_ARGS,
                MediaStore.MediaColumns.DATE_ADDED + " DESC"
            )?.use { cursor ->
                val result = ArrayList<DataItem>(maxImages)
                // An empty cursor skips the loop, so an empty list is still posted.
                if (cursor.moveToFirst()) {
                    // The size check runs after each add, so at most maxImages items are kept even
                    // when the cursor holds more.
                    do {
                        result.add(CarouselItemModel(Item.valueOf(cursor), false))
                    } while (cursor.moveToNext() && result.size < maxImages)
                }
                // postValue is needed because this runs off the main thread; a null cursor posts
                // nothing.
                recentPhotos.postValue(result)
                cursor.close()
            }
        }
    }

    /**
     * If either flag is false nothing is queried and recentPhotos keeps its previous value.
     */
    fun loadIfPermitted(hasPermission: Boolean, isEnabled: Boolean) {
        if (hasPermission && isEnabled) queryRecentlyPhoto()
    }
}
