/*
 * A list row holding a section title, built by Companion.create and restyled through setStyle.
 * Each setStyle call stores the style and applies it at once: JOINED changes the text padding and
 * DIVIDER shows the top divider.
 */
package co.pridalor.android.view_objects;

import app.databinding.SectionHeaderBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.view_objects.SectionHeader.Companion.Style;

import com.pridalor.ui.extentions.ViewKt;
import com.pridalor.ui.widget.BaseTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionHeader extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final SectionHeaderBinding binding;
    private final TextView textView;
    public static final int SPACING;

    static {
        SPACING = 8;
    }

    private Style style;

    public SectionHeader(SectionHeaderBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // A new holder starts as NORMAL without applyStyle running, so its layout is used as
        // inflated.
        this.style = Style.NORMAL;
        BaseTextView baseTextView = binding.textView;
        Intrinsics.checkNotNullExpressionValue(baseTextView, "binding.textView");
        // getTextView returns this view, through which callers set the title.
        this.textView = (TextView)baseTextView;
    }

    private final void applyStyle() {
        int padding = this.itemView.getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        // NORMAL matches no case and changes nothing, so padding or a divider set by an earlier
        // call stays as it was.
        switch (this.style) {
            case JOINED:
                // Left, top and right padding get margin_normal and the bottom gets 0.
                this.textView.setPadding(padding, padding, padding, 0);
                break;
            case DIVIDER:
                View topDivider = this.binding.topDivider;
                Intrinsics.checkNotNullExpressionValue(topDivider, "binding.topDivider");
                ViewKt.showView(topDivider);
        }

    }

    public final void setStyle(Style value) {
        // Null is rejected by the Kotlin null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.style = value;
        this.applyStyle();
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public static final class Companion {
        public static SectionHeader create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because the RecyclerView adds the item view itself; parent
            // only supplies the context and layout params.
            SectionHeaderBinding binding = SectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new SectionHeader(binding);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public enum Style {
            NORMAL,
            JOINED,
            DIVIDER;
        }
    }
}
