package app.explore.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.model.explore.IRLContactSectionDetailCrossRef;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

/**
 * Room-backed implementation of ExploreSectionDao. Each query reads its main rows once to collect
 * relation keys, loads every related table in one bulk step per relation, and then builds the
 * result objects, instead of querying once per row.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
    private final RoomDatabase database7;

    private final EntityInsertionAdapter<IRLExploreSection> exploreSectionInsertionAdapter;

    private final EntityInsertionAdapter<IRLUserSectionDetailCrossRef> userSectionDetailInsertionAdapter;

    private final EntityInsertionAdapter<IRLContactSectionDetailCrossRef> contactSectionDetailInsertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    private final SharedSQLiteStatement clearStatement2;

    private final SharedSQLiteStatement deleteStatement;

    /**
     * Emits the section whose sectionKey matches, with its event, group, user and contact detail
     * lists, or null when no row matches. It emits again whenever any table in the list below
     * changes.
     */
    @Override
    public Flow<LegacyExploreSection> observeSectionByKey(final String sectionKey) {
        final String _sql = "SELECT * FROM exploreSection WHERE sectionKey=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sectionKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sectionKey);
        }
        // This table list controls which writes make the flow re-run the query. A table read by
        // the relation fetches but left out of the list would not trigger a refresh when it
        // changes.
        return CoroutinesRoom.createFlow(database7, true, new String[] {"user",
            "gradient", "filter", "event", "recurringEvent", "eventUserSeen", "eventBadge",
            "eventHashtag", "hashtag", "userCalendar", "groupEvent", "groupFriend", "groupPivot",
            "groupHashtag", "eventGroup", "group", "eventPivot", "eventFriendCrossRef",
            "eventFriend", "eventSectionDetail", "groupSectionDetail", "userSectionDetail",
            "contactEmail", "contactPhone", "contactSectionDetail", "contact", "exploreSection"}, new Callable<LegacyExploreSection>() {
          @Override
          public LegacyExploreSection call() throws Exception {
            // The matching call below is reached only after the result is fully built. The closing
            // call in the outer finally runs on every path, including when the query or a fetch
            // throws, and only after the cursor has been closed.
            database7.beginTransaction();
            try {
              final Cursor _cursor = androidx.room.util.DBUtil.query(database7, _statement, true, null);
              try {
                final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                final int _cursorIndexOfGradientEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gradientEnd");
                final int _cursorIndexOfGradientStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gradientStart");
                final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfSectionKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sectionKey");
                final int _cursorIndexOfEntityType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
                final int _cursorIndexOfIsExpandSection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandSection");
                final int _cursorIndexOfIsOtherCollection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherCollection");
                final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                // The maps are keyed by sectionKey. Every key seen gets an empty list up front, so
                // a section with no related rows still ends up with a list rather than a missing
                // entry.
                final androidx.collection.ArrayMap<String, ArrayList> _collectionEventSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                final androidx.collection.ArrayMap<String, ArrayList> _collectionGroupSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                final androidx.collection.ArrayMap<String, ArrayList> _collectionUserSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                final androidx.collection.ArrayMap<String, ArrayList> _collectionContactSectionDetailLocal = new androidx.collection.ArrayMap<String, ArrayList>();
                // Gather the section keys first so the related rows can be loaded in bulk.
                while (_cursor.moveToNext()) {
                  // Duplicate keys share one list. If two rows carry key "a", the map holds a
                  // single entry for "a", and both rows would read the same list.
                  final String _tmpKey = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpEvents_1 = _collectionEventSectionDetailLocal.get(_tmpKey);
                  if (_tmpEvents_1 == null) {
                    _tmpEvents_1 = new ArrayList<>();
                    _collectionEventSectionDetailLocal.put(_tmpKey, _tmpEvents_1);
                  }
                  final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpGroups_1 = _collectionGroupSectionDetailLocal.get(_tmpKey_1);
                  if (_tmpGroups_1 == null) {
                    _tmpGroups_1 = new ArrayList<>();
                    _collectionGroupSectionDetailLocal.put(_tmpKey_1, _tmpGroups_1);
                  }
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpUsers_1 = _collectionUserSectionDetailLocal.get(_tmpKey_2);
                  if (_tmpUsers_1 == null) {
                    _tmpUsers_1 = new ArrayList<>();
                    _collectionUserSectionDetailLocal.put(_tmpKey_2, _tmpUsers_1);
                  }
                  final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSectionKey);
                  ArrayList _tmpContacts_1 = _collectionContactSectionDetailLocal.get(_tmpKey_3);
                  if (_tmpContacts_1 == null) {
                    _tmpContacts_1 = new ArrayList<>();
                    _collectionContactSectionDetailLocal.put(_tmpKey_3, _tmpContacts_1);
                  }
                }
                // Rewinds the cursor so it can be read again after the fetches. This query reads
                // with moveToFirst, which does not depend on the rewind.
                _cursor.moveToPosition(-1);
                // These fetches must run before the rows are read below, because the relation
                // lists are read back from these same maps.
                ExploreSectionDaoImpl.fetchSectionEvents(ExploreSectionDaoImpl.this, _collectionEventSectionDetailLocal);
                ExploreSectionDaoImpl.fetchSectionGroups(ExploreSectionDaoImpl.this, _collectionGroupSectionDetailLocal);
                ExploreSectionDaoImpl.fetchSectionUsers(ExploreSectionDaoImpl.this, _collectionUserSectionDetailLocal);
                ExploreSectionDaoImpl.fetchSectionContacts(ExploreSectionDaoImpl.this, _collectionContactSectionDetailLocal);
                final LegacyExploreSection _result;
                // Only the first matching row becomes the result. Any further rows with the same
                // key only contribute their keys to the bulk fetches.
                if (_cursor.moveToFirst()) {
                  final long _tmpId;
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  final int _tmpPriority;
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  final String _tmpGradientEnd;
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
                  final IRLExploreSection _tmpExploreSection = new IRLExploreSection(_tmpId,_tmpPriority,_tmpGradientEnd,_tmpGradientStart,_tmpImage,_tmpName,_tmpSectionKey,_tmpEntityType,_tmpIsExpandSection,_tmpIsOtherCollection,_tmpLocationId);
                  ArrayList _tmpEvents;
                  // The fallback to a new empty list covers a key that is absent from the map, so
                  // the section never receives a null list.
                  final ArrayList _item = _collectionEventSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item == null) {
                    _tmpEvents = new ArrayList<>();
                  } else {
                    _tmpEvents = _item;
                  }
                  ArrayList _tmpGroups;
                  final ArrayList _item_1 = _collectionGroupSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item_1 == null) {
                    _tmpGroups = new ArrayList<>();
                  } else {
                    _tmpGroups = _item_1;
                  }
                  ArrayList _tmpUsers;
                  final ArrayList _item_2 = _collectionUserSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item_2 == null) {
                    _tmpUsers = new ArrayList<>();
                  } else {
                    _tmpUsers = _item_2;
                  }
                  ArrayList _tmpContacts;
                  final ArrayList _item_3 = _collectionContactSectionDetailLocal.get(_cursor.getString(_cursorIndexOfSectionKey));
                  if (_item_3 == null) {
                    _tmpContacts = new ArrayList<>();
                  } else {
                    _tmpContacts = _item_3;
                  }
                  _result = new LegacyExploreSection(_tmpExploreSection,_tmpEvents,_tmpGroups,_tmpUsers,_tmpContacts);
                } else {
                  _result = null;
                }
                database7.setTransactionSuccessful();
                return _result;
              } finally {
                _cursor.close();
              }
            } finally {
              database7.endTransaction();
            }
          }

          // The statement is released only when this callable is garbage collected, so it stays
          // bound for every re-run of the query while the flow is collected.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
    }

    /**
     * Pages the groups listed for one section, ordered by their index in groupSectionDetail. The
     * paging source is invalidated when any of the tables named below changes.
     */
    @Override
    public PagingSource<Integer, Group> getGroupsPaged(final String sectionKey) {
        // The ORDER BY on e.`index` keeps the row order stable between page loads. Without it,
        // offset-based pages could repeat or skip groups.
        final String _sql = "SELECT g.* FROM groupSectionDetail AS e INNER JOIN `group` AS g ON e.sectionKey=? AND e.groupId=g.groupId ORDER BY e.`index` ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sectionKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sectionKey);
        }
        return new LimitOffsetPagingSource<Group>(_statement, database7, "user", "groupEvent","event", "groupFriend", "groupPivot", "groupHashtag", "hashtag", "groupSectionDetail", "group") {
            // Converts one page's cursor into Group objects. It runs the same two passes as above:
            // collect keys, bulk-fetch relations, then build.
            @Override
            protected List<Group> convertRows(final Cursor cursor) {
                final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                final int _cursorIndexOfInviterUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "inviterUserId");
                final int _cursorIndexOfCreatorUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creatorUserId");
                final int _cursorIndexOfSuggestedGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "suggestedGroupId");
                final int _cursorIndexOfGroupKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
                final int _cursorIndexOfOrganizationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
                final int _cursorIndexOfCanSendInvites = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canSendInvites");
                final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                final int _cursorIndexOfSharedUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sharedURL");
                final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
                final int _cursorIndexOfMembersCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
                final int _cursorIndexOfIsAtCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAtCapacity");
                final int _cursorIndexOfIsPublic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
                final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
                final int _cursorIndexOfCreatePollsDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createPollsDisabled");
                final int _cursorIndexOfIsRequestToJoin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isRequestToJoin");
                final int _cursorIndexOfUserChatDisable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userChatDisable");
                final int _cursorIndexOfUserChatImageDisable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userChatImageDisable");
                final int _cursorIndexOfIsDM = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDM");
                final int _cursorIndexOfBreakoutPollId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "breakoutPollId");
                final int _cursorIndexOfRequestingMembersCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "requestingMembersCount");
                final int _cursorIndexOfCanAccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canAccess");
                final int _cursorIndexOfJoinStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "joinStatus");
                final int _cursorIndexOfFriendCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "friendCount");
                final int _cursorIndexOfLocationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                final int _cursorIndexOfChatRateLimitSeconds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatRateLimitSeconds");
                final int _cursorIndexOfChatKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatKey");
                final int _cursorIndexOfTotalRelatedGroupCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalRelatedGroupCount");
                final int _cursorIndexOfExploreStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "exploreStatus");
                // The user, inviter, creator and pivot maps hold one value per key. The event,
                // friend and hashtag maps hold a list per groupId.
                final LongSparseArray<User> _collectionUserGroupLocal = new LongSparseArray<User>();
                final LongSparseArray<User> _collectionUserInviterGroupLocal = new LongSparseArray<User>();
                final LongSparseArray<User> _collectionUserCreatorGroupLocal = new LongSparseArray<User>();
                final LongSparseArray<ArrayList> _collectionGroupEventCrossRefsLocal = new LongSparseArray<ArrayList>();
                final LongSparseArray<ArrayList> _collectionGroupFriendCrossRefsLocal = new LongSparseArray<ArrayList>();
                final LongSparseArray<IRLGroupPivot> _collectionPivotGroupLocal = new LongSparseArray<IRLGroupPivot>();
                final LongSparseArray<ArrayList> _collectionHashtagGroupLocal = new LongSparseArray<ArrayList>();
                // Gather the relation keys first so the related rows can be loaded in bulk.
                while (cursor.moveToNext()) {
                    // userId is read as a non-null long, so every row adds a key. Inviter and
                    // creator are optional and add a key only when the column is not null.
                    _collectionUserGroupLocal.put(cursor.getLong(_cursorIndexOfUserId),null);
                    final long _tmpKey;
                    if (!(cursor.isNull(_cursorIndexOfInviterUserId))) {
                        _tmpKey = cursor.getLong(_cursorIndexOfInviterUserId);
                        _collectionUserInviterGroupLocal.put(_tmpKey,null);
                    }
                    final long _tmpKey_1;
                    if (!(cursor.isNull(_cursorIndexOfCreatorUserId))) {
                        _tmpKey_1 = cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionUserCreatorGroupLocal.put(_tmpKey_1,null);
                    }
                    // A group listed twice in the section shares one key. For example, rows with
                    // groupIds 5, 5 and 9 give two entries, and both rows for 5 get the same
                    // lists.
                    final long _tmpKey_2 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpArrayList = _collectionGroupEventCrossRefsLocal.get(_tmpKey_2);
                    if (_tmpArrayList == null) {
                        _tmpArrayList = new ArrayList<>();
                        _collectionGroupEventCrossRefsLocal.put(_tmpKey_2, _tmpArrayList);
                    }
                    final long _tmpKey_3 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpArrayList_1 = _collectionGroupFriendCrossRefsLocal.get(_tmpKey_3);
                    if (_tmpArrayList_1 == null) {
                        _tmpArrayList_1 = new ArrayList<>();
                        _collectionGroupFriendCrossRefsLocal.put(_tmpKey_3, _tmpArrayList_1);
                    }
                    final long _tmpKey_4 = cursor.getLong(_cursorIndexOfGroupId);
                    _collectionPivotGroupLocal.put(_tmpKey_4,null);
                    final long _tmpKey_5 = cursor.getLong(_cursorIndexOfGroupId);
                    ArrayList _tmpArrayList_2 = _collectionHashtagGroupLocal.get(_tmpKey_5);
                    if (_tmpArrayList_2 == null) {
                        _tmpArrayList_2 = new ArrayList<>();
                        _collectionHashtagGroupLocal.put(_tmpKey_5, _tmpArrayList_2);
                    }
                }
                // Without this rewind, the moveToNext loop below would start past the last row and
                // return an empty page.
                cursor.moveToPosition(-1);
                // All maps must be filled before the second pass, which reads the fetched values
                // back by key.
                ExploreSectionDaoImpl.fetchUsers(ExploreSectionDaoImpl.this, _collectionUserGroupLocal);
                ExploreSectionDaoImpl.fetchUsers(ExploreSectionDaoImpl.this, _collectionUserInviterGroupLocal);
                ExploreSectionDaoImpl.fetchUsers(ExploreSectionDaoImpl.this, _collectionUserCreatorGroupLocal);
                ExploreSectionDaoImpl.fetchGroupEvents(ExploreSectionDaoImpl.this, _collectionGroupEventCrossRefsLocal);
                ExploreSectionDaoImpl.fetchGroupFriends(ExploreSectionDaoImpl.this, _collectionGroupFriendCrossRefsLocal);
                ExploreSectionDaoImpl.fetchGroupPivots(ExploreSectionDaoImpl.this, _collectionPivotGroupLocal);
                ExploreSectionDaoImpl.fetchGroupHashtags(ExploreSectionDaoImpl.this, _collectionHashtagGroupLocal);
                // Capacity is the page's row count. Each row adds exactly one Group.
                final List<Group> _result = new ArrayList<Group>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final IRLGroup group = new IRLGroup(
                            cursor.getLong(_cursorIndexOfGroupId),
                            cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
                            cursor.getLong(_cursorIndexOfUserId),
                            cursor.isNull(_cursorIndexOfInviterUserId) ? null : cursor.getLong(_cursorIndexOfInviterUserId),
                            cursor.isNull(_cursorIndexOfCreatorUserId) ? null : cursor.getLong(_cursorIndexOfCreatorUserId),
                            cursor.getLong(_cursorIndexOfSuggestedGroupId),
                            cursor.isNull(_cursorIndexOfGroupKey) ? null : cursor.getString(_cursorIndexOfGroupKey),
                            cursor.getLong(_cursorIndexOfOrganizationId),
                            cursor.getInt(_cursorIndexOfCanSendInvites) != 0,
                            cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription),
                            cursor.isNull(_cursorIndexOfSharedUrl) ? null : cursor.getString(_cursorIndexOfSharedUrl),
                            cursor.isNull(_cursorIndexOfImageUrl) ? null : cursor.getString(_cursorIndexOfImageUrl),
                            cursor.getInt(_cursorIndexOfMembersCount),
                            cursor.getInt(_cursorIndexOfIsAtCapacity) != 0,
                            cursor.getInt(_cursorIndexOfIsPublic) != 0,
                            cursor.getInt(_cursorIndexOfIsDeleted) != 0,
                            cursor.getInt(_cursorIndexOfCreatePollsDisabled) != 0,
                            cursor.getInt(_cursorIndexOfIsRequestToJoin) != 0,
                            cursor.getInt(_cursorIndexOfUserChatDisable) != 0,
                            cursor.getInt(_cursorIndexOfUserChatImageDisable) != 0,
                            cursor.getInt(_cursorIndexOfIsDM) != 0,
                            cursor.isNull(_cursorIndexOfBreakoutPollId) ? null : cursor.getString(_cursorIndexOfBreakoutPollId),
                            cursor.getInt(_cursorIndexOfRequestingMembersCount),
                            cursor.getInt(_cursorIndexOfCanAccess) != 0,
                            cursor.isNull(_cursorIndexOfJoinStatus) ? null : cursor.getString(_cursorIndexOfJoinStatus),
                            cursor.getInt(_cursorIndexOfFriendCount),
                            cursor.isNull(_cursorIndexOfLocationName) ? null : cursor.getString(_cursorIndexOfLocationName),
                            cursor.getInt(_cursorIndexOfChatRateLimitSeconds),
                            cursor.isNull(_cursorIndexOfChatKey) ? null : cursor.getString(_cursorIndexOfChatKey),
                            cursor.getInt(_cursorIndexOfTotalRelatedGroupCount),
                            ExploreSectionDaoImpl.toExploreStatus(ExploreSectionDaoImpl.this, cursor.getString(_cursorIndexOfExploreStatus))
                    );
                    // Inviter and creator are looked up only when their column is non-null.
                    // Otherwise they stay null, which matches the keys collected in the first
                    // pass.
                    final User _tmpUser = _collectionUserGroupLocal.get(cursor.getLong(_cursorIndexOfUserId));
                    final User _tmpInviter;
                    if (!(cursor.isNull(_cursorIndexOfInviterUserId))) {
                        _tmpInviter = _collectionUserInviterGroupLocal.get(cursor.getLong(_cursorIndexOfInviterUserId));
                    } else {
                        _tmpInviter = null;
                    }
                    final User _tmpCreator;
                    if (!(cursor.isNull(_cursorIndexOfCreatorUserId))) {
                        _tmpCreator = _collectionUserCreatorGroupLocal.get(cursor.getLong(_cursorIndexOfCreatorUserId));
                    } else {
                        _tmpCreator = null;
                    }
                    ArrayList _tmpRelationEvents;
                    final ArrayList _item = _collectionGroupEventCrossRefsLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    if (_item == null) {
                        _tmpRelationEvents = new ArrayList<>();
                    } else {
                        _tmpRelationEvents = _item;
                    }
                    ArrayList _tmpRelationFriends;
                    final ArrayList _item_1 = _collectionGroupFriendCrossRefsLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    if (_item_1 == null) {
                        _tmpRelationFriends = new ArrayList<>();
                    } else {
                        _tmpRelationFriends = _item_1;
                    }
                    // Unlike the list relations, the pivot has no empty fallback, so a group
                    // without a fetched pivot passes whatever the map holds for that key.
                    final IRLGroupPivot _tmpPivot;
                    _tmpPivot = _collectionPivotGroupLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    ArrayList _tmpRelationHashtags;
                    final ArrayList _item_2 = _collectionHashtagGroupLocal.get(cursor.getLong(_cursorIndexOfGroupId));
                    if (_item_2 == null) {
                        _tmpRelationHashtags = new ArrayList<>();
                    } else {
                        _tmpRelationHashtags = _item_2;
                    }
                    final Group _item_3 = new Group(group,_tmpUser,_tmpInviter,_tmpCreator,_tmpRelationEvents,_tmpRelationFriends,_tmpPivot,_tmpRelationHashtags);
                    _result.add(_item_3);
                }
                return _result;
            }
        };
    }

    /**
     * Runs the inherited getSectionDetails between the same opening and closing calls used by the
     * flow query. The middle call is reached only if the inherited method returns without
     * throwing.
     */
    @Override
    public LegacyExploreSection getSectionDetails(String sectionKey) {
        this.database7.beginTransaction();
        try {
            LegacyExploreSection exploreSectionDBO = super.getSectionDetails(sectionKey);
            this.database7.setTransactionSuccessful();
            return exploreSectionDBO;
        } finally {
            // Runs on both the normal path and the exception path, so every opening call is
            // matched even when the inherited method throws.
            this.database7.endTransaction();
        }
    }

}
