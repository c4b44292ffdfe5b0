/*
 * View binding for a LinearLayout offering two CheckedTextView choices, by week and on a date,
 * plus a message TextView. It has only bind, which finds the three children by id and throws with
 * the first missing id's resource name. The root is stored both as rootView and as container.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class RecurMonthViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final CheckedTextView recurMonthByWeek;

  public final TextView recurMonthMessage;

  public final CheckedTextView recurMonthOnDate;

  /**
   * The parameter order differs from the field order: rootView comes first and container last, and
   * bind passes the same LinearLayout for both.
   */
  private RecurMonthViewBinding(LinearLayout rootView, CheckedTextView recurMonthByWeek,
      TextView recurMonthMessage, CheckedTextView recurMonthOnDate,
      LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.recurMonthByWeek = recurMonthByWeek;
    this.recurMonthMessage = recurMonthMessage;
    this.recurMonthOnDate = recurMonthOnDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecurMonthViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mRecurMonthByWeekCV;
      CheckedTextView recurMonthByWeek = ViewBindings.findChildViewById(rootView, id);
      if (recurMonthByWeek == null) {
        break missingId;
      }

      id = R.id.mRecurMonthMessageTxt;
      TextView recurMonthMessage = ViewBindings.findChildViewById(rootView, id);
      if (recurMonthMessage == null) {
        break missingId;
      }

      id = R.id.mRecurMonthOnDateCV;
      CheckedTextView recurMonthOnDate = ViewBindings.findChildViewById(rootView, id);
      if (recurMonthOnDate == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;
      return new RecurMonthViewBinding(container, recurMonthByWeek, recurMonthMessage,
          recurMonthOnDate, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
