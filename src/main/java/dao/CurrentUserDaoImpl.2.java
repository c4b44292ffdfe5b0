package dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentUserDaoImpl extends CurrentUserDao {
  private final RoomDatabase __db;

  // This is the one-to-one variant: each key is a userId and its value becomes that user. The keys
  // must be present beforehand; their values may be null placeholders.
  private void __fetchRelationshipuserAscomIrlCoreModelUserUser(LongSparseArray<User> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay within SQLite's bind-argument limit.
    if (_map.size() > 999) {
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk entries start as null. A key with no user row is copied back into _map as null.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipuserAscomIrlCoreModelUserUser(_tmpInnerMap);
          // The recursive call writes the users it finds into the chunk map, not into _map, so
          // they must be copied back here. Every chunk key is already in _map, so putAll only
          // replaces values and never shifts the indices this loop is still walking.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(999);
          _tmpIndex = 0;
        }
      }
      // This sends the final partial chunk. When the key count is an exact multiple of 999, the
      // counter is already 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipuserAscomIrlCoreModelUserUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the cursor indices 0 to 36 read below. Adding,
    // removing or reordering a column here means renumbering every read.
    _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list is bound, with one placeholder per key, so the argument count equals the
    // key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices are 1-based.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      // Without a userId column no row can be matched to a key, so every key keeps its prior
      // value. The finally block still closes the cursor on this return.
      if (_cursorIndexOfUserId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A row without a userId cannot be keyed and is skipped.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
        // Users are stored only under keys the caller asked for. A second row with the same key
        // would overwrite the first.
        if (_map.containsKey(_tmpKey)) {
          final User _item_1;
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
          // Flag columns are stored as integers, and any nonzero value reads as true.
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
          // organizationId is nullable, so it is boxed as a Long to keep NULL apart from 0.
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
          // friendStatus is read without a null check and converted by
          // __FriendStatus_stringToEnum.
          final FriendStatus _tmpFriendStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(14);
          _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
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
          // Coordinates are boxed so that a missing location stays null rather than reading as
          // 0.0.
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
          // birthday is stored as a Long and converted by DateConverter.toDate. A NULL column
          // passes null to the converter.
          final Long _tmp_6;
          if (_cursor.isNull(21)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(21);
          }
          final Date _tmpBirthday;
          _tmpBirthday = DateConverter.toDate(_tmp_6);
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
          // addMeCloseFriend stays a nullable Integer, so NULL and 0 remain distinct.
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
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(26)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(26);
          }
          // canDirectMessage is tri-state. NULL stays null instead of collapsing to false, nonzero
          // is true, and 0 is false.
          _tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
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
          // Argument order must match the IRLUser constructor exactly. Many neighbouring arguments
          // are Strings or booleans, so a swapped pair would still compile and silently misplace
          // fields.
          final IRLUser _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new User(_tmpIRLUser);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // This runs on every exit, including the early return and any exception while reading a row.
      _cursor.close();
    }
  }

  // Fills group member lists keyed by groupId through the `groupFriend` junction table. Only keys
  // that already map to a non-null list receive users.
  private void __fetchRelationshipuserAscomIrlCoreModelUsersUser(LongSparseArray<ArrayList<User>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay within SQLite's bind-argument limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<ArrayList<User>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the caller's own list objects, so rows the recursive call adds land
        // directly in the caller's lists. Unlike the single-user variant, nothing needs copying
        // back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipuserAscomIrlCoreModelUsersUser(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<User>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipuserAscomIrlCoreModelUsersUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 37 user columns come first and the junction's groupId is appended last, which puts the
    // parent key at cursor index 37.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`groupId` FROM `groupFriend` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // This is the fixed index of the trailing _junction.`groupId` column. It moves if the user
      // column list above changes length.
      final int _itemKeyIndex = 37;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
        // A null list means the groupId was not requested or was mapped to null. Such rows are
        // dropped, and no new list is created.
        if (_tmpRelation != null) {
          final User _item_1;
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
          _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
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
          final Long _tmp_6;
          if (_cursor.isNull(21)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(21);
          }
          final Date _tmpBirthday;
          _tmpBirthday = DateConverter.toDate(_tmp_6);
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
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(26)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(26);
          }
          _tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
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
          final IRLUser _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new User(_tmpIRLUser);
          // A user in several requested groups yields one row per group, and each list gets its
          // own User instance. A duplicated junction row adds the same user twice to one list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same as the groupId variant, but keyed by the string `key` column of `eventFriendCrossRef`.
  private void __fetchRelationshipuserAscomIrlCoreModelUserCrossRefuserAscomIrlCoreModelUserEventUser(
      ArrayMap<String, ArrayList<User>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay within SQLite's bind-argument limit.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the caller's list objects, so users appended during the recursive call
        // are already visible to the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipuserAscomIrlCoreModelUserCrossRefuserAscomIrlCoreModelUserEventUser(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipuserAscomIrlCoreModelUserCrossRefuserAscomIrlCoreModelUserEventUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Users are joined on userKey rather than userId. A user or junction row with a NULL userKey
    // never joins, because SQL equality with NULL is never true.
    _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`key` FROM `eventFriendCrossRef` AS _junction INNER JOIN `user` ON (_junction.`userKey` = `user`.`userKey`) WHERE _junction.`key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in key-set iteration order. Only the count has to match the placeholders,
    // since IN ignores order.
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL. `IN` never matches NULL, so that key's list is left
      // exactly as passed in.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Index 37 is the trailing _junction.`key` column, after the 37 user columns.
      final int _itemKeyIndex = 37;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are matched back to the caller's entry by string equality on the junction key.
        final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final User _item_1;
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
          _tmpFriendStatus = __FriendStatus_stringToEnum(_tmp_4);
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
          final Long _tmp_6;
          if (_cursor.isNull(21)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(21);
          }
          final Date _tmpBirthday;
          _tmpBirthday = DateConverter.toDate(_tmp_6);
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
          final Boolean _tmpCanDirectMessage;
          final Integer _tmp_7;
          if (_cursor.isNull(26)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(26);
          }
          _tmpCanDirectMessage = _tmp_7 == null ? null : _tmp_7 != 0;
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
          final IRLUser _tmpIRLUser = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
          _item_1 = new User(_tmpIRLUser);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
