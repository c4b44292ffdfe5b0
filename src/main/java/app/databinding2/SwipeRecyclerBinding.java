/*
 * Binds the swipe_recycler layout: a ConstraintLayout root that holds a RecyclerView, a
 * SwipeRefreshLayout and a nested layout wrapped in its own ButtonTextBinding. inflate creates the
 * view tree and bind looks up each required child once, so callers reach the views through these
 * fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.avatar2.ButtonTextBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class SwipeRecyclerBinding implements ViewBinding {
  public final ButtonTextBinding innerBinding;
  private final ConstraintLayout rootView;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeRecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ButtonTextBinding buttonTextBinding, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = constraintLayout;
    this.recyclerView = recyclerView;
    this.innerBinding = buttonTextBinding;
    this.swipeRefresh = swipeRefreshLayout;
  }

  /**
   * Children are looked up in the order recyclerView, innerLayout, swipeRefresh. i holds the ID of
   * the last lookup, so the thrown exception names the first missing view. The root itself must be
   * a ConstraintLayout or the cast fails.
   */
  public static SwipeRecyclerBinding bind(View view) {
    int i = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
    if (recyclerView != null) {
      i = R.id.innerLayout;
      View innerView = ViewBindings.findChildViewById(view, i);
      if (innerView != null) {
        ButtonTextBinding innerBinding = ButtonTextBinding.bind(innerView);
        int i2 = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i2);
        if (swipeRefreshLayout != null) {
          return new SwipeRecyclerBinding((ConstraintLayout) view, recyclerView, innerBinding, swipeRefreshLayout);
        }
        i = i2;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static SwipeRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    // Inflated with attachToRoot false so that bind gets the new layout's root rather than the
    // parent. It is added to the parent only when z is true, and viewGroup must then be non-null.
    View inflate = layoutInflater.inflate(R.layout.swipe_recycler, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
