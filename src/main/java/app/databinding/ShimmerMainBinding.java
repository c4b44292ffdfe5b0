/*
 * Wraps a shimmer placeholder whose root is a ShimmerFrameLayout and exposes its single inner
 * layout. bind looks up mainLayout under the given root and throws a NullPointerException naming
 * that id if it is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerMainBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  private ShimmerMainBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayoutCompat mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainLayout;
      LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root is cast, so bind requires a ShimmerFrameLayout root; any other type fails with
      // ClassCastException.
      return new ShimmerMainBinding((ShimmerFrameLayout) rootView, mainLayout);
    }
    // getResourceName gives the full resource name of mainLayout for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
