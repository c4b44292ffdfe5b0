/*
 * A RecyclerView row that prompts the user to sync contacts: it shows a fixed placeholder image,
 * forwards debounced taps on the sync button to a callback with no arguments, colors the button
 * from the item's checkable flag and picks the title text from the scope given at creation. create
 * inflates the binding without attaching it and passes the scope, which defaults to a new Normal.
 */
package co.pridalor.android.view_objects

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.discover.PeopleViewModelScope
import co.pridalor.android.permission.domain.entities.PermissionItem
import com.pridalor.core.ui.extensions.loadImage
import ui.common.setDebouncedClickListener
import app.databinding.SyncContactsCellBinding
import app.ui.getColor as getColorCompat

class GrantPermissionViewHolder(
    private val binding: SyncContactsCellBinding,
    private val scope: PeopleViewModelScope,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: PermissionItem?,
        listener: (() -> Unit),
    ) {
        // The image source comes from a string resource rather than the item, so every row loads
        // the same image.
        val placeholder = itemView.context.getString(R.string.onboarding_friends_image)
        binding.icon.loadImage(placeholder, R.drawable.image_loading_placeholder)
        // The callback is set again on each bind, and the tap passes nothing about the item to it.
        binding.syncButton.setDebouncedClickListener {
            listener()
        }
        val context = binding.root.context
        // A null item takes the else branch like a non-checkable one, giving white text on ocean
        // 400; only a checkable item gets ocean 500 text on ocean 100.
        if (item != null && item.isCheckable) {
            binding.syncButton.setTextColor(context.getColorCompat(R.color.irl_ocean_500))
            binding.syncButton.setBackgroundColor(context.getColorCompat(R.color.irl_ocean_100))
        } else {
            binding.syncButton.setTextColor(context.getColorCompat(R.color.white))
            binding.syncButton.setBackgroundColor(context.getColorCompat(R.color.irl_ocean_400))
        }

        // Every scope other than Normal, whatever its subtype, gets the onboarding copy.
        val copy = when (scope) {
            is PeopleViewModelScope.Normal -> R.string.sync_contacts_copy
            else -> R.string.onboarding_sync_contacts_copy
        }
        binding.title.text = itemView.context.getString(copy)
    }

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup,
            scope: PeopleViewModelScope = PeopleViewModelScope.Normal()
        ): GrantPermissionViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val binding = SyncContactsCellBinding.inflate(LayoutInflater.from(context), parent, false)
            return GrantPermissionViewHolder(binding, scope)
        }
    }
}
