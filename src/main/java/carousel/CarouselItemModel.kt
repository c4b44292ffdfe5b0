package carousel

import app.social.DataItem
import com.dalnebex.rximagepicker_extension.entity.Item

/**
 * A picture or video of the device in a carousel or picker row: the media store [item], whether
 * it is selected and the comment written for it. Written from its callers.
 */
class CarouselItemModel(val item: Item?, selected: Boolean, var comment: String = "") : DataItem() {
    init {
        isSelected = selected
    }

    /** The media whose shape CarouselPreviewMediaFragment rounds the preview's corners by. */
    val media: Item? get() = item

    override fun isSameAs(other: DataItem): Boolean = other is CarouselItemModel && other.item == item
}

/** Taller than wide; a missing item, or one whose media store row gave no size, counts as portrait. */
fun Item?.isPortrait(): Boolean = this == null || height >= width
