/*
 * Inflates the empty_member_group_item layout as a data-binding object that declares no view
 * fields or variables of its own, so callers use it only for its root view and the binding
 * lifecycle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public abstract class EmptyMemberGroupItemBinding extends ViewDataBinding {
  protected EmptyMemberGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static EmptyMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the process-wide default binding component, so callers need no component of their
    // own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (EmptyMemberGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_member_group_item, parent, attachToParent, component);
  }
}
