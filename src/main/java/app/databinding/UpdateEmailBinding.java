/*
 * Abstract data-binding base for the update email screen. It exposes the email input and the
 * title, plus two bindable variables, the UpdateEmailViewModel and the UpdateEmailFragment, whose
 * setters a concrete subclass supplies. It declares no inflate or bind helper of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.features.profile.update_email.UpdateEmailFragment;
import co.pridalor.android.features.profile.update_email.UpdateEmailViewModel;

public abstract class UpdateEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView title;

  @Bindable
  protected UpdateEmailViewModel mViewModel;

  @Bindable
  protected UpdateEmailFragment mFragment;

  /**
   * Views arrive title first, then email input, the reverse of the field order.
   */
  protected UpdateEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, EditText emailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.emailInput = emailInput;
  }

  public abstract void setFragment(@Nullable UpdateEmailFragment fragment);

  public abstract void setViewModel(@Nullable UpdateEmailViewModel viewModel);
}
