/*
 * Creates SelectDateTimeViewModel instances for Dagger. get builds a bare view model through
 * newInstance, then passes in an analytics wrapper and a current-user DAO through
 * InviteActionViewModelInjector. Each get call reads both providers again, so their own scoping
 * decides whether those values are shared between view models. create is a static shortcut for the
 * constructor.
 */
package invite.datepicker;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

public final class SelectDateTimeViewModelFactory implements Factory<SelectDateTimeViewModel> {
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

    private final Provider<CurrentUserDao> currentUserDaoProvider;

    public SelectDateTimeViewModelFactory(
        Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
        Provider<CurrentUserDao> currentUserDaoProvider
    ) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public SelectDateTimeViewModel get() {
        // The view model is fully constructed before either value is handed to it.
        SelectDateTimeViewModel instance = SelectDateTimeViewModelFactory.newInstance();
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDaoProvider.get());
        return instance;
    }

    public static final SelectDateTimeViewModelFactory create(Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        return new SelectDateTimeViewModelFactory(analyticsManagerProvider, currentUserDaoProvider);
    }

    public static final SelectDateTimeViewModel newInstance() {
        return new SelectDateTimeViewModel();
    }
}
