/*
 * Stores and reads group membership rows in the submember table through a RoomDatabase, joining
 * them with the user table to build UserGroupMember values. Writes go through an insert-or-replace
 * adapter inside one transaction, while deletes use a shared statement that is acquired and
 * released around each call. Reads bind their arguments first, then map each cursor row field by
 * field into an IRLUser plus the member's chosen contact value and role. The suspending methods
 * pass their work and a Continuation to CoroutinesRoom.execute, so callers resume with the result.
 * The paging method instead returns a LimitOffsetPagingSource that reruns the same join one page
 * at a time, and both readers share parseFriendStatus and the DateConverter calls for role and
 * date columns.
 */
package app.user.db;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.group.IRLSubGroupMember;
import com.pridalor.core.model.people.IRLUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every operation below goes through the one database passed to the constructor, so all reads,
 * writes and transactions share its connection pool and invalidation tracking.
 */
public final class SubGroupMemberDaoImpl implements SubGroupMemberDao {
  /**
   * Used to open and end transactions and to run queries; the paging source also registers on it
   * to watch the user and submember tables.
   */
  private final RoomDatabase database;

  /**
   * Builds and binds the upsert for one IRLSubGroupMember; insertAll hands it a whole list so each
   * element reuses the same compiled statement.
   */
  private final EntityInsertionAdapter<IRLSubGroupMember> insertionAdapter;

  /**
   * Binds only the two key columns of an entity, so any IRLSubGroupMember with matching userId and
   * groupId selects the same row regardless of its other fields.
   */
  private final EntityDeletionOrUpdateAdapter<IRLSubGroupMember> deletionAdapter;

