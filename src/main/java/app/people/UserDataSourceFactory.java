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

/**
 * Builds a new UserDataSourceImpl on every get() from twenty providers. Only the providers are
 * kept, never a built instance.
 */
public final class UserDataSourceFactory implements e30.e_2<UserDataSourceImpl> {
    private final j40.a_2<OrganizationParser> organizationParserProvider;

    /**
     * The order of these twenty fields matches the parameter order of newInstance and of the
     * constructor.
     */
    private final j40.a_2<DirectMessageRoomHelper> directMessageHelperProvider;

    private final j40.a_2<IRLDatabase> databaseProvider;

    private final j40.a_2<PeopleGroupDao> peopleGroupDaoProvider;

    private final j40.a_2<ContactResolver> contactDaoProvider;

    /**
     * userCacheProvider supplies the GroupDataSource, which is passed sixth.
     */
    private final j40.a_2<GroupDataSource> userCacheProvider;

    private final j40.a_2<AppPreferences> prefsProvider;

    private final j40.a_2<AppFacade> sessionProvider;

    private final j40.a_2<EventDao> eventDaoProvider;

    private final j40.a_2<GroupDao> groupDaoProvider;

    private final j40.a_2<UserDao> userDaoProvider;

    private final j40.a_2<MessageDao> messageDaoProvider;

    private final j40.a_2<NotificationDao> notificationDaoProvider;

    private final j40.a_2<CurrentUserDao> currentUserDaoProvider;

    private final j40.a_2<IRLEventParser> eventParserProvider;

    private final j40.a_2<GroupParser> groupParserProvider;

    private final j40.a_2<CurrentUserParser> currentUserParserProvider;

    private final j40.a_2<UserNotificationParser> notificationParserProvider;

    /**
     * emojiProvider and mediaProvider supply the EmojiParser and the ThrowableReporter, which are
     * passed last.
     */
    private final j40.a_2<com.pridalor.core.model.chat.emoji.EmojiParser> emojiProvider;

    private final j40.a_2<ThrowableReporter> mediaProvider;


    /**
     * Each provider is stored as given and none is read here, so building this factory never calls
     * a provider's get().
     */
    public UserDataSourceFactory(final j40.a_2<OrganizationParser> organizationParserProvider, final j40.a_2<DirectMessageRoomHelper> directMessageHelperProvider, final j40.a_2<IRLDatabase> databaseProvider, final j40.a_2<PeopleGroupDao> peopleGroupDaoProvider, final j40.a_2<ContactResolver> contactDaoProvider, final j40.a_2<GroupDataSource> userCacheProvider, final j40.a_2<AppPreferences> prefsProvider, final j40.a_2<AppFacade> sessionProvider, final j40.a_2<EventDao> eventDaoProvider, final j40.a_2<GroupDao> groupDaoProvider, final j40.a_2<UserDao> userDaoProvider, final j40.a_2<MessageDao> messageDaoProvider, final j40.a_2<NotificationDao> notificationDaoProvider, final j40.a_2<CurrentUserDao> currentUserDaoProvider, final j40.a_2<IRLEventParser> eventParserProvider, final j40.a_2<GroupParser> groupParserProvider, final j40.a_2<CurrentUserParser> currentUserParserProvider, final j40.a_2<UserNotificationParser> notificationParserProvider, final j40.a_2<com.pridalor.core.model.chat.emoji.EmojiParser> emojiProvider, final j40.a_2<ThrowableReporter> mediaProvider) {

        this.organizationParserProvider = organizationParserProvider;
        this.directMessageHelperProvider = directMessageHelperProvider;
        this.databaseProvider = databaseProvider;
        this.peopleGroupDaoProvider = peopleGroupDaoProvider;
        this.contactDaoProvider = contactDaoProvider;
        this.userCacheProvider = userCacheProvider;
        this.prefsProvider = prefsProvider;
        this.sessionProvider = sessionProvider;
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
        this.mediaProvider = mediaProvider;
    }

