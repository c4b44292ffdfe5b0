/*
 * Stores and reads which groups a user has in common, on top of Room. Writes go to two tables: one
 * count row per user in userCommonGroups, and one user-to-group link per row in
 * userCommonGroupsCrossRef. Reads return a CommonGroupUser, a Flow of the count, or a Flow of
 * fully built Group objects. Every read that carries relations works the same way. A first pass
 * over the cursor collects parent keys into LongSparseArray maps, the private load helpers fill
 * those maps with one batched IN query per relation, and a second pass over the rewound cursor
 * builds each object from its row and the filled maps. Reads that issue several queries run inside
 * one transaction, and every helper splits key sets larger than Room's bind-parameter limit into
 * chunks.
 */
package app.db.commongroups;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.group.common.CommonGroupsDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.group.common.IRLUserCommonGroups;
import com.pridalor.core.model.group.common.IRLUserCommonGroupsCrossRef;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;

import common.groups.CommonGroupUser;

import app.user.db.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

public final class CommonGroupsDaoImpl extends CommonGroupsDao {
  /**
   * The Room database that every statement, query and transaction in this class goes through. It
   * is the IRLDatabase given to the constructor, which also passes it to the superclass
   * constructor, so transactions opened here wrap whatever the inherited methods do.
   */
  private final RoomDatabase __db;

  /**
   * Upserts one IRLUserCommonGroups row as (userId, commonGroupsCount). The adapter keeps its
   * compiled INSERT and reuses it on later insert calls instead of preparing the SQL each time.
   */
  private final EntityInsertionAdapter<IRLUserCommonGroups> __insertionAdapterOfIRLUserCommonGroups;

  /**
   * Upserts one link row (userId, groupId) into userCommonGroupsCrossRef. Each link is one group
   * that the user shares; observeCommonGroups and loadGroups join on these rows.
   */
  private final EntityInsertionAdapter<IRLUserCommonGroupsCrossRef> __insertionAdapterOfIRLUserCommonGroupsCrossRef;

  /**
   * Shared compiled DELETE for one user's links. Callers must acquire it, bind the userId, run it
   * and release it in a finally block; only then can the next call reuse the same compiled
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommonGroups;

  /**
   * Builds the two insert adapters and the shared delete statement once per DAO instance. Each one
   * is bound to the same database, so their statements take part in whatever transaction is open
   * on it when they run.
   */
  public CommonGroupsDaoImpl(final IRLDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfIRLUserCommonGroups = new EntityInsertionAdapter<IRLUserCommonGroups>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLUserCommonGroups entity) {
        // Bind positions follow the column order in createQuery below: 1 is userId and 2 is
        // commonGroupsCount. Swapping them would store the count under the user id column.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getCommonGroupsCount());
      }

