package com.pridalor.android.welnovel.data.usecase

import result.Result
import app.search.WelnoVelSearchShortcut
import memixdata.WelnoVelRepository

class GetWelnoVelSearchShortcutsUseCase(private val repository: WelnoVelRepository) {

    suspend fun getSearchShortcuts(): Result<List<WelnoVelSearchShortcut>> {
        // Repository exceptions are returned as Result.Error rather than thrown.
        return try {
            val response = repository.getSearchShortcuts()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
