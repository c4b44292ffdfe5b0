/*
 * Backs the app's local cache with a Room database. The open helper creates a fixed set of SQLite
 * tables at schema version 1, the invalidation tracker watches those same table names, and
 * clearAllTables empties them in one transaction before compacting the file. Each DAO is built on
 * first request by its getter, cached in a volatile field and handed this database, so its queries
 * run on the connection that onOpen stores. The type converters each DAO needs are reported per
 * DAO interface, and no automatic migrations or migration specs exist.
 */
package com.pridalor.core.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.cache.invitable.ContactDaoImpl;
import app.cache.invitable.ContactResolver;
import app.cache.invitable.FriendsDaoImpl;
import app.cache.invitable.InvitableDao;
import app.cache.invitable.InvitableIndexDaoImpl;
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
import app.group.members.GroupDataSource;
import app.group.members.InitialMemberDao;
import app.group.members.PeopleGroupDaoImpl;
import app.group4.GroupDaoImpl;
import app.notification.RoomNotificationDao;
import app.permission.PermissionDao;
import app.permission.PermissionDaoImpl;
import app.poll.RoomPollDao;
import app.report.ReportReasonDao;
import app.report.ReportReasonDaoImpl;
import app.subscriptions.SubscriptionGroupDaoImpl;
import app.user.db.ActivityDao;
import app.user.db.AppGroupDao;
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
import db.CurrentUserDaoImpl;
import hashtags.HashtagCategoryDaoImpl;
import hashtags.HashtagEventDao;
import hashtags.HashtagEventDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind IRLDatabase. It holds one lazily created DAO for each overridden
 * getter, plus the open helper, invalidation tracker, table clearing and converter registry that
 * RoomDatabase calls into. DAO fields start null and are assigned at most once each, under the
 * lock on this object.
 */
public final class IRLDatabase_Impl extends IRLDatabase {
  /**
   * Filled by the first call to getGroupDao with a GroupDaoImpl bound to this database. It is
   * volatile, so a thread that reads it as non-null also sees the fully built object.
   */
  private volatile GroupDao groupDao;

  /**
   * Cache behind getLinkDao. It holds a MessageDraftDaoImpl once created and is null until then.
   */
  private volatile MessageDraftDao messageDraftDao;

  /**
   * Cache behind getChatChannelDao, filled with a ChatChannelDaoImpl the first time that getter
   * runs.
   */
  private volatile ChatChannelDao chatChannelDao;

  /**
   * Holds the GroupUserDaoImpl that getGroupUserDao creates on first use and returns afterwards.
   */
  private volatile GroupUserDao groupUserDao;

  /**
   * Cache behind getSubscriptionGroupDao, holding a SubscriptionGroupDaoImpl despite the field's
   * name; the getter reads and writes this field only.
   */
  private volatile SubscriptionGroupDao peopleGroupSubscription;

  /**
   * Filled by getPeopleGroupDao with a PeopleGroupDaoImpl on its first call.
   */
  private volatile PeopleGroupDao peopleGroupDao;

  /**
   * Typed as ChatRepository2 and filled by getFollowDao with a ChatMetadataDaoImpl.
   */
  private volatile ChatRepository2 chatMetadataDao;

  /**
   * Cache behind getCommonGroupsDao, holding a CommonGroupsDaoImpl after the first call.
   */
  private volatile CommonGroupsDao commonGroupsDao;

  /**
   * Holds the EventDaoImpl that getEventDao creates lazily.
   */
  private volatile EventDao eventDao;

  /**
   * Cache behind getExploreSectionDao, filled with an ExploreSectionDaoImpl.
   */
  private volatile ExploreSectionDao exploreSectionDao;

  /**
   * Typed as GroupDataSource and filled by getTagDao with an InitialMemberDao instance.
   */
  private volatile GroupDataSource initialMemberDao;

  /**
   * Cache behind getLocationDao, which builds a HashtagEventDaoImpl into it.
   */
  private volatile HashtagEventDao hashtagEventDao;

  /**
   * Filled by getCurrentUserDao with a CurrentUserDaoImpl on first use.
   */
  private volatile CurrentUserDao currentUserDao;

  /**
   * Cache behind getNotificationDao, holding a RoomNotificationDao once created.
   */
  private volatile NotificationDao notificationDao;

  /**
   * Holds the RoomPollDao that getPollDao creates on its first call.
   */
  private volatile PollDao pollDao;

  /**
   * Cache behind getFriendsDao, filled with a FriendsDaoImpl.
   */
  private volatile FriendsDao friendsDao;

  /**
   * Filled by getMessageDao with a MessageDaoImpl.
   */
  private volatile MessageDao messageDao;

  /**
   * Cache behind getBlockDao, holding a ReportReasonDaoImpl.
   */
  private volatile ReportReasonDao reportReasonDao;

  /**
   * Filled by getModerationDao with a PermissionDaoImpl on first use.
   */
  private volatile PermissionDao permissionDao;

  /**
   * Cache behind getChannelDao, which stores an InvitableIndexDaoImpl here.
   */
  private volatile InvitableDao invitableDao;

  /**
   * Holds the UserRoleDaoImpl created by getUserRoleDao.
   */
  private volatile UserRoleDao userRoleDao;

  /**
   * Cache behind getHashtagCategoryDao, filled with a HashtagCategoryDaoImpl.
   */
  private volatile HashtagCategoryDao hashtagCategoryDao;

  /**
   * Filled by getSettingsDao with a LocationDaoImpl.
   */
  private volatile LocationDao locationDao;

  /**
   * Cache behind getInviteDao, holding an ExploreCategoryDaoImpl once created.
   */
  private volatile ExploreCategoriesDao exploreCategoriesDao;

  /**
   * Typed as ActivityDao and filled by getMediaDao with a LastChatActivityDaoImpl.
   */
  private volatile ActivityDao activityDao;

  /**
   * Cache behind getUserDao, holding a UserDaoImpl.
   */
  private volatile UserDao userDao;

  /**
   * Typed as ContactResolver and filled by getRecentDao with a ContactDaoImpl.
   */
  private volatile ContactResolver contactResolver;

  /**
   * Typed as AppGroupDao and filled by getDraftDao with a PendingMemberDaoImpl.
   */
  private volatile AppGroupDao appGroupDao;

  /**
   * Typed as IRLDirectMessageRepository and filled by getReportDao with a DirectMessageDaoImpl.
   */
  private volatile IRLDirectMessageRepository directMessageDao;

  /**
   * Cache behind getUploadDao, holding a CurrentUserDirectMessagePivotDao_Impl.
   */
  private volatile CurrentUserDirectMessagePivotDao currentUserDirectMessagePivotDao;

  /**
   * Typed as SubGroupMemberDao and filled by getRoleDao with a SubGroupMemberDaoImpl.
   */
  private volatile SubGroupMemberDao submemberDao;

