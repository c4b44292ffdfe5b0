/*
 * Fills an inflated event layout from an InviteItem: bind writes the invite, date and plan texts,
 * toggles the optional description and the count label, and wires a debounced row click to the
 * supplied callback. create inflates the binding that bind later fills.
 */
package co.pridalor.android.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.InviteItem
import res.R
import databinding.EventBinding
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import app.chat.formatCount
import ui.common.setDebouncedClickListener

internal class EventViewHolder(private val binding: EventBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InviteItem, onClick: (InviteItem) -> Unit) {
        with(binding) {
            inviteView.invite = item

            titleView.text = item.feedDateTime
            subtitleView.text = item.plan.name
            // Each branch sets visibility explicitly because the view may be recycled from a row
            // that showed or hid the description.
            if (item.plan.description.isValidCharSequence()) {
                show(description)
                description.text = item.plan.description
            } else {
                hide(description)
            }

            renderReasonLabel(item.plan.reasonCount)

            // Set again on every bind so a recycled row reports its current item, not the one it
            // showed before.
            itemView.setDebouncedClickListener { onClick(item) }
        }
    }

    private fun renderReasonLabel(likesCount: Int) {
        with(binding.reasonLabel) {
            // Zero or negative counts hide the label; for 3, the count picks the plural form and
            // formatCount(3) fills the text.
            if (likesCount > 0) {
                show(this)
                text = resources.getQuantityString(
                    R.plurals.attendeeLikedCount,
                    likesCount,
                    formatCount(likesCount)
                )
            } else {
                hide(this)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup) =
            EventViewHolder(
                EventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
