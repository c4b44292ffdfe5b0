/*
 * Finds the calling code, flag and name views of a country code row by id and wraps them together
 * with the root LinearLayout. inflate always inflates the layout detached, adds the root to the
 * parent itself when asked, and then hands off to bind. bind checks each child in turn and throws
 * on the first one missing, naming it by resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class CountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callingCodeView;

  @NonNull
  public final EmojiTextView flagView;

  @NonNull
  public final TextView nameView;

  private CountryCodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView callingCodeView,
      @NonNull EmojiTextView flagView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.callingCodeView = callingCodeView;
    this.flagView = flagView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, and bind
    // needs that root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.country_code_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each break jumps past the return to the error path, with id still naming the view that
    // failed. Because the checks run in order, a row missing both callingCodeTextView and
    // flagTextView reports callingCodeTextView.
    missingId: {
      id = R.id.callingCodeTextView;
      TextView callingCodeView = ViewBindings.findChildViewById(rootView, R.id.callingCodeTextView);
      if (callingCodeView == null) {
        break missingId;
      }

      id = R.id.flagTextView;
      EmojiTextView flagView = ViewBindings.findChildViewById(rootView, R.id.flagTextView);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.mNameTxt;
      TextView nameView = ViewBindings.findChildViewById(rootView, R.id.mNameTxt);
      if (nameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CountryCodeItemBinding((LinearLayout) rootView, callingCodeView, flagView,
          nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // <package>:id/flagTextView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
