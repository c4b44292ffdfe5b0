/*
 * Holds typed references to the views of the layout it inflates, which has a LinearLayout root.
 * inflate builds that layout detached, attaches it to the parent only on request, and then hands
 * the root to bind. bind looks up each required child by ID and fails fast if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class CalendarReAuthDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailsTxt;

  @NonNull
  public final MaterialButton lateBtn;

  @NonNull
  public final MaterialButton reSyncBtn;

  private CalendarReAuthDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView emailsTxt,
      @NonNull MaterialButton lateBtn, @NonNull MaterialButton reSyncBtn) {
    this.rootView = rootView;
    this.emailsTxt = emailsTxt;
    this.lateBtn = lateBtn;
    this.reSyncBtn = reSyncBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarReAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind always receives that root. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.calendar_re_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarReAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup break out early while id still holds the ID that was not
    // found, so the single error path after the block can name it. Lookups run in field order and
    // the first missing view wins.
    missingId: {
      id = R.id.emailsTxt;
      TextView emailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailsTxt == null) {
        break missingId;
      }

      id = R.id.lateBtn;
      MaterialButton lateBtn = ViewBindings.findChildViewById(rootView, id);
      if (lateBtn == null) {
        break missingId;
      }

      id = R.id.reSyncBtn;
      MaterialButton reSyncBtn = ViewBindings.findChildViewById(rootView, id);
      if (reSyncBtn == null) {
        break missingId;
      }

      return new CalendarReAuthDialogBinding((LinearLayout) rootView, emailsTxt, lateBtn,
          reSyncBtn);
    }
    // Turns the numeric ID into its resource name so the message is readable; a layout lacking
    // lateBtn, for example, reports that name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
