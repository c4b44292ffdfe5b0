/*
 * Finds two buttons and a spacer that the component_status_action layout adds to a caller-supplied
 * parent, and holds them with that parent as root. inflate inflates the layout directly into
 * parent and then binds parent itself, so the lookups search the parent's children. bind throws a
 * NullPointerException that names the first required view it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class ComponentStatusActionBinding implements androidx.viewbinding.ViewBinding {
    /**
     * A plain View, since root is whatever parent the layout was inflated into rather than a view
     * of the layout itself.
     */
    private final View root;

    public final MaterialButton actionButton;
    public final MaterialButton goToChatButton;
    public final Space space;

    private ComponentStatusActionBinding(View root, MaterialButton actionButton, MaterialButton goToChatButton, Space space) {
        this.root = root;
        this.actionButton = actionButton;
        this.goToChatButton = goToChatButton;
        this.space = space;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * view is not cast, so any view whose children hold the three ids can serve as root.
     */
    public static ComponentStatusActionBinding bind(View view){
        // id tracks the view currently looked up, for the error message
        int id = R.id.actionButton;
        MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton != null) {
            id = R.id.goToChatButton;
            MaterialButton goToChatButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.goToChatButton);
            if (goToChatButton != null) {
                id = R.id.space;
                Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.space);
                if (space != null) {
                    return new ComponentStatusActionBinding(view, actionButton, goToChatButton, space);
                }
            }
        }

        String missingView = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }


    public static ComponentStatusActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the layout is attached to it, and a null parent fails here
        // with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the new views to parent, and bind(parent) then
            // finds them among parent's children.
            inflater.inflate(R.layout.component_status_action, parent);
            return bind(parent);
        }
    }
}
