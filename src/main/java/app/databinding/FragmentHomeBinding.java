/*
 * Declares the typed view fields of the home fragment's data-binding layout and hands inflation to
 * the data binding runtime. inflate supplies the default binding component and reaches
 * ViewDataBinding.inflateInternal with the fragment_home layout. The runtime builds the concrete
 * binding, and callers use it through this abstract type. The layout declares no variables, so
 * there are no setters, and every field is final and fixed at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.avatar2.ButtonTextBinding;
import co.pridalor.android.view_objects.recyclerview.LoadMoreRecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pridalor.ui.widget.ExpandIconView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

@SuppressWarnings("unused")
public abstract class FragmentHomeBinding extends ViewDataBinding {


  @NonNull
  public final MaterialCalendarView mCalendarView;

  @NonNull
  public final ExtendedFloatingActionButton scrollToTopButton;

  /**
   * Holds the binding of an included layout rather than a View; that layout's views are reached
   * through this object.
   */
  @NonNull
  public final ButtonTextBinding retryView;

  @NonNull
  public final ExpandIconView mExpandIcon;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView mLoadingV;

  @NonNull
  public final TextView mTitleTxt;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Space mCalendarPadding;

  @NonNull
  public final Toolbar toolbarHome;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   * The remaining arguments are the resolved views, assigned one to one to the final fields even
   * though their order differs from the field declarations.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space mCalendarPadding, MaterialCalendarView mCalendarView, ExpandIconView mExpandIcon,
      LottieAnimationView mLoadingV, ShimmerFrameLayout shimmerLayout, TextView mTitleTxt,
      LoadMoreRecyclerView recyclerView, ButtonTextBinding retryView,
      ExtendedFloatingActionButton scrollToTopButton, SwipeRefreshLayout refreshLayout, Toolbar toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);

  this.mCalendarPadding = mCalendarPadding;

    this.mCalendarView = mCalendarView;

    this.mExpandIcon = mExpandIcon;

    this.mLoadingV = mLoadingV;

    this.shimmerLayout = shimmerLayout;

    this.mTitleTxt = mTitleTxt;

    this.recyclerView = recyclerView;

    this.retryView = retryView;

    this.scrollToTopButton = scrollToTopButton;

    this.refreshLayout = refreshLayout;

    this.toolbarHome = toolbarHome;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Uses the default binding component; the deprecated overload below is the one that accepts an
    // explicit component.
    return inflateInternal(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _bindingComponent) {
    // The runtime returns the binding generated for fragment_home, and the cast throws
    // ClassCastException if the layout resolves to another class. With attachToParent true, the
    // inflated root is also added to container.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal
    (inflater, co.pridalor.android.R.layout.fragment_home, container, attachToParent, _bindingComponent);
  }
}
