/*
 * Stores and reads LastChatActivity rows in the lastChatActivity SQLite table through a Room
 * database, as the ActivityDao implementation. The constructor builds one insertion adapter, one
 * deletion adapter, one update adapter and six reusable DELETE statements. Every write method
 * later borrows one of these inside a transaction that commits only after
 * setTransactionSuccessful. Suspending reads bind their arguments into a pooled RoomSQLiteQuery
 * and run it through CoroutinesRoom.execute with a cancellation signal. Except for the count, they
 * map each cursor row field by field back into a LastChatActivity, using DateConverter for the two
 * dates and 1/0 for the archive flag. Three lookups run blocking on the caller's thread, and three
 * methods return paging sources that load their query in limit/offset pages.
 */
package app.user.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import app.chat.model2.LastChatActivity;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The class holds only the database and the statement objects built once in the constructor. All
 * per-call state lives in locals, or in statements borrowed and released within that same call.
 */
public final class LastChatActivityDaoImpl implements ActivityDao {
  /**
   * Every query, transaction and adapter goes through this database. Each beginTransaction opened
   * here must be paired with an endTransaction on this same object.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE; insertActivity and insertActivities use it.
   */
  private final EntityInsertionAdapter<LastChatActivity> __insertionAdapterOfLastChatActivity;

  /**
   * Deletes by the id column only, ignoring every other field of the entity; used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<LastChatActivity> __deletionAdapterOfLastChatActivity;

  /**
   * Rewrites every column of the row whose id equals the entity's id; used by updateActivity and
   * updateActivities.
   */
  private final EntityDeletionOrUpdateAdapter<LastChatActivity> __updateAdapterOfLastChatActivity;

