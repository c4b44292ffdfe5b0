/*
 * Dagger factory that builds an OrganizationParser from an AppFacade and a UserDao, fetching both
 * only when get() runs.
 */
package app.people;

import com.pridalor.core.datasources.user.OrganizationParser;
import com.pridalor.core.db.UserDao;

import app.core.AppFacade;

public final class OrganizationParserFactory implements dagger.internal.Factory<OrganizationParser> {

    /**
     * Supplies the AppFacade, which is passed first to the parser.
     */
    private final javax.inject.Provider<AppFacade> sessionProvider;

    private final javax.inject.Provider<UserDao> userDaoProvider;

    public OrganizationParserFactory(final javax.inject.Provider<AppFacade> sessionProvider, final javax.inject.Provider<UserDao> userDaoProvider) {
        this.sessionProvider = sessionProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static OrganizationParserFactory create(javax.inject.Provider<AppFacade> sessionProvider, javax.inject.Provider<UserDao> userDaoProvider) {
        return new OrganizationParserFactory(sessionProvider, userDaoProvider);
    }

    public static OrganizationParser newInstance(AppFacade appFacade, UserDao userDao) {
        return new OrganizationParser(appFacade, userDao);
    }

    @Override
    public OrganizationParser get() {
        // Each call builds a new OrganizationParser. The session provider is asked before the user
        // DAO provider, so if it throws, the second is never called.
        return newInstance(this.sessionProvider.get(), this.userDaoProvider.get());
    }
}
