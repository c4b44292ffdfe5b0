package app.explore.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.user.db.DateConverter;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLEventSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLGroupSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.SearchPriority;
import com.pridalor.core.model.explore.SearchResultEntity;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * DAO over searchResultEntity and its joined groups. Suspend-style methods take a Continuation and
 * return the coroutine result object, while paged queries return a PagingSource that re-runs when
 * watched tables change.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<IRLExploreSection> __insertionAdapterOfIRLExploreSection;

    private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> __insertionAdapterOfIRLUserSectionDetailCrossRef;

    private final EntityInsertionAdapter<IRLGroupSectionDetailCrossRef> __insertionAdapterOfIRLGroupSectionDetailCrossRef;

    private final EntityInsertionAdapter<IRLContactSectionDetailCrossRef> __insertionAdapterOfIRLContactSectionDetailCrossRef;

    private final EntityInsertionAdapter<IRLEventSectionDetailCrossRef> __insertionAdapterOfIRLEventSectionDetailCrossRef;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __sharedStatement;

    @Override
    public Object countEventResults(final SearchPriority priority, final String key,
            final Continuation<? super Integer> $completion) {
        // count(*) always yields exactly one non-null row, so the null branches below are never
        // taken for this query. A search with no matches returns 0, not null.
        final String _sql = "SELECT count(*) FROM searchResultEntity WHERE entityPriority=? AND searchKey=? AND showOnTop=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Priority is stored as an integer. This converter must stay the inverse of
        // toSearchPriority, which is used when reading entityPriority back.
        _statement.bindLong(_argIndex, DateConverter.fromSearchPriority(priority));
        _argIndex = 2;
        // A null key binds SQL NULL. Because searchKey=NULL is never true, the count is then 0.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The signal lets cancelling the calling coroutine abort the running query. The false
        // argument runs it outside a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final Integer _result;
                            if (_cursor.moveToFirst()) {
                                final Integer _tmp;
                                if (_cursor.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(0);
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            // The pooled query is released only after the cursor is closed and
                            // exactly once per call. It must not be bound or run again after this
                            // point.
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    @Override
    public Object countSectionResults(final String key, final Continuation<? super Integer> $completion) {
        // Counts only the pinned rows (showOnTop=1) for the key, across every priority.
        // countEventResults counts the unpinned rows of a single priority.
        final String _sql = "SELECT count(*) FROM searchResultEntity WHERE searchKey=? AND showOnTop=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final Integer _result;
                            if (_cursor.moveToFirst()) {
                                final Integer _tmp;
                                if (_cursor.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(0);
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    @Override
    public PagingSource<Integer, Group> searchGroup(final SearchPriority priority,
            final String key) {
        // The priority and showOnTop filters sit in the ON clause, but with an INNER JOIN they
        // filter exactly as a WHERE would. Result rows whose entityId has no matching group row
        // are dropped, so a page can hold fewer groups than result rows. Groups come out in stored
        // result order.
        final String _sql = "SELECT g.* FROM searchResultEntity AS e INNER JOIN `group` AS g ON e.entityPriority=? AND e.entityId=g.groupId AND showOnTop=0 WHERE searchKey=? ORDER BY e.`index` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, DateConverter.fromSearchPriority(priority));
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The paging source watches these tables and invalidates itself when any of them is
        // written. The list must cover every table read by the relation fetches as well as the
        // joined tables, or edits to those rows would not refresh the page.
        return new LimitOffsetPagingSource<Group>(_statement, __db, "user", "groupEvent", "event","groupFriend", "groupPivot", "groupHashtag", "hashtag", "searchResultEntity", "group") {
            @Override
            protected List<Group> convertRows(final Cursor cursor) {
                final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                final int _cursorIndexOfInviterUserId = CursorUtil.getColumnIndexOrThrow(cursor, "inviterUserId");
                final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorUserId");
                final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedGroupId");
                final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
                final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
                final int _cursorIndexOfCanSendInvites = CursorUtil.getColumnIndexOrThrow(cursor, "canSendInvites");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                final int _cursorIndexOfSharedURL = CursorUtil.getColumnIndexOrThrow(cursor, "sharedURL");
                final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
                final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
                final int _cursorIndexOfIsAtCapacity = CursorUtil.getColumnIndexOrThrow(cursor, "isAtCapacity");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
                final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
                final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(cursor, "createPollsDisabled");
                final int _cursorIndexOfIsRequestToJoin = CursorUtil.getColumnIndexOrThrow(cursor, "isRequestToJoin");
                final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(cursor, "userChatDisable");
                final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(cursor, "userChatImageDisable");
                final int _cursorIndexOfIsDM = CursorUtil.getColumnIndexOrThrow(cursor, "isDM");
                final int _cursorIndexOfBreakoutPollId = CursorUtil.getColumnIndexOrThrow(cursor, "breakoutPollId");
                final int _cursorIndexOfRequestingMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "requestingMembersCount");
                final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(cursor, "canAccess");
                final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(cursor, "joinStatus");
                final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(cursor, "friendCount");
                final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "chatRateLimitSeconds");
                final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(cursor, "chatKey");
                final int _cursorIndexOfTotalRelatedGroupCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalRelatedGroupCount");
                final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(cursor, "exploreStatus");
                final LongSparseArray<User> _collectionUser = new LongSparseArray<>();
                final LongSparseArray<User> _collectionInviterUser = new LongSparseArray<>();
                final LongSparseArray<User> _collectionCreatorUser = new LongSparseArray<>();
                final LongSparseArray<ArrayList> _collectionFriendEvents = new LongSparseArray<>();
                final LongSparseArray<ArrayList> _collectionSharingFriends = new LongSparseArray<>();
                final LongSparseArray<IRLGroupPivot> _collectionGroupPivot = new LongSparseArray<>();
                final LongSparseArray<ArrayList> _collectionHashtags = new LongSparseArray<>();
                // First pass: gather the keys of all related rows so they can be fetched in bulk
                while (cursor.moveToNext()) {
                    // userId is read with getLong and no null check, so a NULL column would be
                    // read as 0 and looked up as user 0.
                    final long _tmpKey = cursor.getLong(_cursorIndexOfUserId);
                    _collectionUser.put(_tmpKey, null);
                    // A null inviter or creator id is left out of the lookup, and the second pass
                    // then sets that user to null without touching the map.
                    if (!cursor.isNull(_cursorIndexOfInviterUserId)) {
                        final long _tmpKey_1 = cursor.getLong(_cursorIndexOfInviterUserId);
                        _collectionInviterUser.put(_tmpKey_1, null);
                    }
                    if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        final long _tmpKey_2 = cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionCreatorUser.put(_tmpKey_2, null);
                    }
                    // One list per group id is created here and shared by every row with that id.
                    // Placing it in the map before dispatching gives the friend-events fetch a
                    // list to append to.
                    final long _tmpKey_3 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpFriendEventsCollection = _collectionFriendEvents.get(_tmpKey_3);
                    if (_tmpFriendEventsCollection == null) {
                        _tmpFriendEventsCollection = new ArrayList<>();
                        _collectionFriendEvents.put(_tmpKey_3, _tmpFriendEventsCollection);
                    }
                    final long _tmpKey_4 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpSharingFriendsCollection = _collectionSharingFriends.get(_tmpKey_4);
                    if (_tmpSharingFriendsCollection == null) {
                        _tmpSharingFriendsCollection = new ArrayList<>();
                        _collectionSharingFriends.put(_tmpKey_4, _tmpSharingFriendsCollection);
                    }
                    final long _tmpKey_5 = cursor.getLong(_cursorIndexOfGroupId);
                    _collectionGroupPivot.put(_tmpKey_5, null);
                    final long _tmpKey_6 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_6);
                    if (_tmpHashtagsCollection == null) {
                        _tmpHashtagsCollection = new ArrayList<>();
                        _collectionHashtags.put(_tmpKey_6, _tmpHashtagsCollection);
                    }
                }
                // Rewinds to before the first row so the second pass starts again at row one.
                // Without this, the second loop's moveToNext would return false at once and every
                // page would come back empty.
                cursor.moveToPosition(-1);
                // The dispatch calls must run after the first pass has collected every key and
                // before the second pass reads the maps. They fill in the placeholders and the
                // per-group lists in place.
                dispatchUser(_collectionUser);
                dispatchUser(_collectionInviterUser);
                dispatchUser(_collectionCreatorUser);
                dispatchEventList(_collectionFriendEvents);
                dispatchUserList(_collectionSharingFriends);
                dispatchGroupPivot(_collectionGroupPivot);
                dispatchHashtags(_collectionHashtags);
                // Second pass: build the groups together with their fetched relations
                final List<Group> _result = new ArrayList<Group>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final Group _item;
                    final IRLGroup _tmpGroup;
                    final long _tmpGroupId;
                    _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                    final String _tmpName;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName);
                    }
                    final long _tmpUserId;
                    _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                    final Long _tmpInviterUserId;
                    if (cursor.isNull(_cursorIndexOfInviterUserId)) {
                        _tmpInviterUserId = null;
                    } else {
                        _tmpInviterUserId = cursor.getLong(_cursorIndexOfInviterUserId);
                    }
                    final Long _tmpCreatorUserId;
                    if (cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpCreatorUserId = null;
                    } else {
                        _tmpCreatorUserId = cursor.getLong(_cursorIndexOfCreatorUserId);
                    }
                    final long _tmpSuggestedGroupId;
                    _tmpSuggestedGroupId = cursor.getLong(_cursorIndexOfSuggestedGroupId);
                    final String _tmpGroupKey;
                    if (cursor.isNull(_cursorIndexOfGroupKey)) {
                        _tmpGroupKey = null;
                    } else {
                        _tmpGroupKey = cursor.getString(_cursorIndexOfGroupKey);
                    }
                    final long _tmpOrganizationId;
                    _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
                    final boolean _tmpCanSendInvites;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfCanSendInvites);
                    // Booleans are stored as integers, and any nonzero value reads as true. For
                    // example, 2 reads as true and only 0 reads as false.
                    _tmpCanSendInvites = _tmp != 0;
                    final String _tmpDescription;
                    if (cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpSharedURL;
                    if (cursor.isNull(_cursorIndexOfSharedURL)) {
                        _tmpSharedURL = null;
                    } else {
                        _tmpSharedURL = cursor.getString(_cursorIndexOfSharedURL);
                    }
                    final String _tmpImageURL;
                    if (cursor.isNull(_cursorIndexOfImageURL)) {
                        _tmpImageURL = null;
                    } else {
                        _tmpImageURL = cursor.getString(_cursorIndexOfImageURL);
                    }
                    final int _tmpMembersCount;
                    _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
                    final boolean _tmpIsAtCapacity;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsAtCapacity);
                    _tmpIsAtCapacity = _tmp_1 != 0;
                    final boolean _tmpIsPublic;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsPublic);
                    _tmpIsPublic = _tmp_2 != 0;
                    final boolean _tmpIsDeleted;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted = _tmp_3 != 0;
                    final boolean _tmpCreatePollsDisabled;
                    final int _tmp_4;
                    _tmp_4 = cursor.getInt(_cursorIndexOfCreatePollsDisabled);
                    _tmpCreatePollsDisabled = _tmp_4 != 0;
                    final boolean _tmpIsRequestToJoin;
                    final int _tmp_5;
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsRequestToJoin);
                    _tmpIsRequestToJoin = _tmp_5 != 0;
                    final boolean _tmpUserChatDisable;
                    final int _tmp_6;
                    _tmp_6 = cursor.getInt(_cursorIndexOfUserChatDisable);
                    _tmpUserChatDisable = _tmp_6 != 0;
                    final boolean _tmpUserChatImageDisable;
                    final int _tmp_7;
                    _tmp_7 = cursor.getInt(_cursorIndexOfUserChatImageDisable);
                    _tmpUserChatImageDisable = _tmp_7 != 0;
                    final boolean _tmpIsDM;
                    final int _tmp_8;
                    _tmp_8 = cursor.getInt(_cursorIndexOfIsDM);
                    _tmpIsDM = _tmp_8 != 0;
                    final String _tmpBreakoutPollId;
                    if (cursor.isNull(_cursorIndexOfBreakoutPollId)) {
                        _tmpBreakoutPollId = null;
                    } else {
                        _tmpBreakoutPollId = cursor.getString(_cursorIndexOfBreakoutPollId);
                    }
                    final int _tmpRequestingMembersCount;
                    _tmpRequestingMembersCount = cursor.getInt(_cursorIndexOfRequestingMembersCount);
                    final boolean _tmpCanAccess;
                    final int _tmp_9;
                    _tmp_9 = cursor.getInt(_cursorIndexOfCanAccess);
                    _tmpCanAccess = _tmp_9 != 0;
                    final String _tmpJoinStatus;
                    if (cursor.isNull(_cursorIndexOfJoinStatus)) {
                        _tmpJoinStatus = null;
                    } else {
                        _tmpJoinStatus = cursor.getString(_cursorIndexOfJoinStatus);
                    }
                    final int _tmpFriendCount;
                    _tmpFriendCount = cursor.getInt(_cursorIndexOfFriendCount);
                    final String _tmpLocationName;
                    if (cursor.isNull(_cursorIndexOfLocationName)) {
                        _tmpLocationName = null;
                    } else {
                        _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
                    }
                    final int _tmpChatRateLimitSeconds;
                    _tmpChatRateLimitSeconds = cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
                    final String _tmpChatKey;
                    if (cursor.isNull(_cursorIndexOfChatKey)) {
                        _tmpChatKey = null;
                    } else {
                        _tmpChatKey = cursor.getString(_cursorIndexOfChatKey);
                    }
                    final int _tmpTotalRelatedGroupCount;
                    _tmpTotalRelatedGroupCount = cursor.getInt(_cursorIndexOfTotalRelatedGroupCount);
                    final ExploreStatus _tmpExploreStatus;
                    final String _tmp_10;
                    // The stored text is passed to the converter as is, with no null check of its
                    // own.
                    _tmp_10 = cursor.getString(_cursorIndexOfExploreStatus);
                    _tmpExploreStatus = __ExploreStatus_stringToExploreStatus(_tmp_10);
                    _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
                    final User _tmpUser;
                    final long _tmpKey_7;
                    _tmpKey_7 = cursor.getLong(_cursorIndexOfUserId);
                    // LongSparseArray.get returns null both for an absent key and for a
                    // placeholder still null after dispatch, so the group's user can be null.
                    _tmpUser = _collectionUser.get(_tmpKey_7);
                    final User _tmpInviterUser;
                    if (!cursor.isNull(_cursorIndexOfInviterUserId)) {
                        final long _tmpKey_8;
                        _tmpKey_8 = cursor.getLong(_cursorIndexOfInviterUserId);
                        _tmpInviterUser = _collectionInviterUser.get(_tmpKey_8);
                    } else {
                        _tmpInviterUser = null;
                    }
                    final User _tmpCreatorUser;
                    if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        final long _tmpKey_9;
                        _tmpKey_9 = cursor.getLong(_cursorIndexOfCreatorUserId);
                        _tmpCreatorUser = _collectionCreatorUser.get(_tmpKey_9);
                    } else {
                        _tmpCreatorUser = null;
                    }
                    ArrayList _tmpFriendEventsCollection = null;
                    final long _tmpKey_10;
                    _tmpKey_10 = cursor.getLong(_cursorIndexOfGroupId);
                    _tmpFriendEventsCollection = _collectionFriendEvents.get(_tmpKey_10);
                    // This fallback keeps the list passed to Group non-null even if the map has no
                    // entry for this group id.
                    if (_tmpFriendEventsCollection == null) {
                        _tmpFriendEventsCollection = new ArrayList<>();
                    }
                    ArrayList _tmpSharingFriendsCollection = null;
                    final long _tmpKey_11;
                    _tmpKey_11 = cursor.getLong(_cursorIndexOfGroupId);
                    _tmpSharingFriendsCollection = _collectionSharingFriends.get(_tmpKey_11);
                    if (_tmpSharingFriendsCollection == null) {
                        _tmpSharingFriendsCollection = new ArrayList<>();
                    }
                    final IRLGroupPivot _tmpGroupPivot;
                    final long _tmpKey_12;
                    _tmpKey_12 = cursor.getLong(_cursorIndexOfGroupId);
                    // No empty fallback is given here, so the pivot is null when none was found
                    // for the group.
                    _tmpGroupPivot = _collectionGroupPivot.get(_tmpKey_12);
                    ArrayList _tmpHashtagsCollection = null;
                    final long _tmpKey_13;
                    _tmpKey_13 = cursor.getLong(_cursorIndexOfGroupId);
                    _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_13);
                    if (_tmpHashtagsCollection == null) {
                        _tmpHashtagsCollection = new ArrayList<>();
                    }
                    _item = new Group(_tmpGroup,_tmpUser,_tmpInviterUser,_tmpCreatorUser,_tmpFriendEventsCollection,_tmpSharingFriendsCollection,_tmpGroupPivot,_tmpHashtagsCollection);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public PagingSource<Integer, SearchResultEntity> searchAllResults(final String key) {
        // Only pinned rows are returned, sorted first by the stored integer value of the priority
        // and then by index within each priority. The source watches searchResultEntity alone.
        final String _sql = "SELECT * FROM searchResultEntity WHERE searchKey=? AND showOnTop=1 ORDER BY entityPriority ASC, `index` ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        return new LimitOffsetPagingSource<SearchResultEntity>(_statement, __db, "searchResultEntity") {
            @Override
            protected List<SearchResultEntity> convertRows(final Cursor cursor) {
                final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                final int _cursorIndexOfEntityPriority = CursorUtil.getColumnIndexOrThrow(cursor, "entityPriority");
                final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(cursor, "searchKey");
                final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                final int _cursorIndexOfShowOnTop = CursorUtil.getColumnIndexOrThrow(cursor, "showOnTop");
                final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
                final List<SearchResultEntity> _result = new ArrayList<SearchResultEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final SearchResultEntity _item;
                    final long _tmpEntityId;
                    _tmpEntityId = cursor.getLong(_cursorIndexOfEntityId);
                    final SearchPriority _tmpEntityPriority;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfEntityPriority);
                    // The converter turns the stored integer back into a SearchPriority. It must
                    // match fromSearchPriority, or the rows would come back with different
                    // priorities than they were written with.
                    _tmpEntityPriority = DateConverter.toSearchPriority(_tmp);
                    final String _tmpSearchKey;
                    if (cursor.isNull(_cursorIndexOfSearchKey)) {
                        _tmpSearchKey = null;
                    } else {
                        _tmpSearchKey = cursor.getString(_cursorIndexOfSearchKey);
                    }
                    final int _tmpIndex;
                    _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
                    final boolean _tmpShowOnTop;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfShowOnTop);
                    _tmpShowOnTop = _tmp_1 != 0;
                    final Long _tmpUpdatedTime;
                    if (cursor.isNull(_cursorIndexOfUpdatedTime)) {
                        _tmpUpdatedTime = null;
                    } else {
                        _tmpUpdatedTime = cursor.getLong(_cursorIndexOfUpdatedTime);
                    }
                    _item = new SearchResultEntity(_tmpEntityId,_tmpEntityPriority,_tmpSearchKey,_tmpIndex,_tmpShowOnTop,_tmpUpdatedTime);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public void deleteAll() {
        // deleteAll blocks the calling thread, so it is rejected when called from inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The delete runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The shared statement is released in finally even when the delete fails, so later
            // calls can acquire it again.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