  /**
   * Cache behind getReactionDao, holding a NextPageMarkerDaoImpl.
   */
  private volatile NextPageMarkerDao nextPageMarkerDao;

  /**
   * Typed as InviteAttendeeDao and filled by getSearchDao with an InviteAttendeeDaoImpl.
   */
  private volatile InviteAttendeeDao inviteAttendeeDao;

  /**
   * Opens IRL.db through Room's open helper. The tables below are the ones this class clears and
   * tracks, each with the columns that the DAO implementations' SQL reads and writes.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 1, and "irl-cache-1" is passed as both the
    // identity hash and the legacy hash. Room records the identity hash when it creates the file
    // and compares the stored value on later opens. An existing file whose stored hash equals this
    // string therefore passes that check, whatever its tables look like.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Room runs this when it creates a fresh file, and again after dropAllTables during a
      // destructive rebuild. Each statement uses IF NOT EXISTS, so a table that already exists
      // under the same name keeps its current columns instead of being replaced.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // SQLite accepts columns with no declared type. Such columns have BLOB affinity and keep
        // each value as the type it was bound with, so a long written by a DAO reads back as an
        // integer and a string as text. The PRIMARY KEY still enforces uniqueness: a second row
        // with the same id conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastChatActivity` (`id`, `title`, `subtitle`, `contentType`, `description`, `userId`, `date`, `objectId`, `unseenCount`, `updatedDate`, `isArchived`, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId`, `userKey`, `username`, `first`, `last`, `bio`, `isDeleted`, `isPublic`, `isVerified`, `organizationId`, `picture`, `signedUp`, `phone`, `email`, `friendStatus`, `isoCode`, `code`, `grantedNotifs`, `latitude`, `longitude`, `timezone`, `birthday`, `gender`, `webBlob`, `addMeCloseFriend`, `shareUrl`, `canDirectMessage`, `suggestedReason`, `schoolState`, `schoolName`, `schoolType`, `friendButtonSuccessCopy`, `friendButtonCopy`, `appAvailable`, `shouldPersist`, `isBlocked`, `areaCode`, `resultStatus`, `resultTime`, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`contactId`, `label`, `isUnknownContact`, `phone`, `pictureUrl`, `key`, `firstName`, `lastName`, `email`, `name`, `suggestedReason`, `friendButtonSuccessCopy`, `friendButtonCopy`, `wasFriendButtonTapped`, `fullName`, `contactWeight`, `mutualFriendCount`, PRIMARY KEY(`contactId`))");
        // The key is (contactId, custom_name), so contact 7 can hold one row per custom_name. A
        // second row for contact 7 with the same custom_name conflicts even if its phone differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contactPhone` (`contactId`, `phone`, `type`, `custom_name`, PRIMARY KEY(`contactId`, `custom_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contactEmail` (`contactId`, `email`, `type`, `customName`, PRIMARY KEY(`contactId`, `email`))");
        // `index` is backquoted because INDEX is an SQL keyword. The key pairs user and group, so
        // one user can be pending in many groups but only once in each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pendingMember` (`pendingUserId`, `groupId`, `status`, `index`, PRIMARY KEY(`pendingUserId`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `nextPageMarker` (`id`, `marker`, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `submember` (`userId`, `groupId`, `searchKey`, `contactValueSelected`, `index`, `role`, PRIMARY KEY(`userId`, `groupId`))");
        // The three-part key lets one user appear under several tabs of the same invite. For
        // example, (invite A, user 5, tab 1) and (invite A, user 5, tab 2) can coexist, while
        // repeating either row conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inviteAttendee` (`attendeeTab`, `contactValueSelected`, `index`, `inviteId`, `status`, `userId`, PRIMARY KEY(`inviteId`, `userId`, `attendeeTab`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subinviteAttendee` (`attendeeTab`, `contactValue`, `index`, `inviteId`, `searchKey`, `status`, `userId`, PRIMARY KEY(`inviteId`, `searchKey`, `userId`, `attendeeTab`))");
        // The table name `group` must stay backquoted here and in every DAO query, because GROUP
        // is an SQL keyword and the bare name would not parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`groupId`, `name`, `userId`, `inviterUserId`, `creatorUserId`, `suggestedGroupId`, `groupKey`, `organizationId`, `canSendInvites`, `description`, `sharedURL`, `imageURL`, `membersCount`, `isAtCapacity`, `isPublic`, `isDeleted`, `createPollsDisabled`, `isRequestToJoin`, `userChatDisable`, `userChatImageDisable`, `isDM`, `breakoutPollId`, `requestingMembersCount`, `canAccess`, `joinStatus`, `friendCount`, `locationName`, `chatRateLimitSeconds`, `chatKey`, `totalRelatedGroupCount`, `exploreStatus`, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channelLastSeen` (`channelId`, `timestamp`, `userId`, PRIMARY KEY(`channelId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messageDraft` (`channelId`, `userId`, `message`, PRIMARY KEY(`channelId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `directMessage` (`id`, `key`, `userId`, `title`, `avatarComponents`, `chatKey`, PRIMARY KEY(`id`, `key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `directMessageMember` (`directMessageId`, `isCreator`, `index`, `userId`, PRIMARY KEY(`directMessageId`, `userId`))");
        // Keyed by directMessageId alone, so each direct message holds at most one pivot row,
        // whatever its userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUserDMPivot` (`directMessageId`, `userId`, `muteUntil`, `deletedAt`, `seenAt`, `chatTabUpdatedAt`, `isArchived`, PRIMARY KEY(`directMessageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupUser` (`userId`, `groupId`, `joinedIRLDate`, `joinedGroupDate`, `contactValueSelected`, `isPaidOrCommon`, `isInvited`, `isMember`, `isCreator`, `isSynced`, `memberIndex`, `role`, PRIMARY KEY(`userId`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUserGroup` (`groupId`, `index`, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUserPendingGroup` (`groupId`, `index`, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionGroup` (`subscription_name`, PRIMARY KEY(`subscription_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userSubscription` (`userId`, `subscription_name`, PRIMARY KEY(`userId`, `subscription_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `peopleGroupSubscription` (`subscription_name`, `peopleGroupTitle`, PRIMARY KEY(`subscription_name`, `peopleGroupTitle`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `peopleGroupUser` (`peopleGroupTitle`, `userId`, PRIMARY KEY(`peopleGroupTitle`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `peopleGroupContact` (`peopleGroupTitle`, `contactId`, PRIMARY KEY(`peopleGroupTitle`, `contactId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUserPeopleGroup` (`userId`, `peopleGroupTitle`, PRIMARY KEY(`userId`, `peopleGroupTitle`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `peopleGroup` (`peopleGroupTitle`, PRIMARY KEY(`peopleGroupTitle`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `uploadingChatMetadata` (`chatPrimaryKey`, `channelId`, `metadataId`, `type`, `localPath`, `url`, `isTranscoded`, `uploadState`, PRIMARY KEY(`chatPrimaryKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userCommonGroups` (`userId`, `commonGroupsCount`, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userCommonGroupsCrossRef` (`userId`, `groupId`, PRIMARY KEY(`userId`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exploreSection` (`id`, `priority`, `gradientEnd`, `gradientStart`, `image`, `name`, `sectionKey`, `entityType`, `isExpandSection`, `isOtherCollection`, `locationId`, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userSectionDetail` (`sectionKey`, `userId`, `index`, PRIMARY KEY(`sectionKey`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contactSectionDetail` (`sectionKey`, `contactId`, PRIMARY KEY(`sectionKey`, `contactId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventSectionDetail` (`sectionKey`, `eventId`, `index`, PRIMARY KEY(`sectionKey`, `eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`eventId`, `userId`, `type`, `recurringType`, `usersInvitedCount`, `usersAttendingCount`, `usersInterestedCount`, `usersNextTimeCount`, `usersCount`, `recurringEventId`, `recurringEventIndex`, `key`, `title`, `locationName`, `locationAddress`, `city`, `state`, `postalCode`, `inviteImageURL`, `description`, `link`, `displayLink`, `shareUrl`, `reason`, `date`, `endDate`, `timezone`, `startTimeSet`, `endTimeSet`, `isDeleted`, `isExpired`, `isPersonal`, `isPrivate`, `isPublic`, `category`, `isLiveStrem`, `isNewInvite`, `isUserAttending`, `didTapInvite`, `didTapNextTime`, `isHidden`, `shouldPersist`, `hasParentEvent`, `hideInvite`, `isRecurringEventTemplate`, `isRemovedFromRecurring`, `isModifiedFromRecurringTemplate`, `isFakeInvite`, `isChatDisable`, `userChatDisable`, `userChatImageDisable`, `createPollsDisabled`, `areActionsHidden`, `arePeopleHidden`, `isCreatorHidden`, `isForFollowers`, `createdAt`, `updatedAt`, `initialStartDate`, `initialEndDate`, `locationLatitude`, `locationLongitude`, `isReported`, `isSeeLessLikeThis`, `isRemoved`, `creatorUserId`, `gradientId`, `filterId`, `parentEventId`, `recurringId`, `calendarId`, `chatRateLimitSeconds`, `chatKey`, `exploreStatus`, `unSeenCount`, PRIMARY KEY(`eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `initialMember` (`userId`, `groupId`, `index`, `contactValueSelected`, PRIMARY KEY(`groupId`, `userId`))");
        // Keyed by eventId alone, so each event keeps at most one pivot row even though the row
        // also records a userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventPivot` (`eventId`, `muteUntil`, `attending`, `didTapNextTime`, `interested`, `lastOpenDate`, `isArchived`, `userId`, PRIMARY KEY(`eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recurringEvent` (`recurringId`, `frequency`, `byDay`, `endDate`, `count`, `interval`, PRIMARY KEY(`recurringId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventBadge` (`badge`, `eventId`, PRIMARY KEY(`badge`, `eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventGroup` (`eventId`, `groupId`, PRIMARY KEY(`eventId`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventHashtag` (`eventId`, `name`, PRIMARY KEY(`eventId`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventUserSeen` (`userId`, `eventId`, PRIMARY KEY(`userId`, `eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `gradient` (`gradientId`, `tileBackgroundImageUrl`, `fullScreenImageUrl`, `cardCircleImageUrl`, `featuredEventBackground`, PRIMARY KEY(`gradientId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`filterId`, `name`, `cardImageUrl`, `fullScreenImageUrl`, `circleImageUrl`, `imageUrl`, `featuredImageUrl`, `iconImageUrl`, `isDefault`, `createdAt`, `updatedAt`, PRIMARY KEY(`filterId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hashtag` (`name`, `sanitizedName`, `updatedAt`, `createdAt`, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggestedEvent` (`notificationId`, `title`, `startDate`, `date`, `locationName`, `latitude`, `longitude`, `description`, `image`, `link`, PRIMARY KEY(`notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggestedEventUser` (`userId`, `notificationId`, PRIMARY KEY(`userId`, `notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggestedEventGroup` (`groupId`, `notificationId`, PRIMARY KEY(`groupId`, `notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userEvent` (`eventId`, `index`, `userId`, PRIMARY KEY(`eventId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userPastEvent` (`eventId`, `index`, `userId`, PRIMARY KEY(`eventId`, `userId`))");
        // No PRIMARY KEY is declared, so rows differ only by SQLite's implicit rowid and the same
        // id can be inserted more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userHiddenEvent` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userInterestedEvent` (`eventId`, `userId`, PRIMARY KEY(`eventId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userLikedEvent` (`userId`, `eventId`, PRIMARY KEY(`userId`, `eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userEventList` (`userId`, `eventId`, PRIMARY KEY(`userId`, `eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userRecurringEvent` (`userId`, `eventId`, PRIMARY KEY(`userId`, `eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupEvent` (`eventId`, `groupId`, PRIMARY KEY(`eventId`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupPivot` (`groupId`, `muteUntil`, `isPending`, `isRequested`, `isSeen`, `isArchived`, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggestedGroup` (`id`, `createdAt`, `image`, `recurringTitleName`, `recurringFrequency`, `title`, `updatedAt`, `description`, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggestedGroupUser` (`userId`, `id`, PRIMARY KEY(`userId`, `id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatMetadata` (`metadataId`, `height`, `width`, `duration`, `type`, `thumbnail`, `url`, `timeStamp`, `channelId`, `userId`, `messageKey`, `title`, `messageType`, PRIMARY KEY(`metadataId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userNotification` (`notificationId`, `updatedAt`, `timeAgo`, `time`, `message`, `messageTimeStamp`, `boldedString`, `type`, `reason`, `listId`, `objectName`, `action`, `activityId`, `image`, `objectId`, `title`, `seen`, `tapped`, `userId`, `receiverUserId`, `senderUserId`, `pictureUrl`, `isSecondary`, `link`, `subObjectId`, `isPushNotification`, `suggestedEventId`, `suggestedGroupId`, `suggestedPollTitle`, `uniqueInt`, `count`, `parentMessageId`, `parentMessagePrimaryKey`, `collapseId`, PRIMARY KEY(`notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationBolded` (`notificationId`, `boldedString`, PRIMARY KEY(`notificationId`, `boldedString`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationSuggestedPollOption` (`notificationId`, `pollOption`, PRIMARY KEY(`notificationId`, `pollOption`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUserNotification` (`userId`, `notificationId`, PRIMARY KEY(`userId`, `notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `unreadMessage` (`messageKey`, `primaryKey`, `channelId`, `timestamp`, PRIMARY KEY(`messageKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `poll` (`pollKey`, `title`, `timestamp`, `creatorUserId`, `lastViewTime`, `breakoutAllowed`, `canAddItems`, `showInline`, PRIMARY KEY(`pollKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pollOption` (`optionKey`, `pollKey`, `title`, `votesCount`, `didUserVoted`, `userIds`, `timestamp`, `userId`, PRIMARY KEY(`optionKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pollVote` (`voteKey`, `optionKey`, `pollKey`, `timestamp`, `userId`, PRIMARY KEY(`voteKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channelPoll` (`channelId`, `pollKey`, `index`, PRIMARY KEY(`channelId`, `pollKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupFriend` (`groupId`, `userId`, PRIMARY KEY(`groupId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupSectionDetail` (`sectionKey`, `groupId`, `joinStatus`, `index`, PRIMARY KEY(`sectionKey`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mutualFriendsCrossRef` (`userKey`, `friendKey`, `index`, PRIMARY KEY(`userKey`, `friendKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mutualFriends` (`userKey`, `total`, PRIMARY KEY(`userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `friendRequest` (`userKey`, `total`, PRIMARY KEY(`userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `friendRequestCrossRef` (`userKey`, PRIMARY KEY(`userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `linkMetadata` (`url`, `description`, `title`, `image`, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`primaryKey`, `chatKey`, `timestamp`, `message`, `messageType`, `url`, `sendStatus`, `isDeleted`, `modifiedAt`, `isTrendingChat`, `userId`, `contactId`, `replyChatKey`, `imageUrl`, `videoUrl`, `videoMillisecondsDuration`, `audioUrl`, `audioMillisecondsDuration`, `mediaWidth`, `mediaHeight`, `thumbnail`, `parentMessageKey`, `isParentMessage`, `threadMessagesCount`, `threadEntityId`, `threadEntityName`, `welnovelTemplate`, `welnovelText`, `welnovelId`, `promptTitle`, `pollKey`, `canRetry`, `id`, `channelId`, `channelType`, `status`, PRIMARY KEY(`primaryKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messageEmojiUser` (`chatEmojiUserPrimaryKey`, `chatPrimaryKey`, `emojiPrimaryKey`, `userId`, `reactedTimeStamp`, `firstReactedTimeStamp`, `isDeleted`, PRIMARY KEY(`chatEmojiUserPrimaryKey`, `chatPrimaryKey`, `emojiPrimaryKey`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messagePromptType` (`primaryKey`, `promptType`, PRIMARY KEY(`primaryKey`, `promptType`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `repliedUser` (`primaryKey`, `userId`, PRIMARY KEY(`primaryKey`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `silencedUser` (`primaryKey`, `userId`, PRIMARY KEY(`primaryKey`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscribedUser` (`primaryKey`, `userId`, PRIMARY KEY(`primaryKey`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messageMetadata` (`metadataId`, `primaryKey`, `type`, `key`, `groupId`, `eventId`, `status`, PRIMARY KEY(`metadataId`, `primaryKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatChannel` (`channelId`, `objectId`, `channelType`, `latestSeenTimestamp`, `seenStatus`, `latestSeenPrimaryKey`, `firstChatKey`, `threadId`, `latestSeenThreadTab`, `latestMessageTimestamp`, `lastMessageKey`, PRIMARY KEY(`channelId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatUserTyping` (`channelId`, `userId`, `lastActivity`, PRIMARY KEY(`channelId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channelUserRef` (`channelId`, `userId`, PRIMARY KEY(`channelId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `emoji` (`emoji`, `emojiDescription`, `category`, `tags`, `priority`, `updatedAt`, PRIMARY KEY(`emoji`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `emojiAlias` (`emoji`, `alias`, PRIMARY KEY(`emoji`, `alias`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUser` (`userId`, `profileBackgroundUrl`, `feedBackgroundUrl`, `defaultPictureUrl`, `wasFriendButtonTapped`, `onBoardingType`, `suggestionsHeaderCopy`, `optInFeatureFlagOn`, `organizationId`, `hasActivity`, `auth`, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userCompleteProfile` (`userId`, `step`, `completed`, `titleCopy`, `subTitleCopy`, PRIMARY KEY(`userId`, `step`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `googleAccount` (`accountId`, `userId`, `email`, `phone`, `firstName`, `lastName`, `image`, `isDefault`, PRIMARY KEY(`accountId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userReAuth` (`email`, `userId`, `type`, PRIMARY KEY(`email`, `userId`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userBlocked` (`userId`, `userBlockedId`, PRIMARY KEY(`userId`, `userBlockedId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userCalendar` (`calendarId`, `userId`, `email`, `hexColor`, `name`, `isEnabled`, PRIMARY KEY(`calendarId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUserSubscription` (`userId`, `subscriptionUserId`, PRIMARY KEY(`userId`, `subscriptionUserId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`organizationId`, `alphaTwoCode`, `country`, `stateProvince`, `createdAt`, `domains`, `logo`, `name`, `type`, `updatedAt`, `organizationUserId`, `userId`, PRIMARY KEY(`organizationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `updatedMessage` (`channelId`, `timeStamp`, `type`, PRIMARY KEY(`channelId`, `timeStamp`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reportReason` (`id`, `index`, `content`, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `entityReportReasonCrossRef` (`entityType`, `reasonId`, PRIMARY KEY(`entityType`, `reasonId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channelMessage` (`channelId`, `primaryKey`, `isParent`, PRIMARY KEY(`channelId`, `primaryKey`, `isParent`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `permissionEntity` (`entityName`, `entityId`, `userId`, `entityPermission`, `chatPermission`, `brareRioPermission`, `userPermission`, PRIMARY KEY(`entityId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastSentTime` (`channelId`, `timestamp`, `isSync`, PRIMARY KEY(`channelId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `nordaNex` (`groupKey`, `relatedGroupKey`, PRIMARY KEY(`groupKey`, `relatedGroupKey`))");
        // entityPriority is the only column here with a declared type. Its INTEGER affinity turns
        // numeric-looking text into a number, so '3' is stored as 3 and compares equal to 3 in the
        // four-part key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `searchResultEntity` (`entityId`, `entityPriority` INTEGER, `searchKey`, `index`, `showOnTop`, `updatedTime`, PRIMARY KEY(`entityId`, `entityPriority`, `searchKey`, `showOnTop`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profilePublicGroupsInfo` (`userKey`, `groupsCount`, PRIMARY KEY(`userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profilePublicCreatedGroupsInfo` (`userKey`, `groupsCount`, PRIMARY KEY(`userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profileCommonGroupsInfo` (`userKey`, `groupsCount`, PRIMARY KEY(`userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profilePublicGroups` (`userKey`, `groupKey`, PRIMARY KEY(`userKey`, `groupKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profilePublicCreatedGroups` (`userKey`, `groupKey`, PRIMARY KEY(`userKey`, `groupKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profileCommonGroups` (`userKey`, `groupKey`, PRIMARY KEY(`userKey`, `groupKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `invitableIndex` (`index`, `targetType`, `targetKey`, `searchKey`, `userKey`, `contactId`, `groupKey`, PRIMARY KEY(`targetKey`, `searchKey`, `userKey`, `contactId`, `groupKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userRole` (`entityType`, `entityId`, `userId`, `roleName`, PRIMARY KEY(`entityType`, `entityId`, `userId`, `roleName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userCounts` (`followerCount`, `userKey`, `groupCount`, `upcomingEventCount`, `pastEventCount`, PRIMARY KEY(`userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventFriend` (`friendsTotal`, `key`, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventFriendCrossRef` (`key`, `userKey`, PRIMARY KEY(`key`, `userKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hashtagCategory` (`hashtagCategoryId`, `key`, `name`, `color`, `image`, PRIMARY KEY(`hashtagCategoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hashtagCategoryHashtag` (`hashtagCategoryId`, `name`, PRIMARY KEY(`hashtagCategoryId`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exploreSectionCrossRef` (`sectionKey`, `exploreScopeKey`, `index`, PRIMARY KEY(`sectionKey`, `exploreScopeKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `locationEntity` (`id`, `description`, `locationSlug`, `name`, `lastUsedTime`, `latitude`, `longitude`, `isExplored`, `locationPositioning`, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exploreCategoriesEvent` (`categoryId`, `eventId`, `index`, PRIMARY KEY(`categoryId`, `eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exploreCategoriesGroup` (`categoryId`, `groupId`, `index`, PRIMARY KEY(`categoryId`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exploreCategory` (`categoryId`, PRIMARY KEY(`categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupHashtag` (`groupId`, `name`, PRIMARY KEY(`groupId`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exploreNotificationAction` (`notificationId`, `entityTypes`, `categoryIds`, `sectionKey`, `locationId`, `latitude`, `longitude`, PRIMARY KEY(`notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `supportedPermissionEntity` (`permissionName`, `entityId`, `entityType`, `userRoleType`, `isEnabled`, PRIMARY KEY(`permissionName`, `entityId`, `entityType`, `userRoleType`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userHostingEvent` (`eventId`, `index`, `userId`, PRIMARY KEY(`eventId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `userUpcomingEvent` (`eventId`, `index`, `userId`, PRIMARY KEY(`eventId`, `userId`))");
        // This table and every table after it through irl_current_user declare no PRIMARY KEY, so
        // repeated rows are possible and a row can only be singled out by its column values or
        // rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IRLUserTags` (`id`, `userId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `IRLUserLinkData` (`id`, `userId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `irl_event_template_ref` (`id`, `templateId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats_list` (`id`, `repliesCount`, `lastRepliedUsersString`, `senderID`, `replyMessageID`, `isRemovedFromServer`, `channelId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `threads_reads` (`id`, `channelId`, `updatedAt`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel_reads` (`id`, `lastOpenedAt`, `channelId`, `userId`, `messageId`, `threadId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `irl_user` (`id`, `userId`, `linked`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `irl_user_calendar` (`id`, `userId`, `code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `irl_user_code` (`id`, `userId`, `code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `irl_user_subscription` (`id`, `userId`, `currentUserId`, `isSubscribed`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `irl_current_user` (`id`, `subscribe`)");
      }

      // Room calls this before createAllTables when it rebuilds the database destructively, and
      // every cached row is lost. IF EXISTS lets the sequence continue past tables that were never
      // created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `lastChatActivity`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `contact`");
        db.execSQL("DROP TABLE IF EXISTS `contactPhone`");
        db.execSQL("DROP TABLE IF EXISTS `contactEmail`");
        db.execSQL("DROP TABLE IF EXISTS `pendingMember`");
        db.execSQL("DROP TABLE IF EXISTS `nextPageMarker`");
        db.execSQL("DROP TABLE IF EXISTS `submember`");
        db.execSQL("DROP TABLE IF EXISTS `inviteAttendee`");
        db.execSQL("DROP TABLE IF EXISTS `subinviteAttendee`");
        db.execSQL("DROP TABLE IF EXISTS `group`");
        db.execSQL("DROP TABLE IF EXISTS `channelLastSeen`");
        db.execSQL("DROP TABLE IF EXISTS `messageDraft`");
        db.execSQL("DROP TABLE IF EXISTS `directMessage`");
        db.execSQL("DROP TABLE IF EXISTS `directMessageMember`");
        db.execSQL("DROP TABLE IF EXISTS `currentUserDMPivot`");
        db.execSQL("DROP TABLE IF EXISTS `groupUser`");
        db.execSQL("DROP TABLE IF EXISTS `currentUserGroup`");
        db.execSQL("DROP TABLE IF EXISTS `currentUserPendingGroup`");
        db.execSQL("DROP TABLE IF EXISTS `subscriptionGroup`");
        db.execSQL("DROP TABLE IF EXISTS `userSubscription`");
        db.execSQL("DROP TABLE IF EXISTS `peopleGroupSubscription`");
        db.execSQL("DROP TABLE IF EXISTS `peopleGroupUser`");
        db.execSQL("DROP TABLE IF EXISTS `peopleGroupContact`");
        db.execSQL("DROP TABLE IF EXISTS `currentUserPeopleGroup`");
        db.execSQL("DROP TABLE IF EXISTS `peopleGroup`");
        db.execSQL("DROP TABLE IF EXISTS `uploadingChatMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `userCommonGroups`");
        db.execSQL("DROP TABLE IF EXISTS `userCommonGroupsCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `exploreSection`");
        db.execSQL("DROP TABLE IF EXISTS `userSectionDetail`");
        db.execSQL("DROP TABLE IF EXISTS `contactSectionDetail`");
        db.execSQL("DROP TABLE IF EXISTS `eventSectionDetail`");
        db.execSQL("DROP TABLE IF EXISTS `event`");
        db.execSQL("DROP TABLE IF EXISTS `initialMember`");
        db.execSQL("DROP TABLE IF EXISTS `eventPivot`");
        db.execSQL("DROP TABLE IF EXISTS `recurringEvent`");
        db.execSQL("DROP TABLE IF EXISTS `eventBadge`");
        db.execSQL("DROP TABLE IF EXISTS `eventGroup`");
        db.execSQL("DROP TABLE IF EXISTS `eventHashtag`");
        db.execSQL("DROP TABLE IF EXISTS `eventUserSeen`");
        db.execSQL("DROP TABLE IF EXISTS `gradient`");
        db.execSQL("DROP TABLE IF EXISTS `filter`");
        db.execSQL("DROP TABLE IF EXISTS `hashtag`");
        db.execSQL("DROP TABLE IF EXISTS `suggestedEvent`");
        db.execSQL("DROP TABLE IF EXISTS `suggestedEventUser`");
        db.execSQL("DROP TABLE IF EXISTS `suggestedEventGroup`");
        db.execSQL("DROP TABLE IF EXISTS `userEvent`");
        db.execSQL("DROP TABLE IF EXISTS `userPastEvent`");
        db.execSQL("DROP TABLE IF EXISTS `userHiddenEvent`");
        db.execSQL("DROP TABLE IF EXISTS `userInterestedEvent`");
        db.execSQL("DROP TABLE IF EXISTS `userLikedEvent`");
        db.execSQL("DROP TABLE IF EXISTS `userEventList`");
        db.execSQL("DROP TABLE IF EXISTS `userRecurringEvent`");
        db.execSQL("DROP TABLE IF EXISTS `groupEvent`");
        db.execSQL("DROP TABLE IF EXISTS `groupPivot`");
        db.execSQL("DROP TABLE IF EXISTS `suggestedGroup`");
        db.execSQL("DROP TABLE IF EXISTS `suggestedGroupUser`");
        db.execSQL("DROP TABLE IF EXISTS `chatMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `userNotification`");
        db.execSQL("DROP TABLE IF EXISTS `notificationBolded`");
        db.execSQL("DROP TABLE IF EXISTS `notificationSuggestedPollOption`");
        db.execSQL("DROP TABLE IF EXISTS `currentUserNotification`");
        db.execSQL("DROP TABLE IF EXISTS `unreadMessage`");
        db.execSQL("DROP TABLE IF EXISTS `poll`");
        db.execSQL("DROP TABLE IF EXISTS `pollOption`");
        db.execSQL("DROP TABLE IF EXISTS `pollVote`");
        db.execSQL("DROP TABLE IF EXISTS `channelPoll`");
        db.execSQL("DROP TABLE IF EXISTS `groupFriend`");
        db.execSQL("DROP TABLE IF EXISTS `groupSectionDetail`");
        db.execSQL("DROP TABLE IF EXISTS `mutualFriendsCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `mutualFriends`");
        db.execSQL("DROP TABLE IF EXISTS `friendRequest`");
        db.execSQL("DROP TABLE IF EXISTS `friendRequestCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `linkMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
        db.execSQL("DROP TABLE IF EXISTS `messageEmojiUser`");
        db.execSQL("DROP TABLE IF EXISTS `messagePromptType`");
        db.execSQL("DROP TABLE IF EXISTS `repliedUser`");
        db.execSQL("DROP TABLE IF EXISTS `silencedUser`");
        db.execSQL("DROP TABLE IF EXISTS `subscribedUser`");
        db.execSQL("DROP TABLE IF EXISTS `messageMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `chatChannel`");
        db.execSQL("DROP TABLE IF EXISTS `chatUserTyping`");
        db.execSQL("DROP TABLE IF EXISTS `channelUserRef`");
        db.execSQL("DROP TABLE IF EXISTS `emoji`");
        db.execSQL("DROP TABLE IF EXISTS `emojiAlias`");
        db.execSQL("DROP TABLE IF EXISTS `currentUser`");
        db.execSQL("DROP TABLE IF EXISTS `userCompleteProfile`");
        db.execSQL("DROP TABLE IF EXISTS `googleAccount`");
        db.execSQL("DROP TABLE IF EXISTS `userReAuth`");
        db.execSQL("DROP TABLE IF EXISTS `userBlocked`");
        db.execSQL("DROP TABLE IF EXISTS `userCalendar`");
        db.execSQL("DROP TABLE IF EXISTS `currentUserSubscription`");
        db.execSQL("DROP TABLE IF EXISTS `organization`");
        db.execSQL("DROP TABLE IF EXISTS `updatedMessage`");
        db.execSQL("DROP TABLE IF EXISTS `reportReason`");
        db.execSQL("DROP TABLE IF EXISTS `entityReportReasonCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `channelMessage`");
        db.execSQL("DROP TABLE IF EXISTS `permissionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `lastSentTime`");
        db.execSQL("DROP TABLE IF EXISTS `nordaNex`");
        db.execSQL("DROP TABLE IF EXISTS `searchResultEntity`");
        db.execSQL("DROP TABLE IF EXISTS `profilePublicGroupsInfo`");
        db.execSQL("DROP TABLE IF EXISTS `profilePublicCreatedGroupsInfo`");
        db.execSQL("DROP TABLE IF EXISTS `profileCommonGroupsInfo`");
        db.execSQL("DROP TABLE IF EXISTS `profilePublicGroups`");
        db.execSQL("DROP TABLE IF EXISTS `profilePublicCreatedGroups`");
        db.execSQL("DROP TABLE IF EXISTS `profileCommonGroups`");
        db.execSQL("DROP TABLE IF EXISTS `invitableIndex`");
        db.execSQL("DROP TABLE IF EXISTS `userRole`");
        db.execSQL("DROP TABLE IF EXISTS `userCounts`");
        db.execSQL("DROP TABLE IF EXISTS `eventFriend`");
        db.execSQL("DROP TABLE IF EXISTS `eventFriendCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `hashtagCategory`");
        db.execSQL("DROP TABLE IF EXISTS `hashtagCategoryHashtag`");
        db.execSQL("DROP TABLE IF EXISTS `exploreSectionCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `locationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `exploreCategoriesEvent`");
        db.execSQL("DROP TABLE IF EXISTS `exploreCategoriesGroup`");
        db.execSQL("DROP TABLE IF EXISTS `exploreCategory`");
        db.execSQL("DROP TABLE IF EXISTS `groupHashtag`");
        db.execSQL("DROP TABLE IF EXISTS `exploreNotificationAction`");
        db.execSQL("DROP TABLE IF EXISTS `supportedPermissionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `userHostingEvent`");
        db.execSQL("DROP TABLE IF EXISTS `userUpcomingEvent`");
        db.execSQL("DROP TABLE IF EXISTS `IRLUserTags`");
        db.execSQL("DROP TABLE IF EXISTS `IRLUserLinkData`");
        db.execSQL("DROP TABLE IF EXISTS `irl_event_template_ref`");
        db.execSQL("DROP TABLE IF EXISTS `chats_list`");
        db.execSQL("DROP TABLE IF EXISTS `threads_reads`");
        db.execSQL("DROP TABLE IF EXISTS `channel_reads`");
        db.execSQL("DROP TABLE IF EXISTS `irl_user`");
        db.execSQL("DROP TABLE IF EXISTS `irl_user_calendar`");
        db.execSQL("DROP TABLE IF EXISTS `irl_user_code`");
        db.execSQL("DROP TABLE IF EXISTS `irl_user_subscription`");
        db.execSQL("DROP TABLE IF EXISTS `irl_current_user`");
      }

      // Nothing extra runs after createAllTables has built a new file.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      // Runs each time the file is opened. Storing db in mDatabase first gives RoomDatabase its
      // live connection; the tracker is then initialised on that same connection. Queries, and the
      // observers that depend on invalidation, need both steps to have happened.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // Always reports the schema as valid without reading any table from db. Whether a file opens
      // therefore depends only on the identity hash check.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "irl-cache-1", "irl-cache-1");
    // The factory from the builder config creates the actual helper, named by config.name and
    // wired to the callback above. The file is not opened until a readable or writable database is
    // first requested, which is when onOpen runs.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build());
  }

  /**
   * Removes every row from every table created above but keeps the schema, so later DAO calls find
   * the same tables, empty. All deletes share one transaction: if one fails, the rest roll back
   * with it. The finally block still runs the checkpoint and VACUUM, and the exception then
   * reaches the caller.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because deleting
    // every table and vacuuming can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs onOpen and the tracker
    // setup before the first DELETE.
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on _db directly. That way the
      // invalidation tracker is synced, and the tables emptied here are reported to observers
      // after the transaction ends.
      super.beginTransaction();
      // No table declares a FOREIGN KEY, so the order of these deletes is not constrained and any
      // single table could be cleared on its own.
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
      // As in the CREATE statement, `group` needs backquotes because GROUP is an SQL keyword.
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
      _db.execSQL("DELETE FROM `channelUserRef`");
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
      _db.execSQL("DELETE FROM `IRLUserTags`");
      _db.execSQL("DELETE FROM `IRLUserLinkData`");
      _db.execSQL("DELETE FROM `irl_event_template_ref`");
      _db.execSQL("DELETE FROM `chats_list`");
      _db.execSQL("DELETE FROM `threads_reads`");
      _db.execSQL("DELETE FROM `channel_reads`");
      _db.execSQL("DELETE FROM `irl_user`");
      _db.execSQL("DELETE FROM `irl_user_calendar`");
      _db.execSQL("DELETE FROM `irl_user_code`");
      _db.execSQL("DELETE FROM `irl_user_subscription`");
      _db.execSQL("DELETE FROM `irl_current_user`");
      // Marks the deletes for commit. If any DELETE above throws, this line is skipped and
      // endTransaction undoes all of them.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran. Room then checks
      // the tracked tables for changes so that observers can refresh.
      super.endTransaction();
      // Flush the write-ahead log and reclaim the freed space
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. If a caller wrapped this call in its own
      // outer transaction, that transaction is still active here, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages the deletes freed, which shrinks the file
        // on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Names the tables whose writes the tracker follows; an observable query re-runs when a write
   * touches one of its tables. For example, after clearAllTables deletes from message inside its
   * transaction, observers of message are notified once the transaction ends.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text tables exist in this schema, so no content table maps to a shadow table.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // No database views are defined, so no view name resolves to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly. A table left out of this list cannot
    // be observed, and writes to it refresh no query.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "lastChatActivity","user","contact","contactPhone","contactEmail","pendingMember","nextPageMarker","submember","inviteAttendee","subinviteAttendee","group","channelLastSeen","messageDraft","directMessage","directMessageMember","currentUserDMPivot","groupUser","currentUserGroup","currentUserPendingGroup","subscriptionGroup","userSubscription","peopleGroupSubscription","peopleGroupUser","peopleGroupContact","currentUserPeopleGroup","peopleGroup","uploadingChatMetadata","userCommonGroups","userCommonGroupsCrossRef","exploreSection","userSectionDetail","contactSectionDetail","eventSectionDetail","event","initialMember","eventPivot","recurringEvent","eventBadge","eventGroup","eventHashtag","eventUserSeen","gradient","filter","hashtag","suggestedEvent","suggestedEventUser","suggestedEventGroup","userEvent","userPastEvent","userHiddenEvent","userInterestedEvent","userLikedEvent","userEventList","userRecurringEvent","groupEvent","groupPivot","suggestedGroup","suggestedGroupUser","chatMetadata","userNotification","notificationBolded","notificationSuggestedPollOption","currentUserNotification","unreadMessage","poll","pollOption","pollVote","channelPoll","groupFriend","groupSectionDetail","mutualFriendsCrossRef","mutualFriends","friendRequest","friendRequestCrossRef","linkMetadata","message","messageEmojiUser","messagePromptType","repliedUser","silencedUser","subscribedUser","messageMetadata","chatChannel","chatUserTyping","channelUserRef","emoji","emojiAlias","currentUser","userCompleteProfile","googleAccount","userReAuth","userBlocked","userCalendar","currentUserSubscription","organization","updatedMessage","reportReason","entityReportReasonCrossRef","channelMessage","permissionEntity","lastSentTime","nordaNex","searchResultEntity","profilePublicGroupsInfo","profilePublicCreatedGroupsInfo","profileCommonGroupsInfo","profilePublicGroups","profilePublicCreatedGroups","profileCommonGroups","invitableIndex","userRole","userCounts","eventFriend","eventFriendCrossRef","hashtagCategory","hashtagCategoryHashtag","exploreSectionCrossRef","locationEntity","exploreCategoriesEvent","exploreCategoriesGroup","exploreCategory","groupHashtag","exploreNotificationAction","supportedPermissionEntity","userHostingEvent","userUpcomingEvent","IRLUserTags","IRLUserLinkData","irl_event_template_ref","chats_list","threads_reads","channel_reads","irl_user","irl_user_calendar","irl_user_code","irl_user_subscription","irl_current_user");
  }

  /**
   * Returns the single NextPageMarkerDaoImpl for this database, creating it on first use with
   * double-checked locking. The unlocked read serves every call after the first; the lock only
   * matters while the field is still null. The same pattern, on the same lock, backs every getter
   * below.
   */
  @Override
  public NextPageMarkerDao getReactionDao() {
    // This fast path skips the lock. It works because the field is volatile, so a non-null value
    // read here refers to a fully constructed object.
    if (nextPageMarkerDao != null) {
      return nextPageMarkerDao;
    } else {
      // Every getter locks on this database object. Threads creating different DAOs for the first
      // time therefore wait briefly for each other.
      synchronized(this) {
        // Checked again under the lock because two threads can both read null above. Without this
        // check each thread would build its own instance, and one would overwrite the other.
        if(nextPageMarkerDao == null) {
          nextPageMarkerDao = new NextPageMarkerDaoImpl(this);
        }
        // Returned while still holding the lock, so the caller gets the instance assigned here or
        // the one left by the thread that won the race.
        return nextPageMarkerDao;
      }
    }
  }

