/*
 * Extension helpers for TextView. They cover compound drawables, HTML and precomputed text,
 * trimming text to fit with a trailing action, two-colour text with a description, error text and
 * visibility, animation, and shortening email addresses. The width-based helpers measure with the
 * view's own paint, so text size and typeface should already be set when they run.
 * setEllipsizedText relies on countFittingChars, and setTextWithDescriptionRes resolves its
 * strings and passes them to setTextWithIcons.
 */
@file:JvmName("TextViewKt")

package com.pridalor.ui.extentions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.PrecomputedTextCompat
import app.chat.HtmlHelper
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.newlinesToBr
import com.pridalor.design.system.core.Shade
import com.pridalor.ui.databinding.setHtml
import emoji.isEmojiOnly
import resources.R
import app.theme2.ViewColorsKt
import app.ui.Variant
import app.ui.getColorRgb
import app.ui.getErrorMessage

// Returns the compound drawable at the given location.
fun TextView.getCompoundDrawableAt(location: Variant): Drawable? =
    compoundDrawables[location.code]

/**
 * Returns the text without the characters ellipsized on the last shown line, or empty while no
 * layout exists yet. For example, with 40 characters, maxLines 2 and 5 ellipsized characters on
 * line index 1, the first 35 characters are returned.
 */
fun TextView.getVisibleText(): String {
    if (text.isNullOrEmpty()) {
        return ""
    }
    if (layout != null) {
        // minOf keeps the line index inside the layout when maxLines is unlimited or larger than
        // the number of laid-out lines.
        val end = layout.getEllipsisCount(minOf(maxLines, layout.lineCount) - 1)
        return text.toString().substring(0, text.length - end)
    }
    return ""
}

fun TextView.setCompoundDrawableRes(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0
) = setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

fun TextView.setEndDrawableRes(@DrawableRes res: Int) = setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)

fun TextView.setEndDrawable(drawable: Drawable?) = setCompoundDrawablesWithIntrinsicBounds(
    null, null,
    drawable, null
)

/**
 * Null becomes empty text. LinkMovementMethod makes links in the rendered HTML respond to taps.
 */
