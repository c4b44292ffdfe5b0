/*
 * Stores and loads polls, their options, votes and per-channel poll links in SQLite through Room,
 * and rebuilds a full poll tree from those tables. Single-row writes go through one insertion
 * adapter per table. Deletes go through reusable shared statements, and each runs on a coroutine
 * inside its own transaction. findPoll reads the poll row, then fills the creator users and the
 * options. fillPollOptions in turn fills each option's votes, and fillPollVotes fills each voter's
 * user, all inside one transaction so the tree comes from one consistent read. The multi-step
 * methods inherited from PollDao are wrapped in withTransaction so their writes commit or roll
 * back together.
 */
package app.poll;

import app.user.db.RoomCalls;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.chat.channel.IRLChannelPoll;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.poll.IRLPoll;
import com.pridalor.core.model.poll.IRLPollOption;
import com.pridalor.core.model.poll.IRLPollVote;
import com.pridalor.core.model.poll.Poll;
import com.pridalor.core.model.poll.PollDao;
import com.pridalor.core.model.poll.PollOption;
import com.pridalor.core.model.poll.PollVote;
import com.pridalor.core.model.user.User;

import app.user.db.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Concrete PollDao backed by the Room database passed to the constructor; every query and
 * statement below runs against that one database instance.
 */
public final class RoomPollDao extends PollDao {
  /**
   * Same object as the IRLDatabase handed to the constructor, kept as a RoomDatabase for
   * transactions, queries and coroutine execution.
   */
  private final RoomDatabase database;

  /**
   * Writes one IRLPoll row per insert call, replacing any row that conflicts on a key or unique
   * constraint.
   */
  private final EntityInsertionAdapter<IRLPoll> pollInsertAdapter;

  /**
   * Writes one IRLPollOption row per insert call, using the same replace-on-conflict rule as the
   * poll adapter.
   */
  private final EntityInsertionAdapter<IRLPollOption> pollOptionInsertAdapter;

  /**
   * Writes one IRLPollVote row per insert call, replacing a conflicting row.
   */
  private final EntityInsertionAdapter<IRLPollVote> pollVoteInsertAdapter;

  /**
   * Writes one IRLChannelPoll link row, which ties a pollKey to a channelId with an index,
   * replacing a conflicting row.
   */
  private final EntityInsertionAdapter<IRLChannelPoll> channelPollInsertAdapter;

  /**
   * Compiled once and reused to remove every option row of one pollKey; callers must acquire and
   * release it in pairs.
   */
  private final SharedSQLiteStatement deletePollOptionsStatement;

  /**
   * Reusable statement that removes every vote row carrying one pollKey, whatever option the vote
   * belongs to.
   */
  private final SharedSQLiteStatement deletePollVotesStatement;

  /**
   * Reusable statement that removes a single vote, matched on both pollKey and voteKey.
   */
  private final SharedSQLiteStatement deletePollVoteStatement;

  /**
   * Reusable statement that removes only the poll row itself; option, vote and channel rows for
   * the key are left alone.
   */
  private final SharedSQLiteStatement deletePollStatement;

  /**
   * Reusable statement that unlinks one poll from one channel, matched on both pollKey and
   * channelId.
   */
  private final SharedSQLiteStatement deleteChannelPollStatement;

  /**
   * Reusable statement that unlinks every poll from one channel.
   */
  private final SharedSQLiteStatement deleteChannelPollsStatement;

