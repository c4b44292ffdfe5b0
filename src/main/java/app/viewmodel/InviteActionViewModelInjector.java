package app.viewmodel;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.ui.viewmodel.IRLViewModel;

/**
 * Sets the two members that every IRLViewModel takes after construction, as the view model
 * factories call it (Dagger's members injector for IRLViewModel, written by hand).
 */
public final class InviteActionViewModelInjector {
    private InviteActionViewModelInjector() {
    }

    public static void injectAnalyticsWrapper(IRLViewModel instance, CoreAnalyticsManagerWrapper analyticsWrapper) {
        instance.coreAnalyticsManagerWrapper = analyticsWrapper;
    }

    public static void injectCurrentUserDao(IRLViewModel instance, CurrentUserDao currentUserDao) {
        instance.currentUserDao = currentUserDao;
    }
}
