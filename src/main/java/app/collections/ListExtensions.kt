package app.collections

/** Whether both lists hold the same items, whatever their order. */
fun <T> List<T>.hasSameItems(other: List<T>): Boolean =
    size == other.size && containsAll(other) && other.containsAll(this)
