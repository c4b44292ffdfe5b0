package items

import androidx.annotation.ColorRes
import app.social.DataItem
import co.pridalor.android.R

/**
 * A thin line between rows of a list, [height] dp high, in [colorRes] (DividerViewHolder draws it).
 * [id] tells two dividers of one list apart.
 */
data class DividerItem @JvmOverloads constructor(
    val id: Int,
    val height: Int = 1,
    @ColorRes val colorRes: Int = R.color.gray200,
) : DataItem() {
    override fun isSameAs(other: DataItem): Boolean = other is DividerItem && other.id == id
}
