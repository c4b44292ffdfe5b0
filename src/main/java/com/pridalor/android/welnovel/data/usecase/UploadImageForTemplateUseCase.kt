/*
 * Uploads template images through the repository and reports the outcome as Result2. The returned
 * list is wrapped in Success, and any thrown Exception is wrapped in Error.
 */
package com.pridalor.android.welnovel.data.usecase

import app.result.Result2
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class UploadImageForTemplateUseCase(private val welnoVelRepository: WelnoVelRepository) {

    /**
     * Unlike UpdateImageForTemplateUseCase, this returns Result2 rather than Kotlin's Result, so
     * callers branch on Success or Error.
     */
    suspend fun uploadImages(
        templates: List<WelnoVelTemplate>,
        rotationUrl: String,
        shouldComplete: Boolean,
    ): Result2<List<WelnoVelTemplate>> {
        return try {
            Result2.Success(
                welnoVelRepository.uploadTemplateImages(
                    templates,
                    rotationUrl,
                    shouldComplete
                )
            )
        } catch (e: Exception) {
            Result2.Error(e) as Result2<List<WelnoVelTemplate>>
        }
    }
}
