package app.explore.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.IRLEvent;
import app.user.db.DateConverter;

import java.util.ArrayList;
import java.util.Date;

// Room DAO implementation for explore sections.
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  private final RoomDatabase __db;

  /**
   * Fills map with events whose eventId equals one of its keys. Only keys with a matching row in
   * `event` reach map.l in the single-query path, so keys with no row keep whatever value they
   * had.
   */
  private void loadEventsById(final LongSparseArray<IRLEvent> map) {
    // An empty map would produce "IN ()" with no placeholders, so no query is run at all.
    if (map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks below the bind-parameter limit.
    if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most MAX_BIND_PARAMETER_CNT keys, so the recursive call below always
      // takes the single-query path and never recurses again.
      LongSparseArray<IRLEvent> _tmpInnerMap_2 = new LongSparseArray<IRLEvent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerMapKeyCount_2 = 0;
      final int _mapKeyLength = map.size();
      for (int i = 0; i < _mapKeyLength; i++) {
        // Only the key is needed to bind the query, so the chunk starts each entry with a null
        // value.
        _tmpInnerMap_2.put(map.keyAt(i), null);
        _tmpInnerMapKeyCount_2++;
        // With a limit of 999 and 2,500 keys, this fires after keys 999 and 1,998, and the
        // remaining 502 are handled after the loop.
        if (_tmpInnerMapKeyCount_2 == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call works on the chunk map alone, so its entries are copied back into
          // map on the next line.
          loadEventsById(_tmpInnerMap_2);
          map.putAll(_tmpInnerMap_2);
          _tmpInnerMap_2 = new LongSparseArray<IRLEvent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerMapKeyCount_2 = 0;
        }
      }
      // This handles the last partial chunk. When the key count is an exact multiple of the limit,
      // the count is 0 and no extra query runs.
      if (_tmpInnerMapKeyCount_2 > 0) {
        loadEventsById(_tmpInnerMap_2);
        map.putAll(_tmpInnerMap_2);
      }
      // Returning here ensures the single-query code below never binds more keys than the limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newBuilder();
    // The order of this column list fixes the positions read below, from eventId at 0 to
    // unSeenCount at 74. Inserting or reordering a column shifts every positional getX call.
    _stringBuilder.append("SELECT `eventId`,`userId`,`type`,`recurringType`,`usersInvitedCount`,`usersAttendingCount`,`usersInterestedCount`,`usersNextTimeCount`,`usersCount`,`recurringEventId`,`recurringEventIndex`,`key`,`title`,`locationName`,`locationAddress`,`city`,`state`,`postalCode`,`inviteImageURL`,`description`,`link`,`displayLink`,`shareUrl`,`reason`,`date`,`endDate`,`timezone`,`startTimeSet`,`endTimeSet`,`isDeleted`,`isExpired`,`isPersonal`,`isPrivate`,`isPublic`,`category`,`isLiveStrem`,`isNewInvite`,`isUserAttending`,`didTapInvite`,`didTapNextTime`,`isHidden`,`shouldPersist`,`hasParentEvent`,`hideInvite`,`isRecurringEventTemplate`,`isRemovedFromRecurring`,`isModifiedFromRecurringTemplate`,`isFakeInvite`,`isChatDisable`,`userChatDisable`,`userChatImageDisable`,`createPollsDisabled`,`areActionsHidden`,`arePeopleHidden`,`isCreatorHidden`,`isForFollowers`,`createdAt`,`updatedAt`,`initialStartDate`,`initialEndDate`,`locationLatitude`,`locationLongitude`,`isReported`,`isSeeLessLikeThis`,`isRemoved`,`creatorUserId`,`gradientId`,`filterId`,`parentEventId`,`recurringId`,`calendarId`,`chatRateLimitSeconds`,`chatKey`,`exploreStatus`,`unSeenCount` FROM `event` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    // Adds one "?" per key. The count must equal the number of values bound below, or the
    // statement fails.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only parameters, so the argument count is just the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (int i_1 = 0; i_1 < map.size(); i_1++) {
      final long _item = map.keyAt(i_1);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block below, so it is released even if converting a row
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // eventId is looked up by name only to get the map key. The field values themselves are read
      // by fixed position.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      // If the column is missing, nothing is loaded and map is left as it was. The finally block
      // still closes the cursor.
      if (_cursorIndexOfEventId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        // Rows with a null eventId cannot be matched to a key and are skipped.
        if (!_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfEventId);
          // Rows for ids that were not requested are ignored.
          if (map.containsKey(_tmpKey_1)) {
            final IRLEvent _item_1;
            final long _tmpEventId;
            // Position 0 is eventId because of the SELECT order above. It is read again here as
            // the constructor's first argument.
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
            final String _tmpKey;
            // Text columns are nullable. Checking isNull first keeps a stored NULL as a Java null.
            if (_cursor.isNull(11)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(11);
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
            // Dates are stored as epoch numbers in a nullable Long, so a missing date reaches
            // DateConverter.toDate as null rather than 0.
            final Long _tmp;
            if (_cursor.isNull(24)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(24);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(25)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(25);
            }
            _tmpEndDate = DateConverter.toDate(_tmp_1);
            final String _tmpTimezone;
            if (_cursor.isNull(26)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(26);
            }
            final boolean _tmpStartTimeSet;
            final int _tmp_2;
            // Booleans are stored as integers and read without a null check. Any nonzero value
            // counts as true, so 1 or 2 give true and 0 gives false.
            _tmp_2 = _cursor.getInt(27);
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
            _tmpCreatedAt = DateConverter.toDate(_tmp_30);
            final Date _tmpUpdatedAt;
            final Long _tmp_31;
            if (_cursor.isNull(57)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getLong(57);
            }
            _tmpUpdatedAt = DateConverter.toDate(_tmp_31);
            final Date _tmpInitialStartDate;
            final Long _tmp_32;
            if (_cursor.isNull(58)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getLong(58);
            }
            _tmpInitialStartDate = DateConverter.toDate(_tmp_32);
            final Date _tmpInitialEndDate;
            final Long _tmp_33;
            if (_cursor.isNull(59)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getLong(59);
            }
            _tmpInitialEndDate = DateConverter.toDate(_tmp_33);
            // Latitude and longitude are boxed Doubles, so an event without a location keeps null
            // instead of 0.0.
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(60)) {
              _tmpLocationLatitude = null;
            } else {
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
            // These ids use boxed Longs so that a missing reference stays null. The ids read
            // earlier as primitive longs have no such check.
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
            // chatRateLimitSeconds is a primitive int read without a null check.
            _tmpChatRateLimitSeconds = _cursor.getInt(71);
            final String _tmpChatKey;
            if (_cursor.isNull(72)) {
              _tmpChatKey = null;
            } else {
              _tmpChatKey = _cursor.getString(72);
            }
            final ExploreStatus _tmpExploreStatus;
            final String _tmp_37;
            // exploreStatus is read as text and mapped through __ExploreStatus_stringToEnum.
            _tmp_37 = _cursor.getString(73);
            _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
            // unSeenCount is a boxed Integer, so an absent count stays null rather than 0.
            final Integer _tmpUnSeenCount;
            if (_cursor.isNull(74)) {
              _tmpUnSeenCount = null;
            } else {
              _tmpUnSeenCount = _cursor.getInt(74);
            }
            // Arguments are passed by position and must follow IRLEvent's constructor order.
            // Swapping two arguments of the same type still compiles but stores values in the
            // wrong fields.
            _item_1 = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
            // The event is keyed by the eventId read from the named column, the same key that was
            // checked against map above.
            map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when eventId is missing.
      _cursor.close();
    }
  }

  /**
   * For each groupId key, appends the events linked through `groupEvent` to that key's list. Each
   * list must already exist in map, because rows for a key with no list are dropped. An event
   * linked to several groups is built once per link and added to each group's list.
   */
  private void loadEventsByGroupIds(final LongSparseArray<ArrayList<IRLEvent>> map) {
    // An empty map would produce "IN ()", so no query is run.
    if (map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks below the bind-parameter limit.
    if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLEvent>> _tmpInnerMap_2 = new LongSparseArray<ArrayList<IRLEvent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerMapKeyCount_2 = 0;
      final int _mapKeyLength = map.size();
      for (int i = 0; i < _mapKeyLength; i++) {
        // The chunk holds the same ArrayList objects as map. Events added during the recursive
        // call land in map's lists directly, so no putAll is needed afterwards.
        _tmpInnerMap_2.put(map.keyAt(i), map.valueAt(i));
        _tmpInnerMapKeyCount_2++;
        // Chunks hold exactly MAX_BIND_PARAMETER_CNT keys, so the recursive call never splits
        // again. With a limit of 999, 2,500 group ids run as 999, 999 and 502.
        if (_tmpInnerMapKeyCount_2 == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadEventsByGroupIds(_tmpInnerMap_2);
          _tmpInnerMap_2 = new LongSparseArray<ArrayList<IRLEvent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerMapKeyCount_2 = 0;
        }
      }
      // This handles the last partial chunk. It is skipped when the key count is an exact multiple
      // of the limit.
      if (_tmpInnerMapKeyCount_2 > 0) {
        loadEventsByGroupIds(_tmpInnerMap_2);
      }
      // Returning here keeps the single-query code below within the bind-parameter limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newBuilder();
    // The 75 event columns come first, in the same order as the single-id query, so positions 0 to
    // 74 match. The junction's groupId is appended last at position 75 to pick the target list.
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = map.size();
    // Adds one "?" per group id. The count must match the values bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    for (int i_1 = 0; i_1 < map.size(); i_1++) {
      final long _item = map.keyAt(i_1);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block even if building an event throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Position 75 is the groupId appended after the event columns. Adding a column before it
        // shifts this index.
        _tmpKey = _cursor.getLong(75);
        // A null bucket means the key has no list, so the row is skipped rather than creating one.
        final ArrayList<IRLEvent> _tmpBucket = map.get(_tmpKey);
        if (_tmpBucket != null) {
          final IRLEvent _item_1;
          final long _tmpEventId;
          // Field positions 0 to 74 follow the SELECT order, the same as in loadEventsById.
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
          // Nullable text columns are checked with isNull so that NULL stays null.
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
          // A missing date stays null in the Long rather than becoming 0 before conversion.
          final Long _tmp;
          if (_cursor.isNull(24)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(24);
          }
          _tmpDate = DateConverter.toDate(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(25)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(25);
          }
          _tmpEndDate = DateConverter.toDate(_tmp_1);
          final String _tmpTimezone;
          if (_cursor.isNull(26)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(26);
          }
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          // Integer flags are read without a null check. Any nonzero value is true.
          _tmp_2 = _cursor.getInt(27);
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
          _tmpCreatedAt = DateConverter.toDate(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(57)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(57);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(58)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(58);
          }
          _tmpInitialStartDate = DateConverter.toDate(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(59)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(59);
          }
          _tmpInitialEndDate = DateConverter.toDate(_tmp_33);
          // Location uses boxed Doubles so that a missing coordinate stays null.
          final Double _tmpLocationLatitude;
          if (_cursor.isNull(60)) {
            _tmpLocationLatitude = null;
          } else {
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
          // exploreStatus is read as text without an isNull check and mapped through
          // __ExploreStatus_stringToEnum.
          _tmp_37 = _cursor.getString(73);
          _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
          final Integer _tmpUnSeenCount;
          if (_cursor.isNull(74)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(74);
          }
          // Positional constructor arguments must follow IRLEvent's parameter order, as in
          // loadEventsById.
          _item_1 = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_1,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          // Events are appended to the existing list, and earlier contents are kept. Calling this
          // twice with the same lists adds every event twice. The query has no ORDER BY, so the
          // order within a list is not defined.
          _tmpBucket.add(_item_1);
        }
      }
    } finally {
      // The cursor is released whether or not every row converted.
      _cursor.close();
    }
  }
}
