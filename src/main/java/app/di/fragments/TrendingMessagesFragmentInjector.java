/*
 * Dagger-android injector contract for TrendingMessagesFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.chat.trending.ui.TrendingMessagesFragment;
import dagger.android.AndroidInjector;

public interface TrendingMessagesFragmentInjector
        extends AndroidInjector<TrendingMessagesFragment> {

    interface Factory extends AndroidInjector.Factory<TrendingMessagesFragment> {}
}
