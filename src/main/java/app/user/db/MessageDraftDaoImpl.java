/*
 * Persists message drafts in the messageDraft table through Room, with blocking calls on the
 * caller's thread. A draft is identified by the pair of channel id and user id. insert writes or
 * replaces it, getDraft reads the first match, and deleteDraft removes every row with that pair.
 * Each method throws if called inside a suspending Room transaction.
 */
package app.user.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.core.model.chat.MessageDraft;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageDraftDaoImpl implements MessageDraftDao {
  private final RoomDatabase __db;

  /**
   * Binds channelId, userId and message to parameters 1 to 3, in the column order of the INSERT
   * statement.
   */
  private final EntityInsertionAdapter<MessageDraft> __insertionAdapterOfMessageDraft;

  /**
   * Single compiled DELETE reused across calls; each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MessageDraftDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDraft = new EntityInsertionAdapter<MessageDraft>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final MessageDraft value) {
        if (value.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChannelId());
        }
        statement.bindLong(2, value.getUserId());
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE lets a second save of a draft overwrite the stored row when it conflicts on a
        // unique or primary key, instead of failing.
        return "INSERT OR REPLACE INTO `messageDraft` (`channelId`,`userId`,`message`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messageDraft WHERE channelId = ? AND userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteDraft(final String channelId, final long userId) {
    // Binding happens before the transaction starts and the delete runs inside it; the count of
    // deleted rows is not returned, and deleting a draft that does not exist changes nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (channelId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, channelId);
    }
    _stmt.bindLong(2, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete throws, so the shared statement can be
      // acquired again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void insert(final MessageDraft messageDraft) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageDraft.insert(messageDraft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MessageDraft getDraft(final String channelId, final long userId) {
    final String _sql = "SELECT * FROM messageDraft WHERE channelId = ? AND userId = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // A null channelId binds NULL, which channelId = ? never matches, so the method then returns
    // null.
    if (channelId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, channelId);
    }
    _statement.bindLong(2, userId);
    // The query runs synchronously on the calling thread and returns null when no row matches; if
    // several rows match, only the first is mapped.
    __db.assertNotSuspendingTransaction();
    final MessageDraft _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      if (_cursor.moveToFirst()) {
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result = new MessageDraft(_tmpChannelId,_tmpUserId,_tmpMessage);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      // The pooled query is released after its single use, even when reading the row throws.
      _statement.release();
    }
    return _result;
  }

  /**
   * An empty list tells Room this DAO needs no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
