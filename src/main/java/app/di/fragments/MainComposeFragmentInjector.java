/*
 * Dagger-android injector contract for MainComposeFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.fragments.main.MainComposeFragment;
import dagger.android.AndroidInjector;

public interface MainComposeFragmentInjector extends AndroidInjector<MainComposeFragment> {
    interface Factory extends AndroidInjector.Factory<MainComposeFragment> {}
}
