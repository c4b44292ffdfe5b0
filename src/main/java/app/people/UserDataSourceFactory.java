/*
 * Dagger factory that builds a UserDataSourceImpl from twenty dependencies, ranging from parsers
 * and DAOs to preferences, the app facade and an error reporter. The constructor and create() only
 * store the twenty providers; get() asks each one once and passes the values to newInstance(),
 * which calls the UserDataSourceImpl constructor. The fields, both parameter lists, newInstance()
 * and every argument list keep one order. All twenty types differ, so a swapped pair fails to
 * compile, but adding or dropping a dependency means editing every list together.
 */
package app.people;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper;
import com.pridalor.core.datasources.user.OrganizationParser;
import com.pridalor.core.datasources.user.UserDataSourceImpl;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.UserDao;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.db.group.PeopleGroupDao;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.model.event.IRLEventParser;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.group.GroupParser;
import com.pridalor.core.model.notifications.NotificationDao;
import com.pridalor.core.model.notifications.UserNotificationParser;
import com.pridalor.core.model.user.current.CurrentUserParser;

import app.cache.invitable.ContactResolver;
import app.core.AppFacade;
import app.group.members.GroupDataSource;
import app.prefs.AppPreferences;
import app.telemetry.ThrowableReporter;

public final class UserDataSourceFactory implements dagger.internal.Factory<UserDataSourceImpl> {
    /**
     * Supplies the OrganizationParser, which is passed first.
     */
    private final javax.inject.Provider<OrganizationParser> organizationParserProvider;

    /**
     * Supplies the DirectMessageRoomHelper, which is passed second.
     */
    private final javax.inject.Provider<DirectMessageRoomHelper> directMessageHelperProvider;

    /**
     * Supplies the IRLDatabase, which is passed third.
     */
    private final javax.inject.Provider<IRLDatabase> databaseProvider;

    /**
     * Supplies the PeopleGroupDao, which is passed fourth.
     */
    private final javax.inject.Provider<PeopleGroupDao> peopleGroupDaoProvider;

    /**
     * Despite its name, this supplies the ContactResolver, which is passed fifth, just before the
     * GroupDataSource.
     */
    private final javax.inject.Provider<ContactResolver> contactDaoProvider;

    /**
     * groupDataSourceProvider supplies the GroupDataSource, which is passed sixth.
     */
    private final javax.inject.Provider<GroupDataSource> groupDataSourceProvider;

    /**
     * Supplies the AppPreferences, which are passed seventh.
     */
    private final javax.inject.Provider<AppPreferences> prefsProvider;

    /**
     * Supplies the AppFacade, which is passed eighth, right after the preferences.
     */
    private final javax.inject.Provider<AppFacade> appFacadeProvider;

    /**
     * Supplies the EventDao, which is passed ninth.
     */
    private final javax.inject.Provider<EventDao> eventDaoProvider;

    /**
     * Supplies the GroupDao, which is passed tenth.
     */
    private final javax.inject.Provider<GroupDao> groupDaoProvider;

    /**
     * Supplies the UserDao, which is passed eleventh.
     */
    private final javax.inject.Provider<UserDao> userDaoProvider;

    /**
     * Supplies the MessageDao, which is passed twelfth.
     */
    private final javax.inject.Provider<MessageDao> messageDaoProvider;

    /**
     * Supplies the NotificationDao, which is passed thirteenth; the matching
     * UserNotificationParser is passed eighteenth.
     */
    private final javax.inject.Provider<NotificationDao> notificationDaoProvider;

    /**
     * Supplies the CurrentUserDao, which is passed fourteenth.
     */
    private final javax.inject.Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Supplies the IRLEventParser, which is passed fifteenth.
     */
    private final javax.inject.Provider<IRLEventParser> eventParserProvider;

    /**
     * Supplies the GroupParser, which is passed sixteenth.
     */
    private final javax.inject.Provider<GroupParser> groupParserProvider;

    /**
     * Supplies the CurrentUserParser, which is passed seventeenth, between the group parser and
     * the notification parser.
     */
    private final javax.inject.Provider<CurrentUserParser> currentUserParserProvider;

    private final javax.inject.Provider<UserNotificationParser> notificationParserProvider;

    /**
     * emojiProvider and throwableReporterProvider supply the EmojiParser and the ThrowableReporter, which are
     * passed last.
     */
    private final javax.inject.Provider<com.pridalor.core.model.chat.emoji.EmojiParser> emojiProvider;

    private final javax.inject.Provider<ThrowableReporter> throwableReporterProvider;


