/*
 * Dagger-android injector contract for ImageViewDetailsFragment; the nested Factory builds an
 * injector from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.fragments.ImageViewDetailsFragment;
import dagger.android.AndroidInjector;

public interface ImageViewDetailsFragmentInjector extends AndroidInjector<ImageViewDetailsFragment> {
    interface Factory extends AndroidInjector.Factory<ImageViewDetailsFragment> {}
}
