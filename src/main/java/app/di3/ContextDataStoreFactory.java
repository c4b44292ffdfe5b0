/*
 * Dagger factory for ContextDataStore: get() asks the Context provider at call time and builds a
 * new store on each call, while the static newInstance builds one from a Context the caller
 * already holds.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextDataStoreFactory implements Factory<ContextDataStore> {
    private final Provider<Context> contextProvider;

    public ContextDataStoreFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextDataStoreFactory create(Provider<Context> provider) {
        return new ContextDataStoreFactory(provider);
    }

    public static ContextDataStore newInstance(Context context) {
        return new ContextDataStore(context);
    }

    @Override
    public ContextDataStore get() {
        return newInstance(this.contextProvider.get());
    }
}
