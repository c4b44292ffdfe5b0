/*
 * Shows a row of user avatars in a RecyclerView inflated into this FrameLayout. render passes each
 * new State's list to the adapter through submitList, and the view takes all touch events itself.
 */
package com.pridalor.ui.widget.multipleavatars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import chat.avatars.AvatarItemDecoration
import chat.avatars.ChatAvatarAdapter
import com.pridalor.core.model.chat.UserImageData
import app.avatar2.RecyclerBinding
import util.callback.Consumer

class MultipleAvatarsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Consumer<MultipleAvatarsView.State> {

  data class State(val avatars: List<UserImageData>)

  private var binding: RecyclerBinding

  private val avatarsAdapter by lazy { ChatAvatarAdapter() }

  init {
    // The layout is inflated with this view as its parent.
    binding = RecyclerBinding
        .inflateInto(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    binding.recyclerView.run {
      // With no item animator, list updates appear at once instead of animating.
      itemAnimator = null
      addItemDecoration(AvatarItemDecoration())
      adapter = avatarsAdapter
    }
  }

  override fun render(state: State) {
    avatarsAdapter.submitList(state.avatars)
  }

  // Takes every touch so the avatar list itself never handles it.
  override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = true
}
