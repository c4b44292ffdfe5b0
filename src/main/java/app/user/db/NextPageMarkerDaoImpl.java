/*
 * Saves and loads a marker string keyed by a string id in the nextPageMarker table, with both
 * operations suspending through Room's coroutine support. Writes go through an insertion adapter
 * built once in the constructor and replace any conflicting row. Reads return the first row for
 * the id, or null.
 */
package app.user.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.pridalor.core.model.NextPageMarker;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NextPageMarkerDaoImpl implements NextPageMarkerDao {
  private final RoomDatabase __db;

  /**
   * Binds id and marker to parameters 1 and 2, in the column order of the INSERT OR REPLACE
   * statement; null values are stored as NULL.
   */
  private final EntityInsertionAdapter<NextPageMarker> __insertionAdapterOfNextPageMarker;

  public NextPageMarkerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNextPageMarker = new EntityInsertionAdapter<NextPageMarker>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NextPageMarker value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getMarker() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMarker());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `nextPageMarker` (`id`,`marker`) VALUES (?,?)";
      }
    };
  }

  @Override
  public Object insert(final NextPageMarker nextPageMarker, final Continuation<? super Unit> arg1) {
    // The true argument asks Room to run the callable inside a transaction, and the callable also
    // opens its own transaction around the insert; an exception skips setTransactionSuccessful, so
    // endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNextPageMarker.insert(nextPageMarker);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is returned only after a successful insert; a failure propagates through the
          // Continuation instead.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getNextPageMarker(final String id,
      final Continuation<? super NextPageMarker> arg1) {
    // There is no LIMIT, so when several rows share an id only the first row from the cursor is
    // mapped; no match yields null.
    final String _sql = "SELECT * FROM nextPageMarker WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which id=? never matches, so the continuation then receives null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction; the cancellation signal lets the query be aborted when the
    // calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NextPageMarker>() {
      @Override
      public NextPageMarker call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
          final NextPageMarker _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMarker;
            if (_cursor.isNull(_cursorIndexOfMarker)) {
              _tmpMarker = null;
            } else {
              _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
            }
            _result = new NextPageMarker(_tmpId,_tmpMarker);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after its single run, even when reading the row throws.
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * An empty list tells Room no type converter classes are needed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
