package com.pridalor.android.welnovel.data.usecase

import result.Result
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import memixdata.WelnoVelRepository
import memixurl.buildMediaUrl

class GetWelnoVelMetadataUseCase(private val repository: WelnoVelRepository) {

    suspend fun getMetadata(
        id: String?,
        input: WelnovelInput?
    ): Result<WelnoVelMedia> {
        return try {
            val response = repository.getMetadata(id, input)
            // buildMediaUrl rewrites the repository's url using the same, possibly null, input.
            val updateUrl = response.copy(url = buildMediaUrl(response.url, input))
            Result.Success(updateUrl)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
