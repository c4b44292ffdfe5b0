/*
 * Dagger factory that assembles an ExploreEntityActionFacade from the group, event and user action
 * facades plus an ExploreAnalyticsTracker. create stores the four providers. Each get call pulls
 * one value from every provider and passes them to newInstance, which invokes the facade
 * constructor directly. Nothing is cached here, so every get builds a new facade; whether its
 * dependencies are shared depends only on what the providers return.
 */
package explore.factory;

import co.pridalor.android.features.explore.action.ExploreEntityActionFacade;
import co.pridalor.android.features.explore.action.ExploreEventActionFacade;
import co.pridalor.android.features.explore.action.ExploreGroupActionFacade;
import co.pridalor.android.features.explore.action.ExploreUserActionFacade;

import dagger.internal.Factory;

import explore.analytics.ExploreAnalyticsTracker;

import javax.inject.Provider;

public final class ExploreEntityActionFacadeFactory implements Factory<ExploreEntityActionFacade> {
    private final Provider<ExploreGroupActionFacade> groupFacadeProvider;
    private final Provider<ExploreEventActionFacade> eventFacadeProvider;
    private final Provider<ExploreUserActionFacade> userFacadeProvider;
    /**
     * Supplies the ExploreAnalyticsTracker that goes in as the fourth constructor argument.
     */
    private final Provider<ExploreAnalyticsTracker> contextProvider;

    public ExploreEntityActionFacadeFactory(Provider<ExploreGroupActionFacade> provider, Provider<ExploreEventActionFacade> provider2, Provider<ExploreUserActionFacade> provider3, Provider<ExploreAnalyticsTracker> provider4) {
        this.groupFacadeProvider = provider;
        this.eventFacadeProvider = provider2;
        this.userFacadeProvider = provider3;
        this.contextProvider = provider4;
    }

    public static ExploreEntityActionFacadeFactory create(Provider<ExploreGroupActionFacade> provider, Provider<ExploreEventActionFacade> provider2, Provider<ExploreUserActionFacade> provider3, Provider<ExploreAnalyticsTracker> provider4) {
        return new ExploreEntityActionFacadeFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the facade from ready-made dependencies without going through providers; the argument
     * order group, event, user, tracker matches the facade constructor.
     */
    public static ExploreEntityActionFacade newInstance(ExploreGroupActionFacade exploreGroupActionFacade, ExploreEventActionFacade exploreEventActionFacade, ExploreUserActionFacade exploreUserActionFacade, ExploreAnalyticsTracker exploreAnalyticsTracker) {
        return new ExploreEntityActionFacade(exploreGroupActionFacade, exploreEventActionFacade, exploreUserActionFacade, exploreAnalyticsTracker);
    }

    @Override
    public ExploreEntityActionFacade get() {
        // Providers are resolved left to right, so one that throws stops the build before the
        // later ones are asked.
        return newInstance(this.groupFacadeProvider.get(), this.eventFacadeProvider.get(), this.userFacadeProvider.get(), this.contextProvider.get());
    }
}
