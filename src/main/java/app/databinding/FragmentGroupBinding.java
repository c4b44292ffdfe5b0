/*
 * Base data binding for the group screen layout. It exposes the list, the shimmer placeholder, the
 * swipe-to-refresh container and the toolbar as final fields, and it holds a fragment and a view
 * model as variables set through abstract setters. Subclasses pass the four views to the
 * constructor and implement the setters; no inflate helper is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.pridalor.android.features.group.GroupFragment;
import co.pridalor.android.features.group.GroupViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  protected GroupFragment fragment;

  protected GroupViewModel viewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observed fields.
   */
  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout refreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(@Nullable GroupFragment fragment);

  public abstract void setViewModel(@Nullable GroupViewModel viewModel);
}
