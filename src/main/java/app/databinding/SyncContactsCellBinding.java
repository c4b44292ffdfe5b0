/*
 * Wraps the views of the cell_sync_contacts layout. inflate creates the layout, and bind looks up
 * the title, icon, sync button and preview parent by id. If one is missing, bind throws a
 * NullPointerException naming the first id not found. The container field is the root LinearLayout
 * itself rather than a looked-up child, so container and getRoot return the same object.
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
import com.pridalor.core.widget.RoundedParent;

public final class SyncContactsCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialButton syncButton;

    @NonNull
    public final RoundedParent previewParent;

    private SyncContactsCellBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull LinearLayout container, @NonNull ImageView icon,
            @NonNull MaterialButton syncButton, @NonNull RoundedParent previewParent) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.syncButton = syncButton;
        this.previewParent = previewParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncContactsCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters. It must
        // be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.cell_sync_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncContactsCellBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so a break leaves it holding the failing id. For
        // example, if previewParent is absent, the message ends with the resource name of
        // R.id.previewParent.
        missingId: {
            id = R.id.baseTextViewSmall;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Not a lookup, so id keeps the title's id and this step cannot break out. A root that
            // is not a LinearLayout throws a ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.image;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.mSyncContactsBtn;
            MaterialButton syncButton = ViewBindings.findChildViewById(rootView, id);
            if (syncButton == null) {
                break missingId;
            }

            id = R.id.previewParent;
            RoundedParent previewParent = ViewBindings.findChildViewById(rootView, id);
            if (previewParent == null) {
                break missingId;
            }

            return new SyncContactsCellBinding((LinearLayout) rootView, title, container, icon,
                    syncButton, previewParent);
        }
        // Runs only after a break. Resolving the name needs the root's resources, so the message
        // shows a readable name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
