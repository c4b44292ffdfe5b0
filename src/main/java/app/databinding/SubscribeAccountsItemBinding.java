/*
 * Declares the data-binding holder for the subscribe_accounts_item layout: six view fields plus
 * two @Bindable variables, enabled and account, whose setters are abstract and left to a concrete
 * subclass. The inflate overloads delegate to ViewDataBinding.inflateInternal, which creates the
 * subclass registered for this layout. Callers set account and enabled on that instance after
 * inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

import subscription.ui.Account;

public abstract class SubscribeAccountsItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Account account;

  /**
   * Parameters arrive in a different order from the field declarations, so a subclass must pass
   * the views in this order or fields receive the wrong views.
   */
  protected SubscribeAccountsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, ImageView avatarImage, TextView nameText,
      TextView emailText, TextView statusText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setAccount(@Nullable Account account);

  @NonNull
  public static SubscribeAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The four-argument overload that
    // takes an explicit component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_accounts_item, root, attachToRoot, bindingComponent);
  }
}
