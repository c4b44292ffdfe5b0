/*
 * Binds an already inflated compliance message layout to its one text view. bind is the only way
 * to obtain an instance, and it fails at once when the layout lacks that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

/**
 * View binding of the update-phone screen's compliance message block (id mComplainMessage), which
 * holds the SMS compliance text that UpdatePhoneFragment fills in.
 */
public final class ComplainMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView mComplainSMSTxt;

  private ComplainMessageBinding(@NonNull View rootView, @NonNull TextView mComplainSMSTxt) {
    this.rootView = rootView;
    this.mComplainSMSTxt = mComplainSMSTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainMessageBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the descendants of rootView, not rootView itself.
    TextView mComplainSMSTxt = ViewBindings.findChildViewById(rootView, R.id.mComplainSMSTxt);
    if (mComplainSMSTxt == null) {
      // The message names the missing view's resource, as getResourceName resolves it through
      // rootView's resources.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.mComplainSMSTxt)));
    }
    return new ComplainMessageBinding(rootView, mComplainSMSTxt);
  }
}
