/*
 * Abstract data-binding base for the cell_remind_user_or_contact_selection layout. It holds six
 * bound views and eight protected variable fields, and declares one abstract setter per variable
 * for a subclass to implement. Both inflate methods end in ViewDataBinding.inflateInternal; the
 * shorter one supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pridalor.ui.widget.PillButton;

import app.friends.injection.FriendsMembersInjector;

public abstract class RemindContactSelectionBinding extends ViewDataBinding {
  @NonNull
  public final PillButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  /**
   * These variable fields are protected so a subclass can read and write them. Nothing in this
   * class sets them, so they start as null or 0.
   */
  protected Object mItem;

  protected int mSelectionIndex;

  protected FriendsMembersInjector mSelectionModel;

  /**
   * Boolean rather than boolean, so null is a third state separate from false; the same holds for
   * mEnabled.
   */
  protected Boolean mChecked;

  protected SpannableString mStyledText;

  protected int mSelectionLimit;

  protected Boolean mEnabled;

  protected String mTitle;

  protected RemindContactSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PillButton actionButton, MaterialCheckBox checkBox,
      LinearLayout container, TextView titleText, TextView subtitleText, TextView statusText) {
    // The local field count is passed on unchanged. The views arrive already found and are only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setItem(@Nullable Object item);

  public abstract void setSelectionIndex(int selectionIndex);

  public abstract void setSelectionModel(@Nullable FriendsMembersInjector selectionModel);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setStyledText(@Nullable SpannableString styledText);

  public abstract void setSelectionLimit(int selectionLimit);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static RemindContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static RemindContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and returns
    // the binding for that layout, typed as this class.
    return ViewDataBinding.<RemindContactSelectionBinding>inflateInternal(inflater, R.layout.cell_remind_user_or_contact_selection, 
                root, attachToRoot, component);
  }
}
