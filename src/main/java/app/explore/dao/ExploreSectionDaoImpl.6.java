package app.explore.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.pridalor.core.db.explore.ExploreSectionDao;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;
import app.user.db.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * Loads User relations by filling caller-supplied maps from the user table. It looks rows up
 * either directly by userId or through the groupFriend and eventFriendCrossRef junction tables.
 */
public final class ExploreSectionDaoImpl extends ExploreSectionDao {
    /**
     * This is the database that all three loaders query.
     */
    private final RoomDatabase __db;
    
    /**
     * Fills the values of _map, which is keyed by userId, with User objects read from the user
     * table. The caller supplies the keys, with placeholder values. Keys found in the table
     * receive a User; keys not found are left untouched.
     */
    private void __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(
            LongSparseArray<User> _map) {
        // An empty map needs no lookup, so no statement is built or run.
        if(_map.isEmpty()) {
            return;
        }
        // Maps above the bind-parameter limit are split into chunks. With a limit of 999, 2500
        // keys run as chunks of 999, 999 and 502. A map of exactly 999 keys skips this branch and
        // uses a single query.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks that stay within SQLite's bind parameter limit
            LongSparseArray<User> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            // The limit is read once. The putAll below only rewrites keys that are already
            // present, so the size and the key positions of _map stay fixed while this loop walks
            // them.
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // Only the key matters here. The value starts as null and the recursive call
                // replaces it with the loaded User; keys with no matching row stay null after the
                // copy-back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_tmpInnerMap);
                    // The inner map is a separate object, so the users the recursive call stored
                    // there must be copied back into _map. Without this step the caller's map
                    // would keep the null placeholders for every chunk.
                    _map.putAll(_tmpInnerMap);
                    // A fresh map for each chunk keeps keys that were already fetched from being
                    // queried again in the next chunk.
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // This sends the remaining partial chunk. It is skipped when the key count is an exact
            // multiple of the limit.
            if (_tmpIndex > 0) {
                __fetchRelationshipIRLUseruserAscomIrlCoreModelUserUser(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // Returning here means the full, oversized key set is never bound in one statement.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
        final int _inputSize = _map.size();
        // One ? placeholder is added per key, matching the number of values bound below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The keys are the only bound arguments, so the argument count equals the map size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind positions start at 1, not 0.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The statement runs with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // If the result has no userId column, no row can be matched to a key. The method then
            // returns and leaves every value in _map as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions mirror the SELECT column order above. If the column list is
            // reordered, every index here must move with it.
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
                // A NULL userId cannot be matched to a long key, so such rows are skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows for keys this call did not ask for are skipped, so only requested keys are
                // written.
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final IRLUser _item_1;
                final long _tmpUserId;
                // userId is read without a null check, because rows with a NULL key column were
                // already skipped above.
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
                // Booleans are stored as integers, and any non-zero value reads as true.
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
                    // organizationId stays a nullable Long, so NULL is kept apart from 0.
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
                final String _tmp_4;
                // toFriendStatus receives the raw column text with no null check here, so how a
                // NULL friendStatus is handled rests on that converter.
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
                    // Latitude and longitude stay null when absent instead of defaulting to 0.0.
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
                // birthday is stored as a Long timestamp. A NULL column passes null into
                // DateConverter.fromTimestamp.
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
                // addMeCloseFriend is kept as a nullable Integer and is not converted to a
                // boolean.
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
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfCanDirectMessage)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
                }
                // Three states are kept. NULL stays null, so "unknown" is kept apart from false. 0
                // maps to false, and any other value, such as 1 or 2, maps to true.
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
                // IRLUser takes its 37 values by position, so the argument order must match its
                // constructor. Swapping two fields of the same type, such as first and last, would
                // still compile.
                _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
                // This replaces the null placeholder for the key. If two rows share a userId, the
                // later row wins.
                _map.put(_tmpKey, new User(_item_1));
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            _cursor.close();
        }
    }

    /**
     * For each groupId key in _map, appends the users linked to it through groupFriend to that
     * key's list. Every value must be a non-null list, because rows are only added to lists that
     * already exist. Groups with no links keep their lists unchanged.
     */
    private void __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(
            LongSparseArray<ArrayList<User>> _map) {
        // An empty map needs no lookup, so the method returns before any SQL is built.
        if(_map.isEmpty()) {
            return;
        }
        // This uses the same chunking rule as the single-user loader: more keys than the limit are
        // split, and exactly the limit still fits in one query.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks that stay within SQLite's bind parameter limit
            LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // The inner map holds the same list objects as _map. Users appended by the
                // recursive call therefore land directly in the caller's lists, and unlike the
                // single-user loader no copy-back is needed.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // This queries the last partial chunk, if any remain.
            if (_tmpIndex > 0) {
                __fetchRelationshipgroupFriendAscomIrlCoreModelUserUser(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The INNER JOIN drops groupFriend rows whose userId has no row in user, so such links add
        // nothing to the lists.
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
            // column of _junction.groupId
            final int _itemKeyIndex = 37;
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
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A key missing from the map yields null and the row is skipped. Only lists
                // supplied by the caller receive users.
                final java.util.ArrayList<User> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation == null) {
                    continue;
                }
                final IRLUser _item_1;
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
                _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
                // This appends rather than replaces, so lists should arrive empty. A user linked
                // to the same group twice in groupFriend appears twice in that list. Groups with
                // no linked users keep their lists exactly as the caller gave them.
                _tmpRelation.add(new User(_item_1));
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * For each text key in _map, appends the users linked to it through eventFriendCrossRef to
     * that key's list. The join uses userKey. Every value must be a non-null list, and a null key
     * is allowed but matches nothing.
     */
    private void __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(
            final ArrayMap<String, ArrayList<User>> _map) {
        // The key set supplies the placeholder count and the binding order. The order does not
        // affect the result, because IN matches regardless of position.
        final Set<String> __mapKeySet = _map.keySet();
        // An empty key set means nothing to look up, so the method returns before any SQL is
        // built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // String keys are chunked the same way as the numeric loaders, and each chunk stays within
        // the bind limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks that stay within SQLite's bind parameter limit
            ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // The inner map shares the caller's list objects, so results appended during the
                // recursive call are already visible through _map and nothing has to be copied
                // back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // This queries the last partial chunk, if any remain.
            if (_tmpIndex > 0) {
                __fetchRelationshipeventFriendCrossRefAscomIrlCoreModelUserUser(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Users are matched through userKey, not userId. Junction rows whose userKey has no user
        // row drop out of the INNER JOIN and add nothing.
        _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`key` FROM `eventFriendCrossRef` AS _junction INNER JOIN `user` ON (_junction.`userKey` = `user`.`userKey`) WHERE _junction.`key` IN (");
        // The key set size equals the map size, and it sets both the placeholder count and the
        // bound argument count.
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key is bound as SQL NULL. NULL never matches inside an IN list, so the list
            // stored under a null key receives no users.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // column of _junction.key
            final int _itemKeyIndex = 37;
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
                // The junction key is read as text and looked up by equality in the ArrayMap.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final java.util.ArrayList<User> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation == null) {
                    continue;
                }
                final IRLUser _item_1;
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
                _item_1 = new IRLUser(_tmpUserId,_tmpUserKey,_tmpUsername,_tmpFirst,_tmpLast,_tmpBio,_tmpIsDeleted,_tmpIsPublic,_tmpIsVerified,_tmpOrganizationId,_tmpPicture,_tmpSignedUp,_tmpPhone,_tmpEmail,_tmpFriendStatus,_tmpIsoCode,_tmpCode,_tmpGrantedNotifs,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpBirthday,_tmpGender,_tmpWebBlob,_tmpAddMeCloseFriend,_tmpShareUrl,_tmpCanDirectMessage,_tmpSuggestedReason,_tmpSchoolState,_tmpSchoolName,_tmpSchoolType,_tmpFriendButtonSuccessCopy,_tmpFriendButtonCopy,_tmpAppAvailable,_tmpShouldPersist,_tmpIsBlocked,_tmpAreaCode);
                // This appends to the caller's list, so repeated junction rows for one key and
                // user add that user more than once. Keys with no matching rows keep their lists
                // unchanged.
                _tmpRelation.add(new User(_item_1));
            }
        } finally {
            _cursor.close();
        }
    }
}
