package app.usecase

import memixdata.WelnoVelDataStore

/**
 * Clears what the welnovel feature stored on this device (its data store), as the profile
 * settings' "clear welnovel data" action asks.
 */
class ClearWelnoVelDataStoreUseCase(private val dataStore: WelnoVelDataStore) {
    suspend fun clear() = dataStore.clearStore()
}
