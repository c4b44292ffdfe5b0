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

/**
 * Builds an InvitableDataSource from nine providers. Only the providers are kept, so every get()
 * returns a new data source.
 */
public final class InvitableDataSourceFactory implements e30.e_2<InvitableDataSource> {

    private final j40.a_2<GroupParser> parserProvider;

    private final j40.a_2<IRLDatabase> databaseProvider;

    private final j40.a_2<InvitableDao> cacheProvider;

    private final j40.a_2<UserDao> userDaoProvider;

    private final j40.a_2<GroupDao> groupDaoProvider;

    private final j40.a_2<GroupUserDao> groupUserDaoProvider;

    private final j40.a_2<ContactResolver> contactDaoProvider;

    private final j40.a_2<NextPageMarkerDao> friendSourceProvider;

    private final j40.a_2<AppFacade> sessionProvider;


    public InvitableDataSourceFactory(final j40.a_2<GroupParser> parserProvider, final j40.a_2<IRLDatabase> databaseProvider, final j40.a_2<InvitableDao> cacheProvider, final j40.a_2<UserDao> userDaoProvider, final j40.a_2<GroupDao> groupDaoProvider, final j40.a_2<GroupUserDao> groupUserDaoProvider, final j40.a_2<ContactResolver> contactDaoProvider, final j40.a_2<NextPageMarkerDao> friendSourceProvider, final j40.a_2<AppFacade> sessionProvider) {
        this.parserProvider = parserProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
        this.userDaoProvider = userDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.groupUserDaoProvider = groupUserDaoProvider;
        this.contactDaoProvider = contactDaoProvider;
        this.friendSourceProvider = friendSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static entry point that takes the same nine providers, in the same order, as the
     * constructor.
     */
    public static InvitableDataSourceFactory create(j40.a_2<GroupParser> parserProvider, j40.a_2<IRLDatabase> databaseProvider, j40.a_2<InvitableDao> cacheProvider, j40.a_2<UserDao> userDaoProvider, j40.a_2<GroupDao> groupDaoProvider, j40.a_2<GroupUserDao> groupUserDaoProvider, j40.a_2<ContactResolver> contactDaoProvider, j40.a_2<NextPageMarkerDao> friendSourceProvider, j40.a_2<AppFacade> sessionProvider) {
        return new InvitableDataSourceFactory(parserProvider, databaseProvider, cacheProvider, userDaoProvider, groupDaoProvider, groupUserDaoProvider, contactDaoProvider, friendSourceProvider, sessionProvider);
    }

    /**
     * Arguments are passed by position in the order InvitableDataSource's constructor declares. If
     * that order changes, this signature and get() must change with it.
     */
    public static InvitableDataSource newInstance(GroupParser groupParser, IRLDatabase database, InvitableDao invitableDao, UserDao userDao, GroupDao groupDao, GroupUserDao groupUserDao, ContactResolver contactDao, NextPageMarkerDao nextPageMarkerDao, AppFacade session) {
        return new InvitableDataSource(groupParser, database, invitableDao, userDao, groupDao, groupUserDao, contactDao, nextPageMarkerDao, session);
    }

    @Override
    public InvitableDataSource get() {
        // Every call to get() reads all nine providers, left to right in field order. If one of
        // them throws, the later providers are not read and no data source is built.
        return newInstance(this.parserProvider.get(), this.databaseProvider.get(), this.cacheProvider.get(), this.userDaoProvider.get(), this.groupDaoProvider.get(), this.groupUserDaoProvider.get(), this.contactDaoProvider.get(), this.friendSourceProvider.get(), this.sessionProvider.get());
    }
}
