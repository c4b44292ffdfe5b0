/*
 * Creates the SubscriptionRepository for dependency injection. get pulls an IRLDatabase, an
 * AppFacade and a Gson from three providers and passes them, with the stored SessionModule, to the
 * static provideSubscriptionsRoomDataSource, which asks the module to build a
 * SubscriptionsRoomDataSource and null-checks the result. Every get repeats all three lookups, and
 * create only wraps the constructor.
 */
package app.di2;

import app.core.AppFacade;
import com.pridalor.core.cache.IRLDatabase;

import com.google.gson.Gson;
import subscription.repository.SubscriptionRepository;

public final class SubscriptionsRepository_Factory implements dagger.internal.Factory<SubscriptionRepository> {
    private final SessionModule module;

    /**
     * Only its two group DAOs are used; the module reads them at build time.
     */
    private final javax.inject.Provider<IRLDatabase> irlDatabaseProvider;

    /**
     * Given to the data source as its third argument, after the two DAOs.
     */
    private final javax.inject.Provider<AppFacade> appModuleHelperProvider;

    /**
     * Supplies the Gson passed last to SubscriptionsRoomDataSource.
     */
    private final javax.inject.Provider<Gson> gsonProvider;

    public SubscriptionsRepository_Factory(SessionModule module,
                                           javax.inject.Provider<IRLDatabase> irlDatabaseProvider,
                                           javax.inject.Provider<AppFacade> appModuleHelperProvider,
                                           javax.inject.Provider<Gson> gsonProvider) {
        this.module = module;
        this.irlDatabaseProvider = irlDatabaseProvider;
        this.appModuleHelperProvider = appModuleHelperProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SubscriptionRepository get() {
        return provideSubscriptionsRoomDataSource(module, irlDatabaseProvider.get(), appModuleHelperProvider.get(), gsonProvider.get());
    }

    public static SubscriptionsRepository_Factory create(SessionModule module,
                                                         javax.inject.Provider<IRLDatabase> irlDatabaseProvider,
                                                         javax.inject.Provider<AppFacade> appModuleHelperProvider,
                                                         javax.inject.Provider<Gson> gsonProvider) {
        return new SubscriptionsRepository_Factory(module, irlDatabaseProvider, appModuleHelperProvider, gsonProvider);
    }

    public static SubscriptionRepository provideSubscriptionsRoomDataSource(
            SessionModule instance, IRLDatabase irlDatabase, AppFacade appModuleHelper,
            Gson gson) {
        // Throws NullPointerException via checkNotNullFromProvides if the module returns null, so
        // injected consumers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsRoomDataSource(irlDatabase, appModuleHelper, gson));
    }
}
