/*
 * Row holder for one ShareIntent in a share list. The factory inflates ShareSheetItemBinding
 * without attaching it to the parent and wraps it in a holder. bind then fills the app name, the
 * icon and its tint, and makes a tap on the icon button call the caller's function with that
 * intent.
 */
package co.pridalor.android.features.sharing.adapter;

import app.databinding.ShareSheetItemBinding;
import app.sharing.ShareIntent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareIntentViewHolder extends RecyclerView.ViewHolder {
    public static final ShareIntentViewHolderFactory Companion = new ShareIntentViewHolderFactory((DefaultConstructorMarker) null);
    public static final int MARGIN = 8;
    private final ShareSheetItemBinding binding;

    public static final class ShareIntentViewHolderFactory {
        private ShareIntentViewHolderFactory() {
        }

        public ShareIntentViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ShareIntentViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Passing false for attachToParent lets the parent supply layout parameters while the
            // RecyclerView adds the row itself; attaching here would add the view a second time.
            ShareSheetItemBinding inflate = ShareSheetItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…(context), parent, false)");
            return new ShareIntentViewHolder(inflate);
        }
    }

    public ShareIntentViewHolder(ShareSheetItemBinding binding) {
        // Java needs the super call first, so a null binding fails on getRoot with a
        // NullPointerException before the named check below runs.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(ShareIntent shareIntent, Function1<? super ShareIntent, Unit> onSelect) {
        Intrinsics.checkNotNullParameter(shareIntent, "shareIntent");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        ShareSheetItemBinding shareSheetItemBinding = this.binding;
        shareSheetItemBinding.appNameText.setText(shareIntent.getTitle());
        shareSheetItemBinding.appIconButton.setIcon(shareIntent.getDrawable());
        // A tint of 0 is read as no tint: null clears any tint, so the drawable keeps its own
        // colours, while any other int becomes a one-colour list, e.g. tint 0 gives null and any
        // non-zero ARGB value tints the icon with that colour.
        shareSheetItemBinding.appIconButton.setIconTint(shareIntent.getTint() == 0 ? null : ColorStateList.valueOf(shareIntent.getTint()));
        // Only the icon button reacts, not the whole row, and the handler is replaced on each bind
        // so a recycled holder reports its current intent.
        shareSheetItemBinding.appIconButton.setOnClickListener(view -> bind$lambda$1$lambda$0(onSelect, shareIntent, view));
    }

    private static final void bind$lambda$1$lambda$0(Function1 onSelect, ShareIntent shareIntent, View view) {
        Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
        Intrinsics.checkNotNullParameter(shareIntent, "$shareIntent");
        onSelect.invoke(shareIntent);
    }
}
