package db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.user.db.DateConverter;
import app.user.db.RoomCalls;
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson;
import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;
import com.pridalor.core.model.event.IRLFilter;
import com.pridalor.core.model.event.IRLGradient;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.hashtag.IRLHashtag;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.model.user.current.GoogleAccount;
import com.pridalor.core.model.user.current.IRLCurrentUser;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.core.model.user.current.IRLOrganization;
import com.pridalor.core.model.user.current.IRLUserBlocked;
import com.pridalor.core.model.user.current.IRLUserCalendar;
import com.pridalor.core.model.user.current.IRLUserCompleteProfile;
import com.pridalor.core.model.user.current.IRLUserReAuth;
import com.pridalor.core.model.user.current.IRLUserSubscription;
import com.pridalor.core.model.user.current.Organization;
import com.pridalor.core.model.user.events.IRLUserEventList;
import com.pridalor.core.model.user.events.IRLUserLikedEvent;
import com.pridalor.core.model.user.events.IRLUserRecurringEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style DAO implementation. The two private loaders fill caller-supplied LongSparseArray maps
 * from the `event` table: one keyed by eventId, one keyed by groupId through the `groupEvent`
 * junction.
 */
/**
 * Room data-access implementation for the current user's tables. Every insert adapter and shared
 * statement is built once in the constructor and kept for the life of this object.
 */
/**
 * Room data-access implementation for the current user. Each private loader below fills a relation
 * map keyed by parent id. List-valued maps get rows appended to the lists already stored in them.
 * Single-valued maps get each value replaced by the row read for that key.
 */
/**
 * DAO implementation for current-user relations. Each __fetchRelationship method takes a map whose
 * keys are the parent ids to look up and fills it in place; nothing is returned. Maps of lists
 * must already hold a list for every key, and maps of single objects must hold placeholder entries
 * that the lookup replaces.
 */
/**
 * Loads users into caller-supplied maps keyed by user id, in bulk, with one query per batch of
 * keys.
 */
/**
 * Implementation of CurrentUserDao. All of its reads go through the RoomDatabase held in __db.
 */
/**
 * Reads events for one user and builds each one with all of its related rows. Each relation is
 * loaded in one batch for the whole result rather than with one query per row.
 */
/**
 * Room data-access implementation for the current user. Single-statement writes run through
 * CoroutinesRoom.execute inside an explicit transaction. Multi-step writes go to the
 * *InTransaction helpers via RoomDatabaseKt.withTransaction, so all their statements commit or
 * roll back together.
 */
/**
 * Room-backed DAO over __db. Each query maps every column of the user table into an IRLUser, and
 * both methods keep identical column-to-constructor mappings.
 */
/**
 * Data access for the single current-user record and its related rows. Every operation here runs
 * against database2.
 */
