/*
 * Base data binding for one location row. It exposes a name text and a radio button and keeps
 * three nullable variables: whether the row is selected, a listener that handles the row, and the
 * location itself, each set through an abstract setter. inflate creates the location_item layout
 * and returns the binding, using the default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.pridalor.core.model.event.InviteLocation;

import invite.location.ui.InviteLocationListener;

public abstract class LocationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean mSelected;

  protected InviteLocationListener mHandler;

  protected InviteLocation mLocation;

  protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.radioButton = radioButton;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setHandler(@Nullable InviteLocationListener handler);

  public abstract void setLocation(@Nullable InviteLocation location);

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy0) {
    // dummy0 is the binding component, typed as Object and passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.location_item, root, attachToRoot, dummy0);
  }
}
