/*
 * Fills three attendee counter blocks: attending, interested and invited. Each block gets a
 * precomputed label from AttendeesCounterItem, a name from string resources and a debounced tap
 * handler routed to the given PlanActionListener.
 */
package co.pridalor.android.view_objects.viewholder.event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.people.AttendeesCounterItem
import ui.common.setDebouncedClickListener
import app.databinding.PeopleEventCountersBinding
import app.ui.plans.PlanActionListener

class PeopleCountersViewHolder(
    private val binding: PeopleEventCountersBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listener arrives with each bind, so every bind replaces all three tap handlers.
     * Attending taps call onInviteClicked, interested taps call onDismissed and invited taps call
     * onCreateClicked.
     */
    fun bind(
        counters: AttendeesCounterItem,
        listener: PlanActionListener
    ) {
        binding.attendingView.apply {
            counter.text = counters.attendingLabel
            counterContainer.setDebouncedClickListener {
                listener.onInviteClicked()
            }
            counterName.text = context.getString(R.string.attending_title)
        }

        binding.interestedView.apply {
            counter.text = counters.interestedLabel
            counterContainer.setDebouncedClickListener {
                listener.onDismissed()
            }
            counterName.text = context.getString(R.string.interested_title)
        }

        binding.invitedView.apply {
            counter.text = counters.invitedLabel
            counterContainer.setDebouncedClickListener {
                listener.onCreateClicked()
            }
            counterName.text = context.getString(R.string.invited_title)
        }
    }

    companion object {
        /**
         * Inflates the view without attaching it to the parent, leaving attachment to the
         * RecyclerView, and keeps the context for the string lookups in bind.
         */
        fun create(
            context: Context,
            parent: ViewGroup
        ): PeopleCountersViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = PeopleEventCountersBinding.inflate(inflater, parent, false)
            return PeopleCountersViewHolder(binding, context)
        }
    }
}