    /**
     * Static entry point with the same twenty arguments, in the same order, as the constructor.
     */
    public static UserDataSourceFactory create(j40.a_2<OrganizationParser> organizationParserProvider, j40.a_2<DirectMessageRoomHelper> directMessageHelperProvider, j40.a_2<IRLDatabase> databaseProvider, j40.a_2<PeopleGroupDao> peopleGroupDaoProvider, j40.a_2<ContactResolver> contactDaoProvider, j40.a_2<GroupDataSource> userCacheProvider, j40.a_2<AppPreferences> prefsProvider, j40.a_2<AppFacade> sessionProvider, j40.a_2<EventDao> eventDaoProvider, j40.a_2<GroupDao> groupDaoProvider, j40.a_2<UserDao> userDaoProvider, j40.a_2<MessageDao> messageDaoProvider, j40.a_2<NotificationDao> notificationDaoProvider, j40.a_2<CurrentUserDao> currentUserDaoProvider, j40.a_2<IRLEventParser> eventParserProvider, j40.a_2<GroupParser> groupParserProvider, j40.a_2<CurrentUserParser> currentUserParserProvider, j40.a_2<UserNotificationParser> notificationParserProvider, j40.a_2<com.pridalor.core.model.chat.emoji.EmojiParser> emojiProvider, j40.a_2<ThrowableReporter> mediaProvider) {
        return new UserDataSourceFactory(organizationParserProvider, directMessageHelperProvider, databaseProvider, peopleGroupDaoProvider, contactDaoProvider, userCacheProvider, prefsProvider, sessionProvider, eventDaoProvider, groupDaoProvider, userDaoProvider, messageDaoProvider, notificationDaoProvider, currentUserDaoProvider, eventParserProvider, groupParserProvider, currentUserParserProvider, notificationParserProvider, emojiProvider, mediaProvider);
    }

    /**
     * Parameters are forwarded by position to UserDataSourceImpl. A change to that constructor's
     * order must also be made here and in get().
     */
    public static UserDataSourceImpl newInstance(OrganizationParser organizationParser, DirectMessageRoomHelper directMessageRoomHelper, IRLDatabase database, PeopleGroupDao peopleGroupDao, ContactResolver contactResolver, GroupDataSource groupDataSource, AppPreferences appPreferences, AppFacade appFacade, EventDao eventDao, GroupDao groupDao, UserDao userDao, MessageDao messageDao, NotificationDao notificationDao, CurrentUserDao currentUserDao, IRLEventParser eventParser, GroupParser groupParser, CurrentUserParser currentUserParser, UserNotificationParser userNotificationParser, com.pridalor.core.model.chat.emoji.EmojiParser emojiParser, ThrowableReporter throwableReporter) {
        return new UserDataSourceImpl(organizationParser, directMessageRoomHelper, database, peopleGroupDao, contactResolver, groupDataSource, appPreferences, appFacade, eventDao, groupDao, userDao, messageDao, notificationDao, currentUserDao, eventParser, groupParser, currentUserParser, userNotificationParser, emojiParser, throwableReporter);
    }

    @Override
    public UserDataSourceImpl get() {
        // All twenty providers are read on each call, left to right in field order. If one throws,
        // the later providers are not read and nothing is built.
        return newInstance(this.organizationParserProvider.get(), this.directMessageHelperProvider.get(), this.databaseProvider.get(), this.peopleGroupDaoProvider.get(), this.contactDaoProvider.get(), this.userCacheProvider.get(), this.prefsProvider.get(), this.sessionProvider.get(), this.eventDaoProvider.get(), this.groupDaoProvider.get(), this.userDaoProvider.get(), this.messageDaoProvider.get(), this.notificationDaoProvider.get(), this.currentUserDaoProvider.get(), this.eventParserProvider.get(), this.groupParserProvider.get(), this.currentUserParserProvider.get(), this.notificationParserProvider.get(), this.emojiProvider.get(), this.mediaProvider.get());
    }
}
