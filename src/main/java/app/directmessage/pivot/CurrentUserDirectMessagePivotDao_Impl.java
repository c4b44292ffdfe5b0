/*
 * Room-backed storage for the current user's per-conversation state in the currentUserDMPivot
 * table. Each SQL statement is built once in the constructor and reused. insert runs as a
 * suspending transaction through CoroutinesRoom. archive, unarchive and updateMuteUntil are
 * blocking writes: each acquires a shared statement, binds the message id, runs it in a
 * transaction and releases it. getByDirectMessageId reads at most one row back into a pivot. Dates
 * become nullable Long timestamps through DateConverter in both directions, and isArchived is
 * stored as 1 or 0.
 */
package app.directmessage.pivot;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.DateConverter;

import com.pridalor.core.model.directmessages.CurrentUserDirectMessagePivot;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CurrentUserDirectMessagePivotDao_Impl implements CurrentUserDirectMessagePivotDao {
    /**
     * Owns transactions and the connection used by every statement below.
     */
    private final RoomDatabase database;
    /**
     * Deletes one pivot row matched by the entity's directMessageId.
     */
    private final EntityDeletionOrUpdateAdapter<CurrentUserDirectMessagePivot> deletionAdapter;
    /**
     * Deletes the row for a given directMessageId without needing an entity.
     */
    private final SharedSQLiteStatement deleteStatement;
    /**
     * Writes whole pivot rows, replacing on key conflict.
     */
    private final EntityInsertionAdapter<CurrentUserDirectMessagePivot> insertionAdapter;
    private final SharedSQLiteStatement archiveStatement;
    private final SharedSQLiteStatement unarchiveStatement;
    private final SharedSQLiteStatement updateMuteStatement;

    public CurrentUserDirectMessagePivotDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Parameter positions 1 to 7 in bind must match the column order in the INSERT text.
        this.insertionAdapter = new EntityInsertionAdapter<CurrentUserDirectMessagePivot>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a second insert with a conflicting key overwrite the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `currentUserDMPivot` (`directMessageId`,`userId`,`muteUntil`,`deletedAt`,`seenAt`,`chatTabUpdatedAt`,`isArchived`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CurrentUserDirectMessagePivot entity) {
                statement.bindLong(1, entity.getDirectMessageId());
                statement.bindLong(2, entity.getUserId());
                // A null date converts to a null timestamp and is stored as SQL NULL, so
                // getByDirectMessageId can give back null for that field.
                Long timestamp = DateConverter.toTimestamp(entity.getMuteUntil());
                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp.longValue());
                }
                Long timestamp2 = DateConverter.toTimestamp(entity.getDeletedAt());
                if (timestamp2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, timestamp2.longValue());
                }
                Long timestamp3 = DateConverter.toTimestamp(entity.getSeenAt());
                if (timestamp3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp3.longValue());
                }
                Long timestamp4 = DateConverter.toTimestamp(entity.getChatTabUpdatedAt());
                if (timestamp4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, timestamp4.longValue());
                }
                // SQLite has no boolean type; true is stored as 1 and false as 0, and reads treat
                // any non-zero value as true.
                statement.bindLong(7, entity.isArchived() ? 1 : 0);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CurrentUserDirectMessagePivot>(roomDatabase) {
            @Override
            public String createQuery() {
                // Used through EntityDeletionOrUpdateAdapter, which binds only the key column from
                // the entity.
                return "DELETE FROM `currentUserDMPivot` WHERE `directMessageId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CurrentUserDirectMessagePivot entity) {
                statement.bindLong(1, entity.getDirectMessageId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM currentUserDMPivot WHERE directMessageId=? ";
            }
        };
        // Archive and unarchive touch only the isArchived column, leaving mute and date fields as
        // they are.
        this.archiveStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE currentUserDMPivot SET isArchived=1 WHERE directMessageId=?";
            }
        };
        this.unarchiveStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE currentUserDMPivot SET isArchived=0 WHERE directMessageId=?";
            }
        };
        this.updateMuteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The mute date is bound first and the message id second, matching the placeholder
                // order.
                return "UPDATE currentUserDMPivot SET muteUntil=? WHERE directMessageId=?";
            }
        };
    }

    @Override
    public Object insert(final CurrentUserDirectMessagePivot currentUserDirectMessagePivot, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable inside a transaction. The call returns
        // either the coroutine suspension marker or the callable's Unit result.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit begin/setSuccessful/end pattern commits only when insert returns
                // normally; an exception skips setTransactionSuccessful, so endTransaction rolls
                // back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(currentUserDirectMessagePivot);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void unarchive(long directMessageId) {
        // Room rejects this blocking write if it is called from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is released in the finally block, so it can be reused after both
        // success and failure.
        SupportSQLiteStatement statement = this.unarchiveStatement.acquire();
        statement.bindLong(1, directMessageId);
        this.database.beginTransaction();
        try {
            // If no row has this id, nothing is updated and no error is raised.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.unarchiveStatement.release(statement);
        }
    }

    @Override
    public void updateMuteUntil(long directMessageId, Date muteUntil) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateMuteStatement.acquire();
        // Passing a null date stores NULL in muteUntil, which clears any stored mute time for that
        // message.
        Long timestamp = DateConverter.toTimestamp(muteUntil);
        if (timestamp == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, timestamp.longValue());
        }
        // Bound before the transaction starts, so the statement is fully prepared when executed.
        statement.bindLong(2, directMessageId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateMuteStatement.release(statement);
        }
    }

    @Override
    public void archive(long directMessageId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.archiveStatement.acquire();
        statement.bindLong(1, directMessageId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.archiveStatement.release(statement);
        }
    }

    @Override
    public CurrentUserDirectMessagePivot getByDirectMessageId(long directMessageId) {
        // The trailing 1 is the number of bind arguments the pooled query needs.
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire("SELECT * FROM currentUserDMPivot WHERE directMessageId=? ", 1);
        acquired.bindLong(1, directMessageId);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        // Passes false for the cancellation signal flag and null for the signal, so the read
        // cannot be cancelled.
        Cursor cursor = DBUtil.query(db, acquired, false, null);
        try {
            // Indices are looked up by column name, so SELECT * stays correct whatever the column
            // order; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "directMessageId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "muteUntil");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "seenAt");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "chatTabUpdatedAt");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
            // Stays null when no row matches, which is what callers receive for an unknown id.
            CurrentUserDirectMessagePivot currentUserDirectMessagePivot = null;
            // Only the first row is read; any further rows with the same id would be ignored.
            if (cursor.moveToFirst()) {
                // Each nullable timestamp column is checked with isNull before reading, because
                // getLong would return 0 for NULL and give a 1970 date instead of null.
                currentUserDirectMessagePivot = new CurrentUserDirectMessagePivot(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), DateConverter.fromTimestamp(cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3))), DateConverter.fromTimestamp(cursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow4))), DateConverter.fromTimestamp(cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5))), DateConverter.fromTimestamp(cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6))), cursor.getInt(columnIndexOrThrow7) != 0);
            }
            return currentUserDirectMessagePivot;
        } finally {
            cursor.close();
            // Closing the cursor and releasing the pooled query in finally frees both, even if
            // reading a column throws.
            acquired.release();
        }
    }

    /**
     * No extra type converters are required beyond DateConverter, which is called directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
