package co.pridalor.android.view_objects.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding
import app.ui.items.ActionItem
import co.pridalor.android.R
import com.pridalor.ui.extentions.fadeOut
import com.pridalor.ui.extentions.gone
import com.pridalor.ui.extentions.isVisible
import com.pridalor.ui.extentions.setOnClickListener
import com.pridalor.ui.extentions.visible

class ActionViewHolder(private val context: Context, private val binding: ActionItemBinding) : RecyclerView.ViewHolder(binding.root) {
  companion object {

    fun create(context: Context, parent: ViewGroup): ActionViewHolder {
      val layoutInflater = LayoutInflater.from(context)
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      val actionItemBinding = ActionItemBinding.inflate(layoutInflater, parent, false)
      return ActionViewHolder(context, actionItemBinding)
    }
  }

  fun bind(item: ActionItem, onClick: (() -> Unit)? = null) = binding.run {
    text = item.quantity?.let { quantity ->
      context.getString(item.actionType.stringRes(), quantity)
    } ?: context.getString(item.actionType.stringRes())
    icon = ContextCompat.getDrawable(context, item.actionType.iconRes())
    isEnabled = item.isCheckable()

    itemView.setOnClickListener(item.isCheckable(), onClick)
  }

  fun showCopied() {
    // The visibility check stops repeated calls within the shown period from queuing extra delayed
    // fade-outs.
    if (!binding.copiedTextView.isVisible) {
      binding.copiedTextView.visible()
      // After 3000 ms the label fades out and is then set gone, so the check above passes again.
      binding.copiedTextView.postDelayed({
        binding.copiedTextView.fadeOut(R.anim.fade_out, onAnimationEnd = { binding.copiedTextView.gone() })
      }, 3000)
    }
  }
}
