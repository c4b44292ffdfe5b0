/*
 * View binding for a list header row: a LinearLayout root holding a title TextView and a view-all
 * MaterialButton. inflate builds the row, and bind finds both children by id and builds the
 * binding only if both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class ListHeaderItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final MaterialButton viewAllButton;

  private ListHeaderItemBinding(LinearLayout rootView, TextView titleText,
      MaterialButton viewAllButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.viewAllButton = viewAllButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root; the row is attached to the parent afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListHeaderItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view, for example
    // R.id.viewAllButton when only the button is absent.
    missingId: {
      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new ListHeaderItemBinding((LinearLayout) rootView, titleText, viewAllButton);
    }
    // Converts that id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
