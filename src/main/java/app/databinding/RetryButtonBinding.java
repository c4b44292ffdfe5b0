/*
 * Wraps a layout whose root is a FrameLayout holding one retry MaterialButton. bind looks the
 * button up by id and throws with the missing id's resource name if it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class RetryButtonBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final MaterialButton retryButton;

    private RetryButtonBinding(FrameLayout rootView,
                               MaterialButton retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RetryButtonBinding bind(View rootView) {
        int id;
        // When the lookup fails, control leaves the block and reaches the exception with id still
        // set to the button's id.
        missingId:
        {
            id = R.id.retryButton;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                // The root is cast to FrameLayout, so a root of another type throws
                // ClassCastException.
                return new RetryButtonBinding((FrameLayout) rootView, retryButton);
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
