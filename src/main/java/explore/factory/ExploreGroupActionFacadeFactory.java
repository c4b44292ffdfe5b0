/*
 * Dagger factory that assembles an ExploreGroupActionFacade from a report repository, a
 * JoinGroupProcessUseCase, a group repository and an ExploreAnalyticsTracker. create stores the
 * four providers. get resolves one value from each per call and forwards them to newInstance,
 * which invokes the facade constructor, so every get produces a fresh facade.
 */
package explore.factory;

import co.pridalor.android.features.explore.action.ExploreGroupActionFacade;
import co.pridalor.android.features.group.usecase.JoinGroupProcessUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.repository.ReportRepository;

import dagger.internal.Factory;

import explore.analytics.ExploreAnalyticsTracker;

import javax.inject.Provider;

public final class ExploreGroupActionFacadeFactory implements Factory<ExploreGroupActionFacade> {
    private final Provider<ReportRepository> reportRepositoryProvider;
    private final Provider<JoinGroupProcessUseCase> joinGroupProcessUseCaseProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    /**
     * Supplies the ExploreAnalyticsTracker passed as the last constructor argument.
     */
    private final Provider<ExploreAnalyticsTracker> contextProvider;

    public ExploreGroupActionFacadeFactory(Provider<ReportRepository> provider, Provider<JoinGroupProcessUseCase> provider2, Provider<GroupRepository> provider3, Provider<ExploreAnalyticsTracker> provider4) {
        this.reportRepositoryProvider = provider;
        this.joinGroupProcessUseCaseProvider = provider2;
        this.groupRepositoryProvider = provider3;
        this.contextProvider = provider4;
    }

    public static ExploreGroupActionFacadeFactory create(Provider<ReportRepository> provider, Provider<JoinGroupProcessUseCase> provider2, Provider<GroupRepository> provider3, Provider<ExploreAnalyticsTracker> provider4) {
        return new ExploreGroupActionFacadeFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the facade from resolved dependencies; the order report, join use case, group,
     * tracker mirrors the facade constructor.
     */
    public static ExploreGroupActionFacade newInstance(ReportRepository reportRepository, JoinGroupProcessUseCase joinGroupProcessUseCase, GroupRepository groupRepository, ExploreAnalyticsTracker exploreAnalyticsTracker) {
        return new ExploreGroupActionFacade(reportRepository, joinGroupProcessUseCase, groupRepository, exploreAnalyticsTracker);
    }

    @Override
    public ExploreGroupActionFacade get() {
        // Providers are resolved left to right; a failure in one skips those after it.
        return newInstance(this.reportRepositoryProvider.get(), this.joinGroupProcessUseCaseProvider.get(), this.groupRepositoryProvider.get(), this.contextProvider.get());
    }
}
