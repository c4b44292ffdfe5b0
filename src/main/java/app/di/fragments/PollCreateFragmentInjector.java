/*
 * Dagger-android injector contract for PollCreateFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.polls.create.PollCreateFragment;
import dagger.android.AndroidInjector;

public interface PollCreateFragmentInjector
        extends AndroidInjector<PollCreateFragment> {

    interface Factory extends AndroidInjector.Factory<PollCreateFragment> {}
}
