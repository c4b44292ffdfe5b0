/*
 * Stores the pending members of groups, one pendingMember row each, with the status saved as the
 * RequestStatus constant's name and a per-group index. Writes reuse one insertion adapter and one
 * shared delete statement, both built in the constructor. Reads acquire a pooled query, bind it,
 * and release the cursor and the statement in a finally block. The blocking methods first check
 * they are not inside a suspending transaction, while countPendingMembers runs its query through
 * CoroutinesRoom instead.
 */
package app.user.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridalor.core.model.group.IRLGroupPendingMember;
import com.pridalor.core.model.group.RequestStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of AppGroupDao over the pendingMember table.
 */
public final class PendingMemberDaoImpl implements AppGroupDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<IRLGroupPendingMember> insertionAdapter;

  private final SharedSQLiteStatement deleteGroupStatement;

  public PendingMemberDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Built once and reused for every insert. With OR REPLACE, a member that conflicts on a key
    // overwrites the stored row.
    this.insertionAdapter = new EntityInsertionAdapter<IRLGroupPendingMember>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pendingMember` (`pendingUserId`,`groupId`,`status`,`index`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLGroupPendingMember entity) {
        statement.bindLong(1, entity.getPendingUserId());
        statement.bindLong(2, entity.getGroupId());
        // Saves the enum by name, so renaming a RequestStatus constant makes older rows fail in
        // valueOf when read back.
        statement.bindString(3, entity.getStatus().name());
        statement.bindLong(4, entity.getIndex());
      }
    };
    // One compiled DELETE shared across calls; acquire and release hand it out and take it back.
    this.deleteGroupStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM pendingMember WHERE groupId = ?";
      }
    };
  }

  @Override
  public IRLGroupPendingMember getPendingMember(long groupId, long userId) {
    // Room throws here when called inside a suspending transaction, where a blocking query must
    // not run.
    database.assertNotSuspendingTransaction();
    // The 2 is the number of arguments the pooled query must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pendingMember WHERE groupId = ? AND pendingUserId = ? LIMIT 1", 2);
    _statement.bindLong(1, groupId);
    _statement.bindLong(2, userId);
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A missing member gives null rather than an exception.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new IRLGroupPendingMember(_cursor.getLong(_cursor.getColumnIndexOrThrow("pendingUserId")),
          _cursor.getLong(_cursor.getColumnIndexOrThrow("groupId")),
          RequestStatus.valueOf(_cursor.getString(_cursor.getColumnIndexOrThrow("status"))),
          _cursor.getInt(_cursor.getColumnIndexOrThrow("index")));
    } finally {
      // The finally also runs after the null return or an exception, so the cursor is closed and
      // the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPendingMember(IRLGroupPendingMember member) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(member);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertPendingMemberList(List<IRLGroupPendingMember> members) {
    database.assertNotSuspendingTransaction();
    // The whole list commits together. If any row throws, endTransaction runs without
    // setTransactionSuccessful and rolls every row back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(members);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deletePendingMembersOf(long groupId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteGroupStatement.acquire();
    _stmt.bindLong(1, groupId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, even on failure, so the shared statement can be reused.
      deleteGroupStatement.release(_stmt);
    }
  }

  @Override
  public int getNextIndex(long groupId) {
    database.assertNotSuspendingTransaction();
    // MAX + 1 gives the next position, and COALESCE turns the NULL of an empty group into 0. For
    // example, indexes 0 to 4 give 5, and a group without members gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COALESCE(MAX(`index`) + 1, 0) FROM pendingMember WHERE groupId = ?", 1);
    _statement.bindLong(1, groupId);
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object countPendingMembers(final long groupId, final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pendingMember WHERE groupId = ?", 1);
    _statement.bindLong(1, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false runs the count outside a transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          // The statement is released inside the callable, after its query has run.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
