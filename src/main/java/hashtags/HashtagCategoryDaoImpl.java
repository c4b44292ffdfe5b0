/*
 * Reads and writes hashtag categories through Room: category rows and category-to-hashtag link
 * rows are stored with replace-on-conflict inserts, and all categories are loaded together with
 * their hashtags. Loading is a two-step read. getAll scans the category rows to collect each
 * distinct category id into a map of empty lists, attachHashtags fills those lists with one joined
 * query per batch of ids, and getAll then rescans the same cursor to pair each category with its
 * list. The insert adapters and the shared delete statements are built once in the constructor and
 * reused by the write methods, which run in database transactions.
 */
package hashtags;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.user.db.DateConverter;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.hashtag.HashtagCategoryDao;
import com.pridalor.core.model.hashtag.HashtagCategory;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.hashtag.IRLHashtagCategory;
import com.pridalor.core.model.hashtag.IRLHashtagCategoryHashtagCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class HashtagCategoryDaoImpl extends HashtagCategoryDao {
    /**
     * The same object passed to the superclass; every query, transaction and statement in this
     * class runs against it.
     */
    private final RoomDatabase database9;

    private final EntityInsertionAdapter<IRLHashtagCategory> categoryInsertionAdapter;

    private final EntityInsertionAdapter<IRLHashtagCategoryHashtagCrossRef> crossRefInsertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    public HashtagCategoryDaoImpl(IRLDatabase database) {
        super(database);
        this.database9 = database;
        // Writes one category row; INSERT OR REPLACE replaces a row that collides on a unique key
        // instead of failing.
        this.categoryInsertionAdapter = new EntityInsertionAdapter<IRLHashtagCategory>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `hashtagCategory` (`hashtagCategoryId`,`key`,`name`,`color`,`image`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          IRLHashtagCategory entity) {
                // The id is a primitive long and is always bound; each text column below gets SQL
                // NULL when its field is null, rather than passing null to bindString.
                statement.bindLong(1, entity.getId());
                if (entity.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKey());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getColor());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImage());
                }
            }
        };
        // Writes one link row: the link's id field goes into hashtagCategoryId and the hashtag
        // name into name, which is what attachHashtags later joins on.
        this.crossRefInsertionAdapter = new EntityInsertionAdapter<IRLHashtagCategoryHashtagCrossRef>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `hashtagCategoryHashtag` (`hashtagCategoryId`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          IRLHashtagCategoryHashtagCrossRef entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getHashtagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getHashtagName());
                }
            }
        };
        // Shared statement reused across deleteAll calls; each use must acquire it first and
        // release it afterwards.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM hashtagCategory";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM hashtagCategory WHERE hashtagCategoryId=?";
            }
        };
    }

    /**
     * Fills each list in the map, keyed by category id, with the hashtags linked to that category.
     * It adds to the same list objects the caller holds, so the caller sees the results with no
     * return value. An empty map returns at once without querying.
     */
    private void attachHashtags(
            final LongSparseArray<ArrayList<IRLHashtag>> hashtagsByCategoryId) {
        if (hashtagsByCategoryId.isEmpty()) {
            return;
        }
        // Split into batches of at most 999 keys.
        if (hashtagsByCategoryId.size() > 999) {
            // Each id becomes one bound parameter, and 999 matches the parameter limit of older
            // SQLite builds. For 2,100 ids the loop recurses on batches of 999, 999 and then the
            // leftover 102, and each batch is small enough to take the single-query path below.
            LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
            int _tmpInnerMapItemCount = 0;
            for (int __idx = 0, __limit = hashtagsByCategoryId.size(); __idx < __limit; __idx++) {
                _tmpInnerMap.put(hashtagsByCategoryId.keyAt(__idx), hashtagsByCategoryId.valueAt(__idx));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    attachHashtags(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            // Flushes the final partial batch; without it the last (size mod 999) ids would get no
            // hashtags.
            if (_tmpInnerMapItemCount > 0) {
                attachHashtags(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Joins the link table to hashtag by name and returns each hashtag once per requested
        // category it is linked to, with that category id as the fifth column.
        _stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`hashtagCategoryId` FROM `hashtagCategoryHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`hashtagCategoryId` IN (");
        final int _inputSize = hashtagsByCategoryId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the ids in the map's ascending key order from parameter 1, one for each
        // placeholder appended above.
        for (int i = 0; i < hashtagsByCategoryId.size(); i++) {
            final long _item = hashtagsByCategoryId.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database9, _stmt, false, null);
        try {
            // _junction.hashtagCategoryId
            final int _cursorIndexOfHashtagCategoryId = 4;
            // hashtag.name
            final int _cursorIndexOfName = 0;
            // hashtag.sanitizedName
            final int _cursorIndexOfSanitizedName = 1;
            // hashtag.updatedAt
            final int _cursorIndexOfUpdatedAt = 2;
            // hashtag.createdAt
            final int _cursorIndexOfCreatedAt = 3;
            while (_cursor.moveToNext()) {
                final long _key = _cursor.getLong(_cursorIndexOfHashtagCategoryId);
                // A row whose category id has no list in the map is skipped.
                final ArrayList<IRLHashtag> _tmpHashtagsCollection = hashtagsByCategoryId.get(_key);
                if (_tmpHashtagsCollection != null) {
                    final IRLHashtag _item_1;
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpSanitizedName;
                    if (_cursor.isNull(_cursorIndexOfSanitizedName)) {
                        _tmpSanitizedName = null;
                    } else {
                        _tmpSanitizedName = _cursor.getString(_cursorIndexOfSanitizedName);
                    }
                    final Date _tmpUpdatedAt;
                    final Long _tmp;
                    // Timestamps are stored as longs; a NULL column is passed on as a null Long
                    // rather than read as a number.
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
                    final Date _tmpCreatedAt;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_1);
                    _item_1 = new IRLHashtag(_tmpName, _tmpSanitizedName, _tmpUpdatedAt, _tmpCreatedAt);
                    _tmpHashtagsCollection.add(_item_1);
                }
            }
        } finally {
            // Closing in finally frees the cursor even if building a hashtag throws.
            _cursor.close();
        }
    }

    @Override
    public Object getAll(Continuation<? super List<HashtagCategory>> $completion) {
        final String _sql = "SELECT * FROM hashtagCategory";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database9, false, _cancellationSignal, new Callable<List<HashtagCategory>>() {
            @Override
            public List<HashtagCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database9, _statement, true, null);
                try {
                    // Looks columns up by name because SELECT * gives no fixed order; a missing
                    // column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtagCategoryId");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
                    // First pass: records each category id once with an empty list, so
                    // attachHashtags knows which ids to query. A repeated id reuses the list
                    // already stored.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<IRLHashtag> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey);
                        if (_tmpHashtagsCollection == null) {
                            _tmpHashtagsCollection = new ArrayList<IRLHashtag>();
                            _collectionHashtags.put(_tmpKey, _tmpHashtagsCollection);
                        }
                    }
                    // Rewinds to before the first row, so the second loop's moveToNext starts at
                    // row 0 again; without it the second loop would see no rows.
                    _cursor.moveToPosition(-1);
                    // Must run between the two passes. It fills the lists in place, and the second
                    // pass hands those same list objects to each HashtagCategory. With no
                    // categories the map is empty and no hashtag query runs.
                    attachHashtags(_collectionHashtags);
                    final List<HashtagCategory> _result = new ArrayList<HashtagCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HashtagCategory _item;
                        final IRLHashtagCategory _tmpCategory;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _tmpCategory = new IRLHashtagCategory(_tmpId, _tmpKey_1, _tmpName, _tmpColor, _tmpImage);
                        // Reads the id again to look up the list filled for this category; a
                        // category with no linked hashtags keeps its empty list.
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<IRLHashtag> _tmpHashtagsCollection_1 = _collectionHashtags.get(_tmpKey_2);
                        // Every id went into the map in the first pass, so this new empty list is
                        // only a fallback for a lookup that finds nothing.
                        if (_tmpHashtagsCollection_1 == null) {
                            _tmpHashtagsCollection_1 = new ArrayList<IRLHashtag>();
                        }
                        _item = new HashtagCategory(_tmpCategory, _tmpHashtagsCollection_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Releases the query only after the cursor is closed, whether the read
                    // succeeded or threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void insertCategory(final IRLHashtagCategory category) {
        // Checks that this blocking call is not made from a coroutine context inherited from a
        // suspending transaction; Room throws in that case.
        database9.assertNotSuspendingTransaction();
        database9.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the write back.
            categoryInsertionAdapter.insert(category);
            database9.setTransactionSuccessful();
        } finally {
            database9.endTransaction();
        }
    }

    @Override
    public void insertCrossRef(final IRLHashtagCategoryHashtagCrossRef crossRef) {
        database9.assertNotSuspendingTransaction();
        database9.beginTransaction();
        try {
            crossRefInsertionAdapter.insert(crossRef);
            database9.setTransactionSuccessful();
        } finally {
            database9.endTransaction();
        }
    }

    /**
     * Returns an empty list, so no type converters need to be supplied from outside; DateConverter
     * is called statically.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> frame) {
        // The true flag makes Room run this block as a transaction, and the block's own
        // beginTransaction nests inside it.
        return CoroutinesRoom.execute(database9, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database9.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database9.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database9.endTransaction();
                    // Hands the statement back to deleteAllStatement for reuse once the
                    // transaction ends, even when the delete throws.
                    deleteAllStatement.release(_stmt);
                }
            }
        }, frame);
    }
}
