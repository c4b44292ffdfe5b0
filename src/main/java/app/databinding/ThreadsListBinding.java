/*
 * Holds typed references to five child views of a layout whose root is a FrameLayout: Compose
 * empty-state content, a placeholder image, a shimmer, a swipe-refresh container and the threads
 * recycler. The constructor is private, so bind is the way to create an instance. bind looks up
 * each view by id in a fixed order and throws at the first one missing, so an instance always has
 * every field set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ThreadsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView emptyContent;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView threadsRecycler;

  private ThreadsListBinding(@NonNull FrameLayout rootView, @NonNull ComposeView emptyContent,
      @NonNull ImageView placeholder, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView threadsRecycler) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.placeholder = placeholder;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.threadsRecycler = threadsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Does not inflate; rootView must already contain every listed child.
   */
  @NonNull
  public static ThreadsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with that id.
    int id;
    // Lookups follow field order, so the first missing view in that order is the one reported.
    missingId: {
      id = R.id.emptyContent;
      ComposeView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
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

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ThreadsListBinding((FrameLayout) rootView, emptyContent, placeholder, shimmer,
          swipeRefresh, threadsRecycler);
    }
    // Reached only by a break; getResourceName turns the recorded int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
