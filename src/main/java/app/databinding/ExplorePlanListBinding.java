/*
 * Abstract data-binding base for the fragment_exploreplanfragment_list screen. It exposes nine
 * views, among them a toolbar, a search view, a swipe-refresh container, a shimmer placeholder and
 * a recycler view. It also holds four bindable variables: loading and empty flags, the
 * ExploreSectionFragment and its ExploreSectionViewModel. The setters are abstract and a concrete
 * subclass supplies them; instances come from inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.pridalor.android.R;
import co.pridalor.android.features.explore.detail.ExploreSectionFragment;
import co.pridalor.android.features.explore.detail.ExploreSectionViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLSearchView;

public abstract class ExplorePlanListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IRLSearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * Boxed Boolean, so null is a possible value until a caller sets it.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected ExploreSectionFragment mFragment;

  @Bindable
  protected ExploreSectionViewModel mViewModel;

  /**
   * The constructor's view order differs from the field order: recycler view, search view, title,
   * button, layout, frame layout, shimmer, swipe-refresh, then toolbar.
   */
  protected ExplorePlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, IRLSearchView searchView, TextView title,
      MaterialButton button, LinearLayout layout, FrameLayout frameLayout,
      ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.title = title;
    this.button = button;
    this.layout = layout;
    this.frameLayout = frameLayout;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  public abstract void setFragment(@Nullable ExploreSectionFragment fragment);

  public abstract void setViewModel(@Nullable ExploreSectionViewModel viewModel);

  @NonNull
  public static ExplorePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default binding component; the four-argument overload is deprecated.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplorePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns its binding typed as this class. With attachToParent false,
    // the root is left for the caller to add.
    return ViewDataBinding.<ExplorePlanListBinding>inflateInternal(inflater, R.layout.fragment_exploreplanfragment_list, parent, attachToParent, component);
  }
}