  /**
   * One compiled delete shared across calls; acquire hands out the cached statement when it is
   * free and a fresh one when it is already in use.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * The database must be open and contain the submember and user tables; the adapters only compile
   * their SQL when first used.
   */
  public SubGroupMemberDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<IRLSubGroupMember>(__db) {
      @Override
      public String createQuery() {
        // If the new row conflicts with an existing row on a unique or primary key constraint,
        // SQLite deletes the old row and inserts this one, so re-inserting a member overwrites its
        // search key, contact value, index and role instead of failing.
        return "INSERT OR REPLACE INTO `submember` (`userId`,`groupId`,`searchKey`,`contactValueSelected`,`index`,`role`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLSubGroupMember entity) {
        // Placeholder positions 1 to 6 follow the column list in the INSERT above; reordering
        // either side without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getGroupId());
        // Nullable text is bound as SQL NULL when absent, so a member without a search key is
        // stored with NULL rather than an empty string.
        if (entity.getSearchKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSearchKey());
        }
        if (entity.getContactValueSelected() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContactValueSelected());
        }
        // The index is stored as an integer and is what both read queries sort by, so it decides
        // which member getMembers returns first and the order of paged results.
        statement.bindLong(5, entity.getIndex());
        // The role is turned into text by DateConverter.toRoleString; a null result binds SQL NULL
        // in the role column, and reads map it back through toUserRoleType.
        final String _tmpRole = DateConverter.toRoleString(entity.getRole());
        if (_tmpRole == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpRole);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<IRLSubGroupMember>(__db) {
      @Override
      public String createQuery() {
        // Matching on both userId and groupId removes a user from one group only; the same user's
        // rows in other groups stay.
        return "DELETE FROM `submember` WHERE `userId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IRLSubGroupMember entity) {
        // The two bindings must stay in the same order as the placeholders: position 1 is userId
        // and position 2 is groupId.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getGroupId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same two-key delete as the deletion adapter, but bound from plain ids so a caller
        // needs no entity to remove a row.
        final String _query = "DELETE FROM submember WHERE userId=? AND groupId=?";
        return _query;
      }
    };
  }

  // Maps the stored enum name back to a FriendStatus; a null value stays null.
  private FriendStatus parseFriendStatus(final String _value) {
        // Returns null for a NULL column and otherwise the matching constant, so callers must
        // accept a null FriendStatus.
        final FriendStatus _tmp;
        if (null == _value) {
            _tmp = null;
        } else {
            // The switch compares exact, case-sensitive names: "Friends" gives
            // FriendStatus.Friends, while "friends" or "FRIENDS" falls to the default and throws.
            switch(_value) {
                case "Following":
                    _tmp = FriendStatus.Following;
                    break;
                case "None":
                    _tmp = FriendStatus.None;
                    break;
                case "RequestReceived":
                    _tmp = FriendStatus.RequestReceived;
                    break;
                case "Followed":
                    _tmp = FriendStatus.Followed;
                    break;
                case "Friends":
                    _tmp = FriendStatus.Friends;
                    break;
                case "RequestSent":
                    _tmp = FriendStatus.RequestSent;
                    break;
                case "Blocked":
                    _tmp = FriendStatus.Blocked;
                    break;
                // An unknown name throws, which aborts the row being read; in getMembers the whole
                // call fails, and in the paging source the page load fails.
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
        return _tmp;
    }

  /**
   * Suspends until the whole list is written; the Unit result only signals completion to the
   * Continuation.
   */
  @Override
  public Object insertAll(final List<IRLSubGroupMember> list,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable on its transaction executor, so this write does
    // not run on the caller's thread.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All elements are inserted in one transaction: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call, so none of the list is kept.
        database.beginTransaction();
        try {
          insertionAdapter.insert(list);
          // Must come after the insert and before endTransaction; without it the finally block
          // would roll the inserts back even when they succeeded.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs in finally so the transaction is closed on both success and exception; leaving it
          // open would block later writes on the database.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the submember row for the given user and group; returns the number of rows removed.
  @Override
  public Object countMembers(final long eventId, final long userId,
      final Continuation<? super Integer> continuation) {
    // Runs as a write on the transaction executor and resumes the caller with the number of rows
    // removed.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Taken from the shared statement before binding; it must be released in the finally block
        // below, or later callers would keep getting fresh statements instead of this cached one.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // eventId is bound to placeholder 1 and userId to placeholder 2 of deleteStatement, in
        // that order.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the count of rows the DELETE removed, so 0 means no row
          // had that key pair.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Releasing after endTransaction returns the statement to the shared slot on every path,
          // including when the delete throws.
          deleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Looks up at most one member of a group whose phone, email or chosen contact value equals
   * searchKey, and resumes with null when none matches.
   */
  @Override
  public Object getMembers(final long eventId, final String searchKey,
      final Continuation<? super UserGroupMember> continuation) {
    // ORDER BY index with LIMIT 1 picks the lowest-index match: if members with index 3 and index
    // 1 both match the key, the one with index 1 is returned.
    final String _sql = "SELECT user.*, submember.contactValueSelected, submember.role FROM user INNER JOIN submember ON user.userId = submember.userId WHERE submember.groupId = ? AND ( user.phone = ? OR user.email = ? OR submember.contactValueSelected = ?) ORDER BY `index` LIMIT 1";
    // The 4 is the number of placeholders in the query: one group id and three copies of the
    // search key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    // searchKey is bound three times, once for each OR branch; a null key binds NULL to all three,
    // and since NULL never compares equal in SQL, no row matches and the result is null.
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 4;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // The signal lets cancelling the calling coroutine cancel the running query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UserGroupMember>() {
      @Override
      public UserGroupMember call() throws Exception {
        // Reads the result cursor directly, without copying it into memory first; the cursor is
        // closed in the finally block below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before reading rows;
          // getColumnIndexOrThrow throws if the join lacks any of these names, so renaming a user
          // or submember column breaks this mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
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
          // contactValueSelected and role come from the submember side of the join, all other
          // columns from user.*.
          final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "contactValueSelected");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final UserGroupMember _result;
          // Only the first row is read, matching the LIMIT 1; an empty cursor leaves the result
          // null.
          if (_cursor.moveToFirst()) {
            final IRLUser _tmpUser;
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
            // The stored role text, or null, is mapped back to a UserRoleType by
            // DateConverter.toUserRoleType.
            _tmpRole = DateConverter.toUserRoleType(_tmp);
            final long _tmpId;
            // userId is read as a primitive long with no null check, since it is the join key and
            // a row only appears when it equals submember.userId.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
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
            // Booleans are stored as integers: any non-zero value reads as true and 0 as false, so
            // a stored 2 still gives true.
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
            // Nullable numeric columns are read into boxed types so that a NULL stays null instead
            // of becoming 0.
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
            // friendStatus is read without an isNull check and goes straight to parseFriendStatus,
            // which keeps null as null and throws on unknown names.
            _tmp_5 = _cursor.getString(_cursorIndexOfFriendStatus);
            _tmpFriendStatus = SubGroupMemberDaoImpl.this.parseFriendStatus(_tmp_5);
            // The isoCode and code columns fill the residence ISO and residence code fields of the
            // user.
            final String _tmpResidenceIso;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpResidenceIso = null;
            } else {
              _tmpResidenceIso = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpResidenceCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpResidenceCode = null;
            } else {
              _tmpResidenceCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpHasGrantedNotifs;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
            _tmpHasGrantedNotifs = _tmp_6 != 0;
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
            // Birthday is stored as a number and turned into a Date by DateConverter.toDate; a
            // NULL column passes null to it.
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = DateConverter.toDate(_tmp_7);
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
            // canDirectMessage is tri-state: NULL gives null, 0 gives false and any other integer
            // gives true, for example 1 or 5 both give true.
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
            // The 37 values are passed by position, so their order must match the IRLUser
            // constructor's parameter order exactly; a swap between two fields of the same type
            // would compile but fill the wrong fields.
            _tmpUser = new IRLUser(_tmpId,_tmpKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpResidenceIso,_tmpResidenceCode,_tmpHasGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            // The user from the user table is paired with the two per-group fields from submember.
            _result = new UserGroupMember(_tmpUser,_tmpContactValueSelected,_tmpRole);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run in finally, so both happen even when a
          // row fails to map, for example on an unknown friendStatus.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Pages every member of a group whose search key equals searchKey, in index order; a null key
   * binds NULL and matches no rows.
   */
  @Override
  public PagingSource<Integer, UserGroupMember> getMembersPagingSource(final long eventId,
      final String searchKey) {
    // No LIMIT appears here because LimitOffsetPagingSource wraps this query with its own LIMIT
    // and OFFSET for each page it loads.
    final String _sql = "SELECT user.*, submember.contactValueSelected, submember.role FROM user INNER JOIN submember ON user.userId = submember.userId WHERE submember.groupId = ? AND searchKey = ? ORDER BY `index`";
    // Two placeholders: the group id and the search key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // The source watches the user and submember tables; a write to either invalidates it, so the
    // pager builds a new source and reloads current data.
    return new LimitOffsetPagingSource<UserGroupMember>(_statement, database, "user", "submember") {
      @Override
      protected List<UserGroupMember> convertRows(Cursor cursor) {
          // Called with a cursor holding just one page of rows; the column mapping is the same as
          // in getMembers, so changes to one should be made in both.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "userKey");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
          final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(cursor, "first");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(cursor, "last");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
          final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(cursor, "signedUp");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(cursor, "friendStatus");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
          final int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(cursor, "grantedNotifs");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
          final int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(cursor, "webBlob");
          final int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(cursor, "addMeCloseFriend");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
          final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(cursor, "canDirectMessage");
          final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedReason");
          final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(cursor, "schoolState");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(cursor, "schoolName");
          final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(cursor, "schoolType");
          final int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(cursor, "friendButtonSuccessCopy");
          final int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(cursor, "friendButtonCopy");
          final int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "appAvailable");
          final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(cursor, "shouldPersist");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "isBlocked");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(cursor, "areaCode");
          final int _cursorIndexOfContactValueSelected = CursorUtil.getColumnIndexOrThrow(cursor, "contactValueSelected");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "role");
          // The list is sized to the page's row count; an empty page yields an empty list rather
          // than null.
          final List<UserGroupMember> _result = new ArrayList<UserGroupMember>(cursor.getCount());
          // The cursor starts before its first row, so moveToNext visits every row of the page in
          // query order.
          while (cursor.moveToNext()) {
            final IRLUser _tmpUser;
            final String _tmpContactValueSelected;
            if (cursor.isNull(_cursorIndexOfContactValueSelected)) {
              _tmpContactValueSelected = null;
            } else {
              _tmpContactValueSelected = cursor.getString(_cursorIndexOfContactValueSelected);
            }
            final UserRoleType _tmpRole;
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = DateConverter.toUserRoleType(_tmp);
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpKey;
            if (cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpUsername;
            if (cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpFirst;
            if (cursor.isNull(_cursorIndexOfFirst)) {
              _tmpFirst = null;
            } else {
              _tmpFirst = cursor.getString(_cursorIndexOfFirst);
            }
            final String _tmpLast;
            if (cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = cursor.getString(_cursorIndexOfLast);
            }
            final String _tmpBio;
            if (cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = cursor.getString(_cursorIndexOfBio);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final boolean _tmpIsPublic;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_2 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_3 != 0;
            final Long _tmpOrganizationId;
            if (cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
            }
            final String _tmpPicture;
            if (cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = cursor.getString(_cursorIndexOfPicture);
            }
            final boolean _tmpSignedUp;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfSignedUp);
            _tmpSignedUp = _tmp_4 != 0;
            final String _tmpPhone;
            if (cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            }
            final FriendStatus _tmpFriendStatus;
            final String _tmp_5;
            _tmp_5 = cursor.getString(_cursorIndexOfFriendStatus);
            // An unknown status name here throws out of convertRows and fails the whole page load,
            // not just the one row.
            _tmpFriendStatus = SubGroupMemberDaoImpl.this.parseFriendStatus(_tmp_5);
            final String _tmpResidenceIso;
            if (cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpResidenceIso = null;
            } else {
              _tmpResidenceIso = cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpResidenceCode;
            if (cursor.isNull(_cursorIndexOfCode)) {
              _tmpResidenceCode = null;
            } else {
              _tmpResidenceCode = cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpHasGrantedNotifs;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfGrantedNotifs);
            _tmpHasGrantedNotifs = _tmp_6 != 0;
            final Double _tmpLatitude;
            if (cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
            }
            final Date _tmpBirthday;
            final Long _tmp_7;
            if (cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = DateConverter.toDate(_tmp_7);
            final String _tmpGender;
            if (cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpWebBlob;
            if (cursor.isNull(_cursorIndexOfWebBlob)) {
              _tmpWebBlob = null;
            } else {
              _tmpWebBlob = cursor.getString(_cursorIndexOfWebBlob);
            }
            final Integer _tmpAddMeCloseFriend;
            if (cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
              _tmpAddMeCloseFriend = null;
            } else {
              _tmpAddMeCloseFriend = cursor.getInt(_cursorIndexOfAddMeCloseFriend);
            }
            final String _tmpShareUrl;
            if (cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
            }
            final Boolean _tmpCanDirectMessage;
            final Integer _tmp_8;
            if (cursor.isNull(_cursorIndexOfCanDirectMessage)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = cursor.getInt(_cursorIndexOfCanDirectMessage);
            }
            if (_tmp_8 == null) {
              _tmpCanDirectMessage = null;
            } else {
              _tmpCanDirectMessage = _tmp_8 != 0;
            }
            final String _tmpSuggestedReason;
            if (cursor.isNull(_cursorIndexOfSuggestedReason)) {
              _tmpSuggestedReason = null;
            } else {
              _tmpSuggestedReason = cursor.getString(_cursorIndexOfSuggestedReason);
            }
            final String _tmpSchoolState;
            if (cursor.isNull(_cursorIndexOfSchoolState)) {
              _tmpSchoolState = null;
            } else {
              _tmpSchoolState = cursor.getString(_cursorIndexOfSchoolState);
            }
            final String _tmpSchoolName;
            if (cursor.isNull(_cursorIndexOfSchoolName)) {
              _tmpSchoolName = null;
            } else {
              _tmpSchoolName = cursor.getString(_cursorIndexOfSchoolName);
            }
            final String _tmpSchoolType;
            if (cursor.isNull(_cursorIndexOfSchoolType)) {
              _tmpSchoolType = null;
            } else {
              _tmpSchoolType = cursor.getString(_cursorIndexOfSchoolType);
            }
            final String _tmpFriendButtonSuccessCopy;
            if (cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
              _tmpFriendButtonSuccessCopy = null;
            } else {
              _tmpFriendButtonSuccessCopy = cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
            }
            final String _tmpFriendButtonCopy;
            if (cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
              _tmpFriendButtonCopy = null;
            } else {
              _tmpFriendButtonCopy = cursor.getString(_cursorIndexOfFriendButtonCopy);
            }
            final boolean _tmpAppAvailable;
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfAppAvailable);
            _tmpAppAvailable = _tmp_9 != 0;
            final boolean _tmpShouldPersist;
            final int _tmp_10;
            _tmp_10 = cursor.getInt(_cursorIndexOfShouldPersist);
            _tmpShouldPersist = _tmp_10 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_11;
            _tmp_11 = cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_11 != 0;
            final String _tmpAreaCode;
            if (cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = cursor.getString(_cursorIndexOfAreaCode);
            }
            _tmpUser = new IRLUser(_tmpId,_tmpKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpResidenceIso,_tmpResidenceCode,_tmpHasGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            // Each row becomes one UserGroupMember, appended in index order.
            _result.add(new UserGroupMember(_tmpUser,_tmpContactValueSelected,_tmpRole));
          }
          return _result;
      }
    };
  }

  /**
   * This DAO declares no type converter classes that must be registered for it, so the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