  /**
   * Builds every adapter and statement up front against the same database. Each object keeps its
   * SQL and reuses its compiled statement across calls, so construction does no I/O.
   */
  public RoomPollDao(final IRLDatabase __db) {
    super(__db);
    this.database = __db;
    // Bind positions 1 to 8 must follow the column order in createQuery below; swapping a pair
    // would silently write values into the wrong columns.
    this.pollInsertAdapter = new EntityInsertionAdapter<IRLPoll>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLPoll entity) {
        // Nullable text and Long fields are bound as SQL NULL when absent, because a null cannot
        // be passed to bindString or bindLong.
        if (entity.getPollKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPollKey());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // timestamp and lastViewTime are primitive longs, so they are always bound without a null
        // check.
        statement.bindLong(3, entity.getTimestamp());
        if (entity.getCreatorUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreatorUserId());
        }
        statement.bindLong(5, entity.getLastViewTime());
        // Booleans are stored as integers, true as 1 and false as 0; the readers below decode any
        // nonzero value as true.
        final int _tmp = entity.getBreakoutAllowed() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getCanAddItems() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getShowInline() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: inserting a poll whose key already exists
        // overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `poll` (`pollKey`,`title`,`timestamp`,`creatorUserId`,`lastViewTime`,`breakoutAllowed`,`canAddItems`,`showInline`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Eight bind positions in the same order as the pollOption column list; userIds is stored as a
    // single text value as given.
    this.pollOptionInsertAdapter = new EntityInsertionAdapter<IRLPollOption>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLPollOption entity) {
        if (entity.getOptionKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOptionKey());
        }
        if (entity.getPollKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPollKey());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // votesCount is a primitive and is always bound; didUserVoted on the next lines follows
        // the 1/0 boolean rule.
        statement.bindLong(4, entity.getVotesCount());
        final int _tmp = entity.getDidUserVoted() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getUserIds() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUserIds());
        }
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUserId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pollOption` (`optionKey`,`pollKey`,`title`,`votesCount`,`didUserVoted`,`userIds`,`timestamp`,`userId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Five bind positions matching the pollVote column list; optionKey and pollKey are both stored
    // so votes can be found by either key.
    this.pollVoteInsertAdapter = new EntityInsertionAdapter<IRLPollVote>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLPollVote entity) {
        if (entity.getVoteKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVoteKey());
        }
        if (entity.getOptionKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOptionKey());
        }
        if (entity.getPollKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPollKey());
        }
        statement.bindLong(4, entity.getTimestamp());
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getUserId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pollVote` (`voteKey`,`optionKey`,`pollKey`,`timestamp`,`userId`) VALUES (?,?,?,?,?)";
      }
    };
    // Links a poll to a channel; index is a primitive int and is always bound.
    this.channelPollInsertAdapter = new EntityInsertionAdapter<IRLChannelPoll>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final IRLChannelPoll entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChannelId());
        }
        if (entity.getPollKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPollKey());
        }
        // A row with the same conflict key is replaced, so re-inserting a link with a new index
        // updates its position.
        statement.bindLong(3, entity.getIndex());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channelPoll` (`channelId`,`pollKey`,`index`) VALUES (?,?,?)";
      }
    };
    // SQL comparisons with = never match NULL, so binding a null pollKey to any of these delete
    // statements removes no rows.
    this.deletePollOptionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pollOption WHERE pollKey=?";
        return _query;
      }
    };
    this.deletePollVotesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pollVote WHERE pollKey=?";
        return _query;
      }
    };
    // Both conditions must hold: a matching voteKey under a different pollKey is not deleted.
    this.deletePollVoteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pollVote WHERE pollKey=? AND voteKey=?";
        return _query;
      }
    };
    this.deletePollStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM poll WHERE pollKey=?";
        return _query;
      }
    };
    this.deleteChannelPollStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channelPoll WHERE pollKey=? AND channelId=?";
        return _query;
      }
    };
    // Removes links only; the poll, option and vote rows the channel referred to stay in their
    // tables.
    this.deleteChannelPollsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channelPoll WHERE channelId=?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the row is written; the Callable runs off the caller's thread via
   * CoroutinesRoom.execute and returns Unit on success.
   */
  @Override
  public Object insertIrlPoll(final IRLPoll poll, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is committed only if insert returns; an exception skips
        // setTransactionSuccessful, so endTransaction in finally rolls it back.
        database.beginTransaction();
        try {
          pollInsertAdapter.insert(poll);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same pattern as insertIrlPoll, for one option row.
   */
  @Override
  public Object insertIrlPollOption(final IRLPollOption option, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          pollOptionInsertAdapter.insert(option);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same pattern as insertIrlPoll, for one vote row.
   */
  @Override
  public Object insertIrlPollVote(final IRLPollVote vote, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          pollVoteInsertAdapter.insert(vote);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same pattern as insertIrlPoll, for one channel-poll link.
   */
  @Override
  public Object insertIrlChannelPoll(final IRLChannelPoll channelPoll, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          channelPollInsertAdapter.insert(channelPoll);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the parent class's insert inside withTransaction, so every row it writes for the poll and
   * its parts commits together or not at all.
   */
  @Override
  public Object insert(final Poll poll, final boolean flag, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> super.insert(poll, flag, __cont), $completion);
  }

  /**
   * Wraps the parent's vote insert in one transaction so its writes are atomic.
   */
  @Override
  public Object insert(final PollVote vote, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> super.insert(vote, __cont), $completion);
  }

  /**
   * Resolves to true or false for whether a poll row with this key exists; a null key matches
   * nothing and gives false.
   */
  @Override
  public Object hasPoll(final String pollKey, final Continuation<? super Boolean> $completion) {
    // EXISTS returns exactly one row holding 0 or 1, so the cursor normally has one row and the
    // null branches below are defensive.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM poll WHERE pollKey=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pollKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pollKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read outside a transaction, and the cancellation signal lets
    // a cancelled coroutine abort the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          // Example: one matching poll row makes EXISTS yield 1, so _result is true; no match
          // yields 0 and _result is false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both happen even if
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Removes the link between one poll and one channel; no rows are deleted if either key is null.
   */
  public Object deleteChannelPoll(final String pollKey, final String channelId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and bound at positions 1 and 2, in the
        // order of the WHERE clause.
        final SupportSQLiteStatement _stmt = deleteChannelPollStatement.acquire();
        int _argIndex = 1;
        if (pollKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pollKey);
        }
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        // The delete runs in its own transaction, committed only when executeUpdateDelete returns
        // normally.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // release must follow endTransaction in every path so the shared statement can be handed
          // out to the next caller.
          deleteChannelPollStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs the parent's deleteEntirePoll in one transaction so its deletes across tables either all
   * apply or none do.
   */
  @Override
  public Object deleteEntirePoll(final String pollKey, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> super.deleteEntirePoll(pollKey, __cont), $completion);
  }

  /**
   * Deletes only the poll row for the key, with the same acquire, bind, transaction and release
   * sequence as deleteChannelPoll.
   */
  @Override
  public Object deletePoll(final String pollKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deletePollStatement.acquire();
        int _argIndex = 1;
        if (pollKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pollKey);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deletePollStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every option row for the pollKey; votes stored under those options are not touched
   * here.
   */
  @Override
  public Object deletePollOptions(final String pollKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deletePollOptionsStatement.acquire();
        int _argIndex = 1;
        if (pollKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pollKey);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deletePollOptionsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every vote row whose pollKey matches, across all options of that poll.
   */
  @Override
  public Object deleteOptionVotes(final String pollKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deletePollVotesStatement.acquire();
        int _argIndex = 1;
        if (pollKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pollKey);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deletePollVotesStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes one vote; both pollKey and voteKey must match, and a null in either matches no row.
   */
  public Object deletePollVote(final String pollKey, final String voteKey,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deletePollVoteStatement.acquire();
        int _argIndex = 1;
        if (pollKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pollKey);
        }
        _argIndex = 2;
        if (voteKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, voteKey);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deletePollVoteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup of the bare poll row; returns null when no row matches, including for a null
   * key.
   */
  @Override
  public IRLPoll findIrlPoll(final String pollKey) {
    final String _sql = "SELECT * FROM poll WHERE pollKey=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pollKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pollKey);
    }
    // Throws if called from inside a suspending transaction, because this method opens and ends
    // its own transaction on the calling thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Columns are found by name, and getColumnIndexOrThrow fails fast if the poll table lacks
      // any expected column.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfPollKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pollKey");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
        final int _cursorIndexOfLastViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewTime");
        final int _cursorIndexOfBreakoutAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "breakoutAllowed");
        final int _cursorIndexOfCanAddItems = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddItems");
        final int _cursorIndexOfShowInline = CursorUtil.getColumnIndexOrThrow(_cursor, "showInline");
        final IRLPoll _result;
        // LIMIT 1 means at most one row, so only moveToFirst is needed and any further rows are
        // never read.
        if (_cursor.moveToFirst()) {
          final String _tmpPollKey;
          if (_cursor.isNull(_cursorIndexOfPollKey)) {
            _tmpPollKey = null;
          } else {
            _tmpPollKey = _cursor.getString(_cursorIndexOfPollKey);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
          }
          final long _tmpLastViewTime;
          _tmpLastViewTime = _cursor.getLong(_cursorIndexOfLastViewTime);
          final boolean _tmpBreakoutAllowed;
          _tmpBreakoutAllowed = _cursor.getInt(_cursorIndexOfBreakoutAllowed) != 0;
          final boolean _tmpCanAddItems;
          _tmpCanAddItems = _cursor.getInt(_cursorIndexOfCanAddItems) != 0;
          final boolean _tmpShowInline;
          _tmpShowInline = _cursor.getInt(_cursorIndexOfShowInline) != 0;
          _result = new IRLPoll(_tmpPollKey,_tmpTitle,_tmpTimestamp,_tmpCreatorUserId,_tmpLastViewTime,_tmpBreakoutAllowed,_tmpCanAddItems,_tmpShowInline);
        } else {
          _result = null;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking lookup that returns a Poll with its creator User and each option's votes and voters,
   * or null when no poll row matches.
   */
  @Override
  public Poll findPoll(final String pollKey) {
    final String _sql = "SELECT * FROM poll WHERE pollKey=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pollKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pollKey);
    }
    database.assertNotSuspendingTransaction();
    // Everything read below, including the nested user, option and vote queries, runs inside this
    // one transaction so the tree reflects a single state of the tables.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfPollKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pollKey");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
        final int _cursorIndexOfLastViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewTime");
        final int _cursorIndexOfBreakoutAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "breakoutAllowed");
        final int _cursorIndexOfCanAddItems = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddItems");
        final int _cursorIndexOfShowInline = CursorUtil.getColumnIndexOrThrow(_cursor, "showInline");
        // Both maps are keyed by the poll rows' foreign keys: creator ids map to users and
        // pollKeys map to option lists, with values filled in later by the fill methods.
        final LongSparseArray<User> _collectionCreator = new LongSparseArray<User>();
        final ArrayMap<String, ArrayList<PollOption>> _collectionPollOption = new ArrayMap<String, ArrayList<PollOption>>();
        // First pass only gathers keys. A null creatorUserId is skipped, so a poll with no creator
        // triggers no user lookup.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfCreatorUserId);
            _collectionCreator.put(_tmpKey, null);
          }
          // putting an empty list only when absent keeps one shared list per pollKey, even if
          // several rows carried the same key.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPollKey);
          if (_collectionPollOption.get(_tmpKey_1) == null) {
            _collectionPollOption.put(_tmpKey_1, new ArrayList<PollOption>());
          }
        }
        // Rewinds to before the first row so the cursor can be read again after the related rows
        // are loaded.
        _cursor.moveToPosition(-1);
        // Fills users before building the result, so each creator key's null value is replaced by
        // a User when a matching user row exists.
        fillUsers(_collectionCreator);
        fillPollOptions(_collectionPollOption);
        final Poll _result;
        // Second pass builds the result from the first row, matching the LIMIT 1 in the query.
        if (_cursor.moveToFirst()) {
          final String _tmpPollKey;
          if (_cursor.isNull(_cursorIndexOfPollKey)) {
            _tmpPollKey = null;
          } else {
            _tmpPollKey = _cursor.getString(_cursorIndexOfPollKey);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
          }
          final long _tmpLastViewTime;
          _tmpLastViewTime = _cursor.getLong(_cursorIndexOfLastViewTime);
          final boolean _tmpBreakoutAllowed;
          _tmpBreakoutAllowed = _cursor.getInt(_cursorIndexOfBreakoutAllowed) != 0;
          final boolean _tmpCanAddItems;
          _tmpCanAddItems = _cursor.getInt(_cursorIndexOfCanAddItems) != 0;
          final boolean _tmpShowInline;
          _tmpShowInline = _cursor.getInt(_cursorIndexOfShowInline) != 0;
          final IRLPoll _tmpIRLPoll = new IRLPoll(_tmpPollKey,_tmpTitle,_tmpTimestamp,_tmpCreatorUserId,_tmpLastViewTime,_tmpBreakoutAllowed,_tmpCanAddItems,_tmpShowInline);
          final User _tmpCreator;
          final Long _tmpCreatorId;
          if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorUserId);
          }
          // A creator id whose user row was not found stays mapped to null, so the Poll gets a
          // null creator in that case too.
          if (_tmpCreatorId != null) {
            _tmpCreator = _collectionCreator.get(_tmpCreatorId);
          } else {
            _tmpCreator = null;
          }
          final ArrayList<PollOption> _tmpOptionsCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfPollKey);
          // The list fetched here is the same list object that fillPollOptions appended to, keyed
          // by this row's pollKey.
          _tmpOptionsCollection = _collectionPollOption.get(_tmpKey_2);
          final ArrayList<PollOption> _tmpOptions;
          // A pollKey missing from the map falls back to an empty list, so the Poll never receives
          // a null options list.
          if (_tmpOptionsCollection == null) {
            _tmpOptions = new ArrayList<PollOption>();
          } else {
            _tmpOptions = _tmpOptionsCollection;
          }
          _result = new Poll(_tmpIRLPoll,_tmpCreator,_tmpOptions);
        } else {
          _result = null;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Replaces each key's value in the map with a User built from the matching user row. Keys with
   * no row keep a null value, and an empty map runs no query.
   */
  private void fillUsers(final LongSparseArray<User> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 bound parameters and merge the results back.
    if (_map.size() > 999) {
      // Example: 2500 keys are split into chunks of 999, 999 and 502, each filled by a recursive
      // call with 999 or fewer keys.
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _mapLongKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_mapLongKey, null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillUsers(_tmpInnerMap);
          // The chunk is a separate LongSparseArray, so its filled values must be copied back into
          // the caller's map with putAll.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk; when the size is an exact multiple of 999, this branch is
      // skipped because the loop already flushed it.
      if (_tmpIndex > 0) {
        fillUsers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is spelled out in a fixed order, which is what makes the hard-coded indices
    // 1 to 36 below line up with the cursor.
    _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per placeholder; with no other parameters in the query, the count equals
    // the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in keyAt order, one per placeholder that StringUtil.a appended for _inputSize
    // keys.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs the IN query directly, without its own transaction, so it joins whatever transaction
    // the caller opened.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      // If the result has no userId column, the method returns and every value stays null.
      if (_cursorIndexOfUserId == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above; userId is at position 0 and is read through
      // the looked-up index and through getLong(0).
      final int _cursorIndexOfUserKey = 1;
      final int _cursorIndexOfUsername = 2;
      final int _cursorIndexOfFirst = 3;
      final int _cursorIndexOfLast = 4;
      final int _cursorIndexOfBio = 5;
      final int _cursorIndexOfDeleted = 6;
      final int _cursorIndexOfPublic = 7;
      final int _cursorIndexOfVerified = 8;
      final int _cursorIndexOfOrganizationId = 9;
      final int _cursorIndexOfPicture = 10;
      final int _cursorIndexOfSignedUp = 11;
      final int _cursorIndexOfPhone = 12;
      final int _cursorIndexOfEmail = 13;
      final int _cursorIndexOfFriendStatus = 14;
      final int _cursorIndexOfIsoCode = 15;
      final int _cursorIndexOfCode = 16;
      final int _cursorIndexOfGrantedNotifs = 17;
      final int _cursorIndexOfLatitude = 18;
      final int _cursorIndexOfLongitude = 19;
      final int _cursorIndexOfTimezone = 20;
      final int _cursorIndexOfBirthday = 21;
      final int _cursorIndexOfGender = 22;
      final int _cursorIndexOfWebBlob = 23;
      final int _cursorIndexOfAddMeCloseFriend = 24;
      final int _cursorIndexOfShareUrl = 25;
      final int _cursorIndexOfCanDirectMessage = 26;
      final int _cursorIndexOfSuggestedReason = 27;
      final int _cursorIndexOfSchoolState = 28;
      final int _cursorIndexOfSchoolName = 29;
      final int _cursorIndexOfSchoolType = 30;
      final int _cursorIndexOfFriendButtonSuccessCopy = 31;
      final int _cursorIndexOfFriendButtonCopy = 32;
      final int _cursorIndexOfAppAvailable = 33;
      final int _cursorIndexOfShouldPersist = 34;
      final int _cursorIndexOfIsBlocked = 35;
      final int _cursorIndexOfAreaCode = 36;
      // Rows are matched back to map keys by userId; a row whose id is not a requested key is
      // ignored.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _key = _cursor.getLong(_cursorIndexOfUserId);
          if (_map.containsKey(_key)) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(0);
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpFirst;
            if (_cursor.isNull(_cursorIndexOfFirst)) {
              _tmpFirst = null;
            } else {
              _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
            }
            final String _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = _cursor.getString(_cursorIndexOfLast);
            }
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            final boolean _tmpIsPublic;
            _tmpIsPublic = _cursor.getInt(_cursorIndexOfPublic) != 0;
            final boolean _tmpIsVerified;
            _tmpIsVerified = _cursor.getInt(_cursorIndexOfVerified) != 0;
            final Long _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final boolean _tmpIsSignedUp;
            _tmpIsSignedUp = _cursor.getInt(_cursorIndexOfSignedUp) != 0;
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final FriendStatus _tmpFriendStatus;
            final String _tmp;
            // friendStatus is read as text and mapped to the enum by name; a stored name outside
            // the seven known values makes toFriendStatus throw.
            _tmp = _cursor.getString(_cursorIndexOfFriendStatus);
            _tmpFriendStatus = toFriendStatus(_tmp);
            final String _tmpIsoCode;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIsoCode = null;
            } else {
              _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpGrantedNotifs;
            _tmpGrantedNotifs = _cursor.getInt(_cursorIndexOfGrantedNotifs) != 0;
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
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            // The birthday is read as a nullable Long and passed to DateConverter.toDate to get
            // the Date.
            _tmpBirthday = DateConverter.toDate(_tmp_1);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpWebBlob;
            if (_cursor.isNull(_cursorIndexOfWebBlob)) {
              _tmpWebBlob = null;
            } else {
              _tmpWebBlob = _cursor.getString(_cursorIndexOfWebBlob);
            }
            final Integer _tmpAddMeCloseFriend;
            if (_cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
              _tmpAddMeCloseFriend = null;
            } else {
              _tmpAddMeCloseFriend = _cursor.getInt(_cursorIndexOfAddMeCloseFriend);
            }
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            final Boolean _tmpCanDirectMessage;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
            }
            // canDirectMessage has three states: NULL stays null, 0 becomes false and any other
            // number becomes true.
            if (_tmp_2 == null) {
              _tmpCanDirectMessage = null;
            } else {
              _tmpCanDirectMessage = _tmp_2 != 0;
            }
            final String _tmpSuggestedReason;
            if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
              _tmpSuggestedReason = null;
            } else {
              _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
            }
            final String _tmpSchoolState;
            if (_cursor.isNull(_cursorIndexOfSchoolState)) {
              _tmpSchoolState = null;
            } else {
              _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
            }
            final String _tmpSchoolName;
            if (_cursor.isNull(_cursorIndexOfSchoolName)) {
              _tmpSchoolName = null;
            } else {
              _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
            }
            final String _tmpSchoolType;
            if (_cursor.isNull(_cursorIndexOfSchoolType)) {
              _tmpSchoolType = null;
            } else {
              _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
            }
            final String _tmpFriendButtonSuccessCopy;
            if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
              _tmpFriendButtonSuccessCopy = null;
            } else {
              _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
            }
            final String _tmpFriendButtonCopy;
            if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
              _tmpFriendButtonCopy = null;
            } else {
              _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
            }
            final boolean _tmpAppAvailable;
            _tmpAppAvailable = _cursor.getInt(_cursorIndexOfAppAvailable) != 0;
            final boolean _tmpShouldPersist;
            _tmpShouldPersist = _cursor.getInt(_cursorIndexOfShouldPersist) != 0;
            final boolean _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final IRLUser _tmpIrlUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpIsSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            final User _item_1 = new User(_tmpIrlUser);
            // Overwrites the placeholder null for this key; a duplicate userId row would simply
            // overwrite it again with the later row.
            _map.put(_key, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends a PollOption to each pollKey's list in the map for every matching option row, with
   * that option's votes already attached; an empty map runs no query.
   */
  private void fillPollOptions(final ArrayMap<String, ArrayList<PollOption>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 bound parameters; the lists are shared with the outer map.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<PollOption>> _tmpInnerMap = new ArrayMap<String, ArrayList<PollOption>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the outer map, so options added inside the
        // recursive call show up in the caller's lists without copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillPollOptions(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PollOption>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fillPollOptions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `optionKey`,`pollKey`,`title`,`votesCount`,`didUserVoted`,`userIds`,`timestamp`,`userId` FROM `pollOption` WHERE `pollKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in key-set iteration order, one per placeholder; a null key is bound as
    // NULL and cannot match under IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // The pollKey column is needed to route each option to its list; without it the method
      // returns and adds nothing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pollKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOptionKey = 0;
      final int _cursorIndexOfPollKey = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfVotesCount = 3;
      final int _cursorIndexOfDidUserVoted = 4;
      final int _cursorIndexOfUserIds = 5;
      final int _cursorIndexOfTimestamp = 6;
      final int _cursorIndexOfUserId = 7;
      // Vote lists keyed by optionKey, filled in one batch before any PollOption is built.
      final ArrayMap<String, ArrayList<PollVote>> _collectionVotes = new ArrayMap<String, ArrayList<PollVote>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfOptionKey);
        if (_collectionVotes.get(_tmpKey) == null) {
          _collectionVotes.put(_tmpKey, new ArrayList<PollVote>());
        }
      }
      // Rewinds the cursor after collecting option keys so the second pass can build the options.
      _cursor.moveToPosition(-1);
      // Loads every vote for the collected option keys, together with each voter's user, through
      // fillPollVotes and then fillUsers.
      fillPollVotes(_collectionVotes);
      while (_cursor.moveToNext()) {
        // Looks up the list for this row's pollKey; the variable holds a list despite its name.
        final ArrayList<PollOption> _tmpKey = _map.get(_cursor.getString(_itemKeyIndex));
        // Rows whose pollKey is not in the map are skipped, so only requested polls receive
        // options.
        if (_tmpKey != null) {
          final IRLPollOption _tmpOption;
          final String _tmpOptionKey;
          if (_cursor.isNull(_cursorIndexOfOptionKey)) {
            _tmpOptionKey = null;
          } else {
            _tmpOptionKey = _cursor.getString(_cursorIndexOfOptionKey);
          }
          final String _tmpPollKey;
          if (_cursor.isNull(_cursorIndexOfPollKey)) {
            _tmpPollKey = null;
          } else {
            _tmpPollKey = _cursor.getString(_cursorIndexOfPollKey);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmpVotesCount;
          _tmpVotesCount = _cursor.getInt(_cursorIndexOfVotesCount);
          final boolean _tmpDidUserVoted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDidUserVoted);
          _tmpDidUserVoted = _tmp != 0;
          final String _tmpUserIds;
          if (_cursor.isNull(_cursorIndexOfUserIds)) {
            _tmpUserIds = null;
          } else {
            _tmpUserIds = _cursor.getString(_cursorIndexOfUserIds);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpOption = new IRLPollOption(_tmpOptionKey,_tmpPollKey,_tmpTitle,_tmpVotesCount,_tmpDidUserVoted,_tmpUserIds,_tmpTimestamp,_tmpUserId);
          final ArrayList<PollVote> _tmpVotesCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfOptionKey);
          _tmpVotesCollection = _collectionVotes.get(_tmpKey_1);
          final ArrayList<PollVote> _tmpVotes;
          // An option with no vote rows gets an empty list rather than null.
          if (_tmpVotesCollection == null) {
            _tmpVotes = new ArrayList<PollVote>();
          } else {
            _tmpVotes = _tmpVotesCollection;
          }
          final PollOption _item_1 = new PollOption(_tmpOption,_tmpVotes);
          // Options are appended in cursor order, so an option list is in the order the rows come
          // back from the IN query.
          _tmpKey.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends a PollVote, carrying its voter User when found, to each optionKey's list for every
   * matching vote row; an empty map runs no query.
   */
  private void fillPollVotes(final ArrayMap<String, ArrayList<PollVote>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 bound parameters; the lists are shared with the outer map.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<PollVote>> _tmpInnerMap = new ArrayMap<String, ArrayList<PollVote>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillPollVotes(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PollVote>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fillPollVotes(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `voteKey`,`optionKey`,`pollKey`,`timestamp`,`userId` FROM `pollVote` WHERE `optionKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "optionKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfVoteKey = 0;
      final int _cursorIndexOfOptionKey = 1;
      final int _cursorIndexOfPollKey = 2;
      final int _cursorIndexOfTimestamp = 3;
      final int _cursorIndexOfUserId = 4;
      // Voter ids are gathered in one pass so all voters load with one IN query per chunk instead
      // of one query per vote.
      final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionUser.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // After this call, each voter id maps to a User or stays null when no user row exists.
      fillUsers(_collectionUser);
      while (_cursor.moveToNext()) {
        // Routes the vote by its optionKey column; a vote for an option not in the map is skipped.
        final ArrayList<PollVote> _tmpKey = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpKey != null) {
          final IRLPollVote _tmpVote;
          final String _tmpVoteKey;
          if (_cursor.isNull(_cursorIndexOfVoteKey)) {
            _tmpVoteKey = null;
          } else {
            _tmpVoteKey = _cursor.getString(_cursorIndexOfVoteKey);
          }
          final String _tmpOptionKey;
          if (_cursor.isNull(_cursorIndexOfOptionKey)) {
            _tmpOptionKey = null;
          } else {
            _tmpOptionKey = _cursor.getString(_cursorIndexOfOptionKey);
          }
          final String _tmpPollKey;
          if (_cursor.isNull(_cursorIndexOfPollKey)) {
            _tmpPollKey = null;
          } else {
            _tmpPollKey = _cursor.getString(_cursorIndexOfPollKey);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _tmpVote = new IRLPollVote(_tmpVoteKey,_tmpOptionKey,_tmpPollKey,_tmpTimestamp,_tmpUserId);
          final User _tmpUser;
          final Long _tmpUserId_1;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _cursor.getLong(_cursorIndexOfUserId);
          }
          // A vote with a null userId, or one whose user row is missing, gets a null user.
          if (_tmpUserId_1 != null) {
            _tmpUser = _collectionUser.get(_tmpUserId_1);
          } else {
            _tmpUser = null;
          }
          final PollVote _item_1 = new PollVote(_tmpVote,_tmpUser);
          _tmpKey.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the stored text to a FriendStatus by exact, case-sensitive name; null maps to null.
   */
  private FriendStatus toFriendStatus(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "Following": {
          return FriendStatus.Following;
        }
        case "RequestSent": {
          return FriendStatus.RequestSent;
        }
        case "None": {
          return FriendStatus.None;
        }
        case "Followed": {
          return FriendStatus.Followed;
        }
        case "RequestReceived": {
          return FriendStatus.RequestReceived;
        }
        case "Friends": {
          return FriendStatus.Friends;
        }
        case "Blocked": {
          return FriendStatus.Blocked;
        }
        // Any other text, including a different letter case such as "friends", throws
        // IllegalArgumentException, which aborts the whole fillUsers read.
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  /**
   * Reports no type converter classes for this DAO; the date conversion in fillUsers calls
   * DateConverter directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Changes only the title column of the poll rows with this key; a null pollKey matches no row.
   */
  @Override
  public Object updateTitle(final String pollKey, final String title,
      final Continuation<? super Unit> $completion) {
    // The argument array order must follow the placeholders: title fills the SET value and pollKey
    // fills the WHERE value.
    return RoomCalls.writeInRoom(database, "UPDATE poll SET title = ? WHERE pollKey = ?",
        new Object[] {title, pollKey}, $completion);
  }

  /**
   * Rewrites the optionKey of the option rows whose current optionKey equals the value passed as
   * pollKey.
   */
  @Override
  public Object updateOptionKey(final String pollKey, final String newKey,
      final Continuation<? super Unit> $completion) {
    // newKey fills the SET placeholder and the pollKey argument fills the WHERE placeholder; the
    // votes' optionKey column is not updated by this statement.
    return RoomCalls.writeInRoom(database, "UPDATE pollOption SET optionKey = ? WHERE optionKey = ?",
        new Object[] {newKey, pollKey}, $completion);
  }
}
