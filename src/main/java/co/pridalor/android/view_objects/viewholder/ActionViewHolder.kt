/*
 * Shows one action row from an ActionItem and briefly reveals its text as copy feedback: create
 * inflates the binding without attaching it, bind sets text, icon and enabled state, and
 * showCopied shows the text, then fades and hides it after 3000 ms.
 */
package co.pridalor.android.view_objects.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding
import app.ui.items.ActionItem
import co.pridalor.android.R
import android.view.View
import androidx.core.view.isVisible
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.playAnimation
import com.pridalor.ui.extentions.show

class ActionViewHolder(private val context: Context, private val binding: ActionItemBinding) : RecyclerView.ViewHolder(binding.root) {
  companion object {

    fun create(context: Context, parent: ViewGroup): ActionViewHolder {
      val layoutInflater = LayoutInflater.from(context)
      val actionItemBinding = ActionItemBinding.inflate(layoutInflater, parent, false)
      return ActionViewHolder(context, actionItemBinding)
    }
  }

  fun bind(item: ActionItem, onClick: (() -> Unit)? = null) = binding.run {
    // A quantity fills the string's format argument; otherwise the resource is read without one.
    setText(item.quantity?.let { quantity ->
      context.getString(item.actionType.textResId, quantity)
    } ?: context.getString(item.actionType.textResId))
    setIcon(ContextCompat.getDrawable(context, item.actionType.iconResId))
    setEnabled(item.isCheckable())

    // A null listener for non-checkable items clears one left from an earlier bind after
    // recycling.
    itemView.setOnClickListener(if (item.isCheckable()) View.OnClickListener { onClick?.invoke() } else null)
  }

  fun showCopied() {
    // Skipping while visible stops repeated calls from queuing extra fade-outs.
    if (!binding.actionText.isVisible) {
      binding.actionText.show()
      binding.actionText.postDelayed({
        binding.actionText.playAnimation(R.anim.fade_out, onEnd = { binding.actionText.hide() })
      }, 3000)
    }
  }
}
