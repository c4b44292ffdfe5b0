/*
 * Base data binding for the small celebrator avatar item layout. It exposes no views as fields and
 * takes a single nullable friend variable through an abstract setter that a subclass implements.
 * Both inflate overloads return an instance for the celebrator_user_avatar_small_item layout, and
 * the shorter one uses the default binding component.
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

import com.pridalor.core.model.user.Friend;

public abstract class CelebratorUserAvatarSmallItemBinding extends ViewDataBinding {
  protected Friend friend;

  protected CelebratorUserAvatarSmallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFriend(@Nullable Friend friend);

  @NonNull
  public static CelebratorUserAvatarSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CelebratorUserAvatarSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy0) {
    // The deprecated overload passes its last argument straight through as the binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.celebrator_user_avatar_small_item, root, attachToRoot, dummy0);
  }
}
