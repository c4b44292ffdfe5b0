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

    override fun isSameAs(other: DataItem): Boolean = other is CarouselItemModel && other.item == item
}
