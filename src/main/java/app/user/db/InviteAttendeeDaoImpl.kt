/*
 * Reads and writes invite attendees. Attendee rows are written with INSERT OR REPLACE. They are
 * read back either as plain IRLInviteAttendee rows or, joined with the user table, as
 * UserWithEventStatus for lists, paging, flows and LiveData. The invite's counters in the event
 * table are set or incremented by separate statements. Every statement goes through the helpers
 * write, writeInRoom, queryRows, queryFirst, pagingOf, flowOf and liveDataOf on the one
 * RoomDatabase. The list queries share the same status mask test and order rows by the stored
 * index, so a row's index decides where it appears.
 */
package app.user.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.core.model.event.IRLSubInviteAttendee
import com.pridalor.core.model.people.IRLUser
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of InviteAttendeeDao over inviteAttendee (one row per invite, user and tab)
 * and subinviteAttendee (the rows of a search). A status is a set of flags: a status argument
 * selects the rows that share one of its flags (a tab's list: 0, All's, selects all). The counts given to the mark and accept calls are
 * the invite's counters in the event table.
 */
class InviteAttendeeDaoImpl(private val database: RoomDatabase) : InviteAttendeeDao() {

    /**
     * Each element is written by insertAttendee, so the column binding is kept in one place. The
     * writers call inRoom with true; the getters pass false.
     */
    override suspend fun insertAttendees(list: List<IRLInviteAttendee>) =
        inRoom(database, true) { list.forEach(::insertAttendee) }

    /**
     * Search rows carry the searchKey they were found for. Results of different searches for the
     * same invite and tab can therefore sit side by side, and getAttendeesPagingSourceFiltered
     * reads back one search by its key. A row that conflicts on a key replaces the stored one.
     */
    override suspend fun insertSubAttendees(list: List<IRLSubInviteAttendee>) = inRoom(database, true) {
        list.forEach {
            write(
                database,
                "INSERT OR REPLACE INTO `subinviteAttendee` (`attendeeTab`,`contactValue`,`index`,`inviteId`,`searchKey`,`status`,`userId`) VALUES (?,?,?,?,?,?,?)",
                arrayOf<Any?>(it.attendeeTab, it.contactValue, it.index, it.inviteId, it.searchKey, it.status, it.userId),
            )
        }
    }

    /**
     * Blocking counterpart of insertAttendees. runInTransaction commits all rows together or, if
     * one write throws, none of them.
     */
    override fun insertAttendeesSync(list: List<IRLInviteAttendee>) {
        database.runInTransaction { list.forEach(::insertAttendee) }
    }

    /**
     * The argument order must match the column list, with attendeeTab first and userId last. With
     * OR REPLACE, writing the same attendee again overwrites its stored values instead of failing
     * on the key.
     */
    override fun insertAttendee(irlInviteAttendee: IRLInviteAttendee) {
        with(irlInviteAttendee) {
            write(
                database,
                "INSERT OR REPLACE INTO `inviteAttendee` (`attendeeTab`,`contactValueSelected`,`index`,`inviteId`,`status`,`userId`) VALUES (?,?,?,?,?,?)",
                arrayOf<Any?>(attendeeTab, contactValueSelected, index, inviteId, status, userId),
            )
        }
    }

    /**
     * The status is bound twice, once for the zero test and once for the mask. For status 6, a row
     * with status 4 matches (4 & 6 = 4) and a row with status 1 does not. The search key is
     * wrapped in % on both sides and matched against username, first and last name. An empty key
     * therefore keeps every user with at least one of the three non-null, since NULL LIKE never
     * matches.
     */
    override suspend fun getAttendeesList(inviteId: Long, searchKey: String, status: Int, tab: String): List<IRLInviteAttendee> =
        inRoom(database, false) {
            queryRows(
                database,
                "SELECT a.* FROM inviteAttendee a INNER JOIN user u ON u.userId = a.userId WHERE a.inviteId = ? " +
                    "AND (? = 0 OR (a.status & ?) != 0) AND a.attendeeTab = ? AND (u.username LIKE ? OR u.first LIKE ? OR u.last LIKE ?) ORDER BY a.`index`",
                arrayOf<Any?>(inviteId, status, status, tab, "%$searchKey%", "%$searchKey%", "%$searchKey%"),
                ::readAttendee,
            )
        }

    /**
     * Unfiltered paged list. It uses ATTENDEES with the same four arguments as
     * getAttendeeListFlow, and the array lists the two tables that query reads.
     */
    override fun getAttendeesPagingSource(inviteId: Long, status: Int, tab: String): PagingSource<Int, UserWithEventStatus> =
        pagingOf(database, ATTENDEES, arrayOf<Any?>(inviteId, status, status, tab), arrayOf("user", "inviteAttendee"), ::readUserWithStatus)

