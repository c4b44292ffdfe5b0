/*
 * Wraps the frame_list layout: a LinearLayout root with a RecyclerView, a FrameLayout and a
 * TextView beneath it. inflate creates the layout and delegates to bind, which looks the three
 * children up by id. If one is missing, bind throws NullPointerException naming the first absent
 * view; otherwise it returns a binding whose public fields stay fixed.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class FrameListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final FrameLayout emptyContainer;

  public final TextView emptyText;

  private FrameListBinding(LinearLayout rootView, RecyclerView recyclerView,
      FrameLayout emptyContainer, TextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FrameListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request, so calling inflate with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FrameListBinding((LinearLayout) rootView, recyclerView, emptyContainer, emptyText);
    }
    // Runs only after a break; the unchecked exception reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