    /**
     * Stores the twenty providers without calling any of them, so building this factory builds no
     * dependency and cannot fail on one. The EmojiParser type is written with its full package
     * name here and in each list, as it is not imported.
     */
    public UserDataSourceFactory(final javax.inject.Provider<OrganizationParser> organizationParserProvider, final javax.inject.Provider<DirectMessageRoomHelper> directMessageHelperProvider, final javax.inject.Provider<IRLDatabase> databaseProvider, final javax.inject.Provider<PeopleGroupDao> peopleGroupDaoProvider, final javax.inject.Provider<ContactResolver> contactDaoProvider, final javax.inject.Provider<GroupDataSource> groupDataSourceProvider, final javax.inject.Provider<AppPreferences> prefsProvider, final javax.inject.Provider<AppFacade> appFacadeProvider, final javax.inject.Provider<EventDao> eventDaoProvider, final javax.inject.Provider<GroupDao> groupDaoProvider, final javax.inject.Provider<UserDao> userDaoProvider, final javax.inject.Provider<MessageDao> messageDaoProvider, final javax.inject.Provider<NotificationDao> notificationDaoProvider, final javax.inject.Provider<CurrentUserDao> currentUserDaoProvider, final javax.inject.Provider<IRLEventParser> eventParserProvider, final javax.inject.Provider<GroupParser> groupParserProvider, final javax.inject.Provider<CurrentUserParser> currentUserParserProvider, final javax.inject.Provider<UserNotificationParser> notificationParserProvider, final javax.inject.Provider<com.pridalor.core.model.chat.emoji.EmojiParser> emojiProvider, final javax.inject.Provider<ThrowableReporter> throwableReporterProvider) {

        this.organizationParserProvider = organizationParserProvider;
        this.directMessageHelperProvider = directMessageHelperProvider;
        this.databaseProvider = databaseProvider;
        this.peopleGroupDaoProvider = peopleGroupDaoProvider;
        this.contactDaoProvider = contactDaoProvider;
        this.groupDataSourceProvider = groupDataSourceProvider;
        this.prefsProvider = prefsProvider;
        this.appFacadeProvider = appFacadeProvider;
        this.eventDaoProvider = eventDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.messageDaoProvider = messageDaoProvider;
        this.notificationDaoProvider = notificationDaoProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
        this.eventParserProvider = eventParserProvider;
        this.groupParserProvider = groupParserProvider;
        this.currentUserParserProvider = currentUserParserProvider;
        this.notificationParserProvider = notificationParserProvider;
        this.emojiProvider = emojiProvider;
        this.throwableReporterProvider = throwableReporterProvider;
    }

    /**
     * Static entry point that only forwards to the constructor in the same order. It checks
     * nothing, so a null provider surfaces only when get() calls it.
     */
    public static UserDataSourceFactory create(javax.inject.Provider<OrganizationParser> organizationParserProvider, javax.inject.Provider<DirectMessageRoomHelper> directMessageHelperProvider, javax.inject.Provider<IRLDatabase> databaseProvider, javax.inject.Provider<PeopleGroupDao> peopleGroupDaoProvider, javax.inject.Provider<ContactResolver> contactDaoProvider, javax.inject.Provider<GroupDataSource> groupDataSourceProvider, javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<AppFacade> appFacadeProvider, javax.inject.Provider<EventDao> eventDaoProvider, javax.inject.Provider<GroupDao> groupDaoProvider, javax.inject.Provider<UserDao> userDaoProvider, javax.inject.Provider<MessageDao> messageDaoProvider, javax.inject.Provider<NotificationDao> notificationDaoProvider, javax.inject.Provider<CurrentUserDao> currentUserDaoProvider, javax.inject.Provider<IRLEventParser> eventParserProvider, javax.inject.Provider<GroupParser> groupParserProvider, javax.inject.Provider<CurrentUserParser> currentUserParserProvider, javax.inject.Provider<UserNotificationParser> notificationParserProvider, javax.inject.Provider<com.pridalor.core.model.chat.emoji.EmojiParser> emojiProvider, javax.inject.Provider<ThrowableReporter> throwableReporterProvider) {
        return new UserDataSourceFactory(organizationParserProvider, directMessageHelperProvider, databaseProvider, peopleGroupDaoProvider, contactDaoProvider, groupDataSourceProvider, prefsProvider, appFacadeProvider, eventDaoProvider, groupDaoProvider, userDaoProvider, messageDaoProvider, notificationDaoProvider, currentUserDaoProvider, eventParserProvider, groupParserProvider, currentUserParserProvider, notificationParserProvider, emojiProvider, throwableReporterProvider);
    }

    /**
     * Builds the data source from ready values with no providers involved, so callers that already
     * hold the twenty objects can use it directly.
     */
    public static UserDataSourceImpl newInstance(OrganizationParser organizationParser, DirectMessageRoomHelper directMessageRoomHelper, IRLDatabase database, PeopleGroupDao peopleGroupDao, ContactResolver contactResolver, GroupDataSource groupDataSource, AppPreferences appPreferences, AppFacade appFacade, EventDao eventDao, GroupDao groupDao, UserDao userDao, MessageDao messageDao, NotificationDao notificationDao, CurrentUserDao currentUserDao, IRLEventParser eventParser, GroupParser groupParser, CurrentUserParser currentUserParser, UserNotificationParser userNotificationParser, com.pridalor.core.model.chat.emoji.EmojiParser emojiParser, ThrowableReporter throwableReporter) {
        return new UserDataSourceImpl(organizationParser, directMessageRoomHelper, database, peopleGroupDao, contactResolver, groupDataSource, appPreferences, appFacade, eventDao, groupDao, userDao, messageDao, notificationDao, currentUserDao, eventParser, groupParser, currentUserParser, userNotificationParser, emojiParser, throwableReporter);
    }

    @Override
    public UserDataSourceImpl get() {
        // Java evaluates these arguments left to right, so each provider is called once per get(),
        // in field order. If one throws, say eventDaoProvider (ninth), the first eight have
        // already been called, the other eleven are not, and no UserDataSourceImpl is built. Each
        // call returns a new UserDataSourceImpl; whether the dependencies are shared between calls
        // depends on each provider.
        return newInstance(this.organizationParserProvider.get(), this.directMessageHelperProvider.get(), this.databaseProvider.get(), this.peopleGroupDaoProvider.get(), this.contactDaoProvider.get(), this.groupDataSourceProvider.get(), this.prefsProvider.get(), this.appFacadeProvider.get(), this.eventDaoProvider.get(), this.groupDaoProvider.get(), this.userDaoProvider.get(), this.messageDaoProvider.get(), this.notificationDaoProvider.get(), this.currentUserDaoProvider.get(), this.eventParserProvider.get(), this.groupParserProvider.get(), this.currentUserParserProvider.get(), this.notificationParserProvider.get(), this.emojiProvider.get(), this.throwableReporterProvider.get());
    }
}
