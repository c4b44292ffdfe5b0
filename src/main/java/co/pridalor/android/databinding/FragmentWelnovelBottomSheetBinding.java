/*
 * Inflates or wraps the bottom sheet layout and exposes the container its screens are placed in.
 * inflate inflates detached so the parent's layout params are used, and adds the root to the
 * parent only when asked. It then hands the root to bind, which throws if the container is
 * missing.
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

import co.pridalor.android.R;

/**
 * View binding for fragment_welnovel_bottom_sheet: the container that holds the sheet's current
 * screen (discover, then confirmation).
 */
public final class FragmentWelnovelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentWelnovelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelnovelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welnovel_bottom_sheet, parent, false);
    // A null parent with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelnovelBottomSheetBinding bind(@NonNull View rootView) {
    int id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      // getResourceName gives the full package:type/name form of the id, and the message carries
      // it so the missing view can be traced to its layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentWelnovelBottomSheetBinding((LinearLayout) rootView, container);
  }
}
