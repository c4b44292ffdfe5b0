/*
 * Dagger-android injector contract for PollDiscoverFragment; the nested Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.polls.discover.PollDiscoverFragment;
import dagger.android.AndroidInjector;

public interface PollDiscoverFragmentInjector
        extends AndroidInjector<PollDiscoverFragment> {

    interface Factory extends AndroidInjector.Factory<PollDiscoverFragment> {}
}
