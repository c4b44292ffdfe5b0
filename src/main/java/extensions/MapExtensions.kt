package extensions

/** The entries whose value is neither null nor a blank text. */
fun <K, V> Map<K, V?>.withoutEmpty(): Map<K, V> =
    filterValues { it != null && (it !is CharSequence || it.isNotBlank()) }.mapValues { it.value!! }
