/*
 * Updates the text of a list of templates through the repository. When the caller asks for it, the
 * same text is also written onto each returned template with copyDefaults.
 */
package com.pridalor.android.welnovel.data.usecase

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class ChangeWelnoVelTemplatesTextUseCase(private val repository: WelnoVelRepository) {

    suspend fun changeTexts(
        list: List<WelnoVelTemplate>,
        text: String?,
        applyText: Boolean = false
    ): List<WelnoVelTemplate> {
        val templates = repository.changeTemplatesText(list, text)
        // With applyText left at its default of false, the repository's list is returned as it is.
        return when (applyText) {
            // Each template is rebuilt through copyDefaults, and text is the only non-null content
            // argument passed in.
            true -> templates.map { WelnoVelTemplate.copyDefaults(it, null, text, null, null, null, null, null, 0, false, 0x1FD, null) }
            else -> templates
        }
    }
}
