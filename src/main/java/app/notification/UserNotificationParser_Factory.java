/*
 * Supplies UserNotificationParser instances to dependency injection. It keeps one Provider for
 * each of the parser's eight dependencies. Each get call asks every provider for a value and
 * passes them to newInstance, which calls the parser constructor directly. create is a static way
 * to build the factory with the same argument order as its constructor.
 */
package app.notification;

import com.pridalor.core.db.UserDao;
import com.pridalor.core.model.event.IRLEventParser;
import com.pridalor.core.model.explore.IRLExploreSectionParser;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.group.GroupParser;
import com.pridalor.core.model.notifications.NotificationDao;
import com.pridalor.core.model.notifications.UserNotificationParser;

import app.core.AppFacade;
import app.telemetry.ThrowableReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserNotificationParser_Factory implements Factory<UserNotificationParser> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order matters for wiring.
     */
    private final Provider<AppFacade> appFacadeProvider;
    private final Provider<IRLEventParser> irlEventParserProvider;
    private final Provider<GroupDao> groupDaoProvider;
    private final Provider<GroupParser> groupParserProvider;
    private final Provider<ThrowableReporter> throwableReporterProvider;
    private final Provider<NotificationDao> notificationDaoProvider;
    private final Provider<IRLExploreSectionParser> exploreSectionParserProvider;
    private final Provider<UserDao> userDaoProvider;

    /**
     * Stores each provider without calling it. No dependency is resolved until get runs.
     */
    public UserNotificationParser_Factory(Provider<GroupParser> groupParserProvider, Provider<IRLEventParser> irlEventParserProvider, Provider<IRLExploreSectionParser> exploreSectionParserProvider, Provider<NotificationDao> notificationDaoProvider, Provider<GroupDao> groupDaoProvider, Provider<UserDao> userDaoProvider, Provider<AppFacade> appFacadeProvider, Provider<ThrowableReporter> throwableReporterProvider) {
        this.groupParserProvider = groupParserProvider;
        this.irlEventParserProvider = irlEventParserProvider;
        this.exploreSectionParserProvider = exploreSectionParserProvider;
        this.notificationDaoProvider = notificationDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.appFacadeProvider = appFacadeProvider;
        this.throwableReporterProvider = throwableReporterProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and passes them straight through.
     */
    public static UserNotificationParser_Factory create(Provider<GroupParser> groupParserProvider, Provider<IRLEventParser> irlEventParserProvider, Provider<IRLExploreSectionParser> exploreSectionParserProvider, Provider<NotificationDao> notificationDaoProvider, Provider<GroupDao> groupDaoProvider, Provider<UserDao> userDaoProvider, Provider<AppFacade> appFacadeProvider, Provider<ThrowableReporter> throwableReporterProvider) {
        return new UserNotificationParser_Factory(groupParserProvider, irlEventParserProvider, exploreSectionParserProvider, notificationDaoProvider, groupDaoProvider, userDaoProvider, appFacadeProvider, throwableReporterProvider);
    }

    /**
     * Passes its arguments positionally in the order group parser, event parser, explore section
     * parser, notification dao, group dao, user dao, app facade, throwable reporter. Reordering
     * these parameters would hand the wrong dependency to each slot.
     */
    public static UserNotificationParser newInstance(GroupParser groupParser, IRLEventParser irlEventParser, IRLExploreSectionParser exploreSectionParser, NotificationDao notificationDao, GroupDao groupDao, UserDao userDao, AppFacade appFacade, ThrowableReporter throwableReporter) {
        return new UserNotificationParser(groupParser, irlEventParser, exploreSectionParser, notificationDao, groupDao, userDao, appFacade, throwableReporter);
    }

    @Override
    public UserNotificationParser get() {
        // Calls every provider once per call and builds a new parser each time. Whether the
        // dependencies themselves are shared depends on what each provider returns.
        return newInstance(this.groupParserProvider.get(), this.irlEventParserProvider.get(), this.exploreSectionParserProvider.get(), this.notificationDaoProvider.get(), this.groupDaoProvider.get(), this.userDaoProvider.get(), this.appFacadeProvider.get(), this.throwableReporterProvider.get());
    }
}
