/*
 * RecyclerView holder for a message row inflated from FollowingResultEmptyBinding. The companion
 * Factory inflates the layout and wraps it, and bindHtml renders an HTML string into the row's
 * message TextView.
 */
package app.ui.friends;

import app.databinding.FollowingResultEmptyBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.ui.databinding.TextViewKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    private final FollowingResultEmptyBinding binding;

    /**
     * Single shared Factory instance, used as MessageViewHolder.Companion.create(context, parent).
     */
    public static final Factory Companion = new Factory(null);
    public static final int VIEW_TYPE = 8;

    public static final class Factory {
        private Factory() {

        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MessageViewHolder create(Context context, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false so the RecyclerView adds the view itself. Passing the parent
            // still lets the inflater build layout params suited to that parent.
            FollowingResultEmptyBinding inflate = FollowingResultEmptyBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
            return new MessageViewHolder(inflate);
        }
    }

    public MessageViewHolder(FollowingResultEmptyBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Can be called again on a recycled holder to show a new string. A null string throws before
     * the view is touched, and the HTML conversion itself happens in TextViewKt.setHtmlText.
     */
    public final void bindHtml(String htmlString) {
        Intrinsics.checkNotNullParameter(htmlString, "htmlString");
        TextView textView = this.binding.messageText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.mMessageTxt");
        TextViewKt.setHtmlText(textView, htmlString);
    }
}
