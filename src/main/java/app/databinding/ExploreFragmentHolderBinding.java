/*
 * View binding for a layout whose root is itself a FragmentContainerView, so the binding's root
 * and its container field are the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

public final class ExploreFragmentHolderBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView container;

  private ExploreFragmentHolderBinding(FragmentContainerView rootView,
      FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ExploreFragmentHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout's own root comes back; addView then attaches
    // it, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExploreFragmentHolderBinding bind(View rootView) {
    // A null view fails at once with the parameter name, and a root of any other type fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ExploreFragmentHolderBinding((FragmentContainerView) rootView, container);
  }
}
