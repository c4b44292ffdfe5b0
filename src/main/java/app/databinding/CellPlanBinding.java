/*
 * Declares the views and bindable values of a plan cell built on the data binding base class. The
 * seven views are handed in by a subclass constructor and exposed as final fields. The item,
 * index, title, subtitle, image URL and selection values are held in protected fields that the
 * subclass's abstract setters fill. The static inflate methods inflate the cell layout through
 * ViewDataBinding and return the concrete binding.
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

import app.ui.items.InviteItem;

import co.pridalor.android.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CellPlanBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView bottomStatusIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView scopeItemImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected InviteItem mItem;

  @Bindable
  protected int mIndex;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected Boolean mSelected;

  /**
   * The superclass receives the binding component, root and local field count. Every view is
   * stored exactly as passed.
   */
  protected CellPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, ImageView bottomStatusIcon, ConstraintLayout container,
      MaterialCheckBox checkBox, ImageView scopeItemImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.bottomStatusIcon = bottomStatusIcon;
    this.container = container;
    this.checkBox = checkBox;
    this.scopeItemImage = scopeItemImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * A subclass may store the item without refreshing any view, so the setter's effect depends on
   * the implementation.
   */
  public abstract void setItem(@Nullable InviteItem item);

  public abstract void setIndex(int index);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static CellPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component and otherwise behaves like the
    // four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_plan, optionally attaches it to root, and returns the
    // binding typed as CellPlanBinding.
    return ViewDataBinding.<CellPlanBinding>inflateInternal(inflater, R.layout.cell_plan, root, attachToRoot, component);
  }
}