// Room implementation of CurrentUserDao.
@SuppressWarnings({"unchecked", "deprecation", "all", "this-escape"})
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
                        Date date = DateConverter.toDate(cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24)));
                        Date endDate = DateConverter.toDate(cursor.isNull(25) ? null : Long.valueOf(cursor.getLong(25)));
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
                        Date createdAt = DateConverter.toDate(cursor.isNull(56) ? null : Long.valueOf(cursor.getLong(56)));
                        Date updatedAt = DateConverter.toDate(cursor.isNull(57) ? null : Long.valueOf(cursor.getLong(57)));
                        Date initialStartDate = DateConverter.toDate(cursor.isNull(58) ? null : Long.valueOf(cursor.getLong(58)));
                        Date initialEndDate = DateConverter.toDate(cursor.isNull(59) ? null : Long.valueOf(cursor.getLong(59)));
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
                    Date date = DateConverter.toDate(cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24)));
                    Date endDate = DateConverter.toDate(cursor.isNull(25) ? null : Long.valueOf(cursor.getLong(25)));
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
                    Date createdAt = DateConverter.toDate(cursor.isNull(56) ? null : Long.valueOf(cursor.getLong(56)));
                    Date updatedAt = DateConverter.toDate(cursor.isNull(57) ? null : Long.valueOf(cursor.getLong(57)));
                    Date initialStartDate = DateConverter.toDate(cursor.isNull(58) ? null : Long.valueOf(cursor.getLong(58)));
                    Date initialEndDate = DateConverter.toDate(cursor.isNull(59) ? null : Long.valueOf(cursor.getLong(59)));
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

  private final EntityInsertionAdapter<IRLCurrentUser> currentUserInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserEventList> userEventListInsertionAdapter;

  private final EntityInsertionAdapter<IRLGoogleAccount> googleAccountInsertionAdapter;

  private final EntityInsertionAdapter<IRLOrganization> organizationInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserRecurringEvent> recurringEventInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserLikedEvent> likedEventInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserBlocked> blockedUserInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserSubscription> subscriptionInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserCompleteProfile> completeProfileInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserReAuth> reAuthInsertionAdapter;

  private final EntityInsertionAdapter<IRLUserCalendar> calendarInsertionAdapter;

  private final SharedSQLiteStatement deleteLikedEventByUserAndEvent;

  private final SharedSQLiteStatement deleteLikedEventsByEvent;

  private final SharedSQLiteStatement deleteLikedEventsByUser;

  private final SharedSQLiteStatement deleteEventListByUser;

  private final SharedSQLiteStatement deleteAllEventLists;

  private final SharedSQLiteStatement deleteRecurringEventsByUser;

  private final SharedSQLiteStatement deleteAllRecurringEvents;

  private final SharedSQLiteStatement deleteAllLikedEvents;

  private final SharedSQLiteStatement deleteEventListByEvent;

  private final SharedSQLiteStatement deleteRecurringEventsByEvent;

  private final SharedSQLiteStatement deleteAllCurrentUsers;

  private final SharedSQLiteStatement deleteReAuthByUserAndEmail;

  private final SharedSQLiteStatement deleteReAuthByUser;

  private final SharedSQLiteStatement deleteGoogleAccountByUserAndAccount;

  private final SharedSQLiteStatement deleteSectionDetail;

  private final SharedSQLiteStatement deleteBlockedByUser;

  private final SharedSQLiteStatement deleteBlockedByUserAndBlockedUser;

  private final SharedSQLiteStatement deleteSubscriptionsByUser;

  private final SharedSQLiteStatement deleteSubscriptionByUserAndSubscriptionUser;

  private final SharedSQLiteStatement deleteCompleteProfileByUser;

  private final SharedSQLiteStatement updateCalendarEnabled;

  private final SharedSQLiteStatement updateBlocked;

  private final SharedSQLiteStatement updateUserEmail;

  private final SharedSQLiteStatement updateUserPhone;

  private final SharedSQLiteStatement updateHasActivity;

  private final SharedSQLiteStatement updateAuth;

  /**
   * Only builds the adapters and statements; no SQL runs here. The same database is passed to the
   * superclass and also kept in database2.
   */
  public CurrentUserDaoImpl(IRLDatabase database) {
    super(database);
    this.database2 = database;
    this.__db = database;
    this.currentUserInsertionAdapter = new EntityInsertionAdapter<IRLCurrentUser>(database) {
      // Binds one IRLCurrentUser to the placeholders of the currentUser insert. Each index passed
      // to m1, G1 or X0 is the position of the column in the createQuery column list, so adding,
      // removing or reordering a column means renumbering every later index.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLCurrentUser value) {
        stmt.bindLong(1, value.getUserId());
        // Nullable columns are checked before X0 is called, and a null value goes to G1 instead.
        // Non-null columns such as userId at index 1 are bound with no check.
        if (value.getProfileBackgroundUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileBackgroundUrl());
        }
        if (value.getFeedBackgroundUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeedBackgroundUrl());
        }
        if (value.getDefaultPictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefaultPictureUrl());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The same rule applies to
        // wasFriendButtonTapped, optInFeatureFlagOn and hasActivity.
        _tmp = value.getWasFriendButtonTapped() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOnBoardingType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOnBoardingType());
        }
        if (value.getSuggestionsHeaderCopy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuggestionsHeaderCopy());
        }
        final int _tmp2;
        _tmp2 = value.getOptInFeatureFlagOn() ? 1 : 0;
        stmt.bindLong(8, _tmp2);
        // organizationId is nullable, but when present it goes through m1 like the other numeric
        // columns, not X0.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrganizationId());
        }
        final int _tmp3;
        _tmp3 = value.getHasActivity() ? 1 : 0;
        stmt.bindLong(10, _tmp3);
        if (value.getAuth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuth());
        }
      }

      // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique key before
      // inserting. A repeated insert therefore overwrites every column, and a null field clears
      // the value stored before.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currentUser` (`userId`,`profileBackgroundUrl`,`feedBackgroundUrl`,`defaultPictureUrl`,`wasFriendButtonTapped`,`onBoardingType`,`suggestionsHeaderCopy`,`optInFeatureFlagOn`,`organizationId`,`hasActivity`,`auth`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.userEventListInsertionAdapter = new EntityInsertionAdapter<IRLUserEventList>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserEventList value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getEventId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userEventList` (`userId`,`eventId`) VALUES (?,?)";
      }
    };
    this.googleAccountInsertionAdapter = new EntityInsertionAdapter<IRLGoogleAccount>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLGoogleAccount value) {
        stmt.bindLong(1, value.getAccountId());
        stmt.bindLong(2, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `googleAccount` (`accountId`,`userId`,`email`,`phone`,`firstName`,`lastName`,`image`,`isDefault`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.organizationInsertionAdapter = new EntityInsertionAdapter<IRLOrganization>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLOrganization value) {
        stmt.bindLong(1, value.getOrganizationId());
        if (value.getAlphaTwoCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlphaTwoCode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getStateProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStateProvince());
        }
        // createdAt and updatedAt are stored as the Long returned by DateConverter.toTimestamp.
        // When that result is null, the column takes the null branch rather than m1.
        final DateConverter dateConverter = DateConverter.INSTANCE;
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getDomains() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDomains());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogo());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getType());
        final Long _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // organizationUserId is the last placeholder, matching its last place in the column list.
        stmt.bindLong(11, value.getOrganizationUserId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `organization` (`organizationId`,`alphaTwoCode`,`country`,`stateProvince`,`createdAt`,`domains`,`logo`,`name`,`type`,`updatedAt`,`organizationUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.recurringEventInsertionAdapter = new EntityInsertionAdapter<IRLUserRecurringEvent>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserRecurringEvent value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getEventId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userRecurringEvent` (`userId`,`eventId`) VALUES (?,?)";
      }
    };
    this.likedEventInsertionAdapter = new EntityInsertionAdapter<IRLUserLikedEvent>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserLikedEvent value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getEventId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userLikedEvent` (`userId`,`eventId`) VALUES (?,?)";
      }
    };
    this.blockedUserInsertionAdapter = new EntityInsertionAdapter<IRLUserBlocked>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserBlocked value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getUserBlockedId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userBlocked` (`userId`,`userBlockedId`) VALUES (?,?)";
      }
    };
    this.subscriptionInsertionAdapter = new EntityInsertionAdapter<IRLUserSubscription>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserSubscription value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getSubscriptionUserId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currentUserSubscription` (`userId`,`subscriptionUserId`) VALUES (?,?)";
      }
    };
    this.completeProfileInsertionAdapter = new EntityInsertionAdapter<IRLUserCompleteProfile>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserCompleteProfile value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getStep() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStep());
        }
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTitleCopy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleCopy());
        }
        if (value.getSubTitleCopy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTitleCopy());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userCompleteProfile` (`userId`,`step`,`completed`,`titleCopy`,`subTitleCopy`) VALUES (?,?,?,?,?)";
      }
    };
    // Unlike the other adapters, email is placeholder 1 here and userId is 2, because the
    // userReAuth column list starts with email.
    this.reAuthInsertionAdapter = new EntityInsertionAdapter<IRLUserReAuth>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserReAuth value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        stmt.bindLong(2, value.getUserId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userReAuth` (`email`,`userId`,`type`) VALUES (?,?,?)";
      }
    };
    // isEnabled at index 6 follows the same 1/0 rule as the other boolean columns.
    // updateCalendarEnabled later changes only that column.
    this.calendarInsertionAdapter = new EntityInsertionAdapter<IRLUserCalendar>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, IRLUserCalendar value) {
        stmt.bindLong(1, value.getCalendarId());
        stmt.bindLong(2, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getHexColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHexColor());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userCalendar` (`calendarId`,`userId`,`email`,`hexColor`,`name`,`isEnabled`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Parameters are userId then eventId. The trailing space in the query text does not change the
    // statement.
    this.deleteLikedEventByUserAndEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent WHERE userId=? AND eventId=? ";
        return _query;
      }
    };
    this.deleteLikedEventsByEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent WHERE eventId=?";
        return _query;
      }
    };
    this.deleteLikedEventsByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent WHERE userId=?";
        return _query;
      }
    };
    this.deleteEventListByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userEventList WHERE userId=?";
        return _query;
      }
    };
    // Takes no parameters and empties userEventList for every user, not only the current one.
    this.deleteAllEventLists = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userEventList";
        return _query;
      }
    };
    this.deleteRecurringEventsByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userRecurringEvent WHERE userId=?";
        return _query;
      }
    };
    // Takes no parameters and clears userRecurringEvent for all users.
    this.deleteAllRecurringEvents = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userRecurringEvent";
        return _query;
      }
    };
    // Takes no parameters and clears userLikedEvent for all users.
    this.deleteAllLikedEvents = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLikedEvent";
        return _query;
      }
    };
    this.deleteEventListByEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userEventList WHERE eventId=?";
        return _query;
      }
    };
    this.deleteRecurringEventsByEvent = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userRecurringEvent WHERE eventId=?";
        return _query;
      }
    };
    // Clears the whole currentUser table. This does not touch the related tables such as
    // userEventList or googleAccount.
    this.deleteAllCurrentUsers = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUser";
        return _query;
      }
    };
    // Parameters are userId then email. A row whose email is null will not match, since "email=?"
    // never equals NULL in SQL.
    this.deleteReAuthByUserAndEmail = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userReAuth WHERE userId=? AND email=?";
        return _query;
      }
    };
    this.deleteReAuthByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userReAuth WHERE userId=?";
        return _query;
      }
    };
    // Parameters are userId then accountId, the reverse of their order in the googleAccount
    // insert.
    this.deleteGoogleAccountByUserAndAccount = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM googleAccount WHERE userId=? AND accountId=?";
        return _query;
      }
    };
    // The parameter order here is sectionKey first, then userId, unlike the other delete
    // statements, which all take userId first.
    this.deleteSectionDetail = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usersectiondetail WHERE sectionKey=? AND userId=?";
        return _query;
      }
    };
    this.deleteBlockedByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userBlocked WHERE userId=?";
        return _query;
      }
    };
    // Parameters are userId then userBlockedId. This removes one pair, while deleteBlockedByUser
    // removes every pair for that user.
    this.deleteBlockedByUserAndBlockedUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userBlocked WHERE userId=? AND userBlockedId=?";
        return _query;
      }
    };
    this.deleteSubscriptionsByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUserSubscription WHERE userId=?";
        return _query;
      }
    };
    // Parameters are userId then subscriptionUserId, the same order as the insert columns.
    this.deleteSubscriptionByUserAndSubscriptionUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUserSubscription WHERE userId=? AND subscriptionUserId=?";
        return _query;
      }
    };
    this.deleteCompleteProfileByUser = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userCompleteProfile WHERE userId=?";
        return _query;
      }
    };
    // Three parameters in this order: isEnabled as 1/0, userId, then calendarId. A calendar with
    // no matching row is left as it is, since an UPDATE inserts nothing.
    this.updateCalendarEnabled = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userCalendar SET isEnabled=? WHERE userId =? AND calendarId=?";
        return _query;
      }
    };
    // This statement and the two after it write to the user table, not currentUser. isBlocked is
    // the first parameter and userId the last.
    this.updateBlocked = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET isBlocked=? WHERE userId =?";
        return _query;
      }
    };
    this.updateUserEmail = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET email=? WHERE userId =?";
        return _query;
      }
    };
    // Three parameters: isoCode, phone, then userId. Both phone columns are always written
    // together.
    this.updateUserPhone = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET isoCode=?, phone=? WHERE userId =?";
        return _query;
      }
    };
    // Changes only hasActivity, so the other currentUser columns keep their values, unlike a
    // replace through the insert adapter. Parameters are the value then userId.
    this.updateHasActivity = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE currentUser SET hasActivity=? WHERE userId=?";
        return _query;
      }
    };
    // Parameters are auth then userId. This touches only the auth column of the matching row.
    this.updateAuth = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE currentUser SET auth=? WHERE userId=?";
        return _query;
      }
    };

    // The statements and adapters that the methods below name under their own field names.
    this.__insertionAdapterOfIRLCurrentUser = currentUserInsertionAdapter;
    this.__insertionAdapterOfIRLUserEventList = userEventListInsertionAdapter;
    this.__insertionAdapterOfIRLGoogleAccount = googleAccountInsertionAdapter;
    this.__insertionAdapterOfIRLOrganization = organizationInsertionAdapter;
    this.__insertionAdapterOfIRLUserRecurringEvent = recurringEventInsertionAdapter;
    this.__insertionAdapterOfIRLUserLikedEvent = likedEventInsertionAdapter;
    this.__insertionAdapterOfIRLUserCalendar = calendarInsertionAdapter;
    this.__preparedStmtOfDeleteAllEventLists = deleteAllCurrentUsers;
    this.__preparedStmtOfDeleteCalendar = deleteRecurringEventsByUser;
    this.__preparedStmtOfDeleteAllLikedEvents = deleteLikedEventsByUser;
    this.__preparedStmtOfDeleteAccount = deleteLikedEventsByUser;
    this.__preparedStmtOfDeleteSubscriptionsByUser = deleteSubscriptionsByUser;
    this.__preparedStmtOfDeleteLikedEventByUserAndEvent = deleteLikedEventByUserAndEvent;
    this.__preparedStmtOfDeleteBlockedByUser = deleteBlockedByUser;
    this.deleteReAuthStatement = deleteEventListByUser;
    this.__preparedStmtOfDeleteAllCurrentUsers = statementOf(database, "DELETE from googleAccount");
    this.__preparedStmtOfDeleteAllRecurringEvents = statementOf(database, "DELETE from userCompleteProfile");
    this.deleteUserCalendarsStatement = statementOf(database, "DELETE from userCalendar WHERE userId = ?");
    this.saveUserCodeStatement = statementOf(database, "INSERT OR REPLACE INTO irl_user_code (userId, code) VALUES (?, ?)");
    this.updateUserLinkedStatement = statementOf(database, "UPDATE irl_user SET linked = ? WHERE id = ?");
    this.deleteUserCodeStatement = statementOf(database, "DELETE from irl_user_code WHERE code = ? and userId = ?");
    this.updateUserCodesStatement = statementOf(database, "UPDATE irl_user_code set code = ? WHERE code = ? and userId = ?");
    this.updateSubscriptionStatement = statementOf(database, "DELETE  FROM irl_user_subscription WHERE userId = ? AND currentUserId = ?");
    this.deleteSuggestedUsersStatement = statementOf(database, "DELETE FROM userSectionDetail WHERE sectionKey = ? AND userId = ?");
    this.setUserSubscribedStatement = statementOf(database, "UPDATE irl_current_user SET subscribe = ? WHERE id = ?");
    this.updateUserFriendStatusStatement = statementOf(database, "UPDATE irl_user_subscription SET isSubscribed = ? WHERE currentUserId = ? AND userId = ?");
  }

  /**
   * Maps stored text back to FriendStatus. Matching is exact and case-sensitive on the listed
   * names, and a null input returns null rather than throwing.
   */
  private FriendStatus toFriendStatus(String value) {
    if(value == null) {
      return null;
    }
    switch(value) {
      case "Following": {
        return FriendStatus.Following;
      }
      case "RequestSent": {
        return FriendStatus.RequestSent;
      }
      case "None": {
        return FriendStatus.None;
      }
      case "Followed": {
        return FriendStatus.Followed;
      }
      case "RequestReceived": {
        return FriendStatus.RequestReceived;
      }
      case "Friends": {
        return FriendStatus.Friends;
      }
      case "Blocked": {
        return FriendStatus.Blocked;
      }
      // Any text with no case above throws, so a FriendStatus constant added later needs its own
      // case here before rows holding it can be read.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  /**
   * Appends one badge per matching row to the list stored under its eventId. The caller must put a
   * list under every key, because keys without a list are skipped. A key with no rows keeps its
   * list unchanged.
   */
  private void loadEventBadges(final LongSparseArray<ArrayList<String>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999 keys.
    if (map.size() > 999) {
      LongSparseArray<ArrayList<String>> _tmpInnerMap = new LongSparseArray<ArrayList<String>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          // A batch never holds more than 999 keys, so this call takes the single-query path and
          // never splits again. The lists are shared with the outer map, so rows added here need
          // no copying back.
          loadEventBadges(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<String>>(999);
          _mapIndex = 0;
        }
      }
      // Sends the last, shorter batch. For example, 2,500 keys run as 999, 999 and 502, while
      // 1,998 keys leave nothing here because the count resets after each full batch.
      if (_mapIndex > 0) {
        loadEventBadges(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `badge`,`eventId` FROM `eventBadge` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL and the statement are both sized by _inputSize, and binding fills positions 1 to
    // _inputSize in keyAt order. The map must not change size between sizing and binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      // If the result has no eventId column, nothing is added and the lists keep what the caller
      // gave them.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<String> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _item_1;
          // A null badge is kept as a null element, so the lists may contain nulls.
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and appending as loadEventBadges, but keyed by String. Binding follows the key
   * set's iteration order.
   */
  private void loadEventFriendTotals(final ArrayMap<String, ArrayList<Integer>> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadEventFriendTotals(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadEventFriendTotals(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `friendsTotal`,`key` FROM `eventFriend` WHERE `key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key goes to its own bind call instead of being passed as a string.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "key");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each key's value with the eventPivot row for that eventId. Values passed in are never
   * read. A key with no row keeps its current value.
   */
  private void loadEventPivots(final LongSparseArray<IRLEventPivot> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<IRLEventPivot> _tmpInnerMap = new LongSparseArray<IRLEventPivot>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        // Batch entries start as null because the query overwrites them. Results land in
        // _tmpInnerMap, not in map.
        _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadEventPivots(_tmpInnerMap);
          // Copies the loaded pivots back into map; without this, inputs over 999 keys would come
          // back unfilled. Every key already exists in map, so putAll only replaces values and
          // leaves the size and keyAt positions stable for the loop.
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLEventPivot>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadEventPivots(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `eventId`,`muteUntil`,`attending`,`didTapNextTime`,`interested`,`lastOpenDate`,`isArchived` FROM `eventPivot` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for unrequested keys are dropped. If one eventId has several rows, the last one
        // read wins.
        if (map.containsKey(_tmpKey)) {
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(0);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(1);
          }
          // A null muteUntil reaches DateConverter as a null Long, not as 0.
          _tmpMuteUntil = DateConverter.toDate(_tmp);
          final boolean _tmpAttending;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(2);
          // Stored integers read as booleans by nonzero test, so 2 reads as true and only 0 reads
          // as false.
          _tmpAttending = _tmp_1 != 0;
          final boolean _tmpDidTapNextTime;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(3);
          _tmpDidTapNextTime = _tmp_2 != 0;
          final boolean _tmpInterested;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(4);
          _tmpInterested = _tmp_3 != 0;
          final Date _tmpLastOpenDate;
          final Long _tmp_4;
          if (_cursor.isNull(5)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(5);
          }
          _tmpLastOpenDate = DateConverter.toDate(_tmp_4);
          final boolean _tmpIsArchived;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(6);
          _tmpIsArchived = _tmp_5 != 0;
          final IRLEventPivot _item_1 = new IRLEventPivot(_tmpEventId,_tmpMuteUntil,_tmpAttending,_tmpDidTapNextTime,_tmpInterested,_tmpLastOpenDate,_tmpIsArchived);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the userId of each matching row to the list stored under its eventId. A null userId is
   * kept as a null element.
   */
  private void loadEventUserSeen(final LongSparseArray<ArrayList<Long>> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<ArrayList<Long>> _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadEventUserSeen(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadEventUserSeen(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`eventId` FROM `eventUserSeen` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Long> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getLong(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each key's value with the filter row for that filterId. It follows the same batching
   * and copy-back rules as loadEventPivots.
   */
  private void loadFilters(final LongSparseArray<IRLFilter> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<IRLFilter> _tmpInnerMap = new LongSparseArray<IRLFilter>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadFilters(_tmpInnerMap);
          // Copies batch results back into map; without it, inputs over 999 keys would stay
          // unfilled.
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLFilter>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadFilters(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `filterId`,`name`,`cardImageUrl`,`fullScreenImageUrl`,`circleImageUrl`,`imageUrl`,`featuredImageUrl`,`iconImageUrl`,`isDefault`,`createdAt`,`updatedAt` FROM `filter` WHERE `filterId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "filterId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A row whose filterId is null is skipped instead of being looked up as a key.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (map.containsKey(_tmpKey)) {
          final long _tmpFilterId;
          _tmpFilterId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final String _tmpCardImageUrl;
          if (_cursor.isNull(2)) {
            _tmpCardImageUrl = null;
          } else {
            _tmpCardImageUrl = _cursor.getString(2);
          }
          final String _tmpFullScreenImageUrl;
          if (_cursor.isNull(3)) {
            _tmpFullScreenImageUrl = null;
          } else {
            _tmpFullScreenImageUrl = _cursor.getString(3);
          }
          final String _tmpCircleImageUrl;
          if (_cursor.isNull(4)) {
            _tmpCircleImageUrl = null;
          } else {
            _tmpCircleImageUrl = _cursor.getString(4);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(5)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(5);
          }
          final String _tmpFeaturedImageUrl;
          if (_cursor.isNull(6)) {
            _tmpFeaturedImageUrl = null;
          } else {
            _tmpFeaturedImageUrl = _cursor.getString(6);
          }
          final String _tmpIconImageUrl;
          if (_cursor.isNull(7)) {
            _tmpIconImageUrl = null;
          } else {
            _tmpIconImageUrl = _cursor.getString(7);
          }
          final boolean _tmpIsDefault;
          final int _tmp;
          _tmp = _cursor.getInt(8);
          _tmpIsDefault = _tmp != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(9)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(9);
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp_1);
          final Date _tmpUpdatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(10)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(10);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_2);
          final IRLFilter _item_1 = new IRLFilter(_tmpFilterId,_tmpName,_tmpCardImageUrl,_tmpFullScreenImageUrl,_tmpCircleImageUrl,_tmpImageUrl,_tmpFeaturedImageUrl,_tmpIconImageUrl,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends one GoogleAccount, together with its calendars, to the list stored under each userId.
   * Calendars for all users in the result are loaded in one step between two passes over the same
   * cursor.
   */
  private void loadGoogleAccounts(final LongSparseArray<ArrayList<GoogleAccount>> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<ArrayList<GoogleAccount>> _tmpInnerMap = new LongSparseArray<ArrayList<GoogleAccount>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadGoogleAccounts(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GoogleAccount>>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadGoogleAccounts(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `accountId`,`userId`,`email`,`phone`,`firstName`,`lastName`,`image`,`isDefault` FROM `googleAccount` WHERE `userId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // First pass collects the user ids whose calendars are loaded before building the accounts.
      final LongSparseArray<ArrayList<IRLUserCalendar>> _tmpRelationMap = new LongSparseArray<ArrayList<IRLUserCalendar>>();
      while (_cursor.moveToNext()) {
        // The first pass reads userId from column 1, its position in the SELECT list. Both this
        // and _itemKeyIndex name the same column.
        final long _tmpKey = _cursor.getLong(1);
        ArrayList<IRLUserCalendar> _tmpRelation = _tmpRelationMap.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<IRLUserCalendar>();
          _tmpRelationMap.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds to before the first row so the second pass sees every row again. Without this, the
      // second loop would read nothing and no accounts would be added.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, which takes each account's calendars from _tmpRelationMap
      // while building it.
      fetchCalendarsByUserId(_tmpRelationMap);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<GoogleAccount> _tmpRelation_1 = map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {
          final GoogleAccount _item_1;
          final IRLGoogleAccount _tmpGoogleAccount;
          final long _tmpAccountId;
          _tmpAccountId = _cursor.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(1);
          final String _tmpEmail;
          if (_cursor.isNull(2)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(2);
          }
          final String _tmpPhone;
          if (_cursor.isNull(3)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(3);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(4)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(4);
          }
          final String _tmpLastName;
          if (_cursor.isNull(5)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(5);
          }
          final String _tmpImage;
          if (_cursor.isNull(6)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(6);
          }
          final boolean _tmpIsDefault;
          final int _tmp;
          _tmp = _cursor.getInt(7);
          _tmpIsDefault = _tmp != 0;
          _tmpGoogleAccount = new IRLGoogleAccount(_tmpAccountId,_tmpUserId,_tmpEmail,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpImage,_tmpIsDefault);
          // An account whose user has no calendar list gets a fresh empty list, so the calendars
          // passed on are never null.
          ArrayList<IRLUserCalendar> _wrapperItem_calendars = _tmpRelationMap.get(_cursor.getLong(1));
          if (_wrapperItem_calendars == null) {
            _wrapperItem_calendars = new ArrayList<IRLUserCalendar>();
          }
          _item_1 = new GoogleAccount(_tmpGoogleAccount,_wrapperItem_calendars);
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each key's value with the gradient row for that gradientId. It follows the same
   * batching and copy-back rules as loadEventPivots.
   */
  private void loadGradients(final LongSparseArray<IRLGradient> map) {
    if (map.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      LongSparseArray<IRLGradient> _tmpInnerMap = new LongSparseArray<IRLGradient>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_mapIndex == 999) {
          loadGradients(_tmpInnerMap);
          // Copies batch results back into map; without it, inputs over 999 keys would stay
          // unfilled.
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLGradient>(999);
          _mapIndex = 0;
        }
      }
      if (_mapIndex > 0) {
        loadGradients(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `gradientId`,`tileBackgroundImageUrl`,`fullScreenImageUrl`,`cardCircleImageUrl`,`featuredEventBackground` FROM `gradient` WHERE `gradientId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database2, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gradientId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A row whose gradientId is null is skipped instead of being looked up as a key.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (map.containsKey(_tmpKey)) {
          final long _tmpGradientId;
          _tmpGradientId = _cursor.getLong(0);
          final String _tmpTileBackgroundImageUrl;
          if (_cursor.isNull(1)) {
            _tmpTileBackgroundImageUrl = null;
          } else {
            _tmpTileBackgroundImageUrl = _cursor.getString(1);
          }
          final String _tmpFullScreenImageUrl;
          if (_cursor.isNull(2)) {
            _tmpFullScreenImageUrl = null;
          } else {
            _tmpFullScreenImageUrl = _cursor.getString(2);
          }
          final String _tmpCardCircleImageUrl;
          if (_cursor.isNull(3)) {
            _tmpCardCircleImageUrl = null;
          } else {
            _tmpCardCircleImageUrl = _cursor.getString(3);
          }
          final String _tmpFeaturedEventBackground;
          if (_cursor.isNull(4)) {
            _tmpFeaturedEventBackground = null;
          } else {
            _tmpFeaturedEventBackground = _cursor.getString(4);
          }
          final IRLGradient _item_1 = new IRLGradient(_tmpGradientId,_tmpTileBackgroundImageUrl,_tmpFullScreenImageUrl,_tmpCardCircleImageUrl,_tmpFeaturedEventBackground);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
  private final RoomDatabase __db;

  /**
   * Fills the caller's list for each eventId key with the groups joined through eventGroup. Each
   * group carries its owner, inviter and creator users, events, participants, pivot and hashtags.
   * A key mapped to null is still queried but receives nothing.
   */
  private void __fetchRelationshipGroupAsHostingandOrganizersgroup(final LongSparseArray<ArrayList<Group>> _map) {
    // Nothing to look up; returning here also avoids building a statement with zero placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The initial capacity is sized for one full chunk.
      LongSparseArray<ArrayList<Group>> _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // No copy back is needed after a chunk. The inner map holds the same list instances as
          // the caller's map, so rows the chunk call adds land directly in the caller's lists.
          __fetchRelationshipGroupAsHostingandOrganizersgroup(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipGroupAsHostingandOrganizersgroup(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `group`.`groupId` AS `groupId`,`group`.`name` AS `name`,`group`.`userId` AS `userId`,`group`.`inviterUserId` AS `inviterUserId`,`group`.`creatorUserId` AS `creatorUserId`,`group`.`suggestedGroupId` AS `suggestedGroupId`,`group`.`groupKey` AS `groupKey`,`group`.`organizationId` AS `organizationId`,`group`.`canSendInvites` AS `canSendInvites`,`group`.`description` AS `description`,`group`.`sharedURL` AS `sharedURL`,`group`.`imageURL` AS `imageURL`,`group`.`membersCount` AS `membersCount`,`group`.`isAtCapacity` AS `isAtCapacity`,`group`.`isPublic` AS `isPublic`,`group`.`isDeleted` AS `isDeleted`,`group`.`createPollsDisabled` AS `createPollsDisabled`,`group`.`isRequestToJoin` AS `isRequestToJoin`,`group`.`userChatDisable` AS `userChatDisable`,`group`.`userChatImageDisable` AS `userChatImageDisable`,`group`.`isDM` AS `isDM`,`group`.`breakoutPollId` AS `breakoutPollId`,`group`.`requestingMembersCount` AS `requestingMembersCount`,`group`.`canAccess` AS `canAccess`,`group`.`joinStatus` AS `joinStatus`,`group`.`friendCount` AS `friendCount`,`group`.`locationName` AS `locationName`,`group`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`group`.`chatKey` AS `chatKey`,`group`.`totalRelatedGroupCount` AS `totalRelatedGroupCount`,`group`.`exploreStatus` AS `exploreStatus`,_junction.`eventId` FROM `eventGroup` AS _junction INNER JOIN `group` ON (_junction.`groupId` = `group`.`groupId`) WHERE _junction.`eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This must equal the number of placeholders appended above. Each map key binds exactly once,
    // and the keys are unique because the map holds one entry per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // SQLite bind indexes start at 1, so _argIndex runs from 1 up to the key count, one per
      // placeholder.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.eventId;
      final int _itemKeyIndex = 31;
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfInviterUserId = 3;
      final int _cursorIndexOfCreatorUserId = 4;
      final LongSparseArray<User> _collection_1 = new LongSparseArray<User>();
      final LongSparseArray<User> _collection_2 = new LongSparseArray<User>();
      final LongSparseArray<User> _collection_5 = new LongSparseArray<User>();
      final LongSparseArray<ArrayList<IRLEvent>> _collectionEventTags = new LongSparseArray<ArrayList<IRLEvent>>();
      final LongSparseArray<ArrayList<User>> _collectionEventMembers = new LongSparseArray<ArrayList<User>>();
      final LongSparseArray<IRLGroupPivot> _collectionEventPivots = new LongSparseArray<IRLGroupPivot>();
      final LongSparseArray<ArrayList<IRLHashtag>> _collectionEventHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
        // The null value is a placeholder for the user lookup to fill. If no user row matches, it
        // stays null and the Group is built with a null owner.
        _collection_1.put(_tmpKey, null);
        // Inviter and creator ids are nullable. A null id is never queued, and the matching user
        // is set to null in the second pass.
        if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfInviterUserId);
          _collection_2.put(_tmpKey_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
          _collection_5.put(_tmpKey_2, null);
        }
        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
        // Each group gets its empty list once, so the collection lookups have a list to add into.
        // Rows that repeat a groupId reuse that list, so every Group built for the same group
        // shares it.
        if (_collectionEventTags.get(_tmpKey_3) == null) {
          _collectionEventTags.put(_tmpKey_3, new ArrayList<IRLEvent>());
        }
        final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfGroupId);
        if (_collectionEventMembers.get(_tmpKey_4) == null) {
          _collectionEventMembers.put(_tmpKey_4, new ArrayList<User>());
        }
        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfGroupId);
        // The pivot is a single object, so only a null placeholder is reserved. It stays null when
        // the group has no groupPivot row.
        _collectionEventPivots.put(_tmpKey_5, null);
        final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfGroupId);
        if (_collectionEventHashtags.get(_tmpKey_6) == null) {
          _collectionEventHashtags.put(_tmpKey_6, new ArrayList<IRLHashtag>());
        }
      }
      // This rewinds the cursor so the second pass starts at the first row again. The first pass
      // only gathered keys, so each related table is queried once per batch instead of once per
      // row.
      _cursor.moveToPosition(-1);
      // Every related lookup must finish before the second pass, which reads the filled maps to
      // build each Group.
      __fetchRelationshipuserAscomIrlCoreModelUserUser(_collection_1);
      __fetchRelationshipuserAscomIrlCoreModelUserUser(_collection_2);
      __fetchRelationshipuserAscomIrlCoreModelUserUser(_collection_5);
      loadEventsByGroupId(_collectionEventTags);
      __fetchRelationshipuserAscomIrlCoreModelUsersUser(_collectionEventMembers);
      __fetchRelationshipgrouppivotAsinterestedgroupCollection(_collectionEventPivots);
      __fetchRelationshiphashtagAshashtagCollection_1(_collectionEventHashtags);
      while(_cursor.moveToNext()) {
        // The map key is the eventId, not the groupId. A group linked to several requested events
        // yields one row per event, and a separate Group object is added to each event's list.
        final long _tmpKey_7 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey_7);
        // Rows whose eventId was not in the requested map, or was mapped to null, are skipped.
        if (_tmpRelation != null) {
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(2);
          final Long _tmpInviterUserId;
          if (_cursor.isNull(3)) {
            _tmpInviterUserId = null;
          } else {
            _tmpInviterUserId = _cursor.getLong(3);
          }
          final Long _tmpCreatorUserId;
          if (_cursor.isNull(4)) {
            _tmpCreatorUserId = null;
          } else {
            _tmpCreatorUserId = _cursor.getLong(4);
          }
          final long _tmpSuggestedGroupId;
          _tmpSuggestedGroupId = _cursor.getLong(5);
          final String _tmpGroupKey;
          if (_cursor.isNull(6)) {
            _tmpGroupKey = null;
          } else {
            _tmpGroupKey = _cursor.getString(6);
          }
          final long _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getLong(7);
          final boolean _tmpCanSendInvites;
          final int _tmp;
          _tmp = _cursor.getInt(8);
          // Booleans are stored as integers; any non-zero value reads as true.
          _tmpCanSendInvites = _tmp != 0;
          final String _tmpDescription;
          if (_cursor.isNull(9)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(9);
          }
          final String _tmpSharedURL;
          if (_cursor.isNull(10)) {
            _tmpSharedURL = null;
          } else {
            _tmpSharedURL = _cursor.getString(10);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(11)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(11);
          }
          final int _tmpMembersCount;
          _tmpMembersCount = _cursor.getInt(12);
          final boolean _tmpIsAtCapacity;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(13);
          _tmpIsAtCapacity = _tmp_1 != 0;
          final boolean _tmpIsPublic;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(14);
          _tmpIsPublic = _tmp_2 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(15);
          _tmpIsDeleted = _tmp_3 != 0;
          final boolean _tmpCreatePollsDisabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(16);
          _tmpCreatePollsDisabled = _tmp_4 != 0;
          final boolean _tmpIsRequestToJoin;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(17);
          _tmpIsRequestToJoin = _tmp_5 != 0;
          final boolean _tmpUserChatDisable;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(18);
          _tmpUserChatDisable = _tmp_6 != 0;
          final boolean _tmpUserChatImageDisable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(19);
          _tmpUserChatImageDisable = _tmp_7 != 0;
          final boolean _tmpIsDM;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(20);
          _tmpIsDM = _tmp_8 != 0;
          final String _tmpBreakoutpoll;
          if (_cursor.isNull(21)) {
            _tmpBreakoutpoll = null;
          } else {
            _tmpBreakoutpoll = _cursor.getString(21);
          }
          final int _tmpRequestingMembersCount;
          _tmpRequestingMembersCount = _cursor.getInt(22);
          final boolean _tmpCanAccess;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(23);
          _tmpCanAccess = _tmp_9 != 0;
          final String _tmpJoinStatus;
          if (_cursor.isNull(24)) {
            _tmpJoinStatus = null;
          } else {
            _tmpJoinStatus = _cursor.getString(24);
          }
          final int _tmpFriendCount;
          _tmpFriendCount = _cursor.getInt(25);
          final String _tmpLocationName;
          if (_cursor.isNull(26)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(26);
          }
          final int _tmpChatRateLimitSeconds;
          _tmpChatRateLimitSeconds = _cursor.getInt(27);
          final String _tmpChatKey;
          if (_cursor.isNull(28)) {
            _tmpChatKey = null;
          } else {
            _tmpChatKey = _cursor.getString(28);
          }
          final int _tmpTotalRelatedGroupCount;
          _tmpTotalRelatedGroupCount = _cursor.getInt(29);
          final ExploreStatus _tmpExploreStatus;
          _tmpExploreStatus = toExploreStatus(_cursor.getString(30));
          final IRLGroup _tmpGroup;
          _tmpGroup = new IRLGroup(_tmpGroupId,_tmpName,_tmpUserId,_tmpInviterUserId,_tmpCreatorUserId,_tmpSuggestedGroupId,_tmpGroupKey,_tmpOrganizationId,_tmpCanSendInvites,_tmpDescription,_tmpSharedURL,_tmpImageURL,_tmpMembersCount,_tmpIsAtCapacity,_tmpIsPublic,_tmpIsDeleted,_tmpCreatePollsDisabled,_tmpIsRequestToJoin,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpIsDM,_tmpBreakoutpoll,_tmpRequestingMembersCount,_tmpCanAccess,_tmpJoinStatus,_tmpFriendCount,_tmpLocationName,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpTotalRelatedGroupCount,_tmpExploreStatus);
          final User _tmpOwnerUser;
          final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpOwnerUser = _collection_1.get(_tmpKey_8);
          final User _tmpInviterUser;
          if (!_cursor.isNull(_cursorIndexOfInviterUserId)) {
            final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfInviterUserId);
            _tmpInviterUser = _collection_2.get(_tmpKey_9);
          } else {
            _tmpInviterUser = null;
          }
          final User _tmpCreatorUser;
          if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
            final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfCreatorUserId);
            _tmpCreatorUser = _collection_5.get(_tmpKey_10);
          } else {
            _tmpCreatorUser = null;
          }
          // The fallback keeps the event list non-null for Group, even for a key that was never
          // registered.
          ArrayList<IRLEvent> _tmpEventsCollection = _collectionEventTags.get(_cursor.getLong(_cursorIndexOfGroupId));
          if(_tmpEventsCollection == null) {
            _tmpEventsCollection = new ArrayList<IRLEvent>();
          }
          ArrayList<User> _tmpParticipantsCollection = _collectionEventMembers.get(_cursor.getLong(_cursorIndexOfGroupId));
          if(_tmpParticipantsCollection == null) {
            _tmpParticipantsCollection = new ArrayList<User>();
          }
          // Unlike the list relations, the pivot has no fallback and may be null.
          final IRLGroupPivot _tmpInterestedCollection;
          _tmpInterestedCollection = _collectionEventPivots.get(_cursor.getLong(_cursorIndexOfGroupId));
          ArrayList<IRLHashtag> _tmpHashtagCollection = _collectionEventHashtags.get(_cursor.getLong(_cursorIndexOfGroupId));
          if(_tmpHashtagCollection == null) {
            _tmpHashtagCollection = new ArrayList<IRLHashtag>();
          }
          final Group _item_1 = new Group(_tmpGroup,_tmpOwnerUser,_tmpInviterUser,_tmpCreatorUser,_tmpEventsCollection,_tmpParticipantsCollection,_tmpInterestedCollection,_tmpHashtagCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each groupId placeholder with a pivot built from its groupPivot row. Keys with no row
   * keep the value they came in with.
   */
  private void __fetchRelationshipgrouppivotAsinterestedgroupCollection(
      final LongSparseArray<IRLGroupPivot> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLGroupPivot> _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgrouppivotAsinterestedgroupCollection(_tmpInnerMap);
          // The inner map is filled with null placeholders, and each chunk call replaces them with
          // new objects, so the results must be copied back into the caller's map here. Without
          // this putAll the caller would keep only nulls.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLGroupPivot>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgrouppivotAsinterestedgroupCollection(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (");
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
      // If the key column is absent from the result, the method returns without filling anything,
      // leaving each requested key at its placeholder.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfMuteUntil = 1;
      final int _cursorIndexOfIsPending = 2;
      final int _cursorIndexOfIsRequested = 3;
      final int _cursorIndexOfIsSeen = 4;
      final int _cursorIndexOfIsArchived = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested keys are filled. Each match overwrites the entry, so if several rows
        // share a groupId the last one read wins.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final Date _tmpMuteUntil;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfMuteUntil)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfMuteUntil);
          }
          // muteUntil may be null; the nullable Long is passed to the converter as it is.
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
          final IRLGroupPivot _item_1 = new IRLGroupPivot(_tmpGroupId,_tmpMuteUntil,_tmpIsPending,_tmpIsRequested,_tmpIsSeen,_tmpIsArchived);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the hashtags joined through eventHashtag to the list of each eventId key. Keys without
   * a list receive nothing.
   */
  private void __fetchRelationshiphashtagAshashtagCollection(
      final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    if(_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // As with the groups lookup, the lists are shared with the caller's map, so no putAll
          // follows the chunk call.
          __fetchRelationshiphashtagAshashtagCollection(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiphashtagAshashtagCollection(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`eventId` FROM `eventHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`eventId` IN (");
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
      // _junction.eventId;
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfSanitizedName = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<IRLHashtag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSanitizedName;
          if (_cursor.isNull(_cursorIndexOfSanitizedName)) {
            _tmpSanitizedName = null;
          } else {
            _tmpSanitizedName = _cursor.getString(_cursorIndexOfSanitizedName);
          }
          final Date _tmpUpdatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_1);
          final IRLHashtag _item_1 = new IRLHashtag(_tmpName,_tmpSanitizedName,_tmpUpdatedAt,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This is the same lookup keyed by groupId through groupHashtag. The groups lookup calls it to
   * fill each group's hashtag list.
   */
  private void __fetchRelationshiphashtagAshashtagCollection_1(
      final LongSparseArray<ArrayList<IRLHashtag>> _map) {
    if(_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<IRLHashtag>> _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiphashtagAshashtagCollection_1(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IRLHashtag>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiphashtagAshashtagCollection_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (");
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
      // _junction.groupId;
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfSanitizedName = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<IRLHashtag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSanitizedName;
          if (_cursor.isNull(_cursorIndexOfSanitizedName)) {
            _tmpSanitizedName = null;
          } else {
            _tmpSanitizedName = _cursor.getString(_cursorIndexOfSanitizedName);
          }
          final Date _tmpUpdatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_1);
          final IRLHashtag _item_1 = new IRLHashtag(_tmpName,_tmpSanitizedName,_tmpUpdatedAt,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each organizationId entry with an Organization that holds its row and its
   * organization user.
   */
  private void __fetchRelationshiporganizationAsorganizationOrganizationCollection(
      final LongSparseArray<Organization> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Organization> _tmpInnerMap = new LongSparseArray<Organization>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiporganizationAsorganizationOrganizationCollection(_tmpInnerMap);
          // The results are copied back for the same reason as in the pivot lookup: the chunk call
          // stores new Organization objects in the inner map, not in the caller's map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Organization>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiporganizationAsorganizationOrganizationCollection(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `organizationId`,`alphaTwoCode`,`country`,`stateProvince`,`createdAt`,`domains`,`logo`,`name`,`type`,`updatedAt`,`organizationUserId` FROM `organization` WHERE `organizationId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "organizationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOrganizationId = 0;
      final int _cursorIndexOfAlphatwocode = 1;
      final int _cursorIndexOfCountry = 2;
      final int _cursorIndexOfStateprovince = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfDomains = 5;
      final int _cursorIndexOfLogo = 6;
      final int _cursorIndexOfName = 7;
      final int _cursorIndexOfType = 8;
      final int _cursorIndexOfUpdatedAt = 9;
      final int _cursorIndexOfOrganizationuserid = 10;
      // Organization user ids are gathered in a first pass so the users are fetched in one batch
      // before any organization is built.
      final LongSparseArray<IRLUser> _collection_1 = new LongSparseArray<IRLUser>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationuserid);
        _collection_1.put(_tmpKey, null);
      }
      // This rewinds the cursor so the second pass reads every organization row again, now with
      // the users available.
      _cursor.moveToPosition(-1);
      fillUsersById(_collection_1);
      while (_cursor.moveToNext()) {
        // Rows with a null organizationId are skipped, because a null key cannot match the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey_1)) {
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            final String _tmpAlphatwocode;
            if (_cursor.isNull(_cursorIndexOfAlphatwocode)) {
              _tmpAlphatwocode = null;
            } else {
              _tmpAlphatwocode = _cursor.getString(_cursorIndexOfAlphatwocode);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpStateprovince;
            if (_cursor.isNull(_cursorIndexOfStateprovince)) {
              _tmpStateprovince = null;
            } else {
              _tmpStateprovince = _cursor.getString(_cursorIndexOfStateprovince);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
            final String _tmpDomains;
            if (_cursor.isNull(_cursorIndexOfDomains)) {
              _tmpDomains = null;
            } else {
              _tmpDomains = _cursor.getString(_cursorIndexOfDomains);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_1);
            final long _tmpOrganizationUserId;
            _tmpOrganizationUserId = _cursor.getLong(_cursorIndexOfOrganizationuserid);
            final IRLOrganization _tmpOrganization;
            _tmpOrganization = new IRLOrganization(_tmpOrganizationId,_tmpAlphatwocode,_tmpCountry,_tmpStateprovince,_tmpCreatedAt,_tmpDomains,_tmpLogo,_tmpName,_tmpType,_tmpUpdatedAt,_tmpOrganizationUserId);
            final IRLUser _tmpOrganizationUser;
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrganizationuserid);
            // This is null when no user row was found for organizationUserId.
            _tmpOrganizationUser = _collection_1.get(_tmpKey_2);
            final Organization _item_1 = new Organization(_tmpOrganization,_tmpOrganizationUser);
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each recurringId entry with an object built from its recurringEvent row. Keys with no
   * row keep the value they came in with.
   */
  private void __fetchRelationshipRecurringEvent(
      final LongSparseArray<IRLRecurringEvent> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, query and fill it in parts
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<IRLRecurringEvent> _tmpInnerMap = new LongSparseArray<IRLRecurringEvent>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRecurringEvent(_tmpInnerMap);
          // The results are copied back because the chunk call replaces the inner map's null
          // placeholders with new objects.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<IRLRecurringEvent>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRecurringEvent(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `recurringId`,`frequency`,`byDay`,`endDate`,`count`,`interval` FROM `recurringEvent` WHERE `recurringId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "recurringId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRecurringId = 0;
      final int _cursorIndexOfFrequency = 1;
      final int _cursorIndexOfByDay = 2;
      final int _cursorIndexOfEndDate = 3;
      final int _cursorIndexOfCount = 4;
      final int _cursorIndexOfInterval = 5;
      while (_cursor.moveToNext()) {
        // Rows with a null recurringId are skipped, because a null key cannot match the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final long _tmpRecurringId;
            _tmpRecurringId = _cursor.getLong(_cursorIndexOfRecurringId);
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpByDay;
            if (_cursor.isNull(_cursorIndexOfByDay)) {
              _tmpByDay = null;
            } else {
              _tmpByDay = _cursor.getString(_cursorIndexOfByDay);
            }
            final Date _tmpEndDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DateConverter.fromTimestamp(_tmp);
            // count is nullable and kept as an Integer, while interval is read as a plain int.
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final IRLRecurringEvent _item_1 = new IRLRecurringEvent(_tmpRecurringId,_tmpFrequency,_tmpByDay,_tmpEndDate,_tmpCount,_tmpInterval);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builderB.toString(), count + 0);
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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builderB.toString(), count + 0);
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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builderB.toString(), count + 0);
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

    /**
     * A SharedSQLiteStatement is compiled once and reused across calls instead of being rebuilt
     * each time.
     */
    private SharedSQLiteStatement __preparedStmtOfUpdateLastSeenMessageIdForEventId;

    // Reads the events in the given user's event list, together with the rows they refer to.
    @Override
    public List<Event> getPastEvents(final long userId) {
        try {
            // The user filter sits in the ON clause; for an INNER JOIN this selects the same rows
            // as a WHERE condition would. Nothing in the query restricts by date, so every event
            // joined to the user's list is returned, and an event listed more than once for the
            // user yields one row per listing.
            final String _sql = "SELECT e.* FROM userEventList AS ue INNER JOIN event AS e ON ue.eventId = e.eventId AND ue.userId=?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // Binds the single placeholder. The index is 1 because SQLite numbers its parameters
            // from 1.
            _statement.bindLong(_argIndex, userId);
            // Called in this order before the query. The matching __db.setTransactionSuccessful() runs only on the
            // success path, and __db.endTransaction() always runs.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                final Cursor _query = DBUtil.query(__db, _statement, true, null);
                try {
                    // All column indexes are looked up once by name before the loops. The loops
                    // then depend on the column names, not on the order of the columns in e.*.
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_query, "eventId");
                    // Only e.* is selected, so this is the event table's own userId column, not
                    // the userId of userEventList.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_query, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_query, "type");
                    final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_query, "recurringType");
                    final int _cursorIndexOfUsersInvitedCount = CursorUtil.getColumnIndexOrThrow(_query, "usersInvitedCount");
                    final int _cursorIndexOfUsersAttendingCount = CursorUtil.getColumnIndexOrThrow(_query, "usersAttendingCount");
                    final int _cursorIndexOfUsersInterestedCount = CursorUtil.getColumnIndexOrThrow(_query, "usersInterestedCount");
                    final int _cursorIndexOfUsersNextTimeCount = CursorUtil.getColumnIndexOrThrow(_query, "usersNextTimeCount");
                    final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_query, "usersCount");
                    final int _cursorIndexOfRecurringEventId = CursorUtil.getColumnIndexOrThrow(_query, "recurringEventId");
                    final int _cursorIndexOfRecurringEventIndex = CursorUtil.getColumnIndexOrThrow(_query, "recurringEventIndex");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_query, "key");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_query, "title");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_query, "locationName");
                    final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_query, "locationAddress");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_query, "city");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_query, "state");
                    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_query, "postalCode");
                    final int _cursorIndexOfInviteImageUrl = CursorUtil.getColumnIndexOrThrow(_query, "inviteImageURL");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_query, "description");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_query, "link");
                    final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_query, "displayLink");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_query, "shareUrl");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_query, "reason");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_query, "date");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_query, "endDate");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_query, "timezone");
                    final int _cursorIndexOfIsStartTimeSet = CursorUtil.getColumnIndexOrThrow(_query, "startTimeSet");
                    final int _cursorIndexOfIsEndTimeSet = CursorUtil.getColumnIndexOrThrow(_query, "endTimeSet");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_query, "isDeleted");
                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_query, "isExpired");
                    final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_query, "isPersonal");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_query, "isPrivate");
                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_query, "isPublic");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_query, "category");
                    // Looked up under the name isLiveStrem exactly as written; it must match the
                    // column in the event table character for character.
                    final int _cursorIndexOfIsLiveStream = CursorUtil.getColumnIndexOrThrow(_query, "isLiveStrem");
                    final int _cursorIndexOfIsNewInvite = CursorUtil.getColumnIndexOrThrow(_query, "isNewInvite");
                    final int _cursorIndexOfIsUserAttending = CursorUtil.getColumnIndexOrThrow(_query, "isUserAttending");
                    final int _cursorIndexOfDidTapInvite = CursorUtil.getColumnIndexOrThrow(_query, "didTapInvite");
                    final int _cursorIndexOfDidTapNextTime = CursorUtil.getColumnIndexOrThrow(_query, "didTapNextTime");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_query, "isHidden");
                    final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_query, "shouldPersist");
                    final int _cursorIndexOfHasParentEvent = CursorUtil.getColumnIndexOrThrow(_query, "hasParentEvent");
                    final int _cursorIndexOfHideInvite = CursorUtil.getColumnIndexOrThrow(_query, "hideInvite");
                    final int _cursorIndexOfIsRecurringEventTemplate = CursorUtil.getColumnIndexOrThrow(_query, "isRecurringEventTemplate");
                    final int _cursorIndexOfIsRemovedFromRecurring = CursorUtil.getColumnIndexOrThrow(_query, "isRemovedFromRecurring");
                    final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorUtil.getColumnIndexOrThrow(_query, "isModifiedFromRecurringTemplate");
                    final int _cursorIndexOfIsFakeInvite = CursorUtil.getColumnIndexOrThrow(_query, "isFakeInvite");
                    final int _cursorIndexOfIsChatDisable = CursorUtil.getColumnIndexOrThrow(_query, "isChatDisable");
                    final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_query, "userChatDisable");
                    final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_query, "userChatImageDisable");
                    final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_query, "createPollsDisabled");
                    final int _cursorIndexOfAreActionsHidden = CursorUtil.getColumnIndexOrThrow(_query, "areActionsHidden");
                    final int _cursorIndexOfArePeopleHidden = CursorUtil.getColumnIndexOrThrow(_query, "arePeopleHidden");
                    final int _cursorIndexOfIsCreatorHidden = CursorUtil.getColumnIndexOrThrow(_query, "isCreatorHidden");
                    final int _cursorIndexOfIsForFollowers = CursorUtil.getColumnIndexOrThrow(_query, "isForFollowers");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_query, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_query, "updatedAt");
                    final int _cursorIndexOfInitialStartDate = CursorUtil.getColumnIndexOrThrow(_query, "initialStartDate");
                    final int _cursorIndexOfInitialEndDate = CursorUtil.getColumnIndexOrThrow(_query, "initialEndDate");
                    final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_query, "locationLatitude");
                    final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_query, "locationLongitude");
                    final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_query, "isReported");
                    final int _cursorIndexOfIsSeeLessLikeThis = CursorUtil.getColumnIndexOrThrow(_query, "isSeeLessLikeThis");
                    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_query, "isRemoved");
                    final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_query, "creatorUserId");
                    final int _cursorIndexOfGradientId = CursorUtil.getColumnIndexOrThrow(_query, "gradientId");
                    final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_query, "filterId");
                    final int _cursorIndexOfParentEventId = CursorUtil.getColumnIndexOrThrow(_query, "parentEventId");
                    final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndexOrThrow(_query, "recurringId");
                    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_query, "calendarId");
                    final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_query, "chatRateLimitSeconds");
                    final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_query, "chatKey");
                    final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_query, "exploreStatus");
                    final int _cursorIndexOfUnSeenCount = CursorUtil.getColumnIndexOrThrow(_query, "unSeenCount");
                    // One map per related entity. The first pass puts in the keys, the loaders
                    // fill in the values, and the second pass reads them back.
                    final LongSparseArray<User> _collectionCreatorUser = new LongSparseArray<User>();
                    final LongSparseArray<IRLGradient> _collectionGradient = new LongSparseArray<IRLGradient>();
                    final LongSparseArray<IRLFilter> _collectionFilter = new LongSparseArray<IRLFilter>();
                    final LongSparseArray<IRLEvent> _collectionParentEvent = new LongSparseArray<IRLEvent>();
                    final LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new LongSparseArray<IRLRecurringEvent>();
                    final LongSparseArray<ArrayList<Long>> _collectionUsers = new LongSparseArray<ArrayList<Long>>();
                    final LongSparseArray<ArrayList<String>> _collectionEventBadges = new LongSparseArray<ArrayList<String>>();
                    final LongSparseArray<ArrayList<IRLHashtag>> _collectionHashtags = new LongSparseArray<ArrayList<IRLHashtag>>();
                    final LongSparseArray<IRLUserCalendar> _collectionCalendar = new LongSparseArray<IRLUserCalendar>();
                    final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
                    final LongSparseArray<IRLEventPivot> _collectionEventPivot = new LongSparseArray<IRLEventPivot>();
                    final LongSparseArray<IRLEvent> _collectionRecurringParentEvent = new LongSparseArray<IRLEvent>();
                    // These two maps are keyed by the event's string key column, not by a long id.
                    final ArrayMap<String, ArrayList<User>> _collectionEventUsers = new ArrayMap<String, ArrayList<User>>();
                    final ArrayMap<String, ArrayList<Integer>> _collectionFriendTotals = new ArrayMap<String, ArrayList<Integer>>();
                    // First pass: collect the keys of the related rows to load.
                    while (_query.moveToNext()) {
                        // Nullable references are registered only when the column is not NULL, so
                        // the loaders never receive a key for a missing reference. The second pass
                        // repeats the same test and uses null instead of a lookup.
                        if (!_query.isNull(_cursorIndexOfCreatorUserId)) {
                            final long _tmpKey;
                            _tmpKey = _query.getLong(_cursorIndexOfCreatorUserId);
                            _collectionCreatorUser.put(_tmpKey, null);
                        }
                        if (!_query.isNull(_cursorIndexOfGradientId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = _query.getLong(_cursorIndexOfGradientId);
                            _collectionGradient.put(_tmpKey_1, null);
                        }
                        if (!_query.isNull(_cursorIndexOfFilterId)) {
                            final long _tmpKey_2;
                            _tmpKey_2 = _query.getLong(_cursorIndexOfFilterId);
                            _collectionFilter.put(_tmpKey_2, null);
                        }
                        if (!_query.isNull(_cursorIndexOfParentEventId)) {
                            final long _tmpKey_3;
                            _tmpKey_3 = _query.getLong(_cursorIndexOfParentEventId);
                            _collectionParentEvent.put(_tmpKey_3, null);
                        }
                        if (!_query.isNull(_cursorIndexOfRecurringId)) {
                            final long _tmpKey_4;
                            _tmpKey_4 = _query.getLong(_cursorIndexOfRecurringId);
                            _collectionRecurringEvent.put(_tmpKey_4, null);
                        }
                        // The three per-event lists are keyed by eventId and created only when the
                        // lookup gives null. Duplicate rows for one event therefore share one list
                        // instead of replacing it with a new empty one.
                        final long _tmpKey_5;
                        _tmpKey_5 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionUsers.get(_tmpKey_5) == null) {
                            _collectionUsers.put(_tmpKey_5, new ArrayList<Long>());
                        }
                        final long _tmpKey_6;
                        _tmpKey_6 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionEventBadges.get(_tmpKey_6) == null) {
                            _collectionEventBadges.put(_tmpKey_6, new ArrayList<String>());
                        }
                        final long _tmpKey_7;
                        _tmpKey_7 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionHashtags.get(_tmpKey_7) == null) {
                            _collectionHashtags.put(_tmpKey_7, new ArrayList<IRLHashtag>());
                        }
                        if (!_query.isNull(_cursorIndexOfCalendarId)) {
                            final long _tmpKey_8;
                            _tmpKey_8 = _query.getLong(_cursorIndexOfCalendarId);
                            _collectionCalendar.put(_tmpKey_8, null);
                        }
                        final long _tmpKey_9;
                        _tmpKey_9 = _query.getLong(_cursorIndexOfEventId);
                        if (_collectionGroups.get(_tmpKey_9) == null) {
                            _collectionGroups.put(_tmpKey_9, new ArrayList<Group>());
                        }
                        final long _tmpKey_10;
                        _tmpKey_10 = _query.getLong(_cursorIndexOfEventId);
                        // The pivot entry is registered with a null value and keyed by eventId. If
                        // loadEventPivots leaves it null, the event is built with a null pivot;
                        // there is no empty default as there is for the lists.
                        _collectionEventPivot.put(_tmpKey_10, null);
                        final long _tmpKey_11;
                        _tmpKey_11 = _query.getLong(_cursorIndexOfRecurringEventId);
                        // Unlike the nullable references above, recurringEventId is read and
                        // registered for every row without an isNull check. The second pass reads
                        // it the same way, so both passes use the same key for the lookup.
                        _collectionRecurringParentEvent.put(_tmpKey_11, null);
                        final String _tmpKey_12;
                        // Event users and friend totals are grouped by the string key column, not
                        // by eventId, so rows that share a key share one list. Example: three rows
                        // with keys "a", "a" and "b" leave two entries in the map, and both "a"
                        // rows get the same ArrayList in the second pass. The key is read with
                        // getString and no isNull check here.
                        _tmpKey_12 = _query.getString(_cursorIndexOfKey);
                        if (_collectionEventUsers.get(_tmpKey_12) == null) {
                            _collectionEventUsers.put(_tmpKey_12, new ArrayList<User>());
                        }
                        final String _tmpKey_13;
                        _tmpKey_13 = _query.getString(_cursorIndexOfKey);
                        if (_collectionFriendTotals.get(_tmpKey_13) == null) {
                            _collectionFriendTotals.put(_tmpKey_13, new ArrayList<Integer>());
                        }
                    }
                    // Rewinds the cursor to before the first row so the second loop starts again
                    // at row 0. Without it the second moveToNext would return false at once, and
                    // the result would be empty even though every related row had been loaded.
                    _query.moveToPosition(-1);
                    // All related rows are loaded here, between the two passes, with one call per
                    // map carrying every key gathered above, instead of one query per event row.
                    // Each call is given a map and the second pass reads back from that same map,
                    // so every loader must run before its map is read below.
                    CurrentUserDaoImpl.this.__fetchRelationshipuserAscomIrlCoreModelUserUser(_collectionCreatorUser);
                    CurrentUserDaoImpl.this.loadGradients(_collectionGradient);
                    CurrentUserDaoImpl.this.loadFilters(_collectionFilter);
                    CurrentUserDaoImpl.this.loadEventsById(_collectionParentEvent);
                    CurrentUserDaoImpl.this.__fetchRelationshipRecurringEvent(_collectionRecurringEvent);
                    CurrentUserDaoImpl.this.loadEventUserSeen(_collectionUsers);
                    CurrentUserDaoImpl.this.loadEventBadges(_collectionEventBadges);
                    CurrentUserDaoImpl.this.__fetchRelationshiphashtagAshashtagCollection(_collectionHashtags);
                    CurrentUserDaoImpl.this.fetchCalendarsById(_collectionCalendar);
                    CurrentUserDaoImpl.this.__fetchRelationshipGroupAsHostingandOrganizersgroup(_collectionGroups);
                    CurrentUserDaoImpl.this.loadEventPivots(_collectionEventPivot);
                    // The recurring parent uses the same loader as the parent event but a separate
                    // map, keyed by recurringEventId instead of parentEventId.
                    CurrentUserDaoImpl.this.loadEventsById(_collectionRecurringParentEvent);
                    CurrentUserDaoImpl.this.__fetchRelationshipuserAscomIrlCoreModelUserCrossRefuserAscomIrlCoreModelUserEventUser(_collectionEventUsers);
                    CurrentUserDaoImpl.this.loadEventFriendTotals(_collectionFriendTotals);
                    // These are the same map objects as _collectionFriendTotals and
                    // _collectionEventUsers, only typed as SimpleArrayMap. The second pass reads
                    // whatever loadEventFriendTotals and loadUsersForEvents left in them.
                    final SimpleArrayMap<String, ArrayList<Integer>> _tmpEventFriendTotal = _collectionFriendTotals;
                    final SimpleArrayMap<String, ArrayList<User>> _tmpEventUser = _collectionEventUsers;
                    // Sized to the row count, which is also the final length: every row produces
                    // exactly one Event, duplicate listings included.
                    final List<Event> _result = new ArrayList<Event>(_query.getCount());
                    // Second pass: build each event and attach the loaded rows.
                    while (_query.moveToNext()) {
                        final IRLEvent _tmpIRLEvent;
                        final long _tmpEventId;
                        // The columns are read again from the current row. Each key below comes
                        // from the same column as in the first pass, so every lookup targets the
                        // entry registered there.
                        _tmpEventId = _query.getLong(_cursorIndexOfEventId);
                        final long _tmpUserId;
                        _tmpUserId = _query.getLong(_cursorIndexOfUserId);
                        final int _tmpType;
                        _tmpType = _query.getInt(_cursorIndexOfType);
                        final int _tmpRecurringType;
                        _tmpRecurringType = _query.getInt(_cursorIndexOfRecurringType);
                        final int _tmpUsersInvitedCount;
                        _tmpUsersInvitedCount = _query.getInt(_cursorIndexOfUsersInvitedCount);
                        final int _tmpUsersAttendingCount;
                        _tmpUsersAttendingCount = _query.getInt(_cursorIndexOfUsersAttendingCount);
                        final int _tmpUsersInterestedCount;
                        _tmpUsersInterestedCount = _query.getInt(_cursorIndexOfUsersInterestedCount);
                        final int _tmpUsersNextTimeCount;
                        _tmpUsersNextTimeCount = _query.getInt(_cursorIndexOfUsersNextTimeCount);
                        final int _tmpUsersCount;
                        _tmpUsersCount = _query.getInt(_cursorIndexOfUsersCount);
                        final long _tmpRecurringEventId;
                        _tmpRecurringEventId = _query.getLong(_cursorIndexOfRecurringEventId);
                        final int _tmpRecurringEventIndex;
                        _tmpRecurringEventIndex = _query.getInt(_cursorIndexOfRecurringEventIndex);
                        final String _tmpKey_14;
                        // For the IRLEvent field a NULL key is mapped to null explicitly; the two
                        // map lookups further down read the same column with plain getString.
                        if (_query.isNull(_cursorIndexOfKey)) {
                            _tmpKey_14 = null;
                        } else {
                            _tmpKey_14 = _query.getString(_cursorIndexOfKey);
                        }
                        final String _tmpTitle;
                        if (_query.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _query.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpLocationName;
                        if (_query.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _query.getString(_cursorIndexOfLocationName);
                        }
                        final String _tmpLocationAddress;
                        if (_query.isNull(_cursorIndexOfLocationAddress)) {
                            _tmpLocationAddress = null;
                        } else {
                            _tmpLocationAddress = _query.getString(_cursorIndexOfLocationAddress);
                        }
                        final String _tmpCity;
                        if (_query.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _query.getString(_cursorIndexOfCity);
                        }
                        final String _tmpState;
                        if (_query.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _query.getString(_cursorIndexOfState);
                        }
                        final String _tmpPostalCode;
                        if (_query.isNull(_cursorIndexOfPostalCode)) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _query.getString(_cursorIndexOfPostalCode);
                        }
                        final String _tmpInviteImageUrl;
                        if (_query.isNull(_cursorIndexOfInviteImageUrl)) {
                            _tmpInviteImageUrl = null;
                        } else {
                            _tmpInviteImageUrl = _query.getString(_cursorIndexOfInviteImageUrl);
                        }
                        final String _tmpDescription;
                        if (_query.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _query.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLink;
                        if (_query.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _query.getString(_cursorIndexOfLink);
                        }
                        final String _tmpDisplayLink;
                        if (_query.isNull(_cursorIndexOfDisplayLink)) {
                            _tmpDisplayLink = null;
                        } else {
                            _tmpDisplayLink = _query.getString(_cursorIndexOfDisplayLink);
                        }
                        final String _tmpShareUrl;
                        if (_query.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _query.getString(_cursorIndexOfShareUrl);
                        }
                        final String _tmpReason;
                        if (_query.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _query.getString(_cursorIndexOfReason);
                        }
                        final Date _tmpDate;
                        final Long _tmp;
                        if (_query.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _query.getLong(_cursorIndexOfDate);
                        }
                        // A NULL date column reaches DateConverter.c as a null Long, not as 0, so
                        // an unset date is not confused with the epoch value 0. The same holds for
                        // endDate, createdAt, updatedAt, initialStartDate and initialEndDate.
                        _tmpDate = DateConverter.c(_tmp);
                        final Date _tmpEndDate;
                        final Long _tmp_1;
                        if (_query.isNull(_cursorIndexOfEndDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _query.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = DateConverter.c(_tmp_1);
                        final String _tmpTimezone;
                        if (_query.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _query.getString(_cursorIndexOfTimezone);
                        }
                        final boolean _tmpIsStartTimeSet;
                        final int _tmp_2;
                        _tmp_2 = _query.getInt(_cursorIndexOfIsStartTimeSet);
                        // Booleans are stored as integers, and any non-zero value reads as true,
                        // so both 1 and 2 give true.
                        _tmpIsStartTimeSet = _tmp_2 != 0;
                        final boolean _tmpIsEndTimeSet;
                        final int _tmp_3;
                        _tmp_3 = _query.getInt(_cursorIndexOfIsEndTimeSet);
                        _tmpIsEndTimeSet = _tmp_3 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_4;
                        _tmp_4 = _query.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_4 != 0;
                        final boolean _tmpIsExpired;
                        final int _tmp_5;
                        _tmp_5 = _query.getInt(_cursorIndexOfIsExpired);
                        _tmpIsExpired = _tmp_5 != 0;
                        final boolean _tmpIsPersonal;
                        final int _tmp_6;
                        _tmp_6 = _query.getInt(_cursorIndexOfIsPersonal);
                        _tmpIsPersonal = _tmp_6 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_7;
                        _tmp_7 = _query.getInt(_cursorIndexOfIsPrivate);
                        _tmpIsPrivate = _tmp_7 != 0;
                        final boolean _tmpIsPublic;
                        final int _tmp_8;
                        _tmp_8 = _query.getInt(_cursorIndexOfIsPublic);
                        _tmpIsPublic = _tmp_8 != 0;
                        final String _tmpCategory;
                        if (_query.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _query.getString(_cursorIndexOfCategory);
                        }
                        final boolean _tmpIsLiveStream;
                        final int _tmp_9;
                        _tmp_9 = _query.getInt(_cursorIndexOfIsLiveStream);
                        _tmpIsLiveStream = _tmp_9 != 0;
                        final boolean _tmpIsNewInvite;
                        final int _tmp_10;
                        _tmp_10 = _query.getInt(_cursorIndexOfIsNewInvite);
                        _tmpIsNewInvite = _tmp_10 != 0;
                        final boolean _tmpIsUserAttending;
                        final int _tmp_11;
                        _tmp_11 = _query.getInt(_cursorIndexOfIsUserAttending);
                        _tmpIsUserAttending = _tmp_11 != 0;
                        final boolean _tmpDidTapInvite;
                        final int _tmp_12;
                        _tmp_12 = _query.getInt(_cursorIndexOfDidTapInvite);
                        _tmpDidTapInvite = _tmp_12 != 0;
                        final boolean _tmpDidTapNextTime;
                        final int _tmp_13;
                        _tmp_13 = _query.getInt(_cursorIndexOfDidTapNextTime);
                        _tmpDidTapNextTime = _tmp_13 != 0;
                        final boolean _tmpIsHidden;
                        final int _tmp_14;
                        _tmp_14 = _query.getInt(_cursorIndexOfIsHidden);
                        _tmpIsHidden = _tmp_14 != 0;
                        final boolean _tmpShouldPersist;
                        final int _tmp_15;
                        _tmp_15 = _query.getInt(_cursorIndexOfShouldPersist);
                        _tmpShouldPersist = _tmp_15 != 0;
                        final boolean _tmpHasParentEvent;
                        final int _tmp_16;
                        _tmp_16 = _query.getInt(_cursorIndexOfHasParentEvent);
                        _tmpHasParentEvent = _tmp_16 != 0;
                        final boolean _tmpHideInvite;
                        final int _tmp_17;
                        _tmp_17 = _query.getInt(_cursorIndexOfHideInvite);
                        _tmpHideInvite = _tmp_17 != 0;
                        final boolean _tmpIsRecurringEventTemplate;
                        final int _tmp_18;
                        _tmp_18 = _query.getInt(_cursorIndexOfIsRecurringEventTemplate);
                        _tmpIsRecurringEventTemplate = _tmp_18 != 0;
                        final boolean _tmpIsRemovedFromRecurring;
                        final int _tmp_19;
                        _tmp_19 = _query.getInt(_cursorIndexOfIsRemovedFromRecurring);
                        _tmpIsRemovedFromRecurring = _tmp_19 != 0;
                        final boolean _tmpIsModifiedFromRecurringTemplate;
                        final int _tmp_20;
                        _tmp_20 = _query.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate);
                        _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
                        final boolean _tmpIsFakeInvite;
                        final int _tmp_21;
                        _tmp_21 = _query.getInt(_cursorIndexOfIsFakeInvite);
                        _tmpIsFakeInvite = _tmp_21 != 0;
                        final boolean _tmpIsChatDisable;
                        final int _tmp_22;
                        _tmp_22 = _query.getInt(_cursorIndexOfIsChatDisable);
                        _tmpIsChatDisable = _tmp_22 != 0;
                        final boolean _tmpUserChatDisable;
                        final int _tmp_23;
                        _tmp_23 = _query.getInt(_cursorIndexOfUserChatDisable);
                        _tmpUserChatDisable = _tmp_23 != 0;
                        final boolean _tmpUserChatImageDisable;
                        final int _tmp_24;
                        _tmp_24 = _query.getInt(_cursorIndexOfUserChatImageDisable);
                        _tmpUserChatImageDisable = _tmp_24 != 0;
                        final boolean _tmpCreatePollsDisabled;
                        final int _tmp_25;
                        _tmp_25 = _query.getInt(_cursorIndexOfCreatePollsDisabled);
                        _tmpCreatePollsDisabled = _tmp_25 != 0;
                        final boolean _tmpAreActionsHidden;
                        final int _tmp_26;
                        _tmp_26 = _query.getInt(_cursorIndexOfAreActionsHidden);
                        _tmpAreActionsHidden = _tmp_26 != 0;
                        final boolean _tmpArePeopleHidden;
                        final int _tmp_27;
                        _tmp_27 = _query.getInt(_cursorIndexOfArePeopleHidden);
                        _tmpArePeopleHidden = _tmp_27 != 0;
                        final boolean _tmpIsCreatorHidden;
                        final int _tmp_28;
                        _tmp_28 = _query.getInt(_cursorIndexOfIsCreatorHidden);
                        _tmpIsCreatorHidden = _tmp_28 != 0;
                        final boolean _tmpIsForFollowers;
                        final int _tmp_29;
                        _tmp_29 = _query.getInt(_cursorIndexOfIsForFollowers);
                        _tmpIsForFollowers = _tmp_29 != 0;
                        final Date _tmpCreatedAt;
                        final Long _tmp_30;
                        if (_query.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _query.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = DateConverter.c(_tmp_30);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_31;
                        if (_query.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _query.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = DateConverter.c(_tmp_31);
                        final Date _tmpInitialStartDate;
                        final Long _tmp_32;
                        if (_query.isNull(_cursorIndexOfInitialStartDate)) {
                            _tmp_32 = null;
                        } else {
                            _tmp_32 = _query.getLong(_cursorIndexOfInitialStartDate);
                        }
                        _tmpInitialStartDate = DateConverter.c(_tmp_32);
                        final Date _tmpInitialEndDate;
                        final Long _tmp_33;
                        if (_query.isNull(_cursorIndexOfInitialEndDate)) {
                            _tmp_33 = null;
                        } else {
                            _tmp_33 = _query.getLong(_cursorIndexOfInitialEndDate);
                        }
                        _tmpInitialEndDate = DateConverter.c(_tmp_33);
                        // The coordinates stay null when the column is NULL, so a missing location
                        // is kept apart from 0.0, 0.0.
                        final Double _tmpLocationLatitude;
                        if (_query.isNull(_cursorIndexOfLocationLatitude)) {
                            _tmpLocationLatitude = null;
                        } else {
                            _tmpLocationLatitude = _query.getDouble(_cursorIndexOfLocationLatitude);
                        }
                        final Double _tmpLocationLongitude;
                        if (_query.isNull(_cursorIndexOfLocationLongitude)) {
                            _tmpLocationLongitude = null;
                        } else {
                            _tmpLocationLongitude = _query.getDouble(_cursorIndexOfLocationLongitude);
                        }
                        final boolean _tmpIsReported;
                        final int _tmp_34;
                        _tmp_34 = _query.getInt(_cursorIndexOfIsReported);
                        _tmpIsReported = _tmp_34 != 0;
                        final boolean _tmpIsSeeLessLikeThis;
                        final int _tmp_35;
                        _tmp_35 = _query.getInt(_cursorIndexOfIsSeeLessLikeThis);
                        _tmpIsSeeLessLikeThis = _tmp_35 != 0;
                        final boolean _tmpIsRemoved;
                        final int _tmp_36;
                        _tmp_36 = _query.getInt(_cursorIndexOfIsRemoved);
                        _tmpIsRemoved = _tmp_36 != 0;
                        final Long _tmpCreatorUserId;
                        if (_query.isNull(_cursorIndexOfCreatorUserId)) {
                            _tmpCreatorUserId = null;
                        } else {
                            _tmpCreatorUserId = _query.getLong(_cursorIndexOfCreatorUserId);
                        }
                        final Long _tmpGradientId;
                        if (_query.isNull(_cursorIndexOfGradientId)) {
                            _tmpGradientId = null;
                        } else {
                            _tmpGradientId = _query.getLong(_cursorIndexOfGradientId);
                        }
                        final Long _tmpFilterId;
                        if (_query.isNull(_cursorIndexOfFilterId)) {
                            _tmpFilterId = null;
                        } else {
                            _tmpFilterId = _query.getLong(_cursorIndexOfFilterId);
                        }
                        final Long _tmpParentEventId;
                        if (_query.isNull(_cursorIndexOfParentEventId)) {
                            _tmpParentEventId = null;
                        } else {
                            _tmpParentEventId = _query.getLong(_cursorIndexOfParentEventId);
                        }
                        final Long _tmpRecurringId;
                        if (_query.isNull(_cursorIndexOfRecurringId)) {
                            _tmpRecurringId = null;
                        } else {
                            _tmpRecurringId = _query.getLong(_cursorIndexOfRecurringId);
                        }
                        final Long _tmpCalendarId;
                        if (_query.isNull(_cursorIndexOfCalendarId)) {
                            _tmpCalendarId = null;
                        } else {
                            _tmpCalendarId = _query.getLong(_cursorIndexOfCalendarId);
                        }
                        // Read as a plain int with no NULL handling, unlike unSeenCount.
                        final int _tmpChatRateLimitSeconds;
                        _tmpChatRateLimitSeconds = _query.getInt(_cursorIndexOfChatRateLimitSeconds);
                        final String _tmpChatKey;
                        if (_query.isNull(_cursorIndexOfChatKey)) {
                            _tmpChatKey = null;
                        } else {
                            _tmpChatKey = _query.getString(_cursorIndexOfChatKey);
                        }
                        // Read without an isNull check, unlike the other text columns. Whatever
                        // toExploreStatus returns for a NULL value decides this field.
                        final ExploreStatus _tmpExploreStatus;
                        final String _tmp_37;
                        _tmp_37 = _query.getString(_cursorIndexOfExploreStatus);
                        _tmpExploreStatus = CurrentUserDaoImpl.this.toExploreStatus(_tmp_37);
                        // Kept as an Integer so a NULL count stays null instead of reading as 0.
                        final Integer _tmpUnSeenCount;
                        if (_query.isNull(_cursorIndexOfUnSeenCount)) {
                            _tmpUnSeenCount = null;
                        } else {
                            _tmpUnSeenCount = _query.getInt(_cursorIndexOfUnSeenCount);
                        }
                        // The arguments are positional and must follow the IRLEvent constructor's
                        // parameter order exactly. Long runs of neighbouring arguments share a
                        // type (boolean, Long, Date, String), so swapping two of them would still
                        // compile and silently put values in the wrong fields.
                        _tmpIRLEvent = new IRLEvent(_tmpEventId,_tmpUserId,_tmpType,_tmpRecurringType,_tmpUsersInvitedCount,_tmpUsersAttendingCount,_tmpUsersInterestedCount,_tmpUsersNextTimeCount,_tmpUsersCount,_tmpRecurringEventId,_tmpRecurringEventIndex,_tmpKey_14,_tmpTitle,_tmpLocationName,_tmpLocationAddress,_tmpCity,_tmpState,_tmpPostalCode,_tmpInviteImageUrl,_tmpDescription,_tmpLink,_tmpDisplayLink,_tmpShareUrl,_tmpReason,_tmpDate,_tmpEndDate,_tmpTimezone,_tmpIsStartTimeSet,_tmpIsEndTimeSet,_tmpIsDeleted,_tmpIsExpired,_tmpIsPersonal,_tmpIsPrivate,_tmpIsPublic,_tmpCategory,_tmpIsLiveStream,_tmpIsNewInvite,_tmpIsUserAttending,_tmpDidTapInvite,_tmpDidTapNextTime,_tmpIsHidden,_tmpShouldPersist,_tmpHasParentEvent,_tmpHideInvite,_tmpIsRecurringEventTemplate,_tmpIsRemovedFromRecurring,_tmpIsModifiedFromRecurringTemplate,_tmpIsFakeInvite,_tmpIsChatDisable,_tmpUserChatDisable,_tmpUserChatImageDisable,_tmpCreatePollsDisabled,_tmpAreActionsHidden,_tmpArePeopleHidden,_tmpIsCreatorHidden,_tmpIsForFollowers,_tmpCreatedAt,_tmpUpdatedAt,_tmpInitialStartDate,_tmpInitialEndDate,_tmpLocationLatitude,_tmpLocationLongitude,_tmpIsReported,_tmpIsSeeLessLikeThis,_tmpIsRemoved,_tmpCreatorUserId,_tmpGradientId,_tmpFilterId,_tmpParentEventId,_tmpRecurringId,_tmpCalendarId,_tmpChatRateLimitSeconds,_tmpChatKey,_tmpExploreStatus,_tmpUnSeenCount);
                        // The entry was registered with null in the first pass. If the loader
                        // found no user for the key, the lookup still gives null and the event
                        // gets a null creator even though creatorUserId is set. The gradient,
                        // filter, parent and recurring lookups below behave the same way.
                        final User _tmpCreatorUser;
                        if (!_query.isNull(_cursorIndexOfCreatorUserId)) {
                            final long _tmpKey_15;
                            _tmpKey_15 = _query.getLong(_cursorIndexOfCreatorUserId);
                            _tmpCreatorUser = _collectionCreatorUser.get(_tmpKey_15);
                        } else {
                            _tmpCreatorUser = null;
                        }
                        final IRLGradient _tmpGradient;
                        if (!_query.isNull(_cursorIndexOfGradientId)) {
                            final long _tmpKey_16;
                            _tmpKey_16 = _query.getLong(_cursorIndexOfGradientId);
                            _tmpGradient = _collectionGradient.get(_tmpKey_16);
                        } else {
                            _tmpGradient = null;
                        }
                        final IRLFilter _tmpFilter;
                        if (!_query.isNull(_cursorIndexOfFilterId)) {
                            final long _tmpKey_17;
                            _tmpKey_17 = _query.getLong(_cursorIndexOfFilterId);
                            _tmpFilter = _collectionFilter.get(_tmpKey_17);
                        } else {
                            _tmpFilter = null;
                        }
                        final IRLEvent _tmpParentEvent;
                        if (!_query.isNull(_cursorIndexOfParentEventId)) {
                            final long _tmpKey_18;
                            _tmpKey_18 = _query.getLong(_cursorIndexOfParentEventId);
                            _tmpParentEvent = _collectionParentEvent.get(_tmpKey_18);
                        } else {
                            _tmpParentEvent = null;
                        }
                        final IRLRecurringEvent _tmpRecurringEvent;
                        if (!_query.isNull(_cursorIndexOfRecurringId)) {
                            final long _tmpKey_19;
                            _tmpKey_19 = _query.getLong(_cursorIndexOfRecurringId);
                            _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_19);
                        } else {
                            _tmpRecurringEvent = null;
                        }
                        // A missing list entry becomes a fresh empty list, so the Event never
                        // holds null for users, badges, hashtags or groups.
                        ArrayList<Long> _tmpUserCollection;
                        final long _tmpKey_20;
                        _tmpKey_20 = _query.getLong(_cursorIndexOfEventId);
                        _tmpUserCollection = _collectionUsers.get(_tmpKey_20);
                        if (_tmpUserCollection == null) {
                            _tmpUserCollection = new ArrayList<Long>();
                        }
                        ArrayList<String> _tmpEventBadgesCollection;
                        final long _tmpKey_21;
                        _tmpKey_21 = _query.getLong(_cursorIndexOfEventId);
                        _tmpEventBadgesCollection = _collectionEventBadges.get(_tmpKey_21);
                        if (_tmpEventBadgesCollection == null) {
                            _tmpEventBadgesCollection = new ArrayList<String>();
                        }
                        ArrayList<IRLHashtag> _tmpHastagCollection;
                        final long _tmpKey_22;
                        _tmpKey_22 = _query.getLong(_cursorIndexOfEventId);
                        _tmpHastagCollection = _collectionHashtags.get(_tmpKey_22);
                        if (_tmpHastagCollection == null) {
                            _tmpHastagCollection = new ArrayList<IRLHashtag>();
                        }
                        final IRLUserCalendar _tmpCalendar;
                        if (!_query.isNull(_cursorIndexOfCalendarId)) {
                            final long _tmpKey_23;
                            _tmpKey_23 = _query.getLong(_cursorIndexOfCalendarId);
                            _tmpCalendar = _collectionCalendar.get(_tmpKey_23);
                        } else {
                            _tmpCalendar = null;
                        }
                        ArrayList<Group> _tmpGroupCollection;
                        final long _tmpKey_24;
                        _tmpKey_24 = _query.getLong(_cursorIndexOfEventId);
                        _tmpGroupCollection = _collectionGroups.get(_tmpKey_24);
                        if (_tmpGroupCollection == null) {
                            _tmpGroupCollection = new ArrayList<Group>();
                        }
                        // No default here. A pivot that was not loaded stays null.
                        final IRLEventPivot _tmpEventPivot;
                        final long _tmpKey_25;
                        _tmpKey_25 = _query.getLong(_cursorIndexOfEventId);
                        _tmpEventPivot = _collectionEventPivot.get(_tmpKey_25);
                        final IRLEvent _tmpRecurringParentEvent;
                        final long _tmpKey_26;
                        _tmpKey_26 = _query.getLong(_cursorIndexOfRecurringEventId);
                        _tmpRecurringParentEvent = _collectionRecurringParentEvent.get(_tmpKey_26);
                        // No fallback is applied yet; the empty-list fallback is applied where the
                        // Event is built.
                        final ArrayList<User> _tmpEventUserCollection;
                        final String _tmpKey_27;
                        _tmpKey_27 = _query.getString(_cursorIndexOfKey);
                        _tmpEventUserCollection = _tmpEventUser.get(_tmpKey_27);
                        final ArrayList<Integer> _tmpEventFriendTotalCollection;
                        final String _tmpKey_28;
                        _tmpKey_28 = _query.getString(_cursorIndexOfKey);
                        _tmpEventFriendTotalCollection = _tmpEventFriendTotal.get(_tmpKey_28);
                        // Every list argument is non-null here: the per-event lists were defaulted
                        // above, and the two key-based lists are replaced by empty ones when the
                        // map has no entry. The single related rows (creator, gradient, filter,
                        // parent event, recurring event, calendar, pivot, recurring parent) are
                        // passed on as they are and may be null.
                        final Event _item = new Event(_tmpIRLEvent,_tmpCreatorUser,_tmpGradient,_tmpFilter,_tmpParentEvent,_tmpRecurringEvent,_tmpUserCollection,_tmpEventBadgesCollection,_tmpHastagCollection,_tmpCalendar,_tmpGroupCollection,_tmpEventPivot,_tmpRecurringParentEvent,_tmpEventUserCollection != null ? _tmpEventUserCollection : new ArrayList<User>(),_tmpEventFriendTotalCollection != null ? _tmpEventFriendTotalCollection : new ArrayList<Integer>());
                        _result.add(_item);
                    }
                    // Reached only after both passes finish without throwing. Any exception skips
                    // this call and goes straight to the finally blocks.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // The cursor is closed and the statement released whether the reads succeed or
                    // throw. Both happen before __db.endTransaction() runs in the outer finally.
                    _query.close();
                    _statement.release();
                }
            } finally {
                // Runs after the inner finally, on both the success path and the failure path.
                __db.endTransaction();
            }
        } catch (Throwable undeclared) {
            // Any Throwable from the body, checked or not, is passed to rethrow and the value it
            // returns is thrown. This lets the method declare no checked exceptions.
            throw CurrentUserDaoImpl.<RuntimeException>rethrow$(undeclared);
        }
    }
    /**
     * Every statement in getEvents runs against this database. The calls on it bracket the query
     * in a fixed order, which is kept by the nested try/finally blocks below.
     */

    private SharedSQLiteStatement sharedStatement2;

    /**
     * Returns one Event for each event row joined to the user through userRecurringEvent. When
     * nothing matches, the result is an empty list, never null. Exceptions from the query or from
     * a loader propagate after the cursor, the statement and the outer finally have all run.
     */
    @Override
    public List<Event> getEvents(long id) {
        // The argument count 1 must equal the number of '?' placeholders. Only e.* is selected, so
        // the "userId" column read later is the event's own column and not ue.userId. Because the
        // user filter sits in the ON clause of an INNER JOIN, it removes rows the same way a WHERE
        // clause would.
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT e.* FROM userRecurringEvent AS ue INNER JOIN event AS e ON ue.eventId = e.eventId AND ue.userId=?", 1);
        int i = 1;
        // SQLite bind positions start at 1, so index 1 is the single placeholder.
        stmt.bindLong(i, id);
        database2.assertNotSuspendingTransaction();
        // Once this call returns, j() in the outer finally is reached on every path, including
        // when the query or a loader throws. E() is reached only on the normal path.
        database2.beginTransaction();
        try {
            // The cursor must not escape this block. The inner finally closes it and releases the
            // statement, even if building a row throws.
            final Cursor _cursor = DBUtil.query(database2, stmt, true, null);
            try {
                // Column indexes are resolved once, before any row is read, so each row is read by
                // position. The names must match the event columns exactly as spelled, including
                // "isLiveStrem".
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
                final int _cursorIndexOfUsersInvitedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInvitedCount");
                final int _cursorIndexOfUsersAttendingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersAttendingCount");
                final int _cursorIndexOfUsersInterestedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInterestedCount");
                final int _cursorIndexOfUsersNextTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersNextTimeCount");
                final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersCount");
                final int _cursorIndexOfRecurringEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringEventId");
                final int _cursorIndexOfRecurringEventIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringEventIndex");
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
                final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
                final int _cursorIndexOfInviteImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteImageURL");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLink");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
                final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                final int _cursorIndexOfStartTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeSet");
                final int _cursorIndexOfEndTimeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeSet");
                final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
                final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
                final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
                final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                final int _cursorIndexOfIsLiveStrem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveStrem");
                final int _cursorIndexOfIsNewInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewInvite");
                final int _cursorIndexOfIsUserAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserAttending");
                final int _cursorIndexOfDidTapInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "didTapInvite");
                final int _cursorIndexOfDidTapNextTime = CursorUtil.getColumnIndexOrThrow(_cursor, "didTapNextTime");
                final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                final int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
                final int _cursorIndexOfHasParentEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParentEvent");
                final int _cursorIndexOfHideInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "hideInvite");
                final int _cursorIndexOfIsRecurringEventTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecurringEventTemplate");
                final int _cursorIndexOfIsRemovedFromRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemovedFromRecurring");
                final int _cursorIndexOfIsModifiedFromRecurringTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedFromRecurringTemplate");
                final int _cursorIndexOfIsFakeInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFakeInvite");
                final int _cursorIndexOfIsChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatDisable");
                final int _cursorIndexOfUserChatDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatDisable");
                final int _cursorIndexOfUserChatImageDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatImageDisable");
                final int _cursorIndexOfCreatePollsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "createPollsDisabled");
                final int _cursorIndexOfAreActionsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "areActionsHidden");
                final int _cursorIndexOfArePeopleHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "arePeopleHidden");
                final int _cursorIndexOfIsCreatorHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorHidden");
                final int _cursorIndexOfIsForFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "isForFollowers");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                final int _cursorIndexOfInitialStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "initialStartDate");
                final int _cursorIndexOfInitialEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "initialEndDate");
                final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
                final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
                final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
                final int _cursorIndexOfIsSeeLessLikeThis = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeeLessLikeThis");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfCreatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUserId");
                final int _cursorIndexOfGradientId = CursorUtil.getColumnIndexOrThrow(_cursor, "gradientId");
                final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
                final int _cursorIndexOfParentEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEventId");
                final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringId");
                final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarId");
                final int _cursorIndexOfChatRateLimitSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRateLimitSeconds");
                final int _cursorIndexOfChatKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatKey");
                final int _cursorIndexOfExploreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreStatus");
                final int _cursorIndexOfUnSeenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unSeenCount");
                // Lookup tables, one per relation. Pass one fills in their keys, the load calls
                // fill in their values, and pass two reads them. Each table has a key type fixed
                // by the column it comes from: nullable foreign keys, the event id,
                // recurringEventId, or the key string.
                final LongSparseArray<User> _collectionUser = new LongSparseArray<>();
                final LongSparseArray<IRLGradient> _collectionGradient = new LongSparseArray<>();
                final LongSparseArray<IRLFilter> _collectionFilter = new LongSparseArray<>();
                final LongSparseArray<IRLEvent> _collectionEvent = new LongSparseArray<>();
                final LongSparseArray<IRLRecurringEvent> _collectionRecurringEvent = new LongSparseArray<>();
                final LongSparseArray<ArrayList<Long>> _collectionEventUserSeen = new LongSparseArray<>();
                final LongSparseArray<ArrayList<String>> _collectionEventBadges = new LongSparseArray<>();
                final LongSparseArray<ArrayList<IRLHashtag>> _collectionEventHashtags = new LongSparseArray<>();
                final LongSparseArray<IRLUserCalendar> _collectionUserCalendar = new LongSparseArray<>();
                final LongSparseArray<ArrayList<Group>> _collectionGroup = new LongSparseArray<>();
                final LongSparseArray<IRLEventPivot> _collectionIRLEventPivot = new LongSparseArray<>();
                // This table is kept apart from _collectionEvent. Parent events are keyed by
                // parentEventId, while this table is keyed by recurringEventId, and the same
                // number may appear in both with different meanings.
                final LongSparseArray<IRLEvent> _collectionEvent_1 = new LongSparseArray<>();
                // These two tables are keyed by the event's key string, not by a numeric id.
                final ArrayMap<String, ArrayList<User>> _collectionIRLEventUser = new ArrayMap<>();
                final ArrayMap<String, ArrayList<Integer>> _collectionIRLEventFriends = new ArrayMap<>();
                // Collect the keys of all related rows so they can be loaded in bulk
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    // A nullable foreign key is registered only when it is not null. A row with a
                    // null key gets a null relation in pass two without any lookup.
                    if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpKey = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        _collectionUser.put(_tmpKey, null);
                    }
                    final long _tmpKey_1;
                    if (!_cursor.isNull(_cursorIndexOfGradientId)) {
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfGradientId);
                        _collectionGradient.put(_tmpKey_1, null);
                    }
                    final long _tmpKey_2;
                    if (!_cursor.isNull(_cursorIndexOfFilterId)) {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfFilterId);
                        _collectionFilter.put(_tmpKey_2, null);
                    }
                    final long _tmpKey_3;
                    if (!_cursor.isNull(_cursorIndexOfParentEventId)) {
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfParentEventId);
                        _collectionEvent.put(_tmpKey_3, null);
                    }
                    final long _tmpKey_4;
                    if (!_cursor.isNull(_cursorIndexOfRecurringId)) {
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfRecurringId);
                        _collectionRecurringEvent.put(_tmpKey_4, null);
                    }
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfEventId);
                    // An empty list is seeded only on the first sighting of an eventId. Later rows
                    // with the same eventId reuse that entry, so duplicate event rows share one
                    // list instance in the returned Events.
                    if (_collectionEventUserSeen.get(_tmpKey_5) == null) {
                        _collectionEventUserSeen.put(_tmpKey_5, new ArrayList<>());
                    }
                    final long _tmpKey_6;
                    _tmpKey_6 = _cursor.getLong(_cursorIndexOfEventId);
                    if (_collectionEventBadges.get(_tmpKey_6) == null) {
                        _collectionEventBadges.put(_tmpKey_6, new ArrayList<>());
                    }
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfEventId);
                    if (_collectionEventHashtags.get(_tmpKey_7) == null) {
                        _collectionEventHashtags.put(_tmpKey_7, new ArrayList<>());
                    }
                    final long _tmpKey_8;
                    if (!_cursor.isNull(_cursorIndexOfCalendarId)) {
                        _tmpKey_8 = _cursor.getLong(_cursorIndexOfCalendarId);
                        _collectionUserCalendar.put(_tmpKey_8, null);
                    }
                    final long _tmpKey_9;
                    _tmpKey_9 = _cursor.getLong(_cursorIndexOfEventId);
                    if (_collectionGroup.get(_tmpKey_9) == null) {
                        _collectionGroup.put(_tmpKey_9, new ArrayList<>());
                    }
                    final long _tmpKey_10;
                    _tmpKey_10 = _cursor.getLong(_cursorIndexOfEventId);
                    // The pivot entry is seeded for every row with a null value. It stays null
                    // unless the loader stores a pivot for that id.
                    _collectionIRLEventPivot.put(_tmpKey_10, null);
                    final long _tmpKey_11;
                    // recurringEventId is read without a null check, so every row registers a key
                    // here whatever the column holds.
                    _tmpKey_11 = _cursor.getLong(_cursorIndexOfRecurringEventId);
                    _collectionEvent_1.put(_tmpKey_11, null);
                    final String _tmpKey_12;
                    // The key string is read here without the null check that pass two applies at
                    // the IRLEvent field.
                    _tmpKey_12 = _cursor.getString(_cursorIndexOfKey);
                    if (_collectionIRLEventUser.get(_tmpKey_12) == null) {
                        _collectionIRLEventUser.put(_tmpKey_12, new ArrayList<>());
                    }
                    final String _tmpKey_13;
                    _tmpKey_13 = _cursor.getString(_cursorIndexOfKey);
                    if (_collectionIRLEventFriends.get(_tmpKey_13) == null) {
                        _collectionIRLEventFriends.put(_tmpKey_13, new ArrayList<>());
                    }
                }
                // This rewinds to before the first row. Without it, pass two would start past the
                // end, see no rows, and return an empty list.
                _cursor.moveToPosition(-1);
                // The loads run only after pass one has gathered every key. Each loader therefore
                // receives the complete key set for its relation.
                __fetchRelationshipuserAscomIrlCoreModelUserUser(_collectionUser);
                loadGradients(_collectionGradient);
                loadFilters(_collectionFilter);
                loadEventsById(_collectionEvent);
                __fetchRelationshipRecurringEvent(_collectionRecurringEvent);
                loadEventUserSeen(_collectionEventUserSeen);
                loadEventBadges(_collectionEventBadges);
                __fetchRelationshiphashtagAshashtagCollection(_collectionEventHashtags);
                fetchCalendarsById(_collectionUserCalendar);
                __fetchRelationshipGroupAsHostingandOrganizersgroup(_collectionGroup);
                loadEventPivots(_collectionIRLEventPivot);
                // This is the same loader as for parent events, called on the recurringEventId
                // table so the two result sets do not mix.
                loadEventsById(_collectionEvent_1);
                __fetchRelationshipuserAscomIrlCoreModelUserCrossRefuserAscomIrlCoreModelUserEventUser(_collectionIRLEventUser);
                loadEventFriendTotals(_collectionIRLEventFriends);
                // These are aliases of the same maps, not copies. Lookups in pass two see what the
                // loaders stored.
                final SimpleArrayMap<String, ArrayList<Integer>> _collectionIRLEventFriends_1 = _collectionIRLEventFriends;
                final SimpleArrayMap<String, ArrayList<User>> _collectionIRLEventUser_1 = _collectionIRLEventUser;
                // The capacity equals the row count because exactly one Event is added per row.
                final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                // Build each event together with its loaded relations
                while (_cursor.moveToNext()) {
                    final IRLEvent _tmpIRLEvent;
                    final long _tmpEventId;
                    _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final int _tmpRecurringType;
                    _tmpRecurringType = _cursor.getInt(_cursorIndexOfRecurringType);
                    final int _tmpUsersInvitedCount;
                    _tmpUsersInvitedCount = _cursor.getInt(_cursorIndexOfUsersInvitedCount);
                    final int _tmpUsersAttendingCount;
                    _tmpUsersAttendingCount = _cursor.getInt(_cursorIndexOfUsersAttendingCount);
                    final int _tmpUsersInterestedCount;
                    _tmpUsersInterestedCount = _cursor.getInt(_cursorIndexOfUsersInterestedCount);
                    final int _tmpUsersNextTimeCount;
                    _tmpUsersNextTimeCount = _cursor.getInt(_cursorIndexOfUsersNextTimeCount);
                    final int _tmpUsersCount;
                    _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
                    final long _tmpRecurringEventId;
                    _tmpRecurringEventId = _cursor.getLong(_cursorIndexOfRecurringEventId);
                    final int _tmpRecurringEventIndex;
                    _tmpRecurringEventIndex = _cursor.getInt(_cursorIndexOfRecurringEventIndex);
                    final String _tmpKey_1;
                    // A null text column stays null rather than becoming an empty string. The same
                    // pattern applies to every nullable string below.
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpLocationName;
                    if (_cursor.isNull(_cursorIndexOfLocationName)) {
                        _tmpLocationName = null;
                    } else {
                        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                    }
                    final String _tmpLocationAddress;
                    if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                        _tmpLocationAddress = null;
                    } else {
                        _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                    }
                    final String _tmpCity;
                    if (_cursor.isNull(_cursorIndexOfCity)) {
                        _tmpCity = null;
                    } else {
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    }
                    final String _tmpState;
                    if (_cursor.isNull(_cursorIndexOfState)) {
                        _tmpState = null;
                    } else {
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                    }
                    final String _tmpPostalCode;
                    if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                        _tmpPostalCode = null;
                    } else {
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                    }
                    final String _tmpInviteImageURL;
                    if (_cursor.isNull(_cursorIndexOfInviteImageURL)) {
                        _tmpInviteImageURL = null;
                    } else {
                        _tmpInviteImageURL = _cursor.getString(_cursorIndexOfInviteImageURL);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpLink;
                    if (_cursor.isNull(_cursorIndexOfLink)) {
                        _tmpLink = null;
                    } else {
                        _tmpLink = _cursor.getString(_cursorIndexOfLink);
                    }
                    final String _tmpDisplayLink;
                    if (_cursor.isNull(_cursorIndexOfDisplayLink)) {
                        _tmpDisplayLink = null;
                    } else {
                        _tmpDisplayLink = _cursor.getString(_cursorIndexOfDisplayLink);
                    }
                    final String _tmpShareUrl;
                    if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                        _tmpShareUrl = null;
                    } else {
                        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                    }
                    final String _tmpReason;
                    if (_cursor.isNull(_cursorIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    }
                    // Dates are stored as integers. A null column is handed to the converter as
                    // null, never as 0, so "no date" and a zero timestamp stay distinct up to the
                    // converter.
                    final Date _tmpDate;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpDate = DateConverter.fromTimestamp(_tmp);
                    final Date _tmpEndDate;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                    }
                    _tmpEndDate = DateConverter.fromTimestamp(_tmp_1);
                    final String _tmpTimezone;
                    if (_cursor.isNull(_cursorIndexOfTimezone)) {
                        _tmpTimezone = null;
                    } else {
                        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                    }
                    // Booleans are stored as integers, and any non-zero value counts as true. For
                    // example, 1 or 2 gives true and 0 gives false. This holds for every flag
                    // below.
                    final boolean _tmpStartTimeSet;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfStartTimeSet);
                    _tmpStartTimeSet = _tmp_2 != 0;
                    final boolean _tmpEndTimeSet;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfEndTimeSet);
                    _tmpEndTimeSet = _tmp_3 != 0;
                    final boolean _tmpIsDeleted;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted = _tmp_4 != 0;
                    final boolean _tmpIsExpired;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsExpired);
                    _tmpIsExpired = _tmp_5 != 0;
                    final boolean _tmpIsPersonal;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsPersonal);
                    _tmpIsPersonal = _tmp_6 != 0;
                    final boolean _tmpIsPrivate;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
                    _tmpIsPrivate = _tmp_7 != 0;
                    final boolean _tmpIsPublic;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublic);
                    _tmpIsPublic = _tmp_8 != 0;
                    final String _tmpCategory;
                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                    }
                    final boolean _tmpIsLiveStream;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsLiveStrem);
                    _tmpIsLiveStream = _tmp_9 != 0;
                    final boolean _tmpIsNewInvite;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsNewInvite);
                    _tmpIsNewInvite = _tmp_10 != 0;
                    final boolean _tmpIsUserAttending;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsUserAttending);
                    _tmpIsUserAttending = _tmp_11 != 0;
                    final boolean _tmpDidTapInvite;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfDidTapInvite);
                    _tmpDidTapInvite = _tmp_12 != 0;
                    final boolean _tmpDidTapNextTime;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfDidTapNextTime);
                    _tmpDidTapNextTime = _tmp_13 != 0;
                    final boolean _tmpIsHidden;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsHidden);
                    _tmpIsHidden = _tmp_14 != 0;
                    final boolean _tmpShouldPersist;
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfShouldPersist);
                    _tmpShouldPersist = _tmp_15 != 0;
                    final boolean _tmpHasParentEvent;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfHasParentEvent);
                    _tmpHasParentEvent = _tmp_16 != 0;
                    final boolean _tmpHideInvite;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfHideInvite);
                    _tmpHideInvite = _tmp_17 != 0;
                    final boolean _tmpIsRecurringEventTemplate;
                    final int _tmp_18;
                    _tmp_18 = _cursor.getInt(_cursorIndexOfIsRecurringEventTemplate);
                    _tmpIsRecurringEventTemplate = _tmp_18 != 0;
                    final boolean _tmpIsRemovedFromRecurring;
                    final int _tmp_19;
                    _tmp_19 = _cursor.getInt(_cursorIndexOfIsRemovedFromRecurring);
                    _tmpIsRemovedFromRecurring = _tmp_19 != 0;
                    final boolean _tmpIsModifiedFromRecurringTemplate;
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsModifiedFromRecurringTemplate);
                    _tmpIsModifiedFromRecurringTemplate = _tmp_20 != 0;
                    final boolean _tmpIsFakeInvite;
                    final int _tmp_21;
                    _tmp_21 = _cursor.getInt(_cursorIndexOfIsFakeInvite);
                    _tmpIsFakeInvite = _tmp_21 != 0;
                    final boolean _tmpIsChatDisable;
                    final int _tmp_22;
                    _tmp_22 = _cursor.getInt(_cursorIndexOfIsChatDisable);
                    _tmpIsChatDisable = _tmp_22 != 0;
                    final boolean _tmpUserChatDisable;
                    final int _tmp_23;
                    _tmp_23 = _cursor.getInt(_cursorIndexOfUserChatDisable);
                    _tmpUserChatDisable = _tmp_23 != 0;
                    final boolean _tmpUserChatImageDisable;
                    final int _tmp_24;
                    _tmp_24 = _cursor.getInt(_cursorIndexOfUserChatImageDisable);
                    _tmpUserChatImageDisable = _tmp_24 != 0;
                    final boolean _tmpCreatePollsDisabled;
                    final int _tmp_25;
                    _tmp_25 = _cursor.getInt(_cursorIndexOfCreatePollsDisabled);
                    _tmpCreatePollsDisabled = _tmp_25 != 0;
                    final boolean _tmpAreActionsHidden;
                    final int _tmp_26;
                    _tmp_26 = _cursor.getInt(_cursorIndexOfAreActionsHidden);
                    _tmpAreActionsHidden = _tmp_26 != 0;
                    final boolean _tmpArePeopleHidden;
                    final int _tmp_27;
                    _tmp_27 = _cursor.getInt(_cursorIndexOfArePeopleHidden);
                    _tmpArePeopleHidden = _tmp_27 != 0;
                    final boolean _tmpIsCreatorHidden;
                    final int _tmp_28;
                    _tmp_28 = _cursor.getInt(_cursorIndexOfIsCreatorHidden);
                    _tmpIsCreatorHidden = _tmp_28 != 0;
                    final boolean _tmpIsForFollowers;
                    final int _tmp_29;
                    _tmp_29 = _cursor.getInt(_cursorIndexOfIsForFollowers);
                    _tmpIsForFollowers = _tmp_29 != 0;
                    final Date _tmpCreatedAt;
                    final Long _tmp_30;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_30 = null;
                    } else {
                        _tmp_30 = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpCreatedAt = DateConverter.fromTimestamp(_tmp_30);
                    final Date _tmpUpdatedAt;
                    final Long _tmp_31;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_31 = null;
                    } else {
                        _tmp_31 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp_31);
                    final Date _tmpInitialStartDate;
                    final Long _tmp_32;
                    if (_cursor.isNull(_cursorIndexOfInitialStartDate)) {
                        _tmp_32 = null;
                    } else {
                        _tmp_32 = _cursor.getLong(_cursorIndexOfInitialStartDate);
                    }
                    _tmpInitialStartDate = DateConverter.fromTimestamp(_tmp_32);
                    final Date _tmpInitialEndDate;
                    final Long _tmp_33;
                    if (_cursor.isNull(_cursorIndexOfInitialEndDate)) {
                        _tmp_33 = null;
                    } else {
                        _tmp_33 = _cursor.getLong(_cursorIndexOfInitialEndDate);
                    }
                    _tmpInitialEndDate = DateConverter.fromTimestamp(_tmp_33);
                    // A boxed Double keeps a missing coordinate as null, distinct from 0.0.
                    final Double _tmpLocationLatitude;
                    if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
                        _tmpLocationLatitude = null;
                    } else {
                        _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
                    }
                    final Double _tmpLocationLongitude;
                    if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
                        _tmpLocationLongitude = null;
                    } else {
                        _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
                    }
                    final boolean _tmpIsReported;
                    final int _tmp_34;
                    _tmp_34 = _cursor.getInt(_cursorIndexOfIsReported);
                    _tmpIsReported = _tmp_34 != 0;
                    final boolean _tmpIsSeeLessLikeThis;
                    final int _tmp_35;
                    _tmp_35 = _cursor.getInt(_cursorIndexOfIsSeeLessLikeThis);
                    _tmpIsSeeLessLikeThis = _tmp_35 != 0;
                    final boolean _tmpIsRemoved;
                    final int _tmp_36;
                    _tmp_36 = _cursor.getInt(_cursorIndexOfIsRemoved);
                    _tmpIsRemoved = _tmp_36 != 0;
                    // These nullable ids are stored on IRLEvent as raw values as well. They are
                    // the same columns pass one used as keys, so the object lookups below agree
                    // with them.
                    final Long _tmpCreatorUserId;
                    if (_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpCreatorUserId = null;
                    } else {
                        _tmpCreatorUserId = _cursor.getLong(_cursorIndexOfCreatorUserId);
                    }
                    final Long _tmpGradientId;
                    if (_cursor.isNull(_cursorIndexOfGradientId)) {
                        _tmpGradientId = null;
                    } else {
                        _tmpGradientId = _cursor.getLong(_cursorIndexOfGradientId);
                    }
                    final Long _tmpFilterId;
                    if (_cursor.isNull(_cursorIndexOfFilterId)) {
                        _tmpFilterId = null;
                    } else {
                        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
                    }
                    final Long _tmpParentEventId;
                    if (_cursor.isNull(_cursorIndexOfParentEventId)) {
                        _tmpParentEventId = null;
                    } else {
                        _tmpParentEventId = _cursor.getLong(_cursorIndexOfParentEventId);
                    }
                    final Long _tmpRecurringId;
                    if (_cursor.isNull(_cursorIndexOfRecurringId)) {
                        _tmpRecurringId = null;
                    } else {
                        _tmpRecurringId = _cursor.getLong(_cursorIndexOfRecurringId);
                    }
                    final Long _tmpCalendarId;
                    if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                        _tmpCalendarId = null;
                    } else {
                        _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId);
                    }
                    final int _tmpChatRateLimitSeconds;
                    _tmpChatRateLimitSeconds = _cursor.getInt(_cursorIndexOfChatRateLimitSeconds);
                    final String _tmpChatKey;
                    if (_cursor.isNull(_cursorIndexOfChatKey)) {
                        _tmpChatKey = null;
                    } else {
                        _tmpChatKey = _cursor.getString(_cursorIndexOfChatKey);
                    }
                    // exploreStatus is read without a null check and turned into the enum by
                    // toExploreStatus.
                    final ExploreStatus _tmpExploreStatus;
                    final String _tmp_37;
                    _tmp_37 = _cursor.getString(_cursorIndexOfExploreStatus);
                    _tmpExploreStatus = toExploreStatus(_tmp_37);
                    // A boxed Integer keeps a missing count as null, distinct from 0.
                    final Integer _tmpUnSeenCount;
                    if (_cursor.isNull(_cursorIndexOfUnSeenCount)) {
                        _tmpUnSeenCount = null;
                    } else {
                        _tmpUnSeenCount = _cursor.getInt(_cursorIndexOfUnSeenCount);
                    }
                    // The argument order must match the IRLEvent constructor exactly. Many
                    // adjacent parameters share a type (int, boolean, Date, Long), so swapping two
                    // of them still compiles and silently stores values in the wrong fields.
                    _tmpIRLEvent = new IRLEvent(_tmpEventId, _tmpUserId, _tmpType, _tmpRecurringType, _tmpUsersInvitedCount, _tmpUsersAttendingCount, _tmpUsersInterestedCount, _tmpUsersNextTimeCount, _tmpUsersCount, _tmpRecurringEventId, _tmpRecurringEventIndex, _tmpKey_1, _tmpTitle, _tmpLocationName, _tmpLocationAddress, _tmpCity, _tmpState, _tmpPostalCode, _tmpInviteImageURL, _tmpDescription, _tmpLink, _tmpDisplayLink, _tmpShareUrl, _tmpReason, _tmpDate, _tmpEndDate, _tmpTimezone, _tmpStartTimeSet, _tmpEndTimeSet, _tmpIsDeleted, _tmpIsExpired, _tmpIsPersonal, _tmpIsPrivate, _tmpIsPublic, _tmpCategory, _tmpIsLiveStream, _tmpIsNewInvite, _tmpIsUserAttending, _tmpDidTapInvite, _tmpDidTapNextTime, _tmpIsHidden, _tmpShouldPersist, _tmpHasParentEvent, _tmpHideInvite, _tmpIsRecurringEventTemplate, _tmpIsRemovedFromRecurring, _tmpIsModifiedFromRecurringTemplate, _tmpIsFakeInvite, _tmpIsChatDisable, _tmpUserChatDisable, _tmpUserChatImageDisable, _tmpCreatePollsDisabled, _tmpAreActionsHidden, _tmpArePeopleHidden, _tmpIsCreatorHidden, _tmpIsForFollowers, _tmpCreatedAt, _tmpUpdatedAt, _tmpInitialStartDate, _tmpInitialEndDate, _tmpLocationLatitude, _tmpLocationLongitude, _tmpIsReported, _tmpIsSeeLessLikeThis, _tmpIsRemoved, _tmpCreatorUserId, _tmpGradientId, _tmpFilterId, _tmpParentEventId, _tmpRecurringId, _tmpCalendarId, _tmpChatRateLimitSeconds, _tmpChatKey, _tmpExploreStatus, _tmpUnSeenCount);
                    final User _tmpCreatorUser;
                    final long _tmpKey_2;
                    // The null test mirrors pass one, so only keys that were registered are looked
                    // up. A registered key that the loader left unfilled still yields null.
                    if (!_cursor.isNull(_cursorIndexOfCreatorUserId)) {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfCreatorUserId);
                        _tmpCreatorUser = _collectionUser.get(_tmpKey_2);
                    } else {
                        _tmpCreatorUser = null;
                    }
                    final IRLGradient _tmpGradient;
                    final long _tmpKey_3;
                    if (!_cursor.isNull(_cursorIndexOfGradientId)) {
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfGradientId);
                        _tmpGradient = _collectionGradient.get(_tmpKey_3);
                    } else {
                        _tmpGradient = null;
                    }
                    final IRLFilter _tmpFilterToApply;
                    final long _tmpKey_4;
                    if (!_cursor.isNull(_cursorIndexOfFilterId)) {
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfFilterId);
                        _tmpFilterToApply = _collectionFilter.get(_tmpKey_4);
                    } else {
                        _tmpFilterToApply = null;
                    }
                    final IRLEvent _tmpParentEvent;
                    final long _tmpKey_5;
                    if (!_cursor.isNull(_cursorIndexOfParentEventId)) {
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfParentEventId);
                        _tmpParentEvent = _collectionEvent.get(_tmpKey_5);
                    } else {
                        _tmpParentEvent = null;
                    }
                    final IRLRecurringEvent _tmpRecurringEvent;
                    final long _tmpKey_6;
                    if (!_cursor.isNull(_cursorIndexOfRecurringId)) {
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfRecurringId);
                        _tmpRecurringEvent = _collectionRecurringEvent.get(_tmpKey_6);
                    } else {
                        _tmpRecurringEvent = null;
                    }
                    // List relations fall back to an empty list when no entry exists. This way the
                    // Event never receives null for userSeen, badges, hashtags, groups,
                    // friendsAttending or friendsChances.
                    ArrayList<Long> _tmpUserSeen;
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpUserSeen = _collectionEventUserSeen.get(_tmpKey_7);
                    if (_tmpUserSeen == null) {
                        _tmpUserSeen = new ArrayList<Long>();
                    }
                    ArrayList<String> _tmpBadges;
                    final long _tmpKey_8;
                    _tmpKey_8 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpBadges = _collectionEventBadges.get(_tmpKey_8);
                    if (_tmpBadges == null) {
                        _tmpBadges = new ArrayList<String>();
                    }
                    ArrayList<IRLHashtag> _tmpHashtags;
                    final long _tmpKey_9;
                    _tmpKey_9 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpHashtags = _collectionEventHashtags.get(_tmpKey_9);
                    if (_tmpHashtags == null) {
                        _tmpHashtags = new ArrayList<IRLHashtag>();
                    }
                    final IRLUserCalendar _tmpCalendarDetail;
                    final long _tmpKey_10;
                    if (!_cursor.isNull(_cursorIndexOfCalendarId)) {
                        _tmpKey_10 = _cursor.getLong(_cursorIndexOfCalendarId);
                        _tmpCalendarDetail = _collectionUserCalendar.get(_tmpKey_10);
                    } else {
                        _tmpCalendarDetail = null;
                    }
                    ArrayList<Group> _tmpGroups;
                    final long _tmpKey_11;
                    _tmpKey_11 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpGroups = _collectionGroup.get(_tmpKey_11);
                    if (_tmpGroups == null) {
                        _tmpGroups = new ArrayList<Group>();
                    }
                    // The pivot and the recurring parent event have no fallback and may be null in
                    // the Event.
                    final IRLEventPivot _tmpPivot;
                    final long _tmpKey_12;
                    _tmpKey_12 = _cursor.getLong(_cursorIndexOfEventId);
                    _tmpPivot = _collectionIRLEventPivot.get(_tmpKey_12);
                    // This lookup is keyed by recurringEventId with no null test, matching the
                    // unconditional registration in pass one.
                    final IRLEvent _tmpRecurrentParentEvent;
                    final long _tmpKey_13;
                    _tmpKey_13 = _cursor.getLong(_cursorIndexOfRecurringEventId);
                    _tmpRecurrentParentEvent = _collectionEvent_1.get(_tmpKey_13);
                    ArrayList<User> _tmpFriendsAttending;
                    final String _tmpKey_14;
                    // The friends lists are looked up by the event's key string, matching the keys
                    // registered in pass one.
                    _tmpKey_14 = _cursor.getString(_cursorIndexOfKey);
                    _tmpFriendsAttending = _collectionIRLEventUser_1.get(_tmpKey_14);
                    if (_tmpFriendsAttending == null) {
                        _tmpFriendsAttending = new ArrayList<User>();
                    }
                    ArrayList<Integer> _tmpFriendsChances;
                    final String _tmpKey_15;
                    _tmpKey_15 = _cursor.getString(_cursorIndexOfKey);
                    _tmpFriendsChances = _collectionIRLEventFriends_1.get(_tmpKey_15);
                    if (_tmpFriendsChances == null) {
                        _tmpFriendsChances = new ArrayList<Integer>();
                    }
                    // The argument order must match the Event constructor. Several neighbours are
                    // ArrayLists or IRLEvents, so a swap can compile unnoticed.
                    _result.add(new Event(_tmpIRLEvent, _tmpCreatorUser, _tmpGradient, _tmpFilterToApply, _tmpParentEvent, _tmpRecurringEvent, _tmpUserSeen, _tmpBadges, _tmpHashtags, _tmpCalendarDetail, _tmpGroups, _tmpPivot, _tmpRecurrentParentEvent, _tmpFriendsAttending, _tmpFriendsChances));
                }
                // This call is reached only after every row has been built. If anything above
                // throws, it is skipped while j() still runs.
                database2.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the statement is released, and both happen before
                // the outer finally.
                _cursor.close();
                stmt.release();
            }
        } finally {
            // This runs after the inner finally, on both normal and exceptional exits.
            database2.endTransaction();
        }
    }
  // Every transaction and shared statement in this class belongs to this one database, so begin,
  // mark-successful and end always pair up on it.

  private final EntityInsertionAdapter<IRLCurrentUser> __insertionAdapterOfIRLCurrentUser;

  private final EntityInsertionAdapter<IRLUserEventList> __insertionAdapterOfIRLUserEventList;

  private final EntityInsertionAdapter<IRLGoogleAccount> __insertionAdapterOfIRLGoogleAccount;

  private final EntityInsertionAdapter<IRLOrganization> __insertionAdapterOfIRLOrganization;

  private final EntityInsertionAdapter<IRLUserRecurringEvent> __insertionAdapterOfIRLUserRecurringEvent;

  private final EntityInsertionAdapter<IRLUserLikedEvent> __insertionAdapterOfIRLUserLikedEvent;

  private EntityInsertionAdapter<IRLUserSubscription> __insertionAdapterOfIRLUserSubscription;

  private EntityInsertionAdapter<IRLUserCompleteProfile> __insertionAdapterOfIRLUserCompleteProfile;

  private EntityInsertionAdapter<IRLUserReAuth> __insertionAdapterOfIRLUserReAuth;

  // Each shared statement is compiled once and handed out by acquire. Release must return it after
  // every call, or later calls cannot reuse the cached copy.
  private SharedSQLiteStatement __preparedStmtOfDeleteBlockedUser;

  private SharedSQLiteStatement __preparedStmtOfDeleteEventListByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEventLists;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCalendar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLikedEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  private SharedSQLiteStatement __preparedStmtOfDeleteReAuthByUser;

  private SharedSQLiteStatement __preparedStmtOfDeleteSectionDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionsByUser;

  private SharedSQLiteStatement __preparedStmtOfUpdateSubscription;

  @Override
  public Object unblockUser(final long uniqueId, Continuation<? super Unit> continuation) {
    // withTransaction spans every write the helper makes, so a failure in any step undoes the
    // earlier steps of the same unblock.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.unblockUser(uniqueId, _cont), continuation);
  }

  @Override
  public Object updateCurrentUserCompleteProfileItems(
      final List<CompleteProfileItemJson> uniqueId, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.updateCurrentUserCompleteProfileItems(uniqueId, _cont), continuation);
  }

  @Override
  public Object saveCurrentUser(final CurrentUser irlUser, Continuation<? super Unit> continuation) {
    // The whole save, across the helper's statements, is one transaction. Readers never see a
    // half-written current user.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.saveCurrentUser(irlUser, _cont), continuation);
  }

  @Override
  public Object insertBlockedUser(final IRLUserBlocked obj,
      Continuation<? super Unit> continuation) {
    // Passing true asks Room to run the callable on its transaction executor rather than on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic and lets endTransaction roll it back if
        // the adapter throws.
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getBlockedUserAdapter(CurrentUserDaoImpl.this).insert(obj);
          // This must stay the last step before returning. An exception thrown earlier skips it,
          // and endTransaction then rolls back instead of committing.
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // This runs on both success and failure, so the transaction is never left open on the
          // connection.
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCompleteProfileItem(final IRLUserCompleteProfile obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getCompleteProfileAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertReAuth(final IRLUserReAuth obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getReAuthAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubscription(final IRLUserSubscription obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getSubscriptionAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object blockUser(final long uniqueId, final boolean setBlocked,
      Continuation<? super Unit> continuation) {
    // The setBlocked flag goes through unchanged, and the helper's writes share one transaction.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.blockUser(uniqueId, setBlocked, _cont), continuation);
  }

  @Override
  public Object deleteSubscriptions(final long eventId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. Binding only fills
        // placeholders and touches no rows.
        final SupportSQLiteStatement _stmt = getDeleteSubscriptionsStatement(CurrentUserDaoImpl.this).acquire();
        // SQLite placeholders are numbered from 1. This method has only one, and it takes eventId.
        _stmt.bindLong(1, eventId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          // The statement is released in the finally block after the transaction ends, so a failed
          // delete still hands it back for reuse.
          getDeleteSubscriptionsStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserCalendars(final long eventId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteUserCalendarsStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, eventId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteUserCalendarsStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUserCalendars(final List<IRLUserCalendar> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          // One transaction covers the whole list. If any row fails, the rows inserted before it
          // are rolled back too.
          getCalendarAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCompleteProfileItems(final List<IRLUserCompleteProfile> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          // The list is inserted under one transaction, so a partial failure leaves none of these
          // items written.
          getCompleteProfileAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertReAuths(final List<IRLUserReAuth> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getReAuthAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserReAuth(final long eventId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteUserReAuthStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, eventId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteUserReAuthStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubscriptions(final List<IRLUserSubscription> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getSubscriptionAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBlockedUsers(final List<IRLUserBlocked> obj,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          getBlockedUserAdapter(CurrentUserDaoImpl.this).insert(obj);
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveGoogleAccount(final GoogleAccount irlUser, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.saveGoogleAccount(irlUser, _cont), continuation);
  }

  @Override
  public Object deleteAllCurrentUser(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing is bound, because this statement takes no parameters. It runs exactly as
        // compiled.
        final SupportSQLiteStatement _stmt = getDeleteAllCurrentUserStatement(CurrentUserDaoImpl.this).acquire();
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteAllCurrentUserStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveOrganization(final Organization irlUser, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.saveOrganization(irlUser, _cont), continuation);
  }

  @Override
  public Object deleteSubscription(final long userId, final long id,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteSubscriptionStatement(CurrentUserDaoImpl.this).acquire();
        // userId fills placeholder 1 and id fills placeholder 2. Swapping them would target a
        // different row.
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, id);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteSubscriptionStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object addPeopleYouMightKnow(final long userId, Continuation<? super Unit> continuation) {
    // The helper runs inside withTransaction, so whatever it reads and writes for this userId sees
    // one consistent state.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.addPeopleYouMightKnow(userId, _cont), continuation);
  }

  @Override
  public Object deleteBlockedUser(final long userId, final long blockedUserId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteBlockedUserStatement(CurrentUserDaoImpl.this).acquire();
        // userId fills placeholder 1 and blockedUserId fills placeholder 2.
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, blockedUserId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteBlockedUserStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCompleteProfileItems(final long userId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteCompleteProfileItemsStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteCompleteProfileItemsStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveUserCodes(final String loginCode, final String senderCode,
      final String idCode, Continuation<? super Unit> continuation) {
    // All three codes are written in one transaction. A failure leaves none of them changed.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.saveUserCodes(loginCode, senderCode, idCode, _cont), continuation);
  }

  @Override
  public Object saveCurrentUserSubscriptions(final List<IRLUser> users,
      Continuation<? super Unit> continuation) {
    // The list of users is written under a single transaction, so subscriptions are replaced as a
    // whole.
    return RoomDatabaseKt.withTransaction(__db,
        _cont -> CurrentUserDaoImpl.super.saveCurrentUserSubscriptions(users, _cont), continuation);
  }

  @Override
  public Object saveUserCode(final long userId, final String loginCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getSaveUserCodeStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, userId);
        // A null loginCode is stored as SQL NULL at position 2. The non-null userId takes position
        // 1.
        if(loginCode == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, loginCode);
        }
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getSaveUserCodeStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserLinked(final long userId, final boolean setLinked,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getUpdateUserLinkedStatement(CurrentUserDaoImpl.this).acquire();
        // setLinked is bound as 1 or 0 before the userId it applies to.
        _stmt.bindLong(1, setLinked ? 1L : 0L);
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateUserLinkedStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserCode(final long userId, final String code,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteUserCodeStatement(CurrentUserDaoImpl.this).acquire();
        // The code takes placeholder 1 and may be null, which binds SQL NULL. userId follows at 2.
        if(code == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, code);
        }
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteUserCodeStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserCodes(final long userId, final String code, final String pulseCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getUpdateUserCodesStatement(CurrentUserDaoImpl.this).acquire();
        // pulseCode fills placeholder 1 and code fills 2, the reverse of the parameter order.
        // Reordering these binds swaps the two stored values.
        if(pulseCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, pulseCode);
        }
        if(code == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, code);
        }
        // userId is always the last placeholder, selecting which row gets both codes.
        _stmt.bindLong(3, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateUserCodesStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <_T extends Throwable> RuntimeException rethrow$(
      Throwable ex) throws _T {
    // The cast to _T is erased at runtime, so it never fails, and the original throwable
    // propagates unchanged. The RuntimeException return type is never produced. It only lets
    // callers write throw rethrow$(ex) so the compiler sees the path end.
    throw (_T)ex;
  }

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
    private SharedSQLiteStatement __preparedStmtOfDeleteOldSections;

    // Emits the users blocked by the given user whenever userBlocked or user changes.
    @Override
    public Flow<List<IRLUser>> observeUserSubscriptions(long userId) {
        // Only u.* is selected, so userBlocked's own userId column stays out of the result and
        // "userId" below can only be the blocked user's id. The final argument 1 is the
        // placeholder count and must match the single bindLong index.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT u.* FROM userBlocked ub INNER JOIN user u ON ub.userId=? AND ub.userBlockedId=u.userId", 1);
        _statement.bindLong(1, userId);
        // The flow re-runs the query whenever either named table changes. A table added to the
        // join must also be added here, or its changes will not trigger a new emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"userBlocked", "user"}, new Callable<List<IRLUser>>() {
            @Override
            public List<IRLUser> call() throws Exception {
                // Runs again on every emission with the same bound statement. So the cursor is
                // closed per run, but the statement is not released here.
                Cursor _cursor = DBUtil.query(CurrentUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
                    int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
                    int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
                    int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                    int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
                    int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
                    int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
                    int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                    int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
                    int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
                    int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
                    int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
                    int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
                    int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
                    int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
                    int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
                    int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
                    int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
                    int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
                    int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
                    int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
                    int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
                    int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
                    // Presized to the row count. An empty join gives an empty list, never null.
                    List<IRLUser> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // userId is read with no null check and is always boxed, so the column is
                        // expected to be non-null.
                        Long _tmpUserKey = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                        String _tmpUserKey2 = _cursor.isNull(_cursorIndexOfUserKey) ? null : _cursor.getString(_cursorIndexOfUserKey);
                        String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
                        String _tmpFirst = _cursor.isNull(_cursorIndexOfFirst) ? null : _cursor.getString(_cursorIndexOfFirst);
                        String _tmpLast = _cursor.isNull(_cursorIndexOfLast) ? null : _cursor.getString(_cursorIndexOfLast);
                        String _tmpBio = _cursor.isNull(_cursorIndexOfBio) ? null : _cursor.getString(_cursorIndexOfBio);
                        // Booleans are stored as integers: 0 is false and any other value, such as
                        // 1 or 2, is true. These three columns have no null check.
                        Boolean _tmpIsDeleted = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
                        Boolean _tmpIsPublic = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsPublic) != 0);
                        Boolean _tmpIsVerified = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsVerified) != 0);
                        Long _tmpOrganization = _cursor.isNull(_cursorIndexOfOrganization) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrganization));
                        String _tmpPicture = _cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture);
                        // signedUp, appAvailable, shouldPersist and isBlocked are primitive
                        // booleans. canDirectMessage is the only boolean that keeps NULL as null.
                        boolean _tmpSignedUp = _cursor.getInt(_cursorIndexOfSignedUp) != 0;
                        // Arguments are positional and must follow the IRLUser constructor order
                        // exactly. A column added to user needs a matching read here and in
                        // getPeopleYouMightKnow. friendStatus has no isNull check, so
                        // toFriendStatus receives whatever getString yields for that column.
                        // Birthday reaches DateConverter.toDate as a nullable Long, so a NULL
                        // birthday passes toDate(null).
                        _result.add(new IRLUser(_tmpUserKey, _tmpUserKey2, _tmpUsername, _tmpFirst, _tmpLast, _tmpBio, _tmpIsDeleted, _tmpIsPublic, _tmpIsVerified, _tmpOrganization, _tmpPicture, _tmpSignedUp, _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail), CurrentUserDaoImpl.this.toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus)), _cursor.isNull(_cursorIndexOfIsoCode) ? null : _cursor.getString(_cursorIndexOfIsoCode), _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode), Boolean.valueOf(_cursor.getInt(_cursorIndexOfGrantedNotifs) != 0), _cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLatitude)), _cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLongitude)), _cursor.isNull(_cursorIndexOfTimezone) ? null : _cursor.getString(_cursorIndexOfTimezone), DateConverter.toDate(_cursor.isNull(_cursorIndexOfBirthday) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBirthday))), _cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender), _cursor.isNull(_cursorIndexOfWebBlob) ? null : _cursor.getString(_cursorIndexOfWebBlob), _cursor.isNull(_cursorIndexOfAddMeCloseFriend) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAddMeCloseFriend)), _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl), _cursor.isNull(_cursorIndexOfCanDirectMessage) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfCanDirectMessage) != 0), _cursor.isNull(_cursorIndexOfSuggestedReason) ? null : _cursor.getString(_cursorIndexOfSuggestedReason), _cursor.isNull(_cursorIndexOfSchoolState) ? null : _cursor.getString(_cursorIndexOfSchoolState), _cursor.isNull(_cursorIndexOfSchoolName) ? null : _cursor.getString(_cursorIndexOfSchoolName), _cursor.isNull(_cursorIndexOfSchoolType) ? null : _cursor.getString(_cursorIndexOfSchoolType), _cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy), _cursor.isNull(_cursorIndexOfFriendButtonCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonCopy), _cursor.getInt(_cursorIndexOfAppAvailable) != 0, _cursor.getInt(_cursorIndexOfShouldPersist) != 0, _cursor.getInt(_cursorIndexOfIsBlocked) != 0, _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode)));
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The query stays bound for the lifetime of the flow; release it once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the users linked to one section, in the section's index order. This is a one-shot
     * read on the calling thread with no change tracking, unlike observeUserSubscriptions.
     */
        @Override
        public List<IRLUser> getUsersYouMightKnow(String sectionKey) {
        // index is backticked because it is an SQL keyword. Rows come back in each user's stored
        // position within the section, and u.* keeps s.userId out of the result columns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT u.* FROM user AS u INNER JOIN userSectionDetail AS s ON s.userId = u.userId AND s.sectionKey=? ORDER BY s.`index`", 1);
        // A null key binds SQL NULL, and `s.sectionKey = NULL` is never true, so a null sectionKey
        // always yields an empty list rather than rows with a null key.
        if (sectionKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sectionKey);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
            int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
            int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
            int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
            int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedUp");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friendStatus");
            int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfGrantedNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedNotifs");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            int _cursorIndexOfWebBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "webBlob");
            int _cursorIndexOfAddMeCloseFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "addMeCloseFriend");
            int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
            int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
            int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedReason");
            int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
            int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
            int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolType");
            int _cursorIndexOfFriendButtonSuccessCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonSuccessCopy");
            int _cursorIndexOfFriendButtonCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "friendButtonCopy");
            int _cursorIndexOfAppAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "appAvailable");
            int _cursorIndexOfShouldPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPersist");
            int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            // The list keeps the ORDER BY order, so callers can rely on position as the section
            // index order.
            List<IRLUser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpUserKey = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                String _tmpUserKey2 = _cursor.isNull(_cursorIndexOfUserKey) ? null : _cursor.getString(_cursorIndexOfUserKey);
                String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
                String _tmpFirst = _cursor.isNull(_cursorIndexOfFirst) ? null : _cursor.getString(_cursorIndexOfFirst);
                String _tmpLast = _cursor.isNull(_cursorIndexOfLast) ? null : _cursor.getString(_cursorIndexOfLast);
                String _tmpBio = _cursor.isNull(_cursorIndexOfBio) ? null : _cursor.getString(_cursorIndexOfBio);
                Boolean _tmpIsDeleted = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
                Boolean _tmpIsPublic = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsPublic) != 0);
                Boolean _tmpIsVerified = Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsVerified) != 0);
                Long _tmpOrganization = _cursor.isNull(_cursorIndexOfOrganization) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrganization));
                String _tmpPicture = _cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture);
                boolean _tmpSignedUp = _cursor.getInt(_cursorIndexOfSignedUp) != 0;
                String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                // Same positional mapping as in observeUserSubscriptions. Any change to one must
                // be mirrored in the other.
                FriendStatus friendStatus = toFriendStatus(_cursor.getString(_cursorIndexOfFriendStatus));
                String _tmpIsoCode = _cursor.isNull(_cursorIndexOfIsoCode) ? null : _cursor.getString(_cursorIndexOfIsoCode);
                String _tmpCode = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
                boolean _tmpGrantedNotifs = _cursor.getInt(_cursorIndexOfGrantedNotifs) != 0;
                _result.add(new IRLUser(_tmpUserKey, _tmpUserKey2, _tmpUsername, _tmpFirst, _tmpLast, _tmpBio, _tmpIsDeleted, _tmpIsPublic, _tmpIsVerified, _tmpOrganization, _tmpPicture, _tmpSignedUp, _tmpPhone, _tmpEmail, friendStatus, _tmpIsoCode, _tmpCode, Boolean.valueOf(_tmpGrantedNotifs), _cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLatitude)), _cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLongitude)), _cursor.isNull(_cursorIndexOfTimezone) ? null : _cursor.getString(_cursorIndexOfTimezone), DateConverter.toDate(_cursor.isNull(_cursorIndexOfBirthday) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBirthday))), _cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender), _cursor.isNull(_cursorIndexOfWebBlob) ? null : _cursor.getString(_cursorIndexOfWebBlob), _cursor.isNull(_cursorIndexOfAddMeCloseFriend) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAddMeCloseFriend)), _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl), _cursor.isNull(_cursorIndexOfCanDirectMessage) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfCanDirectMessage) != 0), _cursor.isNull(_cursorIndexOfSuggestedReason) ? null : _cursor.getString(_cursorIndexOfSuggestedReason), _cursor.isNull(_cursorIndexOfSchoolState) ? null : _cursor.getString(_cursorIndexOfSchoolState), _cursor.isNull(_cursorIndexOfSchoolName) ? null : _cursor.getString(_cursorIndexOfSchoolName), _cursor.isNull(_cursorIndexOfSchoolType) ? null : _cursor.getString(_cursorIndexOfSchoolType), _cursor.isNull(_cursorIndexOfFriendButtonSuccessCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonSuccessCopy), _cursor.isNull(_cursorIndexOfFriendButtonCopy) ? null : _cursor.getString(_cursorIndexOfFriendButtonCopy), _cursor.getInt(_cursorIndexOfAppAvailable) != 0, _cursor.getInt(_cursorIndexOfShouldPersist) != 0, _cursor.getInt(_cursorIndexOfIsBlocked) != 0, _cursor.isNull(_cursorIndexOfAreaCode) ? null : _cursor.getString(_cursorIndexOfAreaCode)));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both happen even if reading a
            // row throws, and _statement must not be touched after release.
            _cursor.close();
            _statement.release();
        }
    }

  private EntityInsertionAdapter<IRLUserBlocked> __insertionAdapterOfIRLUserBlocked;

  private final EntityInsertionAdapter<IRLUserCalendar> __insertionAdapterOfIRLUserCalendar;

  // Each shared statement is compiled once and reused across calls. Code using one must acquire
  // it, bind its arguments and run it, then release it in a finally block, as every method below
  // does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLikedEventByUserAndEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBlockedByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCurrentUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecurringEvents;

  private SharedSQLiteStatement __preparedStmtOfDeleteCurrentUser;

  private SharedSQLiteStatement __preparedStmtOfDeleteReAuth;

  private SharedSQLiteStatement __preparedStmtOfDeleteIRLUser;

  private SharedSQLiteStatement __preparedStmtOfClear;

  private SharedSQLiteStatement __preparedStmtOfClearCurrentUser;

  private SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionByUserAndSubscriptionUser;

  private SharedSQLiteStatement __preparedStmtOfDeleteCompleteProfileByUser;

  private SharedSQLiteStatement __preparedStmtOfClearCurrentUser_1;

  private SharedSQLiteStatement __preparedStmtOfUpdateBlocked;

  private SharedSQLiteStatement __preparedStmtOfUpdateBirthday;

  private SharedSQLiteStatement __preparedStmtOfSaveUserCodes;

  private SharedSQLiteStatement __preparedStmtOfUpsertCompleteProfiles;

  private SharedSQLiteStatement __preparedStmtOfSaveUserToken;

    @Override
    public Flow<List<IRLUser>> getUsersYouMightKnowFlow(final String sectionKey) {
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
    public void insertIRLCurrentUser(final IRLCurrentUser currentUser) {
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

  // All queries, shared statements and transactions in this class use this one database.

  private final SharedSQLiteStatement deleteReAuthStatement;

  private SharedSQLiteStatement clearStatement;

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
            __fetchRelationshipuserAscomIrlCoreModelUserUser(_collectionCurrentUser);
            fetchCompleteProfilesByUserId((LongSparseArray) _collectionCompleteProfiles);
            fillBlockedUsers((LongSparseArray) _collectionIrlUsers);
            loadGoogleAccounts((LongSparseArray) _collectionGoogleAccounts);
            fetchReAuthsByUserId((LongSparseArray) _collectionReAuths);
            fillSubscribedUsers((LongSparseArray) _collectionBlockedUsers);
            __fetchRelationshiporganizationAsorganizationOrganizationCollection(_collectionOrganization);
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

  private EntityInsertionAdapter<IRLCurrentUser> cacheChannelCurrentUser;

  private EntityInsertionAdapter<IRLGoogleAccount> currentUserGoogleAccount;

  private EntityInsertionAdapter<IRLUserRecurringEvent> userRecurringEventInstance;

  private EntityInsertionAdapter<IRLUserSubscription> currentUserSubscription;

  private EntityInsertionAdapter<IRLUserReAuth> currentUserReAuth;

  private SharedSQLiteStatement firstSharedStatement;

  private SharedSQLiteStatement secondSharedStatement;

  private SharedSQLiteStatement thirdSharedStatement;

  private SharedSQLiteStatement fourthSharedStatement;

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
            __fetchRelationshipuserAscomIrlCoreModelUserUser(_collectionUser);
            fetchCompleteProfilesByUserId((LongSparseArray) _collectionCompleteProfileList);
            fillBlockedUsers((LongSparseArray) _collectionFriendsList);
            loadGoogleAccounts((LongSparseArray) _collectionGoogleAccountList);
            fetchReAuthsByUserId((LongSparseArray) _collectionReAuthList);
            fillSubscribedUsers((LongSparseArray) _collectionBlockedUsers);
            __fetchRelationshiporganizationAsorganizationOrganizationCollection(_collectionOrganization);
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
            _tmpFriendStatus = toFriendStatus(_tmp);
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

  private final SharedSQLiteStatement deleteUserCalendarsStatement;

  private final SharedSQLiteStatement saveUserCodeStatement;

  private final SharedSQLiteStatement updateUserLinkedStatement;

  private final SharedSQLiteStatement deleteUserCodeStatement;

  private final SharedSQLiteStatement updateUserCodesStatement;

  private static SharedSQLiteStatement statementOf(final RoomDatabase database, final String sql) {
    return new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  // The accessors through which the suspending methods' callables reach this DAO's database,
  // adapters and statements.
  private static RoomDatabase getDb(final CurrentUserDaoImpl dao) {
    return dao.__db;
  }

  private static RoomDatabase accessDatabase(final CurrentUserDaoImpl dao) {
    return dao.__db;
  }

  private static EntityInsertionAdapter<IRLUserBlocked> getBlockedUserAdapter(final CurrentUserDaoImpl dao) {
    return dao.blockedUserInsertionAdapter;
  }

  private static EntityInsertionAdapter<IRLUserCompleteProfile> getCompleteProfileAdapter(final CurrentUserDaoImpl dao) {
    return dao.completeProfileInsertionAdapter;
  }

  private static EntityInsertionAdapter<IRLUserReAuth> getReAuthAdapter(final CurrentUserDaoImpl dao) {
    return dao.reAuthInsertionAdapter;
  }

  private static EntityInsertionAdapter<IRLUserSubscription> getSubscriptionAdapter(final CurrentUserDaoImpl dao) {
    return dao.subscriptionInsertionAdapter;
  }

  private static EntityInsertionAdapter<IRLUserCalendar> getCalendarAdapter(final CurrentUserDaoImpl dao) {
    return dao.calendarInsertionAdapter;
  }

  private static SharedSQLiteStatement getDeleteSubscriptionsStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteSubscriptionsByUser;
  }

  private static SharedSQLiteStatement getDeleteUserCalendarsStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteUserCalendarsStatement;
  }

  private static SharedSQLiteStatement getDeleteUserReAuthStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteReAuthByUser;
  }

  private static SharedSQLiteStatement getDeleteAllCurrentUserStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteAllCurrentUsers;
  }

  private static SharedSQLiteStatement getDeleteSubscriptionStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteSubscriptionByUserAndSubscriptionUser;
  }

  private static SharedSQLiteStatement getDeleteBlockedUserStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteBlockedByUserAndBlockedUser;
  }

  private static SharedSQLiteStatement getDeleteCompleteProfileItemsStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteCompleteProfileByUser;
  }

  private static SharedSQLiteStatement getSaveUserCodeStatement(final CurrentUserDaoImpl dao) {
    return dao.saveUserCodeStatement;
  }

  private static SharedSQLiteStatement getUpdateUserLinkedStatement(final CurrentUserDaoImpl dao) {
    return dao.updateUserLinkedStatement;
  }

  private static SharedSQLiteStatement getDeleteUserCodeStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteUserCodeStatement;
  }

  private static SharedSQLiteStatement getUpdateUserCodesStatement(final CurrentUserDaoImpl dao) {
    return dao.updateUserCodesStatement;
  }

  @Override
  public Object deletePeopleYouMightKnow(final String type, final long userId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getDeleteSuggestedUsersStatement(CurrentUserDaoImpl.this).acquire();
        // A null type is bound as SQL NULL, because bindString is only given non-null values here.
        if(type == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, type);
        }
        // userId always fills the second placeholder, after the type string.
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getDeleteSuggestedUsersStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCurrentUserSubscribe(final long userId, final boolean setSubscribed,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getSetUserSubscribedStatement(CurrentUserDaoImpl.this).acquire();
        // The flag is written as 1 or 0 at placeholder 1, and userId at placeholder 2 selects the
        // row.
        _stmt.bindLong(1, setSubscribed ? 1L : 0L);
        _stmt.bindLong(2, userId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getSetUserSubscribedStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserSubscription(final long userId, final long uniqueId,
      final boolean isFriend, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = getUpdateUserFriendStatusStatement(CurrentUserDaoImpl.this).acquire();
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // isFriend takes the first placeholder, ahead of both ids.
        _stmt.bindLong(1, isFriend ? 1L : 0L);
        _stmt.bindLong(2, userId);
        _stmt.bindLong(3, uniqueId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateUserFriendStatusStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  private static SharedSQLiteStatement getDeleteSuggestedUsersStatement(final CurrentUserDaoImpl dao) {
    return dao.deleteSuggestedUsersStatement;
  }

  private static SharedSQLiteStatement getSetUserSubscribedStatement(final CurrentUserDaoImpl dao) {
    return dao.setUserSubscribedStatement;
  }

  private static SharedSQLiteStatement getUpdateUserFriendStatusStatement(final CurrentUserDaoImpl dao) {
    return dao.updateUserFriendStatusStatement;
  }

  private final SharedSQLiteStatement deleteSuggestedUsersStatement;

  private final SharedSQLiteStatement setUserSubscribedStatement;

  private final SharedSQLiteStatement updateUserFriendStatusStatement;

  @Override
  public Object deleteSubscriber(final long userId, final long uniqueId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bind positions must match the placeholder order in the statement, not the parameter
        // order. Here userId goes to 1 and uniqueId to 2.
        final SupportSQLiteStatement _stmt = getUpdateSubscriptionStatement(CurrentUserDaoImpl.this).acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, uniqueId);
        getDb(CurrentUserDaoImpl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          getDb(CurrentUserDaoImpl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          getDb(CurrentUserDaoImpl.this).endTransaction();
          getUpdateSubscriptionStatement(CurrentUserDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  private static SharedSQLiteStatement getUpdateSubscriptionStatement(final CurrentUserDaoImpl dao) {
    return dao.updateSubscriptionStatement;
  }

  private final SharedSQLiteStatement updateSubscriptionStatement;

  @Override
  public void clearCalendars() {
    RoomCalls.write(__db, "DELETE FROM userCalendar", new Object[0]);
  }

  @Override
  public void deleteCalendar(final long eventId) {
    RoomCalls.write(__db, "UPDATE event SET calendarId = NULL WHERE eventId = ?", new Object[] {eventId});
  }

  @Override
  public Object deleteCalendarCode(final long userId, final String code,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      RoomCalls.write(__db, "DELETE from irl_user_calendar WHERE userId = ? and code = ?", new Object[] {userId, code});
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object updateCalendarEnabled(final boolean isEnabled, final long userId, final long calendarId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = updateCalendarEnabled.acquire();
      _stmt.bindLong(1, isEnabled ? 1 : 0);
      _stmt.bindLong(2, userId);
      _stmt.bindLong(3, calendarId);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        updateCalendarEnabled.release(_stmt);
      }
    }, continuation);
  }
}
