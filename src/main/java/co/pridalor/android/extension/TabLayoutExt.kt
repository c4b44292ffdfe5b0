/*
 * Turns tab selections into a Flow: each collection registers its own listener, emits every newly
 * selected tab and removes the listener when collection ends, while reselected or unselected tabs
 * emit nothing.
 */
package co.pridalor.android.extension

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive

fun TabLayout.tabSelectedStream(): Flow<TabLayout.Tab> {
    return callbackFlow {
        val listener = createListener(scope = this) { tab ->
            trySend(tab)
        }

        addOnTabSelectedListener(listener)
        // Suspends until the collector cancels, then detaches the listener; callbackFlow fails if
        // its block returns without awaitClose.
        awaitClose { removeOnTabSelectedListener(listener) }
    }
}

private fun createListener(
    scope: CoroutineScope,
    onSelected: (TabLayout.Tab) -> Unit
) = object : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Drops selections once the producer scope is cancelled.
        if (scope.isActive) {
            onSelected(tab)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // no-op.
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // no-op.
    }
}
