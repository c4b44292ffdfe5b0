/*
 * Abstract data-binding base for more_people_item that exposes its RecyclerView and declares a
 * name variable for subclasses to apply. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the binding registered for that layout, and the
 * result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

public abstract class MorePeopleItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected String mName;

  protected MorePeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setName(@Nullable String name);

  @NonNull
  public static MorePeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MorePeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if the layout maps to a binding of another type.
    return (MorePeopleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.more_people_item, root, attachToRoot, component);
  }
}
