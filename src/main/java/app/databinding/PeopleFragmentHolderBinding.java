/*
 * Binds the people_fragment_holder layout, whose root is itself the FragmentContainerView. inflate
 * creates the layout and bind wraps it, so getRoot and container return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

public final class PeopleFragmentHolderBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    private PeopleFragmentHolderBinding(@NonNull FragmentContainerView rootView,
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
    public static PeopleFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only lends layout parameters. The addView call that
        // follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.people_fragment_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleFragmentHolderBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException naming the argument, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root serves as the container directly; any other root type fails this cast.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new PeopleFragmentHolderBinding((FragmentContainerView) rootView, container);
    }
}
