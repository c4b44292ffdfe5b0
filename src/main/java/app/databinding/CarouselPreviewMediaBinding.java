/*
 * Abstract data-binding base for the carousel_preview_media_item layout. It holds three bindable
 * variables (a flag, a carousel item and an action listener) and leaves their setters to a
 * concrete subclass. Callers get an instance through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carousel.CarouselItemModel;
import carousel.CarouselActionListener;

import co.pridalor.android.R;

public abstract class CarouselPreviewMediaBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mFlag;

  @Bindable
  protected CarouselItemModel mMedia;

  @Bindable
  protected CarouselActionListener mMediaInfo;

  protected CarouselPreviewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFlag(@Nullable Boolean flag);

  public abstract void setMedia(@Nullable CarouselItemModel media);

  public abstract void setMediaInfo(@Nullable CarouselActionListener mediaInfo);

  @NonNull
  public static CarouselPreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so
    // bindings made here use whatever component is set globally.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselPreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the inflated root comes back unattached, and parent only supplies
    // layout parameters.
    return ViewDataBinding.<CarouselPreviewMediaBinding>inflateInternal(inflater, R.layout.carousel_preview_media_item, parent, attachToParent, component);
  }
}
