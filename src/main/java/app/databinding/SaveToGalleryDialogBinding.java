/*
 * Declares the binding for the save_to_gallery_dialog layout. It exposes no views of its own, only
 * a nullable badgeCount that a concrete subclass stores through setBadgeCount. The inflate
 * overloads build it through ViewDataBinding.inflateInternal, and the short one supplies
 * DataBindingUtil's default component.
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

import co.pridalor.android.R;

@SuppressWarnings("unchecked")
public abstract class SaveToGalleryDialogBinding extends ViewDataBinding {

   /**
    * Boxed, so null can be passed in place of a number.
    */
   @Bindable
   protected Integer badgeCount;


    protected SaveToGalleryDialogBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    @NonNull
    public static SaveToGalleryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewContainer, boolean attachToViewContainer) {
        return inflate(inflater, viewContainer, attachToViewContainer, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SaveToGalleryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewContainer, boolean attachToViewContainer, @Nullable Object bindingComponent) {
        return (SaveToGalleryDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.save_to_gallery_dialog, viewContainer, attachToViewContainer, bindingComponent);
    }
}
