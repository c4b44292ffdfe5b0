package menu

import android.content.Context
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Tints the item's icon with the colour [color]; an item without an icon stays as it is. */
fun MenuItem.tint(context: Context, @ColorRes color: Int) {
    icon?.mutate()?.setTint(ContextCompat.getColor(context, color))
}
