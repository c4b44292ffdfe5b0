package co.pridalor.android.features.prompts.domain

import api.PollsApi
import api.PromptsApi
import app.data.PromptTemplateDao
import com.pridalor.core.model.prompts.PromptTemplateCategory
import com.pridalor.core.network.Api
import com.pridalor.core.repository.UnknownException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs both fetches on dispatcherIO. A null result from Api.call is turned into
 * UnknownException, so callers get either a list or an exception, never null.
 */
class ServerPromptDiscoverySource(
    private val pollsApi: PollsApi,
    private val promptsApi: PromptsApi,
    private val dispatcherIO: CoroutineDispatcher,
) : PromptTemplateDao {

    override suspend fun fetchPollCategories(): List<PromptTemplateCategory> = withContext(dispatcherIO) {
        Api.call { pollsApi.getPollCategories() } ?: throw UnknownException(null, null)
    }

    override suspend fun fetchPromptCategories(): List<PromptTemplateCategory> = withContext(dispatcherIO) {
        Api.call { promptsApi.getPromptCategories() } ?: throw UnknownException(null, null)
    }
}
