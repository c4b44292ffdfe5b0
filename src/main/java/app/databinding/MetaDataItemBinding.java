/*
 * View binding for the meta_data_item row. bind() looks up six child views by id in a fixed order
 * and wraps them, together with the root LinearLayout, into an immutable holder; inflate()
 * inflates the layout and then delegates to bind(). The first view that cannot be found ends the
 * lookups and raises a NullPointerException naming its resource id.
 */
package app.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class MetaDataItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialButton moreOptions;

    @NonNull
    public final ImageView nextAction;

    @NonNull
    public final SwitchMaterial switchButton;

    private MetaDataItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
            @NonNull View divider, @NonNull ImageView icon, @NonNull MaterialButton moreOptions,
            @NonNull ImageView nextAction, @NonNull SwitchMaterial switchButton) {
        this.rootView = rootView;
        this.description = description;
        this.divider = divider;
        this.icon = icon;
        this.moreOptions = moreOptions;
        this.nextAction = nextAction;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetaDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so layout params still come from the parent; the add is done
        // explicitly below, and a null parent with attachToParent true throws
        // NullPointerException.
        @NonNull View root = inflater.inflate(R.layout.meta_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetaDataItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id set to the id that failed. Example:
        // if icon is missing, id stays R.id.icon, and moreOptions, nextAction and switchButton are
        // never looked up.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            // Typed as a plain View, so any view type under this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;
            // findChildViewById is generic, so a view of the wrong type under this id throws
            // ClassCastException at this assignment instead of breaking out.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.moreOptions;
            MaterialButton moreOptions = ViewBindings.findChildViewById(rootView, id);
            if (moreOptions == null) {
                break missingId;
            }

            id = R.id.nextAction;
            ImageView nextAction = ViewBindings.findChildViewById(rootView, id);
            if (nextAction == null) {
                break missingId;
            }

            id = R.id.switchButton;
            SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root, otherwise ClassCastException.
            return new MetaDataItemBinding((LinearLayout) rootView, description, divider, icon,
                    moreOptions, nextAction, switchButton);
        }
        // Only reached through a break, so the message always names the first id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
