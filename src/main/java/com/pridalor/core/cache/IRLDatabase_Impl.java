package com.pridalor.core.cache;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.chat.dao.ChatChannelDaoImpl;
import chat.ChatMetadataDao;
import app.chat.dao.ChatMetadataDaoImpl;
import app.db.commongroups.CommonGroupsDaoImpl;
import app.directmessage.pivot.CurrentUserDirectMessagePivotDao;
import app.directmessage.pivot.CurrentUserDirectMessagePivotDao_Impl;
import directmessage.DirectMessageDao;
import app.directmessage.pivot.DirectMessageDaoImpl;
import app.event.db.EventDaoImpl;
import app.explore.dao.ExploreCategoriesDao;
import app.explore.dao.ExploreCategoryDaoImpl;
import app.explore.dao.ExploreSectionDaoImpl;
import app.group4.GroupDaoImpl;
import app.cache.invitable.ContactResolver;
import invitable.ContactResolverImpl;
import invitable.FriendsDaoImpl;
import app.cache.invitable.InvitableDao;
import app.cache.invitable.InvitableIndexDaoImpl;
import app.group.members.InitialMemberDao;
import members.InitialMemberDaoImpl;
import app.notification.RoomNotificationDao;
import app.permission.PermissionDao;
import app.permission.PermissionDaoImpl;
import app.report.ReportReasonDao;
import app.user.db.ActivityDao;
import app.user.db.AppGroupDao;
import user.CurrentUserDaoImpl;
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
import user.SubmemberDao;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.db.GroupUserDao;
import com.pridalor.core.db.GroupUserDaoImpl;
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
import com.pridalor.core.model.chat.message.MessageDaoImpl;
import com.pridalor.core.model.group.GroupDao;
import com.pridalor.core.model.notifications.NotificationDao;
import com.pridalor.core.model.poll.PollDao;

import hashtags.HashtagCategoryDaoImpl;
import hashtags.HashtagEventDao;
import hashtags.HashtagEventDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Concrete IRLDatabase. It clears and tracks the cached tables, and hands out one lazily created
 * DAO per getter, each bound to this database instance.
 */
public final class IRLDatabase_Impl extends IRLDatabase {
  /**
   * Each DAO field is volatile so that an instance built inside the lock is fully visible to
   * threads reading it on the unlocked fast path of its getter.
   */
  private volatile GroupDao groupDao;

  private volatile MessageDraftDao messageDraftDao;

  private volatile ChatChannelDao chatChannelDao;

  private volatile GroupUserDao groupUserDao;

  private volatile SubscriptionGroupDao peopleGroupSubscription;

  private volatile PeopleGroupDao peopleGroupDao;

  private volatile ChatMetadataDao chatMetadataDao;

  private volatile CommonGroupsDao commonGroupsDao;

  private volatile EventDao eventDao;

  private volatile ExploreSectionDao exploreSectionDao;

  private volatile InitialMemberDao initialMemberDao;

  private volatile HashtagEventDao hashtagEventDao;

  private volatile CurrentUserDao currentUserDao;

  private volatile NotificationDao notificationDao;

  private volatile PollDao pollDao;

  private volatile FriendsDao friendsDao;

  private volatile MessageDao messageDao;

  private volatile ReportReasonDao reportReasonDao;

  private volatile PermissionDao permissionDao;

  private volatile InvitableDao invitableDao;

  private volatile UserRoleDao userRoleDao;

  private volatile HashtagCategoryDao hashtagCategoryDao;

  private volatile LocationDao locationDao;

  private volatile ExploreCategoriesDao exploreCategoriesDao;

  private volatile ActivityDao activityDao;

  private volatile UserDao userDao;

  private volatile ContactResolver contactResolver;

  private volatile AppGroupDao appGroupDao;

  private volatile DirectMessageDao directMessageDao;

  private volatile CurrentUserDirectMessagePivotDao currentUserDirectMessagePivotDao;

  private volatile SubmemberDao submemberDao;

  private volatile NextPageMarkerDao nextPageMarkerDao;

