/*
 * Shows an emoji beside a text label inside a FrameLayout. The child views are inflated once in
 * the constructor, and both labels are rewritten whenever either value is set.
 */
package app.groups.ui;

import app.databinding.ChipEmojiTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiLabelView extends FrameLayout {
    private final ChipEmojiTextBinding binding;
    /**
     * Both values start null and stay null until a setter runs, so until then the inflated labels
     * keep whatever the layout gave them.
     */
    private String emoji;
    private String text;

    // Default-arguments constructor: bit 2 of the mask drops attributeSet, bit 4 drops defStyleAttr.
    public EmojiLabelView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final String getEmoji() {
        return this.emoji;
    }

    public final String getText() {
        return this.text;
    }

    public final void setEmoji(String emoji) {
        this.emoji = emoji;
        updateLabels();
    }

    public final void setText(String text) {
        this.text = text;
        updateLabels();
    }

    /**
     * Pushes both stored values on every change, so setting only the text also applies the current
     * emoji again.
     */
    private final void updateLabels() {
        this.binding.chipEmojiText.setText(this.emoji);
        this.binding.chipText.setText(this.text);
    }

    public EmojiLabelView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaches the inflated layout to this view, so its children become children of this
        // FrameLayout.
        ChipEmojiTextBinding inflated = ChipEmojiTextBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflated;
    }
}
