/*
 * Holds the app's single Room database and exposes one abstract accessor per DAO. Callers obtain
 * it through Companion.getDatabase. The first call builds the database, using double-checked
 * locking on the volatile static field, and later calls return that same instance. The database is
 * opened from the application context under the file name IRL.db and allows queries on the main
 * thread.
 */
package com.pridalor.core.cache;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.chat.dao.ChatRepository2;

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
import com.pridalor.core.db.subscriptions.SubscriptionGroupDao;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.notifications.NotificationDao;
import com.pridalor.core.model.poll.PollDao;

import app.user.db.ActivityDao;
import app.user.db.AppGroupDao;
import app.user.db.InviteAttendeeDao;
import app.user.db.LocationDao;
import app.user.db.MessageDraftDao;
import app.user.db.NextPageMarkerDao;
import app.user.db.SubGroupMemberDao;

import app.directmessage.pivot.CurrentUserDirectMessagePivotDao;
import app.directmessage.pivot.IRLDirectMessageRepository;

import app.explore.dao.ExploreCategoriesDao;

import hashtags.HashtagEventDao;

import app.cache.invitable.ContactResolver;
import app.cache.invitable.InvitableDao;

import app.group.members.GroupDataSource;

import app.permission.PermissionDao;

import app.report.ReportReasonDao;

/**
 * Room implements the abstract DAO accessors below in the object its builder returns, so only that
 * instance is usable.
 */
public abstract class IRLDatabase extends RoomDatabase {
    /**
     * Sole InstanceProvider, created when the class loads; its private constructor routes every
     * caller through this object and its lock.
     */
    public static final InstanceProvider Companion = new InstanceProvider();
    /**
     * Cached database shared by all callers; volatile so a thread that reads a non-null value also
     * sees the fully built object.
     */
    private static volatile IRLDatabase instance;

    public abstract HashtagCategoryDao getHashtagCategoryDao();

    public abstract GroupUserDao getGroupUserDao();

    public abstract AppGroupDao getDraftDao();

    public abstract InviteAttendeeDao getSearchDao();

    public abstract HashtagEventDao getLocationDao();

    public abstract ReportReasonDao getBlockDao();

    public abstract CurrentUserDao getCurrentUserDao();

    public abstract CurrentUserDirectMessagePivotDao getUploadDao();

    public abstract EventDao getEventDao();

    public abstract ExploreCategoriesDao getInviteDao();

    public abstract MessageDao getMessageDao();

    public abstract NotificationDao getNotificationDao();

    public abstract ExploreSectionDao getExploreSectionDao();

    public abstract ActivityDao getMediaDao();

    public abstract GroupDao getGroupDao();

    public abstract GroupDataSource getTagDao();

    public abstract SubGroupMemberDao getRoleDao();

    public abstract InvitableDao getChannelDao();

    public abstract PeopleGroupDao getPeopleGroupDao();

    public abstract PollDao getPollDao();

    public abstract SubscriptionGroupDao getSubscriptionGroupDao();

    public abstract FriendsDao getFriendsDao();

    public abstract IRLDirectMessageRepository getReportDao();

    public abstract CommonGroupsDao getCommonGroupsDao();

    public abstract ContactResolver getRecentDao();

    public abstract PermissionDao getModerationDao();

    public abstract MessageDraftDao getLinkDao();

    public abstract UserRoleDao getUserRoleDao();

    public abstract LocationDao getSettingsDao();

    public abstract ChatChannelDao getChatChannelDao();

    public abstract ChatRepository2 getFollowDao();

    public abstract UserDao getUserDao();

    public abstract NextPageMarkerDao getReactionDao();

    public static final class InstanceProvider {
        private InstanceProvider() {
        }

        /**
         * Returns the cached database and builds it on the first call; concurrent first calls
         * still yield one database because creation runs under the lock.
         */
        public final IRLDatabase getDatabase(Context context) {
            // Reads the volatile field once into a local, so the usual path costs a single read
            // once the database exists.
            IRLDatabase instance = IRLDatabase.instance;
            if (instance == null) {
                synchronized (this) {
                    // Re-read under the lock, because another thread may have stored a database
                    // after the first check; building again would open a second one.
                    instance = IRLDatabase.instance;
                    if (instance == null) {
                        instance = createDatabase(context);
                        IRLDatabase.instance = instance;
                    }
                }
            }
            return instance;
        }

        private final IRLDatabase createDatabase(Context context) {
            // The application context keeps the long-lived singleton from holding an Activity
            // alive, and a null context fails here. allowMainThreadQueries stops Room from
            // throwing when a DAO query runs on the main thread.
            Context applicationContext = context.getApplicationContext();
            // Builds the Room database file "IRL.db" through the shrunk Room builder.
            return androidx.room.Room.databaseBuilder(applicationContext, IRLDatabase.class, "IRL.db").allowMainThreadQueries().build();
        }
    }
}
