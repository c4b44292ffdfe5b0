package app.explore.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import app.user.db.DateConverter;
import dbutil.CursorColumns;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.event.IRLFilter;
import com.pridalor.core.model.event.IRLGradient;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.SearchPriority;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.IRLUserCalendar;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements ExploreSectionDao on a RoomDatabase. Here it pages stored search results and attaches
 * each event's related rows.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
    /**
     * Handed to each paging source, which runs the query against it and watches the listed tables
     * for changes.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<IRLExploreSection> exploreSectionInsertionAdapter;
    private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> userSectionDetailInsertionAdapter;
    private final EntityInsertionAdapter<IRLContactSectionDetailCrossRef> contactSectionDetailInsertionAdapter;
    private final EntityInsertionAdapter<IRLEventSectionDetailCrossRef> eventSectionDetailInsertionAdapter;
    private final SharedSQLiteStatement clearStatement;
    private final SharedSQLiteStatement deleteStatement;

    // Pages the events stored as search results for the given priority and search key.
    @Override
    public PagingSource<Integer, Event> searchEvent(SearchPriority priority, String searchKey) {
                // The inner join on e.entityId=i.eventId means every returned row has a non-null
                // eventId, which is why the loops read it without a null check. Rows come back in
                // ascending search-result index, and the returned list keeps that order. For an
                // inner join, the entityPriority term in the ON clause filters the same as it
                // would in WHERE.
                final String _sql = "SELECT i.* FROM searchResultEntity AS e INNER JOIN `event` AS i ON e.entityPriority=? AND e.entityId=i.eventId AND showOnTop=0 WHERE searchKey=? ORDER BY e.`index` ASC";
                // The 2 is the placeholder count. Bind indexes are 1-based, so the priority goes
                // to 1 and the search key to 2.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.create(_sql, 2);
                int _argIndex = 1;
                // The priority is bound as a number, so it is converted to the same long form
                // before going to the first placeholder.
                _statement.bindLong(_argIndex, DateConverter.fromPriority(priority));
                _argIndex = 2;
        // Binding NULL makes searchKey=? compare against NULL, which SQL never treats as true. A
        // null key therefore yields an empty result, not every key.
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
                // The paging source reruns the query and invalidates itself when any listed table
                // changes. The list covers the joined tables and the tables read by the dispatch
                // calls below. A table added to any relation load must be added here too, or
                // loaded pages will not refresh when it changes.
                return new LimitOffsetPagingSource<Event>(_statement, database, "user","gradient","filter","event","recurringEvent","eventUserSeen","eventBadge","eventHashtag","hashtag","userCalendar","groupEvent","groupFriend","groupPivot","groupHashtag","eventGroup","group","eventPivot","eventFriendCrossRef","eventFriend","searchResultEntity") {

                                // Runs once per loaded page with a cursor holding only that page's
                                // rows, so the relation maps below are built and filled again for
                                // each page.
                                @Override
                                protected List<Event> convertRows(Cursor cursor) {
                                    // Column positions are looked up once per page by name,
                                    // because SELECT i.* leaves their order to the event table's
                                    // definition.
                                    final int _cursorIndexOfEventId = CursorColumns.getColumnIndex(cursor, "eventId");
                                    final int _cursorIndexOfUserId = CursorColumns.getColumnIndex(cursor, "userId");
                                    final int _cursorIndexOfType = CursorColumns.getColumnIndex(cursor, "type");
                                    final int _cursorIndexOfRecurringType = CursorColumns.getColumnIndex(cursor, "recurringType");
                                    final int _cursorIndexOfUsersInvitedCount = CursorColumns.getColumnIndex(cursor, "usersInvitedCount");
                                    final int _cursorIndexOfUsersAttendingCount = CursorColumns.getColumnIndex(cursor, "usersAttendingCount");
                                    final int _cursorIndexOfUsersInterestedCount = CursorColumns.getColumnIndex(cursor, "usersInterestedCount");
                                    final int _cursorIndexOfUsersNextTimeCount = CursorColumns.getColumnIndex(cursor, "usersNextTimeCount");
                                    final int _cursorIndexOfUsersCount = CursorColumns.getColumnIndex(cursor, "usersCount");
                                    final int _cursorIndexOfRecurringEventId = CursorColumns.getColumnIndex(cursor, "recurringEventId");
                                    final int _cursorIndexOfRecurringEventIndex = CursorColumns.getColumnIndex(cursor, "recurringEventIndex");
                                    final int _cursorIndexOfKey = CursorColumns.getColumnIndex(cursor, "key");
                                    final int _cursorIndexOfTitle = CursorColumns.getColumnIndex(cursor, "title");
                                    final int _cursorIndexOfLocationName = CursorColumns.getColumnIndex(cursor, "locationName");
                                    final int _cursorIndexOfLocationAddress = CursorColumns.getColumnIndex(cursor, "locationAddress");
                                    final int _cursorIndexOfCity = CursorColumns.getColumnIndex(cursor, "city");
                                    final int _cursorIndexOfState = CursorColumns.getColumnIndex(cursor, "state");
                                    final int _cursorIndexOfPostalCode = CursorColumns.getColumnIndex(cursor, "postalCode");
                                    final int _cursorIndexOfInviteImageURL = CursorColumns.getColumnIndex(cursor, "inviteImageURL");
                                    final int _cursorIndexOfDescription = CursorColumns.getColumnIndex(cursor, "description");
                                    final int _cursorIndexOfLink = CursorColumns.getColumnIndex(cursor, "link");
                                    final int _cursorIndexOfDisplayLink = CursorColumns.getColumnIndex(cursor, "displayLink");
                                    final int _cursorIndexOfShareUrl = CursorColumns.getColumnIndex(cursor, "shareUrl");
                                    final int _cursorIndexOfReason = CursorColumns.getColumnIndex(cursor, "reason");
                                    final int _cursorIndexOfDate = CursorColumns.getColumnIndex(cursor, "date");
                                    final int _cursorIndexOfEndDate = CursorColumns.getColumnIndex(cursor, "endDate");
                                    final int _cursorIndexOfTimezone = CursorColumns.getColumnIndex(cursor, "timezone");
                                    final int _cursorIndexOfStartTimeSet = CursorColumns.getColumnIndex(cursor, "startTimeSet");
                                    final int _cursorIndexOfEndTimeSet = CursorColumns.getColumnIndex(cursor, "endTimeSet");
                                    final int _cursorIndexOfIsDeleted = CursorColumns.getColumnIndex(cursor, "isDeleted");
                                    final int _cursorIndexOfIsExpired = CursorColumns.getColumnIndex(cursor, "isExpired");
                                    final int _cursorIndexOfIsPersonal = CursorColumns.getColumnIndex(cursor, "isPersonal");
                                    final int _cursorIndexOfIsPrivate = CursorColumns.getColumnIndex(cursor, "isPrivate");
                                    final int _cursorIndexOfIsPublic = CursorColumns.getColumnIndex(cursor, "isPublic");
                                    final int _cursorIndexOfCategory = CursorColumns.getColumnIndex(cursor, "category");
                                    final int _cursorIndexOfIsLiveStrem = CursorColumns.getColumnIndex(cursor, "isLiveStrem");
                                    final int _cursorIndexOfIsNewInvite = CursorColumns.getColumnIndex(cursor, "isNewInvite");
                                    final int _cursorIndexOfIsUserAttending = CursorColumns.getColumnIndex(cursor, "isUserAttending");
                                    final int _cursorIndexOfDidTapInvite = CursorColumns.getColumnIndex(cursor, "didTapInvite");
                                    final int _cursorIndexOfDidTapNextTime = CursorColumns.getColumnIndex(cursor, "didTapNextTime");
                                    final int _cursorIndexOfIsHidden = CursorColumns.getColumnIndex(cursor, "isHidden");
                                    final int _cursorIndexOfShouldPersist = CursorColumns.getColumnIndex(cursor, "shouldPersist");
                                    final int _cursorIndexOfHasParentEvent = CursorColumns.getColumnIndex(cursor, "hasParentEvent");
                                    final int _cursorIndexOfHideInvite = CursorColumns.getColumnIndex(cursor, "hideInvite");
                                    final int _cursorIndexOfIsRecurringEventTemplate = CursorColumns.getColumnIndex(cursor, "isRecurringEventTemplate");
                                    final int _cursorIndexOfIsRemovedFromRecurring = CursorColumns.getColumnIndex(cursor, "isRemovedFromRecurring");
                                    final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorColumns.getColumnIndex(cursor, "isModifiedFromRecurringTemplate");
                                    final int _cursorIndexOfIsFakeInvite = CursorColumns.getColumnIndex(cursor, "isFakeInvite");
                                    final int _cursorIndexOfIsChatDisable = CursorColumns.getColumnIndex(cursor, "isChatDisable");
                                    final int _cursorIndexOfUserChatDisable = CursorColumns.getColumnIndex(cursor, "userChatDisable");
                                    final int _cursorIndexOfUserChatImageDisable = CursorColumns.getColumnIndex(cursor, "userChatImageDisable");
                                    final int _cursorIndexOfCreatePollsDisabled = CursorColumns.getColumnIndex(cursor, "createPollsDisabled");
                                    final int _cursorIndexOfAreActionsHidden = CursorColumns.getColumnIndex(cursor, "areActionsHidden");
                                    final int _cursorIndexOfArePeopleHidden = CursorColumns.getColumnIndex(cursor, "arePeopleHidden");
                                    final int _cursorIndexOfIsCreatorHidden = CursorColumns.getColumnIndex(cursor, "isCreatorHidden");
                                    final int _cursorIndexOfIsForFollowers = CursorColumns.getColumnIndex(cursor, "isForFollowers");
                                    final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(cursor, "createdAt");
                                    final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(cursor, "updatedAt");
                                    final int _cursorIndexOfInitialStartDate = CursorColumns.getColumnIndex(cursor, "initialStartDate");
                                    final int _cursorIndexOfInitialEndDate = CursorColumns.getColumnIndex(cursor, "initialEndDate");
                                    final int _cursorIndexOfLocationLatitude = CursorColumns.getColumnIndex(cursor, "locationLatitude");
                                    final int _cursorIndexOfLocationLongitude = CursorColumns.getColumnIndex(cursor, "locationLongitude");
                                    final int _cursorIndexOfIsReported = CursorColumns.getColumnIndex(cursor, "isReported");
                                    final int _cursorIndexOfIsSeeLessLikeThis = CursorColumns.getColumnIndex(cursor, "isSeeLessLikeThis");
                                    final int _cursorIndexOfIsRemoved = CursorColumns.getColumnIndex(cursor, "isRemoved");
                                    final int _cursorIndexOfCreatorUserId = CursorColumns.getColumnIndex(cursor, "creatorUserId");
                                    final int _cursorIndexOfGradientId = CursorColumns.getColumnIndex(cursor, "gradientId");
                                    final int _cursorIndexOfFilterId = CursorColumns.getColumnIndex(cursor, "filterId");
                                    final int _cursorIndexOfParentEventId = CursorColumns.getColumnIndex(cursor, "parentEventId");
                                    final int _cursorIndexOfRecurringId = CursorColumns.getColumnIndex(cursor, "recurringId");
                                    final int _cursorIndexOfCalendarId = CursorColumns.getColumnIndex(cursor, "calendarId");
                                    final int _cursorIndexOfChatRateLimitSeconds = CursorColumns.getColumnIndex(cursor, "chatRateLimitSeconds");
                                    final int _cursorIndexOfChatKey = CursorColumns.getColumnIndex(cursor, "chatKey");
                                    final int _cursorIndexOfExploreStatus = CursorColumns.getColumnIndex(cursor, "exploreStatus");
                                    final int _cursorIndexOfUnSeenCount = CursorColumns.getColumnIndex(cursor, "unSeenCount");
                                    // Each map is keyed by the id a row points to. The first loop
                                    // records keys only, with null or empty-list values, so each
                                    // related kind can be loaded for the whole page at once rather
                                    // than once per row.
                                    LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
                                    LongSparseArray<IRLGradient> _collectionGradient = new LongSparseArray<IRLGradient>();
                                    LongSparseArray<IRLFilter> _collectionFilter = new LongSparseArray<IRLFilter>();
                                    LongSparseArray<IRLEvent> _collectionParentEvent = new LongSparseArray<IRLEvent>();
                                    LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new LongSparseArray<IRLRecurringEvent>();
                                    LongSparseArray<ArrayList> _collectionEventUser = new LongSparseArray<ArrayList>();
                                    LongSparseArray<ArrayList> _collectionBadge = new LongSparseArray<ArrayList>();
                                    LongSparseArray<ArrayList> _collectionEventHashtag = new LongSparseArray<ArrayList>();
                                    LongSparseArray<IRLUserCalendar> _collectionUserCalendar = new LongSparseArray<IRLUserCalendar>();
                                    LongSparseArray<ArrayList> _collectionEventGroup = new LongSparseArray<ArrayList>();
                                    LongSparseArray<IRLEventPivot> _collectionPivot = new LongSparseArray<IRLEventPivot>();
                                    LongSparseArray<IRLEvent> _collectionParentRecurrenceEvent = new LongSparseArray<IRLEvent>();
                                    ArrayMap<String, ArrayList> _collectionEventGroupCrossRef = new ArrayMap<String, ArrayList>();
                                    ArrayMap<String, ArrayList> _collectionEventFriendCrossRef = new ArrayMap<String, ArrayList>();
                                    // Collect the keys of all related rows before loading them in bulk.
                                    while (cursor.moveToNext()) {
                                        // Nullable foreign ids are added only when present. A row
                                        // with a NULL id adds no key and later gets a null
                                        // relation.
                                        if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                                            final long _tmpKey = cursor.getLong(_cursorIndexOfCreatorUserId);
                                            _collectionUser.put(_tmpKey, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfGradientId)) {
                                            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfGradientId);
                                            _collectionGradient.put(_tmpKey_1, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfFilterId)) {
                                            final long _tmpKey_2 = cursor.getLong(_cursorIndexOfFilterId);
                                            _collectionFilter.put(_tmpKey_2, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfParentEventId)) {
                                            final long _tmpKey_3 = cursor.getLong(_cursorIndexOfParentEventId);
                                            _collectionParentEvent.put(_tmpKey_3, null);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfRecurringId)) {
                                            final long _tmpKey_4 = cursor.getLong(_cursorIndexOfRecurringId);
                                            _collectionRecurringEvent.put(_tmpKey_4, null);
                                        }
                                        final long _tmpKey_5 = cursor.getLong(_cursorIndexOfEventId);
                                        // Get-or-create keeps one list per event id. If the same
                                        // event appears in several result rows, those rows share
                                        // one list and add no duplicate key.
                                        ArrayList _tmpUserCrossRefsCollection = _collectionEventUser.get(_tmpKey_5);
                                        if (_tmpUserCrossRefsCollection == null) {
                                            _tmpUserCrossRefsCollection = new ArrayList<>();
                                            _collectionEventUser.put(_tmpKey_5, _tmpUserCrossRefsCollection);
                                        }
                                        final long _tmpKey_6 = cursor.getLong(_cursorIndexOfEventId);
                                        ArrayList _tmpCollection = _collectionBadge.get(_tmpKey_6);
                                        if (_tmpCollection == null) {
                                            _tmpCollection = new ArrayList<>();
                                            _collectionBadge.put(_tmpKey_6, _tmpCollection);
                                        }
                                        final long _tmpKey_7 = cursor.getLong(_cursorIndexOfEventId);
                                        ArrayList _tmpHashtagCrossRefsCollection = _collectionEventHashtag.get(_tmpKey_7);
                                        if (_tmpHashtagCrossRefsCollection == null) {
                                            _tmpHashtagCrossRefsCollection = new ArrayList<>();
                                            _collectionEventHashtag.put(_tmpKey_7, _tmpHashtagCrossRefsCollection);
                                        }
                                        if (!cursor.isNull(_cursorIndexOfCalendarId)) {
                                            final long _tmpKey_8 = cursor.getLong(_cursorIndexOfCalendarId);
                                            _collectionUserCalendar.put(_tmpKey_8, null);
                                        }
                                        final long _tmpKey_9 = cursor.getLong(_cursorIndexOfEventId);
                                        ArrayList _tmpGroupCrossRefsCollection = _collectionEventGroup.get(_tmpKey_9);
                                        if (_tmpGroupCrossRefsCollection == null) {
                                            _tmpGroupCrossRefsCollection = new ArrayList<>();
                                            _collectionEventGroup.put(_tmpKey_9, _tmpGroupCrossRefsCollection);
                                        }
                                        final long _tmpKey_10 = cursor.getLong(_cursorIndexOfEventId);
                                        // The pivot map holds one entry per event id with a null
                                        // placeholder. An entry the dispatch does not fill stays
                                        // null, and the Event then gets a null pivot.
                                        _collectionPivot.put(_tmpKey_10, null);
                                        // Unlike the nullable ids above, recurringEventId is read
                                        // with no null check, so every row adds a key here.
                                        final long _tmpKey_11 = cursor.getLong(_cursorIndexOfRecurringEventId);
                                        _collectionParentRecurrenceEvent.put(_tmpKey_11, null);
                                        // These two cross-reference maps are keyed by the event's
                                        // string key column, not its numeric id, and the key is
                                        // read without a null check. Rows with equal key strings
                                        // share one list.
                                        final String _tmpKey_12 = cursor.getString(_cursorIndexOfKey);
                                        ArrayList _tmpCollection_1 = _collectionEventGroupCrossRef.get(_tmpKey_12);
                                        if (_tmpCollection_1 == null) {
                                            _tmpCollection_1 = new ArrayList<>();
                                            _collectionEventGroupCrossRef.put(_tmpKey_12, _tmpCollection_1);
                                        }
                                        final String _tmpKey_13 = cursor.getString(_cursorIndexOfKey);
                                        ArrayList _tmpCollection_2 = _collectionEventFriendCrossRef.get(_tmpKey_13);
                                        if (_tmpCollection_2 == null) {
                                            _tmpCollection_2 = new ArrayList<>();
                                            _collectionEventFriendCrossRef.put(_tmpKey_13, _tmpCollection_2);
                                        }
                                    }
                                    // Rewinds to before the first row so the second loop's
                                    // moveToNext starts again at row zero. Without it the build
                                    // loop would see no rows and every page would come back empty.
                                    cursor.moveToPosition(-1);
                                    // Each dispatch fills only its own map. The second loop reads
                                    // related rows from these maps, so every dispatch must finish
                                    // before that loop starts.
                                    dispatchUser(ExploreSectionDaoImpl.this, _collectionUser);
                                    dispatchGradient(ExploreSectionDaoImpl.this, _collectionGradient);
                                    dispatchFilter(ExploreSectionDaoImpl.this, _collectionFilter);
                                    // Parent events and parent recurrence events both load
                                    // IRLEvent rows, but through separate maps. One is keyed by
                                    // parentEventId and the other by recurringEventId.
                                    dispatchEvent(ExploreSectionDaoImpl.this, _collectionParentEvent);
                                    dispatchRecurringEvent(ExploreSectionDaoImpl.this, _collectionRecurringEvent);
                                    dispatchEventUsers(ExploreSectionDaoImpl.this, _collectionEventUser);
                                    dispatchEventBadges(ExploreSectionDaoImpl.this, _collectionBadge);
                                    dispatchEventHashtags(ExploreSectionDaoImpl.this, _collectionEventHashtag);
                                    dispatchUserCalendar(ExploreSectionDaoImpl.this, _collectionUserCalendar);
                                    dispatchEventGroups(ExploreSectionDaoImpl.this, _collectionEventGroup);
                                    dispatchEventPivot(ExploreSectionDaoImpl.this, _collectionPivot);
                                    dispatchEvent(ExploreSectionDaoImpl.this, _collectionParentRecurrenceEvent);
                                    dispatchGroupCrossRefs(ExploreSectionDaoImpl.this, _collectionEventGroupCrossRef);
                                    dispatchFriendCrossRefs(ExploreSectionDaoImpl.this, _collectionEventFriendCrossRef);
                                    // Presized to the page's row count, since each row yields
                                    // exactly one Event.
                                    final List<Event> _result = new ArrayList<Event>(cursor.getCount());
                                    while (cursor.moveToNext()) {
                                        final IRLEvent _tmpEvent;
                                        // Arguments are positional and must stay in the IRLEvent
                                        // constructor's order. Nullable text, number and date
                                        // columns are checked with isNull and passed as null when
                                        // empty. Integer flag columns become true for any non-zero
                                        // value. exploreStatus is read without a null check and
                                        // converted by toExploreStatus.
                                        _tmpEvent = new IRLEvent(cursor.getLong(_cursorIndexOfEventId), cursor.getLong(_cursorIndexOfUserId), cursor.getInt(_cursorIndexOfType), cursor.getInt(_cursorIndexOfRecurringType), cursor.getInt(_cursorIndexOfUsersInvitedCount), cursor.getInt(_cursorIndexOfUsersAttendingCount), cursor.getInt(_cursorIndexOfUsersInterestedCount), cursor.getInt(_cursorIndexOfUsersNextTimeCount), cursor.getInt(_cursorIndexOfUsersCount), cursor.getLong(_cursorIndexOfRecurringEventId), cursor.getInt(_cursorIndexOfRecurringEventIndex), cursor.isNull(_cursorIndexOfKey) ? null : cursor.getString(_cursorIndexOfKey), cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle), cursor.isNull(_cursorIndexOfLocationName) ? null : cursor.getString(_cursorIndexOfLocationName), cursor.isNull(_cursorIndexOfLocationAddress) ? null : cursor.getString(_cursorIndexOfLocationAddress), cursor.isNull(_cursorIndexOfCity) ? null : cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfState) ? null : cursor.getString(_cursorIndexOfState), cursor.isNull(_cursorIndexOfPostalCode) ? null : cursor.getString(_cursorIndexOfPostalCode), cursor.isNull(_cursorIndexOfInviteImageURL) ? null : cursor.getString(_cursorIndexOfInviteImageURL), cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfLink) ? null : cursor.getString(_cursorIndexOfLink), cursor.isNull(_cursorIndexOfDisplayLink) ? null : cursor.getString(_cursorIndexOfDisplayLink), cursor.isNull(_cursorIndexOfShareUrl) ? null : cursor.getString(_cursorIndexOfShareUrl), cursor.isNull(_cursorIndexOfReason) ? null : cursor.getString(_cursorIndexOfReason), DateConverter.toDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate)), DateConverter.toDate(cursor.isNull(_cursorIndexOfEndDate) ? null : cursor.getLong(_cursorIndexOfEndDate)), cursor.isNull(_cursorIndexOfTimezone) ? null : cursor.getString(_cursorIndexOfTimezone), cursor.getInt(_cursorIndexOfStartTimeSet) != 0, cursor.getInt(_cursorIndexOfEndTimeSet) != 0, cursor.getInt(_cursorIndexOfIsDeleted) != 0, cursor.getInt(_cursorIndexOfIsExpired) != 0, cursor.getInt(_cursorIndexOfIsPersonal) != 0, cursor.getInt(_cursorIndexOfIsPrivate) != 0, cursor.getInt(_cursorIndexOfIsPublic) != 0, cursor.isNull(_cursorIndexOfCategory) ? null : cursor.getString(_cursorIndexOfCategory), cursor.getInt(_cursorIndexOfIsLiveStrem) != 0, cursor.getInt(_cursorIndexOfIsNewInvite) != 0, cursor.getInt(_cursorIndexOfIsUserAttending) != 0, cursor.getInt(_cursorIndexOfDidTapInvite) != 0, cursor.getInt(_cursorIndexOfDidTapNextTime) != 0, cursor.getInt(_cursorIndexOfIsHidden) != 0, cursor.getInt(_cursorIndexOfShouldPersist) != 0, cursor.getInt(_cursorIndexOfHasParentEvent) != 0, cursor.getInt(_cursorIndexOfHideInvite) != 0, cursor.getInt(_cursorIndexOfIsRecurringEventTemplate) != 0, cursor.getInt(_cursorIndexOfIsRemovedFromRecurring) != 0, cursor.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate) != 0, cursor.getInt(_cursorIndexOfIsFakeInvite) != 0, cursor.getInt(_cursorIndexOfIsChatDisable) != 0, cursor.getInt(_cursorIndexOfUserChatDisable) != 0, cursor.getInt(_cursorIndexOfUserChatImageDisable) != 0, cursor.getInt(_cursorIndexOfCreatePollsDisabled) != 0, cursor.getInt(_cursorIndexOfAreActionsHidden) != 0, cursor.getInt(_cursorIndexOfArePeopleHidden) != 0, cursor.getInt(_cursorIndexOfIsCreatorHidden) != 0, cursor.getInt(_cursorIndexOfIsForFollowers) != 0, DateConverter.toDate(cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt)), DateConverter.toDate(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt)), DateConverter.toDate(cursor.isNull(_cursorIndexOfInitialStartDate) ? null : cursor.getLong(_cursorIndexOfInitialStartDate)), DateConverter.toDate(cursor.isNull(_cursorIndexOfInitialEndDate) ? null : cursor.getLong(_cursorIndexOfInitialEndDate)), cursor.isNull(_cursorIndexOfLocationLatitude) ? null : cursor.getDouble(_cursorIndexOfLocationLatitude), cursor.isNull(_cursorIndexOfLocationLongitude) ? null : cursor.getDouble(_cursorIndexOfLocationLongitude), cursor.getInt(_cursorIndexOfIsReported) != 0, cursor.getInt(_cursorIndexOfIsSeeLessLikeThis) != 0, cursor.getInt(_cursorIndexOfIsRemoved) != 0, cursor.isNull(_cursorIndexOfCreatorUserId) ? null : cursor.getLong(_cursorIndexOfCreatorUserId), cursor.isNull(_cursorIndexOfGradientId) ? null : cursor.getLong(_cursorIndexOfGradientId), cursor.isNull(_cursorIndexOfFilterId) ? null : cursor.getLong(_cursorIndexOfFilterId), cursor.isNull(_cursorIndexOfParentEventId) ? null : cursor.getLong(_cursorIndexOfParentEventId), cursor.isNull(_cursorIndexOfRecurringId) ? null : cursor.getLong(_cursorIndexOfRecurringId), cursor.isNull(_cursorIndexOfCalendarId) ? null : cursor.getLong(_cursorIndexOfCalendarId), cursor.getInt(_cursorIndexOfChatRateLimitSeconds), cursor.isNull(_cursorIndexOfChatKey) ? null : cursor.getString(_cursorIndexOfChatKey), toExploreStatus(ExploreSectionDaoImpl.this, cursor.getString(_cursorIndexOfExploreStatus)), cursor.isNull(_cursorIndexOfUnSeenCount) ? null : cursor.getInt(_cursorIndexOfUnSeenCount));
                                        final User _tmpUser;
                                        // LongSparseArray.get returns null for an absent key. An
                                        // id whose related row was not loaded therefore also
                                        // yields a null relation.
                                        if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                                            final long _tmpKey_14 = cursor.getLong(_cursorIndexOfCreatorUserId);
                                            _tmpUser = _collectionUser.get(_tmpKey_14);
                                        } else {
                                            _tmpUser = null;
                                        }
                                        final IRLGradient _tmpGradient;
                                        if (!cursor.isNull(_cursorIndexOfGradientId)) {
                                            final long _tmpKey_15 = cursor.getLong(_cursorIndexOfGradientId);
                                            _tmpGradient = _collectionGradient.get(_tmpKey_15);
                                        } else {
                                            _tmpGradient = null;
                                        }
                                        final IRLFilter _tmpFilter;
                                        if (!cursor.isNull(_cursorIndexOfFilterId)) {
                                            final long _tmpKey_16 = cursor.getLong(_cursorIndexOfFilterId);
                                            _tmpFilter = _collectionFilter.get(_tmpKey_16);
                                        } else {
                                            _tmpFilter = null;
                                        }
                                        final IRLEvent _tmpParentEvent;
                                        if (!cursor.isNull(_cursorIndexOfParentEventId)) {
                                            final long _tmpKey_17 = cursor.getLong(_cursorIndexOfParentEventId);
                                            _tmpParentEvent = _collectionParentEvent.get(_tmpKey_17);
                                        } else {
                                            _tmpParentEvent = null;
                                        }
                                        final IRLRecurringEvent _tmpRecurringEvent;
                                        if (!cursor.isNull(_cursorIndexOfRecurringId)) {
                                            final long _tmpKey_18 = cursor.getLong(_cursorIndexOfRecurringId);
                                            _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_18);
                                        } else {
                                            _tmpRecurringEvent = null;
                                        }
                                        ArrayList _tmpInvitedUserCrossRefs;
                                        final long _tmpKey_19 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpInvitedUserCrossRefs = _collectionEventUser.get(_tmpKey_19);
                                        // Falling back to a new empty list means the Event always
                                        // receives a non-null list for this relation, even when
                                        // the map has no entry for the id.
                                        if (_tmpInvitedUserCrossRefs == null) {
                                            _tmpInvitedUserCrossRefs = new ArrayList<>();
                                        }
                                        ArrayList _tmpBadges;
                                        final long _tmpKey_20 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpBadges = _collectionBadge.get(_tmpKey_20);
                                        if (_tmpBadges == null) {
                                            _tmpBadges = new ArrayList<>();
                                        }
                                        ArrayList _tmpHashtags;
                                        final long _tmpKey_21 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpHashtags = _collectionEventHashtag.get(_tmpKey_21);
                                        if (_tmpHashtags == null) {
                                            _tmpHashtags = new ArrayList<>();
                                        }
                                        final IRLUserCalendar _tmpUserCalendar;
                                        if (!cursor.isNull(_cursorIndexOfCalendarId)) {
                                            final long _tmpKey_22 = cursor.getLong(_cursorIndexOfCalendarId);
                                            _tmpUserCalendar = _collectionUserCalendar.get(_tmpKey_22);
                                        } else {
                                            _tmpUserCalendar = null;
                                        }
                                        ArrayList _tmpEventGroups;
                                        final long _tmpKey_23 = cursor.getLong(_cursorIndexOfEventId);
                                        _tmpEventGroups = _collectionEventGroup.get(_tmpKey_23);
                                        if (_tmpEventGroups == null) {
                                            _tmpEventGroups = new ArrayList<>();
                                        }
                                        final IRLEventPivot _tmpEventPivot_1;
                                        final long _tmpKey_24 = cursor.getLong(_cursorIndexOfEventId);
                                        // The pivot and the recurrence parent have no fallback and
                                        // may be null in the built Event.
                                        _tmpEventPivot_1 = _collectionPivot.get(_tmpKey_24);
                                        final IRLEvent _tmpEvent__1;
                                        final long _tmpKey_25 = cursor.getLong(_cursorIndexOfRecurringEventId);
                                        _tmpEvent__1 = _collectionParentRecurrenceEvent.get(_tmpKey_25);
                                        ArrayList _tmpEventGroupCrossRefs;
                                        final String _tmpKey_26 = cursor.getString(_cursorIndexOfKey);
                                        _tmpEventGroupCrossRefs = _collectionEventGroupCrossRef.get(_tmpKey_26);
                                        if (_tmpEventGroupCrossRefs == null) {
                                            _tmpEventGroupCrossRefs = new ArrayList<>();
                                        }
                                        ArrayList _tmpParticipantsFriendCrossRef;
                                        final String _tmpKey_27 = cursor.getString(_cursorIndexOfKey);
                                        _tmpParticipantsFriendCrossRef = _collectionEventFriendCrossRef.get(_tmpKey_27);
                                        if (_tmpParticipantsFriendCrossRef == null) {
                                            _tmpParticipantsFriendCrossRef = new ArrayList<>();
                                        }
                                        // Positional arguments, so their order must match the
                                        // Event constructor.
                                        final Event _item = new Event(_tmpEvent, _tmpUser, _tmpGradient, _tmpFilter, _tmpParentEvent, _tmpRecurringEvent, _tmpInvitedUserCrossRefs, _tmpBadges, _tmpHashtags, _tmpUserCalendar, _tmpEventGroups, _tmpEventPivot_1, _tmpEvent__1, _tmpEventGroupCrossRefs, _tmpParticipantsFriendCrossRef);
                                        _result.add(_item);
                                    }
                                    // The list keeps cursor order, so callers see events in
                                    // ascending search-result index.
                                    return _result;
                                }
                            }

;
    }
}
