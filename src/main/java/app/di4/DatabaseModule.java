/*
 * Dagger module, used through its single INSTANCE, that exposes each DAO or data source held by
 * the app database. Every provide method first rejects a null database through
 * Intrinsics.checkNotNullParameter and then returns the matching getter of that database, so the
 * database object owns all the DAOs and this module only routes them. The generated factories call
 * these methods and apply their own null check to the result. Some getters' names differ from the
 * DAO type they return; the pairing is fixed by the return types, so changing a getter's type
 * changes what is injected.
 */
package app.di4;

import app.cache.invitable.ContactResolver;
import app.cache.invitable.InvitableDao;
import app.explore.dao.ExploreCategoriesDao;
import app.group.members.GroupDataSource;
import app.report.ReportReasonDao;
import app.user.db.LocationDao;
import app.user.db.NextPageMarkerDao;
import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.GroupUserDao;
import com.pridalor.core.db.UserDao;
import com.pridalor.core.db.UserRoleDao;
import com.pridalor.core.db.chat.ChatChannelDao;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.db.group.PeopleGroupDao;
import com.pridalor.core.db.group.common.CommonGroupsDao;
import com.pridalor.core.db.hashtag.HashtagCategoryDao;
import com.pridalor.core.db.people.FriendsDao;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.notifications.NotificationDao;
import com.pridalor.core.model.poll.PollDao;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    /**
     * Only instance; the private constructor below prevents others, and the generated factories
     * reach the module through this field.
     */
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    public final ExploreCategoriesDao provideExploreCategoriesDao(IRLDatabase iRLDatabase) {
        // The parameter check throws before the database is touched, so a missing database fails
        // here and not inside a DAO call.
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        // The ExploreCategoriesDao is whatever getInviteDao returns; that getter's return type has
        // to stay compatible with ExploreCategoriesDao for this to compile.
        return iRLDatabase.getInviteDao();
    }

    public final HashtagCategoryDao provideHashtagCategoryDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getHashtagCategoryDao();
    }

    public final LocationDao provideLocationDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        // LocationDao is served by getSettingsDao, so any code asking for LocationDao gets that
        // object.
        return iRLDatabase.getSettingsDao();
    }

    public final ChatChannelDao provideChatChannelDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getChatChannelDao();
    }

    public final CommonGroupsDao provideCommonGroupsDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getCommonGroupsDao();
    }

    public final ContactResolver provideContactResolver(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        // The ContactResolver is the object returned by getRecentDao.
        return iRLDatabase.getRecentDao();
    }

    public final CurrentUserDao provideCurrentUserDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getCurrentUserDao();
    }

    public final EventDao provideEventDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getEventDao();
    }

    public final ExploreSectionDao provideExploreSectionDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getExploreSectionDao();
    }

    public final FriendsDao provideFriendsDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getFriendsDao();
    }

    public final GroupDao provideGroupDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getGroupDao();
    }

    public final GroupUserDao provideGroupUserDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getGroupUserDao();
    }

    public final GroupDataSource provideGroupDataSource(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        // GroupDataSource is supplied by getTagDao; swapping that getter changes the data source
        // injected into group member code.
        return iRLDatabase.getTagDao();
    }

    public final InvitableDao provideInvitableDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        // InvitableDao is supplied by getChannelDao.
        return iRLDatabase.getChannelDao();
    }

    public final MessageDao provideMessageDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getMessageDao();
    }

    public final NextPageMarkerDao provideNextPageMarkerDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        // NextPageMarkerDao is supplied by getReactionDao.
        return iRLDatabase.getReactionDao();
    }

    public final NotificationDao provideNotificationDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getNotificationDao();
    }

    public final PeopleGroupDao providePeopleGroupDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getPeopleGroupDao();
    }

    public final PollDao providePollDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getPollDao();
    }

    public final ReportReasonDao provideReportReasonDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        // ReportReasonDao is supplied by getBlockDao.
        return iRLDatabase.getBlockDao();
    }

    public final UserDao provideUserDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getUserDao();
    }

    public final UserRoleDao provideUserRoleDao(IRLDatabase iRLDatabase) {
        Intrinsics.checkNotNullParameter(iRLDatabase, "database");
        return iRLDatabase.getUserRoleDao();
    }

    /**
     * Private so that INSTANCE stays the only DatabaseModule.
     */
    private DatabaseModule() {
    }
}
