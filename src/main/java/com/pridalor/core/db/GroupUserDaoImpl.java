/*
 * Implements GroupUserDao over a RoomDatabase. It reads and writes the groupUser table, which
 * links a user to a group with join dates, flags, a sort index and a role, and joins that table to
 * user, group and related tables to build member and group objects. Prepared inserts, partial
 * updates and deletes are built once in the constructor and reused on every call. Suspending
 * methods hand their work to CoroutinesRoom.execute. Blocking methods first assert that no
 * suspending transaction is open and then query directly. Observing methods return a Flow,
 * LiveData or PagingSource that runs its query again whenever its listed tables change, and
 * private fetch helpers load a group's related rows in batches for observeGroupUsers.
 */
package com.pridalor.core.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.relationships.IRLGroupUser;
import com.pridalor.core.model.relationships.IRLMemberDetailUpdate;
import com.pridalor.core.model.relationships.IRLMemberUpdate;
import com.pridalor.core.model.user.User;

import app.user.db.DateConverter;
import app.user.db.GroupToInvite;
import app.user.db.RoomCalls;
import app.user.db.UserGroupMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every adapter, shared statement and query in this class is tied to the one RoomDatabase given to
 * the constructor. The class keeps no other state, so one instance can serve many callers, because
 * each method acquires and releases its own statement.
 */
public final class GroupUserDaoImpl implements GroupUserDao {
  /**
   * The database that every query, transaction and invalidation-tracker call in this class goes
   * through. Each method that calls beginTransaction on it pairs that call with endTransaction in
   * a finally block, so an exception rolls the work back instead of leaving the transaction open.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole IRLGroupUser row with INSERT OR REPLACE. If a row with the same key already
   * exists, it is replaced and all twelve columns are rewritten, so inserting a membership that is
   * already stored does not fail.
   */
  private final EntityInsertionAdapter<IRLGroupUser> __insertionAdapterOfIRLGroupUser;

  private final EntityDeletionOrUpdateAdapter<IRLGroupUser> __deletionAdapterOfIRLGroupUser;

  /**
   * Partial update of an existing row, matched on userId and groupId. It rewrites only
   * joinedIRLDate, joinedGroupDate and isMember. Contact value, role, memberIndex and the
   * remaining flags keep their stored values.
   */
  private final EntityDeletionOrUpdateAdapter<IRLMemberDetailUpdate> __updateAdapterOfIRLMemberDetailUpdate;

  /**
   * Partial update matched on userId and groupId. It changes contactValueSelected, isMember,
   * isCreator, memberIndex and role. The two join dates, isPaidOrCommon, isInvited and isSynced
   * stay as stored.
   */
  private final EntityDeletionOrUpdateAdapter<IRLMemberUpdate> __updateAdapterOfIRLMemberUpdate;

