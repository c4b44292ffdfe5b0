/*
 * Dagger-android injector contract for PromptCreateFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.prompts.create.PromptCreateFragment;
import dagger.android.AndroidInjector;

public interface PromptCreateFragmentInjector
        extends AndroidInjector<PromptCreateFragment> {

    interface Factory extends AndroidInjector.Factory<PromptCreateFragment> {}
}
