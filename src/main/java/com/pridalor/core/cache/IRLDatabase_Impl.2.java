package com.pridalor.core.cache;

import app.chat.dao.ChatChannelDaoImpl;
import app.chat.dao.ChatMetadataDaoImpl;
import app.chat.dao.ChatRepository2;
import app.db.commongroups.CommonGroupsDaoImpl;
import app.directmessage.pivot.CurrentUserDirectMessagePivotDao;
import app.directmessage.pivot.CurrentUserDirectMessagePivotDao_Impl;
import app.directmessage.pivot.DirectMessageDaoImpl;
import app.directmessage.pivot.IRLDirectMessageRepository;
import app.event.db.EventDaoImpl;
import app.explore.dao.ExploreCategoriesDao;
import app.explore.dao.ExploreCategoryDaoImpl;
import app.explore.dao.ExploreSectionDaoImpl;
import app.group4.GroupDaoImpl;
import hashtags.HashtagCategoryDaoImpl;
import hashtags.HashtagEventDao;
import hashtags.HashtagEventDaoImpl;
import app.cache.invitable.ContactDaoImpl;
import app.cache.invitable.ContactResolver;
import invitable.FriendsDaoImpl;
import app.cache.invitable.InvitableDao;
import app.cache.invitable.InvitableIndexDaoImpl;
import app.group.members.GroupDataSource;
import app.group.members.InitialMemberDao;
import app.group.members.PeopleGroupDaoImpl;
import app.notification.RoomNotificationDao;
import app.permission.PermissionDao;
import app.permission.PermissionDaoImpl;
import app.poll.RoomPollDao;
import app.report.ReportReasonDao;
import app.report.ReportReasonDaoImpl;
import app.subscriptions.SubscriptionGroupDaoImpl;
import app.user.db.AppGroupDao;
import userdb.CurrentUserDaoImpl;
import userdb.EventMetadata;
import app.user.db.InviteAttendeeDao;
import app.user.db.InviteAttendeeDaoImpl;
import app.user.db.LastChatActivityDaoImpl;
import app.user.db.LocationDao;
import app.user.db.LocationDaoImpl;
import app.user.db.MessageDraftDao;
import app.user.db.MessageDraftDaoImpl;
import app.user.db.NextPageMarkerDao;
import app.user.db.NextPageMarkerDaoImpl;
import app.user.db.PendingMemberDaoImpl;
import app.user.db.SubGroupMemberDao;
import app.user.db.SubGroupMemberDaoImpl;
import app.user.db.UserDaoImpl;

