package app.user.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.model.user.current.IRLCurrentUser;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.core.model.user.current.IRLUserCalendar;
import com.pridalor.core.model.user.current.IRLUserCompleteProfile;
import com.pridalor.core.model.user.current.IRLUserReAuth;
import com.pridalor.core.model.user.current.IRLUserSubscription;
import com.pridalor.core.model.user.current.Organization;
import com.pridalor.core.model.user.events.IRLUserRecurringEvent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Data access for the single current-user record and its related rows. Every operation here runs
 * against database2.
 */
@SuppressWarnings({"unchecked", "deprecation", "this-escape"})
public final class CurrentUserDaoImpl extends CurrentUserDao {
  // All queries, shared statements and transactions in this class use this one database.
  private final RoomDatabase database2;

  private final EntityInsertionAdapter<IRLCurrentUser> currentUserInsertionAdapter;

  private final EntityInsertionAdapter<IRLGoogleAccount> googleAccountInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserRecurringEvent> recurringEventInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserSubscription> subscriptionInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserReAuth> reAuthInsertionAdapter;

  private final SharedSQLiteStatement deleteReAuthStatement;

  private final SharedSQLiteStatement clearStatement;

  private final SharedSQLiteStatement deleteBlockedByUser;

  private final SharedSQLiteStatement deleteSubscriptionsByUser;

