@file:JvmName("RoomCalls")

package app.user.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.sqlite.db.SupportSQLiteProgram
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.explore.SearchPriority
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The calls of Room's generated DAO code, shared by the DAO implementations written by hand: a
 * query bound to its arguments and read row by row, a write in a transaction, and the observable
 * forms (Flow, LiveData, PagingSource) that re-run the query when one of its tables changes.
 * An argument that is a collection takes one placeholder per element, as Room expands `IN (:list)`.
 */
fun expand(sql: String, args: Array<out Any?>): Pair<String, List<Any?>> {
    if (args.none { it is Collection<*> }) return sql to args.toList()
    val flat = ArrayList<Any?>()
    var argIndex = 0
    val out = StringBuilder()
    for (ch in sql) {
        val arg = if (ch == '?') args[argIndex++] else null
        if (ch == '?' && arg is Collection<*>) {
            out.append(arg.joinToString(",") { "?" })
            flat.addAll(arg)
        } else {
            out.append(ch)
            if (ch == '?') flat.add(arg)
        }
    }
    return out.toString() to flat
}

fun bindArgs(statement: SupportSQLiteProgram, args: List<Any?>) {
    args.forEachIndexed { i, a ->
        when (a) {
            null -> statement.bindNull(i + 1)
            is Boolean -> statement.bindLong(i + 1, if (a) 1 else 0)
            is Double -> statement.bindDouble(i + 1, a)
            is Float -> statement.bindDouble(i + 1, a.toDouble())
            is Number -> statement.bindLong(i + 1, a.toLong())
            is Date -> statement.bindLong(i + 1, a.time)
            is SearchPriority -> statement.bindLong(i + 1, DateConverter.fromSearchPriority(a).toLong())
            is UserRoleType -> statement.bindString(i + 1, DateConverter.fromUserRoleType(a))
            is Enum<*> -> statement.bindString(i + 1, a.name)
            else -> statement.bindString(i + 1, a.toString())
        }
    }
}

fun acquireQuery(sql: String, args: Array<out Any?>): RoomSQLiteQuery {
    val (expanded, flat) = expand(sql, args)
    return RoomSQLiteQuery.acquire(expanded, flat.size).also { bindArgs(it, flat) }
}

fun <T> queryRows(db: RoomDatabase, sql: String, args: Array<out Any?>, read: (Cursor) -> T): List<T> {
    val statement = acquireQuery(sql, args)
    val cursor = db.query(statement, null)
    try {
        return buildList { while (cursor.moveToNext()) add(read(cursor)) }
    } finally {
        cursor.close()
        statement.release()
    }
}

fun <T> queryFirst(db: RoomDatabase, sql: String, args: Array<out Any?>, read: (Cursor) -> T): T? =
    queryRows(db, sql, args, read).firstOrNull()

/** Runs an INSERT, UPDATE or DELETE in a transaction and gives the number of rows it changed. */
fun write(db: RoomDatabase, sql: String, args: Array<out Any?>): Int {
    val (expanded, flat) = expand(sql, args)
    val statement = db.compileStatement(expanded)
    bindArgs(statement, flat)
    db.beginTransaction()
    try {
        val changed = if (expanded.trimStart().startsWith("INSERT", ignoreCase = true)) {
            if (statement.executeInsert() == -1L) 0 else 1
        } else {
            statement.executeUpdateDelete()
        }
        db.setTransactionSuccessful()
        return changed
    } finally {
        db.endTransaction()
        statement.close()
    }
}

/** Runs block off the caller's coroutine as Room's suspending DAO methods do. */
suspend fun <T> inRoom(db: RoomDatabase, inTransaction: Boolean, block: () -> T): T =
    CoroutinesRoom.execute(db, inTransaction, Callable { block() })

/** The suspending form of [write], as Room's suspending DAO methods run it: its count is not returned. */
suspend fun writeInRoom(db: RoomDatabase, sql: String, args: Array<out Any?>) {
    inRoom(db, true) { write(db, sql, args) }
}

fun <T> flowOf(db: RoomDatabase, tables: Array<String>, block: () -> T): Flow<T> =
    CoroutinesRoom.createFlow(db, false, tables, Callable { block() })

fun <T> liveDataOf(db: RoomDatabase, tables: Array<String>, block: () -> T): LiveData<T> =
    db.invalidationTracker.createLiveData(tables, false, Callable { block() })

fun <T : Any> pagingOf(
    db: RoomDatabase,
    sql: String,
    args: Array<out Any?>,
    tables: Array<String>,
    read: (Cursor) -> T,
    relations: (List<T>) -> List<T> = { it },
): PagingSource<Int, T> = object : LimitOffsetPagingSource<T>(acquireQuery(sql, args), db, *tables) {
    override fun convertRows(cursor: Cursor): List<T> = relations(buildList { while (cursor.moveToNext()) add(read(cursor)) })
}

fun Cursor.stringAt(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }

fun Cursor.longAt(name: String): Long? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }

fun Cursor.intAt(name: String): Int? = longAt(name)?.toInt()

fun Cursor.doubleAt(name: String): Double? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getDouble(it) }

fun Cursor.boolAt(name: String): Boolean = longAt(name)?.let { it != 0L } ?: false

/** The column's value, or null when it is NULL or the query gives no such column. */
fun Cursor.optString(name: String): String? = getColumnIndex(name).let { if (it < 0 || isNull(it)) null else getString(it) }

fun Cursor.optLong(name: String): Long? = getColumnIndex(name).let { if (it < 0 || isNull(it)) null else getLong(it) }

fun Cursor.optInt(name: String): Int? = optLong(name)?.toInt()

fun Cursor.optDouble(name: String): Double? = getColumnIndex(name).let { if (it < 0 || isNull(it)) null else getDouble(it) }

fun Cursor.optBool(name: String): Boolean? = optLong(name)?.let { it != 0L }
