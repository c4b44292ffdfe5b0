/*
 * One of two Dagger-android injector contracts for VideoDetailsFragment; the nested Factory
 * creates an injector from each given instance.
 */
package app.di.fragments;

import co.pridalor.android.features.createinvite.VideoDetailsFragment;
import dagger.android.AndroidInjector;

public interface VideoDetailsFragmentAlternateInjector extends AndroidInjector<VideoDetailsFragment> {
    interface Factory extends AndroidInjector.Factory<VideoDetailsFragment> {}
}
