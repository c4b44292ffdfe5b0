package app.explore.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import app.user.db.DateConverter;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.IRLUserCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * This DAO serves explore sections. Each query acquires a RoomSQLiteQuery and closes its cursor in
 * a finally block. getSectionUsers and countSectionContacts read inside a transaction; findSection
 * does not. The two private loaders fill caller-supplied maps in place and split key sets larger
 * than RoomDatabase.MAX_BIND_PARAMETER_CNT into chunks no larger than that limit.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
  private final RoomDatabase __db;

  /**
   * Fills, in place, the list stored under each section key with the users linked to that key
   * through userSectionDetail. Lists are only appended to, never cleared, so a key with no
   * junction rows keeps its list unchanged. An empty map runs no query. A user linked to the same
   * key by two junction rows is added twice.
   */
  private void loadUsersBySectionKeys(final ArrayMap<String, ArrayList<User>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map is sized to the limit because a full chunk holds exactly that many keys
      // before it is handed off.
      ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerMapCount = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the caller's own ArrayList objects, so the recursive call adds users
        // straight into those lists and nothing has to be merged back, unlike fillCalendars. With
        // Room's limit of 999, 2,100 keys run as three queries of 999, 999 and 102 keys.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpInnerMapCount++;
        _mapIndex++;
        if (_tmpInnerMapCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadUsersBySectionKeys(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerMapCount = 0;
        }
      }
      // The last chunk holds the remainder, fewer keys than the limit. Without this call those
      // keys would never be queried.
      if(_tmpInnerMapCount > 0) {
        loadUsersBySectionKeys(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY here, so users in each list come in the order SQLite returns the rows.
    // They are not sorted by the junction's `index` as in getSectionUsers.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`sectionKey` FROM `userSectionDetail` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`sectionKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key, numbered from 1 in the same order as the placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, and an IN test never matches NULL. A list stored under a null
      // key therefore gets no users.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Column 37 is the junction's sectionKey, appended after the 37 user columns at indexes 0
        // to 36. These reads are positional, so adding, removing or reordering a column in the
        // SELECT above shifts every index in this loop.
        _tmpKey = _cursor.getString(37);
        final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpUserId;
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
          // Booleans are stored as integers, and any non-zero value reads as true.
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
          _tmpFriendStatus = toFriendStatus(_cursor.getString(14));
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(17);
          _tmpGrantedNotifs = _tmp_4 != 0;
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
          final Long _tmp_5;
          if (_cursor.isNull(21)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(21);
          }
          // birthday is stored as a nullable long and converted through DateConverter.toDate. The
          // NULL check must come first because a primitive long cannot carry NULL.
          _tmpBirthday = DateConverter.toDate(_tmp_5);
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
          final Integer _tmp_6;
          if (_cursor.isNull(26)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(26);
          }
          final Boolean _tmpCanDirectMessage;
          // canDirectMessage stays three-valued: a NULL column gives null, not false. The plain
          // boolean columns in this loop have no null state.
          if (_tmp_6 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_6 != 0;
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
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(33);
          _tmpAppAvailable = _tmp_7 != 0;
          final boolean _tmpShouldPersist;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(34);
          _tmpShouldPersist = _tmp_8 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(35);
          _tmpIsBlocked = _tmp_9 != 0;
          final String _tmpAreaCode;
          if (_cursor.isNull(36)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _cursor.getString(36);
          }
          final IRLUser _tmpUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          // A user linked to several keys in this map becomes a separate User object in each key's
          // list.
          _tmpRelation.add(new User(_tmpUser));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills, in place, the values of a map keyed by calendarId with the matching userCalendar rows.
   * Ids with no row keep their current value. If several rows share an id, the last one read wins.
   * An empty map runs no query.
   */
  private void fillCalendars(final LongSparseArray<IRLUserCalendar> _longMap) {
    if (_longMap.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks and merge the results back.
    if (_longMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLUserCalendar> _tmpInnerLongMap = new LongSparseArray<IRLUserCalendar>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerLongMapCount = 0;
      int _mapIndex = 0;
      final int _limit = _longMap.size();
      while (_mapIndex < _limit) {
        // Each chunk starts with null values. The recursive call replaces only the ids it finds a
        // row for.
        _tmpInnerLongMap.put(_longMap.keyAt(_mapIndex), null);
        _tmpInnerLongMapCount++;
        _mapIndex++;
        if (_tmpInnerLongMapCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillCalendars(_tmpInnerLongMap);
          // putAll copies every chunk entry back, including those still null. An id with no
          // calendar row therefore ends up null in the caller's map, even if it held a value
          // before the call.
          _longMap.putAll(_tmpInnerLongMap);
          _tmpInnerLongMap = new LongSparseArray<IRLUserCalendar>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerLongMapCount = 0;
        }
      }
      // The remainder chunk is loaded and merged the same way as a full one. Skipping it would
      // leave those ids unqueried.
      if(_tmpInnerLongMapCount > 0) {
        fillCalendars(_tmpInnerLongMap);
        _longMap.putAll(_tmpInnerLongMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `calendarId`,`userId`,`email`,`hexColor`,`name`,`isEnabled` FROM `userCalendar` WHERE `calendarId` IN (");
    final int _inputSize = _longMap.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keys are primitive longs, so unlike the section-key loader there is no NULL
    // case to bind.
    for (int i = 0; i < _longMap.size(); i++) {
      final long _item = _longMap.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is located by name. The other reads use fixed positions 0 to 5, which match
      // the order of the SELECT list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "calendarId");
      // If calendarId is absent, the method returns with every value untouched. The finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCalendarId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfHexColor = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfIsEnabled = 5;
      while (_cursor.moveToNext()) {
        // A NULL calendarId cannot match any key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _key = _cursor.getLong(_itemKeyIndex);
          if (_longMap.containsKey(_key)) {
            final IRLUserCalendar _item_1;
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
            _item_1 = new IRLUserCalendar(_tmpCalendarId,_tmpUserId,_tmpEmail,_tmpHexColor,_tmpName,_tmpIsEnabled);
            // This overwrites the null or earlier value stored under this id.
            _longMap.put(_key, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the users linked to sectionKey, ordered by the junction's `index` ascending. A null
   * sectionKey is bound as NULL, which `=` never matches, so the list comes back empty. The read
   * runs inside a transaction.
   */
  @Override
  public List<User> getSectionUsers(final String sectionKey) {
    final String _sql = "SELECT u.* FROM userSectionDetail AS us INNER JOIN user AS u ON us.sectionKey=? AND us.userId=u.userId  ORDER BY us.`index` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after every row is read. The cursor is closed and
    // the statement released in the inner finally, before endTransaction runs in the outer one. An
    // exception while reading ends the transaction without marking it successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name because the query selects u.*, so their positions follow
        // the user table's own column order rather than a fixed list.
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
        // The list is sized from the cursor's row count, so it does not grow while filling.
        final List<User> _result = new ArrayList<User>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final IRLUser _item;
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
          final FriendStatus _tmpFriendStatus;
          _tmpFriendStatus = toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus));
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfGrantedNotifs);
          _tmpGrantedNotifs = _tmp_4 != 0;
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
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = DateConverter.toDate(_tmp_5);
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
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
          }
          final Boolean _tmpCanDirectMessage;
          if (_tmp_6 == null) {
            _tmpCanDirectMessage = null;
          } else {
            _tmpCanDirectMessage = _tmp_6 != 0;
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
          } else {
            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
          }
          _item = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _result.add(new User(_item));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first exploreSection row matching both sectionKey and entityType, or null when
   * none does. A null argument matches nothing, since `=` against NULL is never true. Any further
   * matching rows are ignored.
   */
  @Override
  public IRLExploreSection findSection(final String sectionKey, final String entityType) {
    final String _sql = "SELECT * FROM exploreSection WHERE sectionKey=? AND entityType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    // Indexes 1 and 2 follow the order of the two placeholders: sectionKey first, then entityType.
    _argIndex = 2;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfGradientEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientEnd");
      final int _cursorIndexOfGradientStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientStart");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionKey");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfIsExpandSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandSection");
      final int _cursorIndexOfIsOtherCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherCollection");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final IRLExploreSection _result;
      // Only the first row is read. The cursor and statement are released in finally whether or
      // not a row was found.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpGradientEnd;
        if (_cursor.isNull(_cursorIndexOfGradientEnd)) {
          _tmpGradientEnd = null;
        } else {
          _tmpGradientEnd = _cursor.getString(_cursorIndexOfGradientEnd);
        }
        final String _tmpGradientStart;
        if (_cursor.isNull(_cursorIndexOfGradientStart)) {
          _tmpGradientStart = null;
        } else {
          _tmpGradientStart = _cursor.getString(_cursorIndexOfGradientStart);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSectionKey;
        if (_cursor.isNull(_cursorIndexOfSectionKey)) {
          _tmpSectionKey = null;
        } else {
          _tmpSectionKey = _cursor.getString(_cursorIndexOfSectionKey);
        }
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final boolean _tmpIsExpandSection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExpandSection);
        _tmpIsExpandSection = _tmp != 0;
        final boolean _tmpIsOtherCollection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOtherCollection);
        _tmpIsOtherCollection = _tmp_1 != 0;
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _result = new IRLExploreSection(_tmpId,_tmpPriority,_tmpGradientEnd,_tmpGradientStart,_tmpImage,_tmpName,_tmpSectionKey,_tmpEntityType,_tmpIsExpandSection,_tmpIsOtherCollection,_tmpLocationId);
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
   * Returns the largest `index` among eventSectionDetail rows for sectionKey rather than counting
   * rows. COALESCE makes the result 0 when there are none. For example, indexes 0, 1 and 4 give 4,
   * while a single row with index 0 also gives 0, the same as no rows. A null key matches nothing
   * and gives 0.
   */
  @Override
  public int countSectionContacts(final String sectionKey) {
    final String _sql = "SELECT COALESCE(MAX(`index`), 0) FROM eventSectionDetail WHERE sectionKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionKey);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // An aggregate without GROUP BY always yields one row, so this query does not reach the
        // fallback of 0.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        // The transaction is marked successful before the inner finally closes the cursor and
        // releases the statement; endTransaction follows in the outer finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
