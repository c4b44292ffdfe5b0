package ui

/**
 * Returns the receiver. Chained onto a when, it makes the when an expression, so the compiler
 * requires every case to be covered.
 */
fun <T> T.identity(): T = this
