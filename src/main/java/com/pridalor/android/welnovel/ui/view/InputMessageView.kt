/*
 * Wraps a search-bar layout in a rounded, stroked card and turns state objects into settings on
 * its text field, leading icon and line limits. Callers push an InputMessageViewState through
 * render, which stores the line-break limit, syncs text and hint, and sets single-line mode, max
 * lines and the icon. Typed text flows back out through watchers attached with addTextWatcher.
 * When line limiting is on, a watcher can roll back an edit that adds a line break past the limit
 * stored by the last render. Height changes after the first layout are reported through
 * doOnHeightDifferenceChange.
 */
package com.pridalor.android.welnovel.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.pridalor.ui.extentions.hideKeyboard
import ui.binding2.SearchBarBinding
import app.ui.showKeyboard
import textutils.countLines
import uikit.R
import util.callback.Consumer
import kotlin.math.max

/**
 * Card-styled input bar. Callers push InputMessageViewState through render; text edits come
 * back through the watchers added by addTextWatcher.
 */
class InputMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr), Consumer<InputMessageView.InputMessageViewState> {

    /**
     * Inflating with this view as the parent places the search-bar layout inside the card.
     */
    private val binding = SearchBarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    /**
     * Resolved on first use, which is when setLeadingIcon gives the input its left padding with no
     * icon shown.
     */
    private val editTextPaddingSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.searchBarTextPaddingSize)
    }


    /**
     * -1 means no line-break limit. Set from the state in render and read by the text watcher.
     */
    private var maxLineBreaks = -1

    /**
     * Receives the new height minus the old height in pixels; the default does nothing.
     */
    var doOnHeightDifferenceChange: (Int) -> Unit = {}

    init {
        minimumHeight = resources.getDimensionPixelSize(R.dimen.searchBarHeight)
        radius = resources.getDimension(R.dimen.searchBarCornerRadius)
        strokeWidth = resources.getDimension(R.dimen.searchBarBorderWidth).toInt()
        strokeColor = ContextCompat.getColor(context, R.color.colorStroke)
        setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        // Stops parents such as scrolling containers from taking over a gesture that starts in the
        // field, and lets them intercept again on ACTION_UP; returning false keeps the EditText's
        // own touch handling.
        editText.setOnTouchListener { v, event ->
            (v.parent).requestDisallowInterceptTouchEvent(true)

            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                (v.parent).requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.trailingIcon.setOnClickListener {
            // Clearing the text goes through the input's watchers, so callers see an empty string
            // and the clear button is hidden when showClearButton is set.
            editText.text.clear()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // An old height of 0 means this is the first layout, so only later resizes are reported;
        // for example, growing from 120 to 168 pixels passes 48.
        if (oldh != 0 && h != oldh) {
            doOnHeightDifferenceChange.invoke(h - oldh)
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun addTextWatcher(showClearButton: Boolean = false, limitLines: Boolean = false, doOnTextChanged: (String) -> (Unit)) {
        binding.input.addTextChangedListener(
                object : TextWatcher {
                    // Holds the text from just before the current edit so a rejected edit can be
                    // restored.
                    private var lastText: String = ""
                    // True means afterTextChanged should report the change; onTextChanged sets it
                    // false only after it has rolled back an edit.
                    private var ignoreChange = true

                    override fun afterTextChanged(s: Editable?) {
                        if (showClearButton) {
                            binding.trailingIcon.isVisible = s?.isNotEmpty() == true
                        }
                        if (limitLines) {
                            if (ignoreChange) {
                                doOnTextChanged.invoke(s.toString())
                            }
                        } else {
                            doOnTextChanged.invoke(s.toString())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        lastText = s.toString()
                        ignoreChange = true
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (limitLines) {
                            if (editText.hasFocus()
                                    && maxLineBreaks != -1 && count > 0) {
                                var newLine = false
                                for (element in start until start + count) {
                                    // Each inserted character is compared as a one-character
                                    // string with the platform line separator.
                                    if (s?.get(element).toString() == System.lineSeparator()) {
                                        newLine = true
                                    }
                                }
                                // An inserted line break that exceeds the limit restores the previous text
                                if (newLine && !fitsLineLimit(s.toString())) {
                                    editText.clearFocus()
                                    // Restoring the text runs the watchers again, and the restored
                                    // text is reported through those nested calls. Clearing
                                    // ignoreChange afterwards makes the outer afterTextChanged
                                    // skip the rejected text.
                                    editText.setTextKeepState(lastText)
                                    editText.requestFocus()
                                    ignoreChange = false
                                }
                            }
                        }
                    }

                }
        )
    }

    private fun maxLines(state: InputMessageViewState): Int {
        return if (!state.isSingleLine) {
            if (state.maxLineBreaks != -1) {
                // Allows one line more than the larger of the current text's line count and the
                // limit; with a count of 2 and a limit of 3, max lines is 1 + 3 = 4.
                1 + max(countLines(state.text), state.maxLineBreaks)
            } else {
                context.resources.getInteger(R.integer.input_chat_max_lines)
            }
        } else {
            1
        }
    }

    private fun fitsLineLimit(text: String): Boolean {
        // With no limit set (-1) this returns false, but onTextChanged only calls it when a limit
        // is set.
        return maxLineBreaks != -1 && countLines(text) <= maxLineBreaks
    }

    override fun render(state: InputMessageViewState) {
        // Stored first so the watcher's limit check uses the new limit for the text set below.
        maxLineBreaks = state.maxLineBreaks

        binding.input.apply {
            // Text is set only when it differs, so rendering the current text again does not fire
            // the watchers or reset the cursor.
            if (this.text.toString() != state.text) {
                this.setText(state.text)
            }

            // A null hint keeps whatever hint was set before.
            state.hintText?.let { this.hint = it }

            isSingleLine = state.isSingleLine
            maxLines = maxLines(state)

            setLeadingIcon(state.leadingIcon)

        }
    }

    val editText: EditText
        get() = binding.input

    fun hideKeyboard() {
        editText.hideKeyboard()
    }

    fun showKeyboard() {
        editText.showKeyboard()
    }

    private fun setLeadingIcon(leadingIcon: Int?) {
        binding.leadingIcon.run {
            isVisible = leadingIcon != null
            if (leadingIcon != null) {
                setImageResource(leadingIcon)
                // Tints the icon with the text color using MULTIPLY.
                setColorFilter(ContextCompat.getColor(context, R.color.colorText), PorterDuff.Mode.MULTIPLY)
            }
        }

        val padding = if (leadingIcon != null) {
            // A visible icon supplies the left spacing, so the input gets none; without an icon it
            // gets the search-bar text padding, and the other three sides are kept.
            0
        } else {
            editTextPaddingSize
        }

        binding.input.setPadding(padding, editText.paddingTop, editText.paddingRight, editText.paddingBottom)

    }

    data class InputMessageViewState(
            val text: String,
            val hintText: String? = null,
            val isSingleLine: Boolean = false,
            val maxLineBreaks: Int = -1,
            val leadingIcon: Int? = null
    )

    companion object {
        const val MAX_LINES = 8
    }

}
