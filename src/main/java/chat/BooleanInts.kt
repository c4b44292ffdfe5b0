package chat

/** A flag in the form the server takes it: 1 for true, 0 for false. */
fun Boolean.toInt(): Int = if (this) 1 else 0