  /**
   * Hands out a CurrentUserDaoImpl built with this database. Later calls return that same object,
   * even after clearAllTables, which removes rows but never resets these fields.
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

  /**
   * RoomNotificationDao is the implementation behind NotificationDao. The converters it needs are
   * also taken from RoomNotificationDao in getRequiredTypeConverters, so both places must name the
   * same class.
   */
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
   * Returns an ExploreCategoriesDao backed by an ExploreCategoryDaoImpl, cached in
   * exploreCategoriesDao after the first call.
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

  /**
   * Creates the GroupDaoImpl on first use. Its queries go through this database, so they read the
   * `group` table created in createAllTables.
   */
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

  /**
   * Returns the shared GroupUserDaoImpl. Every caller on every thread receives the same instance
   * once it exists.
   */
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

  /**
   * Lazily builds the ChatChannelDaoImpl and caches it in chatChannelDao.
   */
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
   * Returns an ActivityDao implemented by LastChatActivityDaoImpl. The converter registry pairs
   * the same interface with that class.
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

  /**
   * Creates the EventDaoImpl once and returns it to every later caller.
   */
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

  /**
   * Builds the ExploreSectionDaoImpl on first call. Its converter list is read through
   * listRequiredConverters rather than getRequiredConverters.
   */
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
   * Returns a HashtagEventDao, implemented by HashtagEventDaoImpl and stored in hashtagEventDao.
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

