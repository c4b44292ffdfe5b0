/*
 * Declares the data binding base for an invite action row, with seven bindable values and abstract
 * setters. The values are show-icon flag, handler, invitee, icon drawable, label, icon resource id
 * and action. The class holds no view references and has no inflate helpers, so a concrete
 * subclass supplies the view tree and the binding logic.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.items.InviteItem;

import co.pridalor.android.features.createinvite.inviteaction.InviteActionFragmentHandler;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionListener;

public abstract class InviteActionBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mShowIcon;

  @Bindable
  protected InviteActionListener mHandler;

  @Bindable
  protected InviteItem mInvitee;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mLabel;

  /**
   * mIconResId is a boxed Integer, so it can be null as well as hold a resource id.
   */
  @Bindable
  protected Integer mIconResId;

  @Bindable
  protected InviteActionFragmentHandler.InviteAction mAction;

  /**
   * Only the component, root and local field count go to the superclass, because this layout
   * exposes no named views.
   */
  protected InviteActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  public abstract void setHandler(@Nullable InviteActionListener handler);

  public abstract void setInvitee(@Nullable InviteItem invitee);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setLabel(@Nullable String label);

  public abstract void setIconResId(@Nullable Integer iconResId);

  public abstract void setAction(@Nullable InviteActionFragmentHandler.InviteAction action);
}
