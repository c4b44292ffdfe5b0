package db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.model.event.IRLEvent;

import java.util.ArrayList;
import java.util.Date;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Room-style DAO implementation. The two private loaders fill caller-supplied LongSparseArray maps
 * from the `event` table: one keyed by eventId, one keyed by groupId through the `groupEvent`
 * junction.
 */
public final class CurrentUserDaoImpl extends CurrentUserDao {

    /**
     * Every query in this class runs against this database.
     */
    private final RoomDatabase database2;

    /**
     * Fills the value of each eventId key with the matching IRLEvent. Keys with no matching row
     * keep the value they already had, which is null for batch entries. An empty map returns at
     * once without running a query.
     */
    private void loadEventsById(LongSparseArray<IRLEvent> map) {
        if (map.isEmpty()) {
            return;
        }
        // Splits the keys so that no single IN list binds more than 999 parameters, the default
        // SQLite limit on host parameters. For example, 2500 keys run as batches of 999, 999 and
        // 502. Each recursive call has at most 999 keys, so it never reaches this branch again.
        if (map.size() > 999) {
            // Load large key sets in batches of at most 999 keys.
            LongSparseArray<IRLEvent> batch = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int batchCount = 0;
            while (i < size) {
                // The batch only needs the keys. Values start as null and are filled by the
                // recursive call.
                batch.put(map.keyAt(i), null);
                i++;
                batchCount++;
                if (batchCount == 999) {
                    loadEventsById(batch);
                    // The recursive call fills the batch, not the original map, so its results
                    // must be copied back. Without this line, every event loaded in this batch
                    // would be lost. Every batch key is already in the map, so putAll only
                    // replaces values. The map's size and key order stay the same, which keeps
                    // keyAt(i) valid for the rest of the loop.
                    map.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchCount = 0;
                }
            }
            // Runs the last, partial batch. Without it, the final size % 999 keys would never be
            // loaded.
            if (batchCount > 0) {
                loadEventsById(batch);
                map.putAll(batch);
                return;
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // Column order in this list fixes the cursor indexes read below (eventId is 0, unSeenCount
        // is 74). Adding, removing or reordering a column means shifting every index after it.
        builder.append("SELECT `eventId`,`userId`,`type`,`recurringType`,`usersInvitedCount`,`usersAttendingCount`,`usersInterestedCount`,`usersNextTimeCount`,`usersCount`,`recurringEventId`,`recurringEventIndex`,`key`,`title`,`locationName`,`locationAddress`,`city`,`state`,`postalCode`,`inviteImageURL`,`description`,`link`,`displayLink`,`shareUrl`,`reason`,`date`,`endDate`,`timezone`,`startTimeSet`,`endTimeSet`,`isDeleted`,`isExpired`,`isPersonal`,`isPrivate`,`isPublic`,`category`,`isLiveStrem`,`isNewInvite`,`isUserAttending`,`didTapInvite`,`didTapNextTime`,`isHidden`,`shouldPersist`,`hasParentEvent`,`hideInvite`,`isRecurringEventTemplate`,`isRemovedFromRecurring`,`isModifiedFromRecurringTemplate`,`isFakeInvite`,`isChatDisable`,`userChatDisable`,`userChatImageDisable`,`createPollsDisabled`,`areActionsHidden`,`arePeopleHidden`,`isCreatorHidden`,`isForFollowers`,`createdAt`,`updatedAt`,`initialStartDate`,`initialEndDate`,`locationLatitude`,`locationLongitude`,`isReported`,`isSeeLessLikeThis`,`isRemoved`,`creatorUserId`,`gradientId`,`filterId`,`parentEventId`,`recurringId`,`calendarId`,`chatRateLimitSeconds`,`chatKey`,`exploreStatus`,`unSeenCount` FROM `event` WHERE `eventId` IN (");

        int size2 = map.size();
        StringUtil.appendPlaceholders(builder, size2);
        builder.append(")");
        String sql = builder.toString();

        // The only arguments are the keys. Nothing else is bound.
        int argCount = size2 + 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        // Bind indexes start at 1, and keys are bound in the map's key order.
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        // The finally block below closes this cursor on every path, including the early return.
        Cursor cursor = DBUtil.query(database2, query, false, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "eventId");
            // Without a key column, no row can be matched to a key, so the map is left exactly as
            // it was.
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(keyColumn)) {
                    long key = cursor.getLong(keyColumn);
                    // Rows whose key was not requested are skipped and never added to the map.
                    if (map.containsKey(key)) {
                        long eventId = cursor.getLong(0);
                        long userId = cursor.getLong(1);
                        int type = cursor.getInt(2);
                        int recurringType = cursor.getInt(3);
                        int usersInvitedCount = cursor.getInt(4);
                        int usersAttendingCount = cursor.getInt(5);
                        int usersInterestedCount = cursor.getInt(6);
                        int usersNextTimeCount = cursor.getInt(7);
                        int usersCount = cursor.getInt(8);
                        long recurringEventId = cursor.getLong(9);
                        int recurringEventIndex = cursor.getInt(10);
                        // The `key` column is held as eventKey so it does not clash with the
                        // lookup key above.
                        String eventKey = cursor.isNull(11) ? null : cursor.getString(11);
                        String title = cursor.isNull(12) ? null : cursor.getString(12);
                        String locationName = cursor.isNull(13) ? null : cursor.getString(13);
                        String locationAddress = cursor.isNull(14) ? null : cursor.getString(14);
                        String city = cursor.isNull(15) ? null : cursor.getString(15);
                        String state = cursor.isNull(16) ? null : cursor.getString(16);
                        String postalCode = cursor.isNull(17) ? null : cursor.getString(17);
                        String inviteImageURL = cursor.isNull(18) ? null : cursor.getString(18);
                        String description = cursor.isNull(19) ? null : cursor.getString(19);
                        String link = cursor.isNull(20) ? null : cursor.getString(20);
                        String displayLink = cursor.isNull(21) ? null : cursor.getString(21);
                        String shareUrl = cursor.isNull(22) ? null : cursor.getString(22);
                        String reason = cursor.isNull(23) ? null : cursor.getString(23);
                        // Nullable columns are checked with isNull first, so a NULL becomes null
                        // instead of 0. Columns read without the check (ids, counts,
                        // chatRateLimitSeconds) map to primitives.
                        Date date = ModelConverter.toDate(cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24)));
                        Date endDate = ModelConverter.toDate(cursor.isNull(25) ? null : Long.valueOf(cursor.getLong(25)));
                        String timezone = cursor.isNull(26) ? null : cursor.getString(26);
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        boolean startTimeSet = cursor.getInt(27) != 0;
                        boolean endTimeSet = cursor.getInt(28) != 0;
                        boolean isDeleted = cursor.getInt(29) != 0;
                        boolean isExpired = cursor.getInt(30) != 0;
                        boolean isPersonal = cursor.getInt(31) != 0;
                        boolean isPrivate = cursor.getInt(32) != 0;
                        boolean isPublic = cursor.getInt(33) != 0;
                        String category = cursor.isNull(34) ? null : cursor.getString(34);
                        boolean isLiveStrem = cursor.getInt(35) != 0;
                        boolean isNewInvite = cursor.getInt(36) != 0;
                        boolean isUserAttending = cursor.getInt(37) != 0;
                        boolean didTapInvite = cursor.getInt(38) != 0;
                        boolean didTapNextTime = cursor.getInt(39) != 0;
                        boolean isHidden = cursor.getInt(40) != 0;
                        boolean shouldPersist = cursor.getInt(41) != 0;
                        boolean hasParentEvent = cursor.getInt(42) != 0;
                        boolean hideInvite = cursor.getInt(43) != 0;
                        boolean isRecurringEventTemplate = cursor.getInt(44) != 0;
                        boolean isRemovedFromRecurring = cursor.getInt(45) != 0;
                        boolean isModifiedFromRecurringTemplate = cursor.getInt(46) != 0;
                        boolean isFakeInvite = cursor.getInt(47) != 0;
                        boolean isChatDisable = cursor.getInt(48) != 0;
                        boolean userChatDisable = cursor.getInt(49) != 0;
                        boolean userChatImageDisable = cursor.getInt(50) != 0;
                        boolean createPollsDisabled = cursor.getInt(51) != 0;
                        boolean areActionsHidden = cursor.getInt(52) != 0;
                        boolean arePeopleHidden = cursor.getInt(53) != 0;
                        boolean isCreatorHidden = cursor.getInt(54) != 0;
                        boolean isForFollowers = cursor.getInt(55) != 0;
                        Date createdAt = ModelConverter.toDate(cursor.isNull(56) ? null : Long.valueOf(cursor.getLong(56)));
                        Date updatedAt = ModelConverter.toDate(cursor.isNull(57) ? null : Long.valueOf(cursor.getLong(57)));
                        Date initialStartDate = ModelConverter.toDate(cursor.isNull(58) ? null : Long.valueOf(cursor.getLong(58)));
                        Date initialEndDate = ModelConverter.toDate(cursor.isNull(59) ? null : Long.valueOf(cursor.getLong(59)));
                        Double locationLatitude = cursor.isNull(60) ? null : Double.valueOf(cursor.getDouble(60));
                        Double locationLongitude = cursor.isNull(61) ? null : Double.valueOf(cursor.getDouble(61));
                        boolean isReported = cursor.getInt(62) != 0;
                        boolean isSeeLessLikeThis = cursor.getInt(63) != 0;
                        boolean isRemoved = cursor.getInt(64) != 0;
                        Long creatorUserId = cursor.isNull(65) ? null : Long.valueOf(cursor.getLong(65));
                        Long gradientId = cursor.isNull(66) ? null : Long.valueOf(cursor.getLong(66));
                        Long filterId = cursor.isNull(67) ? null : Long.valueOf(cursor.getLong(67));
                        Long parentEventId = cursor.isNull(68) ? null : Long.valueOf(cursor.getLong(68));
                        Long recurringId = cursor.isNull(69) ? null : Long.valueOf(cursor.getLong(69));
                        Long calendarId = cursor.isNull(70) ? null : Long.valueOf(cursor.getLong(70));
                        int chatRateLimitSeconds = cursor.getInt(71);
                        String chatKey = cursor.isNull(72) ? null : cursor.getString(72);
                        // This is the only non-primitive column read without an isNull check. The
                        // raw column value goes straight to toExploreStatus.
                        ExploreStatus exploreStatus = toExploreStatus(cursor.getString(73));
                        Integer unSeenCount = cursor.isNull(74) ? null : Integer.valueOf(cursor.getInt(74));

                        // This replaces the key's current value. If the same key appears in
                        // several rows, the last row wins.
                        map.put(key, new IRLEvent(eventId, userId, type, recurringType, usersInvitedCount,
                                usersAttendingCount, usersInterestedCount, usersNextTimeCount, usersCount,
                                recurringEventId, recurringEventIndex, eventKey, title, locationName, locationAddress,
                                city, state, postalCode, inviteImageURL, description, link, displayLink, shareUrl,
                                reason, date, endDate, timezone, startTimeSet, endTimeSet, isDeleted, isExpired,
                                isPersonal, isPrivate, isPublic, category, isLiveStrem, isNewInvite, isUserAttending,
                                didTapInvite, didTapNextTime, isHidden, shouldPersist, hasParentEvent, hideInvite,
                                isRecurringEventTemplate, isRemovedFromRecurring, isModifiedFromRecurringTemplate,
                                isFakeInvite, isChatDisable, userChatDisable, userChatImageDisable,
                                createPollsDisabled, areActionsHidden, arePeopleHidden, isCreatorHidden,
                                isForFollowers, createdAt, updatedAt, initialStartDate, initialEndDate,
                                locationLatitude, locationLongitude, isReported, isSeeLessLikeThis, isRemoved,
                                creatorUserId, gradientId, filterId, parentEventId, recurringId, calendarId,
                                chatRateLimitSeconds, chatKey, exploreStatus, unSeenCount));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends the events linked to each groupId to that key's list. The caller must put a list
     * under each key beforehand; keys whose value is null are skipped. Lists are appended to,
     * never cleared, so calling this twice on the same map adds every event twice. An empty map
     * returns at once.
     */
    private void loadEventsByGroupId(LongSparseArray<ArrayList<IRLEvent>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Same 999-parameter batching as loadEventsById. For example, 1500 group ids run as
        // batches of 999 and 501.
        if (map.size() > 999) {
            // Load large key sets in batches of at most 999 keys.
            LongSparseArray<ArrayList<IRLEvent>> batch = new LongSparseArray<>(999);
            int size = map.size();
            int i = 0;
            int batchCount = 0;
            while (i < size) {
                // The batch holds the same list objects as the map, so events the recursive call
                // adds show up in the map directly. That is why no putAll follows here, unlike
                // loadEventsById.
                batch.put(map.keyAt(i), map.valueAt(i));
                i++;
                batchCount++;
                if (batchCount == 999) {
                    loadEventsByGroupId(batch);
                    batch = new LongSparseArray<>(999);
                    batchCount = 0;
                }
            }
            // Loads the last, partial batch. Skipping it would leave the final size % 999 groups
            // empty.
            if (batchCount > 0) {
                loadEventsByGroupId(batch);
                return;
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // The 75 event columns come first, in the same order as in loadEventsById, so indexes 0 to
        // 74 match there. The junction's groupId is appended last, at index 75. Changing the
        // column list means updating both methods.
        builder.append("SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (");

        int size2 = map.size();
        StringUtil.appendPlaceholders(builder, size2);
        builder.append(")");
        String sql = builder.toString();

        // Only the group id keys are bound, with no extra arguments.
        int argCount = size2 + 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex = argIndex + 1;
        }

        Cursor cursor = DBUtil.query(database2, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 75 is the junction's groupId.
                ArrayList<IRLEvent> events = map.get(cursor.getLong(75));
                // One IRLEvent is built per junction row. An event linked to several requested
                // groups is built once for each group, as separate objects.
                if (events != null) {
                    long eventId = cursor.getLong(0);
                    long userId = cursor.getLong(1);
                    int type = cursor.getInt(2);
                    int recurringType = cursor.getInt(3);
                    int usersInvitedCount = cursor.getInt(4);
                    int usersAttendingCount = cursor.getInt(5);
                    int usersInterestedCount = cursor.getInt(6);
                    int usersNextTimeCount = cursor.getInt(7);
                    int usersCount = cursor.getInt(8);
                    long recurringEventId = cursor.getLong(9);
                    int recurringEventIndex = cursor.getInt(10);
                    String eventKey = cursor.isNull(11) ? null : cursor.getString(11);
                    String title = cursor.isNull(12) ? null : cursor.getString(12);
                    String locationName = cursor.isNull(13) ? null : cursor.getString(13);
                    String locationAddress = cursor.isNull(14) ? null : cursor.getString(14);
                    String city = cursor.isNull(15) ? null : cursor.getString(15);
                    String state = cursor.isNull(16) ? null : cursor.getString(16);
                    String postalCode = cursor.isNull(17) ? null : cursor.getString(17);
                    String inviteImageURL = cursor.isNull(18) ? null : cursor.getString(18);
                    String description = cursor.isNull(19) ? null : cursor.getString(19);
                    String link = cursor.isNull(20) ? null : cursor.getString(20);
                    String displayLink = cursor.isNull(21) ? null : cursor.getString(21);
                    String shareUrl = cursor.isNull(22) ? null : cursor.getString(22);
                    String reason = cursor.isNull(23) ? null : cursor.getString(23);
                    // Date columns are converted from their stored long value, and a NULL stays
                    // null.
                    Date date = ModelConverter.toDate(cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24)));
                    Date endDate = ModelConverter.toDate(cursor.isNull(25) ? null : Long.valueOf(cursor.getLong(25)));
                    String timezone = cursor.isNull(26) ? null : cursor.getString(26);
                    // Nonzero integers read as true.
                    boolean startTimeSet = cursor.getInt(27) != 0;
                    boolean endTimeSet = cursor.getInt(28) != 0;
                    boolean isDeleted = cursor.getInt(29) != 0;
                    boolean isExpired = cursor.getInt(30) != 0;
                    boolean isPersonal = cursor.getInt(31) != 0;
                    boolean isPrivate = cursor.getInt(32) != 0;
                    boolean isPublic = cursor.getInt(33) != 0;
                    String category = cursor.isNull(34) ? null : cursor.getString(34);
                    boolean isLiveStrem = cursor.getInt(35) != 0;
                    boolean isNewInvite = cursor.getInt(36) != 0;
                    boolean isUserAttending = cursor.getInt(37) != 0;
                    boolean didTapInvite = cursor.getInt(38) != 0;
                    boolean didTapNextTime = cursor.getInt(39) != 0;
                    boolean isHidden = cursor.getInt(40) != 0;
                    boolean shouldPersist = cursor.getInt(41) != 0;
                    boolean hasParentEvent = cursor.getInt(42) != 0;
                    boolean hideInvite = cursor.getInt(43) != 0;
                    boolean isRecurringEventTemplate = cursor.getInt(44) != 0;
                    boolean isRemovedFromRecurring = cursor.getInt(45) != 0;
                    boolean isModifiedFromRecurringTemplate = cursor.getInt(46) != 0;
                    boolean isFakeInvite = cursor.getInt(47) != 0;
                    boolean isChatDisable = cursor.getInt(48) != 0;
                    boolean userChatDisable = cursor.getInt(49) != 0;
                    boolean userChatImageDisable = cursor.getInt(50) != 0;
                    boolean createPollsDisabled = cursor.getInt(51) != 0;
                    boolean areActionsHidden = cursor.getInt(52) != 0;
                    boolean arePeopleHidden = cursor.getInt(53) != 0;
                    boolean isCreatorHidden = cursor.getInt(54) != 0;
                    boolean isForFollowers = cursor.getInt(55) != 0;
                    Date createdAt = ModelConverter.toDate(cursor.isNull(56) ? null : Long.valueOf(cursor.getLong(56)));
                    Date updatedAt = ModelConverter.toDate(cursor.isNull(57) ? null : Long.valueOf(cursor.getLong(57)));
                    Date initialStartDate = ModelConverter.toDate(cursor.isNull(58) ? null : Long.valueOf(cursor.getLong(58)));
                    Date initialEndDate = ModelConverter.toDate(cursor.isNull(59) ? null : Long.valueOf(cursor.getLong(59)));
                    Double locationLatitude = cursor.isNull(60) ? null : Double.valueOf(cursor.getDouble(60));
                    Double locationLongitude = cursor.isNull(61) ? null : Double.valueOf(cursor.getDouble(61));
                    boolean isReported = cursor.getInt(62) != 0;
                    boolean isSeeLessLikeThis = cursor.getInt(63) != 0;
                    boolean isRemoved = cursor.getInt(64) != 0;
                    Long creatorUserId = cursor.isNull(65) ? null : Long.valueOf(cursor.getLong(65));
                    Long gradientId = cursor.isNull(66) ? null : Long.valueOf(cursor.getLong(66));
                    Long filterId = cursor.isNull(67) ? null : Long.valueOf(cursor.getLong(67));
                    Long parentEventId = cursor.isNull(68) ? null : Long.valueOf(cursor.getLong(68));
                    Long recurringId = cursor.isNull(69) ? null : Long.valueOf(cursor.getLong(69));
                    Long calendarId = cursor.isNull(70) ? null : Long.valueOf(cursor.getLong(70));
                    int chatRateLimitSeconds = cursor.getInt(71);
                    String chatKey = cursor.isNull(72) ? null : cursor.getString(72);
                    // Read without an isNull check, the same as in loadEventsById.
                    ExploreStatus exploreStatus = toExploreStatus(cursor.getString(73));
                    Integer unSeenCount = cursor.isNull(74) ? null : Integer.valueOf(cursor.getInt(74));
                    IRLEvent irlEvent = new IRLEvent(
                            eventId,
                            userId,
                            type,
                            recurringType,
                            usersInvitedCount,
                            usersAttendingCount,
                            usersInterestedCount,
                            usersNextTimeCount,
                            usersCount,
                            recurringEventId,
                            recurringEventIndex,
                            eventKey,
                            title,
                            locationName,
                            locationAddress,
                            city,
                            state,
                            postalCode,
                            inviteImageURL,
                            description,
                            link,
                            displayLink,
                            shareUrl,
                            reason,
                            date,
                            endDate,
                            timezone,
                            startTimeSet,
                            endTimeSet,
                            isDeleted,
                            isExpired,
                            isPersonal,
                            isPrivate,
                            isPublic,
                            category,
                            isLiveStrem,
                            isNewInvite,
                            isUserAttending,
                            didTapInvite,
                            didTapNextTime,
                            isHidden,
                            shouldPersist,
                            hasParentEvent,
                            hideInvite,
                            isRecurringEventTemplate,
                            isRemovedFromRecurring,
                            isModifiedFromRecurringTemplate,
                            isFakeInvite,
                            isChatDisable,
                            userChatDisable,
                            userChatImageDisable,
                            createPollsDisabled,
                            areActionsHidden,
                            arePeopleHidden,
                            isCreatorHidden,
                            isForFollowers,
                            createdAt,
                            updatedAt,
                            initialStartDate,
                            initialEndDate,
                            locationLatitude,
                            locationLongitude,
                            isReported,
                            isSeeLessLikeThis,
                            isRemoved,
                            creatorUserId,
                            gradientId,
                            filterId,
                            parentEventId,
                            recurringId,
                            calendarId,
                            chatRateLimitSeconds,
                            chatKey,
                            exploreStatus,
                            unSeenCount);
                    // Rows are appended in cursor order, after any events already in the list.
                    events.add(irlEvent);
                }
            }
        } finally {
            // Closing in finally releases the cursor even if building an event throws partway
            // through.
            cursor.close();
        }
    }
}
