/*
 * View binding for a permission row. inflate creates the permission_item layout, and bind resolves
 * its checkbox, description, emoji and title views, throwing if any is missing. The views are kept
 * as public final fields next to the root.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView description;

  @NonNull
  public final EmojiTextView emoji;

  @NonNull
  public final TextView title;

  private PermissionItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkbox,
      @NonNull TextView description, @NonNull EmojiTextView emoji, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.emoji = emoji;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets the parent supply layout params; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox, description, emoji, title, and id holds the current one,
    // so the first missing view is the one named in the exception.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.emoji;
      EmojiTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PermissionItemBinding((LinearLayout) rootView, checkbox, description, emoji, title);
    }
    // getResourceName returns the qualified name in the form package:id/name, which makes the
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
