/*
 * Stores and reads location rows in the locationEntity table through Room, offering one-shot
 * suspending reads, a Flow that re-emits when the table changes, and blocking writes. Each read
 * maps a cursor row into a LocationEntity by column name. Every path that reads or writes the
 * locationPositioning column goes through the same pair of private helpers, which translate the
 * enum to and from its constant name. The insertion adapter and the shared update statement are
 * built once in the constructor and reused by the write methods. The blocking writes throw inside
 * a suspending Room transaction, so callers must invoke them outside one.
 */
package app.user.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.location.LocationPositioning;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import location.LocationEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationDaoImpl extends LocationDao {
  /**
   * Database handle used by every query and write here; the constructor assigns the IRLDatabase
   * argument to it, so IRLDatabase must be a RoomDatabase subtype.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds a LocationEntity into its nine
   * parameters on each insert.
   */
  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  /**
   * Single compiled UPDATE reused across calls; every acquire must be matched by a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearExplored;

  public LocationDaoImpl(final IRLDatabase __db) {
    // The same database goes to the LocationDao constructor and is also kept here for the
    // generated queries.
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final LocationEntity value) {
        // Parameter positions 1 to 9 must follow the column order listed in createQuery; each
        // nullable field is checked so a missing value is bound as SQL NULL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDescription());
        }
        if (value.getLocationSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLocationSlug());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        // lastUsedTime is a primitive long, so it is bound without a null check; it is the sort
        // key for every read and for the clear-explored update.
        statement.bindLong(5, value.getLastUsedTime());
        // Latitude and longitude are boxed Doubles, so a missing coordinate is stored as NULL
        // rather than as a number.
        if (value.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getLongitude());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; reads
        // turn any nonzero value back into true.
        final int _tmp = value.isExplored() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // The enum is stored as its constant name, so CATEGORY_EXPLORE becomes the text
        // "CATEGORY_EXPLORE"; a null positioning becomes NULL.
        final String _tmp_1 = __LocationPositioning_enumToString(value.getLocationPositioning());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key constraint is deleted
        // and replaced by the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `locationEntity` (`id`,`description`,`locationSlug`,`name`,`lastUsedTime`,`latitude`,`longitude`,`isExplored`,`locationPositioning`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearExplored = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the id of the newest row for the given positioning, and the outer
        // update clears isExplored on rows with that id. With rows (a, MAIN_EXPLORE, time 10) and
        // (b, MAIN_EXPLORE, time 20), only b changes; if no row has that positioning, nothing
        // changes.
        final String _query = "UPDATE locationEntity SET isExplored=0 WHERE id in (SELECT id FROM locationEntity WHERE locationPositioning=? ORDER BY lastUsedTime DESC LIMIT 1)";
        return _query;
      }
    };
  }

  // Returns up to three most recently used locations whose ids are not in the given list.
  @Override
  public Object getLocationsByIds(final List<String> ids,
      final Continuation<? super List<LocationEntity>> arg1) {
    // The placeholder list is built at call time because its length depends on the list size: for
    // ids ["a", "b"] the SQL reads NOT IN (?,?) and the two values are bound at positions 1 and 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM locationEntity WHERE id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // GROUP BY id keeps at most one row per id, and the ordering and limit apply after grouping,
    // so up to three distinct ids come back newest first.
    _stringBuilder.append(") GROUP BY id ORDER BY lastUsedTime DESC LIMIT 3");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object comes from Room's pool; the finally block in the callable returns it to the
    // pool after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null entry is bound as SQL NULL, and under SQL's NOT IN rules a NULL in the list means
      // the condition is never true, so such a call returns an empty list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cancellation signal lets CoroutinesRoom abort the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the query outside a transaction; the list is delivered through the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        // Column indexes are looked up by name once per query, so mapping does not depend on the
        // table's column order, and a missing column throws instead of reading the wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSlug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedTime");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsExplored = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplored");
          final int _cursorIndexOfLocationPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPositioning");
          // The list is sized to the row count, which the LIMIT caps at three.
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLocationSlug;
            if (_cursor.isNull(_cursorIndexOfLocationSlug)) {
              _tmpLocationSlug = null;
            } else {
              _tmpLocationSlug = _cursor.getString(_cursorIndexOfLocationSlug);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpLastUsedTime;
            _tmpLastUsedTime = _cursor.getLong(_cursorIndexOfLastUsedTime);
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
            final boolean _tmpIsExplored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExplored);
            _tmpIsExplored = _tmp != 0;
            final LocationPositioning _tmpLocationPositioning;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocationPositioning)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocationPositioning);
            }
            // Stored text that matches none of the three known names makes the helper throw, which
            // fails the whole query rather than skipping the row.
            _tmpLocationPositioning = __LocationPositioning_stringToEnum(_tmp_1);
            _item = new LocationEntity(_tmpId,_tmpDescription,_tmpLocationSlug,_tmpName,_tmpLastUsedTime,_tmpLatitude,_tmpLongitude,_tmpIsExplored,_tmpLocationPositioning);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released in finally, so both are freed
          // even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<LocationEntity> observeLocations(final LocationPositioning locationPositioning) {
    // Only the newest row for the positioning is selected, so the Flow carries a single entity or
    // null rather than a list.
    final String _sql = "SELECT * FROM locationEntity WHERE locationPositioning=? ORDER BY lastUsedTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null positioning is bound as NULL, and since locationPositioning=NULL is never true in
    // SQL, the Flow then only ever emits null.
    if (locationPositioning == null) {
      _statement.bindNull(1);
    } else {
      final String _tmp = __LocationPositioning_enumToString(locationPositioning);
      if (_tmp == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, _tmp);
      }
    }
    // Room re-runs the callable whenever the locationEntity table is invalidated, so writes to
    // that table produce a fresh emission for collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"locationEntity"}, new Callable<LocationEntity>() {
      @Override
      public LocationEntity call() throws Exception {
        // The cursor is closed after each run but the statement is kept, because the same bound
        // query executes again on every invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSlug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedTime");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsExplored = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplored");
          final int _cursorIndexOfLocationPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPositioning");
          final LocationEntity _result;
          // Only the first row is mapped; an empty result yields null, which the Flow emits as is.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLocationSlug;
            if (_cursor.isNull(_cursorIndexOfLocationSlug)) {
              _tmpLocationSlug = null;
            } else {
              _tmpLocationSlug = _cursor.getString(_cursorIndexOfLocationSlug);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpLastUsedTime;
            _tmpLastUsedTime = _cursor.getLong(_cursorIndexOfLastUsedTime);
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
            final boolean _tmpIsExplored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExplored);
            _tmpIsExplored = _tmp_1 != 0;
            final LocationPositioning _tmpLocationPositioning;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocationPositioning)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLocationPositioning);
            }
            _tmpLocationPositioning = __LocationPositioning_stringToEnum(_tmp_2);
            _result = new LocationEntity(_tmpId,_tmpDescription,_tmpLocationSlug,_tmpName,_tmpLastUsedTime,_tmpLatitude,_tmpLongitude,_tmpIsExplored,_tmpLocationPositioning);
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
        // The statement is released only when the callable itself is finalized, since releasing it
        // after one run would break later re-queries.
        _statement.release();
      }
    });
  }

  // Looks up a single location by its id.
  @Override
  public Object getLocationByName(final String id, final Continuation<? super LocationEntity> arg1) {
    // The parameter is matched against the id column, not the name column; LIMIT 1 keeps at most
    // one row.
    final String _sql = "SELECT * FROM locationEntity WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL, which id=? never matches, so the continuation then receives
    // null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocationEntity>() {
      @Override
      public LocationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSlug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedTime");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsExplored = CursorUtil.getColumnIndexOrThrow(_cursor, "isExplored");
          final int _cursorIndexOfLocationPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPositioning");
          final LocationEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLocationSlug;
            if (_cursor.isNull(_cursorIndexOfLocationSlug)) {
              _tmpLocationSlug = null;
            } else {
              _tmpLocationSlug = _cursor.getString(_cursorIndexOfLocationSlug);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpLastUsedTime;
            _tmpLastUsedTime = _cursor.getLong(_cursorIndexOfLastUsedTime);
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
            final boolean _tmpIsExplored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExplored);
            _tmpIsExplored = _tmp != 0;
            final LocationPositioning _tmpLocationPositioning;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocationPositioning)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocationPositioning);
            }
            _tmpLocationPositioning = __LocationPositioning_stringToEnum(_tmp_1);
            _result = new LocationEntity(_tmpId,_tmpDescription,_tmpLocationSlug,_tmpName,_tmpLastUsedTime,_tmpLatitude,_tmpLongitude,_tmpIsExplored,_tmpLocationPositioning);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public void insertLocation(final LocationEntity location) {
    // Throws if called inside a suspending Room transaction, since this blocking write opens its
    // own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the explored flag of the most recently used location with the given positioning.
  @Override
  public void deleteLocation(final LocationPositioning locationPositioning) {
    // Parameters are bound before the transaction starts, and only the update itself runs inside
    // it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearExplored.acquire();
    // A null positioning binds NULL, so the subquery finds no row and the update changes nothing.
    if (locationPositioning == null) {
      _stmt.bindNull(1);
    } else {
      final String _tmp = __LocationPositioning_enumToString(locationPositioning);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, _tmp);
      }
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so the caller cannot tell whether any row was
      // cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so later calls can acquire the
      // shared statement again.
      __preparedStmtOfClearExplored.release(_stmt);
    }
  }

  /**
   * Maps each of the three known constants to its name; null passes through as null, and any other
   * constant throws IllegalArgumentException.
   */
  private String __LocationPositioning_enumToString(final LocationPositioning _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case MAIN_EXPLORE:
      return "MAIN_EXPLORE";
      case CATEGORY_EXPLORE:
      return "CATEGORY_EXPLORE";
      case CREATING_GROUP:
      return "CREATING_GROUP";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of the converter above: matching is exact and case-sensitive, so text that is not one
   * of the three names throws instead of yielding null.
   */
  private LocationPositioning __LocationPositioning_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "MAIN_EXPLORE":
      return LocationPositioning.MAIN_EXPLORE;
      case "CATEGORY_EXPLORE":
      return LocationPositioning.CATEGORY_EXPLORE;
      case "CREATING_GROUP":
      return LocationPositioning.CREATING_GROUP;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * An empty list tells Room this DAO needs no converter classes; the enum conversion is handled
   * by the two private helpers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
