package app.user.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.model.user.current.IRLCurrentUser;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.core.model.user.current.IRLUserReAuth;
import com.pridalor.core.model.user.current.IRLUserSubscription;
import com.pridalor.core.model.user.current.Organization;
import com.pridalor.core.model.user.events.IRLUserRecurringEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// Room implementation of CurrentUserDao.
public final class CurrentUserDaoImpl extends CurrentUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IRLCurrentUser> cacheChannelCurrentUser;

  private final EntityInsertionAdapter<IRLGoogleAccount> currentUserGoogleAccount;

  private final EntityInsertionAdapter<IRLUserRecurringEvent> userRecurringEventInstance;

  private final EntityInsertionAdapter<IRLUserSubscription> currentUserSubscription;

  private final EntityInsertionAdapter<IRLUserReAuth> currentUserReAuth;

  private final SharedSQLiteStatement firstSharedStatement;

  private final SharedSQLiteStatement secondSharedStatement;

  private final SharedSQLiteStatement thirdSharedStatement;

  private final SharedSQLiteStatement fourthSharedStatement;

  @Override
  public Flow<CurrentUser> observeCurrentUser() {
    // Only the first row is used, so the table is treated as holding one current user. With no
    // ORDER BY, which row wins is up to SQLite if more than one exists.
    final String _sql = "SELECT * FROM currentUser LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs call() whenever any listed table changes. This list must name every table
    // the fill helpers read, or an edit to a related row will not emit a new CurrentUser. The true
    // flag runs each query inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"user", "userCompleteProfile", "userBlocked", "userCalendar", "googleAccount", "userReAuth", "currentUserSubscription", "organization", "currentUser"}, new Callable<CurrentUser>() {
      // The statement is kept for the life of the flow, because call() runs again on every
      // invalidation. It is let go only when this callable is collected, never after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CurrentUser call() throws Exception {
        final CurrentUser _tmpResult;
        // The main row and every relation load share one transaction, so a write landing between
        // them cannot pair a user with another snapshot's friends or organization.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfProfileBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileBackgroundUrl");
            final int _cursorIndexOfFeedBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBackgroundUrl");
            final int _cursorIndexOfDefaultPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureUrl");
            final int _cursorIndexOfWasFriendButtonTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "wasFriendButtonTapped");
            final int _cursorIndexOfOnBoardingType = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingType");
            final int _cursorIndexOfSuggestionsHeaderCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionsHeaderCopy");
            final int _cursorIndexOfOptInFeatureFlagOn = CursorUtil.getColumnIndexOrThrow(_cursor, "optInFeatureFlagOn");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfHasActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActivity");
            final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
            final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
            final LongSparseArray<ArrayList> _collectionCompleteProfileList = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionFriendsList = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionGoogleAccountList = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionReAuthList = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionBlockedUsers = new LongSparseArray<ArrayList>();
            final LongSparseArray<Organization> _collectionOrganization = new LongSparseArray<Organization>();
            // Collect the keys of all related rows first, then load each relation in one pass.
            while(_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
              // Only the key matters here. The User is read back from this map after
              // fillCurrentUser, so a key the helper leaves unfilled yields a null User, not an
              // exception.
              _collectionUser.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
              // Get-or-create lets rows that share a userId share one list. Each relation then
              // gets exactly one list per user, even though LIMIT 1 already keeps this to a single
              // row.
              ArrayList _tmpCompleteProfileListCollection = _collectionCompleteProfileList.get(_tmpKey_1);
              if (_tmpCompleteProfileListCollection == null) {
                _tmpCompleteProfileListCollection = new ArrayList();
                _collectionCompleteProfileList.put(_tmpKey_1, _tmpCompleteProfileListCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
              ArrayList _tmpFriendsListCollection = _collectionFriendsList.get(_tmpKey_2);
              if (_tmpFriendsListCollection == null) {
                _tmpFriendsListCollection = new ArrayList();
                _collectionFriendsList.put(_tmpKey_2, _tmpFriendsListCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
              ArrayList _tmpGoogleAccountListCollection = _collectionGoogleAccountList.get(_tmpKey_3);
              if (_tmpGoogleAccountListCollection == null) {
                _tmpGoogleAccountListCollection = new ArrayList();
                _collectionGoogleAccountList.put(_tmpKey_3, _tmpGoogleAccountListCollection);
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfUserId);
              ArrayList _tmpReAuthListCollection = _collectionReAuthList.get(_tmpKey_4);
              if (_tmpReAuthListCollection == null) {
                _tmpReAuthListCollection = new ArrayList();
                _collectionReAuthList.put(_tmpKey_4, _tmpReAuthListCollection);
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfUserId);
              ArrayList _tmpBlockedUsersCollection = _collectionBlockedUsers.get(_tmpKey_5);
              if (_tmpBlockedUsersCollection == null) {
                _tmpBlockedUsersCollection = new ArrayList();
                _collectionBlockedUsers.put(_tmpKey_5, _tmpBlockedUsersCollection);
              }
              // Users without an organization just add no organization key. This check must stay
              // last in the loop body, since continue would otherwise skip the relation keys
              // gathered after it.
              if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                continue;
              }
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrganizationId);
              _collectionOrganization.put(_tmpKey_6, null);
            }
            // Rewinds after the key pass so the cursor is back before the first row.
            _cursor.moveToPosition(-1);
            // The relation loads must run after every key is collected and before the row is
            // built, since the lookups below read the filled maps.
            fillCurrentUser(CurrentUserDaoImpl.this, _collectionUser);
            fillCompleteProfileList(CurrentUserDaoImpl.this, _collectionCompleteProfileList);
            fillIRLUserList(CurrentUserDaoImpl.this, _collectionFriendsList);
            fillGoogleAccountList(CurrentUserDaoImpl.this, _collectionGoogleAccountList);
            fillReAuthList(CurrentUserDaoImpl.this, _collectionReAuthList);
            fillBlockedUserList(CurrentUserDaoImpl.this, _collectionBlockedUsers);
            fillOrganization(CurrentUserDaoImpl.this, _collectionOrganization);
            // An empty currentUser table gives a null CurrentUser. The transaction is still marked
            // successful and the flow emits null.
            if (_cursor.moveToFirst()) {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpProfileBackgroundUrl;
              if (_cursor.isNull(_cursorIndexOfProfileBackgroundUrl)) {
                _tmpProfileBackgroundUrl = null;
              } else {
                _tmpProfileBackgroundUrl = _cursor.getString(_cursorIndexOfProfileBackgroundUrl);
              }
              final String _tmpFeedBackgroundUrl;
              if (_cursor.isNull(_cursorIndexOfFeedBackgroundUrl)) {
                _tmpFeedBackgroundUrl = null;
              } else {
                _tmpFeedBackgroundUrl = _cursor.getString(_cursorIndexOfFeedBackgroundUrl);
              }
              final String _tmpDefaultPictureUrl;
              if (_cursor.isNull(_cursorIndexOfDefaultPictureUrl)) {
                _tmpDefaultPictureUrl = null;
              } else {
                _tmpDefaultPictureUrl = _cursor.getString(_cursorIndexOfDefaultPictureUrl);
              }
              final boolean _tmpWasFriendButtonTapped;
              _tmpWasFriendButtonTapped = _cursor.getInt(_cursorIndexOfWasFriendButtonTapped) != 0;
              final String _tmpOnBoardingType;
              if (_cursor.isNull(_cursorIndexOfOnBoardingType)) {
                _tmpOnBoardingType = null;
              } else {
                _tmpOnBoardingType = _cursor.getString(_cursorIndexOfOnBoardingType);
              }
              final String _tmpSuggestionsHeaderCopy;
              if (_cursor.isNull(_cursorIndexOfSuggestionsHeaderCopy)) {
                _tmpSuggestionsHeaderCopy = null;
              } else {
                _tmpSuggestionsHeaderCopy = _cursor.getString(_cursorIndexOfSuggestionsHeaderCopy);
              }
              final boolean _tmpOptInFeatureFlagOn;
              _tmpOptInFeatureFlagOn = _cursor.getInt(_cursorIndexOfOptInFeatureFlagOn) != 0;
              final Long _tmpOrganizationId;
              if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                _tmpOrganizationId = null;
              } else {
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
              }
              final boolean _tmpHasActivity;
              _tmpHasActivity = _cursor.getInt(_cursorIndexOfHasActivity) != 0;
              final String _tmpAuth;
              if (_cursor.isNull(_cursorIndexOfAuth)) {
                _tmpAuth = null;
              } else {
                _tmpAuth = _cursor.getString(_cursorIndexOfAuth);
              }
              // The flat currentUser row is built first, then paired with its relations by the
              // same userId key.
              final IRLCurrentUser _tmpCurrentUser = new IRLCurrentUser(_tmpUserId,_tmpProfileBackgroundUrl,_tmpFeedBackgroundUrl,_tmpDefaultPictureUrl,_tmpWasFriendButtonTapped,_tmpOnBoardingType,_tmpSuggestionsHeaderCopy,_tmpOptInFeatureFlagOn,_tmpOrganizationId,_tmpHasActivity,_tmpAuth);
              final User _tmpUser;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUser = _collectionUser.get(_tmpKey_7);
              final ArrayList _tmpList;
              final long _tmpKey_8;
              _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpList = _collectionCompleteProfileList.get(_tmpKey_8);
              // A list missing from the map becomes an empty list, so CurrentUser never gets a
              // null collection.
              final List _tmpCompleteProfileList = _tmpList != null ? _tmpList : new ArrayList<>();
              final List _tmpFriendsList;
              final long _tmpKey_9;
              _tmpKey_9 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpList_1 = _collectionFriendsList.get(_tmpKey_9);
              _tmpFriendsList = _tmpList_1 != null ? _tmpList_1 : new ArrayList<>();
              final List _tmpGoogleAccountList_1;
              final long _tmpKey_10;
              _tmpKey_10 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpList_2 = _collectionGoogleAccountList.get(_tmpKey_10);
              _tmpGoogleAccountList_1 = _tmpList_2 != null ? _tmpList_2 : new ArrayList<>();
              final List _tmpReAuthList;
              final long _tmpKey_11;
              _tmpKey_11 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpList_3 = _collectionReAuthList.get(_tmpKey_11);
              _tmpReAuthList = _tmpList_3 != null ? _tmpList_3 : new ArrayList<>();
              final List _tmpBlockedUsers;
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpList_4 = _collectionBlockedUsers.get(_tmpKey_12);
              _tmpBlockedUsers = _tmpList_4 != null ? _tmpList_4 : new ArrayList<>();
              final Organization _tmpOrganization;
              // A NULL organizationId skips the lookup. A non-null id with no loaded row also
              // gives null, because LongSparseArray.get returns null for a missing key.
              if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                _tmpOrganization = null;
              } else {
                final long _tmpKey_13;
                _tmpKey_13 = _cursor.getLong(_cursorIndexOfOrganizationId);
                _tmpOrganization = _collectionOrganization.get(_tmpKey_13);
              }
              _tmpResult = new CurrentUser(_tmpCurrentUser,_tmpUser,_tmpCompleteProfileList,_tmpFriendsList,_tmpGoogleAccountList_1,_tmpReAuthList,_tmpBlockedUsers,_tmpOrganization);
            } else {
              _tmpResult = null;
            }
            // This must be marked before return. The finally blocks then close the cursor first
            // and end the transaction after, so the read commits only on a normal exit.
            __db.setTransactionSuccessful();
            return _tmpResult;
          } finally {
            _cursor.close();
          }
        } finally {
          // If anything above throws, ending without the success mark rolls the transaction back,
          // and the exception reaches the flow.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object getCurrentUserId(Continuation<? super Long> $completion) {
    final String _sql = "SELECT userId FROM currentUser LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is a one-shot read outside a transaction. The cancellation signal lets cancelling the
    // calling coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is userId, the only column selected.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This is a one-shot query, so the statement is let go right after its cursor closes.
          // The flow above keeps its statement instead.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads one user row by id, with no relations. Returns null when no row has that id.
   */
  @Override
  public Object getIRLUser(final long userId, Continuation<? super IRLUser> $completion) {
    final String _sql = "SELECT * FROM user WHERE userId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, matching the single ? in the query.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IRLUser>() {
      @Override
      public IRLUser call() throws Exception {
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
          final IRLUser _result;
          if (_cursor.moveToFirst()) {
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
            // Booleans are stored as integers, and any nonzero value is true. For example, 1 or 5
            // reads as true and 0 reads as false.
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            final boolean _tmpIsPublic;
            _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic) != 0;
            final boolean _tmpIsVerified;
            _tmpIsVerified = _cursor.getInt(_cursorIndexOfIsVerified) != 0;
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
            _tmpSignedUp = _cursor.getInt(_cursorIndexOfSignedUp) != 0;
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
            // Unlike the other text columns, friendStatus is read without an isNull check. A NULL
            // column therefore reaches toFriendStatus unchanged, and that converter must handle
            // it.
            _tmp = _cursor.getString(_cursorIndexOfFriendStatus);
            _tmpFriendStatus = toFriendStatus(CurrentUserDaoImpl.this, _tmp);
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
            // The birthday is stored as a nullable number and turned into a Date by DateConverter.
            // A NULL column passes null to it.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            final Date _tmpBirthday;
            _tmpBirthday = DateConverter.fromTimestamp(_tmp_1);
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
            // This stays a nullable Integer, so a NULL column is kept apart from 0.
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
            // canDirectMessage has three states: NULL stays null, 0 is false, and any other value
            // is true. For example, 2 becomes Boolean.TRUE.
            final Integer _tmpCanDirectMessage;
            if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
              _tmpCanDirectMessage = null;
            } else {
              _tmpCanDirectMessage = _cursor.getInt(_cursorIndexOfCanDirectMessage);
            }
            final Boolean _tmpCanDirectMessage_1;
            if(_tmpCanDirectMessage == null) {
              _tmpCanDirectMessage_1 = null;
            } else {
              _tmpCanDirectMessage_1 = _tmpCanDirectMessage != 0;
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
            // The argument order must match the IRLUser constructor exactly. Many neighbouring
            // parameters share a type, so a swap would still compile.
            _result = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage_1,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads only the flat currentUser row, with no relations and no transaction. It returns null on
   * an empty table, which makes it cheaper than observeCurrentUser when relations are not needed.
   */
  @Override
  public Object getIRLCurrentUser(Continuation<? super IRLCurrentUser> $completion) {
    final String _sql = "SELECT * FROM currentUser LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IRLCurrentUser>() {
      @Override
      public IRLCurrentUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProfileBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileBackgroundUrl");
          final int _cursorIndexOfFeedBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBackgroundUrl");
          final int _cursorIndexOfDefaultPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureUrl");
          final int _cursorIndexOfWasFriendButtonTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "wasFriendButtonTapped");
          final int _cursorIndexOfOnBoardingType = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingType");
          final int _cursorIndexOfSuggestionsHeaderCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionsHeaderCopy");
          final int _cursorIndexOfOptInFeatureFlagOn = CursorUtil.getColumnIndexOrThrow(_cursor, "optInFeatureFlagOn");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfHasActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActivity");
          final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
          final IRLCurrentUser _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpProfileBackgroundUrl;
            if (_cursor.isNull(_cursorIndexOfProfileBackgroundUrl)) {
              _tmpProfileBackgroundUrl = null;
            } else {
              _tmpProfileBackgroundUrl = _cursor.getString(_cursorIndexOfProfileBackgroundUrl);
            }
            final String _tmpFeedBackgroundUrl;
            if (_cursor.isNull(_cursorIndexOfFeedBackgroundUrl)) {
              _tmpFeedBackgroundUrl = null;
            } else {
              _tmpFeedBackgroundUrl = _cursor.getString(_cursorIndexOfFeedBackgroundUrl);
            }
            final String _tmpDefaultPictureUrl;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureUrl)) {
              _tmpDefaultPictureUrl = null;
            } else {
              _tmpDefaultPictureUrl = _cursor.getString(_cursorIndexOfDefaultPictureUrl);
            }
            final boolean _tmpWasFriendButtonTapped;
            _tmpWasFriendButtonTapped = _cursor.getInt(_cursorIndexOfWasFriendButtonTapped) != 0;
            final String _tmpOnBoardingType;
            if (_cursor.isNull(_cursorIndexOfOnBoardingType)) {
              _tmpOnBoardingType = null;
            } else {
              _tmpOnBoardingType = _cursor.getString(_cursorIndexOfOnBoardingType);
            }
            final String _tmpSuggestionsHeaderCopy;
            if (_cursor.isNull(_cursorIndexOfSuggestionsHeaderCopy)) {
              _tmpSuggestionsHeaderCopy = null;
            } else {
              _tmpSuggestionsHeaderCopy = _cursor.getString(_cursorIndexOfSuggestionsHeaderCopy);
            }
            final boolean _tmpOptInFeatureFlagOn;
            _tmpOptInFeatureFlagOn = _cursor.getInt(_cursorIndexOfOptInFeatureFlagOn) != 0;
            final Long _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            }
            final boolean _tmpHasActivity;
            _tmpHasActivity = _cursor.getInt(_cursorIndexOfHasActivity) != 0;
            final String _tmpAuth;
            if (_cursor.isNull(_cursorIndexOfAuth)) {
              _tmpAuth = null;
            } else {
              _tmpAuth = _cursor.getString(_cursorIndexOfAuth);
            }
            // The same column-to-constructor order as in observeCurrentUser. A change to
            // IRLCurrentUser's fields must be made in both places.
            _result = new IRLCurrentUser(_tmpUserId,_tmpProfileBackgroundUrl,_tmpFeedBackgroundUrl,_tmpDefaultPictureUrl,_tmpWasFriendButtonTapped,_tmpOnBoardingType,_tmpSuggestionsHeaderCopy,_tmpOptInFeatureFlagOn,_tmpOrganizationId,_tmpHasActivity,_tmpAuth);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * All writes done by the inherited likeEvents commit together or not at all.
   */
  @Override
  public void likeEvents(long organizationId, List<Event> events) {
    __db.beginTransaction();
    try {
      super.likeEvents(organizationId,events);
      __db.setTransactionSuccessful();
    } finally {
      // If the inherited call throws, the transaction ends without the success mark and every
      // write it made is rolled back.
      __db.endTransaction();
    }
  }
}
