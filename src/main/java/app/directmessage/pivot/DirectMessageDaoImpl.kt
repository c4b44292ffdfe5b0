/*
 * Stores direct messages and their member rows in Room and reads them back, mapping each row by
 * column name into IRLDirectMessage or IRLUser. Writes run inside inRoom blocks, so leave groups
 * its two deletes together, while reads go straight through queryFirst or queryRows. Both inserts
 * use INSERT OR REPLACE, so saving a row that conflicts on a unique key with an existing row
 * overwrites that row instead of failing.
 */
package app.directmessage.pivot

import android.database.Cursor
import androidx.room.RoomDatabase
import app.avatar.AvatarComponentListConverter
import app.user.db.flowOf
import app.user.db.inRoom
import app.user.db.queryFirst
import app.user.db.queryRows
import app.user.db.readIrlUser
import app.user.db.stringAt
import app.user.db.write
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLDirectMessageMember
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of IRLDirectMessageRepository over the directMessage and
 * directMessageMember tables: a member row's index holds the unread count the first member was
 * saved with, and the creator is marked by isCreator.
 */
class DirectMessageDaoImpl(private val database: RoomDatabase) : IRLDirectMessageRepository {

    /**
     * One converter serves both directions: saveDirectMessage turns the avatar list into JSON
     * text, and readDirectMessage parses that text back.
     */
    private val avatars = AvatarComponentListConverter()

    /**
     * All members are written inside one inRoom block, one statement per member. An empty list
     * writes nothing.
     */
    override suspend fun addMembers(members: List<IRLDirectMessageMember>) = inRoom(database, true) {
        members.forEach {
            write(
                database,
                "INSERT OR REPLACE INTO `directMessageMember` (`directMessageId`,`isCreator`,`index`,`userId`) VALUES (?,?,?,?)",
                arrayOf<Any?>(it.directMessageId, it.isCreator, it.index, it.userId),
            )
        }
    }

    override fun getDirectMessage(directMessageId: Long): IRLDirectMessage? =
        queryFirst(database, "SELECT * FROM directMessage WHERE id = ?", arrayOf<Any?>(directMessageId), ::readDirectMessage)

    /**
     * The inner join drops member rows whose user is missing from the user table, and the users
     * come back in ascending index order.
     */
    override fun getMembers(directMessageId: Long): List<IRLUser> = queryRows(
        database,
        "SELECT user.* FROM user INNER JOIN directMessageMember ON directMessageMember.userId = user.userId " +
            "WHERE directMessageMember.directMessageId = ? ORDER BY directMessageMember.`index`",
        arrayOf<Any?>(directMessageId),
        ::readIrlUser,
    )

    /**
     * Takes the smallest index among the chat's member rows, so indexes 4 and 2 give 2. With no
     * member rows, MIN yields NULL and COALESCE turns it into 0. The trailing ?: 0 covers a null
     * from queryFirst.
     */
    override fun getUnreadCount(directMessageId: Long): Int = queryFirst(
        database,
        "SELECT COALESCE(MIN(`index`), 0) FROM directMessageMember WHERE directMessageId = ?",
        arrayOf<Any?>(directMessageId),
    ) { it.getInt(0) } ?: 0

    override fun getUser(userId: Long): IRLUser? =
        queryFirst(database, "SELECT * FROM user WHERE userId = ?", arrayOf<Any?>(userId), ::readIrlUser)

    /**
     * Member rows are deleted before the chat row, within one inRoom block. The closing Unit makes
     * the block's result Unit rather than whatever the last write returns.
     */
    override suspend fun leave(directMessageId: Long) = inRoom(database, true) {
        write(database, "DELETE FROM directMessageMember WHERE directMessageId = ?", arrayOf<Any?>(directMessageId))
        write(database, "DELETE FROM directMessage WHERE id = ?", arrayOf<Any?>(directMessageId))
        Unit
    }

    /**
     * Only the directMessage table is watched, so changes to member rows alone do not re-emit.
     */
    override fun observeDirectMessage(directMessageId: Long): Flow<IRLDirectMessage?> =
        flowOf(database, arrayOf("directMessage")) { getDirectMessage(directMessageId) }

    override suspend fun saveDirectMessage(directMessage: IRLDirectMessage) = inRoom(database, true) {
        with(directMessage) {
            write(
                database,
                "INSERT OR REPLACE INTO `directMessage` (`id`,`key`,`userId`,`title`,`avatarComponents`,`chatKey`) VALUES (?,?,?,?,?,?)",
                arrayOf<Any?>(id, key, userId, title, avatars.toJson(avatarComponents), chatKey),
            )
        }
        Unit
    }

    /**
     * Columns are read by name, so their order in SELECT * does not matter. A null title or
     * chatKey becomes an empty string, and a null from fromJson becomes an empty list.
     */
    private fun readDirectMessage(c: Cursor) = IRLDirectMessage(
        id = c.getLong(c.getColumnIndexOrThrow("id")),
        key = c.stringAt("key"),
        userId = c.getLong(c.getColumnIndexOrThrow("userId")),
        title = c.stringAt("title") ?: "",
        avatarComponents = avatars.fromJson(c.stringAt("avatarComponents")) ?: emptyList(),
        chatKey = c.stringAt("chatKey") ?: "",
    )

    companion object {
        @JvmStatic
        fun getRequiredTypeConverters(): List<Class<*>> = emptyList()
    }
}
