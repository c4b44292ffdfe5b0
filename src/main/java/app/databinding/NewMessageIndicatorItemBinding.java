/*
 * Binds a layout that has only a LinearLayout root and no child views to look up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

public final class NewMessageIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewMessageIndicatorItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMessageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the LinearLayout itself is returned, then adds it to the parent
    // when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.new_message_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageIndicatorItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so it is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, binding cannot fail for a missing view, only for a root that is
    // not a LinearLayout.
    return new NewMessageIndicatorItemBinding((LinearLayout) rootView);
  }
}
