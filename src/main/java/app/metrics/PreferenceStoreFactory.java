/*
 * Dagger factory that wraps the injected SharedPreferences in a new PreferenceEventStore on each
 * get and calls its initialize method before returning it, so dependents never receive a store
 * that has skipped that call.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.SharedPreferences;

import app.serverevents.PreferenceEventStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceEventStore> {
    private final Provider<SharedPreferences> preferencesProvider;

    private PreferenceStoreFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final PreferenceEventStore get() {
        PreferenceEventStore store = new PreferenceEventStore(this.preferencesProvider.get());
        store.initialize();

        return checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferenceEventStore> create(Provider<SharedPreferences> preferencesProvider) {
        return new PreferenceStoreFactory(preferencesProvider);
    }
}
