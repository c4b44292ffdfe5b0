package app.explore.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.user.db.DateConverter;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.event.IRLFilter;
import com.pridalor.core.model.event.IRLGradient;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.IRLUserCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

// This file is part 2 of 15 of ExploreSectionDaoImpl. It loads the events of explore sections
// by section key, in chunks of at most 999 keys, and fills their related data.
// Used here, declared in other parts:
//   private ExploreStatus toExploreStatus(String status)
//   private void loadEventsById(LongSparseArray<IRLEvent> events)
//   private void loadEventBadges(LongSparseArray<ArrayList<String>> badges)
//   private void loadEventFriendTotals(ArrayMap<String, ArrayList<Integer>> totals)
//   private void loadEventPivots(LongSparseArray<IRLEventPivot> pivots)
//   private void loadEventUserSeen(LongSparseArray<ArrayList<Long>> ids)
//   private void loadFilters(LongSparseArray<IRLFilter> filters)
//   private void loadGradients(LongSparseArray<IRLGradient> gradients)
//   private void loadGroups(LongSparseArray<ArrayList<Group>> groups)
//   private void loadEventHashtags(LongSparseArray<ArrayList<IRLHashtag>> hashtags)
//   private void loadRecurringEvents(LongSparseArray<IRLRecurringEvent> events)
//   private void loadUsersById(LongSparseArray<User> users)
//   private void loadEventUsers(ArrayMap<String, ArrayList<User>> users)
//   private void fillCalendars(LongSparseArray<IRLUserCalendar> calendars)
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  private final RoomDatabase database7;

  /**
   * Fills each section key's list in map with the events joined to that section through
   * eventSectionDetail, together with their related rows. Every value in map must be a non-null
   * list, because results are appended to it and nothing is cleared first. An event linked to
   * several of the keys is added to each of their lists as a separate Event object.
   */
  private void loadEventsBySectionKeys(
      final androidx.collection.ArrayMap<String, ArrayList<Event>> map) {
    // check if the set is not empty
    final Set<String> __mapKeySet = map.keySet();
    // An empty key set returns before any SQL is built, so the query never ends with an empty "IN
    // ()" list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are loaded in chunks of 999 keys.
    if (map.size() > 999) {
      // The chunk map holds the caller's own list objects as values, so the recursive calls append
      // straight into the lists of the full map.
      androidx.collection.ArrayMap<String, ArrayList<Event>> __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Event>>(999);
      int __mapIndex = 0;
      int __tmpIndex = 0;
      final int __limit = map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // A full chunk is loaded at once and a fresh map is started, because the recursive call
        // keeps the lists of the old chunk in use.
        if (__tmpIndex == 999) {
          loadEventsBySectionKeys(__tmpInnerMap);
          __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Event>>(999);
          __tmpIndex = 0;
        }
      }
      // Loads the last chunk that is smaller than 999. When the size is an exact multiple of 999
      // the counter is back to 0, so no empty chunk is loaded.
      if (__tmpIndex > 0) {
        loadEventsBySectionKeys(__tmpInnerMap);
      }
      // Stops here so the full map is never sent as one query after its chunks have been loaded.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order of this column list sets the cursor positions used below. Events take columns 0 to
    // 74, and the junction's sectionKey comes last at 75. Adding, removing or moving a column
    // means renumbering every index.
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`sectionKey` FROM `eventSectionDetail` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`sectionKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each key needs exactly one bound argument, matching the placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Statement arguments are numbered from 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL, and an IN test never matches NULL, so a null section key
      // gets no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database7, _stmt, true, null);
    // The finally block closes the cursor even if building a row or a bulk load throws.
    try {
      // _junction.sectionKey
      final int _itemKeyIndex = 75;
      // These positions are fixed to the SELECT order and are not looked up by column name, so
      // they must change whenever the SELECT text changes.
      final int _cursorIndexOfeventId = 0;
      final int _cursorIndexOfuserId = 1;
      final int _cursorIndexOftype = 2;
      final int _cursorIndexOfrecurringType = 3;
      final int _cursorIndexOfusersInvitedCount = 4;
      final int _cursorIndexOfusersAttendingCount = 5;
      final int _cursorIndexOfusersInterestedCount = 6;
      final int _cursorIndexOfusersNextTimeCount = 7;
      final int _cursorIndexOfusersCount = 8;
      final int _cursorIndexOfrecurringEventId = 9;
      final int _cursorIndexOfrecurringEventIndex = 10;
      final int _cursorIndexOfkey = 11;
      final int _cursorIndexOftitle = 12;
      final int _cursorIndexOflocationName = 13;
      final int _cursorIndexOflocationAddress = 14;
      final int _cursorIndexOfcity = 15;
      final int _cursorIndexOfstate = 16;
      final int _cursorIndexOfpostalCode = 17;
      final int _cursorIndexOfinviteImageURL = 18;
      final int _cursorIndexOfdescription = 19;
      final int _cursorIndexOflink = 20;
      final int _cursorIndexOfdisplayLink = 21;
      final int _cursorIndexOfshareUrl = 22;
      final int _cursorIndexOfreason = 23;
      final int _cursorIndexOfdate = 24;
      final int _cursorIndexOfendDate = 25;
      final int _cursorIndexOftimezone = 26;
      final int _cursorIndexOfstartTimeSet = 27;
      final int _cursorIndexOfendTimeSet = 28;
      final int _cursorIndexOfisDeleted = 29;
      final int _cursorIndexOfisExpired = 30;
      final int _cursorIndexOfisPersonal = 31;
      final int _cursorIndexOfisPrivate = 32;
      final int _cursorIndexOfisPublic = 33;
      final int _cursorIndexOfcategory = 34;
      final int _cursorIndexOfisLiveStrem = 35;
      final int _cursorIndexOfisNewInvite = 36;
      final int _cursorIndexOfisUserAttending = 37;
      final int _cursorIndexOfdidTapInvite = 38;
      final int _cursorIndexOfdidTapNextTime = 39;
      final int _cursorIndexOfisHidden = 40;
      final int _cursorIndexOfshouldPersist = 41;
      final int _cursorIndexOfhasParentEvent = 42;
      final int _cursorIndexOfhideInvite = 43;
      final int _cursorIndexOfisRecurringEventTemplate = 44;
      final int _cursorIndexOfisRemovedFromRecurring = 45;
      final int _cursorIndexOfisModifiedFromRecurringTemplate = 46;
      final int _cursorIndexOfisFakeInvite = 47;
      final int _cursorIndexOfisChatDisable = 48;
      final int _cursorIndexOfuserChatDisable = 49;
      final int _cursorIndexOfuserChatImageDisable = 50;
      final int _cursorIndexOfcreatePollsDisabled = 51;
      final int _cursorIndexOfareActionsHidden = 52;
      final int _cursorIndexOfarePeopleHidden = 53;
      final int _cursorIndexOfisCreatorHidden = 54;
      final int _cursorIndexOfisForFollowers = 55;
      final int _cursorIndexOfcreatedAt = 56;
      final int _cursorIndexOfupdatedAt = 57;
      final int _cursorIndexOfinitialStartDate = 58;
      final int _cursorIndexOfinitialEndDate = 59;
      final int _cursorIndexOflocationLatitude = 60;
      final int _cursorIndexOflocationLongitude = 61;
      final int _cursorIndexOfisReported = 62;
      final int _cursorIndexOfisSeeLessLikeThis = 63;
      final int _cursorIndexOfisRemoved = 64;
      final int _cursorIndexOfcreatorUserId = 65;
      final int _cursorIndexOfgradientId = 66;
      final int _cursorIndexOffilterId = 67;
      final int _cursorIndexOfparentEventId = 68;
      final int _cursorIndexOfrecurringId = 69;
      final int _cursorIndexOfcalendarId = 70;
      final int _cursorIndexOfchatRateLimitSeconds = 71;
      final int _cursorIndexOfchatKey = 72;
      final int _cursorIndexOfexploreStatus = 73;
      final int _cursorIndexOfunSeenCount = 74;
      // Keys of the related rows, collected first and then loaded in bulk.
      final androidx.collection.LongSparseArray<User> _collectionCreatorUser = new androidx.collection.LongSparseArray<User>();
      final androidx.collection.LongSparseArray<IRLGradient> _collectionGradient = new androidx.collection.LongSparseArray<IRLGradient>();
      final androidx.collection.LongSparseArray<IRLFilter> _collectionFilter = new androidx.collection.LongSparseArray<IRLFilter>();
      final androidx.collection.LongSparseArray<IRLEvent> _collectionParentEvent = new androidx.collection.LongSparseArray<IRLEvent>();
      final androidx.collection.LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new androidx.collection.LongSparseArray<IRLRecurringEvent>();
      final androidx.collection.LongSparseArray<ArrayList<Long>> _collectionUserSeen = new androidx.collection.LongSparseArray<ArrayList<Long>>();
      final androidx.collection.LongSparseArray<ArrayList<String>> _collectionBadges = new androidx.collection.LongSparseArray<ArrayList<String>>();
      final androidx.collection.LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new androidx.collection.LongSparseArray<ArrayList<IRLHashtag>>();
      final androidx.collection.LongSparseArray<IRLUserCalendar> _collectionCalendar = new androidx.collection.LongSparseArray<IRLUserCalendar>();
      final androidx.collection.LongSparseArray<ArrayList<Group>> _collectionGroups = new androidx.collection.LongSparseArray<ArrayList<Group>>();
      final androidx.collection.LongSparseArray<IRLEventPivot> _collectionUserEvent = new androidx.collection.LongSparseArray<IRLEventPivot>();
      final androidx.collection.LongSparseArray<IRLEvent> _collectionRecurringOfEvent = new androidx.collection.LongSparseArray<IRLEvent>();
      final androidx.collection.ArrayMap<String, ArrayList<User>> _collectionUsers = new androidx.collection.ArrayMap<String, ArrayList<User>>();
      final androidx.collection.ArrayMap<String, ArrayList<Integer>> _collectionFriendTotals = new androidx.collection.ArrayMap<String, ArrayList<Integer>>();
      // The first pass only registers lookup keys. Single relations get a null placeholder, and
      // list relations get one empty list per key. The load methods below fill these in bulk,
      // which avoids one query per row.
      while (_cursor.moveToNext()) {
        // A NULL foreign key adds no lookup key, so that event's relation later resolves to null.
        if (!_cursor.isNull(_cursorIndexOfcreatorUserId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfcreatorUserId);
          _collectionCreatorUser.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfgradientId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfgradientId);
          _collectionGradient.put(_tmpKey_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOffilterId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOffilterId);
          _collectionFilter.put(_tmpKey_2, null);
        }
        if (!_cursor.isNull(_cursorIndexOfparentEventId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfparentEventId);
          _collectionParentEvent.put(_tmpKey_3, null);
        }
        if (!_cursor.isNull(_cursorIndexOfrecurringId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfrecurringId);
          _collectionRecurringEvent.put(_tmpKey_4, null);
        }
        {
          // List relations are keyed by eventId. When an event appears in several rows, for
          // example once per matching section, it still gets a single list because an existing
          // entry is reused.
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<Long> _tmpUserSeen = _collectionUserSeen.get(_tmpKey_5);
          if (_tmpUserSeen == null) {
            _tmpUserSeen = new ArrayList<Long>();
            _collectionUserSeen.put(_tmpKey_5, _tmpUserSeen);
          }
        }
        {
          final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<String> _tmpBadges = _collectionBadges.get(_tmpKey_6);
          if (_tmpBadges == null) {
            _tmpBadges = new ArrayList<String>();
            _collectionBadges.put(_tmpKey_6, _tmpBadges);
          }
        }
        {
          final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<IRLHashtag> _tmpHashtags = _collectionHashtags.get(_tmpKey_7);
          if (_tmpHashtags == null) {
            _tmpHashtags = new ArrayList<IRLHashtag>();
            _collectionHashtags.put(_tmpKey_7, _tmpHashtags);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfcalendarId)) {
          final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfcalendarId);
          _collectionCalendar.put(_tmpKey_8, null);
        }
        {
          final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfeventId);
          ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey_9);
          if (_tmpGroupsCollection == null) {
            _tmpGroupsCollection = new ArrayList<Group>();
            _collectionGroups.put(_tmpKey_9, _tmpGroupsCollection);
          }
        }
        {
          final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfeventId);
          _collectionUserEvent.put(_tmpKey_10, null);
        }
        {
          // The recurringEventId column is read with no null check, so every row adds a key to
          // this map.
          final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfrecurringEventId);
          _collectionRecurringOfEvent.put(_tmpKey_11, null);
        }
        {
          // Users and friend totals are keyed by the event's string key column, not by eventId.
          // ArrayMap accepts whatever string the cursor returns as the key.
          final String _tmpKey_12 = _cursor.getString(_cursorIndexOfkey);
          if (_collectionUsers.get(_tmpKey_12) == null) {
            final ArrayList<User> _tmpUsersCollection = new ArrayList<User>();
            _collectionUsers.put(_tmpKey_12, _tmpUsersCollection);
          }
        }
        {
          final String _tmpKey_13 = _cursor.getString(_cursorIndexOfkey);
          if (_collectionFriendTotals.get(_tmpKey_13) == null) {
            final ArrayList<Integer> _tmpFriendTotalsCollection = new ArrayList<Integer>();
            _collectionFriendTotals.put(_tmpKey_13, _tmpFriendTotalsCollection);
          }
        }
      }
      // Rewinds to just before the first row so the second pass can walk the same rows again with
      // moveToNext.
      _cursor.moveToPosition(-1);
      // All bulk loads must finish before the second pass, because that pass reads the values
      // these calls fill into the maps.
      loadUsersById(_collectionCreatorUser);
      loadGradients(_collectionGradient);
      loadFilters(_collectionFilter);
      // Parent events and the events behind recurringEventId use the same loader but separate
      // maps, so their keys and results never mix.
      loadEventsById(_collectionParentEvent);
      loadRecurringEvents(_collectionRecurringEvent);
      loadEventUserSeen(_collectionUserSeen);
      loadEventBadges(_collectionBadges);
      loadEventHashtags(_collectionHashtags);
      fillCalendars(_collectionCalendar);
      loadGroups(_collectionGroups);
      loadEventPivots(_collectionUserEvent);
      loadEventsById(_collectionRecurringOfEvent);
      loadEventUsers(_collectionUsers);
      loadEventFriendTotals(_collectionFriendTotals);
      while (_cursor.moveToNext()) {
        // The section key at position 75 selects the caller's list for this row.
        final String _tmpKey_14 = _cursor.getString(_itemKeyIndex);
        final ArrayList<Event> _tmpRelation = map.get(_tmpKey_14);
        // Rows whose section key is not in this map are skipped. Each recursive chunk only sees
        // its own keys.
        if (_tmpRelation != null) {
          final Event _item_1;
          final IRLEvent _tmpEvent;
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfeventId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfuserId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOftype);
          final int _tmpRecurringType;
          _tmpRecurringType = _cursor.getInt(_cursorIndexOfrecurringType);
          final int _tmpUsersInvitedCount;
          _tmpUsersInvitedCount = _cursor.getInt(_cursorIndexOfusersInvitedCount);
          final int _tmpUsersAttendingCount;
          _tmpUsersAttendingCount = _cursor.getInt(_cursorIndexOfusersAttendingCount);
          final int _tmpUsersInterestedCount;
          _tmpUsersInterestedCount = _cursor.getInt(_cursorIndexOfusersInterestedCount);
          final int _tmpUsersNextTimeCount;
          _tmpUsersNextTimeCount = _cursor.getInt(_cursorIndexOfusersNextTimeCount);
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(_cursorIndexOfusersCount);
          final long _tmpRecurringEventId;
          _tmpRecurringEventId = _cursor.getLong(_cursorIndexOfrecurringEventId);
          final int _tmpRecurringEventIndex;
          _tmpRecurringEventIndex = _cursor.getInt(_cursorIndexOfrecurringEventIndex);
          final String _tmpKey_15;
          // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java null.
          if (_cursor.isNull(_cursorIndexOfkey)) {
            _tmpKey_15 = null;
          } else {
            _tmpKey_15 = _cursor.getString(_cursorIndexOfkey);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOftitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOftitle);
          }
          final String _tmpLocationName;
          if (_cursor.isNull(_cursorIndexOflocationName)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(_cursorIndexOflocationName);
          }
          final String _tmpLocationAddress;
          if (_cursor.isNull(_cursorIndexOflocationAddress)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = _cursor.getString(_cursorIndexOflocationAddress);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfcity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfcity);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfstate)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfstate);
          }
          final String _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfpostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(_cursorIndexOfpostalCode);
          }
          final String _tmpInviteImageURL;
          if (_cursor.isNull(_cursorIndexOfinviteImageURL)) {
            _tmpInviteImageURL = null;
          } else {
            _tmpInviteImageURL = _cursor.getString(_cursorIndexOfinviteImageURL);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfdescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOflink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOflink);
          }
          final String _tmpDisplayLink;
          if (_cursor.isNull(_cursorIndexOfdisplayLink)) {
            _tmpDisplayLink = null;
          } else {
            _tmpDisplayLink = _cursor.getString(_cursorIndexOfdisplayLink);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfshareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfshareUrl);
          }
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfreason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfreason);
          }
          final Date _tmpDate;
          final Long _tmp;
          // Timestamps are read into a boxed Long so a NULL column stays null instead of becoming
          // 0 before DateConverter turns it into a Date.
          if (_cursor.isNull(_cursorIndexOfdate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfdate);
          }
          _tmpDate = DateConverter.fromTimestamp(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfendDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfendDate);
          }
          _tmpEndDate = DateConverter.fromTimestamp(_tmp_1);
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOftimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOftimezone);
          }
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfstartTimeSet);
          // Booleans are stored as integers, and any nonzero value counts as true. For example, 0
          // gives false while 1 or 2 gives true.
          _tmpStartTimeSet = _tmp_2 != 0;
          final boolean _tmpEndTimeSet;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfendTimeSet);
          _tmpEndTimeSet = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfisDeleted);
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfisExpired);
          _tmpIsExpired = _tmp_5 != 0;
          final boolean _tmpIsPersonal;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfisPersonal);
          _tmpIsPersonal = _tmp_6 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfisPrivate);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfisPublic);
          _tmpIsPublic = _tmp_8 != 0;
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfcategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfcategory);
          }
          final boolean _tmpIsLiveStrem;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfisLiveStrem);
          _tmpIsLiveStrem = _tmp_9 != 0;
          final boolean _tmpIsNewInvite;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfisNewInvite);
          _tmpIsNewInvite = _tmp_10 != 0;
          final boolean _tmpIsUserAttending;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfisUserAttending);
          _tmpIsUserAttending = _tmp_11 != 0;
          final boolean _tmpDidTapInvite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfdidTapInvite);
          _tmpDidTapInvite = _tmp_12 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfdidTapNextTime);
          _tmpDidTapNextTime = _tmp_13 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfisHidden);
          _tmpIsHidden = _tmp_14 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfshouldPersist);
          _tmpShouldPersist = _tmp_15 != 0;
          final boolean _tmpHasParentEvent;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfhasParentEvent);
          _tmpHasParentEvent = _tmp_16 != 0;
          final boolean _tmpHideInvite;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfhideInvite);
          _tmpHideInvite = _tmp_17 != 0;
          final boolean _tmpIsRecurringEventTemplate;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfisRecurringEventTemplate);
          _tmpIsRecurringEventTemplate = _tmp_18 != 0;
          final boolean _tmpIsRemovedFromRecurring;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfisRemovedFromRecurring);
          _tmpIsRemovedFromRecurring = _tmp_19 != 0;
          final boolean _tmpIsModifiedFromRecurringTemplate;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfisModifiedFromRecurringTemplate);
          _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
          final boolean _tmpIsFakeInvite;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfisFakeInvite);
          _tmpIsFakeInvite = _tmp_21 != 0;
          final boolean _tmpIsChatDisable;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfisChatDisable);
          _tmpIsChatDisable = _tmp_22 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfuserChatDisable);
          _tmpUserChatDisable = _tmp_23 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfuserChatImageDisable);
          _tmpUserChatImageDisable = _tmp_24 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfcreatePollsDisabled);
          _tmpCreatePollsDisabled = _tmp_25 != 0;
          final boolean _tmpAreActionsHidden;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfareActionsHidden);
          _tmpAreActionsHidden = _tmp_26 != 0;
          final boolean _tmpArePeopleHidden;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(_cursorIndexOfarePeopleHidden);
          _tmpArePeopleHidden = _tmp_27 != 0;
          final boolean _tmpIsCreatorHidden;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(_cursorIndexOfisCreatorHidden);
          _tmpIsCreatorHidden = _tmp_28 != 0;
          final boolean _tmpIsForFollowers;
          final int _tmp_29;
          _tmp_29 = _cursor.getInt(_cursorIndexOfisForFollowers);
          _tmpIsForFollowers = _tmp_29 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_30;
          if (_cursor.isNull(_cursorIndexOfcreatedAt)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getLong(_cursorIndexOfcreatedAt);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(_cursorIndexOfupdatedAt)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(_cursorIndexOfupdatedAt);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(_cursorIndexOfinitialStartDate)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(_cursorIndexOfinitialStartDate);
          }
          _tmpInitialStartDate = DateConverter.fromTimestamp(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(_cursorIndexOfinitialEndDate)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(_cursorIndexOfinitialEndDate);
          }
          _tmpInitialEndDate = DateConverter.fromTimestamp(_tmp_33);
          final Double _tmpLocationLatitude;
          // Coordinates are boxed Doubles, so a missing location stays null rather than becoming
          // 0.0.
          if (_cursor.isNull(_cursorIndexOflocationLatitude)) {
            _tmpLocationLatitude = null;
          } else {
            _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOflocationLatitude);
          }
          final Double _tmpLocationLongitude;
          if (_cursor.isNull(_cursorIndexOflocationLongitude)) {
            _tmpLocationLongitude = null;
          } else {
            _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOflocationLongitude);
          }
          final boolean _tmpIsReported;
          final int _tmp_34;
          _tmp_34 = _cursor.getInt(_cursorIndexOfisReported);
          _tmpIsReported = _tmp_34 != 0;
          final boolean _tmpIsSeeLessLikeThis;
          final int _tmp_35;
          _tmp_35 = _cursor.getInt(_cursorIndexOfisSeeLessLikeThis);
          _tmpIsSeeLessLikeThis = _tmp_35 != 0;
          final boolean _tmpIsRemoved;
          final int _tmp_36;
          _tmp_36 = _cursor.getInt(_cursorIndexOfisRemoved);
          _tmpIsRemoved = _tmp_36 != 0;
          final Long _tmpCreatorUserId;
          // Foreign key ids are boxed so that null means "no related row". The lookups further
          // down follow the same rule.
          if (_cursor.isNull(_cursorIndexOfcreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfcreatorUserId);
          }
          final Long _tmpGradientId;
          if (_cursor.isNull(_cursorIndexOfgradientId)) {
            _tmpGradientId = null;
          } else {
            _tmpGradientId = _cursor.getLong(_cursorIndexOfgradientId);
          }
          final Long _tmpFilterId;
          if (_cursor.isNull(_cursorIndexOffilterId)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = _cursor.getLong(_cursorIndexOffilterId);
          }
          final Long _tmpParentEventId;
          if (_cursor.isNull(_cursorIndexOfparentEventId)) {
            _tmpParentEventId = null;
          } else {
            _tmpParentEventId = _cursor.getLong(_cursorIndexOfparentEventId);
          }
          final Long _tmpRecurringId;
          if (_cursor.isNull(_cursorIndexOfrecurringId)) {
            _tmpRecurringId = null;
          } else {
            _tmpRecurringId = _cursor.getLong(_cursorIndexOfrecurringId);
          }
          final Long _tmpCalendarId;
          if (_cursor.isNull(_cursorIndexOfcalendarId)) {
            _tmpCalendarId = null;
          } else {
            _tmpCalendarId = _cursor.getLong(_cursorIndexOfcalendarId);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfchatRateLimitSeconds);
          final String _tmpChatKey;
          if (_cursor.isNull(_cursorIndexOfchatKey)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(_cursorIndexOfchatKey);
          }
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          // exploreStatus is read without an isNull check, and the raw string goes through
          // toExploreStatus.
          _tmp_37 = _cursor.getString(_cursorIndexOfexploreStatus);
          _tmpExploreStatus = toExploreStatus(_tmp_37);
          final Integer _tmpUnSeenCount;
          // unSeenCount is the one nullable integer here, kept boxed so NULL is not read as 0.
          if (_cursor.isNull(_cursorIndexOfunSeenCount)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfunSeenCount);
          }
          // The arguments are positional and must match the IRLEvent constructor order exactly.
          // Two neighbouring values of the same type could be swapped without any compile error.
          _tmpEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_15,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          final User _tmpCreatorUser;
          // The foreign key is read again to find the loaded object. A NULL key gives null, and a
          // key the loader did not fill also gives null, because LongSparseArray.get returns null
          // when there is no entry.
          if (!_cursor.isNull(_cursorIndexOfcreatorUserId)) {
            final long _tmpKey_16;
            _tmpKey_16 = _cursor.getLong(_cursorIndexOfcreatorUserId);
            _tmpCreatorUser = _collectionCreatorUser.get(_tmpKey_16);
          } else {
            _tmpCreatorUser = null;
          }
          final IRLGradient _tmpGradient;
          if (!_cursor.isNull(_cursorIndexOfgradientId)) {
            final long _tmpKey_17;
            _tmpKey_17 = _cursor.getLong(_cursorIndexOfgradientId);
            _tmpGradient = _collectionGradient.get(_tmpKey_17);
          } else {
            _tmpGradient = null;
          }
          final IRLFilter _tmpFilter;
          if (!_cursor.isNull(_cursorIndexOffilterId)) {
            final long _tmpKey_18;
            _tmpKey_18 = _cursor.getLong(_cursorIndexOffilterId);
            _tmpFilter = _collectionFilter.get(_tmpKey_18);
          } else {
            _tmpFilter = null;
          }
          final IRLEvent _tmpParentEvent;
          if (!_cursor.isNull(_cursorIndexOfparentEventId)) {
            final long _tmpKey_19;
            _tmpKey_19 = _cursor.getLong(_cursorIndexOfparentEventId);
            _tmpParentEvent = _collectionParentEvent.get(_tmpKey_19);
          } else {
            _tmpParentEvent = null;
          }
          final IRLRecurringEvent _tmpRecurringEvent;
          if (!_cursor.isNull(_cursorIndexOfrecurringId)) {
            final long _tmpKey_20;
            _tmpKey_20 = _cursor.getLong(_cursorIndexOfrecurringId);
            _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_20);
          } else {
            _tmpRecurringEvent = null;
          }
          ArrayList<Long> _tmpUserSeen_1;
          final long _tmpKey_21;
          _tmpKey_21 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpUserSeen_1 = _collectionUserSeen.get(_tmpKey_21);
          // The first pass registered a list for every eventId, so this fallback only matters if
          // the loader removed an entry. It keeps the Event's list non-null.
          if (_tmpUserSeen_1 == null) {
            _tmpUserSeen_1 = new ArrayList<Long>();
          }
          ArrayList<String> _tmpBadges_1;
          final long _tmpKey_22;
          _tmpKey_22 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpBadges_1 = _collectionBadges.get(_tmpKey_22);
          if (_tmpBadges_1 == null) {
            _tmpBadges_1 = new ArrayList<String>();
          }
          ArrayList<IRLHashtag> _tmpHashtags_1;
          final long _tmpKey_23;
          _tmpKey_23 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpHashtags_1 = _collectionHashtags.get(_tmpKey_23);
          if (_tmpHashtags_1 == null) {
            _tmpHashtags_1 = new ArrayList<IRLHashtag>();
          }
          final IRLUserCalendar _tmpCalendar;
          if (!_cursor.isNull(_cursorIndexOfcalendarId)) {
            final long _tmpKey_24;
            _tmpKey_24 = _cursor.getLong(_cursorIndexOfcalendarId);
            _tmpCalendar = _collectionCalendar.get(_tmpKey_24);
          } else {
            _tmpCalendar = null;
          }
          ArrayList<Group> _tmpGroupsCollection_1;
          final long _tmpKey_25;
          _tmpKey_25 = _cursor.getLong(_cursorIndexOfeventId);
          _tmpGroupsCollection_1 = _collectionGroups.get(_tmpKey_25);
          if (_tmpGroupsCollection_1 == null) {
            _tmpGroupsCollection_1 = new ArrayList<Group>();
          }
          final IRLEventPivot _tmpUserEvent;
          final long _tmpKey_26;
          _tmpKey_26 = _cursor.getLong(_cursorIndexOfeventId);
          // The pivot lookup has no null guard on the key side, so the pivot is null whenever the
          // loader found no row for this eventId.
          _tmpUserEvent = _collectionUserEvent.get(_tmpKey_26);
          final IRLEvent _tmpRecurringOfEvent;
          final long _tmpKey_27;
          _tmpKey_27 = _cursor.getLong(_cursorIndexOfrecurringEventId);
          // This uses the recurringEventId read earlier without a null check. The result is null
          // when no event was loaded for that id.
          _tmpRecurringOfEvent = _collectionRecurringOfEvent.get(_tmpKey_27);
          ArrayList<User> _tmpUsersCollection_1;
          final String _tmpKey_28;
          _tmpKey_28 = _cursor.getString(_cursorIndexOfkey);
          // The same string key as in the first pass is used, so an event that appears in several
          // rows shares one users list.
          _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_28);
          if (_tmpUsersCollection_1 == null) {
            _tmpUsersCollection_1 = new ArrayList<User>();
          }
          ArrayList<Integer> _tmpFriendTotalsCollection_1;
          final String _tmpKey_29;
          _tmpKey_29 = _cursor.getString(_cursorIndexOfkey);
          _tmpFriendTotalsCollection_1 = _collectionFriendTotals.get(_tmpKey_29);
          if (_tmpFriendTotalsCollection_1 == null) {
            _tmpFriendTotalsCollection_1 = new ArrayList<Integer>();
          }
          // One Event is built per cursor row. When the same event appears under two sections,
          // both Event objects share the same related lists and objects from the maps above.
          _item_1 = new Event(_tmpEvent,_tmpCreatorUser,_tmpGradient,_tmpFilter,_tmpParentEvent,_tmpRecurringEvent,_tmpUserSeen_1,_tmpBadges_1,_tmpHashtags_1,_tmpCalendar,_tmpGroupsCollection_1,_tmpUserEvent,_tmpRecurringOfEvent,_tmpUsersCollection_1,_tmpFriendTotalsCollection_1);
          // Appends to the caller's list, which is also the list held by the outer map when this
          // call handles a chunk.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing here releases the cursor after both passes, including when an exception is thrown
      // partway through.
      _cursor.close();
    }
  }
}
