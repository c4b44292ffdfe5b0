/*
 * Dagger factory that builds GroupParser instances from five providers. Each get call asks every
 * provider for a value and hands the values to newInstance, which constructs a new GroupParser.
 * create wraps a set of providers in a factory, and newInstance can be called directly when the
 * dependencies are already at hand.
 */
package app.group4;

import com.pridalor.core.db.UserDao;
import com.pridalor.core.model.event.IRLEventParser;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.group.GroupParser;

import app.core.AppFacade;

import app.telemetry.ThrowableReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupParserFactory implements Factory<GroupParser> {
    private final Provider<GroupDao> groupDaoProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<AppFacade> appFacadeProvider;
    private final Provider<IRLEventParser> eventParserProvider;
    private final Provider<ThrowableReporter> throwableReporterProvider;

    public GroupParserFactory(Provider<GroupDao> groupDaoProvider, Provider<UserDao> userDaoProvider, Provider<AppFacade> appFacadeProvider, Provider<IRLEventParser> eventParserProvider, Provider<ThrowableReporter> throwableReporterProvider) {
        this.groupDaoProvider = groupDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.appFacadeProvider = appFacadeProvider;
        this.eventParserProvider = eventParserProvider;
        this.throwableReporterProvider = throwableReporterProvider;
    }

    /**
     * Each call pulls one value from every provider, so whether two parsers share a dependency is
     * decided by that provider, not here.
     */
    @Override public GroupParser get() {
        return newInstance(groupDaoProvider.get(), userDaoProvider.get(), appFacadeProvider.get(), eventParserProvider.get(), throwableReporterProvider.get());
    }

    public static GroupParserFactory create(Provider<GroupDao> groupDaoProvider, Provider<UserDao> userDaoProvider, Provider<AppFacade> appFacadeProvider, Provider<IRLEventParser> eventParserProvider, Provider<ThrowableReporter> throwableReporterProvider) {
        return new GroupParserFactory(groupDaoProvider, userDaoProvider, appFacadeProvider, eventParserProvider, throwableReporterProvider);
    }

    /**
     * Arguments keep the GroupParser constructor's order: group DAO, user DAO, app facade, event
     * parser, throwable reporter.
     */
    public static GroupParser newInstance(GroupDao groupDao, UserDao userDao, AppFacade appFacade, IRLEventParser eventParser, ThrowableReporter throwableReporter) {
        return new GroupParser(groupDao, userDao, appFacade, eventParser, throwableReporter);
    }
}
