/*
 * Declares the pin code screen binding: it exposes the input code view and holds a view model and
 * a fragment, whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

public abstract class PinCodeBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final co.pridalor.android.view_objects.InputCodeView inputCode;
    /**
     * Protected so that the implementing subclass can read these values when it binds views.
     */
    protected co.pridalor.android.features.profile.pin_code.PinCodeViewModel mViewModel;
    protected co.pridalor.android.features.profile.pin_code.PinCodeFragment mFragment;

    protected PinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.pridalor.android.view_objects.InputCodeView inputCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputCode = inputCode;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable co.pridalor.android.features.profile.pin_code.PinCodeViewModel ViewModel);
    public abstract void setFragment(@androidx.annotation.Nullable co.pridalor.android.features.profile.pin_code.PinCodeFragment Fragment);
}
