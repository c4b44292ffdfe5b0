package co.pridalor.android.view_objects.sheets.advanced

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdvancedSheetItemBinding
import com.pridalor.ui.extentions.setVisible

/**
 * One option row of an [AdvancedBottomSheet]: its icon (tinted when the item names a tint), its
 * text (in the item's colour, if any) and the arrow of an item that opens a second list.
 */
class AdvancedSheetItemViewHolder(private val binding: AdvancedSheetItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val defaultLabelColors: ColorStateList = binding.label.textColors

    fun bind(item: AdvancedSheetItem) {
        val context = binding.root.context
        binding.label.text = item.text
        item.textColor?.let { binding.label.setTextColor(ContextCompat.getColor(context, it)) }
            ?: binding.label.setTextColor(defaultLabelColors)
        binding.icon.setVisible(item.icon != null)
        item.icon?.let { binding.icon.setImageResource(it) }
        binding.icon.imageTintList = item.iconTint?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
        binding.nextButton.setVisible(item.hasNext)
    }

    object FACTORY {
        fun create(parent: ViewGroup): AdvancedSheetItemViewHolder =
            AdvancedSheetItemViewHolder(AdvancedSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
