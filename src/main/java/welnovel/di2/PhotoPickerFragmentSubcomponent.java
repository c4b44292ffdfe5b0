/*
 * Dagger Android injector subcomponent for PhotoPickerFragment; its Builder is the
 * AndroidInjector.Factory that creates one per fragment instance.
 */
package welnovel.di2;

import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerFragment;

import dagger.android.AndroidInjector;

public interface PhotoPickerFragmentSubcomponent extends AndroidInjector<PhotoPickerFragment> {
    interface Builder extends AndroidInjector.Factory<PhotoPickerFragment> {
    }
}
