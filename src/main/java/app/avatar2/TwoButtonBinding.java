/*
 * Wraps a ConstraintLayout holding two option buttons. inflateWithParent inflates the layout
 * detached, optionally adds it to a parent and calls bind. inflate is the shortcut with no parent.
 * bind finds both buttons and throws, naming whichever id is missing.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class TwoButtonBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    /**
     * The arguments are stored in order: first_option_button goes to firstButton and
     * second_option_button goes to secondButton.
     */
    private TwoButtonBinding(ConstraintLayout rootView, MaterialButton firstButton, MaterialButton secondButton) {
        this.root = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public static TwoButtonBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the error path below names the exact button that
        // was not found.
        int id = R.id.first_option_button;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.second_option_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                // The root is cast only after both buttons are found. A root that is not a
                // ConstraintLayout then throws ClassCastException.
                return new TwoButtonBinding((ConstraintLayout) rootView, firstButton, secondButton);
            }
        }
        // getResourceName converts the failing int id into its resource name so the message reads
        // as a name, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoButtonBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root for bind. parent must be
        // non-null if attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and is left unattached. The caller
        // has to add it.
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
