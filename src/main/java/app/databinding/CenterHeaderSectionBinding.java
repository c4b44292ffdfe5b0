/*
 * Abstract data-binding base for the centered header section: it holds the title and subtitle for
 * a subclass to bind, and it inflates the center_header_section_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public abstract class CenterHeaderSectionBinding extends ViewDataBinding {
  protected String mSubtitle;

  protected String mTitle;

  protected CenterHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubtitle(@Nullable String Subtitle);

  public abstract void setTitle(@Nullable String Title);

  @NonNull
  public static CenterHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CenterHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class that the layout maps to,
    // cast to this base type.
    return ViewDataBinding.<CenterHeaderSectionBinding>inflateInternal(inflater, R.layout.center_header_section_item, root, attachToRoot, component);
  }
}
