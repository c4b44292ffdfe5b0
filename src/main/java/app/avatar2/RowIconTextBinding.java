/*
 * Binds a horizontal-style row made of a spacer, an icon and a title, all under a LinearLayout
 * root. inflate creates the row detached, optionally adds it to a parent and passes it to bind.
 * bind finds the three children in order and throws, naming the first missing id.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class RowIconTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final View spacer;

    public final ImageView icon;

    public final TextView title;

    /**
     * The fields are final and set only here, so a binding keeps the same views for its whole
     * life.
     */
    private RowIconTextBinding(LinearLayout rootView, View spacer, ImageView icon, TextView title) {
        this.root = rootView;
        this.spacer = spacer;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static RowIconTextBinding bind(@NonNull View rootView) {
        int id = R.id.spacer;
        // The spacer is kept as a plain View with no cast, so any view type with this id is
        // accepted.
        View spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The resource id row_title fills the field title.
                id = R.id.row_title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // A root that is not a LinearLayout throws ClassCastException here, and only
                    // after all three children are found.
                    return new RowIconTextBinding((LinearLayout) rootView, spacer, icon, title);
                }
            }
        }
        // id holds the failing lookup's id, for example icon when the spacer exists but the icon
        // does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
