/*
 * Binds an existing LinearLayout root to its title TextView, ProgressBar and MaterialButton; there
 * is no inflate method, only bind. The children are looked up in the order title, progress bar,
 * button, and the first one missing is named in the thrown NullPointerException.
 */
package app.avatar2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import co.pridalor.android.R;

/**
 * A button with a title text and a progress bar for showing loading status.
 */
public final class LoadingButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final MaterialButton button;

  private LoadingButtonBinding(LinearLayout rootView, TextView titleText,
      ProgressBar progressBar, MaterialButton button) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loadingButton;
      // The view type comes from this variable's declaration. findChildViewById casts unchecked,
      // so a view with this id but of another class throws ClassCastException on assignment.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LoadingButtonBinding((LinearLayout) rootView, titleText, progressBar, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
