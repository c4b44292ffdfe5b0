/*
 * Abstract data binding for the filter photo item layout, with a photo selection listener and a
 * URL item as bound variables whose setters a generated subclass implements. Both inflate
 * overloads end in inflateInternal with filter_photo_item. The three-argument form supplies the
 * default binding component, and the cast relies on the binding created for that layout extending
 * this class.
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
import app.ui.items.UrlItem;

public abstract class FilterPhotoItemBinding extends ViewDataBinding {

	protected PhotoSelectionListener photo;

	protected UrlItem filter;

	protected FilterPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setPhoto(@Nullable PhotoSelectionListener photo);

	public abstract void setFilter(@Nullable UrlItem filter);

	@NonNull
	public static FilterPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull
	public static FilterPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return (FilterPhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_photo_item, root, attachToRoot, component);
	}
}
