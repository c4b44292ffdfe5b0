package util

/** 1 for true, 0 for false: lets flags be counted by adding them. */
fun Boolean.toInt(): Int = if (this) 1 else 0
