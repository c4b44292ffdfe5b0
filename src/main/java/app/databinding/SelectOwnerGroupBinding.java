/*
 * Abstract binding base for the owner-group selection sheet. It exposes the recycler and title
 * views and holds the dialog and view model as bindable variables, which a subclass sets through
 * the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupBottomDialog;
import co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupViewModel;

public abstract class SelectOwnerGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ownerGroupsRecycler;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected SelectOwnerGroupBottomDialog mDialog;

  @Bindable
  protected SelectOwnerGroupViewModel mViewModel;

  protected SelectOwnerGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ownerGroupsRecycler, TextView titleText) {
    // Stores only the views; both bindable variables stay null until their setters are called.
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerGroupsRecycler = ownerGroupsRecycler;
    this.titleText = titleText;
  }

  public abstract void setDialog(@Nullable SelectOwnerGroupBottomDialog dialog);

  public abstract void setViewModel(@Nullable SelectOwnerGroupViewModel viewModel);
}
