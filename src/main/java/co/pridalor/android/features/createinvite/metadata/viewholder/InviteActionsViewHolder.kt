/*
 * Binds the action row of an invite: a mute toggle, an add-people button and a share button,
 * driven by bit flags in the item's status. The mute button is shown and wired only when the
 * status carries the 1024 flag, while the other two buttons always forward to their callbacks.
 * bind runs again on reuse, so every listener is set or cleared each time.
 */
package co.pridalor.android.features.createinvite.metadata.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.chat.hasFlag
import app.databinding.InviteActionsBinding
import app.ui.items.InviteStatusItem
import com.pridalor.ui.databinding.setVisibleOrGone
import ui.common.setDebouncedClickListener

class InviteActionsViewHolder(private val binding: InviteActionsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        fun create(context: Context, parent: ViewGroup): InviteActionsViewHolder {
            val binding =
                InviteActionsBinding.inflate(LayoutInflater.from(context), parent, false)
            return InviteActionsViewHolder(binding)
        }
    }


    fun bind(
        item: InviteStatusItem,
        onClickMute: ((Boolean) -> Unit),
        onClickAddPeople: () -> Unit,
        onClickShare: () -> Unit,
    ) {

        // status bit flags
        val muted = item.status.hasFlag(8192)
        val canToggleMute = item.status.hasFlag(1024)

        // The binding's enabled variable mirrors the current muted flag.
        binding.setEnabled(muted)
        if (canToggleMute) {
            binding.firstButton.setDebouncedClickListener {
                // The callback receives the requested new state, so a muted item calls
                // onClickMute(false) and an unmuted one calls onClickMute(true).
                onClickMute(!muted)
            }
        } else {
            // This clears a listener left over from an earlier bind of this reused holder, so the
            // hidden button cannot fire an old mute callback.
            binding.firstButton.setDebouncedClickListener(null)
        }

        binding.firstButton.setVisibleOrGone(canToggleMute)
        binding.secondButton.setDebouncedClickListener {
            onClickAddPeople()
        }


        binding.thirdButton.setDebouncedClickListener {
            onClickShare()
        }
    }

}