  // Replaces each key's null value in map with the calendar whose calendarId equals that key.
  private void fetchCalendarsById(final LongSparseArray<IRLUserCalendar> map) {
    // Returning early avoids building a query with an empty IN list.
    if (map.isEmpty()) {
      // Nothing to fetch.
      return;
    }
    // Keeps each IN list at no more than 999 bound parameters, SQLite's long-standing default
    // limit. Larger maps are split into batches that are queried one by one; for example, 2500
    // keys become batches of 999, 999 and 502.
    if (map.size() > 999) {
      LongSparseArray<IRLUserCalendar> tmpInnerMap_0 = new LongSparseArray<IRLUserCalendar>(999);
      int tmpCount_0 = 0;
      final int mapSize_1 = map.size();
      for (int i_2 = 0; i_2 < mapSize_1; i_2++) {
        // Only the keys are copied into the batch, and their values start as null. The recursive
        // call fills in the batch's values, so the results must be copied back into map with
        // putAll.
        tmpInnerMap_0.put(map.keyAt(i_2), null);
        tmpCount_0++;
        if (tmpCount_0 == 999) {
          // Recursively fetch more relations in batch for the current batch of keys.
          fetchCalendarsById(tmpInnerMap_0);
          // The copy back must happen before the batch map is replaced, or the calendars fetched
          // for this batch are lost.
          map.putAll(tmpInnerMap_0);
          tmpInnerMap_0 = new LongSparseArray<IRLUserCalendar>(999);
          tmpCount_0 = 0;
        }
      }
      if (tmpCount_0 > 0) {
        // Recursively fetch more relations in batch for the current batch of keys.
        fetchCalendarsById(tmpInnerMap_0);
        map.putAll(tmpInnerMap_0);
      }
      return;
    }
    final StringBuilder _stringBuilder_0 = StringUtil.newStringBuilder();
    _stringBuilder_0.append("SELECT `calendarId`,`userId`,`email`,`hexColor`,`name`,`isEnabled` FROM `userCalendar` WHERE `calendarId` IN (");
    final int _inputSize_0 = map.size();
    StringUtil.appendPlaceholders(_stringBuilder_0, _inputSize_0);
    _stringBuilder_0.append(")");
    // The second argument is the number of bound arguments, one per key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder_0.toString(), 0 + _inputSize_0);
    // SQLite bind positions start at 1.
    int _argIndex_0 = 1;
    for (int i_3 = 0; i_3 < map.size(); i_3++) {
      _stmt.bindLong(_argIndex_0, map.keyAt(i_3));
      _argIndex_0++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "calendarId");
      // If the result has no key column, map is returned unchanged and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT above. Reordering or adding
      // columns there means changing them too.
      final int _cursorIndexOfCalendarId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfHexColor = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfIsEnabled = 5;
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows with a NULL key, or with a key that was not requested, are skipped. If several rows
        // share a calendarId, the one read last wins.
        if (!map.containsKey(_tmpKey)) {
          continue;
        }
        final IRLUserCalendar _item_0;
        final long _tmpCalendarId;
        _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpHexColor;
        if (_cursor.isNull(_cursorIndexOfHexColor)) {
          _tmpHexColor = null;
        } else {
          _tmpHexColor = _cursor.getString(_cursorIndexOfHexColor);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _item_0 = new IRLUserCalendar(_tmpCalendarId,_tmpUserId,_tmpEmail,_tmpHexColor,_tmpName,_tmpIsEnabled);
        // An id with no matching row keeps its null value.
        map.put(_tmpKey, _item_0);
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to each key's list every calendar whose userId equals that key.
  private void fetchCalendarsByUserId(final LongSparseArray<ArrayList<IRLUserCalendar>> map) {
    if (map.isEmpty()) {
      // Nothing to fetch.
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<ArrayList<IRLUserCalendar>> tmpInnerMap_1 = new LongSparseArray<ArrayList<IRLUserCalendar>>(999);
      int tmpCount_1 = 0;
      final int mapSize_2 = map.size();
      for (int i_4 = 0; i_4 < mapSize_2; i_4++) {
        // The batch holds the same ArrayList instances as map. Rows added during the recursive
        // call therefore land in the caller's lists, and no copy back is needed.
        tmpInnerMap_1.put(map.keyAt(i_4), map.valueAt(i_4));
        tmpCount_1++;
        if (tmpCount_1 == 999) {
          // Recursively fetch more relations in batch for the current batch of keys.
          fetchCalendarsByUserId(tmpInnerMap_1);
          tmpInnerMap_1 = new LongSparseArray<ArrayList<IRLUserCalendar>>(999);
          tmpCount_1 = 0;
        }
      }
      if (tmpCount_1 > 0) {
        // Recursively fetch more relations in batch for the current batch of keys.
        fetchCalendarsByUserId(tmpInnerMap_1);
      }
      return;
    }
    final StringBuilder _stringBuilder_1 = StringUtil.newStringBuilder();
    _stringBuilder_1.append("SELECT `calendarId`,`userId`,`email`,`hexColor`,`name`,`isEnabled` FROM `userCalendar` WHERE `userId` IN (");
    final int _inputSize_1 = map.size();
    StringUtil.appendPlaceholders(_stringBuilder_1, _inputSize_1);
    _stringBuilder_1.append(")");
    final RoomSQLiteQuery _stmt_1 = RoomSQLiteQuery.acquire(_stringBuilder_1.toString(), 0 + _inputSize_1);
    int _argIndex_1 = 1;
    for (int i_5 = 0; i_5 < map.size(); i_5++) {
      _stmt_1.bindLong(_argIndex_1, map.keyAt(i_5));
      _argIndex_1++;
    }
    final Cursor _cursor_1 = DBUtil.query(database2, _stmt_1, false, null);
    try {
      final int _itemKeyIndex_1 = CursorUtil.getColumnIndex(_cursor_1, "userId");
      if (_itemKeyIndex_1 == -1) {
        return;
      }
      final int _cursorIndexOfCalendarId_1 = 0;
      final int _cursorIndexOfUserId_1 = 1;
      final int _cursorIndexOfEmail_1 = 2;
      final int _cursorIndexOfHexColor_1 = 3;
      final int _cursorIndexOfName_1 = 4;
      final int _cursorIndexOfIsEnabled_1 = 5;
      while (_cursor_1.moveToNext()) {
        final long _tmpKey_1 = _cursor_1.getLong(_itemKeyIndex_1);
        // Rows whose userId has no list in map are ignored. A requested user with no rows keeps
        // the list it came with, unchanged.
        final ArrayList<IRLUserCalendar> _tmpRelation = map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final IRLUserCalendar _item_1;
          final long _tmpCalendarId_1;
          _tmpCalendarId_1 = _cursor_1.getLong(_cursorIndexOfCalendarId_1);
          final long _tmpUserId_1;
          _tmpUserId_1 = _cursor_1.getLong(_cursorIndexOfUserId_1);
          final String _tmpEmail_1;
          if (_cursor_1.isNull(_cursorIndexOfEmail_1)) {
            _tmpEmail_1 = null;
          } else {
            _tmpEmail_1 = _cursor_1.getString(_cursorIndexOfEmail_1);
          }
          final String _tmpHexColor_1;
          if (_cursor_1.isNull(_cursorIndexOfHexColor_1)) {
            _tmpHexColor_1 = null;
          } else {
            _tmpHexColor_1 = _cursor_1.getString(_cursorIndexOfHexColor_1);
          }
          final String _tmpName_1;
          if (_cursor_1.isNull(_cursorIndexOfName_1)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor_1.getString(_cursorIndexOfName_1);
          }
          final boolean _tmpIsEnabled_1;
          final int _tmp_1;
          _tmp_1 = _cursor_1.getInt(_cursorIndexOfIsEnabled_1);
          _tmpIsEnabled_1 = _tmp_1 != 0;
          _item_1 = new IRLUserCalendar(_tmpCalendarId_1,_tmpUserId_1,_tmpEmail_1,_tmpHexColor_1,_tmpName_1,_tmpIsEnabled_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor_1.close();
    }
  }

  // Appends to each key's list every complete-profile row whose userId equals that key.
  private void fetchCompleteProfilesByUserId(final LongSparseArray<ArrayList<IRLUserCompleteProfile>> map) {
    if (map.isEmpty()) {
      // Nothing to fetch.
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<ArrayList<IRLUserCompleteProfile>> tmpInnerMap_2 = new LongSparseArray<ArrayList<IRLUserCompleteProfile>>(999);
      int tmpCount_2 = 0;
      final int mapSize_3 = map.size();
      for (int i_6 = 0; i_6 < mapSize_3; i_6++) {
        tmpInnerMap_2.put(map.keyAt(i_6), map.valueAt(i_6));
        tmpCount_2++;
        if (tmpCount_2 == 999) {
          // Recursively fetch more relations in batch for the current batch of keys.
          fetchCompleteProfilesByUserId(tmpInnerMap_2);
          tmpInnerMap_2 = new LongSparseArray<ArrayList<IRLUserCompleteProfile>>(999);
          tmpCount_2 = 0;
        }
      }
      if (tmpCount_2 > 0) {
        // Recursively fetch more relations in batch for the current batch of keys.
        fetchCompleteProfilesByUserId(tmpInnerMap_2);
      }
      return;
    }
    final StringBuilder _stringBuilder_2 = StringUtil.newStringBuilder();
    _stringBuilder_2.append("SELECT `userId`,`step`,`completed`,`titleCopy`,`subTitleCopy` FROM `userCompleteProfile` WHERE `userId` IN (");
    final int _inputSize_2 = map.size();
    StringUtil.appendPlaceholders(_stringBuilder_2, _inputSize_2);
    _stringBuilder_2.append(")");
    final RoomSQLiteQuery _stmt_2 = RoomSQLiteQuery.acquire(_stringBuilder_2.toString(), 0 + _inputSize_2);
    int _argIndex_2 = 1;
    for (int i_7 = 0; i_7 < map.size(); i_7++) {
      _stmt_2.bindLong(_argIndex_2, map.keyAt(i_7));
      _argIndex_2++;
    }
    final Cursor _cursor_2 = DBUtil.query(database2, _stmt_2, false, null);
    try {
      final int _itemKeyIndex_2 = CursorUtil.getColumnIndex(_cursor_2, "userId");
      if (_itemKeyIndex_2 == -1) {
        return;
      }
      final int _cursorIndexOfUserId_2 = 0;
      final int _cursorIndexOfStep = 1;
      final int _cursorIndexOfCompleted = 2;
      final int _cursorIndexOfTitleCopy = 3;
      final int _cursorIndexOfSubTitleCopy = 4;
      while (_cursor_2.moveToNext()) {
        final long _tmpKey_2 = _cursor_2.getLong(_itemKeyIndex_2);
        final ArrayList<IRLUserCompleteProfile> _tmpRelation_1 = map.get(_tmpKey_2);
        if (_tmpRelation_1 != null) {
          final IRLUserCompleteProfile _item_2;
          final long _tmpUserId_2;
          _tmpUserId_2 = _cursor_2.getLong(_cursorIndexOfUserId_2);
          final String _tmpStep;
          if (_cursor_2.isNull(_cursorIndexOfStep)) {
            _tmpStep = null;
          } else {
            _tmpStep = _cursor_2.getString(_cursorIndexOfStep);
          }
          final boolean _tmpCompleted;
          final int _tmp_2;
          _tmp_2 = _cursor_2.getInt(_cursorIndexOfCompleted);
          _tmpCompleted = _tmp_2 != 0;
          final String _tmpTitleCopy;
          if (_cursor_2.isNull(_cursorIndexOfTitleCopy)) {
            _tmpTitleCopy = null;
          } else {
            _tmpTitleCopy = _cursor_2.getString(_cursorIndexOfTitleCopy);
          }
          final String _tmpSubTitleCopy;
          if (_cursor_2.isNull(_cursorIndexOfSubTitleCopy)) {
            _tmpSubTitleCopy = null;
          } else {
            _tmpSubTitleCopy = _cursor_2.getString(_cursorIndexOfSubTitleCopy);
          }
          _item_2 = new IRLUserCompleteProfile(_tmpUserId_2,_tmpStep,_tmpCompleted,_tmpTitleCopy,_tmpSubTitleCopy);
          _tmpRelation_1.add(_item_2);
        }
      }
    } finally {
      _cursor_2.close();
    }
  }

  // Appends to each key's list every re-auth row whose userId equals that key.
  private void fetchReAuthsByUserId(final LongSparseArray<ArrayList<IRLUserReAuth>> map) {
    if (map.isEmpty()) {
      // Nothing to fetch.
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<ArrayList<IRLUserReAuth>> tmpInnerMap_3 = new LongSparseArray<ArrayList<IRLUserReAuth>>(999);
      int tmpCount_3 = 0;
      final int mapSize_4 = map.size();
      for (int i_8 = 0; i_8 < mapSize_4; i_8++) {
        tmpInnerMap_3.put(map.keyAt(i_8), map.valueAt(i_8));
        tmpCount_3++;
        if (tmpCount_3 == 999) {
          // Recursively fetch more relations in batch for the current batch of keys.
          fetchReAuthsByUserId(tmpInnerMap_3);
          tmpInnerMap_3 = new LongSparseArray<ArrayList<IRLUserReAuth>>(999);
          tmpCount_3 = 0;
        }
      }
      if (tmpCount_3 > 0) {
        // Recursively fetch more relations in batch for the current batch of keys.
        fetchReAuthsByUserId(tmpInnerMap_3);
      }
      return;
    }
    final StringBuilder _stringBuilder_3 = StringUtil.newStringBuilder();
    _stringBuilder_3.append("SELECT `email`,`userId`,`type` FROM `userReAuth` WHERE `userId` IN (");
    final int _inputSize_3 = map.size();
    StringUtil.appendPlaceholders(_stringBuilder_3, _inputSize_3);
    _stringBuilder_3.append(")");
    final RoomSQLiteQuery _stmt_3 = RoomSQLiteQuery.acquire(_stringBuilder_3.toString(), 0 + _inputSize_3);
    int _argIndex_3 = 1;
    for (int i_9 = 0; i_9 < map.size(); i_9++) {
      _stmt_3.bindLong(_argIndex_3, map.keyAt(i_9));
      _argIndex_3++;
    }
    final Cursor _cursor_3 = DBUtil.query(database2, _stmt_3, false, null);
    try {
      final int _itemKeyIndex_3 = CursorUtil.getColumnIndex(_cursor_3, "userId");
      if (_itemKeyIndex_3 == -1) {
        return;
      }
      final int _cursorIndexOfEmail_2 = 0;
      final int _cursorIndexOfUserId_3 = 1;
      final int _cursorIndexOfType = 2;
      while (_cursor_3.moveToNext()) {
        final long _tmpKey_3 = _cursor_3.getLong(_itemKeyIndex_3);
        final ArrayList<IRLUserReAuth> _tmpRelation_2 = map.get(_tmpKey_3);
        if (_tmpRelation_2 != null) {
          final IRLUserReAuth _item_3;
          final String _tmpEmail_2;
          if (_cursor_3.isNull(_cursorIndexOfEmail_2)) {
            _tmpEmail_2 = null;
          } else {
            _tmpEmail_2 = _cursor_3.getString(_cursorIndexOfEmail_2);
          }
          final long _tmpUserId_3;
          _tmpUserId_3 = _cursor_3.getLong(_cursorIndexOfUserId_3);
          final String _tmpType;
          if (_cursor_3.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor_3.getString(_cursorIndexOfType);
          }
          _item_3 = new IRLUserReAuth(_tmpEmail_2,_tmpUserId_3,_tmpType);
          _tmpRelation_2.add(_item_3);
        }
      }
    } finally {
      _cursor_3.close();
    }
  }

  // Maps stored text to ExploreStatus by exact, case-sensitive name. Null maps to null. Any other
  // text throws IllegalArgumentException rather than falling back to a default.
  private ExploreStatus toExploreStatus(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "Enabled": {
          return ExploreStatus.Enabled;
        }
        case "Disabled": {
          return ExploreStatus.Disabled;
        }
        case "Blocked": {
          return ExploreStatus.Blocked;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // Deletes rows for userId using the shared deleteReAuthStatement, inside its own transaction.
  @Override
  public void deleteUserEvents(final long userId) {
    // This is a blocking write, and it asserts that it is not running inside a suspending
    // transaction.
    database2.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It is released in the finally block, even when
    // the delete fails, so that later calls can acquire it again.
    final SupportSQLiteStatement _stmt_4 = deleteReAuthStatement.acquire();
    int _argIndex_4 = 1;
    _stmt_4.bindLong(_argIndex_4, userId);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction then
    // rolls the delete back.
    database2.beginTransaction();
    try {
      _stmt_4.executeUpdateDelete();
      database2.setTransactionSuccessful();
    } finally {
      database2.endTransaction();
      deleteReAuthStatement.release(_stmt_4);
    }
  }

  @Override
  public Object getCurrentUser(final Continuation<? super CurrentUser> continuation) {
    final String _sql_4 = "SELECT * FROM currentUser LIMIT 1";
    final RoomSQLiteQuery _statement_4 = RoomSQLiteQuery.acquire(_sql_4, 0);
    final CancellationSignal _cancellationSignal_4 = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database2, true, _cancellationSignal_4, new Callable<CurrentUser>() {
      @Override
      public CurrentUser call() throws Exception {
        // The main row and every relation query run in one transaction, so they all read the same
        // state of the database.
        CurrentUserDaoImpl.accessDatabase(CurrentUserDaoImpl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(CurrentUserDaoImpl.accessDatabase(CurrentUserDaoImpl.this), _statement_4, true, null);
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
            final LongSparseArray<User> _collectionCurrentUser = new LongSparseArray<User>();
            final LongSparseArray<ArrayList> _collectionCompleteProfiles = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionIrlUsers = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionGoogleAccounts = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionReAuths = new LongSparseArray<ArrayList>();
            final LongSparseArray<ArrayList> _collectionBlockedUsers = new LongSparseArray<ArrayList>();
            final LongSparseArray<Organization> _collectionOrganization = new LongSparseArray<Organization>();
            // This first pass only collects keys. Every userId gets an empty list in each list
            // relation, so a user with no related rows ends up with an empty list rather than
            // null.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
              _collectionCurrentUser.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
              if (_collectionCompleteProfiles.get(_tmpKey_1) == null) {
                _collectionCompleteProfiles.put(_tmpKey_1, new ArrayList());
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
              if (_collectionIrlUsers.get(_tmpKey_2) == null) {
                _collectionIrlUsers.put(_tmpKey_2, new ArrayList());
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
              if (_collectionGoogleAccounts.get(_tmpKey_3) == null) {
                _collectionGoogleAccounts.put(_tmpKey_3, new ArrayList());
              }
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfUserId);
              if (_collectionReAuths.get(_tmpKey_4) == null) {
                _collectionReAuths.put(_tmpKey_4, new ArrayList());
              }
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfUserId);
              if (_collectionBlockedUsers.get(_tmpKey_5) == null) {
                _collectionBlockedUsers.put(_tmpKey_5, new ArrayList());
              }
              // An organization is only requested when organizationId is not NULL. When it is
              // NULL, CurrentUser receives null for the organization.
              if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrganizationId);
                _collectionOrganization.put(_tmpKey_6, null);
              }
            }
            // Rewinds the cursor after collecting the keys. The row itself is read again below
            // with moveToFirst.
            _cursor.moveToPosition(-1);
            // Relations must be filled before the row is built, because the result takes its user,
            // lists and organization straight from these maps.
            CurrentUserDaoImpl.__fillCurrentUser(CurrentUserDaoImpl.this, _collectionCurrentUser);
            CurrentUserDaoImpl.__fillCompleteProfileList(CurrentUserDaoImpl.this, _collectionCompleteProfiles);
            CurrentUserDaoImpl.__fillIRLUserList(CurrentUserDaoImpl.this, _collectionIrlUsers);
            CurrentUserDaoImpl.__fillGoogleAccountList(CurrentUserDaoImpl.this, _collectionGoogleAccounts);
            CurrentUserDaoImpl.__fillReAuthList(CurrentUserDaoImpl.this, _collectionReAuths);
            CurrentUserDaoImpl.__fillBlockedUserList(CurrentUserDaoImpl.this, _collectionBlockedUsers);
            CurrentUserDaoImpl.__fillOrganization(CurrentUserDaoImpl.this, _collectionOrganization);
            final CurrentUser _result;
            // Because of LIMIT 1 there is at most one row; an empty table gives a null result.
            if (_cursor.moveToFirst()) {
              final IRLCurrentUser _tmpIrlCurrentUser;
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
              final int _tmp;
              // Booleans are stored as integers, and any nonzero value reads as true.
              _tmp = _cursor.getInt(_cursorIndexOfWasFriendButtonTapped);
              _tmpWasFriendButtonTapped = _tmp != 0;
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfOptInFeatureFlagOn);
              _tmpOptInFeatureFlagOn = _tmp_1 != 0;
              // organizationId can be NULL, so it is read into a boxed Long.
              final Long _tmpOrganizationId;
              if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                _tmpOrganizationId = null;
              } else {
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
              }
              final boolean _tmpHasActivity;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasActivity);
              _tmpHasActivity = _tmp_2 != 0;
              final String _tmpAuth;
              if (_cursor.isNull(_cursorIndexOfAuth)) {
                _tmpAuth = null;
              } else {
                _tmpAuth = _cursor.getString(_cursorIndexOfAuth);
              }
              _tmpIrlCurrentUser = new IRLCurrentUser(_tmpUserId,_tmpProfileBackgroundUrl,_tmpFeedBackgroundUrl,_tmpDefaultPictureUrl,_tmpWasFriendButtonTapped,_tmpOnBoardingType,_tmpSuggestionsHeaderCopy,_tmpOptInFeatureFlagOn,_tmpOrganizationId,_tmpHasActivity,_tmpAuth);
              final User _tmpUser;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUser = _collectionCurrentUser.get(_tmpKey_7);
              final ArrayList _tmpCompleteProfiles;
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpCompleteProfilesCollection = _collectionCompleteProfiles.get(_tmpKey_8);
              if (_tmpCompleteProfilesCollection != null) {
                _tmpCompleteProfiles = _tmpCompleteProfilesCollection;
              } else {
                _tmpCompleteProfiles = new ArrayList();
              }
              final ArrayList _tmpIrlUsers;
              final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpIrlUsersCollection = _collectionIrlUsers.get(_tmpKey_9);
              if (_tmpIrlUsersCollection != null) {
                _tmpIrlUsers = _tmpIrlUsersCollection;
              } else {
                _tmpIrlUsers = new ArrayList();
              }
              final ArrayList _tmpGoogleAccounts;
              final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpGoogleAccountsCollection = _collectionGoogleAccounts.get(_tmpKey_10);
              if (_tmpGoogleAccountsCollection != null) {
                _tmpGoogleAccounts = _tmpGoogleAccountsCollection;
              } else {
                _tmpGoogleAccounts = new ArrayList();
              }
              final ArrayList _tmpReAuths;
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpReAuthsCollection = _collectionReAuths.get(_tmpKey_11);
              if (_tmpReAuthsCollection != null) {
                _tmpReAuths = _tmpReAuthsCollection;
              } else {
                _tmpReAuths = new ArrayList();
              }
              final ArrayList _tmpBlockedUsers;
              final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfUserId);
              final ArrayList _tmpBlockedUsersCollection = _collectionBlockedUsers.get(_tmpKey_12);
              if (_tmpBlockedUsersCollection != null) {
                _tmpBlockedUsers = _tmpBlockedUsersCollection;
              } else {
                _tmpBlockedUsers = new ArrayList();
              }
              final Organization _tmpOrganization;
              if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
                final long _tmpKey_13 = _cursor.getLong(_cursorIndexOfOrganizationId);
                _tmpOrganization = _collectionOrganization.get(_tmpKey_13);
              } else {
                _tmpOrganization = null;
              }
              // CurrentUser receives the list objects from the maps, so it holds the instances
              // that were filled above.
              _result = new CurrentUser(_tmpIrlCurrentUser,_tmpUser,_tmpCompleteProfiles,_tmpIrlUsers,_tmpGoogleAccounts,_tmpReAuths,_tmpBlockedUsers,_tmpOrganization);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the result is built. An exception
            // before this point ends the transaction without success.
            CurrentUserDaoImpl.accessDatabase(CurrentUserDaoImpl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released before the outer finally ends the
            // transaction.
            _cursor.close();
            _statement_4.release();
          }
        } finally {
          CurrentUserDaoImpl.accessDatabase(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }
}
