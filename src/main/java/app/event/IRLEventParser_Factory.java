/*
 * Dagger factory that builds an IRLEventParser from five dependency providers. It resolves every
 * provider on each get call and passes the results to the parser's constructor, so each call
 * yields a new parser instance. create and newInstance let generated wiring build the factory or
 * the parser directly.
 */
package app.event;

import app.core.AppFacade;
import app.telemetry.ThrowableReporter;

import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.UserDao;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.model.event.IRLEventParser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IRLEventParser_Factory implements Factory<IRLEventParser> {
    /**
     * Fields are declared in a different order from the constructor parameters; each is assigned
     * by name, so the order here does not matter.
     */
    private final Provider<EventDao> eventDao;
    private final Provider<AppFacade> appFacade;
    private final Provider<CurrentUserDao> currentUserDao;
    private final Provider<ThrowableReporter> throwableReporter;
    private final Provider<UserDao> userDao;

    /**
     * Arguments are in the same order as create() and newInstance().
     */
    public IRLEventParser_Factory(Provider<EventDao> eventDaoProvider, Provider<UserDao> userDaoProvider, Provider<CurrentUserDao> currentUserDaoProvider, Provider<AppFacade> appFacadeProvider, Provider<ThrowableReporter> throwableReporterProvider) {
        this.eventDao = eventDaoProvider;
        this.userDao = userDaoProvider;
        this.currentUserDao = currentUserDaoProvider;
        this.appFacade = appFacadeProvider;
        this.throwableReporter = throwableReporterProvider;
    }

    public static IRLEventParser_Factory create(Provider<EventDao> eventDaoProvider, Provider<UserDao> userDaoProvider, Provider<CurrentUserDao> currentUserDaoProvider, Provider<AppFacade> appFacadeProvider, Provider<ThrowableReporter> throwableReporterProvider) {
        return new IRLEventParser_Factory(eventDaoProvider, userDaoProvider, currentUserDaoProvider, appFacadeProvider, throwableReporterProvider);
    }

    /**
     * Builds the parser from already resolved dependencies without going through any provider.
     */
    public static IRLEventParser newInstance(EventDao eventDao, UserDao userDao, CurrentUserDao currentUserDao, AppFacade appFacade, ThrowableReporter throwableReporter) {
        return new IRLEventParser(eventDao, userDao, currentUserDao, appFacade, throwableReporter);
    }

    @Override
    public IRLEventParser get() {
        // Providers are resolved in constructor order: event DAO, user DAO, current user DAO, app
        // facade, then throwable reporter.
        IRLEventParser instance = newInstance(this.eventDao.get(), this.userDao.get(), this.currentUserDao.get(), this.appFacade.get(), this.throwableReporter.get());
        return instance;
    }
}
