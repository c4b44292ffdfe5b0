/*
 * Renders a State made of a title, an optional description and an optional icon into an inflated
 * LabelIconBinding layout, and acts as a Consumer of that State. During construction it reads
 * title, description and icon resource ids from XML attributes and renders them once. Each later
 * call to render overwrites the title, then the description, then the icon.
 */
package com.pridalor.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import util.callback.Consumer
import app.avatar2.LabelIconBinding

class IconTitleSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Consumer<IconTitleSubtitleView.State> {

    /**
     * The two-argument inflate attaches the layout's views to this ConstraintLayout as their
     * parent.
     */
    private val binding = LabelIconBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * The colour fields are colour resource ids that are resolved at render time. A null iconId
     * means no icon, while leaving iconId out gives the default drawable.
     */
    data class State(
        val title: CharSequence,
        val description: CharSequence?,
        val iconId: Int? = R.drawable.default_icon,
        val titleColorRes: Int = R.color.primaryText,
        val descriptionColorRes: Int = R.color.secondaryText
    )

    init {
        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.IconTitleSubtitleView)
        applyAttributes(typedAttrs)
        // The TypedArray is recycled as soon as applyAttributes returns, so nothing may keep a
        // reference to it.
        typedAttrs.recycle()
    }

    private fun applyAttributes(typedAttrs: TypedArray) {
        // A value of -1 marks an attribute that was not set, and getString is called only for real
        // ids. For example, with no title, description or icon attribute, the title is empty, the
        // description is null and its view is hidden, and the icon is R.drawable.default_icon.
        val titleStringId = typedAttrs.getResourceId(R.styleable.IconTitleSubtitleView_title, -1)
        val description = typedAttrs.getResourceId(R.styleable.IconTitleSubtitleView_description, -1)
        val icon = typedAttrs.getResourceId(R.styleable.IconTitleSubtitleView_icon, -1)

        val title = if (titleStringId == -1) "" else context.getString(titleStringId)
        val descText = if (description == -1) null else context.getString(description)

        render(State(title, descText, if (icon == -1) R.drawable.default_icon else icon))
    }

    private fun renderDescription(state: State) {
        with(binding.titleText) {
            // The description text goes into binding.titleText. A null description hides that view
            // but keeps its old text, and the description colour is applied in both cases.
            isVisible = state.description != null
            state.description?.let { text = it }
            setTextColor(ContextCompat.getColor(context, state.descriptionColorRes))
        }
    }

    private fun renderIcon(iconId: Int?) {
        with(binding.iconImage) {
            // A null iconId hides the image; State defaults it to R.drawable.default_icon.
            isVisible = iconId != null
            iconId?.let {
                setImageDrawable(ContextCompat.getDrawable(this@IconTitleSubtitleView.context, it))
            }
        }
    }

    private fun renderTitle(state: State) {
        with(binding.subtitleText) {
            // The title is shown in binding.subtitleText, coloured with titleColorRes.
            text = state.title
            setTextColor(ContextCompat.getColor(context, state.titleColorRes))
        }
    }

    /**
     * Every field is rewritten on each call, so a State built with default colours or icon resets
     * any earlier custom ones.
     */
    override fun render(state: State) {
        renderTitle(state)
        renderDescription(state)
        renderIcon(state.iconId)
    }
}
