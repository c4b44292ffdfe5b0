/*
 * Holds the list and action button of the attendees item, plus a title whose setter is left to
 * subclasses. Both inflate overloads end in inflateInternal with the attendees_item layout. The
 * three-argument overload passes the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public abstract class AttendeesItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton actionButton;

  protected String title;

  protected AttendeesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.actionButton = actionButton;
  }

  /**
   * Subclasses supply the setter, and it accepts null.
   */
  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The extra bindingComponent argument lets a caller supply a component other than the default
   * one.
   */
  @Deprecated
  @NonNull
  public static AttendeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The binding type comes from the layout resource, so the cast to AttendeesItemBinding depends
    // on attendees_item belonging to this class.
    return ViewDataBinding.<AttendeesItemBinding>inflateInternal(inflater, R.layout.attendees_item, root, attachToRoot, bindingComponent);
  }
}
