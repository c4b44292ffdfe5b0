package app.explore.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import app.user.db.DateConverter;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.ExploreEvent;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * This is the Room DAO implementation for explore sections. gatherEvents loads the events of each
 * section together with their creator, pivot, users and friend ids.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  private final RoomDatabase __db;

  /**
   * @param events Mapping between sectionKey and list of events associated with it. The list will be filled with data here
   */
  private void gatherEvents(
      final ArrayMap<String, ArrayList<ExploreEvent>> events) {
    final Set<String> _keySet = events.keySet();
    // Returns early for an empty map, which would otherwise build a query ending in "IN ()".
    if (_keySet.isEmpty()) {
      return;
    }
    // 999 is the SQLite bind parameter limit
    if (events.size() > 999) {
      // large query detected - query multiple times to avoid SQLite query parameter limit
      ArrayMap<String, ArrayList<ExploreEvent>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpInnerMapKeyCount = 0;
      final int _mapKeyCount = events.size();
      for (int _i = 0; _i < _mapKeyCount; _i++) {
        final String _mapKey = events.keyAt(_i);
        // The batch map holds the same list objects as the caller's map, so rows found by a batch
        // query end up in the caller's lists.
        _tmpInnerMap.put(_mapKey, events.valueAt(_i));
        _tmpInnerMapKeyCount++;
        if (_tmpInnerMapKeyCount == 999) {
          gatherEvents(_tmpInnerMap);
          // Starts a new batch map rather than clearing this one. Clearing it would not affect the
          // results of a batch that has already run.
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpInnerMapKeyCount = 0;
        }
      }
      // Handles the last partial batch. If the key count is an exact multiple of 999, this branch
      // is skipped because the counter was reset to zero.
      if (_tmpInnerMapKeyCount > 0) {
        gatherEvents(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`sectionKey` FROM `eventSectionDetail` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`sectionKey` IN (");
    final int _inputSize = _keySet.size();
    // There is one placeholder per key, so the bind count below must equal the key set size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 +_inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1 and follow the key set's iteration order, which matches the
    // placeholder order.
    int _argIndex = 1;
    for (String _item : _keySet) {
      // A null key is bound as SQL NULL. "IN" never matches NULL, so that key's list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The relation maps are filled only from this cursor's rows, so they cover only events matched
    // by the current batch.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // prefetch relationships

      final LongSparseArray<User> _collectionUser = new LongSparseArray<>();

      final  LongSparseArray<IRLEventPivot> _collectionEventPivot = new LongSparseArray<>();


      final ArrayMap<String, ArrayList<User>> _collectionEventUsers = new ArrayMap<>();


      final ArrayMap<String, ArrayList<Integer>> _collectionEventFriendIds = new ArrayMap<>();


      // The first pass only collects relation keys. The maps are filled with empty entries so that
      // each loader can fetch all related rows at once, instead of once per event.
      while(_cursor.moveToNext()) {
        // Column 65 is creatorUserId. A NULL creator adds no key, so no user is looked up for that
        // row.
        if (!_cursor.isNull(65)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(65);
          // This stores a null placeholder under the key. It stays null unless loadUsersById puts
          // a user in its place.
          _collectionUser.put(_tmpKey, null);
        }


        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(0);
        // Event pivots are keyed by eventId (column 0).
        _collectionEventPivot.put(_tmpKey_1,null);


        final String _tmpKey_2;
        // Users and friend ids are keyed by the event's `key` column (index 11), not by eventId.
        _tmpKey_2 = _cursor.getString(11);
        ArrayList<User> _tmpUserCollection = _collectionEventUsers.get(_tmpKey_2);
        // if it is in the map then the value has been assigned already, otherwise do assign
        if (_tmpUserCollection == null) {

          _tmpUserCollection = new ArrayList<>();
          _collectionEventUsers.put(_tmpKey_2, _tmpUserCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(11);
        ArrayList<Integer> _tmpIntegerCollection = _collectionEventFriendIds.get(_tmpKey_3);
        // if it is in the map then the value has been assigned already, otherwise do assign
        if (_tmpIntegerCollection == null) {

          _tmpIntegerCollection = new ArrayList<>();
          _collectionEventFriendIds.put(_tmpKey_3, _tmpIntegerCollection);
        }
      }
      // Rewinds to before the first row so the second loop's moveToNext starts again from row 0.
      _cursor.moveToPosition(-1);
      // All four loaders must finish before the second pass, because that pass only reads what
      // they put into these maps.
      loadUsersById(_collectionUser);
      loadEventPivots(_collectionEventPivot);
      loadEventUsers(_collectionEventUsers);
      loadEventFriendTotals(_collectionEventFriendIds);
      while(_cursor.moveToNext()) {
        // Column 75 is the junction's sectionKey, the one column selected after the 75 event
        // columns.
        final String _sectionKey = _cursor.getString(75);
        final ArrayList<ExploreEvent> _groupFromTop = events.get(_sectionKey);
        // Rows whose section key is not in this map are skipped, not added.
        if (_groupFromTop != null) {
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(1);
          final int _tmpType;
          _tmpType = _cursor.getInt(2);
          final int _tmpRecurringType;
          _tmpRecurringType = _cursor.getInt(3);
          final int _tmpUsersInvitedCount;
          _tmpUsersInvitedCount = _cursor.getInt(4);
          final int _tmpUsersAttendingCount;
          _tmpUsersAttendingCount = _cursor.getInt(5);
          final int _tmpUsersInterestedCount;
          _tmpUsersInterestedCount = _cursor.getInt(6);
          final int _tmpUsersNextTimeCount;
          _tmpUsersNextTimeCount = _cursor.getInt(7);
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(8);
          final long _tmpRecurringEventId;
          _tmpRecurringEventId = _cursor.getLong(9);
          final int _tmpRecurringEventIndex;
          _tmpRecurringEventIndex = _cursor.getInt(10);
          final String _tmpKey_1;
          // Nullable text columns are checked before reading, so a NULL column gives a null field
          // rather than a value from the cursor.
          if (_cursor.isNull(11)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(11);
          }
          final String _tmpTitle;
          if (_cursor.isNull(12)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(12);
          }
          final String _tmpLocationName;
          if (_cursor.isNull(13)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(13);
          }
          final String _tmpLocationAddress;
          if (_cursor.isNull(14)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = _cursor.getString(14);
          }
          final String _tmpCity;
          if (_cursor.isNull(15)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(15);
          }
          final String _tmpState;
          if (_cursor.isNull(16)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(16);
          }
          final String _tmpPostalCode;
          if (_cursor.isNull(17)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(17);
          }
          final String _tmpInviteImageURL;
          if (_cursor.isNull(18)) {
            _tmpInviteImageURL = null;
          } else {
            _tmpInviteImageURL = _cursor.getString(18);
          }
          final String _tmpDescription;
          if (_cursor.isNull(19)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(19);
          }
          final String _tmpLink;
          if (_cursor.isNull(20)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(20);
          }
          final String _tmpDisplayLink;
          if (_cursor.isNull(21)) {
            _tmpDisplayLink = null;
          } else {
            _tmpDisplayLink = _cursor.getString(21);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(22)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(22);
          }
          final String _tmpReason;
          if (_cursor.isNull(23)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(23);
          }
          final Date _tmpDate;
          final Long _tmp;
          if (_cursor.isNull(24)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(24);
          }
          // A NULL timestamp column is passed to DateConverter as a null Long. Nullable date
          // columns never call getLong on NULL.
          _tmpDate = DateConverter.fromTimestamp(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(25)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(25);
          }
          _tmpEndDate = DateConverter.fromTimestamp(_tmp_1);
          final String _tmpTimezone;
          if (_cursor.isNull(26)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(26);
          }
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(27);
          // Boolean columns are stored as integers, and any nonzero value reads as true. These
          // columns are read without a null check.
          _tmpStartTimeSet = _tmp_2 != 0;
          final boolean _tmpEndTimeSet;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(28);
          _tmpEndTimeSet = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(29);
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(30);
          _tmpIsExpired = _tmp_5 != 0;
          final boolean _tmpIsPersonal;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(31);
          _tmpIsPersonal = _tmp_6 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(32);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(33);
          _tmpIsPublic = _tmp_8 != 0;
          final String _tmpCategory;
          if (_cursor.isNull(34)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(34);
          }
          final boolean _tmpIsLiveStrem;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(35);
          _tmpIsLiveStrem = _tmp_9 != 0;
          final boolean _tmpIsNewInvite;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(36);
          _tmpIsNewInvite = _tmp_10 != 0;
          final boolean _tmpIsUserAttending;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(37);
          _tmpIsUserAttending = _tmp_11 != 0;
          final boolean _tmpDidTapInvite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(38);
          _tmpDidTapInvite = _tmp_12 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(39);
          _tmpDidTapNextTime = _tmp_13 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(40);
          _tmpIsHidden = _tmp_14 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(41);
          _tmpShouldPersist = _tmp_15 != 0;
          final boolean _tmpHasParentEvent;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(42);
          _tmpHasParentEvent = _tmp_16 != 0;
          final boolean _tmpHideInvite;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(43);
          _tmpHideInvite = _tmp_17 != 0;
          final boolean _tmpIsRecurringEventTemplate;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(44);
          _tmpIsRecurringEventTemplate = _tmp_18 != 0;
          final boolean _tmpIsRemovedFromRecurring;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(45);
          _tmpIsRemovedFromRecurring = _tmp_19 != 0;
          final boolean _tmpIsModifiedFromRecurringTemplate;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(46);
          _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
          final boolean _tmpIsFakeInvite;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(47);
          _tmpIsFakeInvite = _tmp_21 != 0;
          final boolean _tmpIsChatDisable;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(48);
          _tmpIsChatDisable = _tmp_22 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(49);
          _tmpUserChatDisable = _tmp_23 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(50);
          _tmpUserChatImageDisable = _tmp_24 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(51);
          _tmpCreatePollsDisabled = _tmp_25 != 0;
          final boolean _tmpAreActionsHidden;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(52);
          _tmpAreActionsHidden = _tmp_26 != 0;
          final boolean _tmpArePeopleHidden;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(53);
          _tmpArePeopleHidden = _tmp_27 != 0;
          final boolean _tmpIsCreatorHidden;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(54);
          _tmpIsCreatorHidden = _tmp_28 != 0;
          final boolean _tmpIsForFollowers;
          final int _tmp_29;
          _tmp_29 = _cursor.getInt(55);
          _tmpIsForFollowers = _tmp_29 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_30;
          if (_cursor.isNull(56)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getLong(56);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(57)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(57);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(58)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(58);
          }
          _tmpInitialStartDate = DateConverter.fromTimestamp(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(59)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(59);
          }
          _tmpInitialEndDate = DateConverter.fromTimestamp(_tmp_33);
          final Double _tmpLocationLatitude;
          if (_cursor.isNull(60)) {
            _tmpLocationLatitude = null;
          } else {
            // Latitude and longitude stay boxed, so a NULL location can be told apart from a
            // coordinate of 0.0.
            _tmpLocationLatitude = _cursor.getDouble(60);
          }
          final Double _tmpLocationLongitude;
          if (_cursor.isNull(61)) {
            _tmpLocationLongitude = null;
          } else {
            _tmpLocationLongitude = _cursor.getDouble(61);
          }
          final boolean _tmpIsReported;
          final int _tmp_34;
          _tmp_34 = _cursor.getInt(62);
          _tmpIsReported = _tmp_34 != 0;
          final boolean _tmpIsSeeLessLikeThis;
          final int _tmp_35;
          _tmp_35 = _cursor.getInt(63);
          _tmpIsSeeLessLikeThis = _tmp_35 != 0;
          final boolean _tmpIsRemoved;
          final int _tmp_36;
          _tmp_36 = _cursor.getInt(64);
          _tmpIsRemoved = _tmp_36 != 0;
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(65)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(65);
          }
          final Long _tmpGradientId;
          if (_cursor.isNull(66)) {
            _tmpGradientId = null;
          } else {
            _tmpGradientId = _cursor.getLong(66);
          }
          final Long _tmpFilterId;
          if (_cursor.isNull(67)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = _cursor.getLong(67);
          }
          final Long _tmpParentEventId;
          if (_cursor.isNull(68)) {
            _tmpParentEventId = null;
          } else {
            _tmpParentEventId = _cursor.getLong(68);
          }
          final Long _tmpRecurringId;
          if (_cursor.isNull(69)) {
            _tmpRecurringId = null;
          } else {
            _tmpRecurringId = _cursor.getLong(69);
          }
          final Long _tmpCalendarId;
          if (_cursor.isNull(70)) {
            _tmpCalendarId = null;
          } else {
            _tmpCalendarId = _cursor.getLong(70);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(71);
          final String _tmpChatKey;
          if (_cursor.isNull(72)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(72);
          }
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          // The explore status is stored as a string and mapped to the enum by toExploreStatus.
          _tmp_37 = _cursor.getString(73);
          _tmpExploreStatus = toExploreStatus(_tmp_37);
          final Integer _tmpUnSeenCount;
          if (_cursor.isNull(74)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(74);
          }
          final IRLEvent _tmpIRLEvent;
          // The arguments follow the column order of the SELECT. Reordering the query columns
          // means changing every index above to match.
          _tmpIRLEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_1,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          final User _tmpUserId_1;
          // The creator user is null when the column is NULL, and also when the loader left the
          // placeholder null.
          if (!_cursor.isNull(65)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(65);
            _tmpUserId_1 = _collectionUser.get(_tmpKey_2);
          } else {
            _tmpUserId_1 = null;
          }
          final IRLEventPivot _tmpPivot;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          // The pivot is null if loadEventPivots stored nothing for this eventId.
          _tmpPivot = _collectionEventPivot.get(_tmpKey_3);
          final ArrayList<User> _tmpUsers;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(11);
          ArrayList<User> _tmpUserCollection_1 = _collectionEventUsers.get(_tmpKey_4);
          // A key missing from the map gets a new empty list, which is not stored back into the
          // map.
          if (_tmpUserCollection_1 == null) {
            _tmpUserCollection_1 = new ArrayList<User>();
          }
          _tmpUsers = _tmpUserCollection_1;
          final ArrayList<Integer> _tmpFriendIds;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(11);
          ArrayList<Integer> _tmpIntegerCollection_1 = _collectionEventFriendIds.get(_tmpKey_5);
          if (_tmpIntegerCollection_1 == null) {
            _tmpIntegerCollection_1 = new ArrayList<Integer>();
          }
          _tmpFriendIds = _tmpIntegerCollection_1;
          final ExploreEvent _item;
          // Events with the same key receive the same list instances for users and friend ids. A
          // change to one event's list shows on every event that shares it.
          _item = new ExploreEvent(_tmpIRLEvent,_tmpUserId_1,_tmpPivot,_tmpUsers,_tmpFriendIds);
          _groupFromTop.add(_item);
        }
      }
    } finally {
      // The cursor is closed even when a loader or a row conversion throws. In that case, lists
      // already filled keep the events added before the failure.
      _cursor.close();
    }
  }


}
