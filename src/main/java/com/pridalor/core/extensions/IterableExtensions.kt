/*
 * Conditional-add helpers that return whether the collection changed, plus an element counter.
 */
package com.pridalor.core.extensions

/**
 * An empty list returns false without ever calling the predicate; otherwise the result is that of
 * addAll.
 */
fun <T> ArrayList<T>.addAllIf(items: List<T>, predicate: (items: List<T>) -> Boolean) =
    items.takeIf { items.isNotEmpty() && predicate(it) }?.let { addAll(it) } ?: false

fun <T> ArrayList<T>.addIf(o: T?, predicate: (o: T?) -> Boolean = { true }) =
    o.takeIf { it != null && predicate(it) }?.let { add(it) } ?: false

fun <T> ArrayList<T>.addIfAbsentToList(o: T) =
    if (!contains(o)) add(o) else false

fun <T> MutableCollection<T>.addIfAbsent(element: T) =
    if (!contains(element)) add(element) else false

fun <T> MutableCollection<T>.addIfNotNull(o: T?) =
    if (o != null) add(o) else false

/**
 * Counts by building a list of indices, so each call allocates one entry per element.
 */
fun <T> Iterable<T>.count() = mapIndexed { index, _ -> index }.size
