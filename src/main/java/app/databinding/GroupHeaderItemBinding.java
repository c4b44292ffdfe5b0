/*
 * Abstract data-binding base for a group header item that holds two bindable strings.
 * inflateInternal creates the concrete class for the group_header_item layout, and that class
 * implements the two setters.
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

public abstract class GroupHeaderItemBinding extends ViewDataBinding {

  @Bindable
  protected String mFirstText;

  @Bindable
  protected String mSecondText;

  protected GroupHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component registered on DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Binds to R.layout.group_header_item, so the concrete binding class must come from that
    // layout.
    return ViewDataBinding.<GroupHeaderItemBinding>inflateInternal(inflater, R.layout.group_header_item, parent, attachToParent, component);
  }

  /**
   * The concrete binding for this layout implements this setter, and null is accepted.
   */
  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
