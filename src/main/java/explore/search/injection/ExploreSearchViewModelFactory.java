/*
 * Dagger Factory that builds ExploreSearchViewModel from six providers. Four of them feed the
 * constructor through newInstance. Analytics and the current user DAO are set afterwards through
 * InviteActionViewModelInjector. Each get() call resolves every provider again and returns a new
 * view model.
 */
package explore.search.injection;

import co.pridalor.android.features.explore.search.ExploreSearchViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import co.pridalor.android.explore.domain.repositories.ExploreRepository;

import javax.inject.Provider;

import analytics.UnifiedSearchAnalytics;

import app.viewmodel.InviteActionViewModelInjector;

public final class ExploreSearchViewModelFactory implements Factory<ExploreSearchViewModel> {
    /**
     * Providers are only stored here; each is asked for its value only inside get().
     */
    private final Provider<ExploreRepository> searchSourceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<DispatcherProvider> helperProvider;
    private final Provider<UnifiedSearchAnalytics> queryProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Arguments are positional: provider to provider6 go straight into the fields in the order
     * declared above.
     */
    public ExploreSearchViewModelFactory(Provider<ExploreRepository> provider, Provider<UserRepository> provider2, Provider<DispatcherProvider> provider3, Provider<UnifiedSearchAnalytics> provider4, Provider<CoreAnalyticsManagerWrapper> provider5, Provider<CurrentUserDao> provider6) {
        this.searchSourceProvider = provider;
        this.userRepositoryProvider = provider2;
        this.helperProvider = provider3;
        this.queryProvider = provider4;
        this.analyticsManagerProvider = provider5;
        this.currentUserDaoProvider = provider6;
    }

    /**
     * Static entry point that only forwards the six providers to the constructor.
     */
    public static ExploreSearchViewModelFactory create(Provider<ExploreRepository> provider, Provider<UserRepository> provider2, Provider<DispatcherProvider> provider3, Provider<UnifiedSearchAnalytics> provider4, Provider<CoreAnalyticsManagerWrapper> provider5, Provider<CurrentUserDao> provider6) {
        return new ExploreSearchViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Takes only the four constructor dependencies, so a view model built here alone lacks
     * analytics and the current user DAO until they are injected.
     */
    public static ExploreSearchViewModel newInstance(ExploreRepository eventDaoProvider, UserRepository userRepository, DispatcherProvider dispatcherProvider, UnifiedSearchAnalytics searchQueryProvider) {
        return new ExploreSearchViewModel(eventDaoProvider, userRepository, dispatcherProvider, searchQueryProvider);
    }

    @Override
    public ExploreSearchViewModel get() {
        // Resolves the four constructor providers in field order and builds a fresh view model on
        // every call.
        ExploreSearchViewModel newInstance = newInstance(this.searchSourceProvider.get(), this.userRepositoryProvider.get(), this.helperProvider.get(), this.queryProvider.get());
        // Injection runs after construction, so these values are not there while the constructor
        // runs.
        InviteActionViewModelInjector.injectAnalyticsWrapper(newInstance, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(newInstance, this.currentUserDaoProvider.get());
        return newInstance;
    }
}
