/*
 * Serves the compliance message from two sources: the copy stored in app preferences and the one
 * fetched through the compliance API. The flow reads the cache before asking the server. Server
 * fetches run on the injected IO dispatcher and write the result back to the cache only when
 * asked.
 */
package co.pridalor.android.features.compliance.repository

import api.ComplianceApi
import app.chat.getSimpleClassName
import app.prefs.AppPreferences
import app.util.LogUtils
import com.pridalor.core.model.compliance.ComplianceMessageResponse
import com.pridalor.core.network.Api
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ComplianceRepositoryImpl(
    private val complianceApi: ComplianceApi,
    private val cacheManager: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher,
) : ComplianceRepository {

    /**
     * Emits the cached message first, when one is stored, so collectors get a value at once, then
     * the server copy. A null server result emits nothing, so the cached value stays the latest.
     */
    override fun complianceMessageFlow(): Flow<ComplianceMessageResponse> {
        return flow {
            getCachedComplianceMessage()?.let { emit(it) }

            getComplianceMessageFromServer()?.let {
                emit(it)
            }
        }
    }

    fun getCachedComplianceMessage(): ComplianceMessageResponse? {
        return cacheManager.getComplianceMessage()
    }

    override suspend fun getComplianceMessageFromServer(forceSave: Boolean): ComplianceMessageResponse? {
        return withContext(ioDispatcher) {
            // The request runs on ioDispatcher, and errors are logged with the tag
            // fetchComplianceMessage.
            val complianceMessage = Api.call(
                block = {
                    complianceApi.getComplianceMessage()
                },
                onError = { ex ->
                    LogUtils.error(this.getSimpleClassName(), "fetchComplianceMessage", ex)
                },
            )

            complianceMessage?.let {
                // A fetched message replaces the cached copy only when forceSave is true;
                // otherwise later cache reads still return the older message.
                if (forceSave) {
                    cacheManager.saveComplianceMessage(complianceMessage)
                }
            }

            complianceMessage
        }
    }
}
