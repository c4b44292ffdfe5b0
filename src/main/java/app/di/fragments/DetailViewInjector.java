/*
 * Dagger-android injector contract for CelebrationState; its nested Factory builds an injector per
 * instance.
 */
package app.di.fragments;

import celebration.CelebrationState;
import dagger.android.AndroidInjector;

public interface DetailViewInjector
        extends AndroidInjector<CelebrationState> {

    interface Factory extends AndroidInjector.Factory<CelebrationState> {}
}
