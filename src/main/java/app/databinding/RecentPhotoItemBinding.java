/*
 * Declares a binding for one recent-photo cell that takes a CarouselItemModel as its item and a
 * PhotoSelectionListener as its view model. It exposes no views. Subclasses implement both
 * setters, and the inflate overloads load recent_photo_item through inflateInternal.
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

import photo.picker.PhotoSelectionListener;

import carousel.CarouselItemModel;

public abstract class RecentPhotoItemBinding extends ViewDataBinding {
  /**
   * Typed as the selection listener, so any PhotoSelectionListener implementation can be set here.
   */
  protected PhotoSelectionListener viewModel;

  protected CarouselItemModel item;

  /**
   * With no view parameters, every view change is left to subclasses reacting to item and
   * viewModel.
   */
  protected RecentPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PhotoSelectionListener viewModel);

  public abstract void setItem(@Nullable CarouselItemModel item);

  @NonNull
  public static RecentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RecentPhotoItemBinding>inflateInternal(inflater, R.layout.recent_photo_item, root, attachToRoot, bindingComponent);
  }
}
