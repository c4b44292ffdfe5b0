/*
 * Dagger-android injector contract for SaveToGalleryBottomDialog; the nested Factory creates an
 * injector from each dialog instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.chat.media.save.SaveToGalleryBottomDialog;
import dagger.android.AndroidInjector;

public interface SaveToGalleryBottomDialogInjector extends AndroidInjector<SaveToGalleryBottomDialog> {
    interface Factory extends AndroidInjector.Factory<SaveToGalleryBottomDialog> {
    }
}
