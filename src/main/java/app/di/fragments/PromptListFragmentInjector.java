/*
 * Dagger-android injector contract for PromptListFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.prompts.list.PromptListFragment;
import dagger.android.AndroidInjector;

public interface PromptListFragmentInjector
        extends AndroidInjector<PromptListFragment> {

    interface Factory extends AndroidInjector.Factory<PromptListFragment> {}
}
