/*
 * Binds a LinearLayout root to its two required children, an ExpandIconView and a TextView, which
 * callers reach through the public fields. The static bind method looks both up by id and fails
 * fast if either is absent, and the binding holds no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.pridalor.ui.widget.ExpandIconView;

public final class ExpandableNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandIconView expandButton;

  @NonNull
  public final TextView nameText;

  private ExpandableNameBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandIconView expandButton, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableNameBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the labeled block it still holds
    // the id of the view that was not found, and the exception message reports that resource name.
    int id;
    missingId: {
      id = R.id.mExpandBtn;
      ExpandIconView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.mNameTxt;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ExpandableNameBinding((LinearLayout) rootView, expandButton, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
