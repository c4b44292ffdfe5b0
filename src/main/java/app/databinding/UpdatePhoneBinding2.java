/*
 * Abstract data binding for the update phone layout: it exposes a nested ComplainMessageBinding
 * for an included layout, a title, a phone EditText and an emoji text view, plus fragment and view
 * model variables set through abstract setters. Instances come from the inflate methods, which
 * delegate to inflateInternal with fragment_update_phone.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import co.pridalor.android.R;
import co.pridalor.android.features.profile.update_phone.UpdatePhoneFragment;
import co.pridalor.android.features.profile.update_phone.UpdatePhoneViewModel;

public abstract class UpdatePhoneBinding2 extends ViewDataBinding {
  /**
   * A binding of the included layout, not a view; its views are reached through it.
   */
  public final ComplainMessageBinding mComplainMessage;

  public final TextView titleText;

  public final EditText phoneInput;

  public final EmojiAppCompatTextView emojiText;

  protected UpdatePhoneFragment fragment;

  protected UpdatePhoneViewModel viewModel;

  protected UpdatePhoneBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ComplainMessageBinding mComplainMessage, TextView titleText, EditText phoneInput,
      EmojiAppCompatTextView emojiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mComplainMessage = mComplainMessage;
    this.titleText = titleText;
    this.phoneInput = phoneInput;
    this.emojiText = emojiText;
  }

  public abstract void setFragment(UpdatePhoneFragment fragment);

  public abstract void setViewModel(UpdatePhoneViewModel viewModel);

  public static UpdatePhoneBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass the DataBindingComponent explicitly.
   */
  @Deprecated
  public static UpdatePhoneBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_phone, root, attachToRoot, component);
  }
}
