package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The layout root is the ShimmerFrameLayout itself, so shimmer and getRoot refer to the same
 * object.
 */
public final class PlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private PlaceholderItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.container = container;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Shimmer needs no lookup because it is the root, cast again. A root of any other type
      // throws ClassCastException, only after the container lookup has succeeded.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      return new PlaceholderItemBinding((ShimmerFrameLayout) rootView, container, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
