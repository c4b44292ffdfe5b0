/*
 * Dagger factory for ReportViewModel that combines constructor and field injection. get builds the
 * view model from the repository and dispatcher providers. It then sets the analytics wrapper and
 * current-user DAO through InviteActionViewModelInjector before returning it. Each get call
 * resolves all four providers again and returns a new instance.
 */
package app.report.di;

import co.pridalor.android.features.report.ReportViewModel;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ReportRepository;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    private final Provider<ReportRepository> repositoryProvider;

    /**
     * Parameter order puts the repository first, matching create and the order in which get passes
     * values to newInstance, not the field declaration order.
     */
    public ReportViewModel_Factory(Provider<ReportRepository> repositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override // javax.inject.Provider
    public ReportViewModel get() {
        // Construction must come first because the two inject calls below write into the built
        // instance. The view model is fully wired only after both have run.
        ReportViewModel instance = newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDaoProvider.get());
        return instance;
    }

    public static ReportViewModel_Factory create(Provider<ReportRepository> repositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ReportViewModel_Factory(repositoryProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Builds the instance with only its constructor dependencies and leaves the analytics wrapper
     * and current-user DAO unset; get fills them in afterwards.
     */
    public static ReportViewModel newInstance(ReportRepository repository, CoroutineDispatcher dispatcher) {
        return new ReportViewModel(repository, dispatcher);
    }
}
