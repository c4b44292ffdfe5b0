/*
 * Suspending block that collects a PermissionState flow and passes every value to the fragment
 * through a PermissionStateCollector.
 */
package co.pridalor.android.features.chat

import co.pridalor.android.permission.domain.entities.PermissionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ChatFragment_initializeChatActions_lambda_50_inlined_collectWhenStarted_1(
    private val flow: Flow<PermissionState>,
    private val fragment: ChatFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the coroutine is cancelled; the scope argument is
        // never read.
        flow.collect(collector = PermissionStateCollector(fragment = fragment))
    }
}
