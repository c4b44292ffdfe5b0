/*
 * Abstract data-binding base for a layout holding a RecyclerView and an included header binding.
 * Its inflate methods delegate to ViewDataBinding.inflateInternal, which builds the binding for
 * that layout, so callers work only with this type.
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

public abstract class ItemGroupsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupsList;

  @NonNull
  public final ListHeaderItemBinding includedBinding;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks, and it is
   * passed up unchanged.
   */
  protected ItemGroupsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupsList, ListHeaderItemBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsList = groupsList;
    this.includedBinding = includedBinding;
  }

  @NonNull
  public static ItemGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding for item_groups_list with the given component. attachToRoot
    // decides whether the inflated root is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_groups_list, root, attachToRoot, component);
  }
}