fun TextView.setHtmlText(html: String?) {
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * A resource id of 0 or below clears the start drawable. The top, end and bottom drawables are
 * always cleared.
 */
fun TextView.setStartDrawableRes(@DrawableRes res: Int) = setCompoundDrawablesWithIntrinsicBounds(
    if (res > 0) {
        ContextCompat.getDrawable(context, res)
    } else {
        null
    }, null, null, null
)

/**
 * Keeps the top, end and bottom drawables already set and replaces only the start one.
 */
fun TextView.setStartDrawable(drawable: Drawable?) {
    val compoundDrawables = compoundDrawables
    compoundDrawables[0] = drawable
    setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * The context argument is ignored. The call goes to the single-argument setTextAppearance.
 */
fun TextView.setTextAppearance(context: Context, @StyleRes res: Int) =
    setTextAppearance(res)

fun TextView.setTextColorShade(@ColorRes color: Int, shade: Shade) {
    setTextColor(ViewColorsKt.resolveColor(this, color, shade))
}

/**
 * AppCompatTextView gets its text precomputed against its current metrics params through a future.
 * Null text, emoji-only text and other TextViews are assigned directly.
 */
fun TextView.setTextSafely(text: CharSequence?) {
    if (this is AppCompatTextView && text != null && !text.isEmojiOnly()) {
        val precomputedText = PrecomputedTextCompat
            .getTextFuture(text, textMetricsParamsCompat, null)
        setTextFuture(precomputedText)
    } else {
        this.text = text
    }
}

/**
 * Fits htmlText plus the action into leftOver * spaceRatio pixels and renders it through an HTML
 * format string. It returns true when HTML was set and false when plain text was assigned. Without
 * spaceRatio, only withAction decides between the two.
 */
fun TextView.setEllipsizedText(
    leftOver: Int,
    htmlText: String?,
    action: String,
    spaceRatio: Int?,
    withAction: Boolean,
    ellipsizedFormat: Int = R.string.ellipsize_with_action,
    notEllipsizedFormat: Int = R.string.ellipsize_gone
): Boolean {
    return if (htmlText.isValidCharSequence()) {
        if (spaceRatio != null) {
            val textToEllipsize = if (withAction) htmlText + " " + action else htmlText
            val requiredSpace = leftOver * spaceRatio
            val charFit = countFittingChars(textToEllipsize, requiredSpace)
            if (charFit < textToEllipsize.length) {
                // Makes room for the "... action " suffix. For example, 50 fitting characters with
                // action "more" keep 50 - 9 = 41 characters, floored at 0.
                val realLength = (charFit - "... $action ".length).coerceAtLeast(0)
                // charFit is below textToEllipsize.length, so realLength stays below
                // htmlText.length and the substring stays in range.
                val visibleText = htmlText.substring(0, realLength)
                setHtml(context.getString(ellipsizedFormat, visibleText, action))
            } else {
                if (withAction) {
                    setHtml(
                        context.getString(
                            notEllipsizedFormat, htmlText.newlinesToBr(), action
                        )
                    )
                } else {
                    // The whole text fits and no action is wanted, so plain text is set and false
                    // tells the caller no HTML was applied.
                    text = htmlText
                    return false
                }
            }
        } else if (withAction) {
            setHtml(
                context.getString(
                    notEllipsizedFormat, htmlText.newlinesToBr(), action
                )
            )
        } else {
            text = htmlText
            return false
        }
        true
    } else {
        // Text that isValidCharSequence rejects, null included, is assigned as is.
        text = htmlText
        false
    }
}

fun TextView.setTextWithDescriptionRes(
    @StringRes textRes: Int,
    @StringRes descriptionRes: Int,
    @ColorRes startColorRes: Int = R.color.tv_text_primary,
    @ColorRes endColorRes: Int = R.color.tv_text_secondary
) {
    val text = context.getString(textRes)
    val description = context.getString(descriptionRes)
    setTextWithIcons(text, description, startColorRes, endColorRes)
}

/**
 * Builds HTML from a format that takes each colour as an RGB value, then shrinks the rendered text
 * to 87.5% size from text.length to the end.
 */
fun TextView.setTextWithIcons(
    text: String,
    description: String,
    @ColorRes startColorRes: Int = R.color.tv_text_primary,
    @ColorRes endColorRes: Int = R.color.tv_text_secondary
) {
    val formattedString = HtmlHelper.toSpanned(
        context.getString(
            R.string.tv_text_icon_desc_format,
            context.getColorRgb(startColorRes),
            text,
            context.getColorRgb(endColorRes),
            description
        )
    )

    SpannableString(formattedString).apply {
        // The span starts at text.length of the rendered string, so it covers the description only
        // when the format renders text first with nothing before it.
        setSpan(RelativeSizeSpan(0.875f), text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.let(this::setText)
}

/**
 * There is no 0 check here, unlike setStartDrawableRes, so drawableRes has to resolve to a
 * drawable.
 */
fun TextView.setBottomDrawableRes(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, drawableRes), null, null)
}

fun TextView.setBottomDrawable(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
}

/**
 * A null error clears the text, and updateVisibility then shows or hides the view by whether the
 * result is empty.
 */
fun TextView.setErrorText(error: Throwable?) {
    text = error?.getErrorMessage(context)
    updateVisibility()
}

/** Shown while it has text, gone when the text is empty. */
fun TextView.updateVisibility() = applyVisibility(this, !text.isNullOrEmpty())

/** Plays the animator on this view, then calls onAnimationEnd (the caller changes the text there). */
fun TextView.setTextWithAnimation(@AnimatorRes animator: Int, onAnimationEnd: (() -> Unit)? = null) {
    val animation = AnimatorInflater.loadAnimator(context, animator)
    animation.setTarget(this)
    // Without a callback no listener is added and the animation just plays.
    if (onAnimationEnd != null) {
        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
        })
    }
    animation.start()
}

fun TextView.setTextEllipsizeEmailIfNeeded(email: String, maxWidth: Int) {

    var visibleText = email
    // The lambda re-measures the current visibleText on each loop check.
    val lengthOver = { paint.measureText(visibleText) - maxWidth }
    var startIndex = visibleText.indexOf("@")

    while (lengthOver() > 0 && startIndex >= 2) {
        visibleText =
            visibleText.substring(0, startIndex - 2) + "\u2026" + visibleText.substring(startIndex)
        startIndex = visibleText.indexOf("@")
    }
    text = visibleText
}

/**
 * Counts how many fit in a TextView
 */
private fun TextView.countFittingChars(text: String, maxPixel: Int): Int {
    // Measures ever longer prefixes and returns the longest length whose width stays within
    // maxPixel. It returns 0 for empty text or when the first character alone is too wide.
    var charFit = 0
    if (text.length > 0) {
        for (i in 1..text.length) {
            val subStr = text.substring(0, i)
            if (paint.measureText(subStr) > maxPixel) {
                break
            }
            charFit = i
        }
    }
    return charFit
}
