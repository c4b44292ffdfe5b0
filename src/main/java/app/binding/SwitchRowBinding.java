/*
 * Gives typed access to the title, icon and switch inside a LinearLayout row layout. inflate
 * always inflates without attaching and adds the root to parent only when asked. bind then looks
 * up each child by id and throws as soon as one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final ImageView icon;

  public final SwitchMaterial toggle;

  private SwitchRowBinding(LinearLayout rootView, TextView title,
      ImageView icon, SwitchMaterial toggle) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.toggle = toggle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SwitchRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, the result is the same either way; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchRowBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing view; a
    // layout without R.id.icon reports that id's resource name.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new SwitchRowBinding((LinearLayout) rootView, title, icon, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
