/*
 * View holder for one PermissionItem row built on a switch-row binding. create inflates the row,
 * and bind then fills in the icon, the title and the toggle. The toggle's click listener reports
 * the bound item and the switch's checked state to the caller.
 */
package co.pridalor.android.permission.ui.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.permission.domain.entities.PermissionItem
import ui.common.setDebouncedClickListener
import app.binding.SwitchRowBinding

class PermissionViewHolder(
    private val context: Context,
    private val binding: SwitchRowBinding
) : RecyclerView.ViewHolder(binding.root) {
    
    companion object {
        fun create(
            context: Context,
            parent: ViewGroup
        ): PermissionViewHolder {
            // The row is inflated with attachToRoot false because RecyclerView attaches item views
            // itself.
            val layoutInflater = LayoutInflater.from(context)
            return PermissionViewHolder(
                context,
                SwitchRowBinding.inflate(layoutInflater, parent, false)
            )
        }
    }
    
    internal fun bind(
        item: PermissionItem,
        onPermissionChange: (PermissionItem, Boolean) -> Unit
    ) {
        // With no icon id the image view is cleared, so a recycled row does not keep its previous
        // icon.
        item.iconResId?.let {
            binding.apply {
                icon.setImageResource(it)
            }
        } ?: binding.icon.setImageDrawable(null)
        binding.apply {
            title.text = item.getDisplayText(context)
            // Items that cannot be modified show a disabled toggle.
            toggle.isEnabled = item.canModify
            toggle.isChecked = item.isCheckable()
            // The listener is set again on every bind, replacing the old one, so a recycled holder
            // reports the item it now shows. isChecked is read when the click fires, after the
            // switch has flipped.
            toggle.setDebouncedClickListener {
                onPermissionChange(item, binding.toggle.isChecked)
            }
        }
    }
}
