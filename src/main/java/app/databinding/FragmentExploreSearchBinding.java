/*
 * Gives typed access to a ConstraintLayout-rooted screen with four required child views, one of
 * which is a RecyclerView and another a shimmer container. inflate creates the layout detached,
 * attaches it only on request, and then calls bind. bind looks up the children in order and throws
 * an exception naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentExploreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyResults;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentExploreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyResults, @NonNull ImageView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.emptyResults = emptyResults;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, so attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_explore_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it holds the failing ID. The checks
    // run emptyResults, placeholder, recyclerView and then shimmer.
    missingId: {
      id = R.id.emptyResults;
      TextView emptyResults = ViewBindings.findChildViewById(rootView, id);
      if (emptyResults == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type throws a
      // ClassCastException here even when all four children were found.
      return new FragmentExploreSearchBinding((ConstraintLayout) rootView, emptyResults, placeholder,
          recyclerView, shimmer);
    }
    // getResourceName turns the remembered ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
