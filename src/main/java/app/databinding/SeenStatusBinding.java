/*
 * Binds the seen-status frame by finding its single required TextView by id. When the view is
 * absent, it throws with that view's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

/**
 * The seen-by line included in a chat cell: the chat view holder shows the seen status text in
 * mSeenStatusTxt.
 */
public final class SeenStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mSeenStatusTxt;

  private SeenStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView mSeenStatusTxt) {
    this.rootView = rootView;
    this.mSeenStatusTxt = mSeenStatusTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeenStatusBinding bind(@NonNull View rootView) {
    // The id is kept in a local so that the failure message can name it.
    int id = R.id.mSeenStatusTxt;
    TextView mSeenStatusTxt = ViewBindings.findChildViewById(rootView, id);
    if (mSeenStatusTxt == null) {
      // getResourceName gives the full package:type/name of the view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or the cast throws.
    return new SeenStatusBinding((FrameLayout) rootView, mSeenStatusTxt);
  }
}
