/*
 * Abstract data-binding base for one row of the internal_share_item layout. It exposes an avatar
 * and a name text, plus two bindable variables: the DataItem shown and whether the row is
 * selected. A concrete subclass supplies the setters, and inflate builds instances from the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.pridalor.ui.widget.AvatarView;

import app.social.DataItem;

public abstract class InternalShareItemBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatTextView nameText;

  @Bindable
  protected DataItem mUser;

  /**
   * Boxed, so null is possible until setIsSelected is called.
   */
  @Bindable
  protected Boolean mIsSelected;

  protected InternalShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  public abstract void setUser(@Nullable DataItem user);

  @NonNull
  public static InternalShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; the four-argument overload is deprecated.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternalShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates internal_share_item and returns its binding; the row is attached to parent only
    // when attachToParent is true.
    return ViewDataBinding.<InternalShareItemBinding>inflateInternal(inflater, R.layout.internal_share_item, parent, attachToParent, component);
  }
}
