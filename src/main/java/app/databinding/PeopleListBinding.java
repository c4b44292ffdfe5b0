/*
 * Abstract data-binding base for the fragment_people_list screen. It exposes a toolbar, a shimmer
 * placeholder and a recycler view, plus one bindable string, the query. A concrete subclass
 * implements setQuery, and inflate creates the binding from the layout with the default or a given
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class PeopleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mQuery;

  protected PeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  public abstract void setQuery(@Nullable String query);

  @NonNull
  public static PeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default binding component; the four-argument overload is deprecated.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_people_list and returns its binding; the root joins parent only when
    // attachToParent is true.
    return ViewDataBinding.<PeopleListBinding>inflateInternal(inflater, R.layout.fragment_people_list, parent, attachToParent, component);
  }
}
