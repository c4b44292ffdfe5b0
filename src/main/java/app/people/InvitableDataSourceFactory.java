/*
 * Dagger factory that builds an InvitableDataSource from nine dependencies. The constructor and
 * create() only store the providers; nothing is fetched until get(), which asks each provider
 * once, in field order, and hands the results to newInstance(), which calls the
 * InvitableDataSource constructor. The fields, the constructor, create(), newInstance() and get()
 * all list the nine in the same order. The nine types differ, so a swapped pair fails to compile.
 */
package app.people;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.user.InvitableDataSource;
import com.pridalor.core.db.GroupUserDao;
import com.pridalor.core.db.UserDao;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.group.GroupParser;

import app.cache.invitable.ContactResolver;
import app.cache.invitable.InvitableDao;
import app.core.AppFacade;
import app.user.db.NextPageMarkerDao;

public final class InvitableDataSourceFactory implements dagger.internal.Factory<InvitableDataSource> {

    private final javax.inject.Provider<GroupParser> parserProvider;

    private final javax.inject.Provider<IRLDatabase> databaseProvider;

    private final javax.inject.Provider<InvitableDao> invitableDaoProvider;

    private final javax.inject.Provider<UserDao> userDaoProvider;

    private final javax.inject.Provider<GroupDao> groupDaoProvider;

    private final javax.inject.Provider<GroupUserDao> groupUserDaoProvider;

    /**
     * Despite its name, this supplies the ContactResolver, which is passed seventh.
     */
    private final javax.inject.Provider<ContactResolver> contactDaoProvider;

    private final javax.inject.Provider<NextPageMarkerDao> nextPageMarkerDaoProvider;

    /**
     * Supplies the AppFacade, which is passed last.
     */
    private final javax.inject.Provider<AppFacade> appFacadeProvider;


    public InvitableDataSourceFactory(final javax.inject.Provider<GroupParser> parserProvider, final javax.inject.Provider<IRLDatabase> databaseProvider, final javax.inject.Provider<InvitableDao> invitableDaoProvider, final javax.inject.Provider<UserDao> userDaoProvider, final javax.inject.Provider<GroupDao> groupDaoProvider, final javax.inject.Provider<GroupUserDao> groupUserDaoProvider, final javax.inject.Provider<ContactResolver> contactDaoProvider, final javax.inject.Provider<NextPageMarkerDao> nextPageMarkerDaoProvider, final javax.inject.Provider<AppFacade> appFacadeProvider) {
        this.parserProvider = parserProvider;
        this.databaseProvider = databaseProvider;
        this.invitableDaoProvider = invitableDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.groupUserDaoProvider = groupUserDaoProvider;
        this.contactDaoProvider = contactDaoProvider;
        this.nextPageMarkerDaoProvider = nextPageMarkerDaoProvider;
        this.appFacadeProvider = appFacadeProvider;
    }

    /**
     * Static entry point that only calls the constructor. It adds no checks, so a null provider is
     * noticed only when get() uses it.
     */
    public static InvitableDataSourceFactory create(javax.inject.Provider<GroupParser> parserProvider, javax.inject.Provider<IRLDatabase> databaseProvider, javax.inject.Provider<InvitableDao> invitableDaoProvider, javax.inject.Provider<UserDao> userDaoProvider, javax.inject.Provider<GroupDao> groupDaoProvider, javax.inject.Provider<GroupUserDao> groupUserDaoProvider, javax.inject.Provider<ContactResolver> contactDaoProvider, javax.inject.Provider<NextPageMarkerDao> nextPageMarkerDaoProvider, javax.inject.Provider<AppFacade> appFacadeProvider) {
        return new InvitableDataSourceFactory(parserProvider, databaseProvider, invitableDaoProvider, userDaoProvider, groupDaoProvider, groupUserDaoProvider, contactDaoProvider, nextPageMarkerDaoProvider, appFacadeProvider);
    }

    /**
     * Builds the data source from ready values, so callers that already hold the nine objects can
     * skip the providers.
     */
    public static InvitableDataSource newInstance(GroupParser groupParser, IRLDatabase database, InvitableDao invitableDao, UserDao userDao, GroupDao groupDao, GroupUserDao groupUserDao, ContactResolver contactDao, NextPageMarkerDao nextPageMarkerDao, AppFacade appFacade) {
        return new InvitableDataSource(groupParser, database, invitableDao, userDao, groupDao, groupUserDao, contactDao, nextPageMarkerDao, appFacade);
    }

    @Override
    public InvitableDataSource get() {
        // Java evaluates arguments left to right. If a provider throws, say the fourth
        // (userDaoProvider), the first three have already been called, the other five are not, and
        // nothing is built. Each call returns a new InvitableDataSource, though what each provider
        // hands back depends on its own scope.
        return newInstance(this.parserProvider.get(), this.databaseProvider.get(), this.invitableDaoProvider.get(), this.userDaoProvider.get(), this.groupDaoProvider.get(), this.groupUserDaoProvider.get(), this.contactDaoProvider.get(), this.nextPageMarkerDaoProvider.get(), this.appFacadeProvider.get());
    }
}
