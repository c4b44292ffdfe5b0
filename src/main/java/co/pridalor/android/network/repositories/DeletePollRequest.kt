package co.pridalor.android.network.repositories

/**
 * @details Sends a request with the options [Map] to delete a poll
 */
internal suspend fun deletePollRequest(
    repository: ChatRepository,
    options: Map<String, Any>
) = repository.chatApi.deletePoll(options)
