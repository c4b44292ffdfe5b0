@file:JvmName("RelationFetch")

package app.user.db

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase

/**
 * Room's relation fetchers, shared by the DAO implementations: the keys of a map are bound to the
 * query's `IN (?)` list, and each row read is put under the key that its [keyColumn] holds (one
 * value per key, or added to the key's list). Keys with no row keep what the caller put there.
 */
fun <T> fillOne(db: RoomDatabase, map: LongSparseArray<T>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    val keys = List(map.size()) { map.keyAt(it) }
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(keys)) { it.getLong(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        if (map.containsKey(key)) map.put(key, value)
    }
}

fun <T> fillMany(db: RoomDatabase, map: LongSparseArray<ArrayList<T>>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    val keys = List(map.size()) { map.keyAt(it) }
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(keys)) { it.getLong(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        map.get(key)?.add(value)
    }
}

fun <T> fillOneByKey(db: RoomDatabase, map: ArrayMap<String, T>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(map.keys.toList())) { it.getString(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        if (map.containsKey(key)) map[key] = value
    }
}

fun <T> fillManyByKey(db: RoomDatabase, map: ArrayMap<String, ArrayList<T>>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(map.keys.toList())) { it.getString(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        map[key]?.add(value)
    }
}
