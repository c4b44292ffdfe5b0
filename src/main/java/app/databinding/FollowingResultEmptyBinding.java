/*
 * Inflates or binds a layout whose root is a MaterialCardView holding one required TextView,
 * exposed as messageText. inflate creates the view tree and hands it to bind, which looks the
 * child up and throws if it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;

public final class FollowingResultEmptyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView messageText;

  private FollowingResultEmptyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent still supplies layout params,
    // then added by hand only when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.following_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingResultEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mMessageTxt;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a MaterialCardView.
      return new FollowingResultEmptyBinding((MaterialCardView) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
