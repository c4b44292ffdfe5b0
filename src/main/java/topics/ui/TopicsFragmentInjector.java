/*
 * Writes the given ExploreFragmentProvider straight into the fragment's exploreFragmentProvider
 * field, replacing any earlier value.
 */
package topics.ui;

import co.pridalor.android.explore.topics.TopicsFragment;

import navigation.ExploreFragmentProvider;

public final class TopicsFragmentInjector {
    public static void injectFactory(TopicsFragment instance, ExploreFragmentProvider viewModelFactory) {
        instance.exploreFragmentProvider = viewModelFactory;
    }
}
