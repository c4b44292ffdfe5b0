@file:JvmName("Batches")

package dbutil

/** SQLite takes at most 999 bound values in one statement, so long lists are written in slices. */
const val BATCH_SIZE = 500

/** Runs block on consecutive slices of items, in order; a null or empty list runs nothing. */
suspend fun <T> forEachBatch(items: List<T>?, block: suspend (List<T>) -> Unit) {
    items?.chunked(BATCH_SIZE)?.forEach { block(it) }
}
