/*
 * Wraps a LinearLayout root that has no child views to look up; bind only checks for null and
 * casts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private RootLayoutBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this explicit check is what stops a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLayoutBinding((LinearLayout) rootView);
  }
}
