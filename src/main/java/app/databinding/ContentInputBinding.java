/*
 * Wraps the views of the fragment_content_input layout. inflate creates the layout and hands its
 * root to bind, which looks up the edit field, save button and toolbar title by id. If any of them
 * is absent, bind throws with that view's resource name. The root must be a LinearLayout, because
 * bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class ContentInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextView toolbarTitle;

    private ContentInputBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
            @NonNull MaterialButton saveButton, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
        this.saveButton = saveButton;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters.
        // Attaching is done next, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_content_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view not
        // found. For example, a missing save button reports the resource name of R.id.mSaveBtn.
        missingId: {
            id = R.id.mContentEdt;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.mSaveBtn;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new ContentInputBinding((LinearLayout) rootView, contentEdit, saveButton,
                    toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