  /**
   * A DELETE with no WHERE clause, borrowed by deleteAllActivities.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Borrowed by clearActivities; it removes rows whose isArchived is 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnarchived;

  /**
   * Borrowed by resetActivities; it removes rows whose isArchived is nonzero.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteArchived;

  /**
   * This statement and the _1 and _2 variants below hold identical SQL. This one serves
   * deleteInviteActivity, _1 serves deleteGroupActivity and _2 serves deleteDirectMessageActivity,
   * and each method borrows and releases only its own.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentAndObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentAndObject_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentAndObject_2;

  /**
   * Only wires up the adapters and statements and touches no table. Each statement object compiles
   * its SQL from createQuery when it is first acquired.
   */
  public LastChatActivityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastChatActivity = new EntityInsertionAdapter<LastChatActivity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row breaks a unique or primary-key constraint, SQLite
        // removes the conflicting row and then inserts, so writing an existing activity again
        // overwrites it instead of failing. The eleven placeholders follow this column list, and
        // bind must match it position for position.
        return "INSERT OR REPLACE INTO `lastChatActivity` (`id`,`title`,`subtitle`,`contentType`,`description`,`userId`,`date`,`objectId`,`unseenCount`,`updatedDate`,`isArchived`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LastChatActivity entity) {
        // Nullable strings bind SQL NULL explicitly because bindString does not accept null.
        // Positions 1 to 11 follow the column order in the INSERT.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContentType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // userId is a nullable Long, so it is checked before bindLong unboxes it.
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserId());
        }
        // Dates are stored as the Long that DateConverter.toTimestamp returns. When that result is
        // null, the column gets NULL.
        final Long _tmp = DateConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        // objectId and unseenCount are bound with no null branch, unlike the fields above them.
        statement.bindLong(8, entity.getObjectId());
        statement.bindLong(9, entity.getUnseenCount());
        final Long _tmp_1 = DateConverter.toTimestamp(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for archived and 0 otherwise. The
        // WHERE isArchived and NOT isArchived filters in this class depend on those two values.
        final int _tmp_2 = entity.isArchived() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
      }
    };
    this.__deletionAdapterOfLastChatActivity = new EntityDeletionOrUpdateAdapter<LastChatActivity>(__db) {
      @Override
      public String createQuery() {
        // Only position 1 is bound. A null id binds NULL, which no row matches under =, so such an
        // entity deletes nothing.
        return "DELETE FROM `lastChatActivity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LastChatActivity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfLastChatActivity = new EntityDeletionOrUpdateAdapter<LastChatActivity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, so the enclosing
        // transaction ends without being marked successful. The id is bound twice, at position 1
        // in SET and at position 12 in WHERE, so the row is found by that id and keeps it.
        return "UPDATE OR ABORT `lastChatActivity` SET `id` = ?,`title` = ?,`subtitle` = ?,`contentType` = ?,`description` = ?,`userId` = ?,`date` = ?,`objectId` = ?,`unseenCount` = ?,`updatedDate` = ?,`isArchived` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LastChatActivity entity) {
        // Positions 1 to 11 are bound exactly as in the insertion adapter; only position 12 is new
        // here.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContentType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserId());
        }
        final Long _tmp = DateConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        statement.bindLong(8, entity.getObjectId());
        statement.bindLong(9, entity.getUnseenCount());
        final Long _tmp_1 = DateConverter.toTimestamp(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final int _tmp_2 = entity.isArchived() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        // Position 12 feeds the WHERE clause. A null id compares with NULL there and updates no
        // row.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This SQL names the table unquoted while the adapters use back-quotes; SQLite treats both
        // forms as the same table.
        final String _query = "DELETE FROM lastChatActivity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnarchived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NOT isArchived is true only for a stored 0. Rows written by this class always hold 0 or
        // 1, so this deletes exactly the unarchived rows.
        final String _query = "DELETE FROM lastChatActivity WHERE NOT isArchived";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteArchived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE isArchived is true for any nonzero value, which here means the 1 that the adapters
        // write for archived rows.
        final String _query = "DELETE FROM lastChatActivity WHERE isArchived";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentAndObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table is written LastChatActivity here and lastChatActivity elsewhere. SQLite table
        // names are case-insensitive, so both refer to the same table.
        final String _query = "DELETE FROM LastChatActivity WHERE contentType=? AND objectId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentAndObject_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastChatActivity WHERE contentType=? AND objectId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentAndObject_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastChatActivity WHERE contentType=? AND objectId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: the adapter binds and executes each entity in turn.
   * If one entity fails, the exception skips setTransactionSuccessful and the rows already written
   * in this call are rolled back. An empty list commits an empty transaction.
   */
  @Override
  public Object insertActivities(final List<LastChatActivity> lastChatActivities,
      Continuation<? super Unit> continuation) {
    // This is the Java form of a suspending function: the returned Object and the continuation
    // carry the outcome. The call in finally runs even when the insert throws, so it always pairs
    // with the __db.beginTransaction() call made before the try.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is bound through the same compiled INSERT, so a long list does not
          // recompile the SQL per element.
          __insertionAdapterOfLastChatActivity.insert(lastChatActivities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates the single row matched by the entity's id. handle returns the number of rows changed,
   * which is dropped here, so an entity with no matching row completes without error and without
   * any change.
   */
  @Override
  public Object updateActivity(final LastChatActivity lastChatActivity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // SQLite transactions opened this way nest. If the caller already holds a transaction,
        // this one joins it, and the outer transaction decides whether anything commits.
        __db.beginTransaction();
        try {
          __updateAdapterOfLastChatActivity.handle(lastChatActivity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Counts rows whose contentType differs from the argument; for example, rows with contentType a,
   * b and a and the argument a give 1. Rows with a NULL contentType are never counted, because
   * NULL != 'a' is NULL in SQL. A null argument makes every comparison NULL and gives 0.
   */
  @Override
  public Object count(final String contentType, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM lastChatActivity WHERE contentType!=?";
    // The pooled query is acquired with one argument slot. It is released in the finally block
    // below, after the cursor closes, and must not be used after that release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    // Cancelling the calling coroutine fires this signal, which lets a running read stop early.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction, unlike the writes, which pass true.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The false argument tells DBUtil.query not to copy the cursor into memory, so rows are
        // read from it in place.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-NULL row, so in practice the first branch runs
          // and returns an integer. The null branches apply only if no row comes back.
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
          // Closing the cursor before releasing the query means the pooled statement is returned
          // only once nothing reads through it. Both steps run on success and on exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each listed entity by its id in one transaction. handleMultiple runs the DELETE once
   * per entity, and an entity whose id matches no row is passed over without error.
   */
  public Object delete(final List<LastChatActivity> lastChatActivities,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLastChatActivity.handleMultiple(lastChatActivities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row regardless of archive state. clearActivities and resetActivities each delete
   * only one side of the flag.
   */
  @Override
  public Object deleteAllActivities(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is obtained before __db.beginTransaction() and passed to h only in finally, after
        // __db.endTransaction(). It therefore reaches h even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed; that number is not passed back
          // to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending lookup of a row with both the given contentType and objectId. LIMIT 1 without ORDER
   * BY means that, when several rows share the pair, the query does not fix which one returns.
   * With no match, or with a null contentType (contentType = NULL is never true), the result is
   * null.
   */
  @Override
  public Object findActivity(final String contentType, final long objectId,
      Continuation<? super LastChatActivity> continuation) {
    final String _sql = "SELECT * FROM LastChatActivity WHERE contentType=? AND objectId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    // The second slot takes objectId as a primitive long, so it needs no null branch.
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastChatActivity>() {
      @Override
      public LastChatActivity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name. getColumnIndexOrThrow throws
          // IllegalArgumentException when a column is missing from the result, so a renamed column
          // fails here instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final LastChatActivity _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // DateConverter.toDate receives the Long or null read just above and yields the Date
            // put on the entity.
            _tmpDate = DateConverter.toDate(_tmp);
            final long _tmpObjectId;
            // objectId and unseenCount are read without an isNull check, matching how they are
            // bound without one.
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final int _tmpUnseenCount;
            _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
            final Date _tmpUpdatedDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            // Any nonzero integer reads back as archived: a stored 1 gives true and 0 gives false.
            _tmpIsArchived = _tmp_2 != 0;
            // The constructor arguments follow the column order id, title, subtitle, contentType,
            // description, userId, date, objectId, unseenCount, updatedDate, isArchived, and must
            // keep it.
            _result = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns one row with the given archive state, chosen by ORDER BY date ASC, which is the row
   * with the smallest date value. SQLite sorts NULL first in ascending order, so a row with a NULL
   * date is chosen before any dated row. The result is null when no row has that state.
   */
  @Override
  public Object getLatestActivity(final boolean archived,
      Continuation<? super LastChatActivity> continuation) {
    final String _sql = "SELECT * FROM lastChatActivity WHERE isArchived=? ORDER BY date ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 so that it compares equal to the integers the adapters stored.
    final int _tmp = archived ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastChatActivity>() {
      @Override
      public LastChatActivity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final LastChatActivity _result;
          // Only the first row is mapped; LIMIT 1 guarantees there is at most one.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp_1);
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final int _tmpUnseenCount;
            _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            _tmpUpdatedDate = DateConverter.toDate(_tmp_2);
            final boolean _tmpIsArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
            _result = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns up to size rows, newest date first; for example, size 3 over rows dated 1, 5, 9 and 7
   * returns the rows dated 9, 7 and 5. SQLite treats a negative LIMIT as no limit, so size -1
   * returns every row, while size 0 returns an empty list. NULL dates sort last here.
   */
  @Override
  public Object getActivities(final int size,
      Continuation<? super List<LastChatActivity>> continuation) {
    final String _sql = "SELECT * FROM lastChatActivity ORDER BY date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, size);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastChatActivity>>() {
      @Override
      public List<LastChatActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          // The list is presized from the cursor's row count. An empty result returns an empty
          // list, never null.
          final List<LastChatActivity> _result = new ArrayList<LastChatActivity>(_cursor.getCount());
          // A fresh cursor sits before its first row, so moveToNext visits each row once and stops
          // after the last one.
          while (_cursor.moveToNext()) {
            final LastChatActivity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // Both date columns go through DateConverter.toDate, the counterpart of the
            // toTimestamp call used when binding.
            _tmpDate = DateConverter.toDate(_tmp);
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final int _tmpUnseenCount;
            _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
            final Date _tmpUpdatedDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            _item = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Paging source over unarchived rows, newest first. Room wraps the query in LIMIT and OFFSET for
   * each page and watches the lastChatActivity table. Any write to that table through this Room
   * database invalidates the source, and the pager then requests a new one.
   */
  @Override
  public PagingSource<Integer, LastChatActivity> getActivitiesSource() {
    final String _sql = "SELECT * FROM lastChatActivity WHERE NOT isArchived ORDER BY date DESC";
    // The query has no arguments. The statement stays with the paging source for every page it
    // loads, so it is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<LastChatActivity>(_statement, __db, "lastChatActivity") {
      @Override
      protected List<LastChatActivity> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
        final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(cursor, "unseenCount");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
        final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
        final List<LastChatActivity> _result = new ArrayList<LastChatActivity>(cursor.getCount());
        // Each page cursor holds only that page's rows, so this loop builds one page at a time and
        // not the whole table.
        while (cursor.moveToNext()) {
          final LastChatActivity _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
          }
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          }
          final Date _tmpDate;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          // A NULL date column gives toDate a null input, the same path as in the single-row
          // readers.
          _tmpDate = DateConverter.toDate(_tmp);
          final long _tmpObjectId;
          _tmpObjectId = cursor.getLong(_cursorIndexOfObjectId);
          final int _tmpUnseenCount;
          _tmpUnseenCount = cursor.getInt(_cursorIndexOfUnseenCount);
          final Date _tmpUpdatedDate;
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
          final boolean _tmpIsArchived;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsArchived);
          // The flag is decoded as nonzero means archived, although this source's WHERE clause
          // already limits rows to 0.
          _tmpIsArchived = _tmp_2 != 0;
          _item = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Deletes every row with this contentType and objectId, not only one of them. A null contentType
   * binds NULL and deletes nothing.
   */
  @Override
  public Object deleteGroupActivity(final String contentType, final long objectId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Both slots are bound on the borrowed statement before the transaction opens, and the
        // statement goes back to its owner in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentAndObject_1.acquire();
        int _argIndex = 1;
        if (contentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contentType);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, objectId);
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; a pair that matches nothing still commits
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByContentAndObject_1.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes only unarchived rows and leaves archived ones in place.
   */
  @Override
  public Object clearActivities(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed before the transaction and returned in the finally block after
        // endTransaction. A failing delete therefore still releases it, and the next acquire can
        // reuse the cached statement instead of compiling another.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnarchived.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUnarchived.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same delete as deleteGroupActivity and deleteInviteActivity, run through its own statement
   * object. Only the contentType and objectId arguments decide which rows go.
   */
  @Override
  public Object deleteDirectMessageActivity(final String contentType, final long objectId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the _2 statement; the other two delete methods never take this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentAndObject_2.acquire();
        int _argIndex = 1;
        if (contentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contentType);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, objectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByContentAndObject_2.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Single-entity form of insertActivities. Because of INSERT OR REPLACE, an entity that conflicts
   * with a unique key of an existing row replaces that row.
   */
  @Override
  public Object insertActivity(final LastChatActivity lastChatActivity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastChatActivity.insert(lastChatActivity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking counterpart of findActivity with the same SQL. It runs on the calling thread and
   * returns null when nothing matches or contentType is null.
   */
  @Override
  public LastChatActivity getGroupActivity(final String contentType, final long objectId) {
    final String _sql = "SELECT * FROM LastChatActivity WHERE contentType=? AND objectId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    // Fails fast when a suspending Room transaction is in progress, so this blocking query is not
    // run from inside it.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously. Room rejects this call on the main thread unless the database was built
    // to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final LastChatActivity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnseenCount;
        _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
        final Date _tmpUpdatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        _result = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block runs after a result and after an exception alike, so the cursor is
      // always closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes only archived rows; unarchived rows stay.
   */
  @Override
  public Object resetActivities(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArchived.acquire();
        __db.beginTransaction();
        try {
          // Runs inside the transaction opened just above, so a failure leaves every archived row
          // in place.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteArchived.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns rows dated at or after from, newest first. The Date passes through the same
   * toTimestamp used for storing, so the comparison is numeric; for example, from at timestamp 100
   * keeps rows at 100 and 250 and drops one at 99. Rows with a NULL date never match, and a from
   * that converts to null returns an empty list.
   */
  @Override
  public Object getActivitiesByDate(final Date from, Continuation<? super List<LastChatActivity>> continuation) {
    final String _sql = "SELECT * FROM lastChatActivity WHERE date>=? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = DateConverter.toTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastChatActivity>>() {
      @Override
      public List<LastChatActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          // The list is sized from the matching row count, so an empty result gives an empty list.
          final List<LastChatActivity> _result = new ArrayList<LastChatActivity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastChatActivity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp_1);
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final int _tmpUnseenCount;
            _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            _tmpUpdatedDate = DateConverter.toDate(_tmp_2);
            final boolean _tmpIsArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
            _item = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * One page of rows that are not of the given contentType and have the given archive state,
   * newest first; for example, limit 20 and offset 40 return the 41st to 60th matching rows. Rows
   * with a NULL contentType never match, and a null contentType argument matches nothing.
   */
  @Override
  public Object getPage(final String contentType, final int limit, final int offset, final boolean archived,
      Continuation<? super List<LastChatActivity>> continuation) {
    // Rows that share a date have no fixed order among themselves, so such rows can move across
    // page boundaries between calls.
    final String _sql = "SELECT * FROM lastChatActivity WHERE contentType!=? AND isArchived=? ORDER BY date DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    // the archived flag is the second placeholder, before LIMIT and OFFSET
    _argIndex = 2;
    final int _tmp = archived ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    // An offset past the last match yields an empty list, which a caller can treat as the end of
    // paging.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastChatActivity>>() {
      @Override
      public List<LastChatActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final List<LastChatActivity> _result = new ArrayList<LastChatActivity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastChatActivity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp_1);
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final int _tmpUnseenCount;
            _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            _tmpUpdatedDate = DateConverter.toDate(_tmp_2);
            final boolean _tmpIsArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
            _item = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Paging source over rows whose subtitle equals subtitle exactly or whose title matches
   * titleQuery as a LIKE pattern, newest first, archived or not. The pattern is used as given, so
   * the caller supplies wildcards: %ann% matches a title of Joanna, while ann matches only that
   * exact title, ignoring ASCII case. A null for either argument disables that half of the OR.
   */
  @Override
  public PagingSource<Integer, LastChatActivity> filterActivitiesSource(final String subtitle, final String titleQuery) {
    final String _sql = "SELECT * FROM lastChatActivity WHERE subtitle = ? OR title like ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subtitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subtitle);
    }
    _argIndex = 2;
    if (titleQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleQuery);
    }
    // Both arguments are bound once here, and every page this source loads reuses them; a new
    // search needs a new source.
    return new LimitOffsetPagingSource<LastChatActivity>(_statement, __db, "lastChatActivity") {
      @Override
      protected List<LastChatActivity> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
        final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(cursor, "unseenCount");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
        final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
        final List<LastChatActivity> _result = new ArrayList<LastChatActivity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final LastChatActivity _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
          }
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          }
          final Date _tmpDate;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = DateConverter.toDate(_tmp);
          final long _tmpObjectId;
          _tmpObjectId = cursor.getLong(_cursorIndexOfObjectId);
          final int _tmpUnseenCount;
          _tmpUnseenCount = cursor.getInt(_cursorIndexOfUnseenCount);
          final Date _tmpUpdatedDate;
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
          final boolean _tmpIsArchived;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_2 != 0;
          _item = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Deletes all rows with this contentType and objectId through the base statement, which no other
   * method borrows. A null contentType deletes nothing.
   */
  @Override
  public Object deleteInviteActivity(final String contentType, final long objectId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentAndObject.acquire();
        int _argIndex = 1;
        if (contentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contentType);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, objectId);
        __db.beginTransaction();
        try {
          // Inside the transaction, so the delete is committed only if setTransactionSuccessful is
          // reached.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByContentAndObject.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same blocking lookup and SQL as getGroupActivity and getInviteActivity; the contentType the
   * caller passes alone separates them.
   */
  @Override
  public LastChatActivity getDirectMessageActivity(final String contentType, final long objectId) {
    final String _sql = "SELECT * FROM LastChatActivity WHERE contentType=? AND objectId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    // The same guard as in getGroupActivity: this call is refused while a suspending transaction
    // is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final LastChatActivity _result;
      // At most one row is mapped; when the pair is absent, or contentType is null, the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnseenCount;
        _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
        final Date _tmpUpdatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        _result = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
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
   * Blocking lookup with the same SQL as the other two, run on the caller's thread. It returns
   * null when no row holds both values.
   */
  @Override
  public LastChatActivity getInviteActivity(final String contentType, final long objectId) {
    final String _sql = "SELECT * FROM LastChatActivity WHERE contentType=? AND objectId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCount");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final LastChatActivity _result;
      // moveToFirst fails on an empty cursor, leading to the null result.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnseenCount;
        _tmpUnseenCount = _cursor.getInt(_cursorIndexOfUnseenCount);
        final Date _tmpUpdatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        _result = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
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
   * Lists only rows whose isArchived is nonzero, newest first; getActivitiesSource lists the
   * complementary unarchived rows. Like the other sources, it is invalidated by any write to
   * lastChatActivity.
   */
  @Override
  public PagingSource<Integer, LastChatActivity> getAllActivitiesSource() {
    final String _sql = "SELECT * FROM lastChatActivity WHERE isArchived ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here is the one the paging source watches for invalidation.
    return new LimitOffsetPagingSource<LastChatActivity>(_statement, __db, "lastChatActivity") {
      @Override
      protected List<LastChatActivity> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
        final int _cursorIndexOfUnseenCount = CursorUtil.getColumnIndexOrThrow(cursor, "unseenCount");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
        final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
        final List<LastChatActivity> _result = new ArrayList<LastChatActivity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final LastChatActivity _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
          }
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          }
          final Date _tmpDate;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = DateConverter.toDate(_tmp);
          final long _tmpObjectId;
          _tmpObjectId = cursor.getLong(_cursorIndexOfObjectId);
          final int _tmpUnseenCount;
          _tmpUnseenCount = cursor.getInt(_cursorIndexOfUnseenCount);
          final Date _tmpUpdatedDate;
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateConverter.toDate(_tmp_1);
          final boolean _tmpIsArchived;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_2 != 0;
          _item = new LastChatActivity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpContentType,_tmpDescription,_tmpUserId,_tmpDate,_tmpObjectId,_tmpUnseenCount,_tmpUpdatedDate,_tmpIsArchived);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns an empty list, so this class asks the database for no converter instances;
   * DateConverter is reached only through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Updates each listed entity by its id inside one transaction. Entities with no matching row
   * change nothing. A constraint failure on any entity rolls back the updates already applied in
   * this call.
   */
  @Override
  public Object updateActivities(final List<LastChatActivity> lastChatActivities,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple rebinds and runs the UPDATE once per entity, and the summed row count
          // it returns is dropped.
          __updateAdapterOfLastChatActivity.handleMultiple(lastChatActivities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
