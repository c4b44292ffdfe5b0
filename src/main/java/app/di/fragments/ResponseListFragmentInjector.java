/*
 * Dagger-android injector contract for ResponseListFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.polls.responses.ResponseListFragment;
import dagger.android.AndroidInjector;

public interface ResponseListFragmentInjector
        extends AndroidInjector<ResponseListFragment> {

    interface Factory extends AndroidInjector.Factory<ResponseListFragment> {}
}
