/*
 * Wraps a threads layout whose root is a FrameLayout. bind finds the loader, the swipe-refresh
 * layout and the recycler by id under the root. It returns a binding holding them or throws,
 * naming the first id not found. There is no inflate method, so callers pass a view that is
 * already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ThreadsLayoutBinding implements ViewBinding {
  private final FrameLayout root;

  public final CircularProgressIndicator loader;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView threadsRecycler;

  private ThreadsLayoutBinding(FrameLayout root, CircularProgressIndicator loader,
      SwipeRefreshLayout swipeRefresh, RecyclerView threadsRecycler) {
    this.root = root;
    this.loader = loader;
    this.swipeRefresh = swipeRefresh;
    this.threadsRecycler = threadsRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ThreadsLayoutBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the missing view for the
    // message built after the block.
    missingId: {
      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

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

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ThreadsLayoutBinding((FrameLayout) rootView, loader, swipeRefresh,
          threadsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
