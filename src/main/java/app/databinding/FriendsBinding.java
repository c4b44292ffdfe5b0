/*
 * Holds direct references to the views of the friends_fragment layout. inflate builds the view
 * tree, then bind looks up six required children by id and passes them, with the root, to the
 * private constructor. Callers read the public fields instead of searching the tree themselves. If
 * any required child is missing from the layout, bind throws, so the object is never built with a
 * null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pridalor.ui.widget.IRLSearchView;

public final class FriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final IRLSearchView localSearchView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView friendsRecyclerView, @NonNull IRLSearchView localSearchView,
      @NonNull FrameLayout searchLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.friendsRecyclerView = friendsRecyclerView;
    this.localSearchView = localSearchView;
    this.searchLayout = searchLayout;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects. Attaching is done by hand afterwards when requested.
    View root = inflater.inflate(R.layout.friends_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first child not found. The code after the block turns that id into the resource
    // name for the exception message.
    missingId: {
      id = R.id.friendsRecyclerView;
      RecyclerView friendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.localSearchView;
      IRLSearchView localSearchView = ViewBindings.findChildViewById(rootView, id);
      if (localSearchView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The layout id shimmer differs from the field name shimmerLayout, so renaming the view in
      // the layout only requires changing this id.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type fails
      // with a ClassCastException even after all children are found.
      return new FriendsBinding((ConstraintLayout) rootView, friendsRecyclerView, localSearchView,
          searchLayout, shimmerLayout, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
