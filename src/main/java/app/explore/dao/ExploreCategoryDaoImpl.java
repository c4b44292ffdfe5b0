/*
 * Stores and reads the ordered contents of explore categories in a Room database: category rows,
 * category-to-group and category-to-event link rows carrying a position index, and paged, fully
 * populated groups and events for one category. Inserts go through insertion adapters and deletes
 * through reusable statements, both built once in the constructor, and each write runs in its own
 * transaction. The paged readers join a link table to the group or event table, order by the
 * stored index, and collect related keys in a first cursor pass. Batched IN queries then fill in
 * users, pivots, friends, hashtags and events before a second pass builds the result objects.
 */
package app.explore.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;

import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.event.ExploreEvent;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.explore.IRLExploreCategories;
import com.pridalor.core.model.explore.IRLExploreCategoriesEventCrossRef;
import com.pridalor.core.model.explore.IRLExploreCategoriesGroupCrossRef;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Room-backed implementation of ExploreCategoriesDao. Every statement here is bound by position,
 * so each column list in an SQL string must stay in step with the bind calls and the fixed cursor
 * indices that read it back. The relation helpers at the bottom are private and are only reached
 * from the two paged readers' row conversion.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExploreCategoryDaoImpl extends ExploreCategoriesDao {
  // Database shared by every query, transaction and reusable statement in this class. Transactions
  // begun on it nest with any transaction the caller already holds.
  private final RoomDatabase __db;

  // Writes one exploreCategory row holding only the category id; built once and reused by
  // insertCategory.
  private final EntityInsertionAdapter<IRLExploreCategories> __insertionAdapterOfIRLExploreCategories;

  // Writes a category-to-group link row: category id, group id and the group's position within
  // that category, which getGroups later sorts by.
  private final EntityInsertionAdapter<IRLExploreCategoriesGroupCrossRef> __insertionAdapterOfIRLExploreCategoriesGroupCrossRef;

  // Writes a category-to-event link row: category id, event id and position; getEvents orders its
  // results by that position.
  private final EntityInsertionAdapter<IRLExploreCategoriesEventCrossRef> __insertionAdapterOfIRLExploreCategoriesEventCrossRef;

  // Reusable statement that removes every event link of one category. A SharedSQLiteStatement
  // compiles its SQL once and hands the same statement out again after release, so each acquire
  // must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvents;

  // Reusable statement that removes every group link of one category; same acquire and release
  // contract as the event variant.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroups;

  // Reusable statement behind deleteCategories; its SQL filters the group link table by category.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  // Reusable statement behind clearAll; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Stores the database and builds the three insertion adapters and four delete statements. None
  // of them touch the database here; each compiles its SQL lazily on first use.
  public ExploreCategoryDaoImpl(final IRLDatabase __db) {
    super(__db);
    this.__db = __db;
    // The adapter's insert call compiles createQuery once, calls bind with the entity, executes
    // the insert and releases the statement.
    this.__insertionAdapterOfIRLExploreCategories = new EntityInsertionAdapter<IRLExploreCategories>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert that conflicts on a unique or primary key overwrite the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `exploreCategory` (`categoryId`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLExploreCategories entity) {
        // A null id is bound as SQL NULL, so the row's category id becomes NULL rather than
        // causing an exception.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Group link adapter. Column order in the SQL is categoryId, groupId, index, and bind fills
    // parameters 1, 2 and 3 in that order.
    this.__insertionAdapterOfIRLExploreCategoriesGroupCrossRef = new EntityInsertionAdapter<IRLExploreCategoriesGroupCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict lets a caller re-insert an existing link with a new index to move
        // a group within its category.
        return "INSERT OR REPLACE INTO `exploreCategoriesGroup` (`categoryId`,`groupId`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLExploreCategoriesGroupCrossRef entity) {
        // A null category id is stored as NULL; a link stored that way cannot be found by the
        // category filters below, because NULL never equals a bound value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Group id and index are primitives bound as 64-bit integers; for example, a group id of
        // 42 at index 3 becomes parameters 2 and 3 holding 42 and 3.
        statement.bindLong(2, entity.getGroupId());
        statement.bindLong(3, entity.getIndex());
      }
    };
    // Event link adapter, the event counterpart of the group link adapter, with the same
    // three-column layout.
    this.__insertionAdapterOfIRLExploreCategoriesEventCrossRef = new EntityInsertionAdapter<IRLExploreCategoriesEventCrossRef>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an event link be rewritten in place, for example to change its index.
        return "INSERT OR REPLACE INTO `exploreCategoriesEvent` (`categoryId`,`eventId`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLExploreCategoriesEventCrossRef entity) {
        // A missing category id is bound as NULL, the same way as in the other adapters.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Event id and index fill parameters 2 and 3; the index is what getEvents sorts by and
        // what countEvents takes the maximum of.
        statement.bindLong(2, entity.getEventId());
        statement.bindLong(3, entity.getIndex());
      }
    };
    // The single parameter is the category id. Binding NULL removes nothing, because categoryId =
    // NULL is never true in SQL.
    this.__preparedStmtOfDeleteEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exploreCategoriesEvent WHERE categoryId = ?";
        return _query;
      }
    };
    // Same single-parameter shape as the event delete statement, applied to the group link table.
    this.__preparedStmtOfDeleteGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exploreCategoriesGroup WHERE categoryId = ?";
        return _query;
      }
    };
    // Inequality filter on the group link table. Binding NULL makes categoryId != NULL unknown for
    // every row, so nothing is deleted in that case.
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exploreCategoriesGroup WHERE categoryId!=?";
        return _query;
      }
    };
    // Deletes from the event link table with no WHERE clause.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exploreCategoriesEvent";
        return _query;
      }
    };
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void refresh() {
    // Wraps the inherited refresh in one transaction so its writes commit together. Because SQLite
    // transactions nest on the same connection, the per-method transactions it triggers join this
    // one.
    __db.beginTransaction();
    try {
      // If the inherited refresh throws, setTransactionSuccessful is skipped and endTransaction in
      // the finally block rolls all of its changes back.
      super.refresh();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run on every path, or the connection would stay inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategory(final IRLExploreCategories category) {
    // Room check that throws when this blocking write is called inside a suspending transaction
    // running elsewhere.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction. When the caller already holds one, this joins it
    // and commits only with the outer transaction.
    __db.beginTransaction();
    try {
      // The adapter binds the category and executes INSERT OR REPLACE; any SQLite error propagates
      // and the finally block rolls back.
      __insertionAdapterOfIRLExploreCategories.insert(category);
      // Only a transaction marked successful before endTransaction is committed; an exception
      // thrown before this point leaves it unmarked and undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupCrossRef(final IRLExploreCategoriesGroupCrossRef crossRef) {
    // Same blocking-call check and single-insert transaction pattern as insertCategory, applied to
    // a group link row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A link whose unique key matches an existing row replaces it, which is how an index can be
      // updated.
      __insertionAdapterOfIRLExploreCategoriesGroupCrossRef.insert(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventCrossRef(final IRLExploreCategoriesEventCrossRef crossRef) {
    // Same pattern for event links: check, begin, insert, mark successful, end.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or replaces the link row; the adapter releases its statement after executing.
      __insertionAdapterOfIRLExploreCategoriesEventCrossRef.insert(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvents(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when it is free, or a new one when another
    // caller is using it; release below returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
    // The argument is bound before the transaction starts. A null id is bound as NULL and matches
    // no rows.
    if (categoryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, categoryId);
    }
    // The delete runs in its own transaction so a failure leaves the table unchanged.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows; that count is not passed back to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction makes the shared statement available to the next
      // deleteEvents call, even after an exception.
      __preparedStmtOfDeleteEvents.release(_stmt);
    }
  }

  @Override
  public void deleteGroups(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as deleteEvents, against the group link
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroups.acquire();
    // A null category binds NULL, and no row can equal NULL, so the call removes nothing.
    if (categoryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, categoryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, as in the other delete methods.
      __db.endTransaction();
      __preparedStmtOfDeleteGroups.release(_stmt);
    }
  }

  @Override
  public void deleteCategories(final String category) {
    __db.assertNotSuspendingTransaction();
    // Acquires the statement built around the inequality filter; its single parameter is the
    // category passed in.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
    // With a null category the filter is unknown for every row, so the call deletes nothing.
    if (category == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, category);
    }
    __db.beginTransaction();
    try {
      // Runs the delete inside the transaction begun just above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategories.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // This statement has no parameters, so nothing is bound before it executes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows of the table named in the statement in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release is in the finally block so an exception cannot leave the shared statement checked
      // out.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Builds a PagingSource over the groups linked to one category in stored index order. Each page
  // is converted by convertRows, which also loads the groups' users, events, friends, pivot and
  // hashtags.
  @Override
  public PagingSource<Integer, Group> getGroups(final String category) {
    // The category filter sits in the join condition, so only link rows of that category pair with
    // their group; ordering by the link's index gives positions such as 0, 1, 2 in that order. A
    // null category matches nothing and yields an empty source.
    final String _sql = "SELECT g.* FROM exploreCategoriesGroup AS e INNER JOIN `group` AS g ON e.categoryId=? AND e.groupId=g.groupId ORDER BY e.`index` ASC ";
    // The query object declares one argument slot. The paging source reuses it to build its count
    // and limit/offset queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // The listed tables are the ones Room watches. A change to any of them, such as a new row in
    // groupHashtag, invalidates this source so the pager reloads with fresh data.
    return new LimitOffsetPagingSource<Group>(_statement, __db, "user","groupEvent","event","groupFriend","groupPivot","groupHashtag","hashtag","exploreCategoriesGroup","group") {
      @Override
      protected List<Group> convertRows(final Cursor cursor) {
        // getColumnIndexOrThrow resolves each column of g.* by name once per page and throws when
        // the group table lacks a column the constructor below needs.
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
        // Per-page lookup tables keyed by user id or group id. Entries are created in the first
        // pass and filled by the relation helpers before any Group is built.
        final LongSparseArray<User> _collectionUser = new LongSparseArray<>();
        final LongSparseArray<User> _collectionInviterUser = new LongSparseArray<>();
        final LongSparseArray<User> _collectionCreatorUser = new LongSparseArray<>();
        final LongSparseArray<ArrayList<IRLEvent>> _collectionEvents = new LongSparseArray<>();
        final LongSparseArray<ArrayList<User>> _collectionFriends = new LongSparseArray<>();
        final LongSparseArray<IRLGroupPivot> _collectionPivot = new LongSparseArray<>();
        final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<>();
        // First pass: collect every key the page refers to without building objects yet, so that
        // each relation is loaded with one batched query instead of one query per row.
        while (cursor.moveToNext()) {
          // The owner's user id is read without a null check and always registered. A placeholder
          // of null is stored until the user helper fills it.
          final long _tmpKey = cursor.getLong(_cursorIndexOfUserId);
          _collectionUser.put(_tmpKey, null);
          // Inviter and creator ids are nullable; a NULL column registers nothing, and the second
          // pass gives those groups a null inviter or creator.
          if (!cursor.isNull(_cursorIndexOfInviterUserId)) {
            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfInviterUserId);
            _collectionInviterUser.put(_tmpKey_1, null);
          }
          if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
            final long _tmpKey_2 = cursor.getLong(_cursorIndexOfCreatorUserId);
            _collectionCreatorUser.put(_tmpKey_2, null);
          }
          // One list per group id is created up front and shared with the events helper, which
          // appends into it. Duplicate group ids on a page reuse the same list.
          final long _tmpKey_3 = cursor.getLong(_cursorIndexOfGroupId);
          ArrayList<IRLEvent> _tmpEventsCollection = _collectionEvents.get(_tmpKey_3);
          if (_tmpEventsCollection == null) {
            _tmpEventsCollection = new ArrayList<IRLEvent>();
            _collectionEvents.put(_tmpKey_3, _tmpEventsCollection);
          }
          final long _tmpKey_4 = cursor.getLong(_cursorIndexOfGroupId);
          ArrayList<User> _tmpFriendsCollection = _collectionFriends.get(_tmpKey_4);
          if (_tmpFriendsCollection == null) {
            _tmpFriendsCollection = new ArrayList<User>();
            _collectionFriends.put(_tmpKey_4, _tmpFriendsCollection);
          }
          // The pivot relation is one object per group, so a null placeholder is stored and later
          // replaced by the pivot helper.
          final long _tmpKey_5 = cursor.getLong(_cursorIndexOfGroupId);
          _collectionPivot.put(_tmpKey_5, null);
          // Hashtag lists follow the same pattern as events and friends: create once per group id,
          // then the helper appends to them.
          final long _tmpKey_6 = cursor.getLong(_cursorIndexOfGroupId);
          ArrayList<IRLHashtag> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_6);
          if (_tmpHashtagsCollection == null) {
            _tmpHashtagsCollection = new ArrayList<IRLHashtag>();
            _collectionHashtags.put(_tmpKey_6, _tmpHashtagsCollection);
          }
        }
        // Moves the cursor before the first row so the second pass below starts again from the
        // first row of the page.
        cursor.moveToPosition(-1);
        // Owner, inviter and creator users are loaded through three separate maps. A user who is
        // both owner and creator is therefore fetched twice, once in each batch.
        __fetchRelationshipuserAscomIrlCoreModelPeopleIRLUser(_collectionUser);
        __fetchRelationshipuserAscomIrlCoreModelPeopleIRLUser(_collectionInviterUser);
        __fetchRelationshipuserAscomIrlCoreModelPeopleIRLUser(_collectionCreatorUser);
        // The list-valued helpers fill the ArrayLists already stored in the maps, so no values are
        // copied back afterwards.
        __fetchRelationshipgroupEventAscomIrlCoreModelEventIRLEvent(_collectionEvents);
        __fetchRelationshipgroupFriendAscomIrlCoreModelPeopleIRLUser(_collectionFriends);
        // Pivot and user helpers overwrite placeholders; keys with no matching row keep null.
        __fetchRelationshipgroupPivotAscomIrlCoreModelGroupIRLGroupPivot(_collectionPivot);
        __fetchRelationshipgroupHashtagAscomIrlCoreModelHashtagIRLHashtag(_collectionHashtags);
        // Presized to the page's row count, since the second pass adds exactly one Group per
        // cursor row.
        final List<Group> _result = new ArrayList<Group>(cursor.getCount());
        // Second pass: read every column of the current row, then attach the relations loaded in
        // the first pass.
        while (cursor.moveToNext()) {
          final Group _item;
          final IRLGroup _tmpGroup;
          final long _tmpGroupId;
          _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpName;
          // Nullable text columns are checked with isNull first, so NULL becomes a Java null
          // rather than a value chosen by the cursor.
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
          // Suggested group id and organization id are read as primitive longs without a NULL
          // check.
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
          // SQLite stores booleans as integers; any nonzero value is true, so 1 and 2 both read as
          // true and only 0 reads as false.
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
          // exploreStatus is read as text and mapped by name. A NULL column gives a null status,
          // and an unrecognised name throws IllegalArgumentException out of the page load.
          _tmp_10 = cursor.getString(_cursorIndexOfExploreStatus);
          _tmpExploreStatus = convertExploreStatus(_tmp_10);
          // The constructor arguments follow the group entity's field order; adding or reordering
          // a column means changing both the index lookups above and this argument list.
          _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
          final User _tmpUser;
          // The owner lookup returns null when no user row with that id exists.
          final long _tmpKey_6 = cursor.getLong(_cursorIndexOfUserId);
          _tmpUser = _collectionUser.get(_tmpKey_6);
          final User _tmpInviterUser_1;
          // A NULL inviter id skips the map lookup entirely, giving a null inviter.
          if (!(cursor.isNull(_cursorIndexOfInviterUserId))) {
            final long _tmpKey_7 = cursor.getLong(_cursorIndexOfInviterUserId);
            _tmpInviterUser_1 = _collectionInviterUser.get(_tmpKey_7);
          } else {
            _tmpInviterUser_1 = null;
          }
          final User _tmpCreatorUser_1;
          // Creator resolution mirrors the inviter: null id or missing user row both yield null.
          if (!(cursor.isNull(_cursorIndexOfCreatorUserId))) {
            final long _tmpKey_8 = cursor.getLong(_cursorIndexOfCreatorUserId);
            _tmpCreatorUser_1 = _collectionCreatorUser.get(_tmpKey_8);
          } else {
            _tmpCreatorUser_1 = null;
          }
          final ArrayList<IRLEvent> _tmpEventsCollection_1;
          final long _tmpKey_9 = cursor.getLong(_cursorIndexOfGroupId);
          // The first pass created a list for every group id on the page, so this lookup finds it;
          // the empty-list fallback covers only a key missing from the map.
          final ArrayList<IRLEvent> _tmp_11 = _collectionEvents.get(_tmpKey_9);
          if (_tmp_11 != null) {
            _tmpEventsCollection_1 = _tmp_11;
          } else {
            _tmpEventsCollection_1 = new ArrayList<IRLEvent>();
          }
          final ArrayList<User> _tmpFriendsCollection_1;
          final long _tmpKey_10 = cursor.getLong(_cursorIndexOfGroupId);
          // Friends list for this group, filled by the friend helper through the group-friend
          // junction; empty if the group has no friend rows.
          final ArrayList<User> _tmp_12 = _collectionFriends.get(_tmpKey_10);
          if (_tmp_12 != null) {
            _tmpFriendsCollection_1 = _tmp_12;
          } else {
            _tmpFriendsCollection_1 = new ArrayList<User>();
          }
          final IRLGroupPivot _tmpPivot;
          final long _tmpKey_11 = cursor.getLong(_cursorIndexOfGroupId);
          // The pivot is null when the group has no groupPivot row.
          _tmpPivot = _collectionPivot.get(_tmpKey_11);
          final ArrayList<IRLHashtag> _tmpHashtagsCollection_1;
          final long _tmpKey_12 = cursor.getLong(_cursorIndexOfGroupId);
          // Hashtags come back in the order the junction query returned them.
          final ArrayList<IRLHashtag> _tmp_13 = _collectionHashtags.get(_tmpKey_12);
          if (_tmp_13 != null) {
            _tmpHashtagsCollection_1 = _tmp_13;
          } else {
            _tmpHashtagsCollection_1 = new ArrayList<IRLHashtag>();
          }
          // A group row, its three users, its event, friend and hashtag lists and its pivot become
          // one Group; lists are shared, not copied, between the lookup map and the result.
          _item = new Group(_tmpGroup,_tmpUser,_tmpInviterUser_1,_tmpCreatorUser_1,_tmpEventsCollection_1,_tmpFriendsCollection_1,_tmpPivot,_tmpHashtagsCollection_1);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Builds a PagingSource over the events linked to one category in stored index order. Each page
  // is converted together with its creator, pivot, friends and friend totals.
  @Override
  public PagingSource<Integer, ExploreEvent> getEvents(final String category) {
    // The category filter is part of the join, so only that category's link rows pair with their
    // events. The order comes from the link's index, not from any event column.
    final String _sql = "SELECT e.* FROM exploreCategoriesEvent AS es INNER JOIN event AS e ON es.categoryId=? AND es.eventId=e.eventId ORDER BY es.`index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // Room watches these tables; a write to any of them, for example to eventPivot, invalidates
    // the source and triggers a reload.
    return new LimitOffsetPagingSource<ExploreEvent>(_statement, __db, "user","eventPivot","eventFriendCrossRef","eventFriend","exploreCategoriesEvent","event") {
      @Override
      protected List<ExploreEvent> convertRows(final Cursor cursor) {
        // Each event column is located by name once per page; a missing column throws instead of
        // reading the wrong field.
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(cursor, "recurringType");
        final int _cursorIndexOfUsersInvitedCount = CursorUtil.getColumnIndexOrThrow(cursor, "usersInvitedCount");
        final int _cursorIndexOfUsersAttendingCount = CursorUtil.getColumnIndexOrThrow(cursor, "usersAttendingCount");
        final int _cursorIndexOfUsersInterestedCount = CursorUtil.getColumnIndexOrThrow(cursor, "usersInterestedCount");
        final int _cursorIndexOfUsersNextTimeCount = CursorUtil.getColumnIndexOrThrow(cursor, "usersNextTimeCount");
        final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(cursor, "usersCount");
        final int _cursorIndexOfRecurringEventId = CursorUtil.getColumnIndexOrThrow(cursor, "recurringEventId");
        final int _cursorIndexOfRecurringEventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringEventIndex");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
        final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(cursor, "locationAddress");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
        final int _cursorIndexOfInviteImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "inviteImageURL");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
        final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(cursor, "displayLink");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
        final int _cursorIndexOfStartTimeSet = CursorUtil.getColumnIndexOrThrow(cursor, "startTimeSet");
        final int _cursorIndexOfEndTimeSet = CursorUtil.getColumnIndexOrThrow(cursor, "endTimeSet");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(cursor, "isExpired");
        final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(cursor, "isPersonal");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        final int _cursorIndexOfIsLiveStrem = CursorUtil.getColumnIndexOrThrow(cursor, "isLiveStrem");
        final int _cursorIndexOfIsNewInvite = CursorUtil.getColumnIndexOrThrow(cursor, "isNewInvite");
        final int _cursorIndexOfIsUserAttending = CursorUtil.getColumnIndexOrThrow(cursor, "isUserAttending");
        final int _cursorIndexOfDidTapInvite = CursorUtil.getColumnIndexOrThrow(cursor, "didTapInvite");
        final int _cursorIndexOfDidTapNextTime = CursorUtil.getColumnIndexOrThrow(cursor, "didTapNextTime");
        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
        final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(cursor, "shouldPersist");
        final int _cursorIndexOfHasParentEvent = CursorUtil.getColumnIndexOrThrow(cursor, "hasParentEvent");
        final int _cursorIndexOfHideInvite = CursorUtil.getColumnIndexOrThrow(cursor, "hideInvite");
        final int _cursorIndexOfIsRecurringEventTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "isRecurringEventTemplate");
        final int _cursorIndexOfIsRemovedFromRecurring = CursorUtil.getColumnIndexOrThrow(cursor, "isRemovedFromRecurring");
        final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "isModifiedFromRecurringTemplate");
        final int _cursorIndexOfIsFakeInvite = CursorUtil.getColumnIndexOrThrow(cursor, "isFakeInvite");
        final int _cursorIndexOfIsChatDisable = CursorUtil.getColumnIndexOrThrow(cursor, "isChatDisable");
        final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(cursor, "userChatDisable");
        final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(cursor, "userChatImageDisable");
        final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(cursor, "createPollsDisabled");
        final int _cursorIndexOfAreActionsHidden = CursorUtil.getColumnIndexOrThrow(cursor, "areActionsHidden");
        final int _cursorIndexOfArePeopleHidden = CursorUtil.getColumnIndexOrThrow(cursor, "arePeopleHidden");
        final int _cursorIndexOfIsCreatorHidden = CursorUtil.getColumnIndexOrThrow(cursor, "isCreatorHidden");
        final int _cursorIndexOfIsForFollowers = CursorUtil.getColumnIndexOrThrow(cursor, "isForFollowers");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfInitialStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "initialStartDate");
        final int _cursorIndexOfInitialEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "initialEndDate");
        final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "locationLatitude");
        final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "locationLongitude");
        final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(cursor, "isReported");
        final int _cursorIndexOfIsSeeLessLikeThis = CursorUtil.getColumnIndexOrThrow(cursor, "isSeeLessLikeThis");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
        final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorUserId");
        final int _cursorIndexOfGradientId = CursorUtil.getColumnIndexOrThrow(cursor, "gradientId");
        final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(cursor, "filterId");
        final int _cursorIndexOfParentEventId = CursorUtil.getColumnIndexOrThrow(cursor, "parentEventId");
        final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndexOrThrow(cursor, "recurringId");
        final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendarId");
        final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "chatRateLimitSeconds");
        final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(cursor, "chatKey");
        final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(cursor, "exploreStatus");
        final int _cursorIndexOfUnSeenCount = CursorUtil.getColumnIndexOrThrow(cursor, "unSeenCount");
        // Creator users and pivots are keyed by numeric id, while friends and friend totals are
        // keyed by the event's text key, which is why two ArrayMaps sit next to the sparse arrays.
        final LongSparseArray<User> _collectionCreatorUser = new LongSparseArray<>();
        final LongSparseArray<IRLEventPivot> _collectionPivot = new LongSparseArray<>();
        final ArrayMap<String, ArrayList<User>> _collectionFriends = new ArrayMap<>();
        final ArrayMap<String, ArrayList<Integer>> _collectionMutual_friends_total = new ArrayMap<>();
        while (cursor.moveToNext()) {
          // Events without a creator id add nothing to the creator batch.
          if (!cursor.isNull(_cursorIndexOfCreatorUserId)) {
            final long _tmpKey = cursor.getLong(_cursorIndexOfCreatorUserId);
            _collectionCreatorUser.put(_tmpKey, null);
          }
          final long _tmpKey_1 = cursor.getLong(_cursorIndexOfEventId);
          // The pivot is one object per event id, so a null placeholder is stored until the pivot
          // helper replaces it.
          _collectionPivot.put(_tmpKey_1, null);
          // The event key is read without a NULL check. An event whose key is NULL registers a
          // null map key, which the friend helpers bind as NULL; IN with NULL matches no row, so
          // such events end up with empty lists.
          final String _tmpKey_2 = cursor.getString(_cursorIndexOfKey);
          ArrayList<User> _tmpFriendsCollection = _collectionFriends.get(_tmpKey_2);
          if (_tmpFriendsCollection == null) {
            _tmpFriendsCollection = new ArrayList<User>();
            _collectionFriends.put(_tmpKey_2, _tmpFriendsCollection);
          }
          // The friend-total list is keyed the same way as the friend list, so both are filled for
          // the same set of event keys.
          final String _tmpKey_3 = cursor.getString(_cursorIndexOfKey);
          ArrayList<Integer> _tmpMutual_friends_totalCollection = _collectionMutual_friends_total.get(_tmpKey_3);
          if (_tmpMutual_friends_totalCollection == null) {
            _tmpMutual_friends_totalCollection = new ArrayList<Integer>();
            _collectionMutual_friends_total.put(_tmpKey_3, _tmpMutual_friends_totalCollection);
          }
        }
        // Rewinds so the building pass starts from the page's first row.
        cursor.moveToPosition(-1);
        // Loads only creator users for events; there is no owner user relation on this path.
        __fetchRelationshipuserAscomIrlCoreModelPeopleIRLUser(_collectionCreatorUser);
        __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_collectionPivot);
        // Friends come from users joined through eventFriendCrossRef by user key; totals come from
        // the eventFriend table. Both match on the event's key.
        __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelPeopleIRLUser(_collectionFriends);
        __fetchRelationshipeventFriendAscomIrlCoreModelEventIRLEvent(_collectionMutual_friends_total);
        // One ExploreEvent is added per cursor row, so the list is sized to the row count.
        final List<ExploreEvent> _result = new ArrayList<ExploreEvent>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ExploreEvent _item;
          final IRLEvent _tmpEvent;
          final long _tmpEventId;
          // Event id, owner id and the count and type fields are primitives read without NULL
          // checks.
          _tmpEventId = cursor.getLong(_cursorIndexOfEventId);
          final long _tmpUserId;
          _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          final int _tmpType;
          _tmpType = cursor.getInt(_cursorIndexOfType);
          final int _tmpRecurringType;
          _tmpRecurringType = cursor.getInt(_cursorIndexOfRecurringType);
          final int _tmpUsersInvitedCount;
          _tmpUsersInvitedCount = cursor.getInt(_cursorIndexOfUsersInvitedCount);
          final int _tmpUsersAttendingCount;
          _tmpUsersAttendingCount = cursor.getInt(_cursorIndexOfUsersAttendingCount);
          final int _tmpUsersInterestedCount;
          _tmpUsersInterestedCount = cursor.getInt(_cursorIndexOfUsersInterestedCount);
          final int _tmpUsersNextTimeCount;
          _tmpUsersNextTimeCount = cursor.getInt(_cursorIndexOfUsersNextTimeCount);
          final int _tmpUsersCount;
          _tmpUsersCount = cursor.getInt(_cursorIndexOfUsersCount);
          final long _tmpRecurringEventId;
          _tmpRecurringEventId = cursor.getLong(_cursorIndexOfRecurringEventId);
          final int _tmpRecurringEventIndex;
          _tmpRecurringEventIndex = cursor.getInt(_cursorIndexOfRecurringEventIndex);
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpLocationName;
          if (cursor.isNull(_cursorIndexOfLocationName)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
          }
          final String _tmpLocationAddress;
          if (cursor.isNull(_cursorIndexOfLocationAddress)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = cursor.getString(_cursorIndexOfLocationAddress);
          }
          final String _tmpCity;
          if (cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = cursor.getString(_cursorIndexOfState);
          }
          final String _tmpPostalCode;
          if (cursor.isNull(_cursorIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = cursor.getString(_cursorIndexOfPostalCode);
          }
          final String _tmpInviteImageURL;
          if (cursor.isNull(_cursorIndexOfInviteImageURL)) {
            _tmpInviteImageURL = null;
          } else {
            _tmpInviteImageURL = cursor.getString(_cursorIndexOfInviteImageURL);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLink;
          if (cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpDisplayLink;
          if (cursor.isNull(_cursorIndexOfDisplayLink)) {
            _tmpDisplayLink = null;
          } else {
            _tmpDisplayLink = cursor.getString(_cursorIndexOfDisplayLink);
          }
          final String _tmpShareUrl;
          if (cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
          }
          final String _tmpReason;
          if (cursor.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = cursor.getString(_cursorIndexOfReason);
          }
          final Date _tmpDate;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          // The date column holds a long that DateConverter turns into a Date. A NULL column
          // reaches the converter as a null Long.
          _tmpDate = DateConverter.toDate(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateConverter.toDate(_tmp_1);
          final String _tmpTimezone;
          if (cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
          }
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfStartTimeSet);
          _tmpStartTimeSet = _tmp_2 != 0;
          final boolean _tmpEndTimeSet;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfEndTimeSet);
          _tmpEndTimeSet = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsExpired);
          _tmpIsExpired = _tmp_5 != 0;
          final boolean _tmpIsPersonal;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfIsPersonal);
          _tmpIsPersonal = _tmp_6 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfIsPrivate);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_8 != 0;
          final String _tmpCategory;
          if (cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = cursor.getString(_cursorIndexOfCategory);
          }
          final boolean _tmpIsLiveStrem;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfIsLiveStrem);
          _tmpIsLiveStrem = _tmp_9 != 0;
          final boolean _tmpIsNewInvite;
          final int _tmp_10;
          _tmp_10 = cursor.getInt(_cursorIndexOfIsNewInvite);
          _tmpIsNewInvite = _tmp_10 != 0;
          final boolean _tmpIsUserAttending;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfIsUserAttending);
          _tmpIsUserAttending = _tmp_11 != 0;
          final boolean _tmpDidTapInvite;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfDidTapInvite);
          _tmpDidTapInvite = _tmp_12 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_13;
          _tmp_13 = cursor.getInt(_cursorIndexOfDidTapNextTime);
          _tmpDidTapNextTime = _tmp_13 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_14;
          _tmp_14 = cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_14 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_15;
          _tmp_15 = cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_15 != 0;
          final boolean _tmpHasParentEvent;
          final int _tmp_16;
          _tmp_16 = cursor.getInt(_cursorIndexOfHasParentEvent);
          _tmpHasParentEvent = _tmp_16 != 0;
          final boolean _tmpHideInvite;
          final int _tmp_17;
          _tmp_17 = cursor.getInt(_cursorIndexOfHideInvite);
          _tmpHideInvite = _tmp_17 != 0;
          final boolean _tmpIsRecurringEventTemplate;
          final int _tmp_18;
          _tmp_18 = cursor.getInt(_cursorIndexOfIsRecurringEventTemplate);
          _tmpIsRecurringEventTemplate = _tmp_18 != 0;
          final boolean _tmpIsRemovedFromRecurring;
          final int _tmp_19;
          _tmp_19 = cursor.getInt(_cursorIndexOfIsRemovedFromRecurring);
          _tmpIsRemovedFromRecurring = _tmp_19 != 0;
          final boolean _tmpIsModifiedFromRecurringTemplate;
          final int _tmp_20;
          _tmp_20 = cursor.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate);
          _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
          final boolean _tmpIsFakeInvite;
          final int _tmp_21;
          _tmp_21 = cursor.getInt(_cursorIndexOfIsFakeInvite);
          _tmpIsFakeInvite = _tmp_21 != 0;
          final boolean _tmpIsChatDisable;
          final int _tmp_22;
          _tmp_22 = cursor.getInt(_cursorIndexOfIsChatDisable);
          _tmpIsChatDisable = _tmp_22 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_23;
          _tmp_23 = cursor.getInt(_cursorIndexOfUserChatDisable);
          _tmpUserChatDisable = _tmp_23 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_24;
          _tmp_24 = cursor.getInt(_cursorIndexOfUserChatImageDisable);
          _tmpUserChatImageDisable = _tmp_24 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_25;
          _tmp_25 = cursor.getInt(_cursorIndexOfCreatePollsDisabled);
          _tmpCreatePollsDisabled = _tmp_25 != 0;
          final boolean _tmpAreActionsHidden;
          final int _tmp_26;
          _tmp_26 = cursor.getInt(_cursorIndexOfAreActionsHidden);
          _tmpAreActionsHidden = _tmp_26 != 0;
          final boolean _tmpArePeopleHidden;
          final int _tmp_27;
          _tmp_27 = cursor.getInt(_cursorIndexOfArePeopleHidden);
          _tmpArePeopleHidden = _tmp_27 != 0;
          final boolean _tmpIsCreatorHidden;
          final int _tmp_28;
          _tmp_28 = cursor.getInt(_cursorIndexOfIsCreatorHidden);
          _tmpIsCreatorHidden = _tmp_28 != 0;
          final boolean _tmpIsForFollowers;
          final int _tmp_29;
          _tmp_29 = cursor.getInt(_cursorIndexOfIsForFollowers);
          _tmpIsForFollowers = _tmp_29 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_30;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // Creation, update and initial start and end times use the same nullable long to Date
          // conversion as the event date.
          _tmpCreatedAt = DateConverter.toDate(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (cursor.isNull(_cursorIndexOfInitialStartDate)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = cursor.getLong(_cursorIndexOfInitialStartDate);
          }
          _tmpInitialStartDate = DateConverter.toDate(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (cursor.isNull(_cursorIndexOfInitialEndDate)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = cursor.getLong(_cursorIndexOfInitialEndDate);
          }
          _tmpInitialEndDate = DateConverter.toDate(_tmp_33);
          final Double _tmpLocationLatitude;
          if (cursor.isNull(_cursorIndexOfLocationLatitude)) {
            _tmpLocationLatitude = null;
          } else {
            // Coordinates are boxed Doubles so a NULL column stays null instead of turning into a
            // number.
            _tmpLocationLatitude = cursor.getDouble(_cursorIndexOfLocationLatitude);
          }
          final Double _tmpLocationLongitude;
          if (cursor.isNull(_cursorIndexOfLocationLongitude)) {
            _tmpLocationLongitude = null;
          } else {
            _tmpLocationLongitude = cursor.getDouble(_cursorIndexOfLocationLongitude);
          }
          final boolean _tmpIsReported;
          final int _tmp_34;
          _tmp_34 = cursor.getInt(_cursorIndexOfIsReported);
          _tmpIsReported = _tmp_34 != 0;
          final boolean _tmpIsSeeLessLikeThis;
          final int _tmp_35;
          _tmp_35 = cursor.getInt(_cursorIndexOfIsSeeLessLikeThis);
          _tmpIsSeeLessLikeThis = _tmp_35 != 0;
          final boolean _tmpIsRemoved;
          final int _tmp_36;
          _tmp_36 = cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_36 != 0;
          // Foreign ids such as creator, gradient, filter, parent, recurring and calendar are
          // nullable Longs kept as read.
          final Long _tmpCreatorUserId;
          if (cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = cursor.getLong(_cursorIndexOfCreatorUserId);
          }
          final Long _tmpGradientId;
          if (cursor.isNull(_cursorIndexOfGradientId)) {
            _tmpGradientId = null;
          } else {
            _tmpGradientId = cursor.getLong(_cursorIndexOfGradientId);
          }
          final Long _tmpFilterId;
          if (cursor.isNull(_cursorIndexOfFilterId)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = cursor.getLong(_cursorIndexOfFilterId);
          }
          final Long _tmpParentEventId;
          if (cursor.isNull(_cursorIndexOfParentEventId)) {
            _tmpParentEventId = null;
          } else {
            _tmpParentEventId = cursor.getLong(_cursorIndexOfParentEventId);
          }
          final Long _tmpRecurringId;
          if (cursor.isNull(_cursorIndexOfRecurringId)) {
            _tmpRecurringId = null;
          } else {
            _tmpRecurringId = cursor.getLong(_cursorIndexOfRecurringId);
          }
          final Long _tmpCalendarId;
          if (cursor.isNull(_cursorIndexOfCalendarId)) {
            _tmpCalendarId = null;
          } else {
            _tmpCalendarId = cursor.getLong(_cursorIndexOfCalendarId);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
          final String _tmpChatKey;
          if (cursor.isNull(_cursorIndexOfChatKey)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = cursor.getString(_cursorIndexOfChatKey);
          }
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          _tmp_37 = cursor.getString(_cursorIndexOfExploreStatus);
          // Shares the same status name mapping as groups; an unknown stored name throws and
          // aborts the page load.
          _tmpExploreStatus = convertExploreStatus(_tmp_37);
          final Integer _tmpUnSeenCount;
          if (cursor.isNull(_cursorIndexOfUnSeenCount)) {
            _tmpUnSeenCount = null;
          } else {
            // unSeenCount stays null when the column is NULL, which differs from the zero-filled
            // primitive counts above.
            _tmpUnSeenCount = cursor.getInt(_cursorIndexOfUnSeenCount);
          }
          // Argument order follows the event entity's fields; every column added to the event
          // table has to appear here and in the index lookups above.
          _tmpEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          final User _tmpCreatorUser;
          // A NULL creator id gives a null creator; a creator id without a matching user row also
          // gives null, through the map lookup.
          if (!(cursor.isNull(_cursorIndexOfCreatorUserId))) {
            final long _tmpKey_4 = cursor.getLong(_cursorIndexOfCreatorUserId);
            _tmpCreatorUser = _collectionCreatorUser.get(_tmpKey_4);
          } else {
            _tmpCreatorUser = null;
          }
          final IRLEventPivot _tmpPivot;
          final long _tmpKey_5 = cursor.getLong(_cursorIndexOfEventId);
          // Null when the event has no eventPivot row.
          _tmpPivot = _collectionPivot.get(_tmpKey_5);
          final ArrayList<User> _tmpFriendsCollection_1;
          // The text key is read again to find the friend list stored for it in the first pass.
          final String _tmpKey_6 = cursor.getString(_cursorIndexOfKey);
          final ArrayList<User> _tmp_38 = _collectionFriends.get(_tmpKey_6);
          if (_tmp_38 != null) {
            _tmpFriendsCollection_1 = _tmp_38;
          } else {
            _tmpFriendsCollection_1 = new ArrayList<User>();
          }
          final ArrayList<Integer> _tmpMutual_friends_totalCollection_1;
          final String _tmpKey_7 = cursor.getString(_cursorIndexOfKey);
          // Totals keep the order of eventFriend rows returned for the key and may contain null
          // entries.
          final ArrayList<Integer> _tmp_39 = _collectionMutual_friends_total.get(_tmpKey_7);
          if (_tmp_39 != null) {
            _tmpMutual_friends_totalCollection_1 = _tmp_39;
          } else {
            _tmpMutual_friends_totalCollection_1 = new ArrayList<Integer>();
          }
          // Combines the event, its creator, pivot, friends and friend totals into the page item.
          _item = new ExploreEvent(_tmpEvent,_tmpCreatorUser,_tmpPivot,_tmpFriendsCollection_1,_tmpMutual_friends_totalCollection_1);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Despite the name, the result is the largest stored index for the category, not a row count.
  // Indexes 0, 1 and 4 give 4, and a category with no rows gives 0 through COALESCE, as does one
  // whose only row has index 0.
  @Override
  public int countEvents(final String category) {
    final String _sql = "SELECT COALESCE(MAX(`index`), 0) FROM exploreCategoriesEvent WHERE categoryId=?";
    // One argument slot for the category; the statement is released in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // Blocking-call check, then a transaction around the single read so it sees one consistent
    // snapshot and joins any caller transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // An aggregate query returns one row; the fallback to 0 covers a cursor with no rows.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        // Marked successful before returning so the read transaction ends normally; the return
        // value is computed before the finally blocks run.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before endTransaction in the outer finally
        // block.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Group counterpart of countEvents: returns the highest group index stored for the category, or
  // 0 when it has none.
  @Override
  public int countGroups(final String category) {
    // COALESCE turns the NULL that MAX gives for an empty set into 0.
    final String _sql = "SELECT COALESCE(MAX(`index`), 0) FROM exploreCategoriesGroup WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction begun above, without copying the cursor and without a
      // cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Tells whether a link row pairs this category with this group id. A null category binds NULL
  // and always yields false.
  @Override
  public boolean hasGroup(final String category, final long groupId) {
    // EXISTS yields 1 when at least one matching link row is present and 0 otherwise, so the
    // cursor has exactly one integer column.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM exploreCategoriesGroup WHERE categoryId=? AND groupId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // The group id fills the second placeholder, after the category.
    _statement.bindLong(2, groupId);
    __db.assertNotSuspendingTransaction();
    // This read runs without an explicit transaction, unlike the count methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // 1 becomes true and 0 becomes false; the fallback to false covers a cursor with no rows.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells whether a link row pairs this category with this event id; same EXISTS shape as
  // hasGroup.
  @Override
  public boolean hasEvent(final String category, final long eventId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM exploreCategoriesEvent WHERE categoryId=? AND eventId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // Parameter 2 receives the event id as a 64-bit integer.
    _statement.bindLong(2, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Defaults to false when the cursor has no row, otherwise any nonzero value counts as
      // present.
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills a map from user id to User. The keys come in with null values and leave with a User
  // wherever a user row exists; keys with no row keep null. Duplicate ids were already merged by
  // the sparse array, so each id is queried once.
  private void __fetchRelationshipuserAscomIrlCoreModelPeopleIRLUser(
      final LongSparseArray<User> _map) {
    // Nothing to load; returning here also avoids building an IN clause with no placeholders,
    // which SQLite would reject.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than Room's bind-parameter limit cannot fit in one IN list, so they are split into
    // chunks. With a limit of 999 and 2100 keys, the recursive calls handle 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks start with null placeholders; each recursive call fills its chunk, and putAll
        // copies the results back into the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          // A new chunk map is started after each full batch so results already copied back are
          // not queried again.
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partly filled chunk; when the key count is an exact multiple of the
      // limit this is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipuserAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is fixed, which is what lets the reads below use constant indices 0 to 36
    // instead of name lookups.
    _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key; three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's ascending key order; for keys 5, 9 and 12, position 1
    // receives 5, position 2 receives 9 and position 3 receives 12.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no userId column, the method returns leaving every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These constants mirror the order of the SELECT list above; inserting a column there shifts
      // every later index.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfUserKey = 1;
      final int _cursorIndexOfUsername = 2;
      final int _cursorIndexOfFirst = 3;
      final int _cursorIndexOfLast = 4;
      final int _cursorIndexOfBio = 5;
      final int _cursorIndexOfIsDeleted = 6;
      final int _cursorIndexOfIsPublic = 7;
      final int _cursorIndexOfIsVerified = 8;
      final int _cursorIndexOfOrganizationId = 9;
      final int _cursorIndexOfPicture = 10;
      final int _cursorIndexOfSignedUp = 11;
      final int _cursorIndexOfPhone = 12;
      final int _cursorIndexOfEmail = 13;
      final int _cursorIndexOfFriendStatus = 14;
      final int _cursorIndexOfIsoCode = 15;
      final int _cursorIndexOfCode = 16;
      final int _cursorIndexOfGrantedNotifs = 17;
      final int _cursorIndexOfLatitude = 18;
      final int _cursorIndexOfLongitude = 19;
      final int _cursorIndexOfTimezone = 20;
      final int _cursorIndexOfBirthday = 21;
      final int _cursorIndexOfGender = 22;
      final int _cursorIndexOfWebBlob = 23;
      final int _cursorIndexOfAddMeCloseFriend = 24;
      final int _cursorIndexOfShareUrl = 25;
      final int _cursorIndexOfCanDirectMessage = 26;
      final int _cursorIndexOfSuggestedReason = 27;
      final int _cursorIndexOfSchoolState = 28;
      final int _cursorIndexOfSchoolName = 29;
      final int _cursorIndexOfSchoolType = 30;
      final int _cursorIndexOfFriendButtonSuccessCopy = 31;
      final int _cursorIndexOfFriendButtonCopy = 32;
      final int _cursorIndexOfAppAvailable = 33;
      final int _cursorIndexOfShouldPersist = 34;
      final int _cursorIndexOfIsBlocked = 35;
      final int _cursorIndexOfAreaCode = 36;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for ids outside the requested set are skipped, which keeps the map limited to the
        // keys the page asked for.
        if (_map.containsKey(_tmpKey)) {
          final User _item_1;
          final IRLUser _tmpCreatorItem;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpFirst;
          if (_cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
          }
          final String _tmpLast;
          if (_cursor.isNull(_cursorIndexOfLast)) {
            _tmpLast = null;
          } else {
            _tmpLast = _cursor.getString(_cursorIndexOfLast);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          final String _tmpPicture;
          if (_cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
          // Friend status is stored as an enum name. A NULL column becomes a null status and an
          // unknown name throws IllegalArgumentException.
          _tmpFriendStatus = convertFriendStatus(_tmp_4);
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_5 != 0;
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          }
          final Date _tmpBirthday;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_6);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpWebBlob;
          if (_cursor.isNull(_cursorIndexOfWebBlob)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = _cursor.getString(_cursorIndexOfWebBlob);
          }
          final Integer _tmpAddMeCloseFriend;
          if (_cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = _cursor.getInt(_cursorIndexOfAddMeCloseFriend);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
          }
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          // Three-state flag: NULL stays null, 0 is false, and any other integer is true.
          _tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
          final String _tmpSuggestedReason;
          if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpSchoolState;
          if (_cursor.isNull(_cursorIndexOfSchoolState)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
          }
          final String _tmpSchoolName;
          if (_cursor.isNull(_cursorIndexOfSchoolName)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          }
          final String _tmpSchoolType;
          if (_cursor.isNull(_cursorIndexOfSchoolType)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _tmpCreatorItem = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          // Each user row becomes a new IRLUser wrapped in a User.
          _item_1 = new User(_tmpCreatorItem);
          // Replaces the null placeholder for this id; a second row with the same id would
          // overwrite the first.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map from event id to IRLEventPivot. Keys come in with null values; each eventPivot row
  // with a requested id replaces its placeholder, and ids without a row keep null.
  private void __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(
      final LongSparseArray<IRLEventPivot> _map) {
    // An empty key set returns early so no empty IN list is sent.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLEventPivot> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Same chunking as the user helper: null placeholders go in per chunk, and putAll copies
        // each filled chunk back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipeventPivotAscomIrlCoreModelEventIRLEventPivot(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed seven-column list matches the constant indices 0 to 6 read below.
    _stringBuilder.append("SELECT `eventId`,`muteUntil`,`attending`,`didTapNextTime`,`interested`,`lastOpenDate`,`isArchived` FROM `eventPivot` WHERE `eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The query is run without copying the cursor; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      // Without an eventId column in the result, every pivot stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEventId = 0;
      final int _cursorIndexOfMuteUntil = 1;
      final int _cursorIndexOfAttending = 2;
      final int _cursorIndexOfDidTapNextTime = 3;
      final int _cursorIndexOfInterested = 4;
      final int _cursorIndexOfLastOpenDate = 5;
      final int _cursorIndexOfIsArchived = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final IRLEventPivot _item_1;
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfMuteUntil)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfMuteUntil);
          }
          // A NULL mute-until column gives a null Date through DateConverter.
          _tmpMuteUntil = DateConverter.toDate(_tmp);
          final boolean _tmpAttending;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAttending);
          _tmpAttending = _tmp_1 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDidTapNextTime);
          _tmpDidTapNextTime = _tmp_2 != 0;
          final boolean _tmpInterested;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfInterested);
          _tmpInterested = _tmp_3 != 0;
          final Date _tmpLastOpenDate;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLastOpenDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfLastOpenDate);
          }
          _tmpLastOpenDate = DateConverter.toDate(_tmp_4);
          final boolean _tmpIsArchived;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_5 != 0;
          _item_1 = new IRLEventPivot(_tmpEventId,_tmpMuteUntil,_tmpAttending,_tmpDidTapNextTime,_tmpInterested,_tmpLastOpenDate,_tmpIsArchived);
          // Stores the pivot under its event id, replacing the placeholder; a repeated id keeps
          // the last row.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map from group id to IRLGroupPivot, following the same placeholder, chunk and
  // copy-back scheme as the event pivot helper.
  private void __fetchRelationshipgroupPivotAscomIrlCoreModelGroupIRLGroupPivot(
      final LongSparseArray<IRLGroupPivot> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLGroupPivot> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk starts with null values for up to the limit's number of keys, then its results
        // are copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgroupPivotAscomIrlCoreModelGroupIRLGroupPivot(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgroupPivotAscomIrlCoreModelGroupIRLGroupPivot(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six fixed columns, read back through constant indices 0 to 5.
    _stringBuilder.append("SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      // A result without a groupId column leaves all pivots null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfMuteUntil = 1;
      final int _cursorIndexOfIsPending = 2;
      final int _cursorIndexOfIsRequested = 3;
      final int _cursorIndexOfIsSeen = 4;
      final int _cursorIndexOfIsArchived = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final IRLGroupPivot _item_1;
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfMuteUntil)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfMuteUntil);
          }
          _tmpMuteUntil = DateConverter.toDate(_tmp);
          final boolean _tmpIsPending;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
          _tmpIsPending = _tmp_1 != 0;
          final boolean _tmpIsRequested;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequested);
          _tmpIsRequested = _tmp_2 != 0;
          final boolean _tmpIsSeen;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
          _tmpIsSeen = _tmp_3 != 0;
          final boolean _tmpIsArchived;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_4 != 0;
          _item_1 = new IRLGroupPivot(_tmpGroupId,_tmpMuteUntil,_tmpIsPending,_tmpIsRequested,_tmpIsSeen,_tmpIsArchived);
          // Replaces the placeholder for the group; groups without a groupPivot row keep null.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends hashtags to the per-group lists already stored in the map, joining groupHashtag to
  // hashtag by name. Groups with no hashtags keep their empty list.
  private void __fetchRelationshipgroupHashtagAscomIrlCoreModelHashtagIRLHashtag(
      final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk holds the same list objects as the caller's map, so hashtags appended during
        // a chunk call are already visible to the caller and no copy-back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Recursion on a chunk at or below the limit goes straight to the query path.
          __fetchRelationshipgroupHashtagAscomIrlCoreModelHashtagIRLHashtag(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgroupHashtagAscomIrlCoreModelHashtagIRLHashtag(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's groupId is added as the last selected column so each hashtag row can be
    // routed to the right group's list.
    _stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction key is the last selected column.
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfSanitizedName = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        // The junction group id is the fifth column, at index 4, after name, sanitizedName,
        // updatedAt and createdAt.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The lookup returns null for a group id that was not requested, and such rows are
        // skipped.
        final ArrayList<IRLHashtag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final IRLHashtag _item_1;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSanitizedName;
          if (_cursor.isNull(_cursorIndexOfSanitizedName)) {
            _tmpSanitizedName = null;
          } else {
            _tmpSanitizedName = _cursor.getString(_cursorIndexOfSanitizedName);
          }
          final Date _tmpUpdatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp);
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp_1);
          _item_1 = new IRLHashtag(_tmpName,_tmpSanitizedName,_tmpUpdatedAt,_tmpCreatedAt);
          // A hashtag attached to several requested groups is appended to each of their lists as a
          // separate object.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends friend users to per-event lists keyed by the event's text key, joining
  // eventFriendCrossRef to user on user key. Keys are strings, so an ArrayMap is used instead of a
  // sparse array.
  private void __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelPeopleIRLUser(
      final ArrayMap<String, ArrayList<User>> _map) {
    // The key set is a live view of the map and is used both for the empty check and for binding.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks reuse the caller's list objects, so results reach the caller without being copied
        // back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction key is selected last, after the 37 user columns, and tells which event list
    // each row belongs to.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`key` FROM `eventFriendCrossRef` AS _junction INNER JOIN `user` ON (_junction.`userKey` = `user`.`userKey`) WHERE _junction.`key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order; a null key is bound as NULL, which no junction
    // key can equal, so that list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction key is the last selected column.
      final int _itemKeyIndex = 37;
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfUserKey = 1;
      final int _cursorIndexOfUsername = 2;
      final int _cursorIndexOfFirst = 3;
      final int _cursorIndexOfLast = 4;
      final int _cursorIndexOfBio = 5;
      final int _cursorIndexOfIsDeleted = 6;
      final int _cursorIndexOfIsPublic = 7;
      final int _cursorIndexOfIsVerified = 8;
      final int _cursorIndexOfOrganizationId = 9;
      final int _cursorIndexOfPicture = 10;
      final int _cursorIndexOfSignedUp = 11;
      final int _cursorIndexOfPhone = 12;
      final int _cursorIndexOfEmail = 13;
      final int _cursorIndexOfFriendStatus = 14;
      final int _cursorIndexOfIsoCode = 15;
      final int _cursorIndexOfCode = 16;
      final int _cursorIndexOfGrantedNotifs = 17;
      final int _cursorIndexOfLatitude = 18;
      final int _cursorIndexOfLongitude = 19;
      final int _cursorIndexOfTimezone = 20;
      final int _cursorIndexOfBirthday = 21;
      final int _cursorIndexOfGender = 22;
      final int _cursorIndexOfWebBlob = 23;
      final int _cursorIndexOfAddMeCloseFriend = 24;
      final int _cursorIndexOfShareUrl = 25;
      final int _cursorIndexOfCanDirectMessage = 26;
      final int _cursorIndexOfSuggestedReason = 27;
      final int _cursorIndexOfSchoolState = 28;
      final int _cursorIndexOfSchoolName = 29;
      final int _cursorIndexOfSchoolType = 30;
      final int _cursorIndexOfFriendButtonSuccessCopy = 31;
      final int _cursorIndexOfFriendButtonCopy = 32;
      final int _cursorIndexOfAppAvailable = 33;
      final int _cursorIndexOfShouldPersist = 34;
      final int _cursorIndexOfIsBlocked = 35;
      final int _cursorIndexOfAreaCode = 36;
      while (_cursor.moveToNext()) {
        // Reads the junction key at index 37 and routes the user to that event's list; keys
        // outside the request are ignored.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final User _item_1;
          final IRLUser _tmpCreatorItem;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpFirst;
          if (_cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
          }
          final String _tmpLast;
          if (_cursor.isNull(_cursorIndexOfLast)) {
            _tmpLast = null;
          } else {
            _tmpLast = _cursor.getString(_cursorIndexOfLast);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          final String _tmpPicture;
          if (_cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
          _tmpFriendStatus = convertFriendStatus(_tmp_4);
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_5 != 0;
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          }
          final Date _tmpBirthday;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_6);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpWebBlob;
          if (_cursor.isNull(_cursorIndexOfWebBlob)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = _cursor.getString(_cursorIndexOfWebBlob);
          }
          final Integer _tmpAddMeCloseFriend;
          if (_cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = _cursor.getInt(_cursorIndexOfAddMeCloseFriend);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
          }
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          _tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
          final String _tmpSuggestedReason;
          if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpSchoolState;
          if (_cursor.isNull(_cursorIndexOfSchoolState)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
          }
          final String _tmpSchoolName;
          if (_cursor.isNull(_cursorIndexOfSchoolName)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          }
          final String _tmpSchoolType;
          if (_cursor.isNull(_cursorIndexOfSchoolType)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _tmpCreatorItem = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new User(_tmpCreatorItem);
          // One User per junction row is appended, so a user linked to an event twice appears
          // twice in that list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends friend users to per-group lists, joining groupFriend to user on user id; groups
  // without friend rows keep their empty list.
  private void __fetchRelationshipgroupFriendAscomIrlCoreModelPeopleIRLUser(
      final LongSparseArray<ArrayList<User>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk maps share the caller's lists, so appends during recursion are visible without
        // copy-back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgroupFriendAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgroupFriendAscomIrlCoreModelPeopleIRLUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction group id is the 38th selected column; the 37 user columns before it are read
    // back by the same fixed indices as the other user readers.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`groupId` FROM `groupFriend` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction key is the last selected column.
      final int _itemKeyIndex = 37;
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfUserKey = 1;
      final int _cursorIndexOfUsername = 2;
      final int _cursorIndexOfFirst = 3;
      final int _cursorIndexOfLast = 4;
      final int _cursorIndexOfBio = 5;
      final int _cursorIndexOfIsDeleted = 6;
      final int _cursorIndexOfIsPublic = 7;
      final int _cursorIndexOfIsVerified = 8;
      final int _cursorIndexOfOrganizationId = 9;
      final int _cursorIndexOfPicture = 10;
      final int _cursorIndexOfSignedUp = 11;
      final int _cursorIndexOfPhone = 12;
      final int _cursorIndexOfEmail = 13;
      final int _cursorIndexOfFriendStatus = 14;
      final int _cursorIndexOfIsoCode = 15;
      final int _cursorIndexOfCode = 16;
      final int _cursorIndexOfGrantedNotifs = 17;
      final int _cursorIndexOfLatitude = 18;
      final int _cursorIndexOfLongitude = 19;
      final int _cursorIndexOfTimezone = 20;
      final int _cursorIndexOfBirthday = 21;
      final int _cursorIndexOfGender = 22;
      final int _cursorIndexOfWebBlob = 23;
      final int _cursorIndexOfAddMeCloseFriend = 24;
      final int _cursorIndexOfShareUrl = 25;
      final int _cursorIndexOfCanDirectMessage = 26;
      final int _cursorIndexOfSuggestedReason = 27;
      final int _cursorIndexOfSchoolState = 28;
      final int _cursorIndexOfSchoolName = 29;
      final int _cursorIndexOfSchoolType = 30;
      final int _cursorIndexOfFriendButtonSuccessCopy = 31;
      final int _cursorIndexOfFriendButtonCopy = 32;
      final int _cursorIndexOfAppAvailable = 33;
      final int _cursorIndexOfShouldPersist = 34;
      final int _cursorIndexOfIsBlocked = 35;
      final int _cursorIndexOfAreaCode = 36;
      while (_cursor.moveToNext()) {
        // Routes each row by its junction group id; rows for groups that were not requested are
        // skipped.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final User _item_1;
          final IRLUser _tmpCreatorItem;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpFirst;
          if (_cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
          }
          final String _tmpLast;
          if (_cursor.isNull(_cursorIndexOfLast)) {
            _tmpLast = null;
          } else {
            _tmpLast = _cursor.getString(_cursorIndexOfLast);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          final String _tmpPicture;
          if (_cursor.isNull(_cursorIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
          _tmpFriendStatus = convertFriendStatus(_tmp_4);
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_5 != 0;
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          }
          final Date _tmpBirthday;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_6);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpWebBlob;
          if (_cursor.isNull(_cursorIndexOfWebBlob)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = _cursor.getString(_cursorIndexOfWebBlob);
          }
          final Integer _tmpAddMeCloseFriend;
          if (_cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = _cursor.getInt(_cursorIndexOfAddMeCloseFriend);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
          }
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          _tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
          final String _tmpSuggestedReason;
          if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
          }
          final String _tmpSchoolState;
          if (_cursor.isNull(_cursorIndexOfSchoolState)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
          }
          final String _tmpSchoolName;
          if (_cursor.isNull(_cursorIndexOfSchoolName)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          }
          final String _tmpSchoolType;
          if (_cursor.isNull(_cursorIndexOfSchoolType)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _tmpCreatorItem = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new User(_tmpCreatorItem);
          // Each matching row adds one User to the group's friend list, in the order the join
          // returns rows.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Despite its name, this helper loads friend totals, not events: each eventFriend row adds its
  // friendsTotal to the list stored under its event key.
  private void __fetchRelationshipeventFriendAscomIrlCoreModelEventIRLEvent(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // Same chunking as the other list helpers; the chunk maps hold the caller's lists, so totals
      // land there directly.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipeventFriendAscomIrlCoreModelEventIRLEvent(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipeventFriendAscomIrlCoreModelEventIRLEvent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the total and the key; the key column is then found by name below.
    _stringBuilder.append("SELECT `friendsTotal`,`key` FROM `eventFriend` WHERE `key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null event key binds NULL and matches no eventFriend row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without a key column returns with every list left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "key");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFriendsTotal = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          // A NULL friendsTotal is added as a null element rather than skipped, so the list length
          // equals the matching row count.
          if (_cursor.isNull(_cursorIndexOfFriendsTotal)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfFriendsTotal);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps a stored friend status name to its enum constant. Matching is exact and case-sensitive,
  // so "friends" in lower case throws. A null input returns null.
  private FriendStatus convertFriendStatus(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "None": {
          return FriendStatus.None;
        }
        case "RequestSent": {
          return FriendStatus.RequestSent;
        }
        case "RequestReceived": {
          return FriendStatus.RequestReceived;
        }
        case "Friends": {
          return FriendStatus.Friends;
        }
        case "Following": {
          return FriendStatus.Following;
        }
        case "Followed": {
          return FriendStatus.Followed;
        }
        case "Blocked": {
          return FriendStatus.Blocked;
        }
        default: {
          // An unrecognised stored value throws, which aborts whatever page load or helper is
          // reading the row.
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // Maps a stored explore status name to its enum constant with exact, case-sensitive matching;
  // null in gives null out.
  private ExploreStatus convertExploreStatus(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "Enabled": {
          return ExploreStatus.Enabled;
        }
        case "Disabled": {
          return ExploreStatus.Disabled;
        }
        case "Blocked": {
          return ExploreStatus.Blocked;
        }
        default: {
          // Any name outside the three known constants throws IllegalArgumentException, failing
          // the whole read that hit it.
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // Appends full events to per-group lists, joining groupEvent to event on event id. Groups with
  // no linked events keep their empty list.
  private void __fetchRelationshipgroupEventAscomIrlCoreModelEventIRLEvent(
      final LongSparseArray<ArrayList<IRLEvent>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLEvent>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks carry the caller's list objects, so no copy-back step follows the recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgroupEventAscomIrlCoreModelEventIRLEvent(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgroupEventAscomIrlCoreModelEventIRLEvent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 75 event columns come first and the junction group id last, at index 75, so that each
    // event row can be assigned to its group.
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction key is the last selected column.
      final int _itemKeyIndex = 75;
      final int _cursorIndexOfEventId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfRecurringType = 3;
      final int _cursorIndexOfUsersInvitedCount = 4;
      final int _cursorIndexOfUsersAttendingCount = 5;
      final int _cursorIndexOfUsersInterestedCount = 6;
      final int _cursorIndexOfUsersNextTimeCount = 7;
      final int _cursorIndexOfUsersCount = 8;
      final int _cursorIndexOfRecurringEventId = 9;
      final int _cursorIndexOfRecurringEventIndex = 10;
      final int _cursorIndexOfKey = 11;
      final int _cursorIndexOfTitle = 12;
      final int _cursorIndexOfLocationName = 13;
      final int _cursorIndexOfLocationAddress = 14;
      final int _cursorIndexOfCity = 15;
      final int _cursorIndexOfState = 16;
      final int _cursorIndexOfPostalCode = 17;
      final int _cursorIndexOfInviteImageURL = 18;
      final int _cursorIndexOfDescription = 19;
      final int _cursorIndexOfLink = 20;
      final int _cursorIndexOfDisplayLink = 21;
      final int _cursorIndexOfShareUrl = 22;
      final int _cursorIndexOfReason = 23;
      final int _cursorIndexOfDate = 24;
      final int _cursorIndexOfEndDate = 25;
      final int _cursorIndexOfTimezone = 26;
      final int _cursorIndexOfStartTimeSet = 27;
      final int _cursorIndexOfEndTimeSet = 28;
      final int _cursorIndexOfIsDeleted = 29;
      final int _cursorIndexOfIsExpired = 30;
      final int _cursorIndexOfIsPersonal = 31;
      final int _cursorIndexOfIsPrivate = 32;
      final int _cursorIndexOfIsPublic = 33;
      final int _cursorIndexOfCategory = 34;
      final int _cursorIndexOfIsLiveStrem = 35;
      final int _cursorIndexOfIsNewInvite = 36;
      final int _cursorIndexOfIsUserAttending = 37;
      final int _cursorIndexOfDidTapInvite = 38;
      final int _cursorIndexOfDidTapNextTime = 39;
      final int _cursorIndexOfIsHidden = 40;
      final int _cursorIndexOfShouldPersist = 41;
      final int _cursorIndexOfHasParentEvent = 42;
      final int _cursorIndexOfHideInvite = 43;
      final int _cursorIndexOfIsRecurringEventTemplate = 44;
      final int _cursorIndexOfIsRemovedFromRecurring = 45;
      final int _cursorIndexOfIsModifiedFromRecurringTemplate = 46;
      final int _cursorIndexOfIsFakeInvite = 47;
      final int _cursorIndexOfIsChatDisable = 48;
      final int _cursorIndexOfUserChatDisable = 49;
      final int _cursorIndexOfUserChatImageDisable = 50;
      final int _cursorIndexOfCreatePollsDisabled = 51;
      final int _cursorIndexOfAreActionsHidden = 52;
      final int _cursorIndexOfArePeopleHidden = 53;
      final int _cursorIndexOfIsCreatorHidden = 54;
      final int _cursorIndexOfIsForFollowers = 55;
      final int _cursorIndexOfCreatedAt = 56;
      final int _cursorIndexOfUpdatedAt = 57;
      final int _cursorIndexOfInitialStartDate = 58;
      final int _cursorIndexOfInitialEndDate = 59;
      final int _cursorIndexOfLocationLatitude = 60;
      final int _cursorIndexOfLocationLongitude = 61;
      final int _cursorIndexOfIsReported = 62;
      final int _cursorIndexOfIsSeeLessLikeThis = 63;
      final int _cursorIndexOfIsRemoved = 64;
      final int _cursorIndexOfCreatorUserId = 65;
      final int _cursorIndexOfGradientId = 66;
      final int _cursorIndexOfFilterId = 67;
      final int _cursorIndexOfParentEventId = 68;
      final int _cursorIndexOfRecurringId = 69;
      final int _cursorIndexOfCalendarId = 70;
      final int _cursorIndexOfChatRateLimitSeconds = 71;
      final int _cursorIndexOfChatKey = 72;
      final int _cursorIndexOfExploreStatus = 73;
      final int _cursorIndexOfUnSeenCount = 74;
      while (_cursor.moveToNext()) {
        // Looks up the list for the junction group id; rows for groups that were not requested are
        // dropped.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<IRLEvent> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final IRLEvent _item_1;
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
          final Date _tmpDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = DateConverter.toDate(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateConverter.toDate(_tmp_1);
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
          final boolean _tmpIsLiveStrem;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsLiveStrem);
          _tmpIsLiveStrem = _tmp_9 != 0;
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
          _tmpCreatedAt = DateConverter.toDate(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(_cursorIndexOfInitialStartDate)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(_cursorIndexOfInitialStartDate);
          }
          _tmpInitialStartDate = DateConverter.toDate(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(_cursorIndexOfInitialEndDate)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(_cursorIndexOfInitialEndDate);
          }
          _tmpInitialEndDate = DateConverter.toDate(_tmp_33);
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
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          _tmp_37 = _cursor.getString(_cursorIndexOfExploreStatus);
          // Explore status goes through the same name mapping here, so an unknown stored value
          // also fails the group page that requested these events.
          _tmpExploreStatus = convertExploreStatus(_tmp_37);
          final Integer _tmpUnSeenCount;
          if (_cursor.isNull(_cursorIndexOfUnSeenCount)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfUnSeenCount);
          }
          _item_1 = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_1,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          // An event linked to several requested groups is built once per junction row and added
          // to each of those groups' lists.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: no type converter class is registered for this DAO, and dates are
  // converted through static DateConverter calls instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
