/*
 * Abstract data-binding base for a layout with a single MaterialToolbar, declaring eight bindable
 * inputs. Each protected @Bindable field is paired with an abstract setter of the same type, and
 * @Bindable lets the data-binding library generate a property ID for each field.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridalor.ui.interfaces.AppBarState;
import com.pridalor.uimodel.ViewMode;

import app.toolbar.ActionHandler;

public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * mData is typed Object, so setData accepts any value without a compile-time type check.
   */
  @Bindable
  protected Object mData;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mSecondaryText;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected ViewMode mViewMode;

  @Bindable
  protected AppBarState mAppBarState;

  /**
   * mExtraState is typed ActionHandler, the same type that setExtraState takes.
   */
  @Bindable
  protected ActionHandler mExtraState;

  @Bindable
  protected String mTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount passes through to ViewDataBinding, which sizes its observable-field
   * registrations from it.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setData(@Nullable Object data);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setViewMode(@Nullable ViewMode viewMode);

  public abstract void setAppBarState(@Nullable AppBarState appBarState);

  public abstract void setExtraState(@Nullable ActionHandler extraState);

  public abstract void setTitle(@Nullable String title);
}
