/*
 * Declares the data-binding base for the download_media_dialog layout, which exposes one nullable
 * Integer variable. Both static factories inflate through ViewDataBinding.inflateInternal and
 * return the generated subclass. Callers push values in through setIntegerValue.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public abstract class IntegerDataBinding extends ViewDataBinding {
    /**
     * The field is protected and written by the subclass setter, which then schedules a rebind
     * that reads it. null is a legal value.
     */
    protected Integer mValue;

    protected IntegerDataBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static IntegerDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default DataBindingComponent comes from DataBindingUtil, so inflate is the plain
        // entry point that needs no component.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IntegerDataBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes the binding generated for download_media_dialog extends this class.
        // Otherwise it throws ClassCastException.
        return (IntegerDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_media_dialog, parent, attachToParent, component);
    }

    public abstract void setIntegerValue(@Nullable Integer num);
}
