/*
 * Uploads one image by its path through the repository. The returned String is wrapped in a Kotlin
 * Result, and any Exception becomes a failure.
 */
package com.pridalor.android.welnovel.data.usecase

import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class UploadImageUseCase(private val welnoVelRepository: WelnoVelRepository) {
    suspend fun uploadImage(
        imagePath: String
    ): Result<String> {
        return try {
            Result.success(welnoVelRepository.uploadImage(imagePath))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
