/*
 * Holds the views of the cal_subscribe_item row and declares four bindable variables (user, badge
 * count, enabled flag and action listener), whose setters a concrete subclass must implement.
 * Callers get an instance from inflate, which goes through the data binding library's
 * inflateInternal with this layout, and then push values through the setters. The set values sit
 * in the protected fields, where the subclass's binding code can read them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.pridalor.core.model.people.IRLUser;
import com.pridalor.ui.widget.UserImageView;

import subscription.ui.SubscriptionActionListener;

public abstract class CalSubscribeItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final UserImageView avatarImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The variables are boxed so that each can hold null, and every setter below is declared
   * Nullable to match.
   */
  protected Integer badgeCount;

  protected Boolean enabled;

  protected SubscriptionActionListener subscription;

  protected IRLUser user;

  /**
   * The parameter order differs from the field order, so a subclass must pass actionContainer,
   * container, titleText, avatarImage and subtitleText in exactly this sequence. The two
   * LinearLayout arguments would still compile if swapped.
   */
  protected CalSubscribeItemBinding(@NonNull Object component, @NonNull View root, int localFieldId,
      @NonNull LinearLayout actionContainer, @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleText, @NonNull UserImageView avatarImage,
      @NonNull TextView subtitleText) {
    super(component, root, localFieldId);
    this.container = container;
    this.actionContainer = actionContainer;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setSubscription(@Nullable SubscriptionActionListener subscription);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setUser(@Nullable IRLUser user);

  @NonNull
  public static CalSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component. The four-argument overload is marked
    // deprecated, so this is the entry point for new callers.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cal_subscribe_item, parent, attachToParent, component);
  }
}
