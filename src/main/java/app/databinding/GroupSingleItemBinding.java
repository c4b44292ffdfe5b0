/*
 * Abstract data-binding base for the group_single_item layout. It holds six view references and
 * four bindable variables, while a subclass supplies the setters and the binding logic. The
 * inflate overloads go through ViewDataBinding.inflateInternal, which creates the concrete binding
 * for this layout.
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

import app.social.DataItem;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.AvatarView;

public abstract class GroupSingleItemBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setters can store values that the binding expressions read.
   */
  @Bindable
  protected DataItem mGroup;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mTitle;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView subtitleText;

  /**
   * avatarImage comes after layout in this parameter list, unlike the field order, so callers must
   * pass views in parameter order.
   */
  protected GroupSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AvatarView avatarView, TextView nameText,
      ConstraintLayout layout, ImageView avatarImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.layout = layout;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
  }

  /**
   * Subclasses store the value, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setGroup(@Nullable DataItem group);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static GroupSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for group_single_item.
    return (GroupSingleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_single_item, parent, attachToParent, component);
  }
}
