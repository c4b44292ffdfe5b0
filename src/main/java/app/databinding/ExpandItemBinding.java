/*
 * Binds an already inflated row (a LinearLayout with an ExpandIconView and a TextView) to typed
 * fields. There is no inflate path, so callers inflate the layout themselves and pass its root to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.pridalor.android.R;

import com.pridalor.ui.widget.ExpandIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandIconView expandBtn;

  @NonNull
  public final TextView nameTxt;

  private ExpandItemBinding(@NonNull LinearLayout rootView, @NonNull ExpandIconView expandBtn,
      @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.expandBtn = expandBtn;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids mExpandBtn and mNameTxt fill the fields expandBtn and nameTxt. The button is
      // checked first, and whichever lookup returns null leaves its id in place for the exception
      // message.
      id = R.id.mExpandBtn;
      ExpandIconView expandBtn = (ExpandIconView) ViewBindings.findChildViewById(rootView, R.id.mExpandBtn);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.mNameTxt;
      TextView nameTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.mNameTxt);
      if (nameTxt == null) {
        break missingId;
      }

      return new ExpandItemBinding((LinearLayout) rootView, expandBtn, nameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
