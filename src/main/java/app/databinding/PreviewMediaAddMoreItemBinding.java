/*
 * Abstract data binding for the add-more item of the media preview, whose one variable is a
 * CarouselActionListener kept in mViewModel. The three-argument inflate supplies the default
 * binding component and delegates to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carousel.CarouselActionListener;

import co.pridalor.android.R;

public abstract class PreviewMediaAddMoreItemBinding extends ViewDataBinding {
  protected CarouselActionListener mViewModel;

  protected PreviewMediaAddMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PreviewMediaAddMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewMediaAddMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.preview_media_add_more_item,
    root, attachToRoot, component);
  }

  public abstract void setViewModel(CarouselActionListener viewModel);
}
