/*
 * Reads and writes contacts with hand-written SQL. Every read goes through contacts, which runs
 * the contact query and then, for each row, two more queries for that contact's emails and phones.
 * Every write goes through write, which binds typed arguments to a compiled statement and runs one
 * INSERT OR REPLACE in its own transaction. Both paths call assertNotSuspendingTransaction before
 * touching the database.
 */
package app.cache.invitable

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLContact
import com.pridalor.core.model.people.IRLContactEmail
import com.pridalor.core.model.people.IRLContactPhone

/**
 * Room's implementation of ContactResolver over the contact, contactPhone and contactEmail tables:
 * a Contact is its contact row with the phone and email rows of the same contactId.
 */
class ContactDaoImpl(private val database: RoomDatabase) : ContactResolver() {

    /**
     * A contact matches if its own phone column equals the value or any of its contactPhone rows
     * does. Using IN keeps a contact that matches both ways from coming back twice.
     */
    override fun findContactsByPhone(phone: String): List<Contact> = contacts(
        "SELECT * FROM contact WHERE phone = ? OR contactId IN (SELECT contactId FROM contactPhone WHERE phone = ?)",
        phone, phone,
    )

    /**
     * Matches the same way as findContactsByPhone, over the email column and contactEmail rows.
     */
    override fun findContactsByEmail(email: String): List<Contact> = contacts(
        "SELECT * FROM contact WHERE email = ? OR contactId IN (SELECT contactId FROM contactEmail WHERE email = ?)",
        email, email,
    )

    /**
     * Only the first row is kept, and no match gives null.
     */
    override fun findContactById(contactId: Long): Contact? =
        contacts("SELECT * FROM contact WHERE contactId = ?", contactId).firstOrNull()

    /**
     * One placeholder is built per id, so three ids give IN (?,?,?). Each Long is bound as a long
     * by query.
     */
    override fun findContactsByIds(contactIds: List<Long>): List<Contact> = contacts(
        "SELECT * FROM contact WHERE contactId IN (${contactIds.joinToString(",") { "?" }})",
        *contactIds.toTypedArray(),
    )

    /**
     * The seventeen arguments must stay in the order of the column names. Booleans are stored as 1
     * or 0, which readContact turns back into true only on exactly 1.
     */
    override fun updateIrlContact(irlContact: IRLContact) = with(irlContact) {
        write(
            "INSERT OR REPLACE INTO `contact` (`contactId`,`label`,`isUnknownContact`,`phone`,`pictureUrl`,`key`," +
                "`firstName`,`lastName`,`email`,`name`,`suggestedReason`,`friendButtonSuccessCopy`,`friendButtonCopy`," +
                "`wasFriendButtonTapped`,`fullName`,`contactWeight`,`mutualFriendCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            id, label, isUnknownContact, phone, pictureUrl, key, firstName, lastName, email, name, suggestedReason,
            friendButtonSuccessCopy, friendButtonCopy, wasFriendButtonTapped, fullName, contactWeight, mutualFriendCount,
        )
    }

    /**
     * This table's column is custom_name while contactEmail uses customName. contacts reads each
     * table by its own name.
     */
    override fun updateContactPhone(contactPhone: IRLContactPhone) = with(contactPhone) {
        write(
            "INSERT OR REPLACE INTO `contactPhone` (`contactId`,`phone`,`type`,`custom_name`) VALUES (?,?,?,?)",
            contactId, phone, type, customName,
        )
    }

    override fun updateContactEmail(contactEmail: IRLContactEmail) = with(contactEmail) {
        write(
            "INSERT OR REPLACE INTO `contactEmail` (`contactId`,`email`,`type`,`customName`) VALUES (?,?,?,?)",
            contactId, email, type, customName,
        )
    }

    /**
     * n matching contacts cost 1 + 2n queries, so three matches run seven. A contact with no email
     * or phone rows gets empty lists.
     */
    private fun contacts(sql: String, vararg args: Any): List<Contact> {
        database.assertNotSuspendingTransaction()
        val rows = query(sql, *args) { c -> readContact(c) }
        return rows.map { contact ->
            Contact(
                contact,
                query("SELECT * FROM contactEmail WHERE contactId = ?", contact.id) { c ->
                    IRLContactEmail(c.long("contactId")!!, c.str("email")!!, c.long("type")?.toInt() ?: 0, c.str("customName"))
                },
                query("SELECT * FROM contactPhone WHERE contactId = ?", contact.id) { c ->
                    IRLContactPhone(c.long("contactId")!!, c.str("phone")!!, c.long("type")?.toInt() ?: 0, c.str("custom_name"))
                },
            )
        }
    }

    /**
     * Nullable weight and count columns default to 0. A null contactId throws on !!.
     */
    private fun readContact(c: Cursor) = IRLContact(
        id = c.long("contactId")!!, label = c.str("label"), isUnknownContact = c.long("isUnknownContact") == 1L,
        phone = c.str("phone"), pictureUrl = c.str("pictureUrl"), key = c.str("key"),
        firstName = c.str("firstName"), lastName = c.str("lastName"), email = c.str("email"), name = c.str("name"),
        suggestedReason = c.str("suggestedReason"), friendButtonSuccessCopy = c.str("friendButtonSuccessCopy"),
        friendButtonCopy = c.str("friendButtonCopy"), wasFriendButtonTapped = c.long("wasFriendButtonTapped") == 1L,
        fullName = c.str("fullName"), contactWeight = c.long("contactWeight")?.toInt() ?: 0,
        mutualFriendCount = c.long("mutualFriendCount")?.toInt() ?: 0,
    )

    /**
     * Arguments bind at 1-based positions: each Number as a long, anything else as its toString
     * text.
     */
    private fun <T> query(sql: String, vararg args: Any, read: (Cursor) -> T): List<T> {
        // acquire takes a query object sized for the argument count, and release gives it back
        // once the cursor is done.
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, a -> if (a is Number) statement.bindLong(i + 1, a.toLong()) else statement.bindString(i + 1, a.toString()) }
        val cursor = database.query(statement, null)
        try {
            // The whole cursor is copied into a list before it closes, so read must not keep the
            // cursor.
            return buildList { while (cursor.moveToNext()) add(read(cursor)) }
        } finally {
            // Close and release run even when read throws.
            cursor.close()
            statement.release()
        }
    }

    private fun write(sql: String, vararg args: Any?) {
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(sql)
        // null binds SQL NULL, a Boolean binds 1 or 0, a Number binds as a long, and anything else
        // binds as text.
        args.forEachIndexed { i, a ->
            when (a) {
                null -> statement.bindNull(i + 1)
                is Boolean -> statement.bindLong(i + 1, if (a) 1 else 0)
                is Number -> statement.bindLong(i + 1, a.toLong())
                else -> statement.bindString(i + 1, a.toString())
            }
        }
        // endTransaction commits only when setTransactionSuccessful was reached, so an insert that
        // throws is rolled back. The statement is closed either way.
        database.beginTransaction()
        try {
            statement.executeInsert()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.close()
        }
    }

    /**
     * getColumnIndexOrThrow fails on an unknown column name. A SQL NULL becomes Kotlin null, as in
     * long below.
     */
    private fun Cursor.str(name: String) = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.long(name: String) = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }

    companion object {
        /**
         * Lists no type converter classes. Every value here is bound and read by hand.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
