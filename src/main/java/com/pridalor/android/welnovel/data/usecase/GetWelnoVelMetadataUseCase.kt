/*
 * Fetches media metadata for an id and input. Its URL is replaced with one built by buildMediaUrl
 * from the response URL and the input, and the outcome is wrapped in a Result.
 */
package com.pridalor.android.welnovel.data.usecase

import app.result.Result2 as Result
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository
import memixurl.buildMediaUrl

class GetWelnoVelMetadataUseCase(private val repository: WelnoVelRepository) {

    suspend fun getMetadata(
        id: String?,
        input: WelnovelInput?
    ): Result<WelnoVelMedia> {
        return try {
            val response = repository.getMetadata(id, input)
            // The rebuilt URL is the only content argument given to copyDefaults, so the metadata
            // comes back with just that URL swapped in.
            val updateUrl = WelnoVelMedia.copyDefaults(response, null, null, buildMediaUrl(response.url, input), null, null, null, 0, null, null, 0x1FB, null)
            Result.Success(updateUrl)
        } catch (e: Exception) {
            // Any Exception thrown by the repository or by URL building is returned as
            // Result.Error instead of being thrown.
            Result.Error(e) as Result<WelnoVelMedia>
        }
    }
}