  /**
   * Shared statement that removes the single groupUser row for one user in one group. deleteMember
   * uses it and returns how many rows it removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared statement used by the suspending clearMembers. It removes a group's rows only where
   * isMember is 1, so rows of the same group with isMember 0 are kept.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  /**
   * Shared statement used by the blocking clearMembers overload. It removes a group's member rows
   * whose userId is zero or negative.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvalidMembers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement used by clearAll. It removes the rows of one group that are still marked
   * isSynced = 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnsynced;

  /**
   * Shared statement used by clearGroup. It blanks the stored role of every moderator row in one
   * group.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearModerator;

  /**
   * No SQL runs here. Each object only holds its query text and, for the adapters, the rule that
   * maps an entity's fields to numbered placeholders. The work happens later, when a method
   * acquires or calls the object.
   */
  public GroupUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIRLGroupUser = new EntityInsertionAdapter<IRLGroupUser>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used in bind below: userId is 1, groupId
        // is 2, and so on up to role at 12. Adding, removing or moving a column means renumbering
        // every bind call after it.
        return "INSERT OR REPLACE INTO `groupUser` (`userId`,`groupId`,`joinedIRLDate`,`joinedGroupDate`,`contactValueSelected`,`isPaidOrCommon`,`isInvited`,`isMember`,`isCreator`,`isSynced`,`memberIndex`,`role`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLGroupUser value) {
        // Positions 1 and 2 take the primitive userId and groupId. They are never bound as NULL,
        // so every written row carries both keys.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getGroupId());
        // A date goes through DateConverter.toTimestamp first. If the result is null, the column
        // is bound as SQL NULL instead of being unboxed, which would throw a NullPointerException.
        final Long _tmp = DateConverter.toTimestamp(value.getJoinedIrlDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getJoinedGroupDate());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // contactValueSelected is optional. A null value is written as NULL, so readers can tell
        // "no value" apart from an empty string.
        if (value.getContactValueSelected() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContactValueSelected());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers in this class
        // turn any nonzero integer back into true.
        final int _tmp_2 = value.isPaidOrCommon() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = value.isInvited() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = value.isMember() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final int _tmp_5 = value.isCreator() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        final int _tmp_6 = value.isSynced() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        // memberIndex is written as given. It is the key that most member queries in this class
        // sort by, so two members with the same index come back in no fixed order.
        statement.bindLong(11, value.getMemberIndex());
        // The role enum is stored as whatever text DateConverter.fromUserRoleType returns for it.
        // Queries that filter on role, such as clearGroup, pagedMembersByRoles and
        // deletePendingMembers, compare against that stored text, so it must match the strings
        // they use.
        final String _tmp_7 = DateConverter.fromUserRoleType(value.getRole());
        if (_tmp_7 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfIRLGroupUser = new EntityDeletionOrUpdateAdapter<IRLGroupUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `groupUser` WHERE `userId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLGroupUser value) {
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getGroupId());
      }
    };
    this.__updateAdapterOfIRLMemberDetailUpdate = new EntityDeletionOrUpdateAdapter<IRLMemberDetailUpdate>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint failure stop this statement and throw, rather than
        // replacing other rows. userId and groupId are written back with the same values they are
        // matched on, so this update never moves a row to a different key.
        return "UPDATE OR ABORT `groupUser` SET `userId` = ?,`groupId` = ?,`joinedIRLDate` = ?,`joinedGroupDate` = ?,`isMember` = ? WHERE `userId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLMemberDetailUpdate value) {
        // Positions 1 to 5 fill the SET list in the order of the query above. Positions 6 and 7
        // repeat userId and groupId for the WHERE clause, which is why those two values are bound
        // twice.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getGroupId());
        // Null join dates become SQL NULL, so this update can also clear a stored date, not only
        // set one.
        final Long _tmp = DateConverter.toTimestamp(value.getJoinedIrlDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getJoinedGroupDate());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // isMember is stored as 1 or 0. Writing 0 here is what drops the user out of every query
        // in this class that filters on isMember = 1.
        final int _tmp_2 = value.isMember() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        // These WHERE bindings choose which row changes. If no row has this userId and groupId,
        // the update changes nothing and raises no error.
        statement.bindLong(6, value.getUserId());
        statement.bindLong(7, value.getGroupId());
      }
    };
    this.__updateAdapterOfIRLMemberUpdate = new EntityDeletionOrUpdateAdapter<IRLMemberUpdate>(__db) {
      @Override
      public String createQuery() {
        // Uses the same key-preserving OR ABORT pattern as the detail update, over a different set
        // of columns. Only these seven columns change; all others keep their values.
        return "UPDATE OR ABORT `groupUser` SET `userId` = ?,`groupId` = ?,`contactValueSelected` = ?,`isMember` = ?,`isCreator` = ?,`memberIndex` = ?,`role` = ? WHERE `userId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLMemberUpdate value) {
        // Positions 1 to 7 follow the SET list of the query above. Positions 8 and 9 bind userId
        // and groupId again for the WHERE clause.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getGroupId());
        // A null contact value is written as NULL, which clears any value stored earlier.
        if (value.getContactValueSelected() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContactValueSelected());
        }
        final int _tmp = value.isMember() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = value.isCreator() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // memberIndex and role are written together here, so an update that changes a member's
        // role also rewrites the member's position in ordered lists.
        statement.bindLong(6, value.getMemberIndex());
        final String _tmp_2 = DateConverter.fromUserRoleType(value.getRole());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // These two keys decide the target row. An IRLMemberUpdate whose pair matches no row
        // updates nothing.
        statement.bindLong(8, value.getUserId());
        statement.bindLong(9, value.getGroupId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupUser WHERE userId=? AND groupId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The isMember = 1 condition limits the delete to memberships. For example, a row for the
        // same group with isMember 0 and isInvited 1 is kept.
        final String _query = "DELETE FROM groupUser WHERE groupId=? AND isMember = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInvalidMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // userId<=0 matches ids such as 0 or -1 and leaves a positive id like 42 alone. Rows with
        // a non-positive id but isMember 0 are also kept, because both conditions must hold.
        final String _query = "DELETE FROM groupUser WHERE groupId=? AND userId<=0 AND isMember = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupUser";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of this group still flagged isSynced = 0 match. Rows flagged 1 remain,
        // whatever their isMember value.
        final String _query = "DELETE FROM groupUser WHERE groupId=? AND isSynced=0";
        return _query;
      }
    };
    this.__preparedStmtOfClearModerator = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets role to the empty string, not NULL. The comparison uses SQLite's default
        // case-sensitive text comparison, so only rows whose stored role is exactly 'moderator'
        // change; a row holding 'Moderator' would be left as is.
        final String _query = "UPDATE groupUser SET role = '' WHERE groupId=? and role='moderator'";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list. Every DateConverter call in this class is static, so no converter
   * instance has to be supplied to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertOrUpdateAll(final List<IRLMemberUpdate> entity,
      final Continuation<? super Unit> arg1) {
    // Runs the interface's default body from GroupUserDao.DefaultImpls, passing this instance as
    // the receiver. Any DAO call made inside that body therefore lands on the methods of this
    // class.
    return GroupUserDao.DefaultImpls.insertOrUpdateAll(GroupUserDaoImpl.this, entity, arg1);
  }

  @Override
  public Object updateMemberDetail(final IRLMemberDetailUpdate value,
      final Continuation<? super Unit> arg1) {
    // The true flag marks this as transactional work for CoroutinesRoom. Inside, the
    // begin/setTransactionSuccessful/end sequence commits the single update. If handle throws,
    // endTransaction runs without the success mark and rolls the update back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows it changed, and that number is dropped here. Whether
          // or not a matching row existed, the coroutine completes with Unit.
          __updateAdapterOfIRLMemberDetailUpdate.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so it runs even when handle throws. Leaving it out
          // would leave the transaction open on this connection.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  public Object deleteMember(final long userId, final long groupId,
      final Continuation<? super Integer> arg2) {
    // A suspending delete that completes with the number of rows removed: 0 when no row matches
    // the user and group, so callers can tell whether a membership was there.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, and the arguments are bound before the
        // transaction opens. The finally block releases the statement only after endTransaction,
        // so another caller cannot rebind it while this delete is still running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows matched. That count is boxed and becomes the
          // coroutine's result after the commit mark is set.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction in the same finally block, so the statement goes
          // back for reuse even when the delete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateMember(final IRLMemberUpdate member,
      final Continuation<? super Unit> arg1) {
    // Runs the partial member update in its own transaction and completes with Unit. A member with
    // no stored row is not inserted; use insertGroupUser or the insertOrUpdate helpers for that.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the nine positions of the IRLMemberUpdate statement and runs it once for
          // this member.
          __updateAdapterOfIRLMemberUpdate.handle(member);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clearMembers(final long groupId, final Continuation<? super Unit> arg1) {
    // Removes every isMember = 1 row of the given group in one transaction. Non-member rows of the
    // group are kept, and the count of removed rows is dropped.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so callers only learn that the delete committed,
          // not how many members it removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released after the transaction ends, even when the delete
          // throws, so the next call can acquire it again.
          __preparedStmtOfDeleteByGroupId.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object insertGroupUser(final IRLGroupUser groupUser,
      final Continuation<? super Unit> arg1) {
    // Inserts or replaces one full groupUser row inside a transaction. Because of INSERT OR
    // REPLACE, calling it twice with the same userId and groupId leaves one row holding the second
    // call's values.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert binds all twelve columns through the adapter's bind method and runs the
          // statement. The row id it could report is not used.
          __insertionAdapterOfIRLGroupUser.insert(groupUser);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertOrUpdate(final IRLMemberDetailUpdate value,
      final Continuation<? super Unit> arg1) {
    // Delegates to the interface's default body in GroupUserDao.DefaultImpls, with this DAO as the
    // receiver, in the same way as insertOrUpdateAll.
    return GroupUserDao.DefaultImpls.insertOrUpdate(GroupUserDaoImpl.this, value, arg1);
  }

  /**
   * Maps the exact stored names back to ExploreStatus. A null column gives null. Any other text,
   * including a case variant such as 'enabled', throws IllegalArgumentException, which aborts the
   * read of the whole row and the query that is using it.
   */
  private ExploreStatus toExploreStatus(final String value) {
    if (value == null) return null;
    // A switch on a String compares with equals, so the match is case-sensitive and ignores no
    // whitespace: 'Enabled ' with a trailing space would fail.
    switch (value) {
      case "Enabled":
      return ExploreStatus.Enabled;
      case "Disabled":
      return ExploreStatus.Disabled;
      case "Blocked":
      return ExploreStatus.Blocked;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Turns the stored friendStatus text into a FriendStatus. It accepts only the seven exact
   * spellings below, and null maps to null. Any other value, such as 'friends', throws and aborts
   * the cursor read that called it.
   */
  private FriendStatus toFriendStatus(final String value) {
    if (value == null) return null;
    switch (value) {
      case "Following":
      return FriendStatus.Following;
      case "RequestSent":
      return FriendStatus.RequestSent;
      case "None":
      return FriendStatus.None;
      case "Followed":
      return FriendStatus.Followed;
      case "RequestReceived":
      return FriendStatus.RequestReceived;
      case "Friends":
      return FriendStatus.Friends;
      case "Blocked":
      return FriendStatus.Blocked;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * For each groupId key in _map, appends to the list the caller has already placed under that key
   * the events linked to that group through the groupEvent junction table. The lists are shared
   * with the caller, so nothing is returned or copied back.
   */
  private void __fetchRelationshipeventAscomIrlInternalCoreModelEventIRLEvent(
      final LongSparseArray<ArrayList<IRLEvent>> _map) {
    // With no keys there is nothing to look up, so the method returns before building any query.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind limit the keys are split into chunks and each chunk goes through this same
    // method. For example, if the limit were 3 and _map held 7 keys, the recursive calls would see
    // 3, 3 and then 1 keys.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so each query stays within SQLite's bind-argument limit.
      LongSparseArray<ArrayList<IRLEvent>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLEvent>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk holds the caller's own list objects, so events added during the recursive
        // call show up directly in _map's lists. For that reason, unlike the pivot and user
        // fetches, no putAll is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches the limit it is queried at once, then a fresh chunk is started and
        // the counter reset, so no single query binds more placeholders than the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipeventAscomIrlInternalCoreModelEventIRLEvent(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLEvent>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of the limit, the
      // loop has already flushed everything and _tmpIndex is 0, so no empty query is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipeventAscomIrlInternalCoreModelEventIRLEvent(_tmpInnerMap);
      }
      return;
    }
    // Builds the event SELECT with one ? per key in the IN list. With three group keys the tail
    // reads IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because this query has no other placeholders.
    // Binding therefore runs from position 1 to _inputSize.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the array's index order, which for LongSparseArray is ascending key order.
    // Each ? thus gets one distinct groupId.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The result is read straight from a cursor over the joined rows. Each row is one event paired
    // with one requesting groupId.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.groupId
      final int _itemKeyIndex = 75;
      while (_cursor.moveToNext()) {
        // Looks up the list for the row's groupId. If an event is linked to two requested groups,
        // it arrives as two rows and each list gets its own IRLEvent object. A row whose groupId
        // has no list is skipped.
        final ArrayList<IRLEvent> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final long _tmpEventId;
          // Event columns are read by fixed position. The SELECT order above and these indexes
          // must change together, because shifting one column makes every later read take the
          // wrong value.
          _tmpEventId = _cursor.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(1);
          final int _tmpType;
          _tmpType = _cursor.getInt(2);
          final int _tmpRecurringType;
          _tmpRecurringType = _cursor.getInt(3);
          final int _tmpUsersInvitedCount;
          _tmpUsersInvitedCount = _cursor.getInt(4);
          final int _tmpUsersAttendingCount;
          _tmpUsersAttendingCount = _cursor.getInt(5);
          final int _tmpUsersInterestedCount;
          _tmpUsersInterestedCount = _cursor.getInt(6);
          final int _tmpUsersNextTimeCount;
          _tmpUsersNextTimeCount = _cursor.getInt(7);
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(8);
          final long _tmpRecurringEventId;
          _tmpRecurringEventId = _cursor.getLong(9);
          final int _tmpRecurringEventIndex;
          _tmpRecurringEventIndex = _cursor.getInt(10);
          final String _tmpKey;
          // Nullable text columns are checked with isNull first, so a NULL becomes a Java null
          // rather than whatever getString would give.
          if (_cursor.isNull(11)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(11);
          }
          final String _tmpTitle;
          if (_cursor.isNull(12)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(12);
          }
          final String _tmpLocationName;
          if (_cursor.isNull(13)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(13);
          }
          final String _tmpLocationAddress;
          if (_cursor.isNull(14)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = _cursor.getString(14);
          }
          final String _tmpCity;
          if (_cursor.isNull(15)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(15);
          }
          final String _tmpState;
          if (_cursor.isNull(16)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(16);
          }
          final String _tmpPostalCode;
          if (_cursor.isNull(17)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(17);
          }
          final String _tmpInviteImageUrl;
          if (_cursor.isNull(18)) {
            _tmpInviteImageUrl = null;
          } else {
            _tmpInviteImageUrl = _cursor.getString(18);
          }
          final String _tmpDescription;
          if (_cursor.isNull(19)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(19);
          }
          final String _tmpLink;
          if (_cursor.isNull(20)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(20);
          }
          final String _tmpDisplayLink;
          if (_cursor.isNull(21)) {
            _tmpDisplayLink = null;
          } else {
            _tmpDisplayLink = _cursor.getString(21);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(22)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(22);
          }
          final String _tmpReason;
          if (_cursor.isNull(23)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(23);
          }
          // Dates are stored as long timestamps and turned into Date by
          // DateConverter.fromTimestamp. A NULL column passes null through, so date, endDate and
          // the other dates can be absent.
          final Date _tmpDate;
          final Long _tmp;
          if (_cursor.isNull(24)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(24);
          }
          _tmpDate = DateConverter.fromTimestamp(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(25)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(25);
          }
          _tmpEndDate = DateConverter.fromTimestamp(_tmp_1);
          final String _tmpTimezone;
          if (_cursor.isNull(26)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(26);
          }
          // Flags are read as integers and compared with 0. A stored 0 is false, while 1 or any
          // other nonzero value, such as 2, is true.
          final boolean _tmpStartTimeSet;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(27);
          _tmpStartTimeSet = _tmp_2 != 0;
          final boolean _tmpEndTimeSet;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(28);
          _tmpEndTimeSet = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(29);
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(30);
          _tmpIsExpired = _tmp_5 != 0;
          final boolean _tmpIsPersonal;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(31);
          _tmpIsPersonal = _tmp_6 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(32);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(33);
          _tmpIsPublic = _tmp_8 != 0;
          final String _tmpCategory;
          if (_cursor.isNull(34)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(34);
          }
          final boolean _tmpIsLiveStream;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(35);
          _tmpIsLiveStream = _tmp_9 != 0;
          final boolean _tmpIsNewInvite;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(36);
          _tmpIsNewInvite = _tmp_10 != 0;
          final boolean _tmpIsUserAttending;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(37);
          _tmpIsUserAttending = _tmp_11 != 0;
          final boolean _tmpDidTapInvite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(38);
          _tmpDidTapInvite = _tmp_12 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(39);
          _tmpDidTapNextTime = _tmp_13 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(40);
          _tmpIsHidden = _tmp_14 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(41);
          _tmpShouldPersist = _tmp_15 != 0;
          final boolean _tmpHasParentEvent;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(42);
          _tmpHasParentEvent = _tmp_16 != 0;
          final boolean _tmpHideInvite;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(43);
          _tmpHideInvite = _tmp_17 != 0;
          final boolean _tmpIsRecurringEventTemplate;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(44);
          _tmpIsRecurringEventTemplate = _tmp_18 != 0;
          final boolean _tmpIsRemovedFromRecurring;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(45);
          _tmpIsRemovedFromRecurring = _tmp_19 != 0;
          final boolean _tmpIsModifiedFromRecurringTemplate;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(46);
          _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
          final boolean _tmpIsFakeInvite;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(47);
          _tmpIsFakeInvite = _tmp_21 != 0;
          final boolean _tmpIsChatDisabled;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(48);
          _tmpIsChatDisabled = _tmp_22 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(49);
          _tmpUserChatDisable = _tmp_23 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(50);
          _tmpUserChatImageDisable = _tmp_24 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(51);
          _tmpCreatePollsDisabled = _tmp_25 != 0;
          final boolean _tmpAreActionsHidden;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(52);
          _tmpAreActionsHidden = _tmp_26 != 0;
          final boolean _tmpArePeopleHidden;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(53);
          _tmpArePeopleHidden = _tmp_27 != 0;
          final boolean _tmpIsCreatorHidden;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(54);
          _tmpIsCreatorHidden = _tmp_28 != 0;
          final boolean _tmpIsForFollowers;
          final int _tmp_29;
          _tmp_29 = _cursor.getInt(55);
          _tmpIsForFollowers = _tmp_29 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_30;
          if (_cursor.isNull(56)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getLong(56);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_30);
          final Date _tmpUpdatedAt;
          final Long _tmp_31;
          if (_cursor.isNull(57)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getLong(57);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_31);
          final Date _tmpInitialStartDate;
          final Long _tmp_32;
          if (_cursor.isNull(58)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(58);
          }
          _tmpInitialStartDate = DateConverter.fromTimestamp(_tmp_32);
          final Date _tmpInitialEndDate;
          final Long _tmp_33;
          if (_cursor.isNull(59)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(59);
          }
          _tmpInitialEndDate = DateConverter.fromTimestamp(_tmp_33);
          // Latitude and longitude are read as boxed Doubles so a missing location stays null
          // instead of becoming 0.0.
          final Double _tmpLocationLatitude;
          if (_cursor.isNull(60)) {
            _tmpLocationLatitude = null;
          } else {
            _tmpLocationLatitude = _cursor.getDouble(60);
          }
          final Double _tmpLocationLongitude;
          if (_cursor.isNull(61)) {
            _tmpLocationLongitude = null;
          } else {
            _tmpLocationLongitude = _cursor.getDouble(61);
          }
          final boolean _tmpIsReported;
          final int _tmp_34;
          _tmp_34 = _cursor.getInt(62);
          _tmpIsReported = _tmp_34 != 0;
          final boolean _tmpIsSeeLessLikeThis;
          final int _tmp_35;
          _tmp_35 = _cursor.getInt(63);
          _tmpIsSeeLessLikeThis = _tmp_35 != 0;
          final boolean _tmpIsRemoved;
          final int _tmp_36;
          _tmp_36 = _cursor.getInt(64);
          _tmpIsRemoved = _tmp_36 != 0;
          // The id columns from creatorUserId to calendarId are nullable Longs. A NULL stays null
          // and is not turned into 0.
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(65)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(65);
          }
          final Long _tmpGradientId;
          if (_cursor.isNull(66)) {
            _tmpGradientId = null;
          } else {
            _tmpGradientId = _cursor.getLong(66);
          }
          final Long _tmpFilterId;
          if (_cursor.isNull(67)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = _cursor.getLong(67);
          }
          final Long _tmpParentEventId;
          if (_cursor.isNull(68)) {
            _tmpParentEventId = null;
          } else {
            _tmpParentEventId = _cursor.getLong(68);
          }
          final Long _tmpRecurringId;
          if (_cursor.isNull(69)) {
            _tmpRecurringId = null;
          } else {
            _tmpRecurringId = _cursor.getLong(69);
          }
          final Long _tmpCalendarId;
          if (_cursor.isNull(70)) {
            _tmpCalendarId = null;
          } else {
            _tmpCalendarId = _cursor.getLong(70);
          }
          // chatRateLimitSeconds is read as a primitive int without a null check, so a NULL column
          // would read as 0.
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(71);
          final String _tmpChatKey;
          if (_cursor.isNull(72)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(72);
          }
          final ExploreStatus _tmpExploreStatus;
          final String _tmp_37;
          // exploreStatus is read without an isNull check. getString returns null for a NULL
          // column, and toExploreStatus maps that null to null; unknown text throws.
          _tmp_37 = _cursor.getString(73);
          _tmpExploreStatus = toExploreStatus(_tmp_37);
          final Integer _tmpUnSeenCount;
          if (_cursor.isNull(74)) {
            _tmpUnSeenCount = null;
          } else {
            _tmpUnSeenCount = _cursor.getInt(74);
          }
          // The constructor arguments follow IRLEvent's parameter order, which is the same order
          // as the columns read above.
          final IRLEvent _item_1 = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageUrl,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpStartTimeSet,_tmpEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStream,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisabled,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so an enum conversion that throws partway through the
      // rows still frees it.
      _cursor.close();
    }
  }

  /**
   * Looks up the one groupPivot row for each groupId key and stores it as that key's value in
   * _map, replacing the null placeholder. Keys with no pivot row keep null, which later becomes a
   * null pivot in the built Group.
   */
  private void __fetchRelationshipgroupPivotAscomIrlInternalCoreModelGroupIRLGroupPivot(
      final LongSparseArray<IRLGroupPivot> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so each query stays within SQLite's bind-argument limit.
      LongSparseArray<IRLGroupPivot> _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk starts with null values, and after the recursive call its results are copied
        // into _map with putAll. A single value cannot be shared by reference the way a list is
        // shared in the event fetch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgroupPivotAscomIrlInternalCoreModelGroupIRLGroupPivot(_tmpInnerMap);
          // putAll overwrites the caller's null placeholders with the loaded pivots for this
          // chunk's keys. Keys that found no row stay null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipgroupPivotAscomIrlInternalCoreModelGroupIRLGroupPivot(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the groupPivot columns directly, with no junction table, because each group has at
    // most one pivot row in this mapping.
    _stringBuilder.append("SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the groupId column by name. getColumnIndex returns -1 when the column is missing,
      // and then the method returns with every value still null instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are read by fixed position, matching the order of the SELECT list above.
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfMuteUntil = 1;
      final int _cursorIndexOfIsPending = 2;
      final int _cursorIndexOfIsRequested = 3;
      final int _cursorIndexOfIsSeen = 4;
      final int _cursorIndexOfIsArchived = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The IN filter already limits rows to the requested ids. This check also keeps the map's
        // key set unchanged, because put on a missing key would add a new entry.
        if (_map.containsKey(_tmpKey)) {
          final IRLGroupPivot _item_1;
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final Date _tmpMuteUntil;
          final Long _tmp;
          // muteUntil is nullable. A NULL column becomes a null Date, which is how a group with no
          // mute time reads back.
          if (_cursor.isNull(_cursorIndexOfMuteUntil)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfMuteUntil);
          }
          _tmpMuteUntil = DateConverter.fromTimestamp(_tmp);
          final boolean _tmpIsPending;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
          _tmpIsPending = _tmp_1 != 0;
          final boolean _tmpIsRequested;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequested);
          _tmpIsRequested = _tmp_2 != 0;
          final boolean _tmpIsSeen;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
          _tmpIsSeen = _tmp_3 != 0;
          final boolean _tmpIsArchived;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
          _tmpIsArchived = _tmp_4 != 0;
          _item_1 = new IRLGroupPivot(_tmpGroupId,_tmpMuteUntil,_tmpIsPending,_tmpIsRequested,_tmpIsSeen,_tmpIsArchived);
          // If two pivot rows shared a groupId, the one read last would win, because put replaces
          // the earlier value.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each group's list, already created by the caller, with the hashtags joined to it through
   * the groupHashtag table on hashtag name. Like the event fetch, it works on shared lists and
   * returns nothing.
   */
  private void __fetchRelationshiphashtagAscomIrlInternalCoreModelHashtagIRLHashtag(
      final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized key sets into chunks below the bind limit and recurses. The chunk maps
    // carry the caller's lists, so no results need copying back.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so each query stays within SQLite's bind-argument limit.
      LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiphashtagAscomIrlInternalCoreModelHashtagIRLHashtag(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiphashtagAscomIrlInternalCoreModelHashtagIRLHashtag(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins groupHashtag to hashtag on name, so a junction row whose name has no hashtag row
    // produces no result row, and the group's list simply lacks that tag.
    _stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.groupId
      final int _itemKeyIndex = 4;
      while (_cursor.moveToNext()) {
        // A hashtag shared by several requested groups comes back once per group and is added to
        // each of those lists as a separate object.
        final ArrayList<IRLHashtag> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final IRLHashtag _item_1;
          final String _tmpName;
          // name and sanitizedName are nullable here. A NULL becomes null in the IRLHashtag, not
          // an empty string.
          if (_cursor.isNull(0)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(0);
          }
          final String _tmpSanitizedName;
          if (_cursor.isNull(1)) {
            _tmpSanitizedName = null;
          } else {
            _tmpSanitizedName = _cursor.getString(1);
          }
          final Date _tmpUpdatedAt;
          final Long _tmp;
          // Both timestamps go through DateConverter.fromTimestamp, so a missing time reads as a
          // null Date.
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(2);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(3)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(3);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_1);
          _item_1 = new IRLHashtag(_tmpName,_tmpSanitizedName,_tmpUpdatedAt,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads user rows by userId and stores each under its id as a User wrapping an IRLUser. Ids with
   * no user row keep their null value. In observeGroupUsers that null becomes the group's user,
   * inviter or creator.
   */
  private void __fetchRelationshipuserAscomIrlInternalCoreModelGroupUser(
      final LongSparseArray<User> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so each query stays within SQLite's bind-argument limit.
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks start with null values and are written back with putAll after each recursive
        // call, because the result for each key is a single User rather than a shared list.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserAscomIrlInternalCoreModelGroupUser(_tmpInnerMap);
          // Copies the loaded users for this chunk into the caller's map. Keys that matched no
          // user row remain null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipuserAscomIrlInternalCoreModelGroupUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Plain lookup on the user table with one placeholder per id. Each user row appears at most
    // once per query, even if several groups referred to it.
    _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds userId by name. If it is missing, the method returns and leaves every entry null
      // instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining 37 columns are read by fixed position, which must stay in step with the
      // SELECT list above.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfUserKey = 1;
      final int _cursorIndexOfUsername = 2;
      final int _cursorIndexOfFirst = 3;
      final int _cursorIndexOfLast = 4;
      final int _cursorIndexOfBio = 5;
      final int _cursorIndexOfIsDeleted = 6;
      final int _cursorIndexOfIsPublic = 7;
      final int _cursorIndexOfIsVerified = 8;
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that were requested are filled in. A stray row cannot add a new key to the
        // caller's map.
        if (_map.containsKey(_tmpKey)) {
          final User _item_1;
          final IRLUser _tmpIRLUser;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_2 != 0;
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
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_3 != 0;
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
          // friendStatus is read with getString and then toFriendStatus. A NULL gives null; text
          // outside the seven known names throws and stops the whole fetch.
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfFriendStatus);
          _tmpFriendStatus = toFriendStatus(_tmp_4);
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
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_5 != 0;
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
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.fromTimestamp(_tmp_6);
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
          // canDirectMessage is read in two steps so the Boolean keeps three states. NULL stays
          // null, 0 becomes false, and any other integer becomes true.
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          if (_tmp_7 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_7 != 0;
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
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          // The relation value is a User wrapping the freshly built IRLUser. It replaces the null
          // placeholder under the same id.
          _item_1 = new User(_tmpIRLUser);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each requested groupId, appends to the caller's list the users linked to that group
   * through the groupFriend junction table. It relies on lists the caller has already created, so
   * it returns nothing.
   */
  private void __fetchRelationshipfriendAscomIrlInternalCoreModelGroupUser(
      final LongSparseArray<ArrayList<User>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits key sets above the bind limit into chunks and recurses. The chunks share the caller's
    // lists, so appended users appear in _map without a copy.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so each query stays within SQLite's bind-argument limit.
      LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfriendAscomIrlInternalCoreModelGroupUser(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipfriendAscomIrlInternalCoreModelGroupUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same user columns as the plain user fetch, followed by the junction's groupId. A user who is
    // a friend in several requested groups comes back once per group.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`groupId` FROM `groupFriend` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.groupId
      final int _itemKeyIndex = 37;
      while (_cursor.moveToNext()) {
        // A row whose groupId has no list in _map is skipped. Otherwise a new User is built for
        // the row and appended, so the same person in two groups becomes two objects.
        final ArrayList<User> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final User _item_1;
          final IRLUser _tmpIRLUser;
          final long _tmpUserId;
          // Columns are read by fixed position. Columns 0 to 36 are the user fields and 37 is the
          // junction key, so the SELECT order and these indexes must change together.
          _tmpUserId = _cursor.getLong(0);
          final String _tmpUserKey;
          if (_cursor.isNull(1)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(1);
          }
          final String _tmpUsername;
          if (_cursor.isNull(2)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(2);
          }
          final String _tmpFirst;
          if (_cursor.isNull(3)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(3);
          }
          final String _tmpLast;
          if (_cursor.isNull(4)) {
            _tmpLast = null;
          } else {
            _tmpLast = _cursor.getString(4);
          }
          final String _tmpBio;
          if (_cursor.isNull(5)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(5);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(6);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(7);
          _tmpIsPublic = _tmp_1 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(8);
          _tmpIsVerified = _tmp_2 != 0;
          final Long _tmpOrganizationId;
          if (_cursor.isNull(9)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(9);
          }
          final String _tmpPicture;
          if (_cursor.isNull(10)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(10);
          }
          final boolean _tmpSignedUp;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpSignedUp = _tmp_3 != 0;
          final String _tmpPhone;
          if (_cursor.isNull(12)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(12);
          }
          final String _tmpEmail;
          if (_cursor.isNull(13)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(13);
          }
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(14);
          _tmpFriendStatus = toFriendStatus(_tmp_4);
          final String _tmpIsoCode;
          if (_cursor.isNull(15)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(15);
          }
          final String _tmpCode;
          if (_cursor.isNull(16)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(16);
          }
          final boolean _tmpGrantedNotifs;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(17);
          _tmpGrantedNotifs = _tmp_5 != 0;
          final Double _tmpLatitude;
          if (_cursor.isNull(18)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(18);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(19)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(19);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(20)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(20);
          }
          final Date _tmpBirthday;
          final Long _tmp_6;
          if (_cursor.isNull(21)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(21);
          }
          _tmpBirthday = DateConverter.fromTimestamp(_tmp_6);
          final String _tmpGender;
          if (_cursor.isNull(22)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(22);
          }
          final String _tmpWebBlob;
          if (_cursor.isNull(23)) {
            _tmpWebBlob = null;
          } else {
            _tmpWebBlob = _cursor.getString(23);
          }
          final Integer _tmpAddMeCloseFriend;
          if (_cursor.isNull(24)) {
            _tmpAddMeCloseFriend = null;
          } else {
            _tmpAddMeCloseFriend = _cursor.getInt(24);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(25)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(25);
          }
          // Same three-state reading of canDirectMessage as in the user fetch: NULL, 0 and nonzero
          // map to null, false and true.
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(26)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(26);
          }
          if (_tmp_7 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_7 != 0;
          }
          final String _tmpSuggestedReason;
          if (_cursor.isNull(27)) {
            _tmpSuggestedReason = null;
          } else {
            _tmpSuggestedReason = _cursor.getString(27);
          }
          final String _tmpSchoolState;
          if (_cursor.isNull(28)) {
            _tmpSchoolState = null;
          } else {
            _tmpSchoolState = _cursor.getString(28);
          }
          final String _tmpSchoolName;
          if (_cursor.isNull(29)) {
            _tmpSchoolName = null;
          } else {
            _tmpSchoolName = _cursor.getString(29);
          }
          final String _tmpSchoolType;
          if (_cursor.isNull(30)) {
            _tmpSchoolType = null;
          } else {
            _tmpSchoolType = _cursor.getString(30);
          }
          final String _tmpFriendButtonSuccessCopy;
          if (_cursor.isNull(31)) {
            _tmpFriendButtonSuccessCopy = null;
          } else {
            _tmpFriendButtonSuccessCopy = _cursor.getString(31);
          }
          final String _tmpFriendButtonCopy;
          if (_cursor.isNull(32)) {
            _tmpFriendButtonCopy = null;
          } else {
            _tmpFriendButtonCopy = _cursor.getString(32);
          }
          final boolean _tmpAppAvailable;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(33);
          _tmpAppAvailable = _tmp_8 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(34);
          _tmpShouldPersist = _tmp_9 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(35);
          _tmpIsBlocked = _tmp_10 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(36)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(36);
          }
          _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new User(_tmpIRLUser);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the number of user rows joined to groupId whose groupUser row has isMember = 1 and
   * isSynced = 1, as read from the single COUNT column. isSynced is unqualified and resolves to
   * groupUser, since the user columns read in this class include none of that name.
   */
  @Override
  public int deleteByGroupId(final long groupId) {
    final String _sql = "SELECT COUNT(user.userId) FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND isSynced = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // A blocking query like this one must not run while a coroutine-based transaction is open on
    // the database, and this call asserts that condition before the query starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row. If no row came back, the method falls back to 0 rather than reading
      // from an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query object in finally, after the cursor is closed, so the object can
      // be reused even if reading failed.
      _statement.release();
    }
  }

  public Object getMemberPhones(final long groupId, final Continuation<? super String[]> arg1) {
    // Collects the phones of group members whose user row has signedUp = 0, in memberIndex order.
    // NULLIF(phone, '') IS NOT NULL drops both NULL and empty phones. No isSynced filter applies
    // here, unlike the member list queries.
    final String _sql = "SELECT phone FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND user.signedUp = 0 AND NULLIF(user.phone, '') IS NOT NULL ORDER BY `memberIndex` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The cancellation signal is handed to CoroutinesRoom so cancelling the calling coroutine can
    // stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String[]>() {
      @Override
      public String[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The array is sized from getCount before the loop, so each row fills exactly one slot.
          // A group with no such members yields an empty array, not null.
          final String[] _result = new String[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result[_index] = _item;
            _index++;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after this one run, so the suspending call cannot be
          // replayed with the same statement.
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Finds the first synced member of a group whose phone, email or selected contact value equals
   * contactValue, and returns null when none matches. With a null contactValue every comparison
   * against NULL is unknown rather than true, so no row matches and the result is null.
   */
  @Override
  public Object findMember(final long groupId, final String contactValue,
      final Continuation<? super UserGroupMember> arg2) {
    // ORDER BY memberIndex LIMIT 1 picks the lowest-indexed match when several members share the
    // contact value. The comparisons are exact, so '+1 555' and '1555' do not match each other.
    final String _sql = "SELECT user.*, groupUser.contactValueSelected, groupUser.role FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND isSynced = 1 AND ( user.phone = ? OR user.email = ? OR groupUser.contactValueSelected = ? )ORDER BY `memberIndex` LIMIT 1";
    // Four placeholders: groupId and then the same contact value three times, once for phone, once
    // for email and once for contactValueSelected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    // The same null-or-string binding is repeated for positions 2, 3 and 4, because SQLite binds
    // each ? separately even when the value is the same.
    if (contactValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactValue);
    }
    _argIndex = 3;
    if (contactValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactValue);
    }
    _argIndex = 4;
    if (contactValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactValue);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserGroupMember>() {
      @Override
      public UserGroupMember call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name because the query selects user.* plus two groupUser
          // columns. A column missing from the cursor throws here, before any row is read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
          final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
          final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
          final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
          final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
          final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
          final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
          final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
          final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final UserGroupMember _result;
          // Only the first row is read. An empty result gives null, which the caller receives as
          // the coroutine's value.
          if (_cursor.moveToFirst()) {
            final String _tmpContactValueSelected;
            if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
              _tmpContactValueSelected = null;
            } else {
              _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
            }
            final UserRoleType _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            // The stored role text goes through DateConverter.toUserRoleType. A NULL role is
            // passed to it as null.
            _tmpRole = DateConverter.toUserRoleType(_tmp);
            final IRLUser _tmpIRLUser;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final boolean _tmpIsPublic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_2 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_3 != 0;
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
            final boolean _tmpSignedUp;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSignedUp);
            _tmpSignedUp = _tmp_4 != 0;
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
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFriendStatus);
            _tmpFriendStatus = toFriendStatus(_tmp_5);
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
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
            _tmpGrantedNotifs = _tmp_6 != 0;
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
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = DateConverter.fromTimestamp(_tmp_7);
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
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
            }
            if (_tmp_8 == null) {
              _tmpCanDirectMessage = null;
            } else {
              _tmpCanDirectMessage = _tmp_8 != 0;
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
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfAppAvailable);
            _tmpAppAvailable = _tmp_9 != 0;
            final boolean _tmpShouldPersist;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldPersist);
            _tmpShouldPersist = _tmp_10 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_11 != 0;
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            // A UserGroupMember pairs the user's profile with this group's contact value and role
            // for that user.
            _result = new UserGroupMember(_tmpIRLUser,_tmpContactValueSelected,_tmpRole);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the single run, because this suspending lookup does
          // not re-run on table changes.
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Emits the groupUser row for the given user and group, or null when it does not exist. The flow
   * queries again after each change to groupUser, so a new insert, update or delete produces a
   * fresh value.
   */
  @Override
  public Flow<IRLGroupUser> observeMembership(final long userId, final long groupId) {
    final String _sql = "SELECT * FROM groupUser WHERE userId = ? AND groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    // Only "groupUser" is watched, so changes to other tables never trigger a re-run. false means
    // each run is a plain read with no transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groupUser"}, new Callable<IRLGroupUser>() {
      @Override
      public IRLGroupUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfJoinedIrlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedIRLDate");
          final int _cursorIndexOfJoinedGroupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedGroupDate");
          final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
          final int _cursorIndexOfIsPaidOrCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidOrCommon");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreator");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfMemberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIndex");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final IRLGroupUser _result;
          // The user and group pair selects at most the one row this query needs. moveToFirst
          // failing means the membership is absent, and null is emitted.
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Date _tmpJoinedIrlDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfJoinedIrlDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfJoinedIrlDate);
            }
            _tmpJoinedIrlDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpJoinedGroupDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfJoinedGroupDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfJoinedGroupDate);
            }
            _tmpJoinedGroupDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpContactValueSelected;
            if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
              _tmpContactValueSelected = null;
            } else {
              _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
            }
            final boolean _tmpIsPaidOrCommon;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidOrCommon);
            _tmpIsPaidOrCommon = _tmp_2 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_3 != 0;
            final boolean _tmpIsMember;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMember);
            _tmpIsMember = _tmp_4 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreator);
            _tmpIsCreator = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final int _tmpMemberIndex;
            _tmpMemberIndex = _cursor.getInt(_cursorIndexOfMemberIndex);
            final UserRoleType _tmpRole;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRole);
            }
            // The role text is converted the same way as for the member views, so all readers in
            // this class agree on how a stored role maps to UserRoleType.
            _tmpRole = DateConverter.toUserRoleType(_tmp_7);
            _result = new IRLGroupUser(_tmpUserId,_tmpGroupId,_tmpJoinedIrlDate,_tmpJoinedGroupDate,_tmpContactValueSelected,_tmpIsPaidOrCommon,_tmpIsInvited,_tmpIsMember,_tmpIsCreator,_tmpIsSynced,_tmpMemberIndex,_tmpRole);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each call because the flow runs call() again on every change. It is
      // released only when this callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a PagingSource over the group's synced members in memberIndex order.
   * LimitOffsetPagingSource reads the query one page at a time by limit and offset, and
   * invalidates itself when the user or groupUser table changes.
   */
  @Override
  public PagingSource<Integer, UserGroupMember> getPagedMembers(final long groupId) {
    // groupId is unqualified and resolves to groupUser's column, since the user columns read in
    // this class include no groupId.
    final String _sql = "SELECT user.*, groupUser.contactValueSelected, groupUser.role FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupId = ? AND groupUser.isMember = 1 AND isSynced = 1 ORDER BY `memberIndex`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The table names passed here decide which writes invalidate the source. A change to any other
    // table leaves loaded pages as they are.
    return new LimitOffsetPagingSource<UserGroupMember>(_statement, __db, "user", "groupUser") {
      @Override
      protected List<UserGroupMember> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
        final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
        final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
        final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
        final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
        final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
        final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
        final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
        final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
        final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
        final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
        final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
        final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
        final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
        final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
        final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
        // The list is sized from the page cursor's row count, and each row adds one
        // UserGroupMember in cursor order.
        final List<UserGroupMember> _result = new ArrayList<UserGroupMember>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UserGroupMember _item;
          final String _tmpContactValueSelected;
          if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
            _tmpContactValueSelected = null;
          } else {
            _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
          }
          final UserRoleType _tmpRole;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRole);
          }
          _tmpRole = DateConverter.toUserRoleType(_tmp);
          final IRLUser _tmpIRLUser;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_2 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_3 != 0;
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
          final boolean _tmpSignedUp;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_4 != 0;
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
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfFriendStatus);
          // An unknown friendStatus value throws here, which fails the page load rather than
          // skipping the row.
          _tmpFriendStatus = toFriendStatus(_tmp_5);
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
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_6 != 0;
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
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.fromTimestamp(_tmp_7);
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
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          if (_tmp_8 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_8 != 0;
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
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_9 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_10 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_11 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item = new UserGroupMember(_tmpIRLUser,_tmpContactValueSelected,_tmpRole);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Like getPagedMembers, but keeps only members whose stored role text is in roles. With roles
   * ["admin","moderator"] the query ends in role IN (?,?) with groupId at position 1 and the two
   * roles at positions 2 and 3. The strings must match what DateConverter.fromUserRoleType stores.
   */
  @Override
  public PagingSource<Integer, UserGroupMember> pagedMembersByRoles(final long groupId,
      final List<String> roles) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT user.*, groupUser.contactValueSelected, groupUser.role FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND groupUser.isMember = 1 AND isSynced = 1 AND groupUser.role IN (");
    // The placeholder count follows the list size at call time. Changing the list afterwards does
    // not change the built query.
    final int _inputSize = roles.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `memberIndex`");
    final String _sql = _stringBuilder.toString();
    // One argument for groupId plus one per role, so three roles give four arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    // Roles are bound in list order from position 2. A null entry is bound as NULL, which matches
    // no row because role = NULL is never true.
    for (String _item : roles) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The finished statement is handed to the paging source, which runs it page by page and
    // watches the user and groupUser tables.
    return new LimitOffsetPagingSource<UserGroupMember>(_statement, __db, "user", "groupUser") {
      @Override
      protected List<UserGroupMember> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
        final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
        final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
        final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
        final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
        final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
        final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
        final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
        final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
        final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
        final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
        final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
        final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
        final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
        final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
        final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
        final List<UserGroupMember> _result = new ArrayList<UserGroupMember>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // The variable is named _item_1 because _item is already the loop variable used while
          // binding roles.
          final UserGroupMember _item_1;
          final String _tmpContactValueSelected;
          if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
            _tmpContactValueSelected = null;
          } else {
            _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
          }
          final UserRoleType _tmpRole;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRole);
          }
          _tmpRole = DateConverter.toUserRoleType(_tmp);
          final IRLUser _tmpIRLUser;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
          _tmpIsPublic = _tmp_2 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_3 != 0;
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
          final boolean _tmpSignedUp;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSignedUp);
          _tmpSignedUp = _tmp_4 != 0;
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
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfFriendStatus);
          _tmpFriendStatus = toFriendStatus(_tmp_5);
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
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_6 != 0;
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
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.fromTimestamp(_tmp_7);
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
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          if (_tmp_8 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_8 != 0;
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
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfAppAvailable);
          _tmpAppAvailable = _tmp_9 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfShouldPersist);
          _tmpShouldPersist = _tmp_10 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_11 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(_cursorIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new UserGroupMember(_tmpIRLUser,_tmpContactValueSelected,_tmpRole);
          _result.add(_item_1);
        }
        return _result;
      }
    };
  }

  /**
   * Returns whether any groupUser row exists for the pair, whatever its isMember and isSynced
   * flags. The method takes userId first, but the query wants groupId first, so the bind order is
   * swapped to match the placeholders.
   */
  @Override
  public boolean exists(final long userId, final long groupId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM groupUser WHERE groupId = ? AND userId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS yields one row holding 0 or 1, converted to false or true. An empty cursor also
      // gives false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending lookup of the full groupUser row for the pair, or null. It takes groupId first but
   * binds userId to the first placeholder, as the SQL expects. Unlike getMembership, it does not
   * filter on isMember, so an invite-only row is returned too.
   */
  @Override
  public Object findMembership(final long groupId, final long userId,
      final Continuation<? super IRLGroupUser> arg2) {
    final String _sql = "SELECT * FROM groupUser WHERE userId = ? AND groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    // The cancellation signal lets cancelling the caller's coroutine stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IRLGroupUser>() {
      @Override
      public IRLGroupUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfJoinedIrlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedIRLDate");
          final int _cursorIndexOfJoinedGroupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedGroupDate");
          final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
          final int _cursorIndexOfIsPaidOrCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidOrCommon");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreator");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfMemberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIndex");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final IRLGroupUser _result;
          // Only the first row is mapped, and a missing row gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Date _tmpJoinedIrlDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfJoinedIrlDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfJoinedIrlDate);
            }
            _tmpJoinedIrlDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpJoinedGroupDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfJoinedGroupDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfJoinedGroupDate);
            }
            _tmpJoinedGroupDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpContactValueSelected;
            if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
              _tmpContactValueSelected = null;
            } else {
              _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
            }
            final boolean _tmpIsPaidOrCommon;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidOrCommon);
            _tmpIsPaidOrCommon = _tmp_2 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_3 != 0;
            final boolean _tmpIsMember;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMember);
            _tmpIsMember = _tmp_4 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreator);
            _tmpIsCreator = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final int _tmpMemberIndex;
            _tmpMemberIndex = _cursor.getInt(_cursorIndexOfMemberIndex);
            final UserRoleType _tmpRole;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = DateConverter.toUserRoleType(_tmp_7);
            _result = new IRLGroupUser(_tmpUserId,_tmpGroupId,_tmpJoinedIrlDate,_tmpJoinedGroupDate,_tmpContactValueSelected,_tmpIsPaidOrCommon,_tmpIsInvited,_tmpIsMember,_tmpIsCreator,_tmpIsSynced,_tmpMemberIndex,_tmpRole);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Returns one isMember = 1 row for userId in any of the listed groups, or null. The query has no
   * ORDER BY, so when several groups match, which row comes first is left to SQLite.
   */
  @Override
  public IRLGroupUser findAnyMember(final long userId, final List<Long> groups) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM groupUser WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND groupId IN (");
    // An empty groups list builds IN (), which SQLite treats as matching nothing, so the method
    // returns null without error.
    final int _inputSize = groups.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isMember = 1");
    final String _sql = _stringBuilder.toString();
    // One argument for userId plus one per group id. For example, groups [5, 9] give three
    // arguments: userId at 1, 5 at 2 and 9 at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Group ids are bound in list order. A null id is bound as NULL and can never match, because
    // groupId = NULL is never true.
    for (Long _item : groups) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Blocking read. It asserts that no suspending transaction is active before querying on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfJoinedIrlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedIRLDate");
      final int _cursorIndexOfJoinedGroupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedGroupDate");
      final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
      final int _cursorIndexOfIsPaidOrCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidOrCommon");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
      final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
      final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreator");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfMemberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIndex");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final IRLGroupUser _result;
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final Date _tmpJoinedIrlDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJoinedIrlDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJoinedIrlDate);
        }
        _tmpJoinedIrlDate = DateConverter.fromTimestamp(_tmp);
        final Date _tmpJoinedGroupDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfJoinedGroupDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfJoinedGroupDate);
        }
        _tmpJoinedGroupDate = DateConverter.fromTimestamp(_tmp_1);
        final String _tmpContactValueSelected;
        if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
          _tmpContactValueSelected = null;
        } else {
          _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
        }
        final boolean _tmpIsPaidOrCommon;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidOrCommon);
        _tmpIsPaidOrCommon = _tmp_2 != 0;
        final boolean _tmpIsInvited;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmpIsInvited = _tmp_3 != 0;
        final boolean _tmpIsMember;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMember);
        _tmpIsMember = _tmp_4 != 0;
        final boolean _tmpIsCreator;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreator);
        _tmpIsCreator = _tmp_5 != 0;
        final boolean _tmpIsSynced;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_6 != 0;
        final int _tmpMemberIndex;
        _tmpMemberIndex = _cursor.getInt(_cursorIndexOfMemberIndex);
        final UserRoleType _tmpRole;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRole);
        }
        _tmpRole = DateConverter.toUserRoleType(_tmp_7);
        _result = new IRLGroupUser(_tmpUserId,_tmpGroupId,_tmpJoinedIrlDate,_tmpJoinedGroupDate,_tmpContactValueSelected,_tmpIsPaidOrCommon,_tmpIsInvited,_tmpIsMember,_tmpIsCreator,_tmpIsSynced,_tmpMemberIndex,_tmpRole);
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
   * Blocking read of all synced members of a group in memberIndex order, each as a
   * UserGroupMember. It returns an empty list when the group has none.
   */
  @Override
  public List<UserGroupMember> getMembersOf(final long groupId) {
    final String _sql = "SELECT user.*, groupUser.contactValueSelected, groupUser.role FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND isSynced = 1 ORDER BY `memberIndex`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
      final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
      final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
      final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
      final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
      final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
      final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
      final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
      final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
      final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
      final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      // Each row of the joined cursor becomes one UserGroupMember, so the list size equals the
      // number of matching memberships.
      final List<UserGroupMember> _result = new ArrayList<UserGroupMember>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserGroupMember _item;
        final String _tmpContactValueSelected;
        if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
          _tmpContactValueSelected = null;
        } else {
          _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
        }
        final UserRoleType _tmpRole;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRole);
        }
        _tmpRole = DateConverter.toUserRoleType(_tmp);
        final IRLUser _tmpIRLUser;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        final boolean _tmpIsPublic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_2 != 0;
        final boolean _tmpIsVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_3 != 0;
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
        final boolean _tmpSignedUp;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSignedUp);
        _tmpSignedUp = _tmp_4 != 0;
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
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFriendStatus);
        // toFriendStatus throws on unknown text. One bad user row fails the whole list rather than
        // being skipped.
        _tmpFriendStatus = toFriendStatus(_tmp_5);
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
        _tmpGrantedNotifs = _tmp_6 != 0;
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
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = DateConverter.fromTimestamp(_tmp_7);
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
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
        }
        if (_tmp_8 == null) {
          _tmpCanDirectMessage = null;
        } else {
          _tmpCanDirectMessage = _tmp_8 != 0;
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
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAppAvailable);
        _tmpAppAvailable = _tmp_9 != 0;
        final boolean _tmpShouldPersist;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldPersist);
        _tmpShouldPersist = _tmp_10 != 0;
        final boolean _tmpIsBlocked;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_11 != 0;
        final String _tmpAreaCode;
        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
          _tmpAreaCode = null;
        } else {
          _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        }
        _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
        _item = new UserGroupMember(_tmpIRLUser,_tmpContactValueSelected,_tmpRole);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the statement released in finally, even when a conversion throws.
      _statement.release();
    }
  }

  /**
   * Like getMemberPhones, but for emails. It returns the non-empty emails of members whose user
   * has signedUp = 0, ordered by memberIndex, with no isSynced filter.
   */
  public Object getMemberEmails(final long groupId, final Continuation<? super String[]> arg1) {
    // NULLIF(email, '') turns an empty email into NULL, so IS NOT NULL drops both missing and
    // empty emails in one test.
    final String _sql = "SELECT email FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND user.signedUp = 0 AND NULLIF(user.email, '') IS NOT NULL ORDER BY `memberIndex` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String[]>() {
      @Override
      public String[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The array has one slot per row. Each slot holds the email read from column 0.
          final String[] _result = new String[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result[_index] = _item;
            _index++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Blanks the role of every moderator row in the group. It runs the shared statement in its own
   * transaction on the caller's thread after the suspending-transaction assertion, and the count
   * of changed rows is dropped.
   */
  @Override
  public void clearGroup(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearModerator.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      // For example, a group with two 'moderator' rows and one 'admin' row ends with two rows
      // holding '' and the admin row unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearModerator.release(_stmt);
    }
  }

  /**
   * Produces LiveData listing the groups, from the current user's group list, that the given user
   * could still be invited to. Each entry holds the full Group with its related users, events,
   * friends, pivot and hashtags, plus the user's isInvited and isMember flags for that group.
   */
  @Override
  public LiveData<List<GroupToInvite>> observeGroupUsers(final long userId) {
    // The inner SELECT takes groups from currentUserGroup joined to group, in currentUserGroup
    // index order, dropping groups where the user appears in initialMember or already has isMember
    // = 1. The LEFT JOIN then attaches that user's groupUser row when one exists, so a group with
    // no row still appears, with NULL flags.
    final String _sql = "SELECT groupToInvite.*, groupUser.isInvited, groupUser.isMember FROM (SELECT `group`.* FROM `currentUserGroup` JOIN `group` ON `group`.groupId=currentUserGroup.groupId WHERE (currentUserGroup.groupId NOT IN (SELECT initialMember.groupId FROM initialMember WHERE initialMember.userId=?) AND currentUserGroup.groupId NOT IN (SELECT groupUser.groupId FROM groupUser WHERE groupUser.userId=? AND groupUser.isMember=1)) ORDER BY currentUserGroup.`index` ASC) AS groupToInvite LEFT JOIN groupUser ON groupToInvite.groupId=groupUser.groupId AND groupUser.userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The same userId fills all three placeholders: the initialMember exclusion, the member
    // exclusion and the LEFT JOIN condition.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    // The table list covers every table the main query and the seven relation fetches read, so a
    // change to any of them recomputes the list. true asks for the computation to run as a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user","groupEvent","event","groupFriend","groupPivot","groupHashtag","hashtag",
        "currentUserGroup","group","initialMember","groupUser"}, true, new Callable<List<GroupToInvite>>() {
      @Override
      public List<GroupToInvite> call() throws Exception {
        // The transaction makes the main query and the follow-up relation queries read one
        // consistent database state, so a group and its related rows cannot come from different
        // moments.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy the cursor into memory when needed. The cursor is walked twice,
          // once to collect keys and once to build rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfInviterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterUserId");
            final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
            final int _cursorIndexOfSuggestedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedGroupId");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfCanSendInvites = CursorUtil.getColumnIndexOrThrow(_cursor, "canSendInvites");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSharedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedURL");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
            final int _cursorIndexOfIsAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "isAtCapacity");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "createPollsDisabled");
            final int _cursorIndexOfIsRequestToJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestToJoin");
            final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatDisable");
            final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatImageDisable");
            final int _cursorIndexOfIsDm = CursorUtil.getColumnIndexOrThrow(_cursor, "isDM");
            final int _cursorIndexOfBreakoutPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "breakoutPollId");
            final int _cursorIndexOfRequestingMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "requestingMembersCount");
            final int _cursorIndexOfCanAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "canAccess");
            final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinStatus");
            final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friendCount");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRateLimitSeconds");
            final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
            final int _cursorIndexOfTotalRelatedGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRelatedGroupCount");
            final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreStatus");
            final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
            final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
            // Each array maps a key to its related value. The user arrays start with null values
            // that the fetch helpers replace, while the list arrays hold lists the helpers append
            // to.
            final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionInviterUser = new LongSparseArray<User>();
            final LongSparseArray<User> _collectionCreatorUser = new LongSparseArray<User>();
            final LongSparseArray<ArrayList<IRLEvent>> _collectionEvents = new LongSparseArray<ArrayList<IRLEvent>>();
            final LongSparseArray<ArrayList<User>> _collectionFriends = new LongSparseArray<ArrayList<User>>();
            final LongSparseArray<IRLGroupPivot> _collectionPivot = new LongSparseArray<IRLGroupPivot>();
            final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
            // First pass: collect the keys of all related rows.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              // Every row's userId is registered even if it repeats. LongSparseArray keeps one
              // entry per key, so ten groups created by the same user cause one user lookup.
              _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
              _collectionUser.put(_tmpKey, null);
              // Inviter and creator are nullable columns. Only non-null ids are collected, so a
              // group with no inviter adds nothing to that lookup.
              if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
                _collectionInviterUser.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                _collectionCreatorUser.put(_tmpKey_2, null);
              }
              final long _tmpKey_3;
              // Creates an empty event list for each group the first time it is seen. The event
              // fetch then fills that list in place, and a group with no events keeps an empty
              // list.
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
              ArrayList<IRLEvent> _tmpEventsCollection = _collectionEvents.get(_tmpKey_3);
              if (_tmpEventsCollection == null) {
                _tmpEventsCollection = new ArrayList<IRLEvent>();
                _collectionEvents.put(_tmpKey_3, _tmpEventsCollection);
              }
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfGroupId);
              ArrayList<User> _tmpFriendsCollection = _collectionFriends.get(_tmpKey_4);
              if (_tmpFriendsCollection == null) {
                _tmpFriendsCollection = new ArrayList<User>();
                _collectionFriends.put(_tmpKey_4, _tmpFriendsCollection);
              }
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfGroupId);
              // The pivot array gets a null placeholder per group. The fetch replaces it only when
              // a groupPivot row exists.
              _collectionPivot.put(_tmpKey_5, null);
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfGroupId);
              ArrayList<IRLHashtag> _tmpHashtagsCollection = _collectionHashtags.get(_tmpKey_6);
              if (_tmpHashtagsCollection == null) {
                _tmpHashtagsCollection = new ArrayList<IRLHashtag>();
                _collectionHashtags.put(_tmpKey_6, _tmpHashtagsCollection);
              }
            }
            // Rewinds to just before the first row so the second loop starts again at row zero.
            // Without this, moveToNext would find the cursor already past the end and the result
            // would be empty.
            _cursor.moveToPosition(-1);
            // The same user fetch runs three times with separate maps, so a user who is both
            // creator and inviter of a group is looked up in both queries.
            __fetchRelationshipuserAscomIrlInternalCoreModelGroupUser(_collectionUser);
            __fetchRelationshipuserAscomIrlInternalCoreModelGroupUser(_collectionInviterUser);
            __fetchRelationshipuserAscomIrlInternalCoreModelGroupUser(_collectionCreatorUser);
            __fetchRelationshipeventAscomIrlInternalCoreModelEventIRLEvent(_collectionEvents);
            __fetchRelationshipfriendAscomIrlInternalCoreModelGroupUser(_collectionFriends);
            __fetchRelationshipgroupPivotAscomIrlInternalCoreModelGroupIRLGroupPivot(_collectionPivot);
            __fetchRelationshiphashtagAscomIrlInternalCoreModelHashtagIRLHashtag(_collectionHashtags);
            // The result list is sized from the cursor row count. There is one GroupToInvite per
            // main-query row.
            final List<GroupToInvite> _result = new ArrayList<GroupToInvite>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GroupToInvite _item;
              final Group _tmpGroup;
              final IRLGroup _tmpIRLGroup;
              final long _tmpGroupId;
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final Long _tmpInviterUserId;
              if (_cursor.isNull(_cursorIndexOfInviterUserId)) {
                _tmpInviterUserId = null;
              } else {
                _tmpInviterUserId = _cursor.getLong(_cursorIndexOfInviterUserId);
              }
              final Long _tmpCreatorUserId;
              if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                _tmpCreatorUserId = null;
              } else {
                _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
              }
              final long _tmpSuggestedGroupId;
              _tmpSuggestedGroupId = _cursor.getLong(_cursorIndexOfSuggestedGroupId);
              final String _tmpGroupKey;
              if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                _tmpGroupKey = null;
              } else {
                _tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
              }
              final long _tmpOrganizationId;
              // organizationId is read as a primitive long here, so a NULL column would read as 0.
              _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
              final boolean _tmpCanSendInvites;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanSendInvites);
              _tmpCanSendInvites = _tmp != 0;
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpSharedUrl;
              if (_cursor.isNull(_cursorIndexOfSharedUrl)) {
                _tmpSharedUrl = null;
              } else {
                _tmpSharedUrl = _cursor.getString(_cursorIndexOfSharedUrl);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final int _tmpMembersCount;
              _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
              final boolean _tmpIsAtCapacity;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAtCapacity);
              _tmpIsAtCapacity = _tmp_1 != 0;
              final boolean _tmpIsPublic;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
              _tmpIsPublic = _tmp_2 != 0;
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_3 != 0;
              final boolean _tmpCreatePollsDisabled;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
              _tmpCreatePollsDisabled = _tmp_4 != 0;
              final boolean _tmpIsRequestedToJoin;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestToJoin);
              _tmpIsRequestedToJoin = _tmp_5 != 0;
              final boolean _tmpUserChatDisable;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfUserChatDisable);
              _tmpUserChatDisable = _tmp_6 != 0;
              final boolean _tmpUserChatImageDisable;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
              _tmpUserChatImageDisable = _tmp_7 != 0;
              final boolean _tmpIsDm;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsDm);
              _tmpIsDm = _tmp_8 != 0;
              final String _tmpBreakoutPollId;
              if (_cursor.isNull(_cursorIndexOfBreakoutPollId)) {
                _tmpBreakoutPollId = null;
              } else {
                _tmpBreakoutPollId = _cursor.getString(_cursorIndexOfBreakoutPollId);
              }
              final int _tmpRequestingMembersCount;
              _tmpRequestingMembersCount = _cursor.getInt(_cursorIndexOfRequestingMembersCount);
              final boolean _tmpCanAccess;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCanAccess);
              _tmpCanAccess = _tmp_9 != 0;
              final String _tmpJoinStatus;
              if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
                _tmpJoinStatus = null;
              } else {
                _tmpJoinStatus = _cursor.getString(_cursorIndexOfJoinStatus);
              }
              final int _tmpFriendCount;
              _tmpFriendCount = _cursor.getInt(_cursorIndexOfFriendCount);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final int _tmpChatRateLimitSeconds;
              _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
              final String _tmpChatKey;
              if (_cursor.isNull(_cursorIndexOfChatKey)) {
                _tmpChatKey = null;
              } else {
                _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
              }
              final int _tmpTotalRelatedGroupCount;
              _tmpTotalRelatedGroupCount = _cursor.getInt(_cursorIndexOfTotalRelatedGroupCount);
              final ExploreStatus _tmpExploreStatus;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfExploreStatus);
              // An exploreStatus value outside Enabled, Disabled and Blocked throws. The exception
              // leaves the transaction without the success mark, so it rolls back.
              _tmpExploreStatus = toExploreStatus(_tmp_10);
              _tmpIRLGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedUrl,_tmpImageUrl,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestedToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDm,_tmpBreakoutPollId,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
              final User _tmpUser;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfUserId);
              // Looks up the group's user in the filled map. If the user row was missing, the
              // entry is still null and the Group gets a null user.
              _tmpUser = _collectionUser.get(_tmpKey_7);
              final User _tmpInviter;
              // The inviter is looked up only when the column is non-null. Otherwise it is set to
              // null directly, without touching the map.
              if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
                final long _tmpKey_8;
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfInviterUserId);
                _tmpInviter = _collectionInviterUser.get(_tmpKey_8);
              } else {
                _tmpInviter = null;
              }
              final User _tmpCreatedBy;
              if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                final long _tmpKey_9;
                _tmpKey_9 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                _tmpCreatedBy = _collectionCreatorUser.get(_tmpKey_9);
              } else {
                _tmpCreatedBy = null;
              }
              // The events list was created in the first pass. The null fallback only guards
              // against a groupId not seen then, and gives an empty list instead of null.
              ArrayList<IRLEvent> _tmpCollection = _collectionEvents.get(_cursor.getLong(_cursorIndexOfGroupId));
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<IRLEvent>();
              }
              ArrayList<User> _tmpCollection_1 = _collectionFriends.get(_cursor.getLong(_cursorIndexOfGroupId));
              if (_tmpCollection_1 == null) {
                _tmpCollection_1 = new ArrayList<User>();
              }
              // The pivot comes straight from the map, so a group with no pivot row gets null
              // here, not a default object.
              final IRLGroupPivot _tmpRelation = _collectionPivot.get(_cursor.getLong(_cursorIndexOfGroupId));
              ArrayList<IRLHashtag> _tmpCollection_2 = _collectionHashtags.get(_cursor.getLong(_cursorIndexOfGroupId));
              if (_tmpCollection_2 == null) {
                _tmpCollection_2 = new ArrayList<IRLHashtag>();
              }
              _tmpGroup = new Group(_tmpIRLGroup,_tmpUser,_tmpInviter,_tmpCreatedBy,_tmpCollection,_tmpCollection_1,_tmpRelation,_tmpCollection_2);
              final boolean _tmpIsInvited;
              final int _tmp_11;
              // isInvited and isMember come from the LEFT JOIN. When the user has no groupUser row
              // for this group, both columns are NULL, getInt reads them as 0, and both flags are
              // false.
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsInvited);
              _tmpIsInvited = _tmp_11 != 0;
              final boolean _tmpIsMember;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsMember);
              _tmpIsMember = _tmp_12 != 0;
              _item = new GroupToInvite(_tmpGroup,_tmpIsInvited,_tmpIsMember);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is built, so an exception
            // at any point rolls back the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Because the LiveData runs call() again on every change, the statement is released only
      // when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending query for the ids of a group's members whose user row has signedUp = 1, in
   * memberIndex order. It is the counterpart of the phone and email lists, which cover users with
   * signedUp = 0.
   */
  @Override
  public Object getUserIdArray(final long groupId, final Continuation<? super Long[]> arg1) {
    final String _sql = "SELECT user.userId FROM groupUser INNER JOIN user ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND user.signedUp = 1 ORDER BY `memberIndex` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An array slot holds null only if a userId column came back NULL. Since the join
          // matches on userId, a joined row has a non-null id.
          final Long[] _result = new Long[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result[_index] = _item;
            _index++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Blocking read of up to limit synced members of a group in memberIndex order. SQLite treats a
   * negative LIMIT as no limit, so -1 returns every member and 0 returns an empty list.
   */
  @Override
  public List<UserGroupMember> getGroupMembers(final long groupId, final int limit) {
    final String _sql = "SELECT user.*, groupUser.contactValueSelected, groupUser.role FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND isSynced = 1 ORDER BY `memberIndex` LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    // The limit is bound as a parameter like any value, so different limits reuse the same SQL
    // text.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
      final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
      final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
      final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
      final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
      final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
      final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
      final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
      final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
      final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
      final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      // The list capacity comes from the cursor count, which is at most limit when limit is zero
      // or more.
      final List<UserGroupMember> _result = new ArrayList<UserGroupMember>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserGroupMember _item;
        final String _tmpContactValueSelected;
        if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
          _tmpContactValueSelected = null;
        } else {
          _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
        }
        final UserRoleType _tmpRole;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRole);
        }
        _tmpRole = DateConverter.toUserRoleType(_tmp);
        final IRLUser _tmpIRLUser;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        final boolean _tmpIsPublic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_2 != 0;
        final boolean _tmpIsVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_3 != 0;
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
        final boolean _tmpSignedUp;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSignedUp);
        _tmpSignedUp = _tmp_4 != 0;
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
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFriendStatus);
        _tmpFriendStatus = toFriendStatus(_tmp_5);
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
        _tmpGrantedNotifs = _tmp_6 != 0;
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
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = DateConverter.fromTimestamp(_tmp_7);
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
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
        }
        if (_tmp_8 == null) {
          _tmpCanDirectMessage = null;
        } else {
          _tmpCanDirectMessage = _tmp_8 != 0;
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
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAppAvailable);
        _tmpAppAvailable = _tmp_9 != 0;
        final boolean _tmpShouldPersist;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldPersist);
        _tmpShouldPersist = _tmp_10 != 0;
        final boolean _tmpIsBlocked;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_11 != 0;
        final String _tmpAreaCode;
        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
          _tmpAreaCode = null;
        } else {
          _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        }
        _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
        _item = new UserGroupMember(_tmpIRLUser,_tmpContactValueSelected,_tmpRole);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the groupUser row for the pair, but only when isMember = 1. An invited
   * non-member row reads as null here, while findMembership would return it.
   */
  @Override
  public IRLGroupUser getMembership(final long groupId, final long userId) {
    // LIMIT 1 stops after the first match. The userId and groupId filter already picks out the
    // single membership this method is after.
    final String _sql = "SELECT * FROM groupUser WHERE userId = ? AND groupId = ? AND isMember = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    // Asserts that no suspending transaction is open before running this blocking query on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfJoinedIrlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedIRLDate");
      final int _cursorIndexOfJoinedGroupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedGroupDate");
      final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
      final int _cursorIndexOfIsPaidOrCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidOrCommon");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
      final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
      final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreator");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfMemberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIndex");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final IRLGroupUser _result;
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final Date _tmpJoinedIrlDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJoinedIrlDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJoinedIrlDate);
        }
        _tmpJoinedIrlDate = DateConverter.fromTimestamp(_tmp);
        final Date _tmpJoinedGroupDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfJoinedGroupDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfJoinedGroupDate);
        }
        _tmpJoinedGroupDate = DateConverter.fromTimestamp(_tmp_1);
        final String _tmpContactValueSelected;
        if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
          _tmpContactValueSelected = null;
        } else {
          _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
        }
        final boolean _tmpIsPaidOrCommon;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidOrCommon);
        _tmpIsPaidOrCommon = _tmp_2 != 0;
        final boolean _tmpIsInvited;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmpIsInvited = _tmp_3 != 0;
        final boolean _tmpIsMember;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMember);
        _tmpIsMember = _tmp_4 != 0;
        final boolean _tmpIsCreator;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreator);
        _tmpIsCreator = _tmp_5 != 0;
        final boolean _tmpIsSynced;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_6 != 0;
        final int _tmpMemberIndex;
        _tmpMemberIndex = _cursor.getInt(_cursorIndexOfMemberIndex);
        final UserRoleType _tmpRole;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRole);
        }
        _tmpRole = DateConverter.toUserRoleType(_tmp_7);
        _result = new IRLGroupUser(_tmpUserId,_tmpGroupId,_tmpJoinedIrlDate,_tmpJoinedGroupDate,_tmpContactValueSelected,_tmpIsPaidOrCommon,_tmpIsInvited,_tmpIsMember,_tmpIsCreator,_tmpIsSynced,_tmpMemberIndex,_tmpRole);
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
   * Returns the groupUser rows, not user rows, of synced members whose username, first or last
   * name matches keySearch3 with LIKE, in memberIndex order. A null keySearch3 matches nothing,
   * because LIKE NULL is never true.
   */
  public Object searchMembers(final long groupId, final String keySearch3,
      final Continuation<? super List<IRLGroupUser>> arg2) {
    // keySearch3 is bound unchanged, so any % or _ wildcards must already be in it. 'ann' alone
    // matches only a whole value such as 'Ann', since SQLite's default LIKE ignores ASCII case,
    // while '%ann%' also matches 'Joanna'.
    final String _sql = "SELECT groupUser.* FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = ? AND groupUser.isMember = 1 AND isSynced = 1 AND ( user.username like ? OR user.first like ? OR user.last like ? )ORDER BY `memberIndex` ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Position 1 is groupId, and positions 2 to 4 repeat the search text for the three LIKE tests.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (keySearch3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keySearch3);
    }
    _argIndex = 3;
    if (keySearch3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keySearch3);
    }
    _argIndex = 4;
    if (keySearch3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keySearch3);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IRLGroupUser>>() {
      @Override
      public List<IRLGroupUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfJoinedIrlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedIRLDate");
          final int _cursorIndexOfJoinedGroupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedGroupDate");
          final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
          final int _cursorIndexOfIsPaidOrCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidOrCommon");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreator");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfMemberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIndex");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          // Only groupUser columns are read, even though the query joins user. The result carries
          // membership data, and the user fields served only for matching.
          final List<IRLGroupUser> _result = new ArrayList<IRLGroupUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IRLGroupUser _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Date _tmpJoinedIrlDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfJoinedIrlDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfJoinedIrlDate);
            }
            _tmpJoinedIrlDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpJoinedGroupDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfJoinedGroupDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfJoinedGroupDate);
            }
            _tmpJoinedGroupDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpContactValueSelected;
            if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
              _tmpContactValueSelected = null;
            } else {
              _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
            }
            final boolean _tmpIsPaidOrCommon;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidOrCommon);
            _tmpIsPaidOrCommon = _tmp_2 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_3 != 0;
            final boolean _tmpIsMember;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMember);
            _tmpIsMember = _tmp_4 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreator);
            _tmpIsCreator = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final int _tmpMemberIndex;
            _tmpMemberIndex = _cursor.getInt(_cursorIndexOfMemberIndex);
            final UserRoleType _tmpRole;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = DateConverter.toUserRoleType(_tmp_7);
            _item = new IRLGroupUser(_tmpUserId,_tmpGroupId,_tmpJoinedIrlDate,_tmpJoinedGroupDate,_tmpContactValueSelected,_tmpIsPaidOrCommon,_tmpIsInvited,_tmpIsMember,_tmpIsCreator,_tmpIsSynced,_tmpMemberIndex,_tmpRole);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Emits how many initialMember rows the group has, not its groupUser rows. The flow recomputes
   * only when initialMember changes, so edits to groupUser do not trigger a new value.
   */
  @Override
  public Flow<Integer> observeMemberCount(final long groupId) {
    final String _sql = "SELECT COUNT(userId) FROM initialMember WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"initialMember"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT gives one row, so the first row holds the count. The null branches map an absent
          // or NULL value to a null Integer.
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
          _cursor.close();
        }
      }

      // The statement must survive every re-run of the flow, so it goes back to the pool only when
      // this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData twin of observeMembership. It delivers the pair's groupUser row, or null, and
   * recomputes whenever groupUser changes; false means no transaction wraps each run.
   */
  @Override
  public LiveData<IRLGroupUser> observeMembershipLive(final long userId, final long groupId) {
    final String _sql = "SELECT * FROM groupUser WHERE userId = ? AND groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    // Only groupUser is watched. Edits to the user table do not refresh this value, since only
    // groupUser columns are read.
    return __db.getInvalidationTracker().createLiveData(new String[] {"groupUser"}, false, new Callable<IRLGroupUser>() {
      @Override
      public IRLGroupUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfJoinedIrlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedIRLDate");
          final int _cursorIndexOfJoinedGroupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedGroupDate");
          final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
          final int _cursorIndexOfIsPaidOrCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidOrCommon");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
          final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreator");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfMemberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIndex");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final IRLGroupUser _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Date _tmpJoinedIrlDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfJoinedIrlDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfJoinedIrlDate);
            }
            _tmpJoinedIrlDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpJoinedGroupDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfJoinedGroupDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfJoinedGroupDate);
            }
            _tmpJoinedGroupDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpContactValueSelected;
            if (_cursor.isNull(_cursorIndexOfContactValueSelected)) {
              _tmpContactValueSelected = null;
            } else {
              _tmpContactValueSelected = _cursor.getString(_cursorIndexOfContactValueSelected);
            }
            final boolean _tmpIsPaidOrCommon;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidOrCommon);
            _tmpIsPaidOrCommon = _tmp_2 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_3 != 0;
            final boolean _tmpIsMember;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMember);
            _tmpIsMember = _tmp_4 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreator);
            _tmpIsCreator = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final int _tmpMemberIndex;
            _tmpMemberIndex = _cursor.getInt(_cursorIndexOfMemberIndex);
            final UserRoleType _tmpRole;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = DateConverter.toUserRoleType(_tmp_7);
            _result = new IRLGroupUser(_tmpUserId,_tmpGroupId,_tmpJoinedIrlDate,_tmpJoinedGroupDate,_tmpContactValueSelected,_tmpIsPaidOrCommon,_tmpIsInvited,_tmpIsMember,_tmpIsCreator,_tmpIsSynced,_tmpMemberIndex,_tmpRole);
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
        _statement.release();
      }
    });
  }

  /**
   * Blocking overload of clearMembers that removes only the group's member rows with a zero or
   * negative userId. Valid members stay, unlike the suspending overload, which removes every
   * member row of the group.
   */
  public void clearMembers(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvalidMembers.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    // The statement is bound before the transaction starts, and the delete is committed on its
    // own, so a concurrent reader sees the rows either all present or all gone.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvalidMembers.release(_stmt);
    }
  }

  /**
   * Blocking delete of a group's rows that are still marked isSynced = 0. Synced rows stay in
   * place, whatever their member flag.
   */
  public void clearAll(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnsynced.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement is returned even if the
      // delete throws.
      __preparedStmtOfDeleteUnsynced.release(_stmt);
    }
  }

  /**
   * Emits the groupIds from groupUser rows where the given userId has isPaidOrCommon = 1. The list
   * is recomputed on each groupUser change and comes back empty when there are none.
   */
  @Override
  public Flow<List<Long>> observeUserIds(final long userId) {
    final String _sql = "SELECT groupId FROM groupUser WHERE userId = ? AND isPaidOrCommon = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groupUser"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // A NULL groupId would be added as null. The list keeps one entry per matching row, in
            // no defined order, since the query has no ORDER BY.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The DAO's queries that no statement above runs.
  @Override
  public Object countMembership(final long groupId, final long userId,
      final Continuation<? super Integer> arg2) {
    // Passes RoomCalls.inRoom a lambda that counts groupUser rows for the group and user pair,
    // reading column 0 of the first row as an int, together with the continuation. No isMember
    // filter applies, so an invite-only row counts as 1.
    return RoomCalls.inRoom(__db, false, () -> RoomCalls.queryFirst(__db,
        "SELECT COUNT(*) FROM groupUser WHERE groupId = ? AND userId = ?", new Object[] {groupId, userId},
        c -> c.getInt(0)), arg2);
  }

  @Override
  public Object getMembersByRole(final long groupId, final String role,
      final Continuation<? super List<IRLGroupUser>> arg2) {
    // Passes RoomCalls.inRoom a lambda that reads every groupUser row of the group with exactly
    // this stored role text and maps each row with readGroupUser. The role must match the text
    // DateConverter stores, with the same case.
    return RoomCalls.inRoom(__db, false, () -> RoomCalls.queryRows(__db,
        "SELECT * FROM groupUser WHERE groupId = ? AND role = ?", new Object[] {groupId, role},
        GroupUserDaoImpl::readGroupUser), arg2);
  }

  @Override
  public Object getMemberNames(final long groupId, final Continuation<? super String[]> arg1) {
    // Lists the usernames of every groupUser row of the group, members or not. COLLATE NOCASE
    // sorts 'ann' and 'Ann' together, with ASCII-only case folding. The row list from
    // RoomCalls.queryRows is copied into a String array for the continuation.
    return RoomCalls.inRoom(__db, false, () -> RoomCalls.queryRows(__db,
        "SELECT user.username FROM groupUser INNER JOIN user ON user.userId = groupUser.userId WHERE groupUser.groupId = ? ORDER BY user.username COLLATE NOCASE",
        new Object[] {groupId}, c -> c.getString(0)).toArray(new String[0]), arg1);
  }

  @Override
  public Object getMemberRoles(final long groupId, final Continuation<? super String[]> arg1) {
    // GROUP BY role returns each distinct stored role once. For example, three 'admin' rows and
    // one NULL role give two entries, one of them null.
    return RoomCalls.inRoom(__db, false, () -> RoomCalls.queryRows(__db,
        "SELECT role FROM groupUser WHERE groupId = ? GROUP BY role", new Object[] {groupId},
        c -> c.getString(0)).toArray(new String[0]), arg1);
  }

  /**
   * Blocking delete of every groupUser row for this user, across all groups, whatever the row's
   * flags.
   */
  @Override
  public void deleteByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The asserted check above runs before RoomCalls.write, so this delete never starts inside a
    // suspending transaction.
    RoomCalls.write(__db, "DELETE FROM groupUser WHERE userId = ?", new Object[] {userId});
  }

  /**
   * Blocking delete of the group's rows whose stored role is exactly the text 'PENDING'. Other
   * spellings, such as 'pending', are kept.
   */
  @Override
  public void deletePendingMembers(final long groupId) {
    __db.assertNotSuspendingTransaction();
    RoomCalls.write(__db, "DELETE FROM groupUser WHERE groupId = ? AND role = ?", new Object[] {groupId, "PENDING"});
  }

  /**
   * Builds an IRLGroupUser from the current cursor row by looking up each column by name, so any
   * SELECT that includes groupUser's columns can use it. getColumnIndexOrThrow throws when userId,
   * groupId or memberIndex is missing.
   */
  private static IRLGroupUser readGroupUser(final Cursor c) {
    // The role text is read first and converted after the other fields are gathered, through the
    // same DateConverter.toUserRoleType mapping that the inline readers use.
    final String role = RoomCalls.stringAt(c, "role");
    return new IRLGroupUser(c.getLong(c.getColumnIndexOrThrow("userId")), c.getLong(c.getColumnIndexOrThrow("groupId")),
        DateConverter.fromTimestamp(RoomCalls.longAt(c, "joinedIRLDate")), DateConverter.fromTimestamp(RoomCalls.longAt(c, "joinedGroupDate")),
        RoomCalls.stringAt(c, "contactValueSelected"), RoomCalls.boolAt(c, "isPaidOrCommon"), RoomCalls.boolAt(c, "isInvited"),
        RoomCalls.boolAt(c, "isMember"), RoomCalls.boolAt(c, "isCreator"), RoomCalls.boolAt(c, "isSynced"),
        c.getInt(c.getColumnIndexOrThrow("memberIndex")), DateConverter.toUserRoleType(role));
  }
}
