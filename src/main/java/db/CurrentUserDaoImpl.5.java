package db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.collection.LongSparseArray;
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
 * Implementation of CurrentUserDao. All of its reads go through the RoomDatabase held in __db.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {
    private final RoomDatabase __db;

    /**
     * A SharedSQLiteStatement is compiled once and reused across calls instead of being rebuilt
     * each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastSeenMessageIdForEventId;

    // Reads the events in the given user's event list, together with the rows they refer to.
    @Override
    public List<Event> getPastEvents(final long userId) {
        try {
            // The user filter sits in the ON clause; for an INNER JOIN this selects the same rows
            // as a WHERE condition would. Nothing in the query restricts by date, so every event
            // joined to the user's list is returned, and an event listed more than once for the
            // user yields one row per listing.
            final String _sql = "SELECT e.* FROM userEventList AS ue INNER JOIN event AS e ON ue.eventId = e.eventId AND ue.userId=?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // Binds the single placeholder. The index is 1 because SQLite numbers its parameters
            // from 1.
            _statement.bindLong(_argIndex, userId);
            // Called in this order before the query. The matching __db.setTransactionSuccessful() runs only on the
            // success path, and __db.endTransaction() always runs.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                final Cursor _query = DBUtil.query(__db, _statement, true, null);
                try {
                    // All column indexes are looked up once by name before the loops. The loops
                    // then depend on the column names, not on the order of the columns in e.*.
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_query, "eventId");
                    // Only e.* is selected, so this is the event table's own userId column, not
                    // the userId of userEventList.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_query, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_query, "type");
                    final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_query, "recurringType");
                    final int _cursorIndexOfUsersInvitedCount = CursorUtil.getColumnIndexOrThrow(_query, "usersInvitedCount");
                    final int _cursorIndexOfUsersAttendingCount = CursorUtil.getColumnIndexOrThrow(_query, "usersAttendingCount");
                    final int _cursorIndexOfUsersInterestedCount = CursorUtil.getColumnIndexOrThrow(_query, "usersInterestedCount");
                    final int _cursorIndexOfUsersNextTimeCount = CursorUtil.getColumnIndexOrThrow(_query, "usersNextTimeCount");
                    final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_query, "usersCount");
                    final int _cursorIndexOfRecurringEventId = CursorUtil.getColumnIndexOrThrow(_query, "recurringEventId");
                    final int _cursorIndexOfRecurringEventIndex = CursorUtil.getColumnIndexOrThrow(_query, "recurringEventIndex");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_query, "key");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_query, "title");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_query, "locationName");
                    final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_query, "locationAddress");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_query, "city");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_query, "state");
                    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_query, "postalCode");
                    final int _cursorIndexOfInviteImageUrl = CursorUtil.getColumnIndexOrThrow(_query, "inviteImageURL");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_query, "description");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_query, "link");
                    final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_query, "displayLink");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_query, "shareUrl");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_query, "reason");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_query, "date");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_query, "endDate");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_query, "timezone");
                    final int _cursorIndexOfIsStartTimeSet = CursorUtil.getColumnIndexOrThrow(_query, "startTimeSet");
                    final int _cursorIndexOfIsEndTimeSet = CursorUtil.getColumnIndexOrThrow(_query, "endTimeSet");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_query, "isDeleted");
                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_query, "isExpired");
                    final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_query, "isPersonal");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_query, "isPrivate");
                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_query, "isPublic");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_query, "category");
                    // Looked up under the name isLiveStrem exactly as written; it must match the
                    // column in the event table character for character.
                    final int _cursorIndexOfIsLiveStream = CursorUtil.getColumnIndexOrThrow(_query, "isLiveStrem");
                    final int _cursorIndexOfIsNewInvite = CursorUtil.getColumnIndexOrThrow(_query, "isNewInvite");
                    final int _cursorIndexOfIsUserAttending = CursorUtil.getColumnIndexOrThrow(_query, "isUserAttending");
                    final int _cursorIndexOfDidTapInvite = CursorUtil.getColumnIndexOrThrow(_query, "didTapInvite");
                    final int _cursorIndexOfDidTapNextTime = CursorUtil.getColumnIndexOrThrow(_query, "didTapNextTime");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_query, "isHidden");
                    final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_query, "shouldPersist");
                    final int _cursorIndexOfHasParentEvent = CursorUtil.getColumnIndexOrThrow(_query, "hasParentEvent");
                    final int _cursorIndexOfHideInvite = CursorUtil.getColumnIndexOrThrow(_query, "hideInvite");
                    final int _cursorIndexOfIsRecurringEventTemplate = CursorUtil.getColumnIndexOrThrow(_query, "isRecurringEventTemplate");
                    final int _cursorIndexOfIsRemovedFromRecurring = CursorUtil.getColumnIndexOrThrow(_query, "isRemovedFromRecurring");
                    final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorUtil.getColumnIndexOrThrow(_query, "isModifiedFromRecurringTemplate");
                    final int _cursorIndexOfIsFakeInvite = CursorUtil.getColumnIndexOrThrow(_query, "isFakeInvite");
                    final int _cursorIndexOfIsChatDisable = CursorUtil.getColumnIndexOrThrow(_query, "isChatDisable");
                    final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_query, "userChatDisable");
                    final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_query, "userChatImageDisable");
                    final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_query, "createPollsDisabled");
                    final int _cursorIndexOfAreActionsHidden = CursorUtil.getColumnIndexOrThrow(_query, "areActionsHidden");
                    final int _cursorIndexOfArePeopleHidden = CursorUtil.getColumnIndexOrThrow(_query, "arePeopleHidden");
                    final int _cursorIndexOfIsCreatorHidden = CursorUtil.getColumnIndexOrThrow(_query, "isCreatorHidden");
                    final int _cursorIndexOfIsForFollowers = CursorUtil.getColumnIndexOrThrow(_query, "isForFollowers");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_query, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_query, "updatedAt");
                    final int _cursorIndexOfInitialStartDate = CursorUtil.getColumnIndexOrThrow(_query, "initialStartDate");
                    final int _cursorIndexOfInitialEndDate = CursorUtil.getColumnIndexOrThrow(_query, "initialEndDate");
                    final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_query, "locationLatitude");
                    final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_query, "locationLongitude");
                    final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_query, "isReported");
                    final int _cursorIndexOfIsSeeLessLikeThis = CursorUtil.getColumnIndexOrThrow(_query, "isSeeLessLikeThis");
                    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_query, "isRemoved");
                    final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_query, "creatorUserId");
                    final int _cursorIndexOfGradientId = CursorUtil.getColumnIndexOrThrow(_query, "gradientId");
                    final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_query, "filterId");
                    final int _cursorIndexOfParentEventId = CursorUtil.getColumnIndexOrThrow(_query, "parentEventId");
                    final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndexOrThrow(_query, "recurringId");
                    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_query, "calendarId");
                    final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_query, "chatRateLimitSeconds");
                    final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_query, "chatKey");
                    final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_query, "exploreStatus");
                    final int _cursorIndexOfUnSeenCount = CursorUtil.getColumnIndexOrThrow(_query, "unSeenCount");
                    // One map per related entity. The first pass puts in the keys, the loaders
                    // fill in the values, and the second pass reads them back.
                    final LongSparseArray<User> _collectionCreatorUser = new LongSparseArray<User>();
                    final LongSparseArray<IRLGradient> _collectionGradient = new LongSparseArray<IRLGradient>();
                    final LongSparseArray<IRLFilter> _collectionFilter = new LongSparseArray<IRLFilter>();
                    final LongSparseArray<IRLEvent> _collectionParentEvent = new LongSparseArray<IRLEvent>();
                    final LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new LongSparseArray<IRLRecurringEvent>();
                    final LongSparseArray<ArrayList<Long>> _collectionUsers = new LongSparseArray<ArrayList<Long>>();
                    final LongSparseArray<ArrayList<String>> _collectionEventBadges = new LongSparseArray<ArrayList<String>>();
                    final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
                    final LongSparseArray<IRLUserCalendar> _collectionCalendar = new LongSparseArray<IRLUserCalendar>();
                    final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
                    final LongSparseArray<IRLEventPivot> _collectionEventPivot = new LongSparseArray<IRLEventPivot>();
                    final LongSparseArray<IRLEvent> _collectionRecurringParentEvent = new LongSparseArray<IRLEvent>();
                    // These two maps are keyed by the event's string key column, not by a long id.
                    final ArrayMap<String, ArrayList<User>> _collectionEventUsers = new ArrayMap<String, ArrayList<User>>();
                    final ArrayMap<String, ArrayList<Integer>> _collectionFriendTotals = new ArrayMap<String, ArrayList<Integer>>();
                    // First pass: collect the keys of the related rows to load.
                    while (_query.moveToNext()) {
                        // Nullable references are registered only when the column is not NULL, so
                        // the loaders never receive a key for a missing reference. The second pass
                        // repeats the same test and uses null instead of a lookup.
                        if (!_query.isNull(_cursorIndexOfCreatorUserId)) {
                            final long _tmpKey;
                            _tmpKey = _query.getLong(_cursorIndexOfCreatorUserId);
                            _collectionCreatorUser.put(_tmpKey, null);
                        }
                        if (!_query.isNull(_cursorIndexOfGradientId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = _query.getLong(_cursorIndexOfGradientId);
                            _collectionGradient.put(_tmpKey_1, null);
                        }
                        if (!_query.isNull(_cursorIndexOfFilterId)) {
                            final long _tmpKey_2;
                            _tmpKey_2 = _query.getLong(_cursorIndexOfFilterId);
                            _collectionFilter.put(_tmpKey_2, null);
                        }
                        if (!_query.isNull(_cursorIndexOfParentEventId)) {
                            final long _tmpKey_3;
                            _tmpKey_3 = _query.getLong(_cursorIndexOfParentEventId);
                            _collectionParentEvent.put(_tmpKey_3, null);
                        }
                        if (!_query.isNull(_cursorIndexOfRecurringId)) {
                            final long _tmpKey_4;
                            _tmpKey_4 = _query.getLong(_cursorIndexOfRecurringId);
                            _collectionRecurringEvent.put(_tmpKey_4, null);
                        }
                        // The three per-event lists are keyed by eventId and created only when the
                        // lookup gives null. Duplicate rows for one event therefore share one list
                        // instead of replacing it with a new empty one.
                        final long _tmpKey_5;
                        _tmpKey_5 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionUsers.get(_tmpKey_5) == null) {
                            _collectionUsers.put(_tmpKey_5, new ArrayList<Long>());
                        }
                        final long _tmpKey_6;
                        _tmpKey_6 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionEventBadges.get(_tmpKey_6) == null) {
                            _collectionEventBadges.put(_tmpKey_6, new ArrayList<String>());
                        }
                        final long _tmpKey_7;
                        _tmpKey_7 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionHashtags.get(_tmpKey_7) == null) {
                            _collectionHashtags.put(_tmpKey_7, new ArrayList<IRLHashtag>());
                        }
                        if (!_query.isNull(_cursorIndexOfCalendarId)) {
                            final long _tmpKey_8;
                            _tmpKey_8 = _query.getLong(_cursorIndexOfCalendarId);
                            _collectionCalendar.put(_tmpKey_8, null);
                        }
                        final long _tmpKey_9;
                        _tmpKey_9 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionGroups.get(_tmpKey_9) == null) {
                            _collectionGroups.put(_tmpKey_9, new ArrayList<Group>());
                        }
                        final long _tmpKey_10;
                        _tmpKey_10 = _query.getLong(_cursorIndexOfEventId);
                        // The pivot entry is registered with a null value and keyed by eventId. If
                        // loadEventPivots leaves it null, the event is built with a null pivot;
                        // there is no empty default as there is for the lists.
                        _collectionEventPivot.put(_tmpKey_10, null);
                        final long _tmpKey_11;
                        _tmpKey_11 = _query.getLong(_cursorIndexOfRecurringEventId);
                        // Unlike the nullable references above, recurringEventId is read and
                        // registered for every row without an isNull check. The second pass reads
                        // it the same way, so both passes use the same key for the lookup.
                        _collectionRecurringParentEvent.put(_tmpKey_11, null);
                        final String _tmpKey_12;
                        // Event users and friend totals are grouped by the string key column, not
                        // by eventId, so rows that share a key share one list. Example: three rows
                        // with keys "a", "a" and "b" leave two entries in the map, and both "a"
                        // rows get the same ArrayList in the second pass. The key is read with
                        // getString and no isNull check here.
                        _tmpKey_12 = _query.getString(_cursorIndexOfKey);
                        if (_collectionEventUsers.get(_tmpKey_12) == null) {
                            _collectionEventUsers.put(_tmpKey_12, new ArrayList<User>());
                        }
                        final String _tmpKey_13;
                        _tmpKey_13 = _query.getString(_cursorIndexOfKey);
                        if (_collectionFriendTotals.get(_tmpKey_13) == null) {
                            _collectionFriendTotals.put(_tmpKey_13, new ArrayList<Integer>());
                        }
                    }
                    // Rewinds the cursor to before the first row so the second loop starts again
                    // at row 0. Without it the second moveToNext would return false at once, and
                    // the result would be empty even though every related row had been loaded.
                    _query.moveToPosition(-1);
                    // All related rows are loaded here, between the two passes, with one call per
                    // map carrying every key gathered above, instead of one query per event row.
                    // Each call is given a map and the second pass reads back from that same map,
                    // so every loader must run before its map is read below.
                    CurrentUserDaoImpl.this.loadUsersById(_collectionCreatorUser);
                    CurrentUserDaoImpl.this.loadGradients(_collectionGradient);
                    CurrentUserDaoImpl.this.loadFilters(_collectionFilter);
                    CurrentUserDaoImpl.this.loadEventsById(_collectionParentEvent);
                    CurrentUserDaoImpl.this.fillRecurringEvents(_collectionRecurringEvent);
                    CurrentUserDaoImpl.this.loadEventUserSeen(_collectionUsers);
                    CurrentUserDaoImpl.this.loadEventBadges(_collectionEventBadges);
                    CurrentUserDaoImpl.this.fillEventHashtags(_collectionHashtags);
                    CurrentUserDaoImpl.this.fetchCalendarsById(_collectionCalendar);
                    CurrentUserDaoImpl.this.fillGroupsForEvents(_collectionGroups);
                    CurrentUserDaoImpl.this.loadEventPivots(_collectionEventPivot);
                    // The recurring parent uses the same loader as the parent event but a separate
                    // map, keyed by recurringEventId instead of parentEventId.
                    CurrentUserDaoImpl.this.loadEventsById(_collectionRecurringParentEvent);
                    CurrentUserDaoImpl.this.loadUsersForEvents(_collectionEventUsers);
                    CurrentUserDaoImpl.this.loadEventFriendTotals(_collectionFriendTotals);
                    // These are the same map objects as _collectionFriendTotals and
                    // _collectionEventUsers, only typed as SimpleArrayMap. The second pass reads
                    // whatever loadEventFriendTotals and loadUsersForEvents left in them.
                    final SimpleArrayMap<String, ArrayList<Integer>> _tmpEventFriendTotal = _collectionFriendTotals;
                    final SimpleArrayMap<String, ArrayList<User>> _tmpEventUser = _collectionEventUsers;
                    // Sized to the row count, which is also the final length: every row produces
                    // exactly one Event, duplicate listings included.
                    final List<Event> _result = new ArrayList<Event>(_query.getCount());
                    // Second pass: build each event and attach the loaded rows.
                    while (_query.moveToNext()) {
                        final IRLEvent _tmpIRLEvent;
                        final long _tmpEventId;
                        // The columns are read again from the current row. Each key below comes
                        // from the same column as in the first pass, so every lookup targets the
                        // entry registered there.
                        _tmpEventId = _query.getLong(_cursorIndexOfEventId);
                        final long _tmpUserId;
                        _tmpUserId = _query.getLong(_cursorIndexOfUserId);
                        final int _tmpType;
                        _tmpType = _query.getInt(_cursorIndexOfType);
                        final int _tmpRecurringType;
                        _tmpRecurringType = _query.getInt(_cursorIndexOfRecurringType);
                        final int _tmpUsersInvitedCount;
                        _tmpUsersInvitedCount = _query.getInt(_cursorIndexOfUsersInvitedCount);
                        final int _tmpUsersAttendingCount;
                        _tmpUsersAttendingCount = _query.getInt(_cursorIndexOfUsersAttendingCount);
                        final int _tmpUsersInterestedCount;
                        _tmpUsersInterestedCount = _query.getInt(_cursorIndexOfUsersInterestedCount);
                        final int _tmpUsersNextTimeCount;
                        _tmpUsersNextTimeCount = _query.getInt(_cursorIndexOfUsersNextTimeCount);
                        final int _tmpUsersCount;
                        _tmpUsersCount = _query.getInt(_cursorIndexOfUsersCount);
                        final long _tmpRecurringEventId;
                        _tmpRecurringEventId = _query.getLong(_cursorIndexOfRecurringEventId);
                        final int _tmpRecurringEventIndex;
                        _tmpRecurringEventIndex = _query.getInt(_cursorIndexOfRecurringEventIndex);
                        final String _tmpKey_14;
                        // For the IRLEvent field a NULL key is mapped to null explicitly; the two
                        // map lookups further down read the same column with plain getString.
                        if (_query.isNull(_cursorIndexOfKey)) {
                            _tmpKey_14 = null;
                        } else {
                            _tmpKey_14 = _query.getString(_cursorIndexOfKey);
                        }
                        final String _tmpTitle;
                        if (_query.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _query.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpLocationName;
                        if (_query.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _query.getString(_cursorIndexOfLocationName);
                        }
                        final String _tmpLocationAddress;
                        if (_query.isNull(_cursorIndexOfLocationAddress)) {
                            _tmpLocationAddress = null;
                        } else {
                            _tmpLocationAddress = _query.getString(_cursorIndexOfLocationAddress);
                        }
                        final String _tmpCity;
                        if (_query.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _query.getString(_cursorIndexOfCity);
                        }
                        final String _tmpState;
                        if (_query.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _query.getString(_cursorIndexOfState);
                        }
                        final String _tmpPostalCode;
                        if (_query.isNull(_cursorIndexOfPostalCode)) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _query.getString(_cursorIndexOfPostalCode);
                        }
                        final String _tmpInviteImageUrl;
                        if (_query.isNull(_cursorIndexOfInviteImageUrl)) {
                            _tmpInviteImageUrl = null;
                        } else {
                            _tmpInviteImageUrl = _query.getString(_cursorIndexOfInviteImageUrl);
                        }
                        final String _tmpDescription;
                        if (_query.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _query.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLink;
                        if (_query.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _query.getString(_cursorIndexOfLink);
                        }
                        final String _tmpDisplayLink;
                        if (_query.isNull(_cursorIndexOfDisplayLink)) {
                            _tmpDisplayLink = null;
                        } else {
                            _tmpDisplayLink = _query.getString(_cursorIndexOfDisplayLink);
                        }
                        final String _tmpShareUrl;
                        if (_query.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _query.getString(_cursorIndexOfShareUrl);
                        }
                        final String _tmpReason;
                        if (_query.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _query.getString(_cursorIndexOfReason);
                        }
                        final Date _tmpDate;
                        final Long _tmp;
                        if (_query.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _query.getLong(_cursorIndexOfDate);
                        }
                        // A NULL date column reaches DateConverter.c as a null Long, not as 0, so
                        // an unset date is not confused with the epoch value 0. The same holds for
                        // endDate, createdAt, updatedAt, initialStartDate and initialEndDate.
                        _tmpDate = DateConverter.c(_tmp);
                        final Date _tmpEndDate;
                        final Long _tmp_1;
                        if (_query.isNull(_cursorIndexOfEndDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _query.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = DateConverter.c(_tmp_1);
                        final String _tmpTimezone;
                        if (_query.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _query.getString(_cursorIndexOfTimezone);
                        }
                        final boolean _tmpIsStartTimeSet;
                        final int _tmp_2;
                        _tmp_2 = _query.getInt(_cursorIndexOfIsStartTimeSet);
                        // Booleans are stored as integers, and any non-zero value reads as true,
                        // so both 1 and 2 give true.
                        _tmpIsStartTimeSet = _tmp_2 != 0;
                        final boolean _tmpIsEndTimeSet;
                        final int _tmp_3;
                        _tmp_3 = _query.getInt(_cursorIndexOfIsEndTimeSet);
                        _tmpIsEndTimeSet = _tmp_3 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_4;
                        _tmp_4 = _query.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_4 != 0;
                        final boolean _tmpIsExpired;
                        final int _tmp_5;
                        _tmp_5 = _query.getInt(_cursorIndexOfIsExpired);
                        _tmpIsExpired = _tmp_5 != 0;
                        final boolean _tmpIsPersonal;
                        final int _tmp_6;
                        _tmp_6 = _query.getInt(_cursorIndexOfIsPersonal);
                        _tmpIsPersonal = _tmp_6 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_7;
                        _tmp_7 = _query.getInt(_cursorIndexOfIsPrivate);
                        _tmpIsPrivate = _tmp_7 != 0;
                        final boolean _tmpIsPublic;
                        final int _tmp_8;
                        _tmp_8 = _query.getInt(_cursorIndexOfIsPublic);
                        _tmpIsPublic = _tmp_8 != 0;
                        final String _tmpCategory;
                        if (_query.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _query.getString(_cursorIndexOfCategory);
                        }
                        final boolean _tmpIsLiveStream;
                        final int _tmp_9;
                        _tmp_9 = _query.getInt(_cursorIndexOfIsLiveStream);
                        _tmpIsLiveStream = _tmp_9 != 0;
                        final boolean _tmpIsNewInvite;
                        final int _tmp_10;
                        _tmp_10 = _query.getInt(_cursorIndexOfIsNewInvite);
                        _tmpIsNewInvite = _tmp_10 != 0;
                        final boolean _tmpIsUserAttending;
                        final int _tmp_11;
                        _tmp_11 = _query.getInt(_cursorIndexOfIsUserAttending);
                        _tmpIsUserAttending = _tmp_11 != 0;
                        final boolean _tmpDidTapInvite;
                        final int _tmp_12;
                        _tmp_12 = _query.getInt(_cursorIndexOfDidTapInvite);
                        _tmpDidTapInvite = _tmp_12 != 0;
                        final boolean _tmpDidTapNextTime;
                        final int _tmp_13;
                        _tmp_13 = _query.getInt(_cursorIndexOfDidTapNextTime);
                        _tmpDidTapNextTime = _tmp_13 != 0;
                        final boolean _tmpIsHidden;
                        final int _tmp_14;
                        _tmp_14 = _query.getInt(_cursorIndexOfIsHidden);
                        _tmpIsHidden = _tmp_14 != 0;
                        final boolean _tmpShouldPersist;
                        final int _tmp_15;
                        _tmp_15 = _query.getInt(_cursorIndexOfShouldPersist);
                        _tmpShouldPersist = _tmp_15 != 0;
                        final boolean _tmpHasParentEvent;
                        final int _tmp_16;
                        _tmp_16 = _query.getInt(_cursorIndexOfHasParentEvent);
                        _tmpHasParentEvent = _tmp_16 != 0;
                        final boolean _tmpHideInvite;
                        final int _tmp_17;
                        _tmp_17 = _query.getInt(_cursorIndexOfHideInvite);
                        _tmpHideInvite = _tmp_17 != 0;
                        final boolean _tmpIsRecurringEventTemplate;
                        final int _tmp_18;
                        _tmp_18 = _query.getInt(_cursorIndexOfIsRecurringEventTemplate);
                        _tmpIsRecurringEventTemplate = _tmp_18 != 0;
                        final boolean _tmpIsRemovedFromRecurring;
                        final int _tmp_19;
                        _tmp_19 = _query.getInt(_cursorIndexOfIsRemovedFromRecurring);
                        _tmpIsRemovedFromRecurring = _tmp_19 != 0;
                        final boolean _tmpIsModifiedFromRecurringTemplate;
                        final int _tmp_20;
                        _tmp_20 = _query.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate);
                        _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
                        final boolean _tmpIsFakeInvite;
                        final int _tmp_21;
                        _tmp_21 = _query.getInt(_cursorIndexOfIsFakeInvite);
                        _tmpIsFakeInvite = _tmp_21 != 0;
                        final boolean _tmpIsChatDisable;
                        final int _tmp_22;
                        _tmp_22 = _query.getInt(_cursorIndexOfIsChatDisable);
                        _tmpIsChatDisable = _tmp_22 != 0;
                        final boolean _tmpUserChatDisable;
                        final int _tmp_23;
                        _tmp_23 = _query.getInt(_cursorIndexOfUserChatDisable);
                        _tmpUserChatDisable = _tmp_23 != 0;
                        final boolean _tmpUserChatImageDisable;
                        final int _tmp_24;
                        _tmp_24 = _query.getInt(_cursorIndexOfUserChatImageDisable);
                        _tmpUserChatImageDisable = _tmp_24 != 0;
                        final boolean _tmpCreatePollsDisabled;
                        final int _tmp_25;
                        _tmp_25 = _query.getInt(_cursorIndexOfCreatePollsDisabled);
                        _tmpCreatePollsDisabled = _tmp_25 != 0;
                        final boolean _tmpAreActionsHidden;
                        final int _tmp_26;
                        _tmp_26 = _query.getInt(_cursorIndexOfAreActionsHidden);
                        _tmpAreActionsHidden = _tmp_26 != 0;
                        final boolean _tmpArePeopleHidden;
                        final int _tmp_27;
                        _tmp_27 = _query.getInt(_cursorIndexOfArePeopleHidden);
                        _tmpArePeopleHidden = _tmp_27 != 0;
                        final boolean _tmpIsCreatorHidden;
                        final int _tmp_28;
                        _tmp_28 = _query.getInt(_cursorIndexOfIsCreatorHidden);
                        _tmpIsCreatorHidden = _tmp_28 != 0;
                        final boolean _tmpIsForFollowers;
                        final int _tmp_29;
                        _tmp_29 = _query.getInt(_cursorIndexOfIsForFollowers);
                        _tmpIsForFollowers = _tmp_29 != 0;
                        final Date _tmpCreatedAt;
                        final Long _tmp_30;
                        if (_query.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _query.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = DateConverter.c(_tmp_30);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_31;
                        if (_query.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _query.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = DateConverter.c(_tmp_31);
                        final Date _tmpInitialStartDate;
                        final Long _tmp_32;
                        if (_query.isNull(_cursorIndexOfInitialStartDate)) {
                            _tmp_32 = null;
                        } else {
                            _tmp_32 = _query.getLong(_cursorIndexOfInitialStartDate);
                        }
                        _tmpInitialStartDate = DateConverter.c(_tmp_32);
                        final Date _tmpInitialEndDate;
                        final Long _tmp_33;
                        if (_query.isNull(_cursorIndexOfInitialEndDate)) {
                            _tmp_33 = null;
                        } else {
                            _tmp_33 = _query.getLong(_cursorIndexOfInitialEndDate);
                        }
                        _tmpInitialEndDate = DateConverter.c(_tmp_33);
                        // The coordinates stay null when the column is NULL, so a missing location
                        // is kept apart from 0.0, 0.0.
                        final Double _tmpLocationLatitude;
                        if (_query.isNull(_cursorIndexOfLocationLatitude)) {
                            _tmpLocationLatitude = null;
                        } else {
                            _tmpLocationLatitude = _query.getDouble(_cursorIndexOfLocationLatitude);
                        }
                        final Double _tmpLocationLongitude;
                        if (_query.isNull(_cursorIndexOfLocationLongitude)) {
                            _tmpLocationLongitude = null;
                        } else {
                            _tmpLocationLongitude = _query.getDouble(_cursorIndexOfLocationLongitude);
                        }
                        final boolean _tmpIsReported;
                        final int _tmp_34;
                        _tmp_34 = _query.getInt(_cursorIndexOfIsReported);
                        _tmpIsReported = _tmp_34 != 0;
                        final boolean _tmpIsSeeLessLikeThis;
                        final int _tmp_35;
                        _tmp_35 = _query.getInt(_cursorIndexOfIsSeeLessLikeThis);
                        _tmpIsSeeLessLikeThis = _tmp_35 != 0;
                        final boolean _tmpIsRemoved;
                        final int _tmp_36;
                        _tmp_36 = _query.getInt(_cursorIndexOfIsRemoved);
                        _tmpIsRemoved = _tmp_36 != 0;
                        final Long _tmpCreatorUserId;
                        if (_query.isNull(_cursorIndexOfCreatorUserId)) {
                            _tmpCreatorUserId = null;
                        } else {
                            _tmpCreatorUserId = _query.getLong(_cursorIndexOfCreatorUserId);
                        }
                        final Long _tmpGradientId;
                        if (_query.isNull(_cursorIndexOfGradientId)) {
                            _tmpGradientId = null;
                        } else {
                            _tmpGradientId = _query.getLong(_cursorIndexOfGradientId);
                        }
                        final Long _tmpFilterId;
                        if (_query.isNull(_cursorIndexOfFilterId)) {
                            _tmpFilterId = null;
                        } else {
                            _tmpFilterId = _query.getLong(_cursorIndexOfFilterId);
                        }
                        final Long _tmpParentEventId;
                        if (_query.isNull(_cursorIndexOfParentEventId)) {
                            _tmpParentEventId = null;
                        } else {
                            _tmpParentEventId = _query.getLong(_cursorIndexOfParentEventId);
                        }
                        final Long _tmpRecurringId;
                        if (_query.isNull(_cursorIndexOfRecurringId)) {
                            _tmpRecurringId = null;
                        } else {
                            _tmpRecurringId = _query.getLong(_cursorIndexOfRecurringId);
                        }
                        final Long _tmpCalendarId;
                        if (_query.isNull(_cursorIndexOfCalendarId)) {
                            _tmpCalendarId = null;
                        } else {
                            _tmpCalendarId = _query.getLong(_cursorIndexOfCalendarId);
                        }
                        // Read as a plain int with no NULL handling, unlike unSeenCount.
                        final int _tmpChatRateLimitSeconds;
                        _tmpChatRateLimitSeconds = _query.getInt(_cursorIndexOfChatRateLimitSeconds);
                        final String _tmpChatKey;
                        if (_query.isNull(_cursorIndexOfChatKey)) {
                            _tmpChatKey = null;
                        } else {
                            _tmpChatKey = _query.getString(_cursorIndexOfChatKey);
                        }
                        // Read without an isNull check, unlike the other text columns. Whatever
                        // toExploreStatus returns for a NULL value decides this field.
                        final ExploreStatus _tmpExploreStatus;
                        final String _tmp_37;
                        _tmp_37 = _query.getString(_cursorIndexOfExploreStatus);
                        _tmpExploreStatus = CurrentUserDaoImpl.this.toExploreStatus(_tmp_37);
                        // Kept as an Integer so a NULL count stays null instead of reading as 0.
                        final Integer _tmpUnSeenCount;
                        if (_query.isNull(_cursorIndexOfUnSeenCount)) {
                            _tmpUnSeenCount = null;
                        } else {
                            _tmpUnSeenCount = _query.getInt(_cursorIndexOfUnSeenCount);
                        }
                        // The arguments are positional and must follow the IRLEvent constructor's
                        // parameter order exactly. Long runs of neighbouring arguments share a
                        // type (boolean, Long, Date, String), so swapping two of them would still
                        // compile and silently put values in the wrong fields.
                        _tmpIRLEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_14,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageUrl,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpIsStartTimeSet,_tmpIsEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStream,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
                        // The entry was registered with null in the first pass. If the loader
                        // found no user for the key, the lookup still gives null and the event
                        // gets a null creator even though creatorUserId is set. The gradient,
                        // filter, parent and recurring lookups below behave the same way.
                        final User _tmpCreatorUser;
                        if (!_query.isNull(_cursorIndexOfCreatorUserId)) {
                            final long _tmpKey_15;
                            _tmpKey_15 = _query.getLong(_cursorIndexOfCreatorUserId);
                            _tmpCreatorUser = _collectionCreatorUser.get(_tmpKey_15);
                        } else {
                            _tmpCreatorUser = null;
                        }
                        final IRLGradient _tmpGradient;
                        if (!_query.isNull(_cursorIndexOfGradientId)) {
                            final long _tmpKey_16;
                            _tmpKey_16 = _query.getLong(_cursorIndexOfGradientId);
                            _tmpGradient = _collectionGradient.get(_tmpKey_16);
                        } else {
                            _tmpGradient = null;
                        }
                        final IRLFilter _tmpFilter;
                        if (!_query.isNull(_cursorIndexOfFilterId)) {
                            final long _tmpKey_17;
                            _tmpKey_17 = _query.getLong(_cursorIndexOfFilterId);
                            _tmpFilter = _collectionFilter.get(_tmpKey_17);
                        } else {
                            _tmpFilter = null;
                        }
                        final IRLEvent _tmpParentEvent;
                        if (!_query.isNull(_cursorIndexOfParentEventId)) {
                            final long _tmpKey_18;
                            _tmpKey_18 = _query.getLong(_cursorIndexOfParentEventId);
                            _tmpParentEvent = _collectionParentEvent.get(_tmpKey_18);
                        } else {
                            _tmpParentEvent = null;
                        }
                        final IRLRecurringEvent _tmpRecurringEvent;
                        if (!_query.isNull(_cursorIndexOfRecurringId)) {
                            final long _tmpKey_19;
                            _tmpKey_19 = _query.getLong(_cursorIndexOfRecurringId);
                            _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_19);
                        } else {
                            _tmpRecurringEvent = null;
                        }
                        // A missing list entry becomes a fresh empty list, so the Event never
                        // holds null for users, badges, hashtags or groups.
                        ArrayList<Long> _tmpUserCollection;
                        final long _tmpKey_20;
                        _tmpKey_20 = _query.getLong(_cursorIndexOfEventId);
                        _tmpUserCollection = _collectionUsers.get(_tmpKey_20);
                        if (_tmpUserCollection == null) {
                            _tmpUserCollection = new ArrayList<Long>();
                        }
                        ArrayList<String> _tmpEventBadgesCollection;
                        final long _tmpKey_21;
                        _tmpKey_21 = _query.getLong(_cursorIndexOfEventId);
                        _tmpEventBadgesCollection = _collectionEventBadges.get(_tmpKey_21);
                        if (_tmpEventBadgesCollection == null) {
                            _tmpEventBadgesCollection = new ArrayList<String>();
                        }
                        ArrayList<IRLHashtag> _tmpHastagCollection;
                        final long _tmpKey_22;
                        _tmpKey_22 = _query.getLong(_cursorIndexOfEventId);
                        _tmpHastagCollection = _collectionHashtags.get(_tmpKey_22);
                        if (_tmpHastagCollection == null) {
                            _tmpHastagCollection = new ArrayList<IRLHashtag>();
                        }
                        final IRLUserCalendar _tmpCalendar;
                        if (!_query.isNull(_cursorIndexOfCalendarId)) {
                            final long _tmpKey_23;
                            _tmpKey_23 = _query.getLong(_cursorIndexOfCalendarId);
                            _tmpCalendar = _collectionCalendar.get(_tmpKey_23);
                        } else {
                            _tmpCalendar = null;
                        }
                        ArrayList<Group> _tmpGroupCollection;
                        final long _tmpKey_24;
                        _tmpKey_24 = _query.getLong(_cursorIndexOfEventId);
                        _tmpGroupCollection = _collectionGroups.get(_tmpKey_24);
                        if (_tmpGroupCollection == null) {
                            _tmpGroupCollection = new ArrayList<Group>();
                        }
                        // No default here. A pivot that was not loaded stays null.
                        final IRLEventPivot _tmpEventPivot;
                        final long _tmpKey_25;
                        _tmpKey_25 = _query.getLong(_cursorIndexOfEventId);
                        _tmpEventPivot = _collectionEventPivot.get(_tmpKey_25);
                        final IRLEvent _tmpRecurringParentEvent;
                        final long _tmpKey_26;
                        _tmpKey_26 = _query.getLong(_cursorIndexOfRecurringEventId);
                        _tmpRecurringParentEvent = _collectionRecurringParentEvent.get(_tmpKey_26);
                        // No fallback is applied yet; the empty-list fallback is applied where the
                        // Event is built.
                        final ArrayList<User> _tmpEventUserCollection;
                        final String _tmpKey_27;
                        _tmpKey_27 = _query.getString(_cursorIndexOfKey);
                        _tmpEventUserCollection = _tmpEventUser.get(_tmpKey_27);
                        final ArrayList<Integer> _tmpEventFriendTotalCollection;
                        final String _tmpKey_28;
                        _tmpKey_28 = _query.getString(_cursorIndexOfKey);
                        _tmpEventFriendTotalCollection = _tmpEventFriendTotal.get(_tmpKey_28);
                        // Every list argument is non-null here: the per-event lists were defaulted
                        // above, and the two key-based lists are replaced by empty ones when the
                        // map has no entry. The single related rows (creator, gradient, filter,
                        // parent event, recurring event, calendar, pivot, recurring parent) are
                        // passed on as they are and may be null.
                        final Event _item = new Event(_tmpIRLEvent,_tmpCreatorUser,_tmpGradient,_tmpFilter,_tmpParentEvent,_tmpRecurringEvent,_tmpUserCollection,_tmpEventBadgesCollection,_tmpHastagCollection,_tmpCalendar,_tmpGroupCollection,_tmpEventPivot,_tmpRecurringParentEvent,_tmpEventUserCollection != null ? _tmpEventUserCollection : new ArrayList<User>(),_tmpEventFriendTotalCollection != null ? _tmpEventFriendTotalCollection : new ArrayList<Integer>());
                        _result.add(_item);
                    }
                    // Reached only after both passes finish without throwing. Any exception skips
                    // this call and goes straight to the finally blocks.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // The cursor is closed and the statement released whether the reads succeed or
                    // throw. Both happen before __db.endTransaction() runs in the outer finally.
                    _query.close();
                    _statement.release();
                }
            } finally {
                // Runs after the inner finally, on both the success path and the failure path.
                __db.endTransaction();
            }
        } catch (Throwable undeclared) {
            // Any Throwable from the body, checked or not, is passed to rethrow and the value it
            // returns is thrown. This lets the method declare no checked exceptions.
            throw rethrow(undeclared);
        }
    }
}
