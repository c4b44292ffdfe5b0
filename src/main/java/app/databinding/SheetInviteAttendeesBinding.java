/*
 * Base data binding for the invite attendees sheet. It exposes the search view, the scalable tab
 * layout, the title text, the toolbar and the ViewPager2 pager as final fields, and it declares no
 * variables, so there is nothing to set beyond the views. inflate creates the
 * sheet_invite_attendees layout through ViewDataBinding.inflateInternal and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.pridalor.android.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridalor.ui.widget.IRLSearchView;
import com.pridalor.ui.widget.ScalableTabLayout;

public abstract class SheetInviteAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final IRLSearchView searchView;

  @NonNull
  public final ScalableTabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  protected SheetInviteAttendeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRLSearchView searchView, ScalableTabLayout tabs, TextView titleText,
      MaterialToolbar toolbar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.tabs = tabs;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @NonNull
  public static SheetInviteAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetInviteAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy0) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true the layout is
    // added to root, and otherwise root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sheet_invite_attendees, root, attachToRoot, dummy0);
  }
}
