/*
 * Runs the repository's template image update and wraps the returned template list in a Kotlin
 * Result. Any thrown Exception becomes a failure instead of propagating.
 */
package com.pridalor.android.welnovel.data.usecase

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class UpdateImageForTemplateUseCase(private val welnoVelRepository: WelnoVelRepository) {
    suspend fun updateImages(
        templates: List<WelnoVelTemplate>,
        rotationUrl: String,
        shouldComplete: Boolean,
    ): Result<List<WelnoVelTemplate>> {
        return try {
            // The repository takes shouldComplete before rotationUrl, which is the reverse of this
            // method's parameter order.
            Result.success(
                welnoVelRepository.updateTemplateImages(
                    templates,
                    shouldComplete,
                    rotationUrl
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
