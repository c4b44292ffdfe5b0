/*
 * Maps rows of the `user` table to IRLUser and back. USER_COLUMNS fixes the column order that
 * INSERT_USER names and that bindIrlUser binds by position. readIrlUser instead looks every column
 * up by name. FriendStatus is stored as its enum name and read back with valueOf, so both
 * directions must keep that form.
 */
@file:JvmName("UserRows")

package app.user.db

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.people.IRLUser

/**
 * Room's mapping of a row of the `user` table to IRLUser and back, for the DAO implementations
 * written by hand beside the generated ones (which inline the same code).
 */
const val USER_COLUMNS = "`userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`," +
    "`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`," +
    "`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`," +
    "`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`," +
    "`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode`"

/**
 * The placeholder count must equal the number of names in USER_COLUMNS. A row that clashes with an
 * existing key replaces it rather than making the insert fail.
 */
const val INSERT_USER = "INSERT OR REPLACE INTO `user` ($USER_COLUMNS) VALUES " +
    "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

fun readIrlUser(c: Cursor): IRLUser {
    // Columns are found by name, so the cursor's column order doesn't matter, but a missing column
    // throws IllegalArgumentException.
    fun i(name: String) = c.getColumnIndexOrThrow(name)
    fun str(name: String) = i(name).let { if (c.isNull(it)) null else c.getString(it) }
    fun long(name: String) = i(name).let { if (c.isNull(it)) null else c.getLong(it) }
    // A NULL reads as false, so flags never come back null. canDirectMessage is read through long
    // instead, which keeps NULL apart from false.
    fun bool(name: String) = i(name).let { !c.isNull(it) && c.getInt(it) != 0 }
    fun double(name: String) = i(name).let { if (c.isNull(it)) null else c.getDouble(it) }
    // userId is read with getLong without a null check. FriendStatus.valueOf throws on a stored
    // name that no constant matches.
    return IRLUser(
        id = c.getLong(i("userId")), key = str("userKey"), username = str("username"),
        first = str("first"), last = str("last"), bio = str("bio"), isDeleted = bool("isDeleted"),
        isPublic = bool("isPublic"), isVerified = bool("isVerified"), organizationId = long("organizationId"),
        picture = str("picture"), signedUp = bool("signedUp"), phone = str("phone"), email = str("email"),
        friendStatus = str("friendStatus")?.let { FriendStatus.valueOf(it) }, isoCode = str("isoCode"),
        code = str("code"), grantedNotifs = bool("grantedNotifs"), latitude = double("latitude"),
        longitude = double("longitude"), timezone = str("timezone"),
        birthday = DateConverter.fromTimestamp(long("birthday")), gender = str("gender"),
        webBlob = str("webBlob"), addMeCloseFriend = long("addMeCloseFriend")?.toInt(),
        shareUrl = str("shareUrl"), canDirectMessage = long("canDirectMessage")?.let { it != 0L },
        suggestedReason = str("suggestedReason"), schoolState = str("schoolState"),
        schoolName = str("schoolName"), schoolType = str("schoolType"),
        friendButtonSuccessCopy = str("friendButtonSuccessCopy"), friendButtonCopy = str("friendButtonCopy"),
        appAvailable = bool("appAvailable"), shouldPersist = bool("shouldPersist"),
        isBlocked = bool("isBlocked"), areaCode = str("areaCode"),
    )
}

/** Binds the columns of USER_COLUMNS in their order, from index 1. */
fun bindIrlUser(s: SupportSQLiteStatement, u: IRLUser) {
    // The order here must match USER_COLUMNS exactly, or values land in the wrong columns without
    // any error.
    val values = listOf<Any?>(
        u.id, u.key, u.username, u.first, u.last, u.bio, u.isDeleted, u.isPublic, u.isVerified,
        u.organizationId, u.picture, u.signedUp, u.phone, u.email, u.friendStatus?.name, u.isoCode, u.code,
        u.grantedNotifs, u.latitude, u.longitude, u.timezone, DateConverter.toTimestamp(u.birthday), u.gender,
        u.webBlob, u.addMeCloseFriend, u.shareUrl, u.canDirectMessage, u.suggestedReason, u.schoolState,
        u.schoolName, u.schoolType, u.friendButtonSuccessCopy, u.friendButtonCopy, u.appAvailable,
        u.shouldPersist, u.isBlocked, u.areaCode,
    )
    // SQLite parameters are 1-based, so list index 0 binds to parameter 1.
    values.forEachIndexed { index, value ->
        when (value) {
            // Double is tested before Number so coordinates are not cut to whole numbers. An Int
            // such as addMeCloseFriend falls to Number and is bound as a long.
            null -> s.bindNull(index + 1)
            is Boolean -> s.bindLong(index + 1, if (value) 1 else 0)
            is Double -> s.bindDouble(index + 1, value)
            is Number -> s.bindLong(index + 1, value.toLong())
            else -> s.bindString(index + 1, value.toString())
        }
    }
}
