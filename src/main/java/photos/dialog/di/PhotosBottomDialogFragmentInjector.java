/*
 * Assigns dependencies directly to fields of PhotosBottomDialogFragment, storing each value, null
 * included, as given.
 */
package photos.dialog.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment;

import app.device.ShareFileHelper;

public final class PhotosBottomDialogFragmentInjector {
  public static void injectPhotoSource(PhotosBottomDialogFragment instance,
      ShareFileHelper photoSource) {
    // The ShareFileHelper named photoSource here is stored in the fragment's uriHelper field.
    instance.uriHelper = photoSource;
  }

  public static void injectViewModelFactory(PhotosBottomDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
