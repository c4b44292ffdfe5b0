/*
 * Dagger-android injector contract for CameraHelperFragment; its nested Factory builds an injector
 * from a given instance.
 */
package app.di.fragments;

import co.pridalor.commoncamera.CameraHelperFragment;
import dagger.android.AndroidInjector;

public interface CameraHelperFragmentInjector extends AndroidInjector<CameraHelperFragment> {
    interface Factory extends AndroidInjector.Factory<CameraHelperFragment> {}
}
