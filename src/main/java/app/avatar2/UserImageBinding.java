/*
 * Wraps the user_image layout, whose single root view is also its only bound view. bind does no
 * lookups; it only checks for null and casts.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pridalor.ui.widget.UserImageView;

import co.pridalor.android.R;

/**
 * Binding for a layout whose root is a single user image view.
 */
public final class UserImageBinding implements ViewBinding {
  private final UserImageView rootView;

  public final UserImageView imageView;

  private UserImageBinding(UserImageView rootView, UserImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public UserImageView getRoot() {
    return rootView;
  }

  public static UserImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same UserImageView, and a root of any other type throws
    // ClassCastException.
    return new UserImageBinding((UserImageView) rootView, (UserImageView) rootView);
  }
}
