package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import h80.z_2

/**
 * @details Makes a request with the options that are provided in the options [Map] to create the
 * options of a poll
 */
internal suspend fun createPollOptionsRequest(
    repository: ChatRepository,
    options: Map<String, Any>
): z_2<RawResponse<Map<String, Any?>>> = repository.chatApi.createPoll(options)
