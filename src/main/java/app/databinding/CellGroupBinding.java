/*
 * Declares the data binding base for R.layout.cell_group. It keeps references to seven views:
 * avatar, check icon, container, checkbox, arrow, title and subtitle. It also declares bindable
 * title, subtitle, selected, group and type values, and leaves their setters abstract. The static
 * inflate methods build the concrete binding through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pridalor.ui.widget.AvatarView;

import app.social.DataItem;

public abstract class CellGroupBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected DataItem mGroup;

  /**
   * mType is a primitive int, so before it is set it holds 0 and not null, unlike the other
   * bindable values.
   */
  @Bindable
  protected int mType;

  protected CellGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, ImageView checkIcon, ConstraintLayout container,
      MaterialCheckBox checkBox, ImageView arrowIcon, TextView titleText, TextView subtitleText) {
    // The view references are filled after the superclass constructor has recorded the component,
    // the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkIcon = checkIcon;
    this.container = container;
    this.checkBox = checkBox;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setGroup(@Nullable DataItem group);

  public abstract void setType(int type);

  @NonNull
  public static CellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload takes the process-wide default component from DataBindingUtil and forwards to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view tree comes from R.layout.cell_group, and the generic argument types the binding
    // that inflateInternal returns as a CellGroupBinding.
    return ViewDataBinding.<CellGroupBinding>inflateInternal(inflater, R.layout.cell_group, root, attachToRoot, component);
  }

}
