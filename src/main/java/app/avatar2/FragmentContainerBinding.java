/*
 * Gives a typed handle to a layout whose root is itself a FragmentContainerView. No child lookups
 * are needed, so bind only checks the root for null and casts it. Both inflate paths end in bind.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

public final class FragmentContainerBinding implements ViewBinding {
    private final FragmentContainerView root;

    public final FragmentContainerView container;

    private FragmentContainerBinding(FragmentContainerView rootView, FragmentContainerView container) {
        this.root = rootView;
        this.container = container;
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // This explicit check turns a null root into a NullPointerException carrying the message
        // rootView, before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast once and used for both fields, so root and container are the same
        // object. A root of any other type throws ClassCastException.
        FragmentContainerView view = (FragmentContainerView) rootView;
        return new FragmentContainerBinding((FragmentContainerView) rootView, view);
    }

    @NonNull
    public static FragmentContainerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // When attachToParent is true, container must be non-null, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_container, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent, so no layout params come from a parent and nothing
        // is attached. The caller has to place the root itself.
        return inflateWithParent(inflater, null, false);
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return this.root;
    }
}
