@file:JvmName("ListUtilsKt")

package app.chat

import app.social.DataItem

fun <T, E> List<T>.queryIfNotEmpty(query: (List<T>) -> List<E>): List<E> =
    // query is never invoked for an empty list.
    if (isNotEmpty()) query(this) else emptyList()

suspend fun <T> List<T>.runIfNotEmpty(block: suspend (List<T>) -> Unit) {
    // block is not invoked for an empty list, and its own result is dropped.
    if (isNotEmpty()) block(this)
}

fun List<DataItem>.allItemsEqual(others: List<DataItem>): Boolean {
    // Lists of different sizes are never equal. Items are matched pairwise by index with
    // isSameAs, so order matters.
    if (size != others.size) return false
    forEachIndexed { index, item -> if (!others[index].isSameAs(item)) return false }
    return true
}

fun <T> List<T>.takeUpTo(i: Int): List<T> =
    // A non-empty result is a subList view, so later changes to the source list show through
    // it.
    if (isNotEmpty()) subList(0, i.coerceAtMost(size)) else emptyList()

// Returns null for a null or empty list and for any index outside 0 until size.
fun <T> List<T>?.getOrNull(index: Int): T? =
    if (isNullOrEmpty() || index < 0 || index >= size) null else get(index)

fun <T> List<T>?.isSameContent(other: List<T>?): Boolean {
    if (this == null && other == null) return true
    // Equal size plus containsAll ignores order and repeat counts, so [a, a, b] matches
    // [a, b, b]. Both null gives true; one null gives false.
    return this != null && other != null && size == other.size && containsAll(other)
}

fun <T> Set<T>?.isSameSetContent(other: Set<T>?): Boolean {
    if (this == null && other == null) return true
    // For sets, equal size plus containsAll means both hold the same elements.
    return this != null && other != null && size == other.size && containsAll(other)
}

/** Whether any of [elements] is in this collection (PollMapper: a poll document's feature keys). */
fun <T> Collection<T>.containsAny(vararg elements: T): Boolean = elements.any { it in this }
