/*
 * Binds a "view all" layout whose FrameLayout root holds a single MaterialButton. inflate builds
 * the layout and passes its root to bind, which throws with the resource name if the button is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class InviteViewAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton headerButton;

  private InviteViewAllBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton headerButton) {
    this.rootView = rootView;
    this.headerButton = headerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout itself for bind. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.invite_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteViewAllBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception message below can only name this button's id.
    missingId: {
      id = R.id.headerTxt;
      MaterialButton headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new InviteViewAllBinding((FrameLayout) rootView, headerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
