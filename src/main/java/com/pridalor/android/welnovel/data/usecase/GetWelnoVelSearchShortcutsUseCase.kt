/*
 * Loads search shortcuts from the repository. It returns Result.Success with the list, or
 * Result.Error holding any Exception that was thrown.
 */
package com.pridalor.android.welnovel.data.usecase

import app.result.Result2 as Result
import app.search.WelnoVelSearchShortcut
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class GetWelnoVelSearchShortcutsUseCase(private val repository: WelnoVelRepository) {

    suspend fun getSearchShortcuts(): Result<List<WelnoVelSearchShortcut>> {
        return try {
            // An empty list from the repository still counts as a success.
            val response = repository.getSearchShortcuts()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e) as Result<List<WelnoVelSearchShortcut>>
        }
    }
}
