package app.di2;

import app.core.AppFacade;
import com.pridalor.core.cache.IRLDatabase;

import events.EventDataSource;
import subscription.repository.SubscriptionRepository;

/**
 * Produces SubscriptionRepository through SessionModule. Constructing this factory only stores
 * providers and touches no database.
 */
public final class SubscriptionsRepository_Factory implements e30.e_2<SubscriptionRepository> {
    private final SessionModule module;

    private final j40.a_2<IRLDatabase> irlDatabaseProvider;

    private final j40.a_2<AppFacade> appModuleHelperProvider;

    /**
     * Supplies the EventDataSource passed last to SubscriptionsRoomDataSource.
     */
    private final j40.a_2<EventDataSource> gsonProvider;

    public SubscriptionsRepository_Factory(SessionModule module,
                                           j40.a_2<IRLDatabase> irlDatabaseProvider,
                                           j40.a_2<AppFacade> appModuleHelperProvider,
                                           j40.a_2<EventDataSource> gsonProvider) {
        this.module = module;
        this.irlDatabaseProvider = irlDatabaseProvider;
        this.appModuleHelperProvider = appModuleHelperProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SubscriptionRepository get() {
        // Each get() fetches the IRLDatabase again, and SessionModule builds a new data source
        // from two of its DAOs. This factory shares nothing between calls.
        return provideSubscriptionsRoomDataSource(module, irlDatabaseProvider.get(), appModuleHelperProvider.get(), gsonProvider.get());
    }

    public static SubscriptionsRepository_Factory create(SessionModule module,
                                                         j40.a_2<IRLDatabase> irlDatabaseProvider,
                                                         j40.a_2<AppFacade> appModuleHelperProvider,
                                                         j40.a_2<EventDataSource> gsonProvider) {
        return new SubscriptionsRepository_Factory(module, irlDatabaseProvider, appModuleHelperProvider, gsonProvider);
    }

    public static SubscriptionRepository provideSubscriptionsRoomDataSource(
            SessionModule instance, IRLDatabase irlDatabase, AppFacade appModuleHelper,
            EventDataSource gson) {
        return e30.g_2.e(instance.provideSubscriptionsRoomDataSource(irlDatabase, appModuleHelper, gson));
    }
}
