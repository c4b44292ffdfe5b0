/*
 * ActivitiesViewModel subclass that adds no behaviour; its constructor takes the notification
 * repository before the preferences.
 */
package app.activities;

import app.core.AppFacade;
import app.prefs.AppPreferences;

import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.UserBaseRepository;
import com.pridalor.notification.NotificationRepository;
import com.pridalor.notification.ui.ActivitiesViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CachedActivitiesViewModel extends ActivitiesViewModel {

    public CachedActivitiesViewModel(NotificationRepository notificationRepository, AppPreferences cacheManager,
                                     UserBaseRepository userBaseRepository, FriendActionRepository friendActionRepository,
                                     CoroutineDispatcher ioDispatcher, AppFacade appModuleHelper) {
        // The arguments are reordered here because the parent constructor takes preferences first,
        // the same order ActivitiesViewModelFactory.newInstance uses.
        super(cacheManager, notificationRepository, userBaseRepository,
                friendActionRepository, ioDispatcher, appModuleHelper);
    }
}
