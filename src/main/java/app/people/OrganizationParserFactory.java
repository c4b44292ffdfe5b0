package app.people;

import com.pridalor.core.datasources.user.OrganizationParser;
import com.pridalor.core.db.UserDao;

import app.core.AppFacade;

/**
 * Builds a new OrganizationParser on every get(). The session provider is read first, then the
 * user DAO provider.
 */
public final class OrganizationParserFactory implements e30.e_2<OrganizationParser> {

    private final j40.a_2<AppFacade> sessionProvider;

    private final j40.a_2<UserDao> userDaoProvider;

    public OrganizationParserFactory(final j40.a_2<AppFacade> sessionProvider, final j40.a_2<UserDao> userDaoProvider) {
        this.sessionProvider = sessionProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static OrganizationParserFactory create(j40.a_2<AppFacade> sessionProvider, j40.a_2<UserDao> userDaoProvider) {
        return new OrganizationParserFactory(sessionProvider, userDaoProvider);
    }

    /**
     * Argument order matches OrganizationParser's constructor.
     */
    public static OrganizationParser newInstance(AppFacade appFacade, UserDao userDao) {
        return new OrganizationParser(appFacade, userDao);
    }

    @Override
    public OrganizationParser get() {
        return newInstance(this.sessionProvider.get(), this.userDaoProvider.get());
    }
}
