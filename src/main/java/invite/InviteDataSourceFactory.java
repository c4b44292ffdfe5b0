/*
 * Dagger factory that builds InviteDataSourceImpl from seventeen injected providers. The
 * constructor and create only store the providers; nothing is resolved until get(), which calls
 * every provider's get() and hands the results to newInstance. Each get() call constructs a new
 * InviteDataSourceImpl, so any sharing of its dependencies comes from how each provider is scoped,
 * not from this class. newInstance can also be called directly with ready-made dependencies,
 * bypassing the providers.
 */
package invite;

import android.content.Context;

import app.cache.invitable.ContactResolver;
import app.core.AppFacade;
import app.group.members.GroupDataSource;
import app.prefs.AppPreferences;
import roles.UserRoleDataSource;
import app.telemetry.ThrowableReporter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.event.InviteDataSourceImpl;
import com.pridalor.core.datasources.event.InviteRoomHelper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.UserDao;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.model.event.IRLEventParser;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.group.GroupParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteDataSourceFactory implements Factory<InviteDataSourceImpl> {
    /**
     * Fields follow a different order than the constructor; only the parameter order of the
     * constructor, create and newInstance decides which value goes where.
     */
    private final Provider<Context> contextProvider;
    /**
     * Feeds the GroupDataSource parameter, fifth in constructor, create and newInstance order.
     */
    private final Provider<GroupDataSource> eventSourceProvider;
    private final Provider<ExploreSectionDao> exploreSectionDaoProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<ContactResolver> contactResolverProvider;
    private final Provider<GroupDao> groupDaoProvider;
    private final Provider<IRLEventParser> irlEventParserProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    private final Provider<UserRoleDataSource> userRoleDataSourceProvider;
    private final Provider<InviteRoomHelper> inviteRoomHelperProvider;
    private final Provider<MessageDao> messageDaoProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<IRLDatabase> irlDatabaseProvider;
    private final Provider<AppFacade> appFacadeProvider;
    private final Provider<EventDao> eventDaoProvider;
    private final Provider<GroupParser> groupParserProvider;
    private final Provider<ThrowableReporter> throwableReporterProvider;

    /**
     * Stores each provider without calling it, so no dependency is created during construction.
     */
    public InviteDataSourceFactory(Provider<InviteRoomHelper> inviteRoomHelperProvider, Provider<IRLDatabase> irlDatabaseProvider, Provider<ContactResolver> contactResolverProvider, Provider<ExploreSectionDao> exploreSectionDaoProvider, Provider<GroupDataSource> eventSourceProvider, Provider<UserDao> userDaoProvider, Provider<CurrentUserDao> currentUserDaoProvider, Provider<EventDao> eventDaoProvider, Provider<GroupDao> groupDaoProvider, Provider<MessageDao> messageDaoProvider, Provider<IRLEventParser> irlEventParserProvider, Provider<GroupParser> groupParserProvider, Provider<Context> contextProvider, Provider<AppFacade> appFacadeProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ThrowableReporter> throwableReporterProvider, Provider<UserRoleDataSource> userRoleDataSourceProvider) {
        this.inviteRoomHelperProvider = inviteRoomHelperProvider;
        this.irlDatabaseProvider = irlDatabaseProvider;
        this.contactResolverProvider = contactResolverProvider;
        this.exploreSectionDaoProvider = exploreSectionDaoProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.userDaoProvider = userDaoProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
        this.eventDaoProvider = eventDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.messageDaoProvider = messageDaoProvider;
        this.irlEventParserProvider = irlEventParserProvider;
        this.groupParserProvider = groupParserProvider;
        this.contextProvider = contextProvider;
        this.appFacadeProvider = appFacadeProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.throwableReporterProvider = throwableReporterProvider;
        // Nothing checks the providers here; a null one only surfaces when get() calls it.
        this.userRoleDataSourceProvider = userRoleDataSourceProvider;
    }

    /**
     * Factory is itself a javax.inject Provider, so this factory can be injected wherever a
     * Provider of InviteDataSourceImpl is wanted.
     */
    @Override
    public InviteDataSourceImpl get() {
        // Arguments go in constructor order, starting with inviteRoomHelper; each Provider.get()
        // may create or reuse an instance depending on that binding's scope, and a provider that
        // throws aborts the whole build.
        return newInstance(this.inviteRoomHelperProvider.get(), this.irlDatabaseProvider.get(), this.contactResolverProvider.get(), this.exploreSectionDaoProvider.get(), this.eventSourceProvider.get(), this.userDaoProvider.get(), this.currentUserDaoProvider.get(), this.eventDaoProvider.get(), this.groupDaoProvider.get(), this.messageDaoProvider.get(), this.irlEventParserProvider.get(), this.groupParserProvider.get(), this.contextProvider.get(), this.appFacadeProvider.get(), this.appPreferencesProvider.get(), this.throwableReporterProvider.get(), this.userRoleDataSourceProvider.get());
    }

    /**
     * Static entry point with the same parameter order as the constructor; it only wraps the
     * providers in a new factory.
     */
    public static InviteDataSourceFactory create(Provider<InviteRoomHelper> inviteRoomHelperProvider, Provider<IRLDatabase> irlDatabaseProvider, Provider<ContactResolver> contactResolverProvider, Provider<ExploreSectionDao> exploreSectionDaoProvider, Provider<GroupDataSource> eventSourceProvider, Provider<UserDao> userDaoProvider, Provider<CurrentUserDao> currentUserDaoProvider, Provider<EventDao> eventDaoProvider, Provider<GroupDao> groupDaoProvider, Provider<MessageDao> messageDaoProvider, Provider<IRLEventParser> irlEventParserProvider, Provider<GroupParser> groupParserProvider, Provider<Context> contextProvider, Provider<AppFacade> appFacadeProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ThrowableReporter> throwableReporterProvider, Provider<UserRoleDataSource> userRoleDataSourceProvider) {
        return new InviteDataSourceFactory(inviteRoomHelperProvider, irlDatabaseProvider, contactResolverProvider, exploreSectionDaoProvider, eventSourceProvider, userDaoProvider, currentUserDaoProvider, eventDaoProvider, groupDaoProvider, messageDaoProvider, irlEventParserProvider, groupParserProvider, contextProvider, appFacadeProvider, appPreferencesProvider, throwableReporterProvider, userRoleDataSourceProvider);
    }

    /**
     * Builds the data source from already-resolved dependencies; argument positions must stay
     * aligned with the InviteDataSourceImpl constructor, since get() and any direct callers rely
     * on this order.
     */
    public static InviteDataSourceImpl newInstance(InviteRoomHelper inviteRoomHelper, IRLDatabase iRLDatabase, ContactResolver contactResolver, ExploreSectionDao exploreSectionDao, GroupDataSource groupDataSource, UserDao userDao, CurrentUserDao currentUserDao, EventDao eventDao, GroupDao groupDao, MessageDao messageDao, IRLEventParser iRLEventParser, GroupParser groupParser, Context context, AppFacade appFacade, AppPreferences appPreferences, ThrowableReporter throwableReporter, UserRoleDataSource userRoleDataSource) {
        // Passes every argument through unchanged, in the order it was received.
        return new InviteDataSourceImpl(inviteRoomHelper, iRLDatabase, contactResolver, exploreSectionDao, groupDataSource, userDao, currentUserDao, eventDao, groupDao, messageDao, iRLEventParser, groupParser, context, appFacade, appPreferences, throwableReporter, userRoleDataSource);
    }
}
