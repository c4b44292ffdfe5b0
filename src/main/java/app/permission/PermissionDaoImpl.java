/*
 * Room-backed implementation of PermissionDao over two tables, permissionEntity and
 * supportedPermissionEntity. Writes go through insertion adapters built once in the constructor,
 * each wrapped in a transaction. Reads bind three arguments into a RoomSQLiteQuery and map cursor
 * rows into entity objects by column name. One-shot reads and writes run as suspend calls through
 * CoroutinesRoom.execute, while observers use CoroutinesRoom.createFlow, which reruns the same
 * callable whenever its named table is written. The adapters and the shared delete statement are
 * all tied to the database passed to the constructor.
 */
package app.permission;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.core.model.permission.PermissionEntity;
import com.pridalor.core.model.permission.SupportedPermissionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PermissionDaoImpl implements PermissionDao {
    private final RoomDatabase database;
    /**
     * Compiled once and reused: acquire() hands out the statement and release() returns it, so
     * every acquire must be paired with a release.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final EntityInsertionAdapter<PermissionEntity> permissionInsertionAdapter;
    private final EntityInsertionAdapter<SupportedPermissionEntity> supportedPermissionInsertionAdapter;

    public PermissionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.permissionInsertionAdapter = new EntityInsertionAdapter<PermissionEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing one on the table's
                // primary or unique key replaces it instead of failing, so reinserting an entity
                // updates it. The column order here fixes bind indices 1 to 7 used in bind().
                return "INSERT OR REPLACE INTO `permissionEntity` (`entityName`,`entityId`,`userId`,`entityPermission`,`chatPermission`,`brareRioPermission`,`userPermission`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PermissionEntity permissionEntity) {
                // Bind indices are 1-based and follow the column list. A null entity name is bound
                // as SQL NULL because bindString rejects null.
                if (permissionEntity.getEntityName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, permissionEntity.getEntityName());
                }
                statement.bindLong(2, permissionEntity.getEntityId());
                statement.bindLong(3, permissionEntity.getUserId());
                // The four permission masks are ints widened to long, the only integer bind type.
                statement.bindLong(4, (long) permissionEntity.getEntityPermission());
                statement.bindLong(5, (long) permissionEntity.getChatPermission());
                statement.bindLong(6, (long) permissionEntity.getBrareRioPermission());
                statement.bindLong(7, (long) permissionEntity.getUserPermission());
            }
        };
        this.supportedPermissionInsertionAdapter = new EntityInsertionAdapter<SupportedPermissionEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Same replace-on-conflict rule as above; the five columns map to bind indices 1
                // to 5.
                return "INSERT OR REPLACE INTO `supportedPermissionEntity` (`permissionName`,`entityId`,`entityType`,`userRoleType`,`isEnabled`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SupportedPermissionEntity supportedPermissionEntity) {
                if (supportedPermissionEntity.getPermissionName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, supportedPermissionEntity.getPermissionName());
                }
                statement.bindLong(2, supportedPermissionEntity.getEntityId());
                if (supportedPermissionEntity.getEntityType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, supportedPermissionEntity.getEntityType());
                }
                if (supportedPermissionEntity.getUserRoleType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, supportedPermissionEntity.getUserRoleType());
                }
                // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
                statement.bindLong(5, supportedPermissionEntity.isEnabled() ? 1L : 0L);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Empties the whole supported-permission table, since there is no WHERE clause;
                // permissionEntity rows are untouched.
                return "DELETE FROM supportedPermissionEntity";
            }
        };
    }

    /**
     * Reports no type converter classes, because every column here maps directly to a string, a
     * long or an int, with the boolean stored as an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAllSupported() {
        // Room check that throws if this blocking call is made from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The delete only commits if setTransactionSuccessful runs. If executeUpdateDelete
            // throws, endTransaction in finally rolls it back.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, so the compiled statement is handed back for
            // the next call even when the delete threw.
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public Object getPermission(String entityName, long entityId, long userId, Continuation<? super PermissionEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM permissionEntity WHERE entityName=? AND entityId=? AND userId=? ", 3);
        // A null entityName is bound as NULL. Since NULL = NULL is not true in SQL, no row matches
        // and the call returns null.
        if (entityName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, entityName);
        }
        query.bindLong(2, entityId);
        query.bindLong(3, userId);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled. A
        // single SELECT runs with inTransaction false.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<PermissionEntity>() {
            @Override
            public PermissionEntity call() {
                PermissionEntity permissionEntity;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indexes are looked up by name, so the mapping follows the schema columns and
                    // not the order of SELECT *. A missing column throws IllegalArgumentException.
                    int entityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityName");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int entityPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityPermission");
                    int chatPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatPermission");
                    int brareRioPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brareRioPermission");
                    int userPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPermission");
                    // Only the first row is read: further matching rows are ignored, and no match
                    // yields null.
                    if (cursor.moveToFirst()) {
                        permissionEntity = new PermissionEntity(cursor.isNull(entityNameIndex) ? null : cursor.getString(entityNameIndex), cursor.getLong(entityIdIndex), cursor.getLong(userIdIndex), cursor.getInt(entityPermissionIndex), cursor.getInt(chatPermissionIndex), cursor.getInt(brareRioPermissionIndex), cursor.getInt(userPermissionIndex));
                    } else {
                        permissionEntity = null;
                    }
                    return permissionEntity;
                } finally {
                    // Closes the cursor and returns the query to Room's pool on both success and
                    // failure, so the query must not be used after this call.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertPermission(final PermissionEntity permissionEntity, Continuation<? super Unit> continuation) {
        // With inTransaction true, Room runs the callable on its transaction executor. The
        // explicit begin/end pair inside keeps the insert atomic and rolls back if insert throws
        // before setTransactionSuccessful.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                PermissionDaoImpl.this.database.beginTransaction();
                try {
                    PermissionDaoImpl.this.permissionInsertionAdapter.insert(permissionEntity);
                    PermissionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PermissionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertSupported(final SupportedPermissionEntity supportedPermissionEntity, Continuation<? super Unit> continuation) {
        // Same pattern as insertPermission, writing through the supported-permission adapter
        // instead.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                PermissionDaoImpl.this.database.beginTransaction();
                try {
                    PermissionDaoImpl.this.supportedPermissionInsertionAdapter.insert(supportedPermissionEntity);
                    PermissionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PermissionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<PermissionEntity> observePermission(String entityName, long entityId, long userId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM permissionEntity WHERE entityName=? AND entityId=? AND userId=? ", 3);
        if (entityName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, entityName);
        }
        query.bindLong(2, entityId);
        query.bindLong(3, userId);
        // Emits the current row when collected and again after each write to permissionEntity; a
        // null emission means no row matches.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"permissionEntity"}, new Callable<PermissionEntity>() {
            // The query is shared by every emission, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public PermissionEntity call() {
                PermissionEntity permissionEntity;
                // Unlike getPermission, only the cursor is closed here, because the query must
                // stay valid for later emissions.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int entityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityName");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int entityPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityPermission");
                    int chatPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatPermission");
                    int brareRioPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brareRioPermission");
                    int userPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPermission");
                    if (cursor.moveToFirst()) {
                        permissionEntity = new PermissionEntity(cursor.isNull(entityNameIndex) ? null : cursor.getString(entityNameIndex), cursor.getLong(entityIdIndex), cursor.getLong(userIdIndex), cursor.getInt(entityPermissionIndex), cursor.getInt(chatPermissionIndex), cursor.getInt(brareRioPermissionIndex), cursor.getInt(userPermissionIndex));
                    } else {
                        permissionEntity = null;
                    }
                    return permissionEntity;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<SupportedPermissionEntity>> observeSupportedPermissions(long entityId, String entityType, String userRoleType) {
        // A null entityType or userRoleType is bound as NULL, which matches no row under SQL
        // equality, so the flow emits an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM supportedPermissionEntity WHERE entityId=? AND entityType=? AND userRoleType=?", 3);
        query.bindLong(1, entityId);
        if (entityType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, entityType);
        }
        if (userRoleType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, userRoleType);
        }
        // Reruns after every write to supportedPermissionEntity, including deleteAllSupported,
        // which makes the next emission an empty list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"supportedPermissionEntity"}, new Callable<List<SupportedPermissionEntity>>() {
            // The query is shared by every emission, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<SupportedPermissionEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int permissionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissionName");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int entityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityType");
                    int userRoleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userRoleType");
                    int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
                    // Presized from the row count to avoid regrowth. With no rows the loop is
                    // skipped and an empty list is returned, never null.
                    List<SupportedPermissionEntity> list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext reads every matching
                    // row in cursor order.
                    while (cursor.moveToNext()) {
                        list.add(new SupportedPermissionEntity(cursor.isNull(permissionNameIndex) ? null : cursor.getString(permissionNameIndex), cursor.getLong(entityIdIndex), cursor.isNull(entityTypeIndex) ? null : cursor.getString(entityTypeIndex), cursor.isNull(userRoleTypeIndex) ? null : cursor.getString(userRoleTypeIndex), cursor.getInt(isEnabledIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
