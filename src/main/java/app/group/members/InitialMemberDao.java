/*
 * Stores the members picked for a group while it is being created in the initialMember table, and
 * reads them back joined with their user rows. Every read uses one query text, ordered by each
 * member's index, either whole or cut by a LIMIT, and goes through read, which turns each cursor
 * row into an InitialGroupMember. Blocking reads must run outside a suspending transaction.
 * observePage instead returns a Flow that re-runs the same bound statement when user or
 * initialMember changes. Each write is a suspending call inside its own transaction, so a failing
 * insert or delete leaves the table as it was.
 */
package app.group.members;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.InitialGroupMember;
import app.user.db.UserRows;

import com.pridalor.core.model.group.IRLGroupInitialMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of GroupDataSource: the members chosen for a group while it is created
 * (table initialMember), read back joined with their users in the order they were added.
 */
public final class InitialMemberDao implements GroupDataSource {
  /**
   * The inner join drops any member whose userId has no row in user. The ordering by the
   * backticked `index` column keeps members in the order they were added. page appends a LIMIT to
   * this text, and getMembers uses it as is.
   */
  private static final String SELECT_MEMBERS = "SELECT user.*, initialMember.contactValueSelected FROM user"
      + " INNER JOIN initialMember ON user.userId = initialMember.userId WHERE initialMember.groupId = ?"
      + " ORDER BY initialMember.`index` ASC";

  private final RoomDatabase database;

  /**
   * Writes with INSERT OR REPLACE, so a member row that clashes on a unique key is replaced
   * instead of failing the batch. The bind positions 1 to 4 follow the column list in createQuery.
   */
  private final EntityInsertionAdapter<IRLGroupInitialMember> insertionAdapter;

  private final SharedSQLiteStatement deleteGroupStatement;

  private final SharedSQLiteStatement deleteMemberStatement;

  public InitialMemberDao(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<IRLGroupInitialMember>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `initialMember` (`userId`,`groupId`,`index`,`contactValueSelected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLGroupInitialMember entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindLong(3, entity.getIndex());
        // A missing contact value is stored as SQL NULL, and read turns NULL back into null.
        if (entity.getContactValueSelected() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContactValueSelected());
        }
      }
    };
    // Shared statements are compiled once and reused. Every acquire must be paired with a release
    // so the next caller can get the statement.
    this.deleteGroupStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM initialMember WHERE groupId = ?";
      }
    };
    this.deleteMemberStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM initialMember WHERE groupId = ? AND userId = ?";
      }
    };
  }

  /**
   * The release flag separates one-shot queries, which free their statement here, from
   * observePage, whose statement must live across every re-run of the flow.
   */
  private List<InitialGroupMember> read(RoomSQLiteQuery statement, boolean release) {
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      final List<InitialGroupMember> result = new ArrayList<>(cursor.getCount());
      // Looked up once before the loop. It throws IllegalArgumentException if the result has no
      // contactValueSelected column.
      final int contactIndex = cursor.getColumnIndexOrThrow("contactValueSelected");
      while (cursor.moveToNext()) {
        result.add(new InitialGroupMember(UserRows.readIrlUser(cursor),
            cursor.isNull(contactIndex) ? null : cursor.getString(contactIndex)));
      }
      return result;
    } finally {
      cursor.close();
      if (release) {
        statement.release();
      }
    }
  }

  /**
   * groupId fills the first placeholder and limit the second. For example, limit 20 returns the
   * first 20 members by index.
   */
  private RoomSQLiteQuery page(long groupId, int limit) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_MEMBERS + " LIMIT ?", 2);
    statement.bindLong(1, groupId);
    statement.bindLong(2, limit);
    return statement;
  }

  @Override
  public Flow<List<InitialGroupMember>> observePage(long groupId, int limit) {
    final RoomSQLiteQuery statement = page(groupId, limit);
    // The false argument runs the read outside a transaction. Listing both tables makes the flow
    // re-query when either users or member rows change.
    return CoroutinesRoom.createFlow(database, false, new String[] {"user", "initialMember"},
        new Callable<List<InitialGroupMember>>() {
          @Override
          public List<InitialGroupMember> call() {
            return read(statement, false);
          }

          // The statement is bound once and reused by every emission, so it is released only when
          // this callable is finalized.
          @Override
          protected void finalize() {
            statement.release();
          }
        });
  }

  @Override
  public List<InitialGroupMember> getPage(long groupId, int limit) {
    // A blocking read must not run inside a suspending transaction; Room asserts this and throws
    // if it happens.
    database.assertNotSuspendingTransaction();
    return read(page(groupId, limit), true);
  }

  @Override
  public List<InitialGroupMember> getMembers(long groupId) {
    database.assertNotSuspendingTransaction();
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_MEMBERS, 1);
    statement.bindLong(1, groupId);
    return read(statement, true);
  }

  @Override
  public Object createGroup(final List<IRLGroupInitialMember> members, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // All members are inserted in one transaction, so a failure partway leaves none of them
        // stored.
        database.beginTransaction();
        try {
          insertionAdapter.insert(members);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteGroup(final long groupId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired and bound before the transaction begins. It is released in the
        // finally block after endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement stmt = deleteGroupStatement.acquire();
        stmt.bindLong(1, groupId);
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteGroupStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeMember(final long groupId, final long groupMemberUserId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Deletes one member row of one group; other members of the group stay.
        final SupportSQLiteStatement stmt = deleteMemberStatement.acquire();
        stmt.bindLong(1, groupId);
        stmt.bindLong(2, groupMemberUserId);
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteMemberStatement.release(stmt);
        }
      }
    }, $completion);
  }

  /**
   * These queries need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
