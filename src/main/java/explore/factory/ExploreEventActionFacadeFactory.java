/*
 * Dagger factory that assembles an ExploreEventActionFacade from invite, report and explore
 * repositories, an ExploreAnalyticsTracker and a DispatcherProvider. create wraps the five
 * providers. get resolves each provider once per call, in constructor order, and hands the values
 * to newInstance, which calls the facade constructor directly. Each get therefore yields a new
 * facade.
 */
package explore.factory;

import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.action.ExploreEventActionFacade;
import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.repository.ReportRepository;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import explore.analytics.ExploreAnalyticsTracker;

import javax.inject.Provider;

public final class ExploreEventActionFacadeFactory implements Factory<ExploreEventActionFacade> {
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<ReportRepository> reportRepositoryProvider;
    private final Provider<ExploreRepository> exploreRepositoryProvider;
    /**
     * Supplies the ExploreAnalyticsTracker passed fourth.
     */
    private final Provider<ExploreAnalyticsTracker> contextProvider;
    /**
     * Supplies the DispatcherProvider passed last to the facade.
     */
    private final Provider<DispatcherProvider> eventProvider;

    public ExploreEventActionFacadeFactory(Provider<InviteRepository> provider, Provider<ReportRepository> provider2, Provider<ExploreRepository> provider3, Provider<ExploreAnalyticsTracker> provider4, Provider<DispatcherProvider> provider5) {
        this.inviteRepositoryProvider = provider;
        this.reportRepositoryProvider = provider2;
        this.exploreRepositoryProvider = provider3;
        this.contextProvider = provider4;
        this.eventProvider = provider5;
    }

    public static ExploreEventActionFacadeFactory create(Provider<InviteRepository> provider, Provider<ReportRepository> provider2, Provider<ExploreRepository> provider3, Provider<ExploreAnalyticsTracker> provider4, Provider<DispatcherProvider> provider5) {
        return new ExploreEventActionFacadeFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static path for building the facade from already resolved dependencies, bypassing the
     * providers; arguments follow the constructor order invite, report, explore, tracker,
     * dispatcher.
     */
    public static ExploreEventActionFacade newInstance(InviteRepository inviteRepository, ReportRepository reportRepository, ExploreRepository exploreRepository, ExploreAnalyticsTracker exploreAnalyticsTracker, DispatcherProvider dispatcherProvider) {
        return new ExploreEventActionFacade(inviteRepository, reportRepository, exploreRepository, exploreAnalyticsTracker, dispatcherProvider);
    }

    @Override
    public ExploreEventActionFacade get() {
        // Providers are resolved left to right, so any provider that fails stops the build before
        // later ones are called.
        return newInstance(this.inviteRepositoryProvider.get(), this.reportRepositoryProvider.get(), this.exploreRepositoryProvider.get(), this.contextProvider.get(), this.eventProvider.get());
    }
}
