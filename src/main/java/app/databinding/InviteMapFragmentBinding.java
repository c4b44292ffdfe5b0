/*
 * Abstract data-binding base for a map screen layout. It exposes two Material buttons, a spacer
 * and a toolbar as non-null fields, plus a bindable Boolean flag. inflate goes through
 * inflateInternal with the invite_map_fragment layout, and the concrete class implements setFlag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public abstract class InviteMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Boolean mFlag;

  /**
   * The views arrive already resolved from the concrete binding's mapped array, so each field is
   * final and assigned once.
   */
  protected InviteMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, Space spacer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.spacer = spacer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static InviteMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component, which is null when none has
    // been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which concrete binding class inflateInternal returns, and the result is
    // cast to this base type.
    return ViewDataBinding.<InviteMapFragmentBinding>inflateInternal(inflater, R.layout.invite_map_fragment, parent, attachToParent, component);
  }

  /**
   * The flag is a boxed Boolean, so null is a third value separate from true and false.
   */
  public abstract void setFlag(@Nullable Boolean flag);
}
