/*
 * Dagger Android injector subcomponent for PhotoPickerActivity; its Builder is the
 * AndroidInjector.Factory that creates one per activity instance.
 */
package welnovel.di2;

import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerActivity;

import dagger.android.AndroidInjector;

public interface PhotoPickerAltSubcomponent extends AndroidInjector<PhotoPickerActivity> {
    interface Builder extends AndroidInjector.Factory<PhotoPickerActivity> {
    }
}
