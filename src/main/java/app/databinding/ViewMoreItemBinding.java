/*
 * Declares a data-binding holder for the view_more_item layout that has no view fields, only three
 * @Bindable variables. Abstract setters exist for label and item, while expanded has no setter
 * here. Both inflate overloads reach ViewDataBinding.inflateInternal with this layout's id.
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

import app.ui.adapters.OnActionClickListener;

import co.pridalor.android.R;

public abstract class ViewMoreItemBinding extends ViewDataBinding {
  @Bindable
  protected String label;

  @Bindable
  protected OnActionClickListener item;

  @Bindable
  protected Boolean expanded;

  protected ViewMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setItem(@Nullable OnActionClickListener item);

  @NonNull
  public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_more_item, root, attachToRoot, bindingComponent);
  }
}
