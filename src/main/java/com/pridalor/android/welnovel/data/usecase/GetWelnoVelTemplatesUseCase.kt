/*
 * Gets templates for an optional input and a search query from the repository. It returns
 * Result.Success with the list, or Result.Error with any Exception thrown.
 */
package com.pridalor.android.welnovel.data.usecase

import app.result.Result2 as Result
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class GetWelnoVelTemplatesUseCase(private val repository: WelnoVelRepository) {

    suspend fun getTemplates(
        input: WelnovelInput?,
        query: String = ""
    ): Result<List<WelnoVelTemplate>> {
        return try {
            // query defaults to an empty string, which is passed on as it is, so how an empty
            // query is handled depends on the repository.
            val response = repository.getTemplates(input, query)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e) as Result<List<WelnoVelTemplate>>
        }
    }
}