      @Override
      public String createQuery() {
        // OR REPLACE turns a conflicting insert into a replacement instead of an error. If userId
        // is the table's key, inserting (42, 3) and then (42, 5) leaves one row for user 42 with a
        // count of 5.
        return "INSERT OR REPLACE INTO `userCommonGroups` (`userId`,`commonGroupsCount`) VALUES (?,?)";
      }
    };
    this.__insertionAdapterOfIRLUserCommonGroupsCrossRef = new EntityInsertionAdapter<IRLUserCommonGroupsCrossRef>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLUserCommonGroupsCrossRef entity) {
        // Position 1 is the userId and position 2 the groupId, matching the column list in
        // createQuery.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getGroupId());
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, storing a link that conflicts with an existing row on a key or unique
        // constraint replaces that row rather than throwing. Saving the same (userId, groupId)
        // pair twice is therefore harmless.
        return "INSERT OR REPLACE INTO `userCommonGroupsCrossRef` (`userId`,`groupId`) VALUES (?,?)";
      }
    };
    this.__preparedStmtOfDeleteCommonGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every link for one user with a single statement. The matching userCommonGroups
        // count row is not touched, so countCommonGroups keeps reporting the old count until a new
        // count row is written.
        final String _query = "DELETE FROM userCommonGroupsCrossRef WHERE userId=?";
        return _query;
      }
    };
  }

  /**
   * Runs the single upsert inside its own transaction. If insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back. When an outer transaction is already open, this one
   * nests inside it, and the outer transaction decides the final commit.
   */
  @Override
  public void insertCommonGroupUser(final IRLUserCommonGroups commonGroups) {
    // Room's guard for blocking DAO calls. It fails fast when the call is made from inside a
    // suspending (coroutine) transaction, where a blocking call does not belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserCommonGroups.insert(commonGroups);
      // The commit depends on this flag being set before endTransaction. An exception from insert
      // jumps straight to the finally block, so the flag stays unset and the work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success path and the failure path, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertCommonGroupUser, applied to one link row. A failing insert
   * leaves no partial write behind.
   */
  @Override
  public void insertCommonGroupsCrossRef(final IRLUserCommonGroupsCrossRef commonGroupsCrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserCommonGroupsCrossRef.insert(commonGroupsCrossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all of userId's common-group links. A userId with no links deletes zero rows, which is
   * not treated as an error.
   */
  @Override
  public void deleteCommonGroups(final long userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while the shared one is in
    // use by another caller. The userId is bound before the transaction begins; binding does not
    // touch the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommonGroups.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in the finally block after endTransaction, so the statement goes back to the
      // pool even when the delete throws. Without it, the shared statement would stay marked as in
      // use and every later acquire would compile a new one.
      __preparedStmtOfDeleteCommonGroups.release(_stmt);
    }
  }

  /**
   * Wraps the inherited save logic in one transaction. All writes it makes for commonGroupUser and
   * suggested commit together, or none of them do if it throws. This override adds no
   * assertNotSuspendingTransaction check before beginning.
   */
  @Override
  public void saveCommonGroupUser(final CommonGroupUser commonGroupUser, final boolean suggested) {
    __db.beginTransaction();
    try {
      // The superclass holds the actual save steps; this override only supplies the transaction
      // around them.
      super.saveCommonGroupUser(commonGroupUser, suggested);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count row for userId together with every group linked to that user, or null when
   * userCommonGroups has no row for the user. Each group comes from loadGroups already built with
   * its owner, inviter, creator, events, friends, pivot and hashtags.
   */
  @Override
  public CommonGroupUser getCommonGroupUser(final long userId) {
    // LIMIT 1 means at most one userId reaches the relation map. loadGroups therefore binds a
    // single placeholder and never needs to chunk here.
    final String _sql = "SELECT * FROM userCommonGroups WHERE userId=? LIMIT 1";
    // The second argument is the bind count, 1. The query object comes from a pool and is released
    // in the inner finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The read opens a transaction because it runs several queries: this one, the group join, and
    // the nested user, event, friend, pivot and hashtag queries inside loadGroups. Keeping them in
    // one transaction means they all see the same state.
    __db.beginTransaction();
    try {
      // The cursor is read in two passes, the key scan and the row build. It is rewound with
      // moveToPosition instead of being queried a second time.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws if SELECT * lacks the column, instead of silently reading
        // some other index.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfCommonGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commonGroupsCount");
        // Maps each userId to the list that its groups will be appended to. The first pass stores
        // an empty list per key, and loadGroups fills those same list objects.
        final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
        // First pass: only registers keys, one empty list per distinct userId. No CommonGroupUser
        // is built yet.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey);
          // A null lookup means this userId has not been seen before. Because of LIMIT 1, this
          // branch runs at most once.
          if (_tmpGroupsCollection == null) {
            _tmpGroupsCollection = new ArrayList<Group>();
            _collectionGroups.put(_tmpKey, _tmpGroupsCollection);
          }
        }
        // Rewinds to before the first row. loadGroups runs next and issues its own queries, and
        // moveToFirst below then reads the row again.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. loadGroups appends to the exact ArrayList objects stored in
        // this map, so nothing has to be copied back afterwards.
        loadGroups(_collectionGroups);
        final CommonGroupUser _result;
        // moveToFirst returns false on an empty result, which leads to the null branch. That is
        // how a user without a count row yields null.
        if (_cursor.moveToFirst()) {
          final IRLUserCommonGroups _tmpCommonGroups;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final int _tmpCommonGroupsCount;
          _tmpCommonGroupsCount = _cursor.getInt(_cursorIndexOfCommonGroupsCount);
          _tmpCommonGroups = new IRLUserCommonGroups(_tmpUserId,_tmpCommonGroupsCount);
          // The list is fetched again by the row's userId. It holds every group that loadGroups
          // found for that user and is empty if the user has no links.
          final ArrayList<Group> _tmpGroupsCollection_1 = _collectionGroups.get(_cursor.getLong(_cursorIndexOfUserId));
          final ArrayList<Group> _tmpGroups;
          // Every key seen in the first pass was given a list, so this lookup normally hits. The
          // empty-list fallback still guarantees that CommonGroupUser never receives a null group
          // list.
          if (_tmpGroupsCollection_1 != null) {
            _tmpGroups = _tmpGroupsCollection_1;
          } else {
            _tmpGroups = new ArrayList<Group>();
          }
          _result = new CommonGroupUser(_tmpCommonGroups,_tmpGroups);
        } else {
          _result = null;
        }
        // Nothing was written, so marking success only lets endTransaction close the read normally
        // instead of rolling back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled query are freed here, before the outer finally block ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a cold Flow that runs the count query when collected and again each time Room reports
   * a change to userCommonGroups. It emits null both when the user has no row and when the stored
   * count is NULL.
   */
  @Override
  public Flow<Integer> countCommonGroups(final long userId) {
    final String _sql = "SELECT commonGroupsCount FROM userCommonGroups WHERE userId=? LIMIT 1";
    // Acquired and bound once, outside the Callable. The same query object is reused by every
    // re-run the Flow triggers, so it must outlive any single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // false means no transaction: this is a single SELECT with no relation queries. The one-table
    // array is the invalidation set, so writes to userCommonGroupsCrossRef alone, such as
    // deleteCommonGroups, do not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"userCommonGroups"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty result and a NULL column both produce null, so a collector cannot tell "no
          // row" apart from "no count stored".
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Index 0 is the only column selected, commonGroupsCount.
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
          // Only the cursor is closed per emission. The query object must stay alive for the next
          // re-run.
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is garbage-collected, which is when no further
      // re-run can happen. Releasing it inside call() would break the next emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of every group linked to userId through userCommonGroupsCrossRef, each built
   * with its owner, inviter, creator, events, friends, pivot and hashtags. A user with no links
   * yields an empty list, not null.
   */
  @Override
  public Flow<List<Group>> observeCommonGroups(final long userId) {
    // Only g.* columns are selected, so every name in the cursor is a group column. The `userId`
    // read below is the group's own userId, the owner, not the cross-ref userId that was bound.
    final String _sql = "SELECT g.* FROM `group` AS g INNER JOIN userCommonGroupsCrossRef AS cg ON g.groupId = cg.groupId WHERE cg.userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // true means each emission runs in a transaction, because call() issues the join plus up to
    // seven relation queries. The nine tables cover everything those queries read. A change in any
    // of them, for example a new hashtag on a linked group or an edit to an owner's user row,
    // re-runs the whole read.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"user","groupEvent","event","groupFriend","groupPivot","groupHashtag","hashtag","group","userCommonGroupsCrossRef"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        // Opened per emission inside call(), so every re-run gets a fresh, consistent view across
        // the join and all relation queries.
        __db.beginTransaction();
        try {
          // The two-pass read below rewinds this cursor, so it stays open while the relation
          // helpers run their own queries.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Indexes are resolved by name because SELECT g.* fixes no known column order here. A
            // renamed or missing column throws rather than feeding the wrong field into IRLGroup.
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfInviterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterUserId");
            final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfCanSendInvites = CursorUtil.getColumnIndexOrThrow(_cursor, "canSendInvites");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSharedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedURL");
            final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
            final int _cursorIndexOfIsAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "isAtCapacity");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "createPollsDisabled");
            final int _cursorIndexOfIsRequestToJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestToJoin");
            final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatDisable");
            final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatImageDisable");
            final int _cursorIndexOfIsDM = CursorUtil.getColumnIndexOrThrow(_cursor, "isDM");
            final int _cursorIndexOfBreakoutPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "breakoutPollId");
            final int _cursorIndexOfRequestingMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "requestingMembersCount");
            final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
            final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinStatus");
            final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friendCount");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRateLimitSeconds");
            final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
            final int _cursorIndexOfTotalRelatedGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRelatedGroupCount");
            final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreStatus");
            // One map per relation. Owner, inviter and creator are keyed by user id and start with
            // null values that loadUsers replaces. Events, friends and hashtags are keyed by
            // groupId and hold lists that the loaders append to. Pivot is keyed by groupId with a
            // null placeholder.
            final LongSparseArray<User> _collectionOwner = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionInviter = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionCreator = new LongSparseArray<User>();
            final LongSparseArray<ArrayList<IRLEvent>> _collectionEvents = new LongSparseArray<ArrayList<IRLEvent>>();
            final LongSparseArray<ArrayList<User>> _collectionFriends = new LongSparseArray<ArrayList<User>>();
            final LongSparseArray<IRLGroupPivot> _collectionPivot = new LongSparseArray<IRLGroupPivot>();
            final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
            // First pass: registers keys only. No Group is built until every relation map has been
            // filled.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
              // Putting null reserves the key. Groups with the same owner share one entry, so that
              // user is fetched only once per emission.
              _collectionOwner.put(_tmpKey, null);
              final long _tmpKey_1;
              // Inviter and creator ids are nullable. A NULL column adds no key, and the second
              // pass then gives that Group a null inviter or creator.
              if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
                _collectionInviter.put(_tmpKey_1, null);
              }
              final long _tmpKey_2;
              if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                _collectionCreator.put(_tmpKey_2, null);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
              // get-then-put keeps one list per groupId. If the same groupId appears on more than
              // one row, those rows share a single events list.
              ArrayList<IRLEvent> _tmpEventsCollection = _collectionEvents.get(_tmpKey_3);
              if (_tmpEventsCollection == null) {
                _tmpEventsCollection = new ArrayList<IRLEvent>();
                _collectionEvents.put(_tmpKey_3, _tmpEventsCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfGroupId);
              ArrayList<User> _tmpFriendsCollection = _collectionFriends.get(_tmpKey_4);
              if (_tmpFriendsCollection == null) {
                _tmpFriendsCollection = new ArrayList<User>();
                _collectionFriends.put(_tmpKey_4, _tmpFriendsCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfGroupId);
              // Pivot is single-valued, so only the key is recorded here; loadGroupPivots supplies
              // the value.
              _collectionPivot.put(_tmpKey_5, null);
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfGroupId);
              ArrayList<IRLHashtag> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_6);
              if (_tmpHashtagsCollection == null) {
                _tmpHashtagsCollection = new ArrayList<IRLHashtag>();
                _collectionHashtags.put(_tmpKey_6, _tmpHashtagsCollection);
              }
            }
            // Rewind so the second pass starts again at the first row, after all relation queries
            // have run.
            _cursor.moveToPosition(-1);
            // Each loader reads and fills only its own map, so their order among themselves does
            // not matter. All of them must finish before the second pass, which only reads the
            // maps.
            loadUsers(_collectionOwner);
            loadUsers(_collectionInviter);
            loadUsers(_collectionCreator);
            loadEvents(_collectionEvents);
            loadGroupFriends(_collectionFriends);
            loadGroupPivots(_collectionPivot);
            loadGroupHashtags(_collectionHashtags);
            // Every row becomes exactly one Group, so getCount gives the final size in advance.
            final ArrayList<Group> _result = new ArrayList<Group>(_cursor.getCount());
            // Second pass: builds one IRLGroup from the row's columns, then attaches the resolved
            // relations by looking up the same keys that the first pass registered.
            while (_cursor.moveToNext()) {
              final Group _item;
              final IRLGroup _tmpGroup;
              final long _tmpGroupId;
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              final String _tmpName;
              // Text columns check isNull so that SQL NULL stays null. Columns mapped to
              // primitives are read directly, and SQLite cursors return 0 from getLong or getInt
              // on NULL.
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final Long _tmpInviterUserId;
              if (_cursor.isNull(_cursorIndexOfInviterUserId)) {
                _tmpInviterUserId = null;
              } else {
                _tmpInviterUserId = _cursor.getLong(_cursorIndexOfInviterUserId);
              }
              final Long _tmpCreatorUserId;
              if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                _tmpCreatorUserId = null;
              } else {
                _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
              }
              final long _tmpSuggestedGroupId;
              _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              final String _tmpGroupKey;
              if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                _tmpGroupKey = null;
              } else {
                _tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
              }
              final long _tmpOrganizationId;
              _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
              final boolean _tmpCanSendInvites;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanSendInvites);
              // SQLite has no boolean type. Any non-zero integer reads as true: a stored 1 gives
              // true and 0 gives false.
              _tmpCanSendInvites = _tmp != 0;
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpSharedURL;
              if (_cursor.isNull(_cursorIndexOfSharedURL)) {
                _tmpSharedURL = null;
              } else {
                _tmpSharedURL = _cursor.getString(_cursorIndexOfSharedURL);
              }
              final String _tmpImageURL;
              if (_cursor.isNull(_cursorIndexOfImageURL)) {
                _tmpImageURL = null;
              } else {
                _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
              }
              final int _tmpMembersCount;
              _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
              final boolean _tmpIsAtCapacity;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAtCapacity);
              _tmpIsAtCapacity = _tmp_1 != 0;
              final boolean _tmpIsPublic;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
              _tmpIsPublic = _tmp_2 != 0;
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_3 != 0;
              final boolean _tmpCreatePollsDisabled;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
              _tmpCreatePollsDisabled = _tmp_4 != 0;
              final boolean _tmpIsRequestToJoin;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestToJoin);
              _tmpIsRequestToJoin = _tmp_5 != 0;
              final boolean _tmpUserChatDisable;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfUserChatDisable);
              _tmpUserChatDisable = _tmp_6 != 0;
              final boolean _tmpUserChatImageDisable;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
              _tmpUserChatImageDisable = _tmp_7 != 0;
              final boolean _tmpIsDM;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsDM);
              _tmpIsDM = _tmp_8 != 0;
              final String _tmpBreakoutPollId;
              if (_cursor.isNull(_cursorIndexOfBreakoutPollId)) {
                _tmpBreakoutPollId = null;
              } else {
                _tmpBreakoutPollId = _cursor.getString(_cursorIndexOfBreakoutPollId);
              }
              final int _tmpRequestingMembersCount;
              _tmpRequestingMembersCount = _cursor.getInt(_cursorIndexOfRequestingMembersCount);
              final boolean _tmpCanAccess;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCanAccess);
              _tmpCanAccess = _tmp_9 != 0;
              final String _tmpJoinStatus;
              if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
                _tmpJoinStatus = null;
              } else {
                _tmpJoinStatus = _cursor.getString(_cursorIndexOfJoinStatus);
              }
              final int _tmpFriendCount;
              _tmpFriendCount = _cursor.getInt(_cursorIndexOfFriendCount);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final int _tmpChatRateLimitSeconds;
              _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
              final String _tmpChatKey;
              if (_cursor.isNull(_cursorIndexOfChatKey)) {
                _tmpChatKey = null;
              } else {
                _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
              }
              final int _tmpTotalRelatedGroupCount;
              _tmpTotalRelatedGroupCount = _cursor.getInt(_cursorIndexOfTotalRelatedGroupCount);
              final ExploreStatus _tmpExploreStatus;
              // Read without a null check because toExploreStatus maps null to null. An
              // unrecognised stored name makes it throw, which aborts this entire emission.
              _tmpExploreStatus = toExploreStatus(_cursor.getString(_cursorIndexOfExploreStatus));
              // Positional constructor with 31 arguments in IRLGroup's parameter order. Adding a
              // group column means updating both the reads above and this call.
              _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
              final User _tmpOwner;
              final long _tmpKey_7;
              // The owner is looked up by the group's own userId. It is null when the user table
              // has no row for that id, because loadUsers then leaves the placeholder null.
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpOwner = _collectionOwner.get(_tmpKey_7);
              final User _tmpInviter;
              final long _tmpKey_8;
              // The NULL test is repeated rather than reused, because the first pass kept no
              // per-row state. Only the maps carry information between the two passes.
              if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfInviterUserId);
                _tmpInviter = _collectionInviter.get(_tmpKey_8);
              } else {
                _tmpInviter = null;
              }
              final User _tmpCreator;
              final long _tmpKey_9;
              if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                _tmpKey_9 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                _tmpCreator = _collectionCreator.get(_tmpKey_9);
              } else {
                _tmpCreator = null;
              }
              // The first pass created a list for every groupId, so the fallback only guards
              // against a missing key and keeps events non-null.
              final ArrayList<IRLEvent> _tmpEventsCollection_1 = _collectionEvents.get(_cursor.getLong(_cursorIndexOfGroupId));
              final ArrayList<IRLEvent> _tmpEvents;
              if (_tmpEventsCollection_1 != null) {
                _tmpEvents = _tmpEventsCollection_1;
              } else {
                _tmpEvents = new ArrayList<IRLEvent>();
              }
              final ArrayList<User> _tmpFriendsCollection_1 = _collectionFriends.get(_cursor.getLong(_cursorIndexOfGroupId));
              final ArrayList<User> _tmpFriends;
              if (_tmpFriendsCollection_1 != null) {
                _tmpFriends = _tmpFriendsCollection_1;
              } else {
                _tmpFriends = new ArrayList<User>();
              }
              final IRLGroupPivot _tmpPivot;
              final long _tmpKey_10;
              _tmpKey_10 = _cursor.getLong(_cursorIndexOfGroupId);
              // Null when groupPivot has no row for this group, since loadGroupPivots leaves that
              // placeholder null.
              _tmpPivot = _collectionPivot.get(_tmpKey_10);
              final ArrayList<IRLHashtag> _tmpHashtagsCollection_1 = _collectionHashtags.get(_cursor.getLong(_cursorIndexOfGroupId));
              final ArrayList<IRLHashtag> _tmpHashtags;
              if (_tmpHashtagsCollection_1 != null) {
                _tmpHashtags = _tmpHashtagsCollection_1;
              } else {
                _tmpHashtags = new ArrayList<IRLHashtag>();
              }
              // Group bundles the row entity with every resolved relation. Its lists are the same
              // objects held in the relation maps.
              _item = new Group(_tmpGroup,_tmpOwner,_tmpInviter,_tmpCreator,_tmpEvents,_tmpFriends,_tmpPivot,_tmpHashtags);
              _result.add(_item);
            }
            // Nothing is written. Marking success lets endTransaction close the read without a
            // rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Same lifetime rule as in countCommonGroups: the pooled query is freed only when the
      // Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps a stored name back to ExploreStatus by exact, case-sensitive match. null passes through
   * as null, and any other string throws IllegalArgumentException; for example, "enabled" in
   * lowercase fails. Group rows and event rows both use it.
   */
  private ExploreStatus toExploreStatus(final String _value) {
    if (_value == null) {
      return null;
    } else {
    switch (_value) {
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
        // Throwing instead of returning null means an unrecognised name stops the whole read
        // rather than producing a Group or event with a silently missing status.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    }
  }

  /**
   * Same scheme for the seven FriendStatus names, used when building IRLUser from user rows. null
   * maps to null, and any other unknown name throws.
   */
  private FriendStatus toFriendStatus(final String _value) {
    if (_value == null) {
      return null;
    } else {
    switch (_value) {
      case "Following": {
        return FriendStatus.Following;
      }
      case "RequestSent": {
        return FriendStatus.RequestSent;
      }
      case "None": {
        return FriendStatus.None;
      }
      case "Followed": {
        return FriendStatus.Followed;
      }
      case "RequestReceived": {
        return FriendStatus.RequestReceived;
      }
      case "Friends": {
        return FriendStatus.Friends;
      }
      case "Blocked": {
        return FriendStatus.Blocked;
      }
      // An unknown status aborts the enclosing user load, and with it the group read that
      // triggered it.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    }
  }

  /**
   * Appends IRLEvent objects to the per-group lists in _map by joining groupEvent to event for
   * every groupId key. It changes the map's lists in place and returns nothing. An empty map
   * returns at once and runs no query.
   */
  private void loadEvents(final LongSparseArray<ArrayList<IRLEvent>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks so a single query never exceeds SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking walks the keys in index order and copies each key with its list into an inner
      // map. Each full chunk is loaded by a recursive call, then a new inner map starts. The inner
      // map holds the same list objects, so events added during recursion land in _map's lists
      // without any copy-back. With a limit of 999, 2,100 keys run as chunks of 999, 999 and 102.
      LongSparseArray<ArrayList<IRLEvent>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLEvent>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A chunk is flushed at exactly the limit. The recursive call sees size equal to the
        // limit, which is not greater, so it takes the query path instead of chunking again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadEvents(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLEvent>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the partial last chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty query runs.
      if (_tmpIndex > 0) {
        loadEvents(_tmpInnerMap);
      }
      return;
    }
    // From here the map fits in one query: this builds SELECT ... IN (?,?,...) with one
    // placeholder per key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's groupId is appended as the last column so that each row says which group it
    // belongs to. An event linked to two requested groups comes back twice, once per group, and is
    // built as two separate IRLEvent objects.
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    // Writes one "?" per key, separated by commas; for example, 3 keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others; the zero term adds nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order starting at parameter 1, so parameter n holds
    // keyAt(n-1).
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Fixed positions from the SELECT list above: 0 to 74 are the event columns in the order
      // written, and 75 is the appended junction groupId. Reordering the SELECT without
      // renumbering these would read the wrong fields without any error.
      final int _itemKeyIndex = 75;
      final int _cursorIndexOfEventId_1 = 0;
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
      // Single pass: unlike the group reads, this cursor is never rewound, because events have no
      // further relations to resolve.
      while (_cursor.moveToNext()) {
        // The junction groupId routes the row to its group's list. A null lookup means the key was
        // not requested, and the row is skipped.
        final ArrayList<IRLEvent> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final IRLEvent _item_1;
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId_1);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final int _tmpType;
          // type and recurringType are kept as raw integers; no enum mapping is applied here.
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
          // Named _tmpKey but holds the event's `key` text column, not a map key.
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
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
          // Dates are read as a nullable Long so that SQL NULL stays null instead of becoming 0.
          // The value, or null, is then handed to DateConverter.toDate.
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
          // Coordinates use Double so that a missing location stays null instead of reading as
          // 0.0.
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
          // The nullable id columns from here to calendarId use Long for the same reason: 0 and
          // "absent" must stay distinct.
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
          // Events store exploreStatus with the same names as groups and share the converter. An
          // unknown name throws and aborts the whole load that asked for these events.
          _tmpExploreStatus = toExploreStatus(_cursor.getString(_cursorIndexOfExploreStatus));
          final Integer _tmpUnSeenCount;
          if (_cursor.isNull(_cursorIndexOfUnSeenCount)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfUnSeenCount);
          }
          // Positional constructor with 75 arguments, matching indexes 0 to 74. The order must
          // match IRLEvent's parameters exactly.
          _item_1 = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageURL,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStrem,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          // Added to the list shared with the caller's relation map, so the Group built later for
          // this groupId sees the event.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each user's list in _map with the groups linked through userCommonGroupsCrossRef. Each
   * Group is built with its own relations by running the same load helpers one level down.
   * getCommonGroupUser calls it. Chunking and list sharing work as in loadEvents: the inner maps
   * carry the caller's lists, so nothing is copied back.
   */
  private void loadGroups(final LongSparseArray<ArrayList<Group>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks so a single query never exceeds SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Group>> _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the caller's list objects, which is why no putAll follows the recursive
        // call, unlike loadUsers and loadGroupPivots.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadGroups(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadGroups(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction userId is appended last, at index 31. The group table has its own userId column
    // at index 2, which is the group's owner, not the user whose common groups are being loaded.
    _stringBuilder.append("SELECT `group`.`groupId` AS `groupId`,`group`.`name` AS `name`,`group`.`userId` AS `userId`,`group`.`inviterUserId` AS `inviterUserId`,`group`.`creatorUserId` AS `creatorUserId`,`group`.`suggestedGroupId` AS `suggestedGroupId`,`group`.`groupKey` AS `groupKey`,`group`.`organizationId` AS `organizationId`,`group`.`canSendInvites` AS `canSendInvites`,`group`.`description` AS `description`,`group`.`sharedURL` AS `sharedURL`,`group`.`imageURL` AS `imageURL`,`group`.`membersCount` AS `membersCount`,`group`.`isAtCapacity` AS `isAtCapacity`,`group`.`isPublic` AS `isPublic`,`group`.`isDeleted` AS `isDeleted`,`group`.`createPollsDisabled` AS `createPollsDisabled`,`group`.`isRequestToJoin` AS `isRequestToJoin`,`group`.`userChatDisable` AS `userChatDisable`,`group`.`userChatImageDisable` AS `userChatImageDisable`,`group`.`isDM` AS `isDM`,`group`.`breakoutPollId` AS `breakoutPollId`,`group`.`requestingMembersCount` AS `requestingMembersCount`,`group`.`canAccess` AS `canAccess`,`group`.`joinStatus` AS `joinStatus`,`group`.`friendCount` AS `friendCount`,`group`.`locationName` AS `locationName`,`group`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`group`.`chatKey` AS `chatKey`,`group`.`totalRelatedGroupCount` AS `totalRelatedGroupCount`,`group`.`exploreStatus` AS `exploreStatus`,_junction.`userId` FROM `userCommonGroupsCrossRef` AS _junction INNER JOIN `group` ON (_junction.`groupId` = `group`.`groupId`) WHERE _junction.`userId` IN (");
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
    // This read rewinds its cursor and reads it twice. It passes true, as the other two-pass reads
    // in this class do, while the single-pass helpers pass false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Fixed positions: 0 to 30 follow the SELECT list, and 31 is the junction userId used as the
      // map key.
      final int _itemKeyIndex = 31;
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfInviterUserId = 3;
      final int _cursorIndexOfCreatorUserId = 4;
      final int _cursorIndexOfSuggestedGroupId = 5;
      final int _cursorIndexOfGroupKey = 6;
      final int _cursorIndexOfOrganizationId = 7;
      final int _cursorIndexOfCanSendInvites = 8;
      final int _cursorIndexOfDescription = 9;
      final int _cursorIndexOfSharedURL = 10;
      final int _cursorIndexOfImageURL = 11;
      final int _cursorIndexOfMembersCount = 12;
      final int _cursorIndexOfIsAtCapacity = 13;
      final int _cursorIndexOfIsPublic = 14;
      final int _cursorIndexOfIsDeleted = 15;
      final int _cursorIndexOfCreatePollsDisabled = 16;
      final int _cursorIndexOfIsRequestToJoin = 17;
      final int _cursorIndexOfUserChatDisable = 18;
      final int _cursorIndexOfUserChatImageDisable = 19;
      final int _cursorIndexOfIsDM = 20;
      final int _cursorIndexOfBreakoutPollId = 21;
      final int _cursorIndexOfRequestingMembersCount = 22;
      final int _cursorIndexOfCanAccess = 23;
      final int _cursorIndexOfJoinStatus = 24;
      final int _cursorIndexOfFriendCount = 25;
      final int _cursorIndexOfLocationName = 26;
      final int _cursorIndexOfChatRateLimitSeconds = 27;
      final int _cursorIndexOfChatKey = 28;
      final int _cursorIndexOfTotalRelatedGroupCount = 29;
      final int _cursorIndexOfExploreStatus = 30;
      // Relation maps are local to this call. Each chunk of users resolves its groups' relations
      // with its own batched queries, and nothing is shared between chunks.
      final LongSparseArray<User> _collectionOwner = new LongSparseArray<User>();
      final LongSparseArray<User> _collectionInviter = new LongSparseArray<User>();
      final LongSparseArray<User> _collectionCreator = new LongSparseArray<User>();
      final LongSparseArray<ArrayList<IRLEvent>> _collectionEvents = new LongSparseArray<ArrayList<IRLEvent>>();
      final LongSparseArray<ArrayList<User>> _collectionFriends = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<IRLGroupPivot> _collectionPivot = new LongSparseArray<IRLGroupPivot>();
      final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
      // First pass: registers owner, inviter, creator and per-group keys exactly as
      // observeCommonGroups does, before any Group exists.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
        _collectionOwner.put(_tmpKey, null);
        final long _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
          _collectionInviter.put(_tmpKey_1, null);
        }
        final long _tmpKey_2;
        if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
          _collectionCreator.put(_tmpKey_2, null);
        }
        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
        ArrayList<IRLEvent> _tmpEventsCollection = _collectionEvents.get(_tmpKey_3);
        if (_tmpEventsCollection == null) {
          _tmpEventsCollection = new ArrayList<IRLEvent>();
          _collectionEvents.put(_tmpKey_3, _tmpEventsCollection);
        }
        final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfGroupId);
        ArrayList<User> _tmpFriendsCollection = _collectionFriends.get(_tmpKey_4);
        if (_tmpFriendsCollection == null) {
          _tmpFriendsCollection = new ArrayList<User>();
          _collectionFriends.put(_tmpKey_4, _tmpFriendsCollection);
        }
        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfGroupId);
        _collectionPivot.put(_tmpKey_5, null);
        final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfGroupId);
        ArrayList<IRLHashtag> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_6);
        if (_tmpHashtagsCollection == null) {
          _tmpHashtagsCollection = new ArrayList<IRLHashtag>();
          _collectionHashtags.put(_tmpKey_6, _tmpHashtagsCollection);
        }
      }
      // Rewind before the nested loads so the second pass can read every row again afterwards.
      _cursor.moveToPosition(-1);
      // These nested loads must run before the second pass, which only reads the maps. Within this
      // method they run inside whatever transaction the caller opened.
      loadUsers(_collectionOwner);
      loadUsers(_collectionInviter);
      loadUsers(_collectionCreator);
      loadEvents(_collectionEvents);
      loadGroupFriends(_collectionFriends);
      loadGroupPivots(_collectionPivot);
      loadGroupHashtags(_collectionHashtags);
      // Second pass: builds a Group for each row and routes it to the right user's list.
      while (_cursor.moveToNext()) {
        // Keyed by the junction userId at 31. Using the group's userId at index 2 would attach
        // each group to its owner instead of to the requested user.
        final ArrayList<Group> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Group _item_1;
          final IRLGroup _tmpGroup;
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final Long _tmpInviterUserId;
          if (_cursor.isNull(_cursorIndexOfInviterUserId)) {
            _tmpInviterUserId = null;
          } else {
            _tmpInviterUserId = _cursor.getLong(_cursorIndexOfInviterUserId);
          }
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
          }
          final long _tmpSuggestedGroupId;
          _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
          final String _tmpGroupKey;
          if (_cursor.isNull(_cursorIndexOfGroupKey)) {
            _tmpGroupKey = null;
          } else {
            _tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
          }
          final long _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          final boolean _tmpCanSendInvites;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCanSendInvites);
          // Non-zero reads as true, the same integer-to-boolean rule used for every flag column in
          // this class.
          _tmpCanSendInvites = _tmp != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSharedURL;
          if (_cursor.isNull(_cursorIndexOfSharedURL)) {
            _tmpSharedURL = null;
          } else {
            _tmpSharedURL = _cursor.getString(_cursorIndexOfSharedURL);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          final int _tmpMembersCount;
          _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
          final boolean _tmpIsAtCapacity;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAtCapacity);
          _tmpIsAtCapacity = _tmp_1 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_2 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_3 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
          _tmpCreatePollsDisabled = _tmp_4 != 0;
          final boolean _tmpIsRequestToJoin;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestToJoin);
          _tmpIsRequestToJoin = _tmp_5 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserChatDisable);
          _tmpUserChatDisable = _tmp_6 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
          _tmpUserChatImageDisable = _tmp_7 != 0;
          final boolean _tmpIsDM;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsDM);
          _tmpIsDM = _tmp_8 != 0;
          final String _tmpBreakoutPollId;
          if (_cursor.isNull(_cursorIndexOfBreakoutPollId)) {
            _tmpBreakoutPollId = null;
          } else {
            _tmpBreakoutPollId = _cursor.getString(_cursorIndexOfBreakoutPollId);
          }
          final int _tmpRequestingMembersCount;
          _tmpRequestingMembersCount = _cursor.getInt(_cursorIndexOfRequestingMembersCount);
          final boolean _tmpCanAccess;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCanAccess);
          _tmpCanAccess = _tmp_9 != 0;
          final String _tmpJoinStatus;
          if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
            _tmpJoinStatus = null;
          } else {
            _tmpJoinStatus = _cursor.getString(_cursorIndexOfJoinStatus);
          }
          final int _tmpFriendCount;
          _tmpFriendCount = _cursor.getInt(_cursorIndexOfFriendCount);
          final String _tmpLocationName;
          if (_cursor.isNull(_cursorIndexOfLocationName)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
          final String _tmpChatKey;
          if (_cursor.isNull(_cursorIndexOfChatKey)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
          }
          final int _tmpTotalRelatedGroupCount;
          _tmpTotalRelatedGroupCount = _cursor.getInt(_cursorIndexOfTotalRelatedGroupCount);
          final ExploreStatus _tmpExploreStatus;
          // A NULL stored status gives null, while an unrecognised name throws and ends the whole
          // getCommonGroupUser read.
          _tmpExploreStatus = toExploreStatus(_cursor.getString(_cursorIndexOfExploreStatus));
          _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
          final User _tmpOwner;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          // Null when the owner's user row is absent, because loadUsers keeps that placeholder
          // null.
          _tmpOwner = _collectionOwner.get(_tmpKey);
          final User _tmpInviter;
          final long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
            _tmpInviter = _collectionInviter.get(_tmpKey_1);
          } else {
            _tmpInviter = null;
          }
          final User _tmpCreator;
          final long _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
            _tmpCreator = _collectionCreator.get(_tmpKey_2);
          } else {
            _tmpCreator = null;
          }
          // Lists were created for every groupId in the first pass; the fallback only keeps events
          // non-null if the lookup misses.
          final ArrayList<IRLEvent> _tmpEventsCollection = _collectionEvents.get(_cursor.getLong(_cursorIndexOfGroupId));
          final ArrayList<IRLEvent> _tmpEvents;
          if (_tmpEventsCollection != null) {
            _tmpEvents = _tmpEventsCollection;
          } else {
            _tmpEvents = new ArrayList<IRLEvent>();
          }
          final ArrayList<User> _tmpFriendsCollection = _collectionFriends.get(_cursor.getLong(_cursorIndexOfGroupId));
          final ArrayList<User> _tmpFriends;
          if (_tmpFriendsCollection != null) {
            _tmpFriends = _tmpFriendsCollection;
          } else {
            _tmpFriends = new ArrayList<User>();
          }
          final IRLGroupPivot _tmpParentPivot;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
          // Null when groupPivot has no row for this group.
          _tmpParentPivot = _collectionPivot.get(_tmpKey_3);
          final ArrayList<IRLHashtag> _tmpHashtagsCollection = _collectionHashtags.get(_cursor.getLong(_cursorIndexOfGroupId));
          final ArrayList<IRLHashtag> _tmpHashtags;
          if (_tmpHashtagsCollection != null) {
            _tmpHashtags = _tmpHashtagsCollection;
          } else {
            _tmpHashtags = new ArrayList<IRLHashtag>();
          }
          // Built with the same eight parts as in observeCommonGroups, so both paths produce
          // equally complete Group objects.
          _item_1 = new Group(_tmpGroup,_tmpOwner,_tmpInviter,_tmpCreator,_tmpEvents,_tmpFriends,_tmpParentPivot,_tmpHashtags);
          // Appended to the user's shared list. getCommonGroupUser reads that list after this
          // method returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in _map with the groupPivot row for that groupId; keys without
   * a row keep their null value. Unlike the list loaders, results are written with put on the map
   * itself, so chunked results must be copied back.
   */
  private void loadGroupPivots(final LongSparseArray<IRLGroupPivot> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks so a single query never exceeds SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLGroupPivot> _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key goes into the chunk; the null value is the placeholder to be filled.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadGroupPivots(_tmpInnerMap);
          // putAll copies the filled pivots back into _map. Without it, this chunk's pivots would
          // be lost, because the recursive call wrote them into the inner map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadGroupPivots(_tmpInnerMap);
        // Same copy-back for the final partial chunk. It is skipped when the chunks divided evenly
        // and nothing is left over.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // groupId is both the lookup key and the first entity field, so column 0 serves both roles.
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
      // The key column is found by name. -1 means the result has no groupId column, and the method
      // returns with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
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
        // containsKey is used rather than a null check because every requested key maps to a null
        // placeholder. Rows for keys that were not requested are ignored.
        if (_map.containsKey(_tmpKey)) {
          final IRLGroupPivot _value;
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfMuteUntil)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfMuteUntil);
          }
          // muteUntil is nullable: a NULL column gives a null Long, which is handed to
          // DateConverter.toDate.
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
          _value = new IRLGroupPivot(_tmpGroupId,_tmpMuteUntil,_tmpIsPending,_tmpIsRequested,_tmpIsSeen,_tmpIsArchived);
          // Overwrites the placeholder. If more than one row shares a groupId, the last one read
          // wins.
          _map.put(_tmpKey, _value);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends IRLHashtag objects to each group's list through the groupHashtag junction. Chunking
   * shares list objects as in loadEvents, so no copy-back is needed.
   */
  private void loadGroupHashtags(final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks so a single query never exceeds SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadGroupHashtags(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadGroupHashtags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction and hashtag tables are joined on name, and the junction groupId is appended as
    // column 4 to route each row to its group.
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
      // Index 4 is the appended groupId; 0 to 3 are the hashtag's own columns in SELECT order.
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfName_1 = 0;
      final int _cursorIndexOfSanitizedName = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        // A hashtag shared by several requested groups arrives once per group, and each group's
        // list gets its own IRLHashtag object.
        final ArrayList<IRLHashtag> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final IRLHashtag _item_1;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName_1);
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
          // Both timestamps go through DateConverter.toDate with null preserved for SQL NULL.
          _tmpUpdatedAt = DateConverter.toDate(_tmp);
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp_1);
          // Four positional arguments: name, sanitizedName, updatedAt, createdAt.
          _item_1 = new IRLHashtag(_tmpName,_tmpSanitizedName,_tmpUpdatedAt,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in _map with a User built from the user row with that id. Ids
   * with no user row stay null, which reaches Group as a null owner, inviter or creator. Chunked
   * results are copied back with putAll, as in loadGroupPivots.
   */
  private void loadUsers(final LongSparseArray<User> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks so a single query never exceeds SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk gets keys with null placeholders, because User values are produced by the
        // query rather than shared with the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadUsers(_tmpInnerMap);
          // Copy-back is required: the recursive call stored its Users in the inner map, not in
          // _map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadUsers(_tmpInnerMap);
        // Final partial chunk is copied back the same way.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 37 user columns by name in a fixed order. The hard-coded indexes below depend on
    // this order.
    _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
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
      // Found by name. If the column is absent, the method returns early and every placeholder
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        // containsKey, not a null check, because placeholders are null. A user row for an id that
        // was not requested is skipped.
        if (_map.containsKey(_tmpKey)) {
          final User _value;
          final IRLUser _tmpInfo;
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
          // Passed to toFriendStatus without a null check. That method returns null for SQL NULL
          // and throws on an unknown name, aborting the whole read that needed this user.
          _tmpFriendStatus = toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus));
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_4 != 0;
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
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_5);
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
          // Nullable Integer keeps a NULL column distinct from 0.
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
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          // Three-state flag: NULL stays null, 0 becomes false and any other number becomes true;
          // a stored 2, for example, reads as true.
          _tmpCanDirectMessage = _tmp_6 == null ? null : _tmp_6 != 0;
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
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_7 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_8 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_9 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          // 37 positional arguments in IRLUser's parameter order, one per selected column.
          _tmpInfo = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          // User is built from the IRLUser alone.
          _value = new User(_tmpInfo);
          // Overwrites the placeholder for this id, so the caller's map now holds a real User.
          _map.put(_tmpKey, _value);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends User objects to each group's list through the groupFriend junction. A user linked to
   * several requested groups is built once per group, so each list holds its own User instance.
   * Chunking shares lists with the caller, as in loadEvents.
   */
  private void loadGroupFriends(final LongSparseArray<ArrayList<User>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks so a single query never exceeds SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadGroupFriends(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadGroupFriends(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The same 37 user columns as in loadUsers, qualified by table, with the junction groupId
    // appended as column 37.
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
      // Index 37 is the appended groupId; 0 to 36 mirror loadUsers' column order.
      final int _itemKeyIndex = 37;
      final int _cursorIndexOfUserId_1 = 0;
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
        // The junction groupId picks the group's list. Rows for groups that were not requested
        // give null and are skipped.
        final ArrayList<User> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final User _item_1;
          final IRLUser _tmpInfo;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId_1);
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
          // Same converter rule as in loadUsers: null stays null, and an unknown name throws.
          _tmpFriendStatus = toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus));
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_4 != 0;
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
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_5);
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
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          // Same three-state mapping: NULL gives null, 0 gives false, any non-zero value gives
          // true.
          _tmpCanDirectMessage = _tmp_6 == null ? null : _tmp_6 != 0;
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
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_7 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_8 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_9 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          // Built with the same 37 arguments as in loadUsers, so friends and owners are equally
          // complete.
          _tmpInfo = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new User(_tmpInfo);
          // Appended to the shared list, which the caller's Group receives as its friends.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because nothing here needs a converter instance: DateConverter.toDate is
   * called statically, and the enum mappings are private methods of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
