package composables

import androidx.compose.runtime.Composable

/**
 * capacity must be positive: zero makes item divide by zero, and a negative value fails the
 * array creation.
 */
class ComposableBuffer(private val capacity: Int) {
    /**
     * The live array, so callers see later adds and can change the buckets.
     */
    val buckets: Array<MutableList<Pair<Any?, @Composable () -> Unit>>> = Array(capacity) { ArrayList() }
    private var writeIndex = 0

    fun item(key: Any? = null, content: @Composable () -> Unit) {
        // Round-robin placement: with capacity 3 the fifth add (writeIndex 4) lands in bucket 1.
        // After Int.MAX_VALUE adds the index turns negative and the array access throws.
        buckets[writeIndex % capacity].add(key to content)
        writeIndex++
    }
}
