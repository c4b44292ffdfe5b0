/*
 * Declares a data binding for a group invite layout with no exposed views and one bindable
 * InviteItem. Subclasses implement setItem and fill mItem, and the static inflate methods create
 * the binding through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.items.InviteItem;

import co.pridalor.android.R;

public abstract class GroupInviteItemBinding extends ViewDataBinding {
  /**
   * Holds the item last passed to setItem for the subclass to bind.
   */
  @Bindable
  protected InviteItem mItem;

  protected GroupInviteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InviteItem item);

  @NonNull
  public static GroupInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.group_invite_item, attaches it to root only when attachToRoot is true, and
    // returns it typed as GroupInviteItemBinding.
    return ViewDataBinding.<GroupInviteItemBinding>inflateInternal(inflater, R.layout.group_invite_item, root, attachToRoot, component);
  }
}
