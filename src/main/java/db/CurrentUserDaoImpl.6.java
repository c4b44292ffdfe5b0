package db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.pridalor.core.db.CurrentUserDao;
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
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads events for one user and builds each one with all of its related rows. Each relation is
 * loaded in one batch for the whole result rather than with one query per row.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {
    /**
     * Every statement in getEvents runs against this database. The calls on it bracket the query
     * in a fixed order, which is kept by the nested try/finally blocks below.
     */
    private final RoomDatabase database2;

    private final SharedSQLiteStatement sharedStatement2;

    /**
     * Returns one Event for each event row joined to the user through userRecurringEvent. When
     * nothing matches, the result is an empty list, never null. Exceptions from the query or from
     * a loader propagate after the cursor, the statement and the outer finally have all run.
     */
    @Override
    public List<Event> getEvents(long id) {
        // The argument count 1 must equal the number of '?' placeholders. Only e.* is selected, so
        // the "userId" column read later is the event's own column and not ue.userId. Because the
        // user filter sits in the ON clause of an INNER JOIN, it removes rows the same way a WHERE
        // clause would.
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT e.* FROM userRecurringEvent AS ue INNER JOIN event AS e ON ue.eventId = e.eventId AND ue.userId=?", 1);
        int i = 1;
        // SQLite bind positions start at 1, so index 1 is the single placeholder.
        stmt.bindLong(i, id);
        database2.assertNotSuspendingTransaction();
        // Once this call returns, j() in the outer finally is reached on every path, including
        // when the query or a loader throws. E() is reached only on the normal path.
        database2.beginTransaction();
        try {
            // The cursor must not escape this block. The inner finally closes it and releases the
            // statement, even if building a row throws.
            final Cursor _cursor = DBUtil.query(database2, stmt, true, null);
            try {
                // Column indexes are resolved once, before any row is read, so each row is read by
                // position. The names must match the event columns exactly as spelled, including
                // "isLiveStrem".
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
                final int _cursorIndexOfUsersInvitedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInvitedCount");
                final int _cursorIndexOfUsersAttendingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersAttendingCount");
                final int _cursorIndexOfUsersInterestedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInterestedCount");
                final int _cursorIndexOfUsersNextTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersNextTimeCount");
                final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersCount");
                final int _cursorIndexOfRecurringEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringEventId");
                final int _cursorIndexOfRecurringEventIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringEventIndex");
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
                final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
                final int _cursorIndexOfInviteImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteImageURL");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLink");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
                final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                final int _cursorIndexOfStartTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeSet");
                final int _cursorIndexOfEndTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeSet");
                final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
                final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
                final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
                final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                final int _cursorIndexOfIsLiveStrem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveStrem");
                final int _cursorIndexOfIsNewInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInvite");
                final int _cursorIndexOfIsUserAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserAttending");
                final int _cursorIndexOfDidTapInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "didTapInvite");
                final int _cursorIndexOfDidTapNextTime = CursorUtil.getColumnIndexOrThrow(_cursor, "didTapNextTime");
                final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
                final int _cursorIndexOfHasParentEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParentEvent");
                final int _cursorIndexOfHideInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "hideInvite");
                final int _cursorIndexOfIsRecurringEventTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecurringEventTemplate");
                final int _cursorIndexOfIsRemovedFromRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemovedFromRecurring");
                final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedFromRecurringTemplate");
                final int _cursorIndexOfIsFakeInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFakeInvite");
                final int _cursorIndexOfIsChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatDisable");
                final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatDisable");
                final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatImageDisable");
                final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "createPollsDisabled");
                final int _cursorIndexOfAreActionsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "areActionsHidden");
                final int _cursorIndexOfArePeopleHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "arePeopleHidden");
                final int _cursorIndexOfIsCreatorHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorHidden");
                final int _cursorIndexOfIsForFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "isForFollowers");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                final int _cursorIndexOfInitialStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "initialStartDate");
                final int _cursorIndexOfInitialEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "initialEndDate");
                final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
                final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
                final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
                final int _cursorIndexOfIsSeeLessLikeThis = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeeLessLikeThis");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
                final int _cursorIndexOfGradientId = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientId");
                final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
                final int _cursorIndexOfParentEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEventId");
                final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringId");
                final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarId");
                final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRateLimitSeconds");
                final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
                final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreStatus");
                final int _cursorIndexOfUnSeenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unSeenCount");
                // Lookup tables, one per relation. Pass one fills in their keys, the load calls
                // fill in their values, and pass two reads them. Each table has a key type fixed
                // by the column it comes from: nullable foreign keys, the event id,
                // recurringEventId, or the key string.
                final LongSparseArray<User> _collectionUser = new LongSparseArray<>();
                final LongSparseArray<IRLGradient> _collectionGradient = new LongSparseArray<>();
                final LongSparseArray<IRLFilter> _collectionFilter = new LongSparseArray<>();
                final LongSparseArray<IRLEvent> _collectionEvent = new LongSparseArray<>();
                final LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new LongSparseArray<>();
                final LongSparseArray<ArrayList<Long>> _collectionEventUserSeen = new LongSparseArray<>();
                final LongSparseArray<ArrayList<String>> _collectionEventBadges = new LongSparseArray<>();
                final LongSparseArray<ArrayList<IRLHashtag>> _collectionEventHashtags = new LongSparseArray<>();
                final LongSparseArray<IRLUserCalendar> _collectionUserCalendar = new LongSparseArray<>();
                final LongSparseArray<ArrayList<Group>> _collectionGroup = new LongSparseArray<>();
                final LongSparseArray<IRLEventPivot> _collectionIRLEventPivot = new LongSparseArray<>();
                // This table is kept apart from _collectionEvent. Parent events are keyed by
                // parentEventId, while this table is keyed by recurringEventId, and the same
                // number may appear in both with different meanings.
                final LongSparseArray<IRLEvent> _collectionEvent_1 = new LongSparseArray<>();
                // These two tables are keyed by the event's key string, not by a numeric id.
                final ArrayMap<String, ArrayList<User>> _collectionIRLEventUser = new ArrayMap<>();
                final ArrayMap<String, ArrayList<Integer>> _collectionIRLEventFriends = new ArrayMap<>();
                // Collect the keys of all related rows so they can be loaded in bulk
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    // A nullable foreign key is registered only when it is not null. A row with a
                    // null key gets a null relation in pass two without any lookup.
                    if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpKey = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionUser.put(_tmpKey, null);
                    }
                    final long _tmpKey_1;
                    if (!_cursor.isNull(_cursorIndexOfGradientId)) {
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfGradientId);
                        _collectionGradient.put(_tmpKey_1, null);
                    }
                    final long _tmpKey_2;
                    if (!_cursor.isNull(_cursorIndexOfFilterId)) {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfFilterId);
                        _collectionFilter.put(_tmpKey_2, null);
                    }
                    final long _tmpKey_3;
                    if (!_cursor.isNull(_cursorIndexOfParentEventId)) {
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfParentEventId);
                        _collectionEvent.put(_tmpKey_3, null);
                    }
                    final long _tmpKey_4;
                    if (!_cursor.isNull(_cursorIndexOfRecurringId)) {
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfRecurringId);
                        _collectionRecurringEvent.put(_tmpKey_4, null);
                    }
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfEventId);
                    // An empty list is seeded only on the first sighting of an eventId. Later rows
                    // with the same eventId reuse that entry, so duplicate event rows share one
                    // list instance in the returned Events.
                    if (_collectionEventUserSeen.get(_tmpKey_5) == null) {
                        _collectionEventUserSeen.put(_tmpKey_5, new ArrayList<>());
                    }
                    final long _tmpKey_6;
                    _tmpKey_6 = _cursor.getLong(_cursorIndexOfEventId);
                    if (_collectionEventBadges.get(_tmpKey_6) == null) {
                        _collectionEventBadges.put(_tmpKey_6, new ArrayList<>());
                    }
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfEventId);
                    if (_collectionEventHashtags.get(_tmpKey_7) == null) {
                        _collectionEventHashtags.put(_tmpKey_7, new ArrayList<>());
                    }
                    final long _tmpKey_8;
                    if (!_cursor.isNull(_cursorIndexOfCalendarId)) {
                        _tmpKey_8 = _cursor.getLong(_cursorIndexOfCalendarId);
                        _collectionUserCalendar.put(_tmpKey_8, null);
                    }
                    final long _tmpKey_9;
                    _tmpKey_9 = _cursor.getLong(_cursorIndexOfEventId);
                    if (_collectionGroup.get(_tmpKey_9) == null) {
                        _collectionGroup.put(_tmpKey_9, new ArrayList<>());
                    }
                    final long _tmpKey_10;
                    _tmpKey_10 = _cursor.getLong(_cursorIndexOfEventId);
                    // The pivot entry is seeded for every row with a null value. It stays null
                    // unless the loader stores a pivot for that id.
                    _collectionIRLEventPivot.put(_tmpKey_10, null);
                    final long _tmpKey_11;
                    // recurringEventId is read without a null check, so every row registers a key
                    // here whatever the column holds.
                    _tmpKey_11 = _cursor.getLong(_cursorIndexOfRecurringEventId);
                    _collectionEvent_1.put(_tmpKey_11, null);
                    final String _tmpKey_12;
                    // The key string is read here without the null check that pass two applies at
                    // the IRLEvent field.
                    _tmpKey_12 = _cursor.getString(_cursorIndexOfKey);
                    if (_collectionIRLEventUser.get(_tmpKey_12) == null) {
                        _collectionIRLEventUser.put(_tmpKey_12, new ArrayList<>());
                    }
                    final String _tmpKey_13;
                    _tmpKey_13 = _cursor.getString(_cursorIndexOfKey);
                    if (_collectionIRLEventFriends.get(_tmpKey_13) == null) {
                        _collectionIRLEventFriends.put(_tmpKey_13, new ArrayList<>());
                    }
                }
                // This rewinds to before the first row. Without it, pass two would start past the
                // end, see no rows, and return an empty list.
                _cursor.moveToPosition(-1);
                // The loads run only after pass one has gathered every key. Each loader therefore
                // receives the complete key set for its relation.
                loadUsersById(_collectionUser);
                loadGradients(_collectionGradient);
                loadFilters(_collectionFilter);
                loadEventsById(_collectionEvent);
                fillRecurringEvents(_collectionRecurringEvent);
                loadEventUserSeen(_collectionEventUserSeen);
                loadEventBadges(_collectionEventBadges);
                fillEventHashtags(_collectionEventHashtags);
                fetchCalendarsById(_collectionUserCalendar);
                fillGroupsForEvents(_collectionGroup);
                loadEventPivots(_collectionIRLEventPivot);
                // This is the same loader as for parent events, called on the recurringEventId
                // table so the two result sets do not mix.
                loadEventsById(_collectionEvent_1);
                loadUsersForEvents(_collectionIRLEventUser);
                loadEventFriendTotals(_collectionIRLEventFriends);
                // These are aliases of the same maps, not copies. Lookups in pass two see what the
                // loaders stored.
                final SimpleArrayMap<String, ArrayList<Integer>> _collectionIRLEventFriends_1 = _collectionIRLEventFriends;
                final SimpleArrayMap<String, ArrayList<User>> _collectionIRLEventUser_1 = _collectionIRLEventUser;
                // The capacity equals the row count because exactly one Event is added per row.
                final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                // Build each event together with its loaded relations
                while (_cursor.moveToNext()) {
                    final IRLEvent _tmpIRLEvent;
                    final long _tmpEventId;
                    _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final int _tmpRecurringType;
                    _tmpRecurringType = _cursor.getInt(_cursorIndexOfRecurringType);
                    final int _tmpUsersInvitedCount;
                    _tmpUsersInvitedCount = _cursor.getInt(_cursorIndexOfUsersInvitedCount);
                    final int _tmpUsersAttendingCount;
                    _tmpUsersAttendingCount = _cursor.getInt(_cursorIndexOfUsersAttendingCount);
                    final int _tmpUsersInterestedCount;
                    _tmpUsersInterestedCount = _cursor.getInt(_cursorIndexOfUsersInterestedCount);
                    final int _tmpUsersNextTimeCount;
                    _tmpUsersNextTimeCount = _cursor.getInt(_cursorIndexOfUsersNextTimeCount);
                    final int _tmpUsersCount;
                    _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
                    final long _tmpRecurringEventId;
                    _tmpRecurringEventId = _cursor.getLong(_cursorIndexOfRecurringEventId);
                    final int _tmpRecurringEventIndex;
                    _tmpRecurringEventIndex = _cursor.getInt(_cursorIndexOfRecurringEventIndex);
                    final String _tmpKey_1;
                    // A null text column stays null rather than becoming an empty string. The same
                    // pattern applies to every nullable string below.
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpLocationName;
                    if (_cursor.isNull(_cursorIndexOfLocationName)) {
                        _tmpLocationName = null;
                    } else {
                        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                    }
                    final String _tmpLocationAddress;
                    if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                        _tmpLocationAddress = null;
                    } else {
                        _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                    }
                    final String _tmpCity;
                    if (_cursor.isNull(_cursorIndexOfCity)) {
                        _tmpCity = null;
                    } else {
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    }
                    final String _tmpState;
                    if (_cursor.isNull(_cursorIndexOfState)) {
                        _tmpState = null;
                    } else {
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                    }
                    final String _tmpPostalCode;
                    if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                        _tmpPostalCode = null;
                    } else {
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                    }
                    final String _tmpInviteImageURL;
                    if (_cursor.isNull(_cursorIndexOfInviteImageURL)) {
                        _tmpInviteImageURL = null;
                    } else {
                        _tmpInviteImageURL = _cursor.getString(_cursorIndexOfInviteImageURL);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpLink;
                    if (_cursor.isNull(_cursorIndexOfLink)) {
                        _tmpLink = null;
                    } else {
                        _tmpLink = _cursor.getString(_cursorIndexOfLink);
                    }
                    final String _tmpDisplayLink;
                    if (_cursor.isNull(_cursorIndexOfDisplayLink)) {
                        _tmpDisplayLink = null;
                    } else {
                        _tmpDisplayLink = _cursor.getString(_cursorIndexOfDisplayLink);
                    }
                    final String _tmpShareUrl;
                    if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                        _tmpShareUrl = null;
                    } else {
                        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                    }
                    final String _tmpReason;
                    if (_cursor.isNull(_cursorIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    }
                    // Dates are stored as integers. A null column is handed to the converter as
                    // null, never as 0, so "no date" and a zero timestamp stay distinct up to the
                    // converter.
                    final Date _tmpDate;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpDate = DateConverter.fromTimestamp(_tmp);
                    final Date _tmpEndDate;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                    }
                    _tmpEndDate = DateConverter.fromTimestamp(_tmp_1);
                    final String _tmpTimezone;
                    if (_cursor.isNull(_cursorIndexOfTimezone)) {
                        _tmpTimezone = null;
                    } else {
                        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                    }
                    // Booleans are stored as integers, and any non-zero value counts as true. For
                    // example, 1 or 2 gives true and 0 gives false. This holds for every flag
                    // below.
                    final boolean _tmpStartTimeSet;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfStartTimeSet);
                    _tmpStartTimeSet = _tmp_2 != 0;
                    final boolean _tmpEndTimeSet;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfEndTimeSet);
                    _tmpEndTimeSet = _tmp_3 != 0;
                    final boolean _tmpIsDeleted;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted = _tmp_4 != 0;
                    final boolean _tmpIsExpired;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsExpired);
                    _tmpIsExpired = _tmp_5 != 0;
                    final boolean _tmpIsPersonal;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsPersonal);
                    _tmpIsPersonal = _tmp_6 != 0;
                    final boolean _tmpIsPrivate;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
                    _tmpIsPrivate = _tmp_7 != 0;
                    final boolean _tmpIsPublic;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublic);
                    _tmpIsPublic = _tmp_8 != 0;
                    final String _tmpCategory;
                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                    }
                    final boolean _tmpIsLiveStream;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsLiveStrem);
                    _tmpIsLiveStream = _tmp_9 != 0;
                    final boolean _tmpIsNewInvite;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewInvite);
                    _tmpIsNewInvite = _tmp_10 != 0;
                    final boolean _tmpIsUserAttending;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsUserAttending);
                    _tmpIsUserAttending = _tmp_11 != 0;
                    final boolean _tmpDidTapInvite;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfDidTapInvite);
                    _tmpDidTapInvite = _tmp_12 != 0;
                    final boolean _tmpDidTapNextTime;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfDidTapNextTime);
                    _tmpDidTapNextTime = _tmp_13 != 0;
                    final boolean _tmpIsHidden;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsHidden);
                    _tmpIsHidden = _tmp_14 != 0;
                    final boolean _tmpShouldPersist;
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfShouldPersist);
                    _tmpShouldPersist = _tmp_15 != 0;
                    final boolean _tmpHasParentEvent;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfHasParentEvent);
                    _tmpHasParentEvent = _tmp_16 != 0;
                    final boolean _tmpHideInvite;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfHideInvite);
                    _tmpHideInvite = _tmp_17 != 0;
                    final boolean _tmpIsRecurringEventTemplate;
                    final int _tmp_18;
                    _tmp_18 = _cursor.getInt(_cursorIndexOfIsRecurringEventTemplate);
                    _tmpIsRecurringEventTemplate = _tmp_18 != 0;
                    final boolean _tmpIsRemovedFromRecurring;
                    final int _tmp_19;
                    _tmp_19 = _cursor.getInt(_cursorIndexOfIsRemovedFromRecurring);
                    _tmpIsRemovedFromRecurring = _tmp_19 != 0;
                    final boolean _tmpIsModifiedFromRecurringTemplate;
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate);
                    _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
                    final boolean _tmpIsFakeInvite;
                    final int _tmp_21;
                    _tmp_21 = _cursor.getInt(_cursorIndexOfIsFakeInvite);
                    _tmpIsFakeInvite = _tmp_21 != 0;
                    final boolean _tmpIsChatDisable;
                    final int _tmp_22;
                    _tmp_22 = _cursor.getInt(_cursorIndexOfIsChatDisable);
                    _tmpIsChatDisable = _tmp_22 != 0;
                    final boolean _tmpUserChatDisable;
                    final int _tmp_23;
                    _tmp_23 = _cursor.getInt(_cursorIndexOfUserChatDisable);
                    _tmpUserChatDisable = _tmp_23 != 0;
                    final boolean _tmpUserChatImageDisable;
                    final int _tmp_24;
                    _tmp_24 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
                    _tmpUserChatImageDisable = _tmp_24 != 0;
                    final boolean _tmpCreatePollsDisabled;
                    final int _tmp_25;
                    _tmp_25 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
                    _tmpCreatePollsDisabled = _tmp_25 != 0;
                    final boolean _tmpAreActionsHidden;
                    final int _tmp_26;
                    _tmp_26 = _cursor.getInt(_cursorIndexOfAreActionsHidden);
                    _tmpAreActionsHidden = _tmp_26 != 0;
                    final boolean _tmpArePeopleHidden;
                    final int _tmp_27;
                    _tmp_27 = _cursor.getInt(_cursorIndexOfArePeopleHidden);
                    _tmpArePeopleHidden = _tmp_27 != 0;
                    final boolean _tmpIsCreatorHidden;
                    final int _tmp_28;
                    _tmp_28 = _cursor.getInt(_cursorIndexOfIsCreatorHidden);
                    _tmpIsCreatorHidden = _tmp_28 != 0;
                    final boolean _tmpIsForFollowers;
                    final int _tmp_29;
                    _tmp_29 = _cursor.getInt(_cursorIndexOfIsForFollowers);
                    _tmpIsForFollowers = _tmp_29 != 0;
                    final Date _tmpCreatedAt;
                    final Long _tmp_30;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_30 = null;
                    } else {
                        _tmp_30 = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_30);
                    final Date _tmpUpdatedAt;
                    final Long _tmp_31;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_31 = null;
                    } else {
                        _tmp_31 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_31);
                    final Date _tmpInitialStartDate;
                    final Long _tmp_32;
                    if (_cursor.isNull(_cursorIndexOfInitialStartDate)) {
                        _tmp_32 = null;
                    } else {
                        _tmp_32 = _cursor.getLong(_cursorIndexOfInitialStartDate);
                    }
                    _tmpInitialStartDate = DateConverter.fromTimestamp(_tmp_32);
                    final Date _tmpInitialEndDate;
                    final Long _tmp_33;
                    if (_cursor.isNull(_cursorIndexOfInitialEndDate)) {
                        _tmp_33 = null;
                    } else {
                        _tmp_33 = _cursor.getLong(_cursorIndexOfInitialEndDate);
                    }
                    _tmpInitialEndDate = DateConverter.fromTimestamp(_tmp_33);
                    // A boxed Double keeps a missing coordinate as null, distinct from 0.0.
                    final Double _tmpLocationLatitude;
                    if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
                        _tmpLocationLatitude = null;
                    } else {
                        _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
                    }
                    final Double _tmpLocationLongitude;
                    if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
                        _tmpLocationLongitude = null;
                    } else {
                        _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
                    }
                    final boolean _tmpIsReported;
                    final int _tmp_34;
                    _tmp_34 = _cursor.getInt(_cursorIndexOfIsReported);
                    _tmpIsReported = _tmp_34 != 0;
                    final boolean _tmpIsSeeLessLikeThis;
                    final int _tmp_35;
                    _tmp_35 = _cursor.getInt(_cursorIndexOfIsSeeLessLikeThis);
                    _tmpIsSeeLessLikeThis = _tmp_35 != 0;
                    final boolean _tmpIsRemoved;
                    final int _tmp_36;
                    _tmp_36 = _cursor.getInt(_cursorIndexOfIsRemoved);
                    _tmpIsRemoved = _tmp_36 != 0;
                    // These nullable ids are stored on IRLEvent as raw values as well. They are
                    // the same columns pass one used as keys, so the object lookups below agree
                    // with them.
                    final Long _tmpCreatorUserId;
                    if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpCreatorUserId = null;
                    } else {
                        _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
                    }
                    final Long _tmpGradientId;
                    if (_cursor.isNull(_cursorIndexOfGradientId)) {
                        _tmpGradientId = null;
                    } else {
                        _tmpGradientId = _cursor.getLong(_cursorIndexOfGradientId);
                    }
                    final Long _tmpFilterId;
                    if (_cursor.isNull(_cursorIndexOfFilterId)) {
                        _tmpFilterId = null;
                    } else {
                        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
                    }
                    final Long _tmpParentEventId;
                    if (_cursor.isNull(_cursorIndexOfParentEventId)) {
                        _tmpParentEventId = null;
                    } else {
                        _tmpParentEventId = _cursor.getLong(_cursorIndexOfParentEventId);
                    }
                    final Long _tmpRecurringId;
                    if (_cursor.isNull(_cursorIndexOfRecurringId)) {
                        _tmpRecurringId = null;
                    } else {
                        _tmpRecurringId = _cursor.getLong(_cursorIndexOfRecurringId);
                    }
                    final Long _tmpCalendarId;
                    if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                        _tmpCalendarId = null;
                    } else {
                        _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId);
                    }
                    final int _tmpChatRateLimitSeconds;
                    _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
                    final String _tmpChatKey;
                    if (_cursor.isNull(_cursorIndexOfChatKey)) {
                        _tmpChatKey = null;
                    } else {
                        _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
                    }
                    // exploreStatus is read without a null check and turned into the enum by
                    // toExploreStatus.
                    final ExploreStatus _tmpExploreStatus;
                    final String _tmp_37;
                    _tmp_37 = _cursor.getString(_cursorIndexOfExploreStatus);
                    _tmpExploreStatus = toExploreStatus(_tmp_37);
                    // A boxed Integer keeps a missing count as null, distinct from 0.
                    final Integer _tmpUnSeenCount;
                    if (_cursor.isNull(_cursorIndexOfUnSeenCount)) {
                        _tmpUnSeenCount = null;
                    } else {
                        _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfUnSeenCount);
                    }
                    // The argument order must match the IRLEvent constructor exactly. Many
                    // adjacent parameters share a type (int, boolean, Date, Long), so swapping two
                    // of them still compiles and silently stores values in the wrong fields.
                    _tmpIRLEvent = new IRLEvent(_tmpEventId, _tmpUserId, _tmpType, _tmpRecurringType, _tmpUsersInvitedCount, _tmpUsersAttendingCount, _tmpUsersInterestedCount, _tmpUsersNextTimeCount, _tmpUsersCount, _tmpRecurringEventId, _tmpRecurringEventIndex, _tmpKey_1, _tmpTitle, _tmpLocationName, _tmpLocationAddress, _tmpCity, _tmpState, _tmpPostalCode, _tmpInviteImageURL, _tmpDescription, _tmpLink, _tmpDisplayLink, _tmpShareUrl, _tmpReason, _tmpDate, _tmpEndDate, _tmpTimezone, _tmpStartTimeSet, _tmpEndTimeSet, _tmpIsDeleted, _tmpIsExpired, _tmpIsPersonal, _tmpIsPrivate, _tmpIsPublic, _tmpCategory, _tmpIsLiveStream, _tmpIsNewInvite, _tmpIsUserAttending, _tmpDidTapInvite, _tmpDidTapNextTime, _tmpIsHidden, _tmpShouldPersist, _tmpHasParentEvent, _tmpHideInvite, _tmpIsRecurringEventTemplate, _tmpIsRemovedFromRecurring, _tmpIsModifiedFromRecurringTemplate, _tmpIsFakeInvite, _tmpIsChatDisable, _tmpUserChatDisable, _tmpUserChatImageDisable, _tmpCreatePollsDisabled, _tmpAreActionsHidden, _tmpArePeopleHidden, _tmpIsCreatorHidden, _tmpIsForFollowers, _tmpCreatedAt, _tmpUpdatedAt, _tmpInitialStartDate, _tmpInitialEndDate, _tmpLocationLatitude, _tmpLocationLongitude, _tmpIsReported, _tmpIsSeeLessLikeThis, _tmpIsRemoved, _tmpCreatorUserId, _tmpGradientId, _tmpFilterId, _tmpParentEventId, _tmpRecurringId, _tmpCalendarId, _tmpChatRateLimitSeconds, _tmpChatKey, _tmpExploreStatus, _tmpUnSeenCount);
                    final User _tmpCreatorUser;
                    final long _tmpKey_2;
                    // The null test mirrors pass one, so only keys that were registered are looked
                    // up. A registered key that the loader left unfilled still yields null.
                    if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        _tmpCreatorUser = _collectionUser.get(_tmpKey_2);
                    } else {
                        _tmpCreatorUser = null;
                    }
                    final IRLGradient _tmpGradient;
                    final long _tmpKey_3;
                    if (!_cursor.isNull(_cursorIndexOfGradientId)) {
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfGradientId);
                        _tmpGradient = _collectionGradient.get(_tmpKey_3);
                    } else {
                        _tmpGradient = null;
                    }
                    final IRLFilter _tmpFilterToApply;
                    final long _tmpKey_4;
                    if (!_cursor.isNull(_cursorIndexOfFilterId)) {
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfFilterId);
                        _tmpFilterToApply = _collectionFilter.get(_tmpKey_4);
                    } else {
                        _tmpFilterToApply = null;
                    }
                    final IRLEvent _tmpParentEvent;
                    final long _tmpKey_5;
                    if (!_cursor.isNull(_cursorIndexOfParentEventId)) {
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfParentEventId);
                        _tmpParentEvent = _collectionEvent.get(_tmpKey_5);
                    } else {
                        _tmpParentEvent = null;
                    }
                    final IRLRecurringEvent _tmpRecurringEvent;
                    final long _tmpKey_6;
                    if (!_cursor.isNull(_cursorIndexOfRecurringId)) {
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfRecurringId);
                        _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_6);
                    } else {
                        _tmpRecurringEvent = null;
                    }
                    // List relations fall back to an empty list when no entry exists. This way the
                    // Event never receives null for userSeen, badges, hashtags, groups,
                    // friendsAttending or friendsChances.
                    ArrayList<Long> _tmpUserSeen;
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpUserSeen = _collectionEventUserSeen.get(_tmpKey_7);
                    if (_tmpUserSeen == null) {
                        _tmpUserSeen = new ArrayList<Long>();
                    }
                    ArrayList<String> _tmpBadges;
                    final long _tmpKey_8;
                    _tmpKey_8 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpBadges = _collectionEventBadges.get(_tmpKey_8);
                    if (_tmpBadges == null) {
                        _tmpBadges = new ArrayList<String>();
                    }
                    ArrayList<IRLHashtag> _tmpHashtags;
                    final long _tmpKey_9;
                    _tmpKey_9 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpHashtags = _collectionEventHashtags.get(_tmpKey_9);
                    if (_tmpHashtags == null) {
                        _tmpHashtags = new ArrayList<IRLHashtag>();
                    }
                    final IRLUserCalendar _tmpCalendarDetail;
                    final long _tmpKey_10;
                    if (!_cursor.isNull(_cursorIndexOfCalendarId)) {
                        _tmpKey_10 = _cursor.getLong(_cursorIndexOfCalendarId);
                        _tmpCalendarDetail = _collectionUserCalendar.get(_tmpKey_10);
                    } else {
                        _tmpCalendarDetail = null;
                    }
                    ArrayList<Group> _tmpGroups;
                    final long _tmpKey_11;
                    _tmpKey_11 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpGroups = _collectionGroup.get(_tmpKey_11);
                    if (_tmpGroups == null) {
                        _tmpGroups = new ArrayList<Group>();
                    }
                    // The pivot and the recurring parent event have no fallback and may be null in
                    // the Event.
                    final IRLEventPivot _tmpPivot;
                    final long _tmpKey_12;
                    _tmpKey_12 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpPivot = _collectionIRLEventPivot.get(_tmpKey_12);
                    // This lookup is keyed by recurringEventId with no null test, matching the
                    // unconditional registration in pass one.
                    final IRLEvent _tmpRecurrentParentEvent;
                    final long _tmpKey_13;
                    _tmpKey_13 = _cursor.getLong(_cursorIndexOfRecurringEventId);
                    _tmpRecurrentParentEvent = _collectionEvent_1.get(_tmpKey_13);
                    ArrayList<User> _tmpFriendsAttending;
                    final String _tmpKey_14;
                    // The friends lists are looked up by the event's key string, matching the keys
                    // registered in pass one.
                    _tmpKey_14 = _cursor.getString(_cursorIndexOfKey);
                    _tmpFriendsAttending = _collectionIRLEventUser_1.get(_tmpKey_14);
                    if (_tmpFriendsAttending == null) {
                        _tmpFriendsAttending = new ArrayList<User>();
                    }
                    ArrayList<Integer> _tmpFriendsChances;
                    final String _tmpKey_15;
                    _tmpKey_15 = _cursor.getString(_cursorIndexOfKey);
                    _tmpFriendsChances = _collectionIRLEventFriends_1.get(_tmpKey_15);
                    if (_tmpFriendsChances == null) {
                        _tmpFriendsChances = new ArrayList<Integer>();
                    }
                    // The argument order must match the Event constructor. Several neighbours are
                    // ArrayLists or IRLEvents, so a swap can compile unnoticed.
                    _result.add(new Event(_tmpIRLEvent, _tmpCreatorUser, _tmpGradient, _tmpFilterToApply, _tmpParentEvent, _tmpRecurringEvent, _tmpUserSeen, _tmpBadges, _tmpHashtags, _tmpCalendarDetail, _tmpGroups, _tmpPivot, _tmpRecurrentParentEvent, _tmpFriendsAttending, _tmpFriendsChances));
                }
                // This call is reached only after every row has been built. If anything above
                // throws, it is skipped while j() still runs.
                database2.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the statement is released, and both happen before
                // the outer finally.
                _cursor.close();
                stmt.release();
            }
        } finally {
            // This runs after the inner finally, on both normal and exceptional exits.
            database2.endTransaction();
        }
    }
}
