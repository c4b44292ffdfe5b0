package co.pridalor.android.network.repositories

/**
 * @details Sends a request with the options [Map] to remove the typing indicator
 */
internal suspend fun deleteTypingIndicatorRequest(
    repository: ChatRepository,
    options: Map<String, Any>
) = repository.chatApi.stopTypingIndicator(options)
