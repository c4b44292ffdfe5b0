package app.group4;

import com.pridalor.core.db.UserDao;
import com.pridalor.core.model.event.IRLEventParser;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.group.GroupParser;

import app.core.AppFacade;

import app.telemetry.ThrowableReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GroupParser; it keeps providers, not instances, so dependencies are resolved
 * lazily.
 */
public final class GroupParserFactory implements Factory<GroupParser> {
    private final Provider<GroupDao> groupDaoProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<AppFacade> coreProvider;
    private final Provider<IRLEventParser> eventParserProvider;
    private final Provider<ThrowableReporter> handlerProvider;

    public GroupParserFactory(Provider<GroupDao> groupDaoProvider, Provider<UserDao> userDaoProvider, Provider<AppFacade> coreProvider, Provider<IRLEventParser> eventParserProvider, Provider<ThrowableReporter> handlerProvider) {
        this.groupDaoProvider = groupDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.coreProvider = coreProvider;
        this.eventParserProvider = eventParserProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Every call resolves all five providers and builds a new GroupParser, so nothing is cached
     * here.
     */
    @Override public GroupParser get() {
        return newInstance(groupDaoProvider.get(), userDaoProvider.get(), coreProvider.get(), eventParserProvider.get(), handlerProvider.get());
    }

    /**
     * Static entry point for generated components; it only wraps the providers.
     */
    public static GroupParserFactory create(Provider<GroupDao> groupDaoProvider, Provider<UserDao> userDaoProvider, Provider<AppFacade> coreProvider, Provider<IRLEventParser> eventParserProvider, Provider<ThrowableReporter> handlerProvider) {
        return new GroupParserFactory(groupDaoProvider, userDaoProvider, coreProvider, eventParserProvider, handlerProvider);
    }

    /**
     * Builds a parser directly from instances; argument order must match the GroupParser
     * constructor.
     */
    public static GroupParser newInstance(GroupDao groupDao, UserDao userDao, AppFacade core, IRLEventParser eventParser, ThrowableReporter handler) {
        return new GroupParser(groupDao, userDao, core, eventParser, handler);
    }
}
