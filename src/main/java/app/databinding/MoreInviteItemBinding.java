/*
 * Declares the data binding base for R.layout.more_invite_item, with a bindable selected flag and
 * count and abstract setters. The inflate helpers build the concrete binding through
 * inflateInternal. When no component is given, the default component from DataBindingUtil is used.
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

import co.pridalor.android.R;

public abstract class MoreInviteItemBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mSelected;

  /**
   * mCount is a boxed Integer, so a subclass may receive null instead of a number.
   */
  @Bindable
  protected Integer mCount;

  protected MoreInviteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static MoreInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view tree comes from R.layout.more_invite_item, and the result is typed as
    // MoreInviteItemBinding.
    return ViewDataBinding.<MoreInviteItemBinding>inflateInternal(inflater, R.layout.more_invite_item, root, attachToRoot, component);
  }
}