  /**
   * Creates the FriendsDaoImpl lazily under the shared lock.
   */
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
   * Returns an InviteAttendeeDao backed by InviteAttendeeDaoImpl, cached in inviteAttendeeDao.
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

  /**
   * Builds the MessageDaoImpl once. Every later call returns it without taking the lock.
   */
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
   * Returns a MessageDraftDao implemented by MessageDraftDaoImpl.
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
   * Returns a ChatRepository2 backed by ChatMetadataDaoImpl, kept in chatMetadataDao.
   */
  @Override
  public ChatRepository2 getFollowDao() {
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
   * Returns a CurrentUserDirectMessagePivotDao implemented by
   * CurrentUserDirectMessagePivotDao_Impl.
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
   * Returns an AppGroupDao implemented by PendingMemberDaoImpl, cached in appGroupDao.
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

  /**
   * Lazily creates the CommonGroupsDaoImpl and caches it.
   */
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
   * Returns a ContactResolver backed by ContactDaoImpl, stored in contactResolver.
   */
  @Override
  public ContactResolver getRecentDao() {
    if (contactResolver != null) {
      return contactResolver;
    } else {
      synchronized(this) {
        if(contactResolver == null) {
          contactResolver = new ContactDaoImpl(this);
        }
        return contactResolver;
      }
    }
  }

  /**
   * Builds the HashtagCategoryDaoImpl on first use.
   */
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
   * Returns an IRLDirectMessageRepository implemented by DirectMessageDaoImpl, stored in
   * directMessageDao.
   */
  @Override
  public IRLDirectMessageRepository getReportDao() {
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
   * Returns a PermissionDao backed by PermissionDaoImpl, cached in permissionDao.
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
   * Returns an InvitableDao implemented by InvitableIndexDaoImpl, stored in invitableDao.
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
   * Returns a GroupDataSource backed by InitialMemberDao, stored in initialMemberDao.
   */
  @Override
  public GroupDataSource getTagDao() {
    if (initialMemberDao != null) {
      return initialMemberDao;
    } else {
      synchronized(this) {
        if(initialMemberDao == null) {
          initialMemberDao = new InitialMemberDao(this);
        }
        return initialMemberDao;
      }
    }
  }

  /**
   * Returns a LocationDao implemented by LocationDaoImpl, cached in locationDao.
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

  /**
   * Creates the UserDaoImpl once, under the lock shared by all getters.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Returns a SubGroupMemberDao implemented by SubGroupMemberDaoImpl, stored in submemberDao.
   */
  @Override
  public SubGroupMemberDao getRoleDao() {
    if (submemberDao != null) {
      return submemberDao;
    } else {
      synchronized(this) {
        if(submemberDao == null) {
          submemberDao = new SubGroupMemberDaoImpl(this);
        }
        return submemberDao;
      }
    }
  }

  /**
   * Returns the SubscriptionGroupDao held in the peopleGroupSubscription field, built as a
   * SubscriptionGroupDaoImpl.
   */
  @Override
  public SubscriptionGroupDao getSubscriptionGroupDao() {
    if (peopleGroupSubscription != null) {
      return peopleGroupSubscription;
    } else {
      synchronized(this) {
        if(peopleGroupSubscription == null) {
          peopleGroupSubscription = new SubscriptionGroupDaoImpl(this);
        }
        return peopleGroupSubscription;
      }
    }
  }

  /**
   * Lazily builds the PeopleGroupDaoImpl and caches it in peopleGroupDao.
   */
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

  /**
   * Creates the RoomPollDao on first call. Its converters are also taken from RoomPollDao.
   */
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

  /**
   * Returns a ReportReasonDao implemented by ReportReasonDaoImpl, cached in reportReasonDao.
   */
  @Override
  public ReportReasonDao getBlockDao() {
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

  /**
   * Builds the UserRoleDaoImpl once and returns it to every caller.
   */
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
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList over an empty array gives a fixed-size list, so adding a migration to the
    // returned list throws UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  // Type converters required by each DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces exactly as the getters return them. Room checks the listed
    // converter classes against those given to the builder when the database is initialised, and
    // fails if one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs an interface with the list from the class its getter instantiates. Here
    // ActivityDao is paired with LastChatActivityDaoImpl, the object getMediaDao builds.
    _typeConvertersMap.put(ActivityDao.class, LastChatActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactResolver.class, ContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppGroupDao.class, PendingMemberDaoImpl.getRequiredConverters());
    // DirectMessageDaoImpl exposes its list as getRequiredTypeConverters, and
    // ExploreSectionDaoImpl as listRequiredConverters. Every other implementation here uses
    // getRequiredConverters.
    _typeConvertersMap.put(IRLDirectMessageRepository.class, DirectMessageDaoImpl.getRequiredTypeConverters());
    _typeConvertersMap.put(CurrentUserDirectMessagePivotDao.class, CurrentUserDirectMessagePivotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubGroupMemberDao.class, SubGroupMemberDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NextPageMarkerDao.class, NextPageMarkerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InviteAttendeeDao.class, InviteAttendeeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDraftDao.class, MessageDraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatChannelDao.class, ChatChannelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupUserDao.class, GroupUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionGroupDao.class, SubscriptionGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PeopleGroupDao.class, PeopleGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatRepository2.class, ChatMetadataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommonGroupsDao.class, CommonGroupsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExploreSectionDao.class, ExploreSectionDaoImpl.listRequiredConverters());
    // The GroupDataSource key takes its list from InitialMemberDao, matching the class getTagDao
    // instantiates.
    _typeConvertersMap.put(GroupDataSource.class, InitialMemberDao.getRequiredConverters());
    _typeConvertersMap.put(HashtagEventDao.class, HashtagEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CurrentUserDao.class, CurrentUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, RoomNotificationDao.getRequiredConverters());
    _typeConvertersMap.put(PollDao.class, RoomPollDao.getRequiredConverters());
    _typeConvertersMap.put(FriendsDao.class, FriendsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportReasonDao.class, ReportReasonDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PermissionDao.class, PermissionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvitableDao.class, InvitableIndexDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserRoleDao.class, UserRoleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HashtagCategoryDao.class, HashtagCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExploreCategoriesDao.class, ExploreCategoryDaoImpl.getRequiredConverters());
    // Every DAO type that a getter in this class returns has one entry in this map.
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Left empty, which matches the empty list from getAutoMigrations: no migration spec has to be
    // supplied to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
