/*
 * Abstract data-binding base for the avatar_item layout. It holds two bound variables, the avatar
 * id and the avatar data, whose setters a generated subclass implements. The layout is inflated
 * through ViewDataBinding.inflateInternal and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public abstract class AvatarItemBinding extends ViewDataBinding {
  protected Integer mAvatarId;

  protected Object mAvatarData;

  protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAvatarId(Integer avatarId);

  public abstract void setAvatarData(Object avatarData);

  public static AvatarItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding generated for R.layout.avatar_item extends this class,
    // since inflateInternal chooses the binding by layout id.
    return (AvatarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.avatar_item, root, attachToRoot, component);
  }
}