    /**
     * Reads stored search rows instead of searching users, so only rows saved by
     * insertSubAttendees under this exact searchKey come back. contactValue is renamed to
     * contactValueSelected so readUserWithStatus can read both this query and ATTENDEES.
     */
    override fun getAttendeesPagingSourceFiltered(
        inviteId: Long,
        searchKey: String,
        status: Int,
        tab: String,
    ): PagingSource<Int, UserWithEventStatus> = pagingOf(
        database,
        "SELECT u.*, s.inviteId, s.status, s.contactValue AS contactValueSelected FROM subinviteAttendee s " +
            "INNER JOIN user u ON u.userId = s.userId WHERE s.inviteId = ? AND s.searchKey = ? AND (? = 0 OR (s.status & ?) != 0) " +
            "AND s.attendeeTab = ? ORDER BY s.`index`",
        arrayOf<Any?>(inviteId, searchKey, status, status, tab),
        arrayOf("user", "subinviteAttendee"),
        ::readUserWithStatus,
    )

    /**
     * Counts the search rows of the invite and tab across every search key. For example, 2 rows
     * under one key and 3 under another give 5.
     */
    override fun indexOfSubEventAttendee(inviteId: Long, tab: String): Int = count(
        "SELECT COUNT(*) FROM subinviteAttendee WHERE inviteId = ? AND attendeeTab = ?", inviteId, tab,
    )

    /**
     * Sets one status on every search row of the invite, whatever its tab, user or search key.
     */
    override suspend fun setSubAttendeeStatus(inviteId: Long, status: Int) =
        writeInRoom(database, "UPDATE subinviteAttendee SET status = ? WHERE inviteId = ?", arrayOf<Any?>(status, inviteId))

    /**
     * Overwrites the status of every attendee row of the invite, across all tabs and users.
     */
    override suspend fun setAttendeeStatus(inviteId: Long, status: Int) =
        writeInRoom(database, "UPDATE inviteAttendee SET status = ? WHERE inviteId = ?", arrayOf<Any?>(status, inviteId))

    /**
     * Suspending form of deleteAllAttendeeOfInvite; both remove only the rows of the given tab.
     */
    override suspend fun deleteAttendeesOfTab(inviteId: Long, tab: String) = writeInRoom(
        database, "DELETE FROM inviteAttendee WHERE inviteId = ? AND attendeeTab = ?", arrayOf<Any?>(inviteId, tab),
    )

    override fun deleteAllAttendeeOfInvite(inviteId: Long, tab: String) {
        write(database, "DELETE FROM inviteAttendee WHERE inviteId = ? AND attendeeTab = ?", arrayOf<Any?>(inviteId, tab))
    }

    /**
     * Counts the user's rows for the invite over all tabs, so a user listed on two tabs gives 2.
     */
    override fun countAttendeeByInviteAndUser(userId: Long, inviteId: Long): Int =
        count("SELECT COUNT(*) FROM inviteAttendee WHERE userId = ? AND inviteId = ?", userId, inviteId)

    /**
     * Removes the user from every tab of the invite, not just one.
     */
    override fun deleteAttendeeByInviteAndUser(userId: Long, inviteId: Long) {
        write(database, "DELETE FROM inviteAttendee WHERE userId = ? AND inviteId = ?", arrayOf<Any?>(userId, inviteId))
    }

    /** Whether a search already stored this user among the tab's search rows (the sub-attendees). */
    override fun hasAttendee(userId: Long, inviteId: Long, tab: String): Boolean = count(
        "SELECT COUNT(*) FROM subinviteAttendee WHERE userId = ? AND inviteId = ? AND attendeeTab = ?", userId, inviteId, tab,
    ) > 0

    /** The invite's attendee of that tab who was invited through this contact value. */
    override fun findContactUser(originCurrentUserId: Long, contactValueSelected: String, tab: String): IRLUser? = queryFirst(
        database,
        "SELECT u.* FROM user u INNER JOIN inviteAttendee a ON a.userId = u.userId WHERE a.inviteId = ? " +
            "AND a.contactValueSelected = ? AND a.attendeeTab = ? LIMIT 1",
        arrayOf<Any?>(originCurrentUserId, contactValueSelected, tab),
        ::readIrlUser,
    )

    /**
     * Returns the user's rows of every tab, in whatever order the table yields them, since no
     * ORDER BY is given.
     */
    override suspend fun getInviteAttendeeList(userId: Long, inviteId: Long): List<IRLInviteAttendee> = inRoom(database, false) {
        queryRows(database, "SELECT * FROM inviteAttendee WHERE userId = ? AND inviteId = ?", arrayOf<Any?>(userId, inviteId), ::readAttendee)
    }

    /**
     * Re-runs getInviteAttendeeSyncByTab. The value is null while the user has no row in that tab.
     */
    override fun getInviteAttendeeLiveData(userId: Long, inviteId: Long, tab: String): LiveData<IRLInviteAttendee?> =
        liveDataOf(database, arrayOf("inviteAttendee")) { getInviteAttendeeSyncByTab(userId, inviteId, tab) }

    /**
     * Flow form of the LiveData above, built on the same lookup and table.
     */
    override fun observeInviteAttendee(userId: Long, inviteId: Long, tab: String): Flow<IRLInviteAttendee?> =
        flowOf(database, arrayOf("inviteAttendee")) { getInviteAttendeeSyncByTab(userId, inviteId, tab) }

