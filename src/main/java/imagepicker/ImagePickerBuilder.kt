/*
 * Collects the media picker's settings and turns them into an ImagePickerConfiguration. The media
 * types and countable are fixed at construction. Each setter changes one value and returns the
 * builder, so calls can be chained. build copies the current values along with the items already
 * selected.
 */
package imagepicker

import com.dalnebex.rximagepicker_extension.entity.Item
import com.qingmei2.rximagepicker_extension.MimeType

/** What the media picker is asked for: the media types, how many items, and how it is drawn. */
class ImagePickerConfiguration(
    val mimeTypes: Set<MimeType>,
    val countable: Boolean,
    val multiSelect: Boolean,
    val maxCount: Int,
    val showCamera: Boolean,
    val columnCount: Int,
    val imageOnly: Boolean,
    val themeResId: Int,
    val selectedItems: List<Item>,
)

class ImagePickerBuilder(private val mimeTypes: Set<MimeType>, private val countable: Boolean) {
    /**
     * Defaults when no setter is called: a single item, no camera, three columns, images only and
     * theme 0.
     */
    private var multiSelect = false
    private var maxCount = 1
    private var showCamera = false
    private var columnCount = 3
    private var imageOnly = true
    private var themeResId = 0

    fun setMultiSelect(multiSelect: Boolean) = apply { this.multiSelect = multiSelect }

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun setShowCamera(showCamera: Boolean) = apply { this.showCamera = showCamera }

    fun setColumnCount(columnCount: Int) = apply { this.columnCount = columnCount }

    fun setImageOnly(imageOnly: Boolean) = apply { this.imageOnly = imageOnly }

    fun setLabelResId(themeResId: Int) = apply { this.themeResId = themeResId }

    /**
     * Each call makes a new configuration from the values at that moment, so later setter calls do
     * not change it.
     */
    fun build(selectedItems: List<Item>) = ImagePickerConfiguration(
        mimeTypes, countable, multiSelect, maxCount, showCamera, columnCount, imageOnly, themeResId, selectedItems,
    )
}
