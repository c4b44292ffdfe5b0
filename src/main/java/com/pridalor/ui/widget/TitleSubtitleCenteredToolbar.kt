/*
 * A MaterialToolbar that inflates a title and subtitle layout into itself and, as a Consumer, sets
 * both texts from a State on each render.
 */
package com.pridalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import util.callback.Consumer
import com.google.android.material.appbar.MaterialToolbar
import app.avatar2.TitleSubtitleBinding

class TitleSubtitleCenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialToolbar(context, attrs, defStyle), Consumer<TitleSubtitleCenteredToolbar.State> {

    data class State(val title: CharSequence, val subtitle: CharSequence)

    private val binding = TitleSubtitleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    override fun render(state: State) {
        /**
         * state.title is written to binding.subtitleText and state.subtitle to binding.titleText.
         */
        binding.subtitleText.text = state.title
        binding.titleText.text = state.subtitle
    }
}
