package invite.datepicker;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import injection.InviteActionViewModelInjector;

import j40.a_2;

/**
 * Each get() call builds a new SelectDateTimeViewModel and fills in its analytics manager and
 * current-user DAO.
 */
public final class SelectDateTimeViewModelFactory implements Factory<SelectDateTimeViewModel> {
    private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

    private final a_2<CurrentUserDao> currentUserDaoProvider;

    public SelectDateTimeViewModelFactory(
        a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
        a_2<CurrentUserDao> currentUserDaoProvider
    ) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public SelectDateTimeViewModel get() {
        SelectDateTimeViewModel instance = SelectDateTimeViewModelFactory.newInstance();
        // The view model has only a no-argument constructor, so both dependencies are set after it
        // is built.
        InviteActionViewModelInjector.injectAnalyticsManager(instance, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDaoProvider.get());
        return instance;
    }

    /**
     * Static entry point; same result as calling the constructor.
     */
    public static final SelectDateTimeViewModelFactory create(a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider, a_2<CurrentUserDao> currentUserDaoProvider) {
        return new SelectDateTimeViewModelFactory(analyticsManagerProvider, currentUserDaoProvider);
    }

    public static final SelectDateTimeViewModel newInstance() {
        return new SelectDateTimeViewModel();
    }
}
