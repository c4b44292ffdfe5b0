/*
 * Syncs contacts on the given dispatcher once the stored preferences report contacts permission,
 * marking contacts sync as allowed before the sync starts.
 */
package co.pridalor.android.domain.usecases

import app.prefs.AppPreferences
import com.pridalor.core.UseCase
import com.pridalor.core.repository.ContactRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SyncContactsUseCase(
    private val cacheManager: AppPreferences,
    private val repository: ContactRepository,
    private val dispatcher: CoroutineDispatcher,
) : UseCase<SyncContactsUseCase.Params>() {
    override suspend fun doWork(params: Params) {
        withContext(dispatcher) {
            if (!cacheManager.hasContactsPermission()) {
                // Without permission nothing is marked or synced, and the exception propagates to
                // the caller of doWork.
                throw IllegalAccessException("Contacts permission not granted.")
            }
            cacheManager.allowContactsSync()
            repository.syncContacts(params.asyncApi)
        }
    }

    /**
     * asyncApi is passed unchanged to the repository's sync.
     */
    data class Params(val asyncApi: Boolean)
}
