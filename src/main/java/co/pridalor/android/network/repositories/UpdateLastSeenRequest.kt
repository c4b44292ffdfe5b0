package co.pridalor.android.network.repositories

/**
 * Passes body through to chatApi.updateLastSeen unchanged and returns its result.
 */
private suspend fun ChatRepository.updateLastSeenRequest(
    body: Map<String, Any>
) = chatApi.updateLastSeen(body)