  private volatile InviteAttendeeDao inviteAttendeeDao;

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed. The
    // deletes below, followed by a checkpoint and VACUUM, hold the database for the whole run.
    super.assertNotMainThread();
    // Taken before the try so the finally block can use it. If opening the database fails, no
    // transaction is begun and nothing below runs.
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Every delete joins this single transaction, so readers never see a half-cleared cache. If
      // any statement throws, setTransactionSuccessful is skipped and endTransaction rolls all of
      // them back.
      super.beginTransaction();
      // This list must name the same tables as createInvalidationTracker. A table left out here
      // keeps its rows after a clear.
      _db.execSQL("DELETE FROM `lastChatActivity`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `contact`");
      _db.execSQL("DELETE FROM `contactPhone`");
      _db.execSQL("DELETE FROM `contactEmail`");
      _db.execSQL("DELETE FROM `pendingMember`");
      _db.execSQL("DELETE FROM `nextPageMarker`");
      _db.execSQL("DELETE FROM `submember`");
      _db.execSQL("DELETE FROM `inviteAttendee`");
      _db.execSQL("DELETE FROM `subinviteAttendee`");
      _db.execSQL("DELETE FROM `group`");
      _db.execSQL("DELETE FROM `channelLastSeen`");
      _db.execSQL("DELETE FROM `messageDraft`");
      _db.execSQL("DELETE FROM `directMessage`");
      _db.execSQL("DELETE FROM `directMessageMember`");
      _db.execSQL("DELETE FROM `currentUserDMPivot`");
      _db.execSQL("DELETE FROM `groupUser`");
      _db.execSQL("DELETE FROM `currentUserGroup`");
      _db.execSQL("DELETE FROM `currentUserPendingGroup`");
      _db.execSQL("DELETE FROM `subscriptionGroup`");
      _db.execSQL("DELETE FROM `userSubscription`");
      _db.execSQL("DELETE FROM `peopleGroupSubscription`");
      _db.execSQL("DELETE FROM `peopleGroupUser`");
      _db.execSQL("DELETE FROM `peopleGroupContact`");
      _db.execSQL("DELETE FROM `currentUserPeopleGroup`");
      _db.execSQL("DELETE FROM `peopleGroup`");
      _db.execSQL("DELETE FROM `uploadingChatMetadata`");
      _db.execSQL("DELETE FROM `userCommonGroups`");
      _db.execSQL("DELETE FROM `userCommonGroupsCrossRef`");
      _db.execSQL("DELETE FROM `exploreSection`");
      _db.execSQL("DELETE FROM `userSectionDetail`");
      _db.execSQL("DELETE FROM `contactSectionDetail`");
      _db.execSQL("DELETE FROM `eventSectionDetail`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `initialMember`");
      _db.execSQL("DELETE FROM `eventPivot`");
      _db.execSQL("DELETE FROM `recurringEvent`");
      _db.execSQL("DELETE FROM `eventBadge`");
      _db.execSQL("DELETE FROM `eventGroup`");
      _db.execSQL("DELETE FROM `eventHashtag`");
      _db.execSQL("DELETE FROM `eventUserSeen`");
      _db.execSQL("DELETE FROM `gradient`");
      _db.execSQL("DELETE FROM `filter`");
      _db.execSQL("DELETE FROM `hashtag`");
      _db.execSQL("DELETE FROM `suggestedEvent`");
      _db.execSQL("DELETE FROM `suggestedEventUser`");
      _db.execSQL("DELETE FROM `suggestedEventGroup`");
      _db.execSQL("DELETE FROM `userEvent`");
      _db.execSQL("DELETE FROM `userPastEvent`");
      _db.execSQL("DELETE FROM `userHiddenEvent`");
      _db.execSQL("DELETE FROM `userInterestedEvent`");
      _db.execSQL("DELETE FROM `userLikedEvent`");
      _db.execSQL("DELETE FROM `userEventList`");
      _db.execSQL("DELETE FROM `userRecurringEvent`");
      _db.execSQL("DELETE FROM `groupEvent`");
      _db.execSQL("DELETE FROM `groupPivot`");
      _db.execSQL("DELETE FROM `suggestedGroup`");
      _db.execSQL("DELETE FROM `suggestedGroupUser`");
      _db.execSQL("DELETE FROM `chatMetadata`");
      _db.execSQL("DELETE FROM `userNotification`");
      _db.execSQL("DELETE FROM `notificationBolded`");
      _db.execSQL("DELETE FROM `notificationSuggestedPollOption`");
      _db.execSQL("DELETE FROM `currentUserNotification`");
      _db.execSQL("DELETE FROM `unreadMessage`");
      _db.execSQL("DELETE FROM `poll`");
      _db.execSQL("DELETE FROM `pollOption`");
      _db.execSQL("DELETE FROM `pollVote`");
      _db.execSQL("DELETE FROM `channelPoll`");
      _db.execSQL("DELETE FROM `groupFriend`");
      _db.execSQL("DELETE FROM `groupSectionDetail`");
      _db.execSQL("DELETE FROM `mutualFriendsCrossRef`");
      _db.execSQL("DELETE FROM `mutualFriends`");
      _db.execSQL("DELETE FROM `friendRequest`");
      _db.execSQL("DELETE FROM `friendRequestCrossRef`");
      _db.execSQL("DELETE FROM `linkMetadata`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `messageEmojiUser`");
      _db.execSQL("DELETE FROM `messagePromptType`");
      _db.execSQL("DELETE FROM `repliedUser`");
      _db.execSQL("DELETE FROM `silencedUser`");
      _db.execSQL("DELETE FROM `subscribedUser`");
      _db.execSQL("DELETE FROM `messageMetadata`");
      _db.execSQL("DELETE FROM `chatChannel`");
      _db.execSQL("DELETE FROM `chatUserTyping`");
      _db.execSQL("DELETE FROM `emoji`");
      _db.execSQL("DELETE FROM `emojiAlias`");
      _db.execSQL("DELETE FROM `currentUser`");
      _db.execSQL("DELETE FROM `userCompleteProfile`");
      _db.execSQL("DELETE FROM `googleAccount`");
      _db.execSQL("DELETE FROM `userReAuth`");
      _db.execSQL("DELETE FROM `userBlocked`");
      _db.execSQL("DELETE FROM `userCalendar`");
      _db.execSQL("DELETE FROM `currentUserSubscription`");
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `updatedMessage`");
      _db.execSQL("DELETE FROM `reportReason`");
      _db.execSQL("DELETE FROM `entityReportReasonCrossRef`");
      _db.execSQL("DELETE FROM `channelMessage`");
      _db.execSQL("DELETE FROM `permissionEntity`");
      _db.execSQL("DELETE FROM `lastSentTime`");
      _db.execSQL("DELETE FROM `nordaNex`");
      _db.execSQL("DELETE FROM `searchResultEntity`");
      _db.execSQL("DELETE FROM `profilePublicGroupsInfo`");
      _db.execSQL("DELETE FROM `profilePublicCreatedGroupsInfo`");
      _db.execSQL("DELETE FROM `profileCommonGroupsInfo`");
      _db.execSQL("DELETE FROM `profilePublicGroups`");
      _db.execSQL("DELETE FROM `profilePublicCreatedGroups`");
      _db.execSQL("DELETE FROM `profileCommonGroups`");
      _db.execSQL("DELETE FROM `invitableIndex`");
      _db.execSQL("DELETE FROM `userRole`");
      _db.execSQL("DELETE FROM `userCounts`");
      _db.execSQL("DELETE FROM `eventFriend`");
      _db.execSQL("DELETE FROM `eventFriendCrossRef`");
      _db.execSQL("DELETE FROM `hashtagCategory`");
      _db.execSQL("DELETE FROM `hashtagCategoryHashtag`");
      _db.execSQL("DELETE FROM `exploreSectionCrossRef`");
      _db.execSQL("DELETE FROM `locationEntity`");
      _db.execSQL("DELETE FROM `exploreCategoriesEvent`");
      _db.execSQL("DELETE FROM `exploreCategoriesGroup`");
      _db.execSQL("DELETE FROM `exploreCategory`");
      _db.execSQL("DELETE FROM `groupHashtag`");
      _db.execSQL("DELETE FROM `exploreNotificationAction`");
      _db.execSQL("DELETE FROM `supportedPermissionEntity`");
      _db.execSQL("DELETE FROM `userHostingEvent`");
      _db.execSQL("DELETE FROM `userUpcomingEvent`");
      // Reached only when every delete succeeded. It marks the transaction to be committed by
      // endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached, otherwise rolls back. Room's
      // endTransaction also refreshes the invalidation tracker, so observers of the cleared tables
      // re-query.
      super.endTransaction();
      // Flush the write-ahead log and reclaim the freed space
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller still holds an outer transaction
      // here, compaction is skipped and the space freed by the deletes stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Capacity 0 since nothing is added. No table is registered as a shadow of another.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // No view-to-table dependencies are registered, so only the named tables below are watched.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any table named here notify Room observers of that table, such as LiveData or Flow
    // queries. A table missing from this list changes without observers refreshing. Keep it in
    // step with the tables deleted in clearAllTables.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "lastChatActivity","user","contact","contactPhone","contactEmail","pendingMember","nextPageMarker","submember","inviteAttendee","subinviteAttendee","group","channelLastSeen","messageDraft","directMessage","directMessageMember","currentUserDMPivot","groupUser","currentUserGroup","currentUserPendingGroup","subscriptionGroup","userSubscription","peopleGroupSubscription","peopleGroupUser","peopleGroupContact","currentUserPeopleGroup","peopleGroup","uploadingChatMetadata","userCommonGroups","userCommonGroupsCrossRef","exploreSection","userSectionDetail","contactSectionDetail","eventSectionDetail","event","initialMember","eventPivot","recurringEvent","eventBadge","eventGroup","eventHashtag","eventUserSeen","gradient","filter","hashtag","suggestedEvent","suggestedEventUser","suggestedEventGroup","userEvent","userPastEvent","userHiddenEvent","userInterestedEvent","userLikedEvent","userEventList","userRecurringEvent","groupEvent","groupPivot","suggestedGroup","suggestedGroupUser","chatMetadata","userNotification","notificationBolded","notificationSuggestedPollOption","currentUserNotification","unreadMessage","poll","pollOption","pollVote","channelPoll","groupFriend","groupSectionDetail","mutualFriendsCrossRef","mutualFriends","friendRequest","friendRequestCrossRef","linkMetadata","message","messageEmojiUser","messagePromptType","repliedUser","silencedUser","subscribedUser","messageMetadata","chatChannel","chatUserTyping","emoji","emojiAlias","currentUser","userCompleteProfile","googleAccount","userReAuth","userBlocked","userCalendar","currentUserSubscription","organization","updatedMessage","reportReason","entityReportReasonCrossRef","channelMessage","permissionEntity","lastSentTime","nordaNex","searchResultEntity","profilePublicGroupsInfo","profilePublicCreatedGroupsInfo","profileCommonGroupsInfo","profilePublicGroups","profilePublicCreatedGroups","profileCommonGroups","invitableIndex","userRole","userCounts","eventFriend","eventFriendCrossRef","hashtagCategory","hashtagCategoryHashtag","exploreSectionCrossRef","locationEntity","exploreCategoriesEvent","exploreCategoriesGroup","exploreCategory","groupHashtag","exploreNotificationAction","supportedPermissionEntity","userHostingEvent","userUpcomingEvent");
  }

  /**
   * The name is fixed by the overridden declaration. It returns the NextPageMarkerDao, created at
   * most once per database.
   */
  @Override
  public NextPageMarkerDao getReactionDao() {
    // Fast path once the DAO exists: no locking, just one volatile read.
    if (nextPageMarkerDao != null) {
      return nextPageMarkerDao;
    } else {
      // Locks on the database object itself, shared by every DAO getter here and by any other code
      // synchronizing on it. The second null check stops two racing threads from both constructing
      // a DAO, so each getter yields a single instance per database.
      synchronized(this) {
        if(nextPageMarkerDao == null) {
          nextPageMarkerDao = new NextPageMarkerDaoImpl(this);
        }
        return nextPageMarkerDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as getReactionDao.
   */
  @Override
  public CurrentUserDao getCurrentUserDao() {
    if (currentUserDao != null) {
      return currentUserDao;
    } else {
      synchronized(this) {
        if(currentUserDao == null) {
          currentUserDao = new CurrentUserDaoImpl(this);
        }
        return currentUserDao;
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new RoomNotificationDao(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Returns the ExploreCategoriesDao, backed by ExploreCategoryDaoImpl.
   */
  @Override
  public ExploreCategoriesDao getInviteDao() {
    if (exploreCategoriesDao != null) {
      return exploreCategoriesDao;
    } else {
      synchronized(this) {
        if(exploreCategoriesDao == null) {
          exploreCategoriesDao = new ExploreCategoryDaoImpl(this);
        }
        return exploreCategoriesDao;
      }
    }
  }

  @Override
  public GroupDao getGroupDao() {
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        if(groupDao == null) {
          groupDao = new GroupDaoImpl(this);
        }
        return groupDao;
      }
    }
  }

  @Override
  public GroupUserDao getGroupUserDao() {
    if (groupUserDao != null) {
      return groupUserDao;
    } else {
      synchronized(this) {
        if(groupUserDao == null) {
          groupUserDao = new GroupUserDaoImpl(this);
        }
        return groupUserDao;
      }
    }
  }

  @Override
  public ChatChannelDao getChatChannelDao() {
    if (chatChannelDao != null) {
      return chatChannelDao;
    } else {
      synchronized(this) {
        if(chatChannelDao == null) {
          chatChannelDao = new ChatChannelDaoImpl(this);
        }
        return chatChannelDao;
      }
    }
  }

  /**
   * Returns the ActivityDao, backed by LastChatActivityDaoImpl.
   */
  @Override
  public ActivityDao getMediaDao() {
    if (activityDao != null) {
      return activityDao;
    } else {
      synchronized(this) {
        if(activityDao == null) {
          activityDao = new LastChatActivityDaoImpl(this);
        }
        return activityDao;
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public ExploreSectionDao getExploreSectionDao() {
    if (exploreSectionDao != null) {
      return exploreSectionDao;
    } else {
      synchronized(this) {
        if(exploreSectionDao == null) {
          exploreSectionDao = new ExploreSectionDaoImpl(this);
        }
        return exploreSectionDao;
      }
    }
  }

  /**
   * Returns the HashtagEventDao.
   */
  @Override
  public HashtagEventDao getLocationDao() {
    if (hashtagEventDao != null) {
      return hashtagEventDao;
    } else {
      synchronized(this) {
        if(hashtagEventDao == null) {
          hashtagEventDao = new HashtagEventDaoImpl(this);
        }
        return hashtagEventDao;
      }
    }
  }

  @Override
  public FriendsDao getFriendsDao() {
    if (friendsDao != null) {
      return friendsDao;
    } else {
      synchronized(this) {
        if(friendsDao == null) {
          friendsDao = new FriendsDaoImpl(this);
        }
        return friendsDao;
      }
    }
  }

  /**
   * Returns the InviteAttendeeDao.
   */
  @Override
  public InviteAttendeeDao getSearchDao() {
    if (inviteAttendeeDao != null) {
      return inviteAttendeeDao;
    } else {
      synchronized(this) {
        if(inviteAttendeeDao == null) {
          inviteAttendeeDao = new InviteAttendeeDaoImpl(this);
        }
        return inviteAttendeeDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  /**
   * Returns the MessageDraftDao.
   */
  @Override
  public MessageDraftDao getLinkDao() {
    if (messageDraftDao != null) {
      return messageDraftDao;
    } else {
      synchronized(this) {
        if(messageDraftDao == null) {
          messageDraftDao = new MessageDraftDaoImpl(this);
        }
        return messageDraftDao;
      }
    }
  }

  /**
   * Returns the ChatMetadataDao.
   */
  @Override
  public ChatMetadataDao getFollowDao() {
    if (chatMetadataDao != null) {
      return chatMetadataDao;
    } else {
      synchronized(this) {
        if(chatMetadataDao == null) {
          chatMetadataDao = new ChatMetadataDaoImpl(this);
        }
        return chatMetadataDao;
      }
    }
  }

  /**
   * Returns the CurrentUserDirectMessagePivotDao.
   */
  @Override
  public CurrentUserDirectMessagePivotDao getUploadDao() {
    if (currentUserDirectMessagePivotDao != null) {
      return currentUserDirectMessagePivotDao;
    } else {
      synchronized(this) {
        if(currentUserDirectMessagePivotDao == null) {
          currentUserDirectMessagePivotDao = new CurrentUserDirectMessagePivotDao_Impl(this);
        }
        return currentUserDirectMessagePivotDao;
      }
    }
  }

  /**
   * Returns the AppGroupDao, backed by PendingMemberDaoImpl.
   */
  @Override
  public AppGroupDao getDraftDao() {
    if (appGroupDao != null) {
      return appGroupDao;
    } else {
      synchronized(this) {
        if(appGroupDao == null) {
          appGroupDao = new PendingMemberDaoImpl(this);
        }
        return appGroupDao;
      }
    }
  }

  @Override
  public CommonGroupsDao getCommonGroupsDao() {
    if (commonGroupsDao != null) {
      return commonGroupsDao;
    } else {
      synchronized(this) {
        if(commonGroupsDao == null) {
          commonGroupsDao = new CommonGroupsDaoImpl(this);
        }
        return commonGroupsDao;
      }
    }
  }

  /**
   * Returns the ContactResolver, backed by ContactResolverImpl. Like the DAOs, it is built once
   * with this database.
   */
  @Override
  public ContactResolver getRecentDao() {
    if (contactResolver != null) {
      return contactResolver;
    } else {
      synchronized(this) {
        if(contactResolver == null) {
          contactResolver = new ContactResolverImpl(this);
        }
        return contactResolver;
      }
    }
  }

  @Override
  public HashtagCategoryDao getHashtagCategoryDao() {
    if (hashtagCategoryDao != null) {
      return hashtagCategoryDao;
    } else {
      synchronized(this) {
        if(hashtagCategoryDao == null) {
          hashtagCategoryDao = new HashtagCategoryDaoImpl(this);
        }
        return hashtagCategoryDao;
      }
    }
  }

  /**
   * Returns the DirectMessageDao.
   */
  @Override
  public DirectMessageDao getReportDao() {
    if (directMessageDao != null) {
      return directMessageDao;
    } else {
      synchronized(this) {
        if(directMessageDao == null) {
          directMessageDao = new DirectMessageDaoImpl(this);
        }
        return directMessageDao;
      }
    }
  }

  /**
   * Returns the PermissionDao.
   */
  @Override
  public PermissionDao getModerationDao() {
    if (permissionDao != null) {
      return permissionDao;
    } else {
      synchronized(this) {
        if(permissionDao == null) {
          permissionDao = new PermissionDaoImpl(this);
        }
        return permissionDao;
      }
    }
  }

  /**
   * Returns the InvitableDao, backed by InvitableIndexDaoImpl.
   */
  @Override
  public InvitableDao getChannelDao() {
    if (invitableDao != null) {
      return invitableDao;
    } else {
      synchronized(this) {
        if(invitableDao == null) {
          invitableDao = new InvitableIndexDaoImpl(this);
        }
        return invitableDao;
      }
    }
  }

  /**
   * Returns the InitialMemberDao.
   */
  @Override
  public InitialMemberDao getTagDao() {
    if (initialMemberDao != null) {
      return initialMemberDao;
    } else {
      synchronized(this) {
        if(initialMemberDao == null) {
          initialMemberDao = new InitialMemberDaoImpl(this);
        }
        return initialMemberDao;
      }
    }
  }

  /**
   * Returns the LocationDao.
   */
  @Override
  public LocationDao getSettingsDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new LocationDaoImpl(this);
        }
        return locationDao;
      }
    }
  }
}
