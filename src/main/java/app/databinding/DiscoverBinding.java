/*
 * Binds a screen whose LinearLayout root holds a fragment container and an included toolbar
 * layout. bind finds both children by id and fails with the resource name of the first one
 * missing. The toolbar view is wrapped in its own ToolbarIconsBinding, which is exposed as
 * toolbarLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class DiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarIconsBinding toolbarLayout;

  private DiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarIconsBinding toolbarLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discoverFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because it is handed to ToolbarIconsBinding.bind
      // rather than stored directly.
      id = R.id.welnovelToolbarLayout;
      View welnovelToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (welnovelToolbarLayout == null) {
        break missingId;
      }
      ToolbarIconsBinding toolbarLayout = ToolbarIconsBinding.bind(welnovelToolbarLayout);

      return new DiscoverBinding((LinearLayout) rootView, fragmentContainer, toolbarLayout);
    }
    // Reached only after a break. id still holds the failed lookup, for example the toolbar id
    // when the container was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
