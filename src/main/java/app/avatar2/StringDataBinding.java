/*
 * Declares the data-binding base for title_dialog_layout, which exposes one nullable String
 * variable. inflate uses the default component, and inflateWithComponent does the work through
 * ViewDataBinding.inflateInternal. Subclasses store values through setStringValue.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public abstract class StringDataBinding extends ViewDataBinding {
    /**
     * The subclass setter writes this field and then requests a rebind that reads it. The field
     * may hold null.
     */
    protected String mValue;

    protected StringDataBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static StringDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StringDataBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The result is cast to this class, which succeeds only if the binding generated for
        // title_dialog_layout extends it.
        return (StringDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_dialog_layout, parent, attachToParent, component);
    }

    public abstract void setStringValue(@Nullable String str);
}
