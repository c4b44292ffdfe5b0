/*
 * Wraps the action_row layout, whose root is a ConstraintLayout holding a MaterialButton, two
 * plain views and a TextView. inflate builds the layout and passes its root to bind. bind finds
 * the four children by id in a fixed order and throws on the first one that is absent.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import co.pridalor.android.R;

/**
 * A row with an action button, two separators and a label.
 */
public final class ActionRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final View separatorTop;

  public final View separatorBottom;

  public final TextView labelText;

  private ActionRowBinding(ConstraintLayout rootView, MaterialButton button,
      View separatorTop, View separatorBottom, TextView labelText) {
    this.rootView = rootView;
    this.button = button;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActionRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The root is added separately
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.action_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionRowBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first view
    // not found.
    missingId: {
      id = R.id.actionButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActionRowBinding((ConstraintLayout) rootView, button, separatorTop, separatorBottom,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