    /**
     * LIMIT 1 makes this a single-row lookup, and no row gives null.
     */
    override fun getInviteAttendeeSyncByTab(userId: Long, inviteId: Long, tab: String): IRLInviteAttendee? = queryFirst(
        database,
        "SELECT * FROM inviteAttendee WHERE userId = ? AND inviteId = ? AND attendeeTab = ? LIMIT 1",
        arrayOf<Any?>(userId, inviteId, tab),
        ::readAttendee,
    )

    /**
     * Same query and argument order as getAttendeesPagingSource, delivered as whole lists instead
     * of pages.
     */
    override fun getAttendeeListFlow(inviteId: Long, status: Int, tab: String): Flow<List<UserWithEventStatus>> =
        flowOf(database, arrayOf("user", "inviteAttendee")) {
            queryRows(database, ATTENDEES, arrayOf<Any?>(inviteId, status, status, tab), ::readUserWithStatus)
        }

    override fun countInviteAttendees(inviteId: Long, tab: String): Int =
        count("SELECT COUNT(*) FROM inviteAttendee WHERE inviteId = ? AND attendeeTab = ?", inviteId, tab)

    /**
     * Each mark, decline and accept call overwrites one counter column of the invite's event row
     * with count rather than adding to it. For example, markAttendeeInvited(9, 4) sets
     * usersInvitedCount of event 9 to 4.
     */
    override suspend fun markAttendeeInvited(inviteId: Long, count: Int) = setCount("usersInvitedCount", inviteId, count)

    override suspend fun markAttendeeRemoved(inviteId: Long, count: Int) = setCount("usersCount", inviteId, count)

    override suspend fun markAttendeeTentative(inviteId: Long, count: Int) = setCount("usersInterestedCount", inviteId, count)

    override suspend fun declineAttendee(inviteId: Long, count: Int) = setCount("usersNextTimeCount", inviteId, count)

    override suspend fun acceptAttendee(inviteId: Long, count: Int) = setCount("usersAttendingCount", inviteId, count)

    /**
     * MAX over no rows is NULL, so COALESCE yields -1 for an invite without attendees, and the
     * elvis gives -1 again if no row comes back. With indexes 0, 1 and 2 stored, the result is 2.
     */
    override fun getMaxAttendeeIndex(inviteId: Long): Int =
        queryFirst(database, "SELECT COALESCE(MAX(`index`), -1) FROM inviteAttendee WHERE inviteId = ?", arrayOf<Any?>(inviteId)) { it.getInt(0) } ?: -1

    /**
     * Adds count to the stored usersCount in one statement rather than setting it. For example, 10
     * plus 3 gives 13, and a negative count lowers it.
     */
    override suspend fun increaseAttendeesCount(inviteId: Long, count: Int) =
        writeInRoom(database, "UPDATE event SET usersCount = usersCount + ? WHERE eventId = ?", arrayOf<Any?>(count, inviteId))

    /**
     * Same additive update, applied to usersInvitedCount.
     */
    override suspend fun increaseStatusCount(inviteId: Long, count: Int) =
        writeInRoom(database, "UPDATE event SET usersInvitedCount = usersInvitedCount + ? WHERE eventId = ?", arrayOf<Any?>(count, inviteId))

    /**
     * The column name is written into the SQL text because SQLite binds values, not identifiers.
     * The callers above pass only fixed column names.
     */
    private suspend fun setCount(column: String, inviteId: Long, count: Int) =
        writeInRoom(database, "UPDATE event SET `$column` = ? WHERE eventId = ?", arrayOf<Any?>(count, inviteId))

    /**
     * COUNT(*) always yields one row; the fallback 0 covers queryFirst returning null.
     */
    private fun count(sql: String, vararg args: Any?): Int = queryFirst(database, sql, args) { it.getInt(0) } ?: 0

    /**
     * The ids, index and status fall back to 0 when longAt or intAt gives null. The two strings
     * are passed on as stringAt returns them.
     */
    private fun readAttendee(c: Cursor) = IRLInviteAttendee(
        c.longAt("userId") ?: 0, c.longAt("inviteId") ?: 0, c.stringAt("contactValueSelected"), c.intAt("index") ?: 0,
        c.intAt("status") ?: 0, c.stringAt("attendeeTab"),
    )

    /**
     * Reads the user columns from u.* with readIrlUser, plus the invite id, status and contact
     * value selected after them.
     */
    private fun readUserWithStatus(c: Cursor) = UserWithEventStatus(
        readIrlUser(c), c.longAt("inviteId") ?: 0, c.intAt("status") ?: 0, c.stringAt("contactValueSelected"),
    )

    companion object {
        // Shared by the paging source and the flow. It binds the invite id, the status twice and
        // the tab, in that order.
        private const val ATTENDEES = "SELECT u.*, a.inviteId, a.status, a.contactValueSelected FROM inviteAttendee a " +
            "INNER JOIN user u ON u.userId = a.userId WHERE a.inviteId = ? AND (? = 0 OR (a.status & ?) != 0) AND a.attendeeTab = ? " +
            "ORDER BY a.`index`"

        // Returns an empty list: these queries need no type converters.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
