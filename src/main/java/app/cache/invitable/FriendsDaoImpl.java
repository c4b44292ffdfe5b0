/*
 * Stores and reads a local friend graph in a Room-backed SQLite database: links from an owner to
 * mutual friends, a stored total per owner, friend-request links and request totals. The
 * constructor builds four insertion adapters and four reusable delete statements once against the
 * shared database, and the write methods reuse them. Suspending single-table writes run on Room's
 * transaction executor, while the multi-step operations wrap the inherited FriendsDao bodies in
 * withTransaction. Reads come in three forms: blocking queries that acquire, run and release a
 * statement in one call; Flows that rerun their query whenever a watched table changes; and a
 * PagingSource for the ordered friend list. Every query that returns users maps the same 37 user
 * columns by name into IRLUser, turning integer flags into booleans and friendStatus text into the
 * FriendStatus enum.
 */
package app.cache.invitable;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;

import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.people.FriendsDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.friends.IRLFriendRequestCrossRef;
import com.pridalor.core.model.friends.IRLFriendRequests;
import com.pridalor.core.model.friends.IRLMutualFriendCrossRef;
import com.pridalor.core.model.friends.IRLMutualFriends;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Concrete DAO over an IRLDatabase. Suspending methods return Object because they follow the
 * Kotlin continuation convention: the call returns either the value or a suspension marker, and
 * the real result arrives through $completion.
 */
public final class FriendsDaoImpl extends FriendsDao {
  /**
   * Held as a plain RoomDatabase. Every transaction, query and Flow in this class runs against
   * this one instance, so each statement acquired from it must be released back to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one mutualFriendsCrossRef row per entity and is shared by insertMutualFriendRef and
   * insertMutualFriendRefs, so both paths bind identical columns.
   */
  private final EntityInsertionAdapter<IRLMutualFriendCrossRef> __insertionAdapterOfIRLMutualFriendCrossRef;

  /**
   * Upserts the per-owner total in mutualFriends and is used only by insertMutualFriendRecord in
   * this class.
   */
  private final EntityInsertionAdapter<IRLMutualFriends> __insertionAdapterOfIRLMutualFriends;

  /**
   * Writes friendRequestCrossRef rows and is shared by the blocking insertFriendRequestRefs and
   * insertFriendRequestRef.
   */
  private final EntityInsertionAdapter<IRLFriendRequestCrossRef> __insertionAdapterOfIRLFriendRequestCrossRef;

  /**
   * Upserts the request total in friendRequest and is used only by insertFriendRequestRecord.
   */
  private final EntityInsertionAdapter<IRLFriendRequests> __insertionAdapterOfIRLFriendRequests;

