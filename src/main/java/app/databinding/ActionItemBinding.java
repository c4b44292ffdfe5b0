/*
 * Base data binding for the action item layout: it exposes one text view and holds three nullable
 * variables, text, icon and enabled, whose abstract setters a subclass implements to push the
 * values into its views. Callers get an instance from inflate, which inflates the layout and
 * returns the binding for it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  /**
   * Variables are kept as protected fields so the subclass's executeBindings can read them after a
   * setter has marked them dirty.
   */
  protected String text;

  protected Drawable icon;

  protected Boolean enabled;

  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setEnabled(@Nullable Boolean enabled);

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy0) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.action_item, root, attachToRoot, dummy0);
  }
}
