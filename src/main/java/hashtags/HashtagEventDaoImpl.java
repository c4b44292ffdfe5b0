/*
 * Stores hashtags and their links to events in Room tables, and removes all links for one event.
 * Each write method is a blocking call that runs in its own transaction. Each list insert goes
 * through one adapter, so a whole list is committed or rolled back together. The adapters and the
 * shared delete statement are built once in the constructor.
 */
package hashtags;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.user.db.DateConverter;

import com.pridalor.core.model.event.IRLEventHashtagCrossRef;
import com.pridalor.core.model.hashtag.IRLHashtag;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;

public final class HashtagEventDaoImpl implements HashtagEventDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<IRLEventHashtagCrossRef> eventHashtagInsertionAdapter;

    private final EntityInsertionAdapter<IRLHashtag> hashtagInsertionAdapter;

    private final SharedSQLiteStatement deleteByEventStatement;

    public HashtagEventDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // Links an event to a hashtag by name; INSERT OR REPLACE replaces a colliding row instead
        // of failing, so adding the same link again does not throw.
        this.eventHashtagInsertionAdapter = new EntityInsertionAdapter<IRLEventHashtagCrossRef>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `eventHashtag` (`eventId`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final IRLEventHashtagCrossRef entity) {
                statement.bindLong(1, entity.getEventId());
                if (entity.getHashtagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getHashtagName());
                }
            }
        };
        // Writes hashtag rows; DateConverter turns both Date fields into Long timestamps, and a
        // null result is bound as SQL NULL.
        this.hashtagInsertionAdapter = new EntityInsertionAdapter<IRLHashtag>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `hashtag` (`name`,`sanitizedName`,`updatedAt`,`createdAt`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final IRLHashtag entity) {
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                if (entity.getSanitizedName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSanitizedName());
                }
                final Long _tmp;
                _tmp = DateConverter.dateToTimestamp(entity.getUpdatedAt());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverter.dateToTimestamp(entity.getCreatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
            }
        };
        this.deleteByEventStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM eventHashtag WHERE eventId=?";
            }
        };
    }

    @Override
    public void insertHashtags(final List<IRLHashtag> hashtags) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Writes the whole list in one transaction: if any row fails, endTransaction in
            // finally rolls back the rows already inserted. An empty list commits without writing.
            hashtagInsertionAdapter.insert(hashtags);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertEventHashtags(final List<IRLEventHashtagCrossRef> eventHashtags) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            eventHashtagInsertionAdapter.insert(eventHashtags);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByEventId(final long eventId) {
        database.assertNotSuspendingTransaction();
        // Acquires the shared statement and binds the event id before the transaction begins. The
        // finally block releases it after the transaction ends, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = deleteByEventStatement.acquire();
        _stmt.bindLong(1, eventId);
        database.beginTransaction();
        try {
            // Deletes every link row for the event; an id with no links deletes nothing and still
            // commits.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByEventStatement.release(_stmt);
        }
    }

    /**
     * Empty: this class needs no type converters supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
