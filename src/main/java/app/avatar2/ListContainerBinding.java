/*
 * Binds an already-built LinearLayout that holds a RecyclerView, a FrameLayout and a TextView. It
 * has no inflate method, so callers must create the view themselves and pass it to bind. bind
 * checks the three children in order and throws naming the first one missing.
 */
package app.avatar2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

/**
 * A layout that contains a recycler view, a frame and a text view.
 */
public final class ListContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final FrameLayout emptyContainer;

  public final TextView emptyText;

  private ListContainerBinding(LinearLayout rootView, LinearLayout contentLayout,
      RecyclerView recyclerView, FrameLayout emptyContainer,
      TextView emptyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListContainerBinding bind(View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself. Because this cast comes before any lookup, a root of the
      // wrong type throws ClassCastException rather than the missing-view exception.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      // rootView and contentLayout arrive as the same object, so getRoot and contentLayout always
      // refer to one view.
      return new ListContainerBinding((LinearLayout) rootView, contentLayout, recyclerView,
          emptyContainer, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
