/*
 * Shows an error with an icon, title and subtitle block above one action button. render fills both
 * from State, and each debounced button click calls the current onRetry.
 */
package com.pridalor.ui.widget.multistatelayout.interactivestate.default_

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.ui.widget.IconTitleSubtitleView
import app.avatar2.IconTitleButtonBinding
import ui.common.setDebouncedClickListener
import util.callback.Consumer

class DefaultErrorInteractiveStateView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Consumer<DefaultErrorInteractiveStateView.State> {

  data class State(
    val infoState: IconTitleSubtitleView.State,
    @StringRes val buttonTextId: Int
  )

  private val binding: IconTitleButtonBinding

  /**
   * Starts as a no-op; the click listener reads this property on every click, so it can be set
   * after construction.
   */
  var onRetry: () -> Unit = {}

  init {
    binding = IconTitleButtonBinding
        .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        .apply { actionButton.setDebouncedClickListener { onRetry() } }
  }

  override fun render(state: State) {
    binding.iconTitleSubtitle.render(state.infoState)
    // buttonTextId has to name an existing string resource, or getText throws
    // Resources.NotFoundException.
    binding.actionButton.setText(context.getText(state.buttonTextId))
  }
}
