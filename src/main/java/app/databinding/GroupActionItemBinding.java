/*
 * Describes a row of four MaterialButtons inflated by the data binding runtime from
 * group_action_item. Each button has an enabled flag, and the row has a selected index; these are
 * layout variables. The concrete subclass implements the abstract setters, and the protected
 * fields hold the variable values.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class GroupActionItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton quaternaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  protected Integer selection;

  protected Boolean primaryEnabled;

  protected Boolean secondaryEnabled;

  protected Boolean tertiaryEnabled;

  protected Boolean quaternaryEnabled;

  /**
   * The parameters primaryBtn, secondaryBtn and tertiaryBtn fill the fields ending in Button. The
   * argument order is primary, secondary, tertiary, quaternary, which differs from the order the
   * fields are declared in.
   */
  protected GroupActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryBtn, MaterialButton secondaryBtn, MaterialButton tertiaryBtn,
      MaterialButton quaternaryButton) {
    super(_bindingComponent, _root, _localFieldCount);

  this.primaryButton = primaryBtn;

  this.secondaryButton = secondaryBtn;

  this.tertiaryButton = tertiaryBtn;

    this.quaternaryButton = quaternaryButton;
  }

  @NonNull
  public static GroupActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Uses the default binding component; the deprecated inflateInternal is the overload that
    // takes an explicit component.
    return inflateInternal(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupActionItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With attachToParent true, the runtime also adds the inflated root to container. The cast
    // requires the generated binding for group_action_item.
    return (GroupActionItemBinding)ViewDataBinding.inflateInternal
    (inflater, co.pridalor.android.R.layout.group_action_item, container, attachToParent, _bindingComponent);
  }

  public abstract void setPrimaryEnabled(@Nullable Boolean primaryEnabled);

  public abstract void setSecondaryEnabled(@Nullable Boolean secondaryEnabled);

  public abstract void setTertiaryEnabled(@Nullable Boolean tertiaryEnabled);

  public abstract void setQuaternaryEnabled(@Nullable Boolean quaternaryEnabled);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
}
