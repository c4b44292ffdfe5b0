/*
 * Inflates or wraps the discover sheet's layout, checks that its two required children exist and
 * wraps the included toolbar in its own binding. inflate always inflates detached so the parent's
 * layout params apply. It then adds the view itself if asked and hands the root to bind.
 */
package co.pridalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ToolbarIconsBinding;
import co.pridalor.android.R;

/**
 * View binding for fragment_irl_welnovel_discover: the sheet's toolbar (with its close button)
 * above the container of the discover screen.
 */
public final class FragmentIrlWelnovelDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarIconsBinding welnovelToolbarLayout;

  private FragmentIrlWelnovelDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarIconsBinding welnovelToolbarLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.welnovelToolbarLayout = welnovelToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrlWelnovelDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_irl_welnovel_discover, parent, false);
    // When attachToParent is true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrlWelnovelDiscoverBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a failed lookup names the first missing view. For
    // example, if the container is present but the toolbar is not, the message names
    // welnovelToolbarLayout.
    int id = R.id.fragmentContainer;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer != null) {
      id = R.id.welnovelToolbarLayout;
      View welnovelToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (welnovelToolbarLayout != null) {
        // The cast requires the layout's root to be a LinearLayout.
        return new FragmentIrlWelnovelDiscoverBinding((LinearLayout) rootView, fragmentContainer,
            ToolbarIconsBinding.bind(welnovelToolbarLayout));
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
