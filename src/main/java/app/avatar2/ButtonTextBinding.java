/*
 * Wraps an already inflated LinearLayout together with its MaterialButton and TextView children,
 * so callers reach both through final fields instead of repeated id lookups. Only bind is offered,
 * so the layout has to be inflated somewhere else before this binding can be built.
 */
package app.avatar2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView labelText;

    private ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        int id = R.id.label_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.button_label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                // The root is cast here, so a root that is not a LinearLayout throws
                // ClassCastException instead of the missing-view error below.
                return new ButtonTextBinding((LinearLayout) rootView, actionButton, labelText);
            }
        }
        // At this point id still holds the id of the lookup that failed, so the message names the
        // first missing child. For example, if label_button is found but button_label is not, the
        // name reported is button_label's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
