/*
 * Base data binding for the user info header. It exposes the avatar, the name, username, subtitle,
 * bio and count texts, a friend button, a constraint group and a container, plus statsLayout, the
 * nested binding for an included three-button layout. Two nullable variables, the relation actions
 * and the user item, are set through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import chat.FriendActions;
import com.pridalor.core.model.items.FriendItem;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.UserImageView;

public abstract class UserAdditionalInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton friendButton;

  /**
   * This is a ConstraintLayout Group, so setting its visibility shows or hides all the views it
   * references together.
   */
  @NonNull
  public final Group friendCopyGroup;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final UserImageView avatar;

  /**
   * This field is a binding rather than a view, and the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final ThreeButtonBinding statsLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView countText;

  /**
   * Stored here so subclasses can read the current values; both relation and user may be null.
   */
  protected FriendActions relation;

  protected FriendItem user;

  protected UserAdditionalInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton friendButton, Group friendCopyGroup, TextView nameText,
      TextView usernameText, UserImageView avatar, ThreeButtonBinding statsLayout,
      ConstraintLayout container, TextView subtitleText, TextView bioText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendButton = friendButton;
    this.friendCopyGroup = friendCopyGroup;
    this.nameText = nameText;
    this.usernameText = usernameText;
    this.avatar = avatar;
    this.statsLayout = statsLayout;
    this.container = container;
    this.subtitleText = subtitleText;
    this.bioText = bioText;
    this.countText = countText;
  }

  public abstract void setRelation(@Nullable FriendActions relation);

  public abstract void setUser(@Nullable FriendItem user);

  @NonNull
  public static UserAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy0) {
    // Inflates user_additional_info_layout, passing the deprecated overload's last argument
    // through as the binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_additional_info_layout, root, attachToRoot, dummy0);
  }
}
