/*
 * Binds a ConstraintLayout root to a ComposeView and a MaterialButton looked up by id; both are
 * required, and bind throws naming the first one that is missing. The class has no inflate method,
 * so it only wraps a view tree built elsewhere.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class InviteImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView inviteImage;

  @NonNull
  public final MaterialButton viewImageButton;

  private InviteImageBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView inviteImage,
      @NonNull MaterialButton viewImageButton) {
    this.rootView = rootView;
    this.inviteImage = inviteImage;
    this.viewImageButton = viewImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteImageBinding bind(@NonNull View rootView) {
    int id;
    // The ComposeView is checked first, so when both views are absent the error names inviteImage.
    missingId: {
      id = R.id.inviteImage;
      ComposeView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.viewImageButton;
      MaterialButton viewImageButton = ViewBindings.findChildViewById(rootView, id);
      if (viewImageButton == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the NullPointerException below if the root is not a
      // ConstraintLayout.
      return new InviteImageBinding((ConstraintLayout) rootView, inviteImage, viewImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
