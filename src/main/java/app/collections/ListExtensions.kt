package app.collections

/** Whether both lists hold the same items, whatever their order. */
fun <T> List<T>.hasSameItems(other: List<T>): Boolean =
    size == other.size && groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
