/*
 * A text view that cuts its own text to fit maxLines. While ellipsizeEnabled holds, onLayout
 * checks whether the text runs past the last allowed line and replaces it with a shortened copy
 * ending in an ellipsis. That copy can be passed through the function set by setSpannableBuilder
 * before the base class lays out.
 */
package co.pridalor.android.view_objects;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EllipsizeTextView extends AppCompatTextView {

    public final static Companion Companion = new Companion(null);
    public static final int SPACING;

    static {
        SPACING = 8;
    }

    private SpannableStringBuilder builder;
    private Function1<? super String, ? extends CharSequence> textTransform;

    private volatile boolean ellipsizeEnabled = true;

    public EllipsizeTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.ellipsizeEnabled) {
            Layout layout = this.getLayout();
            int lineCount = layout != null ? layout.getLineCount() : 0;
            if (lineCount >= this.getMaxLines()) {
                CharSequence currentTet = this.getText();
                // Offset just past the last character shown on the final allowed line.
                int visibleEnd = layout.getLineVisibleEnd(this.getMaxLines() - 1);
                // Text that already ends at or before that offset fails the length test and is
                // left as is, so the setText below stops once the text fits.
                if (visibleEnd >= 1 && currentTet.length() > visibleEnd) {
                    if (this.builder == null) {
                        this.builder = new SpannableStringBuilder();
                    } else {
                        Intrinsics.checkNotNull(this.builder);
                        this.builder.clear();
                    }

                    // Keeps one character fewer than fit, to make room for the ellipsis. For
                    // example, visibleEnd 40 on 60 characters keeps characters 0 to 38 and adds
                    // the ellipsis, 40 characters in all.
                    String ellipsizeText = currentTet.subSequence(0, visibleEnd - 1).toString() + "\u2026";

                    CharSequence result = ellipsizeText;
                    if (this.textTransform != null) {
                        CharSequence transformed = this.textTransform.invoke(ellipsizeText);
                        // A transform that returns null leaves the plain shortened string.
                        if (transformed != null) {
                            result = transformed;
                        }
                    }

                    this.setText(result);
                }
            }
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    public final Function1<String, CharSequence> getSpannableBuilder() {
        return (Function1<String, CharSequence>) this.textTransform;
    }

    public final void setSpannableBuilder(Function1<? super String, ? extends CharSequence> func) {
        this.textTransform = func;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
