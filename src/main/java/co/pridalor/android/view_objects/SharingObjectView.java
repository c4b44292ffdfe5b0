/*
 * A view that shows a shared item's avatar, name and subtitle. setData accepts any object but
 * binds only a DataItem. setItem fills the three views and colours the subtitle by the item's
 * type.
 */
package co.pridalor.android.view_objects;

import app.databinding.SharingObjectBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.social.DataItem;
import app.ui.ContextKt;
import app.ui.common.AvatarBinder;
import app.ui.items.InviteItem;

import com.pridalor.ui.databinding.TextViewKt;
import com.pridalor.ui.widget.AvatarView;

import kotlin.jvm.internal.Intrinsics;

public final class SharingObjectView extends ConstraintLayout {

    private final SharingObjectBinding binding;

    public SharingObjectView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated straight into this view, which becomes its parent.
        SharingObjectBinding inflate = SharingObjectBinding.inflate(LayoutInflater.from(this.getContext()), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;
    }

    private final void setItem(DataItem item) {
        AvatarView previewImage = this.binding.previewImageView;
        Intrinsics.checkNotNullExpressionValue(previewImage, "binding.previewImageView");
        AvatarBinder.bind(previewImage, item);
        TextView title = this.binding.titleView;
        Intrinsics.checkNotNullExpressionValue(title, "binding.titleTextView");
        TextViewKt.setItemName(title, item);
        TextView subtitle = this.binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(subtitle, "binding.subtitle");
        TextViewKt.setItemTitle(subtitle, item);
        // An InviteItem gets the theme's primary colour for its subtitle, and every other item
        // gets the secondary text colour. The attribute is resolved against the view's context.
        int colorAttr = item instanceof InviteItem ? android.R.attr.colorPrimary : android.R.attr.textColorSecondary;
        TextView subtitleView = this.binding.subtitleView;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        subtitleView.setTextColor(ContextKt.getColorFromAttr(context, colorAttr));
    }

    public final void setData(Object object) {
        // Any other object, including null, leaves the views unchanged.
        if (object instanceof DataItem) {
            setItem((DataItem) object);
        }

    }
}
