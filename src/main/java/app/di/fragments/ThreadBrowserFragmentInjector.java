/*
 * Dagger-android injector contract for ThreadBrowserFragment; the nested Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.chat.threads.ui.ThreadBrowserFragment;
import dagger.android.AndroidInjector;

public interface ThreadBrowserFragmentInjector
        extends AndroidInjector<ThreadBrowserFragment> {

    interface Factory extends AndroidInjector.Factory<ThreadBrowserFragment> {}
}
