package app.explore.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.ExploreEvent;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.user.db.DateConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements ExploreSectionDao on a RoomDatabase. Each read maps cursor columns by name into model
 * objects. Related rows are gathered per key across all rows first, then attached to each result.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<IRLExploreSection> __insertionAdapterOfIRLExploreSection;

    private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> __insertionAdapterOfIRLUserSectionDetailCrossRef;

    private final EntityInsertionAdapter<IRLContactSectionDetailCrossRef> __insertionAdapterOfIRLContactSectionDetailCrossRef;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSearchResultByPriorityAndEntityId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteExploreSectionDetail;

    private final SharedSQLiteStatement __preparedStmtOfExploreSection;

    /**
     * Loads the section stored under sectionKey together with its events, groups, users and
     * contacts, or returns null when no row matches. The cursor is closed and the statement
     * released on every exit, including when a fetch or a column read throws.
     */
    @Override
    public LegacyExploreSection getSectionByKey(final String sectionKey) {
        // LIMIT 1 keeps the cursor at zero or one row, even when several sections share the key.
        final String _sql = "SELECT * FROM exploreSection WHERE sectionKey=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds SQL NULL, and sectionKey=NULL is never true in SQL. So a null key
        // always yields a null result, even if a section with a NULL key is stored.
        if (sectionKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionKey);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                final int _cursorIndexOfGradientEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientEnd");
                final int _cursorIndexOfGradientStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientStart");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfSectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionKey");
                final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
                final int _cursorIndexOfIsExpandSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandSection");
                final int _cursorIndexOfIsOtherCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherCollection");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                // One map per relation, all keyed by the section key, so the four relations of a
                // section are found through the same key.
                final ArrayMap<String, ArrayList<Event>> _collectionEventPivots = new ArrayMap<String, ArrayList<Event>>();
                final ArrayMap<String, ArrayList<Group>> _collectionGroupPivots = new ArrayMap<String, ArrayList<Group>>();
                final ArrayMap<String, ArrayList<User>> _collectionUserPivots = new ArrayMap<String, ArrayList<User>>();
                final ArrayMap<String, ArrayList<Contact>> _collectionContactPivots = new ArrayMap<String, ArrayList<Contact>>();
                // Gather the section keys first so the related rows can be loaded in bulk
                while (_cursor.moveToNext()) {
                    // Each distinct key gets one empty list. A repeated key reuses the list
                    // already stored, so rows sharing a key share one collection.
                    final String _tmpKey = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<Event> _tmpEventKeysCollection = _collectionEventPivots.get(_tmpKey);
                    if (_tmpEventKeysCollection == null) {
                        _tmpEventKeysCollection = new ArrayList<Event>();
                        _collectionEventPivots.put(_tmpKey, _tmpEventKeysCollection);
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<Group> _tmpGroupKeysCollection = _collectionGroupPivots.get(_tmpKey_1);
                    if (_tmpGroupKeysCollection == null) {
                        _tmpGroupKeysCollection = new ArrayList<Group>();
                        _collectionGroupPivots.put(_tmpKey_1, _tmpGroupKeysCollection);
                    }
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<User> _tmpUserKeysCollection = _collectionUserPivots.get(_tmpKey_2);
                    if (_tmpUserKeysCollection == null) {
                        _tmpUserKeysCollection = new ArrayList<User>();
                        _collectionUserPivots.put(_tmpKey_2, _tmpUserKeysCollection);
                    }
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSectionKey);
                    ArrayList<Contact> _tmpContactKeysCollection = _collectionContactPivots.get(_tmpKey_3);
                    if (_tmpContactKeysCollection == null) {
                        _tmpContactKeysCollection = new ArrayList<Contact>();
                        _collectionContactPivots.put(_tmpKey_3, _tmpContactKeysCollection);
                    }
                }
                // Rewinds to before the first row so the cursor can be walked again after the
                // gathering loop. Here moveToFirst below repositions anyway, but the rewind
                // matters if this read is changed to iterate the rows.
                _cursor.moveToPosition(-1);
                // The maps go to the fetch calls and are read back below by the same keys. The
                // lists attached to the section are therefore the very lists passed here, and
                // whatever the fetches add to them is what the section carries.
                __fetchRelationshipeventAsappIrlModelEvent_1(_collectionEventPivots);
                __fetchRelationshipgroupAsappIrlModelGroup_1(_collectionGroupPivots);
                __fetchRelationshipuserIntransientAppIrlModelAppUserAppModel_1(_collectionUserPivots);
                __fetchRelationshipcontactIntransientAppIrlModelContactAppModel_1(_collectionContactPivots);
                final LegacyExploreSection _result;
                // With at most one row, moveToFirst is enough. On an empty cursor the result is
                // null, not an empty section.
                if (_cursor.moveToFirst()) {
                    final IRLExploreSection _tmpSection;
                    final long _tmpId;
                    // id and priority go into primitives and have no NULL path. Only the String
                    // columns below can carry null into the section.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final int _tmpPriority;
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                    final String _tmpGradientEnd;
                    // Nullable text columns are tested with isNull so a NULL column becomes Java
                    // null explicitly.
                    if (_cursor.isNull(_cursorIndexOfGradientEnd)) {
                        _tmpGradientEnd = null;
                    } else {
                        _tmpGradientEnd = _cursor.getString(_cursorIndexOfGradientEnd);
                    }
                    final String _tmpGradientStart;
                    if (_cursor.isNull(_cursorIndexOfGradientStart)) {
                        _tmpGradientStart = null;
                    } else {
                        _tmpGradientStart = _cursor.getString(_cursorIndexOfGradientStart);
                    }
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpSectionKey;
                    if (_cursor.isNull(_cursorIndexOfSectionKey)) {
                        _tmpSectionKey = null;
                    } else {
                        _tmpSectionKey = _cursor.getString(_cursorIndexOfSectionKey);
                    }
                    final String _tmpEntityType;
                    if (_cursor.isNull(_cursorIndexOfEntityType)) {
                        _tmpEntityType = null;
                    } else {
                        _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                    }
                    final boolean _tmpIsExpandSection;
                    final int _tmp;
                    // Booleans are stored as integers: 0 reads as false, and 1 or any other
                    // non-zero value, such as 2 or -1, reads as true.
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpandSection);
                    _tmpIsExpandSection = _tmp != 0;
                    final boolean _tmpIsOtherCollection;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOtherCollection);
                    _tmpIsOtherCollection = _tmp_1 != 0;
                    final String _tmpLocationId;
                    if (_cursor.isNull(_cursorIndexOfLocationId)) {
                        _tmpLocationId = null;
                    } else {
                        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                    }
                    _tmpSection = new IRLExploreSection(_tmpId,_tmpPriority,_tmpGradientEnd,_tmpGradientStart,_tmpImage,_tmpName,_tmpSectionKey,_tmpEntityType,_tmpIsExpandSection,_tmpIsOtherCollection,_tmpLocationId);
                    final ArrayList<Event> _tmpEventsCollection;
                    // The key is read again from the same column of the same row, not taken from
                    // _tmpSectionKey. This matches the read in the gathering loop, so a NULL key
                    // finds the same entry it was stored under.
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<Event> _tmp_2 = _collectionEventPivots.get(_tmpKey_4);
                    // Falls back to a new empty list when the key has no entry, so the section
                    // never holds a null collection.
                    if (_tmp_2 == null) {
                        _tmpEventsCollection = new ArrayList<Event>();
                    } else {
                        _tmpEventsCollection = _tmp_2;
                    }
                    final ArrayList<Group> _tmpGroupsCollection;
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<Group> _tmp_3 = _collectionGroupPivots.get(_tmpKey_5);
                    if (_tmp_3 == null) {
                        _tmpGroupsCollection = new ArrayList<Group>();
                    } else {
                        _tmpGroupsCollection = _tmp_3;
                    }
                    final ArrayList<User> _tmpUsersCollection;
                    final String _tmpKey_6 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<User> _tmp_4 = _collectionUserPivots.get(_tmpKey_6);
                    if (_tmp_4 == null) {
                        _tmpUsersCollection = new ArrayList<User>();
                    } else {
                        _tmpUsersCollection = _tmp_4;
                    }
                    final ArrayList<Contact> _tmpContactsCollection;
                    final String _tmpKey_7 = _cursor.getString(_cursorIndexOfSectionKey);
                    final ArrayList<Contact> _tmp_5 = _collectionContactPivots.get(_tmpKey_7);
                    if (_tmp_5 == null) {
                        _tmpContactsCollection = new ArrayList<Contact>();
                    } else {
                        _tmpContactsCollection = _tmp_5;
                    }
                    _result = new LegacyExploreSection(_tmpSection,_tmpEventsCollection,_tmpGroupsCollection,_tmpUsersCollection,_tmpContactsCollection);
                } else {
                    _result = null;
                }
                // Reached only after the result is fully built. If anything above throws, this
                // call is skipped and only the outer finally runs.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the statement is released, whether the body returned
                // or threw.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs on every exit, after the inner finally has closed the cursor and released the
            // statement.
            __db.endTransaction();
        }
    }

    @Override
    public PagingSource<Integer, ExploreEvent> getEventsPaged(final String sectionKey) {
        // The section key sits in the ON clause of an inner join, which filters the same way a
        // WHERE would. `index` is backtick-quoted because INDEX is an SQL keyword. Rows come in
        // ascending order of their position in the section, and page offsets count in that order.
        final String _sql = "SELECT e.* FROM eventSectionDetail AS es INNER JOIN event AS e ON es.sectionKey=? AND es.eventId=e.eventId ORDER BY es.`index` ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in the single-section read, a null key binds NULL, the join condition is never true
        // and every page is empty.
        if (sectionKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionKey);
        }
        // The listed tables are the ones this page reads, directly or through the related-row
        // fetches. Room's paging source watches them, so a change to any of them invalidates the
        // source and a new one loads. A table added to the query or to a fetch must be added here
        // too, or its changes will not refresh the page.
        return new LimitOffsetPagingSource<ExploreEvent>(_statement, __db, "user", "eventPivot", "eventFriendCrossRef", "eventFriend", "eventSectionDetail", "event") {
            // Builds one ExploreEvent for each row of the given cursor, in cursor order. The
            // related rows for the whole page are gathered and fetched before any item is built.
            @Override
            protected List<ExploreEvent> convertRows(Cursor _cursor) {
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
                // Creator users and event pivots are keyed by long ids. Users and contacts from
                // the junctions are grouped into lists keyed by the event's `key` column.
                final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
                final LongSparseArray<IRLEventPivot> _collectionEventPivot = new LongSparseArray<IRLEventPivot>();
                final ArrayMap<String, ArrayList<User>> _collectionUserKeysJunction = new ArrayMap<String, ArrayList<User>>();
                final ArrayMap<String, ArrayList<Contact>> _collectionContactIdsJunction = new ArrayMap<String, ArrayList<Contact>>();
                // Gather the relation keys of this page so the related rows can be loaded in bulk
                while (_cursor.moveToNext()) {
                    // A NULL creator adds no key here; the item below gets a null user without any
                    // lookup.
                    if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionUser.put(_tmpKey, null);
                    }
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfEventId);
                    // Event ids key the pivot lookup. eventId is read without a NULL check, the
                    // same way it is read again when the item is built.
                    _collectionEventPivot.put(_tmpKey_1, null);
                    // The junction maps are keyed by the event's `key` column, not by eventId.
                    // Rows sharing a key share one list of users and one list of contacts.
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
                    ArrayList<User> _tmpUserKeysJunctionCollection = _collectionUserKeysJunction.get(_tmpKey_2);
                    if (_tmpUserKeysJunctionCollection == null) {
                        _tmpUserKeysJunctionCollection = new ArrayList<User>();
                        _collectionUserKeysJunction.put(_tmpKey_2, _tmpUserKeysJunctionCollection);
                    }
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfKey);
                    ArrayList<Contact> _tmpContactIdsJunctionCollection = _collectionContactIdsJunction.get(_tmpKey_3);
                    if (_tmpContactIdsJunctionCollection == null) {
                        _tmpContactIdsJunctionCollection = new ArrayList<Contact>();
                        _collectionContactIdsJunction.put(_tmpKey_3, _tmpContactIdsJunctionCollection);
                    }
                }
                // Rewinds to before the first row. Without this the building loop below would
                // start past the last row, see nothing and return an empty page even though the
                // gathering loop found events.
                _cursor.moveToPosition(-1);
                // The fetches run only after the gathering loop has seen every row of the page, so
                // each kind of related row is requested once for the whole page rather than once
                // per event.
                __fetchRelationshipuserAsappIrlModelUser(_collectionUser);
                __fetchRelationshipeventPivotAsappIrlModelEventIRLEventPivot(_collectionEventPivot);
                __fetchRelationshipuserIntransientAppIrlModelUserappModel(_collectionUserKeysJunction);
                __fetchRelationshipcontactIntransientAppIrlModelContactAppModel(_collectionContactIdsJunction);
                // Sized to the page's row count, since exactly one item is added per row.
                final List<ExploreEvent> _result = new ArrayList<ExploreEvent>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ExploreEvent _item;
                    final IRLEvent _tmpEvent;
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
                    // The event's own key becomes null for a NULL column. The junction lookups
                    // below read the same column with getString and no isNull check.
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
                    final Date _tmpTime;
                    final Long _tmp;
                    // Dates pass through a nullable Long, so a NULL column reaches DateConverter.c
                    // as null rather than as 0, which could not be told apart from a stored 0.
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpTime = DateConverter.c(_tmp);
                    final Date _tmpTime_1;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                    }
                    _tmpTime_1 = DateConverter.c(_tmp_1);
                    final String _tmpTimezone;
                    if (_cursor.isNull(_cursorIndexOfTimezone)) {
                        _tmpTimezone = null;
                    } else {
                        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                    }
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
                    final Date _tmpTime_2;
                    final Long _tmp_30;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_30 = null;
                    } else {
                        _tmp_30 = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpTime_2 = DateConverter.c(_tmp_30);
                    final Date _tmpTime_3;
                    final Long _tmp_31;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_31 = null;
                    } else {
                        _tmp_31 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpTime_3 = DateConverter.c(_tmp_31);
                    final Date _tmpTime_4;
                    final Long _tmp_32;
                    if (_cursor.isNull(_cursorIndexOfInitialStartDate)) {
                        _tmp_32 = null;
                    } else {
                        _tmp_32 = _cursor.getLong(_cursorIndexOfInitialStartDate);
                    }
                    _tmpTime_4 = DateConverter.c(_tmp_32);
                    final Date _tmpTime_5;
                    final Long _tmp_33;
                    if (_cursor.isNull(_cursorIndexOfInitialEndDate)) {
                        _tmp_33 = null;
                    } else {
                        _tmp_33 = _cursor.getLong(_cursorIndexOfInitialEndDate);
                    }
                    _tmpTime_5 = DateConverter.c(_tmp_33);
                    final Double _tmpLocationLatitude;
                    // A NULL coordinate stays null instead of reading as 0.0, which is a real
                    // latitude and longitude. Without the check, an event with no location would
                    // look placed at 0,0.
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
                    // chatRateLimitSeconds goes into a primitive int with no NULL check, unlike
                    // the boxed id and count columns around it.
                    _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
                    final String _tmpChatKey;
                    if (_cursor.isNull(_cursorIndexOfChatKey)) {
                        _tmpChatKey = null;
                    } else {
                        _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
                    }
                    final ExploreStatus _tmpExploreStatus;
                    final String _tmp_37;
                    // exploreStatus is read without an isNull check and handed straight to the
                    // enum mapping, so the mapping receives whatever getString returns for a NULL
                    // column.
                    _tmp_37 = _cursor.getString(_cursorIndexOfExploreStatus);
                    _tmpExploreStatus = __ExploreStatus_stringToEnum(_tmp_37);
                    final Integer _tmpUnSeenCount;
                    // unSeenCount is boxed, so a NULL count stays null rather than reading as 0.
                    if (_cursor.isNull(_cursorIndexOfUnSeenCount)) {
                        _tmpUnSeenCount = null;
                    } else {
                        _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfUnSeenCount);
                    }
                    // The arguments are positional and must match the constructor order exactly.
                    // Many neighbours share a type (the count ints, the flag booleans, the Date
                    // values), so a swapped pair still compiles and quietly stores one value in
                    // the other's field.
                    _tmpEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_1,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpTime,_tmpTime_1,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStream,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpTime_2,_tmpTime_3,_tmpTime_4,_tmpTime_5,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
                    final User _tmpUser;
                    // Mirrors the gathering loop: a NULL creator means no lookup and a null user.
                    if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpUser = null;
                    } else {
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        // get returns null when no User is stored for this id, so the item can
                        // carry a null user even though creatorUserId is set.
                        _tmpUser = _collectionUser.get(_tmpKey_2);
                    }
                    final IRLEventPivot _tmpEventPivot;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfEventId);
                    // The pivot can likewise be null for this event id. No default is substituted,
                    // unlike the two lists below.
                    _tmpEventPivot = _collectionEventPivot.get(_tmpKey_3);
                    final ArrayList<User> _tmpUsersCollection;
                    // Looked up with the same getString read used when the key was gathered, so a
                    // NULL key finds the same entry both times.
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfKey);
                    final ArrayList<User> _tmp_38 = _collectionUserKeysJunction.get(_tmpKey_4);
                    // A missing junction list falls back to a new empty list, so ExploreEvent
                    // never receives a null users or contacts collection.
                    if (_tmp_38 == null) {
                        _tmpUsersCollection = new ArrayList<User>();
                    } else {
                        _tmpUsersCollection = _tmp_38;
                    }
                    final ArrayList<Contact> _tmpContactsCollection;
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfKey);
                    final ArrayList<Contact> _tmp_39 = _collectionContactIdsJunction.get(_tmpKey_5);
                    if (_tmp_39 == null) {
                        _tmpContactsCollection = new ArrayList<Contact>();
                    } else {
                        _tmpContactsCollection = _tmp_39;
                    }
                    _item = new ExploreEvent(_tmpEvent,_tmpUser,_tmpEventPivot,_tmpUsersCollection,_tmpContactsCollection);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }
}
