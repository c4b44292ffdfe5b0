package items

import androidx.annotation.ColorRes
import app.social.DataItem
import co.pridalor.android.R

/**
 * A blank band between sections of a list, [size] dp high, drawn in [colorRes]
 * (SpacerViewHolder shows it). [id] tells two spacers of one list apart.
 */
data class SpacerItem @JvmOverloads constructor(
    val id: Int,
    val size: Int = 8,
    @ColorRes val colorRes: Int = R.color.gray50,
) : DataItem() {
    val height: Int get() = size

    override fun isSameAs(other: DataItem): Boolean = other is SpacerItem && other.id == id
}
