/*
 * Declares a binding for a suggested-group cell with one avatar view, a SuggestedGroup to show and
 * a GroupActionListener as its view model. Subclasses implement both setters. The inflate
 * overloads load suggested_group_item through inflateInternal, and the short overload uses the
 * default binding component.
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

import app.group2.GroupActionListener;

import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.ui.widget.AvatarView;

public abstract class SuggestedGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  /**
   * Typed as GroupActionListener, so any implementation of it can be set as the view model.
   */
  protected GroupActionListener viewModel;

  protected SuggestedGroup group;

  /**
   * Only the avatar is handed in. Every other view in the cell is reached through the variables.
   */
  protected SuggestedGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setViewModel(@Nullable GroupActionListener viewModel);

  public abstract void setGroup(@Nullable SuggestedGroup group);

  @NonNull
  public static SuggestedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SuggestedGroupItemBinding>inflateInternal(inflater, R.layout.suggested_group_item, root, attachToRoot, bindingComponent);
  }
}
