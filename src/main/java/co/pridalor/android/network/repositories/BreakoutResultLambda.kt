/*
 * Wraps a single call that asks the repository's chat API to create breakout groups for one chat,
 * returning the raw Retrofit response.
 */
package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.groups.GroupResponseJson
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

internal class BreakoutResultLambda (
    private val repository: ChatRepository,
    private val chatId: String,
    private val params: HashMap<String, Any>
){
    /**
     * Passes chatId and params through unchanged and does not inspect the response.
     */
    suspend fun invoke(): Response<RawResponse<GroupResponseJson>> {
        return  repository.chatApi.createBreakoutGroups(
            chatId = chatId,
            params =  params
        )
    }

}
