/*
 * Dagger factory that assembles an ExploreUserActionFacade from a user repository, a friend action
 * repository, a report repository and an ExploreAnalyticsTracker. create keeps the four providers.
 * get asks each for a value on every call and passes them to newInstance, which calls the facade
 * constructor, so no facade is reused between get calls.
 */
package explore.factory;

import co.pridalor.android.features.explore.action.ExploreUserActionFacade;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.ReportRepository;

import dagger.internal.Factory;

import explore.analytics.ExploreAnalyticsTracker;

import javax.inject.Provider;

public final class ExploreUserActionFacadeFactory implements Factory<ExploreUserActionFacade> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final Provider<ReportRepository> reportRepositoryProvider;
    /**
     * Supplies the ExploreAnalyticsTracker passed last.
     */
    private final Provider<ExploreAnalyticsTracker> contextProvider;

    public ExploreUserActionFacadeFactory(Provider<UserRepository> provider, Provider<FriendActionRepository> provider2, Provider<ReportRepository> provider3, Provider<ExploreAnalyticsTracker> provider4) {
        this.userRepositoryProvider = provider;
        this.friendActionRepositoryProvider = provider2;
        this.reportRepositoryProvider = provider3;
        this.contextProvider = provider4;
    }

    public static ExploreUserActionFacadeFactory create(Provider<UserRepository> provider, Provider<FriendActionRepository> provider2, Provider<ReportRepository> provider3, Provider<ExploreAnalyticsTracker> provider4) {
        return new ExploreUserActionFacadeFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the facade from resolved dependencies in constructor order: user, friend action,
     * report, tracker.
     */
    public static ExploreUserActionFacade newInstance(UserRepository userRepository, FriendActionRepository friendActionRepository, ReportRepository reportRepository, ExploreAnalyticsTracker exploreAnalyticsTracker) {
        return new ExploreUserActionFacade(userRepository, friendActionRepository, reportRepository, exploreAnalyticsTracker);
    }

    @Override
    public ExploreUserActionFacade get() {
        // Resolution runs left to right, so a provider that throws prevents the later ones from
        // being called.
        return newInstance(this.userRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.reportRepositoryProvider.get(), this.contextProvider.get());
    }
}
