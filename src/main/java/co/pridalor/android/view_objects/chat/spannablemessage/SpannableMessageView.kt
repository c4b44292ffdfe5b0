/*
 * Displays chat message text with clickable mentions and links. setTextWithTags truncates
 * mentions, stores the text as spannable, linkifies it, and then lays a colored ClickableSpan over
 * each mention that has a user. A link tap goes to onUrlClick when one is given, and a long press
 * on any link copies its text and shows a toast. Mention color uses the shade last passed to
 * setShadeForTags.
 */
package co.pridalor.android.view_objects.chat.spannablemessage

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import app.text.mentions.MentionTextTruncator
import app.theme2.ViewColorsKt
import app.ui.copyToClipboard
import app.ui.items.UserTag
import app.ui.showTextToast
import co.pridalor.android.R
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.design.system.colors.ColorPalette
import com.pridalor.design.system.core.Shade
import android.widget.Toast

class SpannableMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mentionParser = MentionTextTruncator()

    private val linkHighlightColor = ViewColorsKt.resolveColorForType(this, ColorPalette.NeutralComet, Shade._200)

    private val topMarginSmall = context.resources.getDimensionPixelOffset(R.dimen.margin_half_small)
    private val topMarginNormal = context.resources.getDimensionPixelOffset(R.dimen.margin_normal)

    private var shade = Shade._400

    /**
     * Each URLSpan found gets a second URLSpan over the same range. That span sends its url to
     * onUrlClick, or does the default URLSpan action when onUrlClick is null, and it draws without
     * an underline.
     */
    private fun Spannable.addUrlSpans(onUrlClick: ((String) -> Unit)?) {
        getSpans(0, length, URLSpan::class.java).forEach { span ->
            setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) {
                    onUrlClick?.invoke(span.url) ?: super.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, getSpanStart(span), getSpanEnd(span), 0)
        }
    }

    private fun copyToClipboard(s: String) {
        // Text containing "@" picks the mention message; any other text picks the link message.
        val copyTextRes = when {
            "@" in s -> R.string.mention_copied
            else -> R.string.link_copied
        }
        context.copyToClipboard(text = s)
        context.showTextToast(context.getString(copyTextRes), Toast.LENGTH_SHORT)
    }

    private fun handleLinkLongClick(
        onUrlClick: ((String) -> Unit)?,
        view: TextView,
        s: String?,
    ): Boolean {
        // Returning false leaves the tap unhandled by this listener, which happens when no
        // onUrlClick is set.
        return if (onUrlClick != null) {
            onUrlClick(s.orEmpty())
            true
        } else {
            false
        }
    }

    private fun handleMentionLongClick(
        view: TextView,
        s: String?,
    ): Boolean {
        s?.let(::copyToClipboard)
        return true
    }

    private fun setupLinks(onUrlClick: ((String) -> Unit)?) {
        highlightColor = linkHighlightColor
        if (text.isValidCharSequence()) {
            me.saket.bettermovementmethod.BetterLinkMovementMethod.linkify(Linkify.ALL, this)
                .setOnLinkClickListener { view, s -> handleLinkLongClick(onUrlClick, view, s) }
                .setOnLinkLongClickListener { view, s -> handleMentionLongClick(view, s) }
        }
        textSpannable.addUrlSpans(onUrlClick)
    }

    fun setTextWithTags(
        textToBeSpanned: String,
        tags: List<UserTag>,
        onMentionClick: (Long) -> Unit,
        onUrlClick: ((String) -> Unit)?
    ) {
        // At most 20 mentions are kept, and the tags are applied to the returned text, so their
        // ranges must index into that text rather than into the input.
        val (updatedText, updatedTags) = parseTags(textToBeSpanned, tags, 20)
        // The SPANNABLE buffer type is needed before textSpannable casts text to Spannable in
        // setupLinks and below.
        setText(updatedText, TextView.BufferType.SPANNABLE)
        setupLinks(onUrlClick)
        if (updatedTags.isEmpty()) return
        // Tags without a user get no span.
        updatedTags.filter { it.user != null }.forEach { tag ->
            textSpannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onMentionClick(tag.user?.id ?: 0L)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The color is resolved on every draw from the current shade field, so a
                        // later setShadeForTags takes effect on the next redraw; a missing color
                        // index falls back to 0.
                        ds.color = ViewColorsKt.resolveColor(this@SpannableMessageView, tag.user?.defaultColorIndex ?: 0, shade)
                        ds.isUnderlineText = false
                    }
                },
                tag.range.start,
                tag.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setTopMargin(margin: MessageTopMargin) {
        val topMargin = when (margin) {
            MessageTopMargin.NORMAL -> topMarginNormal
            MessageTopMargin.SMALL -> topMarginSmall
        }
        // The parent must supply MarginLayoutParams, because the layout params are cast to that
        // type.
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            updateMargins(top = topMargin)
        }
    }

    fun setShadeForTags(shade: Shade) {
        this.shade = shade
    }

    private val textSpannable: Spannable get() = text as Spannable

    fun parseTags(
        textToBeSpanned: String, tags: List<UserTag>, maxMentions: Int
    ): Pair<String, List<UserTag>> {
        return mentionParser.truncateMentions(textToBeSpanned, tags, maxMentions)
    }

}
