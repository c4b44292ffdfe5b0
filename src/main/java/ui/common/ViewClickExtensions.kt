@file:JvmName("ViewClickExtensionsKt")

package ui.common

import android.view.View

fun View.clearClickListener() {
    setDebouncedClickListener(null)
}

/**
 * Each call installs a new listener, so the debounce timing starts over. Null removes any
 * listener.
 */
fun View.setDebouncedClickListener(listener: ((View) -> Unit)?) {
    if (listener != null) {
        setOnClickListener(DebouncedClickListener(listener))
    } else {
        setOnClickListener(null)
    }
}
