/*
 * Dagger-android injector contract for PromptDiscoverFragment; the nested Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.prompts.discover.PromptDiscoverFragment;
import dagger.android.AndroidInjector;

public interface PromptDiscoverFragmentInjector
        extends AndroidInjector<PromptDiscoverFragment> {

    interface Factory extends AndroidInjector.Factory<PromptDiscoverFragment> {}

}
