/*
 * View binding for a scroll-view screen containing a date text and a line view. inflate creates
 * the layout and passes its root to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectBirthdayBinding implements ViewBinding {
  private final ScrollView root;

  public final View dateLine;

  public final TextView dateText;

  private FragmentSelectBirthdayBinding(ScrollView root, View dateLine, TextView dateText) {
    this.root = root;
    this.dateLine = dateLine;
    this.dateText = dateText;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static FragmentSelectBirthdayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_select_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectBirthdayBinding bind(View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view that was not found.
    missingId: {
      id = R.id.dateLine;
      View dateLine = ViewBindings.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView.
      return new FragmentSelectBirthdayBinding((ScrollView) rootView, dateLine, dateText);
    }
    // For example, if dateLine is found and dateText is missing, id holds the dateText id, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