  /**
   * Reusable DELETE of one owner's friendRequestCrossRef rows, used by deleteFriendRequestsBy. It
   * must be acquired before binding and released after the transaction so the next caller can
   * reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFriendRequestCrossRef;

  /**
   * Reusable DELETE of one owner-to-friend link in mutualFriendsCrossRef, used by deleteFriend,
   * with two parameters to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMutualFriendCrossRef;

  /**
   * Reusable DELETE of all of one owner's mutualFriendsCrossRef rows, used by deleteUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMutualFriendsByUser;

  /**
   * Reusable parameterless DELETE that empties friendRequestCrossRef, used by clearAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFriendRequestCrossRefs;

  /**
   * Creates every adapter and shared statement up front. Their SQL is compiled on first acquire
   * rather than here. The same database object is handed to the FriendsDao constructor and kept in
   * __db.
   */
  public FriendsDaoImpl(final IRLDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfIRLMutualFriendCrossRef = new EntityInsertionAdapter<IRLMutualFriendCrossRef>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the table's key constraints match an existing row,
        // SQLite deletes that row and inserts this one. A repeated insert therefore replaces the
        // old row instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `mutualFriendsCrossRef` (`userKey`,`friendKey`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLMutualFriendCrossRef entity) {
        // Placeholders are 1-based and follow the column order in the query: 1 is userKey, 2 is
        // friendKey, 3 is index. A null key is bound as SQL NULL.
        if (entity.getUserKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserKey());
        }
        if (entity.getMutualFriendKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMutualFriendKey());
        }
        // The index is bound as a long on every insert with no null branch. pagedFriends,
        // getFriends and observeFriendsPaged sort by this column, so links inserted with indices
        // 0, 1 and 2 come back in that order.
        statement.bindLong(3, entity.getIndex());
      }
    };
    this.__insertionAdapterOfIRLMutualFriends = new EntityInsertionAdapter<IRLMutualFriends>(__db) {
      @Override
      public String createQuery() {
        // One row per owner holding a total. If userKey is the table key, a later record for the
        // same owner replaces the earlier total, and getFriendCount and observeMutualCount read
        // that value.
        return "INSERT OR REPLACE INTO `mutualFriends` (`userKey`,`total`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLMutualFriends entity) {
        if (entity.getUserKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserKey());
        }
        // total is bound as a long with no null branch, so each row written here carries a number,
        // which the readers return as a boxed Integer.
        statement.bindLong(2, entity.getTotal());
      }
    };
    this.__insertionAdapterOfIRLFriendRequestCrossRef = new EntityInsertionAdapter<IRLFriendRequestCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Only userKey is stored. observeUsers joins these keys against the user table to produce
        // full profiles.
        return "INSERT OR REPLACE INTO `friendRequestCrossRef` (`userKey`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLFriendRequestCrossRef entity) {
        if (entity.getUserKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserKey());
        }
      }
    };
    this.__insertionAdapterOfIRLFriendRequests = new EntityInsertionAdapter<IRLFriendRequests>(__db) {
      @Override
      public String createQuery() {
        // Holds the request total per userKey, which getFriendRequestCount and observeRequestCount
        // read back from the total column.
        return "INSERT OR REPLACE INTO `friendRequest` (`userKey`,`total`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final IRLFriendRequests entity) {
        if (entity.getUserKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserKey());
        }
        statement.bindLong(2, entity.getTotal());
      }
    };
    this.__preparedStmtOfDeleteFriendRequestCrossRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the ? changes between calls, bound to ownerKey each time. That is why one compiled
        // statement can be shared across calls.
        final String _query = "DELETE FROM friendRequestCrossRef WHERE userKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMutualFriendCrossRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders must be bound, 1 for the owner and 2 for the friend. Only a row
        // matching both is removed, so the owner's other links stay.
        final String _query = "DELETE FROM mutualFriendsCrossRef WHERE userKey = ? AND friendKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMutualFriendsByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link the owner holds in mutualFriendsCrossRef. It leaves the owner's
        // mutualFriends total row untouched.
        final String _query = "DELETE FROM mutualFriendsCrossRef WHERE userKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFriendRequestCrossRefs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no parameters, so every friendRequestCrossRef row is removed. The
        // friendRequest totals and the user table are not affected.
        final String _query = "DELETE FROM friendRequestCrossRef";
        return _query;
      }
    };
  }

  /**
   * Upserts one request-total row. The suspending call resumes after the transaction commits, or
   * resumes with the exception if the insert fails.
   */
  @Override
  public Object insertFriendRequestRecord(final IRLFriendRequests friendRequest,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor. Inside an enclosing
    // withTransaction block, the call instead joins that transaction's context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is begin, insert, mark successful, end. endTransaction in finally commits only
        // when setTransactionSuccessful was reached, so an exception thrown by insert rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfIRLFriendRequests.insert(friendRequest);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit value that the suspending Unit-returning signature
          // expects as its result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores one owner-to-friend link with its index. For several links at once,
   * insertMutualFriendRefs covers the whole list with one transaction.
   */
  @Override
  public Object insertMutualFriendRef(final IRLMutualFriendCrossRef friendCrossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIRLMutualFriendCrossRef.insert(friendCrossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited implementation inside a database transaction.
  @Override
  public Object insertMutualFriends(final String userKey, final List<String> friendKeys,
      final int mutualCount, final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the inherited body finishes. If that body throws, every write
    // made in the transaction is rolled back and the exception reaches the caller. Suspending DAO
    // calls the body makes share that same transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FriendsDaoImpl.super.insertMutualFriends(userKey, friendKeys, mutualCount, __cont), $completion);
  }

  /**
   * Writes only the owner's mutual-friend total. The individual links are written by the cross-ref
   * inserts, and neither write updates the other.
   */
  @Override
  public Object insertMutualFriendRecord(final IRLMutualFriends mutualFriend,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIRLMutualFriends.insert(mutualFriend);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The adapter binds and executes its compiled statement once per element, all inside one
   * transaction. Either every link in the list is stored, or after an exception none are. An empty
   * list still opens and commits an empty transaction.
   */
  @Override
  public Object insertMutualFriendRefs(final List<IRLMutualFriendCrossRef> mutualFriendCrossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIRLMutualFriendCrossRef.insert(mutualFriendCrossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking rather than suspending, so the caller's thread does the database work. Room by
   * default rejects database access on the main thread unless the database was built to allow it.
   */
  @Override
  public void insertFriendRequestRefs(final List<IRLFriendRequestCrossRef> friendRequestRefs) {
    // Room's guard: it fails fast when this blocking call is made from a coroutine context
    // inherited from a suspending transaction instead of on that transaction's own thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element reuses the same compiled INSERT OR REPLACE. If userKey is the table key, a
      // list holding the same key twice ends with one row for it rather than an error.
      __insertionAdapterOfIRLFriendRequestCrossRef.insert(friendRequestRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertFriendRequestRefs, with the same blocking contract and its own
   * short transaction.
   */
  @Override
  public void insertFriendRequestRef(final IRLFriendRequestCrossRef friendRequestRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLFriendRequestCrossRef.insert(friendRequestRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object removeFriend(final String userKey, final String friendKey,
      final Continuation<? super Unit> $completion) {
    // Wraps the inherited removeFriend in withTransaction. Its deletes and any counter updates it
    // performs commit together or not at all. deleteFriend is the blocking single-statement delete
    // for one link.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FriendsDaoImpl.super.removeFriend(userKey, friendKey, __cont), $completion);
  }

  @Override
  public Object removeFriendRequest(final String userKey, final String friendKey,
      final Continuation<? super Unit> $completion) {
    // Passes userKey and friendKey unchanged to the inherited removeFriendRequest. Whatever that
    // body writes commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FriendsDaoImpl.super.removeFriendRequest(userKey, friendKey, __cont), $completion);
  }

  @Override
  public Object insertFriend(final String userKey, final String friendKey,
      final Continuation<? super Unit> $completion) {
    // Same wrapping for insertFriend: a failure part way through the inherited body leaves none of
    // its rows behind.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FriendsDaoImpl.super.insertFriend(userKey, friendKey, __cont), $completion);
  }

  @Override
  public Object insertFriendRequest(final String userKey, final String friendKey,
      final Continuation<? super Unit> $completion) {
    // Runs as one transaction, so the request and user tables cannot be left half updated.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FriendsDaoImpl.super.insertFriendRequest(userKey, friendKey, __cont), $completion);
  }

  /**
   * total is a boxed Integer, so a caller may pass null. It is forwarded as-is, together with
   * ownerKey and the friend key list, to the inherited insertFriendRequests inside one
   * transaction.
   */
  @Override
  public Object insertFriendRequests(final String ownerKey, final List<String> friendKeys,
      final Integer total, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FriendsDaoImpl.super.insertFriendRequests(ownerKey, friendKeys, total, __cont), $completion);
  }

  /**
   * Deletes the owner's friendRequestCrossRef rows. A null ownerKey binds NULL, and userKey = NULL
   * is never true in SQL, so in that case nothing is deleted.
   */
  @Override
  public void deleteFriendRequestsBy(final String ownerKey) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement when it is free, or a fresh one when another
    // thread holds it. Concurrent calls therefore do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriendRequestCrossRef.acquire();
    int _argIndex = 1;
    if (ownerKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ownerKey);
    }
    // Binding happens before beginTransaction, and only the execution sits inside the transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The number is discarded, so the
      // method gives no sign of whether the owner had any rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release follows endTransaction in the same finally, so the statement goes back for reuse
      // even when the delete throws. Without it, later calls would each compile a new statement.
      __preparedStmtOfDeleteFriendRequestCrossRef.release(_stmt);
    }
  }

  /**
   * Removes the single owner-to-friend link. If either key is null, no row matches. Unlike
   * removeFriend, it runs synchronously in its own short transaction.
   */
  @Override
  public void deleteFriend(final String ownerKey, final String friendKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMutualFriendCrossRef.acquire();
    int _argIndex = 1;
    if (ownerKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ownerKey);
    }
    // The index is set to 2 for the friend key. Each slot number must match the position of its ?
    // in the DELETE.
    _argIndex = 2;
    if (friendKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMutualFriendCrossRef.release(_stmt);
    }
  }

  /**
   * Touches only mutualFriendsCrossRef, removing every row whose userKey equals ownerKey. The user
   * row, friend-request data and the mutualFriends total for that key all remain.
   */
  @Override
  public void deleteUser(final String ownerKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMutualFriendsByUser.acquire();
    int _argIndex = 1;
    if (ownerKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ownerKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMutualFriendsByUser.release(_stmt);
    }
  }

  /**
   * Empties the friend-request link table. Because observeUsers joins on that table, any active
   * observeUsers Flow then emits an empty list.
   */
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // With no arguments to bind, the statement goes straight from acquire to execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFriendRequestCrossRefs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFriendRequestCrossRefs.release(_stmt);
    }
  }

  /**
   * Builds a PagingSource over the owner's friends in index order. The statement is bound once
   * here. LimitOffsetPagingSource then runs it per page with its own LIMIT and OFFSET. It
   * invalidates itself when user or mutualFriendsCrossRef changes, and the pager then requests a
   * new source.
   */
  @Override
  public PagingSource<Integer, User> pagedFriends(final String ownerKey) {
    // The inner join drops any link whose friendKey has no user row, so the list can hold fewer
    // users than getMutualCount reports. For example, links at indices 0, 1 and 2 where only 0 and
    // 2 have user rows yield two users, in order 0 then 2.
    final String _sql = "SELECT u.* FROM user AS u INNER JOIN mutualFriendsCrossRef AS mf ON mf.friendKey = u.userKey WHERE mf.userKey = ? ORDER BY mf.`index`";
    // Takes a pooled RoomSQLiteQuery sized for one argument. From here on, the paging source owns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerKey);
    }
    // These two table names are what the source observes: a committed write to either table
    // invalidates the loaded pages.
    return new LimitOffsetPagingSource<User>(_statement, __db, "user","mutualFriendsCrossRef") {
      @Override
      protected List<User> convertRows(final Cursor _cursor) {
        // Column positions are looked up by name once per page. getColumnIndexOrThrow throws
        // IllegalArgumentException if the result lacks any of these columns, so renaming a user
        // column breaks this mapping.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
        final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
        final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
        final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
        final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
        final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
        final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
        final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
        final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
        final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
        final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
        final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
        final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
        final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
        // Capacity is preset to the cursor's row count, which is the size of this page.
        final List<User> _result = new ArrayList<User>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final IRLUser _item;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpUserKey;
          // Each nullable text column is checked with isNull before it is read, so a SQL NULL
          // becomes a null field on IRLUser.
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
          // Non-null flags are stored as integers, and any nonzero value counts as true: 1 gives
          // true, 0 gives false, and 2 would also give true.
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
          // organizationId is read into a boxed Long, so a NULL column stays null instead of
          // collapsing to 0.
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
          // friendStatus is read without an isNull check. A null value still becomes a null enum
          // in the converter, while unrecognized text throws.
          _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
          _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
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
          // birthday is stored as a long. The nullable Long, null included, goes to
          // DateConverter.toDate, which produces the Date.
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
          // addMeCloseFriend is a boxed Integer, so NULL stays null and is not confused with 0.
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
          // canDirectMessage has three states: NULL stays null, 0 gives false, and any other
          // integer gives true. The intermediate Integer is what keeps NULL distinct from false.
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          if (_tmp_7 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_7 != 0;
          }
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
          // Arguments are passed in IRLUser's parameter order. If same-typed fields such as first
          // and last were reordered in that constructor without changing this call, their values
          // would be swapped without any error.
          _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          // Each row is wrapped in a User for the paged list. getFriends, observeUsers and
          // observeFriendsPaged return the IRLUser itself.
          _result.add(new User(_item));
        }
        return _result;
      }
    };
  }

  /**
   * Reads followerCount from userCounts for the given key. The Flow emits null when no row exists
   * or the column is NULL, and emits again after writes to userCounts.
   */
  @Override
  public Flow<Integer> observeFriendCount(final String userKey) {
    final String _sql = "SELECT mf.followerCount FROM userCounts AS mf WHERE mf.userKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    // false means the query runs outside a transaction. The String array is the full set of
    // watched tables, so changes to mutualFriends or mutualFriendsCrossRef do not trigger a new
    // value here.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"userCounts"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs each time the Flow is collected or invalidated. The cursor is closed after each
        // read, while the bound statement stays ready for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first row is read. An empty result makes moveToFirst return false, and that
          // produces null.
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
        }
      }

      // The statement is released only when this callable is garbage collected, because the Flow
      // may rerun the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot read of the request total. It returns null both when the key has no
   * friendRequest row and when total is NULL, and the returned value does not distinguish the two.
   */
  @Override
  public Integer getFriendRequestCount(final String userKey) {
    final String _sql = "SELECT fr.total FROM friendRequest AS fr WHERE fr.userKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    // The guard runs after binding but before the query, so a call from the wrong context fails
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so once started the query
    // runs to completion.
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
      // Unlike the Flow versions, the statement goes back to the pool right after the single read,
      // in the same finally as the cursor close.
      _statement.release();
    }
  }

  /**
   * Same query as getFriendRequestCount, delivered as a Flow. It reads again whenever
   * friendRequest is written, for example after insertFriendRequestRecord commits.
   */
  @Override
  public Flow<Integer> observeRequestCount(final String userKey) {
    final String _sql = "SELECT fr.total FROM friendRequest AS fr WHERE fr.userKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"friendRequest"}, new Callable<Integer>() {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits up to limit users whose keys appear in friendRequestCrossRef, and emits again when
   * either user or friendRequestCrossRef changes.
   */
  @Override
  public Flow<List<IRLUser>> observeUsers(final int limit) {
    // There is no ORDER BY, so SQLite decides the order of the users and which ones fall within
    // the LIMIT. A friendRequestCrossRef key with no matching user row contributes nothing.
    final String _sql = "SELECT u.* FROM user AS u INNER JOIN friendRequestCrossRef AS fr ON fr.userKey = u.userKey LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a long. SQLite treats a negative LIMIT as no limit, so -1 returns every
    // matching user and 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user","friendRequestCrossRef"}, new Callable<List<IRLUser>>() {
      @Override
      public List<IRLUser> call() throws Exception {
        // A new cursor is opened on every run and closed in the finally below, so the Flow holds
        // no cursor between emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
          final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
          final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
          final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
          final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
          final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
          final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
          final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
          final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          // The loop maps the same 37 columns as pagedFriends but adds each IRLUser directly,
          // without wrapping it in User.
          final List<IRLUser> _result = new ArrayList<IRLUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IRLUser _item;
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
            _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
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
            if (_tmp_7 == null) {
              _tmpCanDirectMessage = null;
            } else {
              _tmpCanDirectMessage = _tmp_7 != 0;
            }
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
            _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a primitive int, so unlike the nullable totals read elsewhere in this class there is
   * no null case for callers to handle.
   */
  @Override
  public int getMutualCount(final String userKey) {
    // This returns the number of cross-ref rows stored for the owner. Indices 0, 1 and 2 give 3.
    // No rows gives 0, and a single row gives 1.
    final String _sql = "SELECT COUNT(*) FROM mutualFriendsCrossRef AS mf WHERE mf.userKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row even when nothing matches, so the 0 fallback covers only
      // an empty cursor. A null userKey binds NULL and counts 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending lookup of one owner-to-friend link. It resumes with null when no row matches, which
   * includes the case where either key is null.
   */
  @Override
  public Object getMutualFriendRef(final String ownerKey, final String friendKey,
      final Continuation<? super IRLMutualFriendCrossRef> $completion) {
    // LIMIT 1 keeps only the first match if several rows share both keys.
    final String _sql = "SELECT * FROM mutualFriendsCrossRef WHERE userKey = ? AND friendKey=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ownerKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerKey);
    }
    _argIndex = 2;
    if (friendKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendKey);
    }
    // The signal is tied to the coroutine: cancelling the caller cancels the running SQLite query
    // through it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read does not need the transaction executor, so Room runs it on its query
    // executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IRLMutualFriendCrossRef>() {
      @Override
      public IRLMutualFriendCrossRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfMutualFriendKey = CursorUtil.getColumnIndexOrThrow(_cursor, "friendKey");
          // The column named index feeds the third constructor argument, the same column the
          // insert adapter fills from getIndex.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final IRLMutualFriendCrossRef _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            final String _tmpMutualFriendKey;
            if (_cursor.isNull(_cursorIndexOfMutualFriendKey)) {
              _tmpMutualFriendKey = null;
            } else {
              _tmpMutualFriendKey = _cursor.getString(_cursorIndexOfMutualFriendKey);
            }
            // index is read as a plain int with no null check, matching the insert adapter, which
            // binds a number on every write.
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _result = new IRLMutualFriendCrossRef(_tmpUserKey,_tmpMutualFriendKey,_tmpIndex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable because this is a one-shot read that nothing reruns
          // afterwards.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of the owner's stored total from mutualFriends, not a count of link rows;
   * getMutualCount counts the links. The result is null when there is no row or total is NULL.
   */
  @Override
  public Integer getFriendCount(final String ownerKey) {
    final String _sql = "SELECT mf.total FROM mutualFriends AS mf WHERE mf.userKey = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerKey);
    }
    __db.assertNotSuspendingTransaction();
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

  /**
   * Flow form of getFriendCount with the same SQL. It watches only mutualFriends, so adding or
   * deleting links in mutualFriendsCrossRef alone does not emit a new value.
   */
  @Override
  public Flow<Integer> observeMutualCount(final String userKey) {
    final String _sql = "SELECT mf.total FROM mutualFriends AS mf WHERE mf.userKey = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mutualFriends"}, new Callable<Integer>() {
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
        }
      }

      @Override
      protected void finalize() {
        // Released only once the Flow's callable is collected, because each invalidation reuses
        // this bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Blocking, unpaged form of pagedFriends: one read returns the owner's whole friend list ordered
   * by index, each row as an IRLUser.
   */
  @Override
  public List<IRLUser> getFriends(final String ownerKey) {
    final String _sql = "SELECT u.* FROM user AS u INNER JOIN mutualFriendsCrossRef AS mf ON mf.friendKey = u.userKey WHERE mf.userKey = ? ORDER BY mf.`index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerKey);
    }
    // The query runs synchronously on the caller's thread, after the guard confirms the call is
    // not made from a suspending transaction's inherited context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
      final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
      final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
      final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
      final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
      final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
      final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
      final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
      final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
      final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
      // The list is sized to the whole result, which has no LIMIT, so a large friend list is
      // loaded into memory at once.
      final List<IRLUser> _result = new ArrayList<IRLUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IRLUser _item;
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
        // A value outside the seven enum names, such as lower-case friends, makes the converter
        // throw and aborts the whole read. The finally below still closes the cursor and releases
        // the statement.
        _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
        _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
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
        if (_tmp_7 == null) {
          _tmpCanDirectMessage = null;
        } else {
          _tmpCanDirectMessage = _tmp_7 != 0;
        }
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
        _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flow of the first limit friends in index order. Raising limit gives a longer prefix of the
   * same ordering: with indices 0 to 9 and limit 3, the users at 0, 1 and 2 are emitted.
   */
  @Override
  public Flow<List<IRLUser>> observeFriendsPaged(final String userKey, final int limit) {
    final String _sql = "SELECT u.* FROM user AS u INNER JOIN mutualFriendsCrossRef AS mf ON mf.friendKey = u.userKey WHERE mf.userKey = ? ORDER BY mf.`index` LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    _argIndex = 2;
    // Slot 2 is the LIMIT and slot 1 already holds the owner key, in the order the ? marks appear
    // in the SQL.
    _statement.bindLong(_argIndex, limit);
    // Both joined tables are watched, so editing a listed friend's user row makes the Flow emit
    // again, just as adding or removing a link does.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user","mutualFriendsCrossRef"}, new Callable<List<IRLUser>>() {
      @Override
      public List<IRLUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
          final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
          final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
          final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
          final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
          final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
          final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
          final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
          final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          // Rows map column by column exactly as in getFriends. A change to the user schema has to
          // be mirrored in all four user mappings in this class.
          final List<IRLUser> _result = new ArrayList<IRLUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IRLUser _item;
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
            _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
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
            if (_tmp_7 == null) {
              _tmpCanDirectMessage = null;
            } else {
              _tmpCanDirectMessage = _tmp_7 != 0;
            }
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
            _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after each run keeps the Flow from holding one open between
          // emissions. The statement itself is kept for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps stored friendStatus text to the enum by exact name. null returns null, and any other
   * unknown string throws IllegalArgumentException naming the value.
   */
  private FriendStatus __FriendStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // A switch on a String compares with equals, so "Friends" maps to FriendStatus.Friends, while
    // "friends" or " Friends" falls through to the default.
    switch (_value) {
      case "RequestReceived": return FriendStatus.RequestReceived;
      case "RequestSent": return FriendStatus.RequestSent;
      case "Friends": return FriendStatus.Friends;
      case "None": return FriendStatus.None;
      case "Blocked": return FriendStatus.Blocked;
      case "Followed": return FriendStatus.Followed;
      case "Following": return FriendStatus.Following;
      // The exception propagates out of the mapping loop, so one bad row fails the whole query or
      // Flow emission instead of being skipped.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list. DateConverter is called directly through its static toDate method, so
   * there is no converter instance to supply to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
