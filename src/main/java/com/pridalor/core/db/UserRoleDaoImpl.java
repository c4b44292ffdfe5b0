/*
 * Room-backed access to the `userRole` table: upserts of one or many role rows, a role-name
 * lookup, a delete by entity and role, and two refresh operations. The constructor builds one
 * insertion adapter and one shared delete statement, which every later call reuses. Each write is
 * handed to CoroutinesRoom.execute and wrapped in its own begin/commit/end block. The two refresh
 * methods run the body declared in UserRoleDao inside withTransaction, so the several DAO calls
 * that body makes commit or roll back as one unit.
 */
package com.pridalor.core.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.core.model.roles.UserRoleEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class UserRoleDaoImpl implements UserRoleDao {
    private final RoomDatabase database;

    /**
     * Binds the four columns by index 1 to 4. Those indexes must stay in step with the column list
     * in createQuery.
     */
    private final EntityInsertionAdapter<UserRoleEntity> insertionAdapter;

    /**
     * Compiled once and handed out by acquire; each caller must give it back with release so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement deleteStatement;

    public UserRoleDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<UserRoleEntity>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final UserRoleEntity entity) {
                // bindString cannot take null, so a missing entityType is written as SQL NULL
                // instead.
                if (entity.getEntityType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEntityType());
                }
                statement.bindLong(2, entity.getEntityId());
                statement.bindLong(3, entity.getUserId());
                if (entity.getRoleName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoleName());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing key replace that row
                // rather than fail the insert.
                return "INSERT OR REPLACE INTO `userRole` (`entityType`,`entityId`,`userId`,`roleName`) VALUES (?,?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With `=` comparisons, a NULL bound for entityType or roleName matches no row, so
                // such a call deletes nothing.
                final String query = "DELETE FROM `userRole` WHERE entityType=? AND entityId=? AND roleName=?";
                return query;
            }
        };
    }

    /**
     * The table needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertOrReplace(final UserRoleEntity entity,
            final Continuation<? super Unit> $completion) {
        // Passing true runs the callable as a transactional write off the caller's thread; the
        // result reaches the caller through $completion.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, endTransaction runs without setTransactionSuccessful, so the
                // write is rolled back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<UserRoleEntity> roles,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list shares one transaction: one failing row rolls back every row.
                    // An empty list commits with no change.
                    insertionAdapter.insert(roles);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object findRoleName(final long entityId, final String entityType, final long userId,
            final Continuation<? super String> $completion) {
        // Placeholders follow the SQL order (entityType, entityId, userId), not this method's
        // parameter order, which puts entityId first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT roleName FROM `userRole` WHERE entityType=? AND entityId=? AND userId=?", 3);
        // Index 1 takes entityType even though the method receives entityId first.
        int _argIndex = 1;
        if (entityType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityType);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);
        // Lets cancelling the calling coroutine abort a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // False marks this as a read that needs no transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final String _result;
                    // Only the first row is read. Without ORDER BY, which row comes first among
                    // several matches is not fixed.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        // No matching row and a stored NULL roleName both give null, so the caller
                        // cannot tell the two apart.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releases the pooled query only after the cursor is closed.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAllWithRefresh(final String entityType, final long entityId, final String roleName,
            final List<UserRoleEntity> roles, final Continuation<? super Unit> $completion) {
        // Inside withTransaction, the transactions that this DAO's own methods open join the outer
        // one, so a failure in any of them undoes the whole refresh.
        return RoomDatabaseKt.withTransaction(database,
                __cont -> defaultReplaceRoles(entityType, entityId, roleName, roles, __cont), $completion);
    }

    @Override
    public Object deleteByEntityAndRole(final String entityType, final long entityId, final String roleName,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The same compiled statement can come back on a later call; every index is bound
                // again here before it runs.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                if (entityType == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, entityType);
                }
                _stmt.bindLong(2, entityId);
                if (roleName == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, roleName);
                }
                database.beginTransaction();
                try {
                    // The count of affected rows is discarded; deleting zero rows still counts as
                    // success.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released in finally so the shared statement is returned even when the delete
                    // throws.
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insertWithRefresh(final UserRoleEntity entity,
            final Continuation<? super Unit> $completion) {
        // Same transactional wrapping as insertAllWithRefresh, applied to a single entity.
        return RoomDatabaseKt.withTransaction(database,
                __cont -> defaultReplaceRole(entity, __cont), $completion);
    }

    // Runs the body declared in UserRoleDao.
    private Object defaultReplaceRoles(String entityType, long entityId, String roleName, List roles,
            Continuation continuation) {
        // Passes this as the receiver, so the body's DAO calls reach this class's methods and join
        // the surrounding transaction.
        return UserRoleDao.DefaultImpls.insertAllWithRefresh(this, entityType, entityId, roleName, roles, continuation);
    }

    // Runs the body declared in UserRoleDao.
    private Object defaultReplaceRole(UserRoleEntity entity, Continuation continuation) {
        return UserRoleDao.DefaultImpls.insertWithRefresh(this, entity, continuation);
    }
}
