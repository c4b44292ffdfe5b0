/*
 * Wraps a welcome panel root without looking up any child. bind only checks for null and casts, so
 * the binding gives access to nothing but getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The welcome panel included in the chat screen; the screen reaches only its root.
 */
public final class WelcomeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WelcomeViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeViewBinding bind(@NonNull View rootView) {
    // Throws with the parameter name instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout root binds because nothing inside it is checked. Any other view type fails
    // the cast.
    return new WelcomeViewBinding((LinearLayout) rootView);
  }
}
