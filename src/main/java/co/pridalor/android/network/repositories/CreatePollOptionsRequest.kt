package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

/**
 * @details Makes a request with the options that are provided in the options [Map] to create the
 * options of a poll
 */
internal suspend fun createPollOptionsRequest(
    repository: ChatRepository,
    options: Map<String, Any>
): Response<RawResponse<Map<String, Any?>>> = repository.chatApi.createPoll(options)