import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.GroupUserDao;
import com.pridalor.core.db.GroupUserDaoImpl;
import com.pridalor.core.db.UserDao;
import com.pridalor.core.db.UserRoleDao;
import com.pridalor.core.db.UserRoleDaoImpl;
import com.pridalor.core.db.chat.ChatChannelDao;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.db.group.PeopleGroupDao;
import com.pridalor.core.db.group.common.CommonGroupsDao;
import com.pridalor.core.db.hashtag.HashtagCategoryDao;
import com.pridalor.core.db.people.FriendsDao;
import com.pridalor.core.db.subscriptions.SubscriptionGroupDao;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.model.chat.message.MessageDaoImpl;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.notifications.NotificationDao;
import com.pridalor.core.model.poll.PollDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IRLDatabase_Impl extends IRLDatabase {
  /**
   * Each DAO field is volatile so that a thread taking the unlocked fast path in a getter sees a
   * fully constructed instance, never one whose constructor has not finished.
   */
  private volatile EventMetadata contactDao;

  private volatile UserDao userDao;

  private volatile SubGroupMemberDao eventFriendDao;

  private volatile SubscriptionGroupDao subscriptionGroupDao;

  private volatile PeopleGroupDao peopleGroupDao;

  private volatile PollDao pollDao;

  private volatile ReportReasonDao reportReasonDao;

  private volatile UserRoleDao userRoleDao;

  @Override
  public UserDao getUserDao() {
    // Once assigned, the field is never cleared in this class, so later calls return here without
    // taking the lock.
    if (userDao != null) {
      return userDao;
    } else {
      // Every getter locks on the database object itself, so building one DAO briefly blocks
      // callers of any other getter that is also on its slow path.
      synchronized(this) {
        // Re-check under the lock: another thread may have created the DAO between the unlocked
        // read and entering this block, and skipping the check would build a second instance.
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        // Returning inside the block means every caller, including one that lost the race, gets
        // the single shared instance.
        return userDao;
      }
    }
  }

  @Override
  public SubGroupMemberDao getSubGroupMemberDao() {
    // Same double-checked creation as getUserDao; the field name differs from the type but holds
    // the SubGroupMemberDao.
    if (eventFriendDao != null) {
      return eventFriendDao;
    } else {
      synchronized(this) {
        if(eventFriendDao == null) {
          eventFriendDao = new SubGroupMemberDaoImpl(this);
        }
        return eventFriendDao;
      }
    }
  }

  @Override
  public SubscriptionGroupDao getSubscriptionGroupDao() {
    if (subscriptionGroupDao != null) {
      return subscriptionGroupDao;
    } else {
      synchronized(this) {
        if(subscriptionGroupDao == null) {
          subscriptionGroupDao = new SubscriptionGroupDaoImpl(this);
        }
        return subscriptionGroupDao;
      }
    }
  }

  @Override
  public PeopleGroupDao getPeopleGroupDao() {
    if (peopleGroupDao != null) {
      return peopleGroupDao;
    } else {
      synchronized(this) {
        if(peopleGroupDao == null) {
          peopleGroupDao = new PeopleGroupDaoImpl(this);
        }
        return peopleGroupDao;
      }
    }
  }

  @Override
  public PollDao getPollDao() {
    if (pollDao != null) {
      return pollDao;
    } else {
      synchronized(this) {
        if(pollDao == null) {
          pollDao = new RoomPollDao(this);
        }
        return pollDao;
      }
    }
  }

  @Override
  public ReportReasonDao getReportReasonDao() {
    if (reportReasonDao != null) {
      return reportReasonDao;
    } else {
      synchronized(this) {
        if(reportReasonDao == null) {
          reportReasonDao = new ReportReasonDaoImpl(this);
        }
        return reportReasonDao;
      }
    }
  }

  @Override
  public UserRoleDao getUserRoleDao() {
    if (userRoleDao != null) {
      return userRoleDao;
    } else {
      synchronized(this) {
        if(userRoleDao == null) {
          userRoleDao = new UserRoleDaoImpl(this);
        }
        return userRoleDao;
      }
    }
  }

  // The database defines no automatic migrations.
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // The passed map is not read, so the result is the same for any input. Arrays.asList gives a
    // fixed-size list, so callers cannot add to it.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  // Type converters required by each DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call. Each key is a DAO type and its value is the list of
    // converter classes reported by the implementation class. Keys must stay distinct, because put
    // replaces any earlier entry for the same class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventMetadata.class, LastChatActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactResolver.class, ContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppGroupDao.class, PendingMemberDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IRLDirectMessageRepository.class, DirectMessageDaoImpl.getRequiredTypeConverters());
    _typeConvertersMap.put(CurrentUserDirectMessagePivotDao.class, CurrentUserDirectMessagePivotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubGroupMemberDao.class, SubGroupMemberDaoImpl.emptyClassList());
    _typeConvertersMap.put(NextPageMarkerDao.class, NextPageMarkerDaoImpl.getDependencies());
    _typeConvertersMap.put(InviteAttendeeDao.class, InviteAttendeeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDraftDao.class, MessageDraftDaoImpl.getDependencies());
    _typeConvertersMap.put(ChatChannelDao.class, ChatChannelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupUserDao.class, GroupUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionGroupDao.class, SubscriptionGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PeopleGroupDao.class, PeopleGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatRepository2.class, ChatMetadataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommonGroupsDao.class, CommonGroupsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExploreSectionDao.class, ExploreSectionDaoImpl.listRequiredConverters());
    _typeConvertersMap.put(GroupDataSource.class, InitialMemberDao.getRequiredConverters());
    _typeConvertersMap.put(HashtagEventDao.class, HashtagEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CurrentUserDao.class, CurrentUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, RoomNotificationDao.getRequiredConverters());
    _typeConvertersMap.put(PollDao.class, RoomPollDao.getRequiredConverters());
    _typeConvertersMap.put(FriendsDao.class, FriendsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getEmptyClassList());
    _typeConvertersMap.put(ReportReasonDao.class, ReportReasonDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PermissionDao.class, PermissionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvitableDao.class, InvitableIndexDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserRoleDao.class, UserRoleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HashtagCategoryDao.class, HashtagCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getDependencies());
    _typeConvertersMap.put(ExploreCategoriesDao.class, ExploreCategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty, mutable set is returned on every call, so changes made by a caller are not
    // seen by the next one.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
