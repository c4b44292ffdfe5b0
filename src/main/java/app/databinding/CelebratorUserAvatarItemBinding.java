/*
 * Abstract data binding for the celebrator avatar item layout, holding the Friend to display; a
 * subclass implements setFriend to push it into the views. Both inflate overloads end in
 * inflateInternal with that layout resource, and the three-argument one supplies the default
 * binding component.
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

public abstract class CelebratorUserAvatarItemBinding extends ViewDataBinding {
  protected Friend mFriend;

  protected CelebratorUserAvatarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFriend(@Nullable Friend friend);

  @NonNull
  public static CelebratorUserAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CelebratorUserAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged; with attachToRoot false the caller must
    // add the returned root view itself.
    return ViewDataBinding.<CelebratorUserAvatarItemBinding>inflateInternal(inflater, R.layout.celebrator_user_avatar_item, root, attachToRoot, component);
  }
}
