/*
 * Wraps an already inflated FrameLayout-rooted view and finds a SwipeRefreshLayout and a
 * RecyclerView in it by ID. There is no inflate method, so the caller must inflate the layout
 * itself and pass its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class ThreadsListBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView threadsRecycler;

  private ThreadsListBinding2(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView threadsRecycler) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.threadsRecycler = threadsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadsListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups run in order, and the first missing ID stays in id for the error message.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.threadsRecycler;
      RecyclerView threadsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (threadsRecycler == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means a view of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new ThreadsListBinding2((FrameLayout) rootView, swipeRefresh, threadsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
