/*
 * Wraps a LinearLayout share row with one MaterialButton found by id. bind throws naming the id
 * when the button is absent, and throws ClassCastException if the root is not a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareButtonBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton shareButton;

  private ShareButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id is assigned only on the failure path, right before the break.
      MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.shareButton);
      if (shareButton == null) {
        id = R.id.shareButton;
        break missingId;
      }

      return new ShareButtonBinding((LinearLayout) rootView, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
