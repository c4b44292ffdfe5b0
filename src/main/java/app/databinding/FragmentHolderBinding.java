/*
 * Binds a layout whose root is itself a FragmentContainerView, so getRoot and container return the
 * same view object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHolderBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    private FragmentHolderBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHolderBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException naming the argument,
        // before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens; a root of any other type fails here with a ClassCastException.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new FragmentHolderBinding((FragmentContainerView) rootView, container);
    }
}
