package db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.model.people.IRLUser;

import java.util.ArrayList;

import roomsql.RoomSqlQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Loads users into caller-supplied maps keyed by user id, in bulk, with one query per batch of
 * keys.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {
    private final RoomDatabase database2;

    /**
     * Adds to each key's list the user rows from `userBlocked` whose `userId` equals that key;
     * keys with no matching rows keep their lists unchanged.
     */
    private void fillBlockedUsers(LongSparseArray<ArrayList<IRLUser>> usersByKey) {
        if (usersByKey.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of at most 999 keys.
        if (usersByKey.size() > 999) {
            // Each key takes one bound parameter, so batches stay within SQLite's default limit of
            // 999. For example, 2500 keys run as batches of 999, 999 and 502. Each batch takes the
            // direct path below, so recursion is only one level deep.
            LongSparseArray<ArrayList<IRLUser>> batch = new LongSparseArray<>(999);
            int size = usersByKey.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                // The batch shares the caller's list objects, so rows added during the recursive
                // call land in the caller's lists and need no merge afterwards.
                batch.put(usersByKey.keyAt(i), usersByKey.valueAt(i));
                count++;
                if (count == 999) {
                    fillBlockedUsers(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            // Flushes the final partial batch; this is skipped when the size is an exact multiple
            // of 999.
            if (count > 0) {
                fillBlockedUsers(batch);
            }
            return;
        }
        StringBuilder builderB = StringUtil.newStringBuilder();
        builderB.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`userId` FROM `userBlocked` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`userId` IN (");
        int count = usersByKey.size();
        // One `?` is appended per key, and keys are bound in the same order starting at index 1,
        // so the placeholder count and the bind count must stay equal.
        StringUtil.appendPlaceholders(builderB, count);
        builderB.append(")");
        RoomSqlQuery query = RoomSqlQuery.acquire(builderB.toString(), count + 0);
        int argIndex = 1;
        for (int i = 0; i < usersByKey.size(); i++) {
            query.bindLong(argIndex, usersByKey.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database2, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 37 is the junction's `userId`, appended after the 37 user columns (0 to
                // 36), so each row knows which key's list it belongs to. A row whose key has no
                // list in the map is skipped.
                ArrayList<IRLUser> users = usersByKey.get(cursor.getLong(37));
                if (users != null) {
                    // Every matching junction row appends one user, so duplicate junction rows
                    // give duplicate entries. Nullable columns map SQL NULL to Java null; the
                    // plain booleans are read as `getInt != 0`.
                    users.add(new IRLUser(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.getInt(6) != 0, cursor.getInt(7) != 0, cursor.getInt(8) != 0, cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)), cursor.isNull(10) ? null : cursor.getString(10), cursor.getInt(11) != 0, cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13), toFriendStatus(cursor.getString(14)), cursor.isNull(15) ? null : cursor.getString(15), cursor.isNull(16) ? null : cursor.getString(16), cursor.getInt(17) != 0, cursor.isNull(18) ? null : Double.valueOf(cursor.getDouble(18)), cursor.isNull(19) ? null : Double.valueOf(cursor.getDouble(19)), cursor.isNull(20) ? null : cursor.getString(20), DateConverter.fromTimestamp(cursor.isNull(21) ? null : Long.valueOf(cursor.getLong(21))), cursor.isNull(22) ? null : cursor.getString(22), cursor.isNull(23) ? null : cursor.getString(23), cursor.isNull(24) ? null : Integer.valueOf(cursor.getInt(24)), cursor.isNull(25) ? null : cursor.getString(25), cursor.isNull(26) ? null : Boolean.valueOf(cursor.getInt(26) != 0), cursor.isNull(27) ? null : cursor.getString(27), cursor.isNull(28) ? null : cursor.getString(28), cursor.isNull(29) ? null : cursor.getString(29), cursor.isNull(30) ? null : cursor.getString(30), cursor.isNull(31) ? null : cursor.getString(31), cursor.isNull(32) ? null : cursor.getString(32), cursor.getInt(33) != 0, cursor.getInt(34) != 0, cursor.getInt(35) != 0, cursor.isNull(36) ? null : cursor.getString(36)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds to each key's list the users that key is subscribed to in `currentUserSubscription`.
     */
    private void fillSubscribedUsers(LongSparseArray<ArrayList<IRLUser>> usersByKey) {
        if (usersByKey.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of at most 999 keys.
        if (usersByKey.size() > 999) {
            LongSparseArray<ArrayList<IRLUser>> batch = new LongSparseArray<>(999);
            int size = usersByKey.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                batch.put(usersByKey.keyAt(i), usersByKey.valueAt(i));
                count++;
                if (count == 999) {
                    fillSubscribedUsers(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            if (count > 0) {
                fillSubscribedUsers(batch);
            }
            return;
        }
        StringBuilder builderB = StringUtil.newStringBuilder();
        // The join uses `subscriptionUserId` while the filter and the trailing column use the
        // owner's `userId`. Each owner's list therefore receives the users it subscribes to.
        builderB.append("SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`userId` FROM `currentUserSubscription` AS _junction INNER JOIN `user` ON (_junction.`subscriptionUserId` = `user`.`userId`) WHERE _junction.`userId` IN (");
        int count = usersByKey.size();
        StringUtil.appendPlaceholders(builderB, count);
        builderB.append(")");
        RoomSqlQuery query = RoomSqlQuery.acquire(builderB.toString(), count + 0);
        int argIndex = 1;
        for (int i = 0; i < usersByKey.size(); i++) {
            query.bindLong(argIndex, usersByKey.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database2, query, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList<IRLUser> users = usersByKey.get(cursor.getLong(37));
                if (users != null) {
                    users.add(new IRLUser(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.getInt(6) != 0, cursor.getInt(7) != 0, cursor.getInt(8) != 0, cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)), cursor.isNull(10) ? null : cursor.getString(10), cursor.getInt(11) != 0, cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13), toFriendStatus(cursor.getString(14)), cursor.isNull(15) ? null : cursor.getString(15), cursor.isNull(16) ? null : cursor.getString(16), cursor.getInt(17) != 0, cursor.isNull(18) ? null : Double.valueOf(cursor.getDouble(18)), cursor.isNull(19) ? null : Double.valueOf(cursor.getDouble(19)), cursor.isNull(20) ? null : cursor.getString(20), DateConverter.fromTimestamp(cursor.isNull(21) ? null : Long.valueOf(cursor.getLong(21))), cursor.isNull(22) ? null : cursor.getString(22), cursor.isNull(23) ? null : cursor.getString(23), cursor.isNull(24) ? null : Integer.valueOf(cursor.getInt(24)), cursor.isNull(25) ? null : cursor.getString(25), cursor.isNull(26) ? null : Boolean.valueOf(cursor.getInt(26) != 0), cursor.isNull(27) ? null : cursor.getString(27), cursor.isNull(28) ? null : cursor.getString(28), cursor.isNull(29) ? null : cursor.getString(29), cursor.isNull(30) ? null : cursor.getString(30), cursor.isNull(31) ? null : cursor.getString(31), cursor.isNull(32) ? null : cursor.getString(32), cursor.getInt(33) != 0, cursor.getInt(34) != 0, cursor.getInt(35) != 0, cursor.isNull(36) ? null : cursor.getString(36)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces each key's value with the user row of that id. Keys with no row keep whatever value
     * they already had.
     */
    private void fillUsersById(LongSparseArray<IRLUser> usersById) {
        if (usersById.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of at most 999 keys; results are merged back.
        if (usersById.size() > 999) {
            LongSparseArray<IRLUser> batch = new LongSparseArray<>(999);
            int size = usersById.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                // A null placeholder marks the key as wanted; the lookup below tests
                // `containsKey`, not the value, so null is enough.
                batch.put(usersById.keyAt(i), null);
                count++;
                if (count == 999) {
                    fillUsersById(batch);
                    // This batch is a separate map from the caller's, so loaded users must be
                    // copied back. Keys not found stay null in the batch and overwrite the
                    // caller's value with null.
                    usersById.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            if (count > 0) {
                fillUsersById(batch);
                usersById.putAll(batch);
            }
            return;
        }
        StringBuilder builderB = StringUtil.newStringBuilder();
        builderB.append("SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (");
        int count = usersById.size();
        StringUtil.appendPlaceholders(builderB, count);
        builderB.append(")");
        RoomSqlQuery query = RoomSqlQuery.acquire(builderB.toString(), count + 0);
        int argIndex = 1;
        for (int i = 0; i < usersById.size(); i++) {
            query.bindLong(argIndex, usersById.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database2, query, false, null);
        try {
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
            // Without a `userId` column, no row can be matched to a key, so every value stays as
            // it was; the cursor is still closed in `finally`.
            if (userIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long userId = cursor.getLong(userIdIndex);
                // Skips rows for ids that were not requested; a matched key's value is replaced,
                // not appended.
                if (usersById.containsKey(userId)) {
                    usersById.put(userId, new IRLUser(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.getInt(6) != 0, cursor.getInt(7) != 0, cursor.getInt(8) != 0, cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)), cursor.isNull(10) ? null : cursor.getString(10), cursor.getInt(11) != 0, cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13), toFriendStatus(cursor.getString(14)), cursor.isNull(15) ? null : cursor.getString(15), cursor.isNull(16) ? null : cursor.getString(16), cursor.getInt(17) != 0, cursor.isNull(18) ? null : Double.valueOf(cursor.getDouble(18)), cursor.isNull(19) ? null : Double.valueOf(cursor.getDouble(19)), cursor.isNull(20) ? null : cursor.getString(20), DateConverter.fromTimestamp(cursor.isNull(21) ? null : Long.valueOf(cursor.getLong(21))), cursor.isNull(22) ? null : cursor.getString(22), cursor.isNull(23) ? null : cursor.getString(23), cursor.isNull(24) ? null : Integer.valueOf(cursor.getInt(24)), cursor.isNull(25) ? null : cursor.getString(25), cursor.isNull(26) ? null : Boolean.valueOf(cursor.getInt(26) != 0), cursor.isNull(27) ? null : cursor.getString(27), cursor.isNull(28) ? null : cursor.getString(28), cursor.isNull(29) ? null : cursor.getString(29), cursor.isNull(30) ? null : cursor.getString(30), cursor.isNull(31) ? null : cursor.getString(31), cursor.isNull(32) ? null : cursor.getString(32), cursor.getInt(33) != 0, cursor.getInt(34) != 0, cursor.getInt(35) != 0, cursor.isNull(36) ? null : cursor.getString(36)));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
