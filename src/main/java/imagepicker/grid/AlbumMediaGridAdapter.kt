/*
 * Grid adapter that turns check-box and thumbnail taps into add or remove calls on a shared
 * SelectionManager, then rebinds every cell and tells the check-state listener. Every add goes
 * through canAddItem, which asks the selection for an incapable cause but lets HEIC content
 * through. When a cursor row is bound in countable mode, the cell's check view is set again from
 * the selection. Both listeners are registered in init, so they are active once the adapter is
 * built.
 */
package imagepicker.grid

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.pridalor.imagepicker.ui.widget.ImagePickerMediaGrid

import com.dalnebex.rximagepicker_extension.entity.Item

import java.util.Locale

import spec.IncapableCause
import spec.SelectionSpec
import collection.SelectionManager
import res.LayoutIds
import adapter.MediaAdapter
import adapter.MediaAdapter.CheckStateListener
import adapter.MediaAdapter.ImageLoader
import adapter.MediaAdapter.MediaClickListener
import util.PathUtils

class AlbumMediaGridAdapter(private val context: Context,
                            private val selectedCollection: SelectionManager,
                            private val recyclerView: RecyclerView,
                            private val imageLoader: ImageLoader?,
                            private val checkStateListener: CheckStateListener,
                            private val mediaClickListener: MediaClickListener) :
    MediaAdapter(context, selectedCollection, recyclerView, imageLoader) {

    /**
     * Read once at construction and returned by gridSpanCount.
     */
    private val spanCount: Int = LayoutIds.gridSpan
    private val selectionSpec: SelectionSpec = SelectionSpec.getInstance()

    init{
        setOnMediaClickListener(mediaClickListener)
        registerCheckStateListener(checkStateListener)
    }

    override fun onCheckViewClicked(checkView: com.dalnebex.rximagepicker_extension.ui.widget.CheckView, item: Item, holder: RecyclerView.ViewHolder) {
        if (selectionSpec.isCountable()) {
            // In countable mode, Int.MIN_VALUE from checkedNumOf means the item is not selected,
            // and any other value means a tap removes it.
            if (selectedCollection.checkedNumOf(item)==Int.MIN_VALUE) {
                // If canAddItem refuses, the selection is left as it was and no refresh runs.
                if (canAddItem(holder.itemView.context, item)) {
                    selectedCollection.add(item)
                    refreshSelection()
                }
            } else {
                selectedCollection.remove(item)
                refreshSelection()
            }
        } else {
            if (selectedCollection.isSelected(item)) {
                selectedCollection.remove(item)
                refreshSelection()
            } else {
                if (canAddItem(holder.itemView.context, item)) {
                    selectedCollection.add(item)
                    refreshSelection()
                }
            }
        }
    }

    override fun onThumbnailClicked(thumbnail: ImageView, item: Item, holder: RecyclerView.ViewHolder) {
        if (holder.itemView is ImagePickerMediaGrid) {
            // On ImagePickerMediaGrid cells, a thumbnail tap toggles selection just like a
            // check-view tap, in place of the base action.
            onCheckViewClicked((holder.itemView as ImagePickerMediaGrid).checkView, item, holder)
        } else {
            super.onThumbnailClicked(thumbnail, item, holder)
        }
    }

    override fun onBindCursor(holder: RecyclerView.ViewHolder, cursor: Cursor?) {
        super.onBindCursor(holder, cursor)
        // This runs after the base bind, and only for a non-null cursor on an ImagePickerMediaGrid
        // cell.
        if (cursor != null && holder.itemView is ImagePickerMediaGrid) {
            val item = Item.g.a(cursor)
            updateCheckView(item, holder.itemView as ImagePickerMediaGrid)
        }
    }

    // HEIC images are let through even when the selection reports an incapable cause.
    private fun canAddItem(context: Context, item: Item): Boolean {
        // A null cause allows the add, while a non-null cause is shown through handleCause and
        // blocks it.
        val result = selectedCollection.checkIncapableCause(item)
        if(result!=null){
            val contentResolver = context.contentResolver
            if (!isHeicImage(contentResolver, item.a())) {
                IncapableCause.handleCause(context, result)
                return false
            }
        }
        return true
    }

    fun isHeicImage(resolver:ContentResolver, uri: Uri?) : Boolean {
        if (uri == null) {
            return false
        }
        // The extension comes from the MIME type first. The path is looked up at most once, and
        // only if that check fails, so a MIME type that maps to "heic" returns true with no path
        // lookup.
        val type = resolver.getType(uri)
        val typeMap = MimeTypeMap.getSingleton()
        val extension = typeMap.getExtensionFromMimeType(type)
        var pathResolved = false
        var path: String? = null
        for (i in heicExtensions) {
            if (i == extension) {
                return true
            }
            if (!pathResolved) {
                path = PathUtils.getPath(resolver, uri)
                if (!TextUtils.isEmpty(path)) {
                    // A path such as ".../IMG_1.HEIC" becomes ".../img_1.heic" and matches
                    // ".heic", while an empty path is not lowercased and cannot match.
                    path = path!!.lowercase(Locale.US)
                }
                pathResolved = true
            }
            // Only the file extension at the end of the path is matched.
            if (path != null && path.endsWith(".$i")) {
                return true
            }
        }
        return false
    }

    private fun refreshSelection() {
        // Every cell is rebound, not only the tapped one, so all check views show the new
        // selection before listeners run.
        notifyDataSetChanged()
        checkStateListener.onUpdate()
    }

    private fun updateCheckView(item: Item, grid: ImagePickerMediaGrid) {
        if (!selectionSpec.isCountable()) {
            return
        }

        val checkedNum = selectedCollection.checkedNumOf(item)
        val checkView = grid.checkView

        // The view shows checked only when this item has number 1 and the selection holds exactly
        // one item. With two selected, it is cleared by turning countable off, unchecking, then
        // turning countable back on.
        if (checkedNum == 1 && selectedCollection.count() == checkedNum) {
            checkView.setCountable(false)
            checkView.setChecked(true)
        } else {
            if (checkView.isChecked()) {
                checkView.setCountable(false)
                checkView.setChecked(false)
                checkView.setCountable(true)
            }
        }
    }

    override fun gridSpanCount(): Int {
        return spanCount
    }

    companion object {
        /**
         * Holds lowercase text, because it is compared with the MIME-derived extension and with
         * the lowercased path.
         */
        private val heicExtensions = listOf("heic")
    }
}
