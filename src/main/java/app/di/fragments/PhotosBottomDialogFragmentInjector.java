/*
 * Dagger-android injector contract for PhotosBottomDialogFragment; its nested Factory creates an
 * injector from a given dialog fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface PhotosBottomDialogFragmentInjector extends AndroidInjector<PhotosBottomDialogFragment> {
    interface Factory extends AndroidInjector.Factory<PhotosBottomDialogFragment> {}

}
