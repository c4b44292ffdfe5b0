/*
 * Shows one permission as a RecyclerView row: an emoji, a title and a description chosen by
 * permission type, plus a checkbox for its grant state. Factory.create inflates the row binding
 * without attaching it to the parent and wraps it in a holder. The holder reads Resources from its
 * item view once, at construction, and reuses them for every bind. bind sets all three texts and
 * then the checkbox; setChecked can also be called on its own to update only the checkbox after
 * the row is bound.
 */
package co.pridalor.android.features.onboarding.permission.adapter;

import app.databinding.PermissionItemBinding;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import kotlin.NoWhenBranchMatchedException;

import onboarding.permission.PermissionItem2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * A single shared Factory; callers build holders through PermissionViewHolder2.factory.create.
     */
    public static final Factory factory = new Factory(null);

    private final PermissionItemBinding binding;

    private final Resources resources;
    public static final int spacing = 8;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PermissionViewHolder2 create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because RecyclerView adds the row itself; the parent is
            // passed so that the root's layout params are resolved against it.
            PermissionItemBinding permissionItemBindingInflate = PermissionItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(permissionItemBindingInflate, "inflate(LayoutInflater.f…(context), parent, false)");
            return new PermissionViewHolder2(permissionItemBindingInflate);
        }
    }

    public PermissionViewHolder2(PermissionItemBinding binding) {
        // The binding root becomes itemView, which the next lines rely on to reach Resources.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        Resources resources = this.itemView.getResources();
        this.resources = resources;
    }

    /**
     * Overwrites every text and the checkbox, so a recycled holder keeps nothing from the item it
     * showed before.
     */
    public final void bind(PermissionItem2 item) {
        String emoji;
        String title;
        String description;
        Intrinsics.checkNotNullParameter(item, "item");
        AppPermissionType permissionType = item.getPermissionType();
        // Each case fills all three strings before the views are touched. A null type throws
        // before any view is set, as a switch over an enum does, and a type with no case reaches
        // the default branch and throws.
        switch (permissionType) {
            case CONTACTS:
                emoji = this.resources.getString(R.string.emoji_contact_permission);
                Intrinsics.checkNotNullExpressionValue(emoji, "resources.getString(R.st…emoji_contact_permission)");
                title = this.resources.getString(R.string.contacts);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.contacts)");
                description = this.resources.getString(R.string.contacts_permission_description);
                Intrinsics.checkNotNullExpressionValue(description, "resources.getString(R.st…s_permission_description)");
                break;
            case NOTIFICATION:
                emoji = this.resources.getString(R.string.emoji_notification_permission);
                Intrinsics.checkNotNullExpressionValue(emoji, "resources.getString(R.st…_notification_permission)");
                title = this.resources.getString(R.string.notifications);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.notifications)");
                description = this.resources.getString(R.string.notification_permission_require_description);
                Intrinsics.checkNotNullExpressionValue(description, "resources.getString(R.st…sion_require_description)");
                break;
            case LOCATION:
                emoji = this.resources.getString(R.string.emoji_location_permission);
                Intrinsics.checkNotNullExpressionValue(emoji, "resources.getString(R.st…moji_location_permission)");
                title = this.resources.getString(R.string.location);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.location)");
                description = this.resources.getString(R.string.location_permission_item_description);
                Intrinsics.checkNotNullExpressionValue(description, "resources.getString(R.st…mission_item_description)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Texts are set first and the checkbox last, through setChecked, so both paths share one
        // way of setting the check state.
        this.binding.emoji.setText(emoji);
        this.binding.title.setText(title);
        this.binding.description.setText(description);
        setChecked(item.isGranted());
    }

    /**
     * Changes only the checkbox, leaving the emoji and texts as they are.
     */
    public final void setChecked(boolean checked) {
        this.binding.checkbox.setChecked(checked);
    }
}
