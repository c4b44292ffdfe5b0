/*
 * Shows permission rows and turns clicks into toggle requests sent to a PermissionListener.
 * getDiffer hands ItemListAdapter the AsyncListDiffer built over dataHolder, and only
 * PermissionItem2 entries are bound and made clickable. A Boolean payload refreshes just the
 * checked state, read again from the current item, while an empty payload list falls back to the
 * full bind.
 */
package co.pridalor.android.features.onboarding.permission.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.social.DataItem
import onboarding.permission.PermissionItem2
import onboarding.permission.PermissionListener
import ui.common.ItemListAdapter
import ui.common.setDebouncedClickListener

class AppPermissionAdapter(
    private val context: Context,
    private val listener: PermissionListener,
) : ItemListAdapter<DataItem, PermissionViewHolder2>() {
    /**
     * Created once per adapter; getDiffer returns this same instance every time.
     */
    private val differ = AsyncListDiffer(this, dataHolder)

    override fun onBindViewHolder(
        holder: PermissionViewHolder2,
        position: Int
    ) {
        val item = getItem(position)
        // Items of any other type get no binding from this method.
        if (item is PermissionItem2) {
            holder.bind(item)
            holder.itemView.setDebouncedClickListener {
                // Reads the item at the holder's current position when clicked and sends the
                // opposite of its isGranted, so each click requests a toggle; a click is ignored
                // if that position no longer holds a PermissionItem2.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setDebouncedClickListener
                val item1 = getItem(pos) as? PermissionItem2 ?: return@setDebouncedClickListener
                listener.onPermissionChanged(
                    (item1).permissionType,
                    !(item1).isGranted
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: PermissionViewHolder2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is looked at, and its Boolean value is never read; it only
        // signals a check-state refresh.
        val payload = payloads.firstOrNull()

        if (payload != null) {
            when (payload) {
                is Boolean -> holder.setChecked((getItem(position) as PermissionItem2).isGranted)
            }
        } else {
            // With no payloads the base class overload does the full rebind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Every view type gets the same holder, built by the factory with the adapter's context.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PermissionViewHolder2 = PermissionViewHolder2.factory.create(context, parent)

    override fun getDiffer(): AsyncListDiffer<DataItem> = differ
}
