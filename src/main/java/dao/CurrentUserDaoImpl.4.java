package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.current.IRLCurrentUser;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.core.model.user.current.IRLOrganization;
import com.pridalor.core.model.user.current.IRLUserBlocked;
import com.pridalor.core.model.user.current.IRLUserCalendar;
import com.pridalor.core.model.user.current.IRLUserCompleteProfile;
import com.pridalor.core.model.user.current.IRLUserReAuth;
import com.pridalor.core.model.user.current.IRLUserSubscription;
import com.pridalor.core.model.user.events.IRLUserEventList;
import com.pridalor.core.model.user.events.IRLUserLikedEvent;
import com.pridalor.core.model.user.events.IRLUserRecurringEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class CurrentUserDaoImpl extends CurrentUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IRLCurrentUser> __insertionAdapterOfIRLCurrentUser;

  private final EntityInsertionAdapter<IRLUserEventList> __insertionAdapterOfIRLUserEventList;

  private final EntityInsertionAdapter<IRLGoogleAccount> __insertionAdapterOfIRLGoogleAccount;

  private final EntityInsertionAdapter<IRLOrganization> __insertionAdapterOfIRLOrganization;

  private final EntityInsertionAdapter<IRLUserRecurringEvent> __insertionAdapterOfIRLUserRecurringEvent;

  private final EntityInsertionAdapter<IRLUserLikedEvent> __insertionAdapterOfIRLUserLikedEvent;

  private final EntityInsertionAdapter<IRLUserBlocked> __insertionAdapterOfIRLUserBlocked;

  private final EntityInsertionAdapter<IRLUserSubscription> __insertionAdapterOfIRLUserSubscription;

  private final EntityInsertionAdapter<IRLUserCompleteProfile> __insertionAdapterOfIRLUserCompleteProfile;

  private final EntityInsertionAdapter<IRLUserReAuth> __insertionAdapterOfIRLUserReAuth;

  private final EntityInsertionAdapter<IRLUserCalendar> __insertionAdapterOfIRLUserCalendar;

  // Each shared statement is compiled once and reused across calls. Code using one must acquire
  // it, bind its arguments and run it, then release it in a finally block, as every method below
  // does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLikedEventByUserAndEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBlockedByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLikedEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCurrentUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCalendar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecurringEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEventLists;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionsByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBlockedUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventListByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReAuth;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIRLUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReAuthByUser;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionDetail;

  private final SharedSQLiteStatement __preparedStmtOfClearCurrentUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionByUserAndSubscriptionUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCompleteProfileByUser;

  private final SharedSQLiteStatement __preparedStmtOfClearCurrentUser_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBlocked;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBirthday;

  private final SharedSQLiteStatement __preparedStmtOfSaveUserCodes;

  private final SharedSQLiteStatement __preparedStmtOfUpsertCompleteProfiles;

  private final SharedSQLiteStatement __preparedStmtOfSaveUserToken;

  @Override
  public Flow<List<IRLUser>> getUsersInSection(final String sectionKey) {
    // Rows come out in the section's own order by s.`index`, not by user id. index is quoted
    // because it is an SQL keyword. Only columns of u are selected, so the names looked up below
    // are the user table's columns.
    final String _sql = "SELECT u.* FROM user AS u INNER JOIN userSectionDetail AS s ON s.userId = u.userId AND s.sectionKey=? ORDER BY s.`index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key is bound as SQL NULL, and NULL = NULL is never true in SQL. So a null sectionKey
    // yields an empty list rather than matching rows whose key is NULL.
    if (sectionKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sectionKey);
    }
    // The flow reruns the query whenever "user" or "userSectionDetail" changes. A table joined in
    // the SQL but left out of this array could change without causing a new emission. The second
    // argument, false, means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user","userSectionDetail"}, new Callable<List<IRLUser>>() {
      @Override
      public List<IRLUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop rather than per row, so
          // the order of columns in u.* does not matter. A column renamed in the table must be
          // renamed here too.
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
          // The list is sized to the row count up front. An empty result gives an empty list,
          // never null.
          final List<IRLUser> _result = new ArrayList<IRLUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IRLUser _item;
            final long _tmpUserId;
            // userId is read as a primitive long with no isNull check, unlike the nullable columns
            // that follow.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            }
            else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            }
            else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpFirst;
            if (_cursor.isNull(_cursorIndexOfFirst)) {
              _tmpFirst = null;
            }
            else {
              _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
            }
            final String _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            }
            else {
              _tmpLast = _cursor.getString(_cursorIndexOfLast);
            }
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            }
            else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            // Boolean columns are stored as integers, and any nonzero value reads as true, so a
            // stored 2 or -1 counts as true just like 1.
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
            }
            else {
              _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            }
            else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final boolean _tmpSignedUp;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSignedUp);
            _tmpSignedUp = _tmp_3 != 0;
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            }
            else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            }
            else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final FriendStatus _tmpFriendStatus;
            // The column is read with no isNull check, unlike the text columns around it, and the
            // raw string goes straight to toFriendStatus.
            _tmpFriendStatus = toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus));
            final String _tmpIsoCode;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIsoCode = null;
            }
            else {
              _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            }
            else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpGrantedNotifs;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
            _tmpGrantedNotifs = _tmp_4 != 0;
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            }
            else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            }
            else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            }
            else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            // The stored value is read as a nullable long, so a NULL birthday reaches
            // DateConverter.toDate as null instead of as 0.
            final Date _tmpBirthday;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_5 = null;
            }
            else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = DateConverter.toDate(_tmp_5);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            }
            else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpWebBlob;
            if (_cursor.isNull(_cursorIndexOfWebBlob)) {
              _tmpWebBlob = null;
            }
            else {
              _tmpWebBlob = _cursor.getString(_cursorIndexOfWebBlob);
            }
            // Kept as a nullable Integer, so NULL stays null here rather than becoming 0.
            final Integer _tmpAddMeCloseFriend;
            if (_cursor.isNull(_cursorIndexOfAddMeCloseFriend)) {
              _tmpAddMeCloseFriend = null;
            }
            else {
              _tmpAddMeCloseFriend = _cursor.getInt(_cursorIndexOfAddMeCloseFriend);
            }
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            }
            else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            // Unlike the primitive boolean columns above, this one keeps NULL as null, so a caller
            // can tell an unset value from false. A stored 0 gives false and a stored 5 gives
            // true.
            final Boolean _tmpCanDirectMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
              _tmp_6 = null;
            }
            else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
            }
            if (_tmp_6 == null) {
              _tmpCanDirectMessage = null;
            }
            else {
              _tmpCanDirectMessage = _tmp_6 != 0;
            }
            final String _tmpSuggestedReason;
            if (_cursor.isNull(_cursorIndexOfSuggestedReason)) {
              _tmpSuggestedReason = null;
            }
            else {
              _tmpSuggestedReason = _cursor.getString(_cursorIndexOfSuggestedReason);
            }
            final String _tmpSchoolState;
            if (_cursor.isNull(_cursorIndexOfSchoolState)) {
              _tmpSchoolState = null;
            }
            else {
              _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
            }
            final String _tmpSchoolName;
            if (_cursor.isNull(_cursorIndexOfSchoolName)) {
              _tmpSchoolName = null;
            }
            else {
              _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
            }
            final String _tmpSchoolType;
            if (_cursor.isNull(_cursorIndexOfSchoolType)) {
              _tmpSchoolType = null;
            }
            else {
              _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
            }
            final String _tmpFriendButtonSuccessCopy;
            if (_cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy)) {
              _tmpFriendButtonSuccessCopy = null;
            }
            else {
              _tmpFriendButtonSuccessCopy = _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy);
            }
            final String _tmpFriendButtonCopy;
            if (_cursor.isNull(_cursorIndexOfFriendButtonCopy)) {
              _tmpFriendButtonCopy = null;
            }
            else {
              _tmpFriendButtonCopy = _cursor.getString(_cursorIndexOfFriendButtonCopy);
            }
            final boolean _tmpAppAvailable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfAppAvailable);
            _tmpAppAvailable = _tmp_7 != 0;
            final boolean _tmpShouldPersist;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShouldPersist);
            _tmpShouldPersist = _tmp_8 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_9 != 0;
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            }
            else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            // Arguments are positional and must follow the IRLUser constructor's parameter order
            // exactly. Two adjacent String values swapped here would still compile and silently
            // mix up fields, for example first and last.
            _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every emission, including when building a row throws
          // partway through the loop.
          _cursor.close();
        }
      }

      // The query object stays alive for the whole flow, because every emission reruns call() with
      // the same bound argument. It is released only when this callable is finalized, never after
      // a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All insert and delete methods in this class follow the same order. One call comes before the
  // try, then the write. A call inside the try runs only if the write returned normally, and the
  // call in finally runs even when the write throws.
  @Override
  public void insertCurrentUser(final IRLCurrentUser currentUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLCurrentUser.insert(currentUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGoogleAccount(final IRLGoogleAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLGoogleAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrganization(final IRLOrganization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLOrganization.insert(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCalendar(final IRLUserCalendar calendar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserCalendar.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventList(final IRLUserEventList list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserEventList.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLikedEvent(final IRLUserLikedEvent likedEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserLikedEvent.insert(likedEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a transaction.
  @Override
  public void clearAll() {
    __db.beginTransaction();
    try {
      super.clearAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecurringEvent(final IRLUserRecurringEvent recurring) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIRLUserRecurringEvent.insert(recurring);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearGoogleAccounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCurrentUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCurrentUsers.release(_stmt);
    }
  }

  @Override
  public void deleteUserLikes(final long userId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccount.release(_stmt);
    }
  }

  @Override
  public void clearCurrentUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEventLists.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEventLists.release(_stmt);
    }
  }

  @Override
  public void deleteLikedEvents(final long userId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLikedEvents.acquire();
    // The user id fills the statement's only placeholder; the method binds nothing else.
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLikedEvents.release(_stmt);
    }
  }

  @Override
  public void clearCompleteProfiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecurringEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecurringEvents.release(_stmt);
    }
  }

  @Override
  public void deleteUserRecurring(final long userId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCalendar.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCalendar.release(_stmt);
    }
  }

  // Runs the base implementation inside a transaction.
  @Override
  public void deleteUser(final long userId) {
    __db.beginTransaction();
    try {
      super.deleteUser(userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object isSubscribed(final long userId, final long subscriptionUserId,
      Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM currentUserSubscription WHERE userId=? AND subscriptionUserId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subscriptionUserId);
    // The signal lets cancelling the calling coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always yields exactly one row holding 0 or 1. The null branches here and below
          // only cover an unexpected empty or NULL result. A missing subscription gives false, not
          // null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            }
            else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            }
            else {
              _result = _tmp != 0;
            }
          }
          else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query is released as soon as its single run finishes, unlike the flow
          // query above, which keeps its statement for every rerun.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteUserSubscriptions(final long userId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionsByUser.acquire();
    // The user id is bound before the try, so a failed bind throws before any of the calls that
    // wrap the write.
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscriptionsByUser.release(_stmt);
    }
  }

  @Override
  public void deleteUserBlocked(final long userId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBlockedByUser.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBlockedByUser.release(_stmt);
    }
  }

  @Override
  public void deleteLikedEvent(final long userId, final long eventId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLikedEventByUserAndEvent.acquire();
    // The user id fills placeholder 1 and the event id placeholder 2, the same order as this
    // method's parameters. Passing them swapped would target a different liked-event row.
    _stmt.bindLong(1, userId);
    _stmt.bindLong(2, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLikedEventByUserAndEvent.release(_stmt);
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveUserToken(final long userId, final String token, final Continuation<? super Unit> $completion) {
    // The second argument, true, runs the callable inside a transaction, and the calls around the
    // update below nest within it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveUserToken.acquire();
        // Index 1 takes the token and index 2 the user id. These must follow the placeholder order
        // in the shared statement's SQL; swapping them would bind the id as the token value and
        // the token as the row filter.
        int _argIndex = 1;
        // A null token is bound as SQL NULL, so passing null stores NULL rather than skipping the
        // write.
        if (token == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, token);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The statement is handed back only after the finally call, on both the success and the
          // thrown path. Every acquire needs exactly one matching release so the compiled
          // statement can be handed out again.
          __db.endTransaction();
          __preparedStmtOfSaveUserToken.release(_stmt);
        }
      }
    }, $completion);
  }

}
