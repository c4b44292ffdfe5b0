/*
 * Dagger factory that builds a new NationalityRepository, and so rebuilds its whole country list,
 * on every get() call. It takes the Context from the injected provider at that moment; newInstance
 * lets generated code construct one without the factory.
 */
package app.util;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NationalityRepositoryProvider implements Factory<NationalityRepository> {
    private final Provider<Context> contextProvider;

    public NationalityRepositoryProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static NationalityRepositoryProvider create(Provider<Context> provider) {
        return new NationalityRepositoryProvider(provider);
    }

    public static NationalityRepository newInstance(Context context) {
        return new NationalityRepository(context);
    }

    @Override // javax.inject.Provider
    public NationalityRepository get() {
        return newInstance(this.contextProvider.get());
    }
}
