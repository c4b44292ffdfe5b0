/*
 * Asks the repository for a sharing URL for a GIF, always passing MediaType.GIF. The URL is then
 * wrapped in a GifSharingUrl along with the GIF media type and MIME type strings.
 */
package com.pridalor.android.welnovel.data.usecase

import com.pridalor.core.model.MimeType
import com.pridalor.core.ui.extensions.MediaType
import memixmodel.GifSharingUrl
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class GetGifWelnovelSharingUrlUseCase(private val repository: WelnoVelRepository) {

    suspend fun getGifSharingUrl(
        welnovelId: String?,
        sharingText: String?,
        caption: String?
    ): GifSharingUrl {
        // The nullable id, text and caption are passed on unchanged. Nothing is caught here, so
        // repository failures reach the caller.
        val sharingUrl = repository.getGifSharingUrl(
            welnovelId = welnovelId,
            text = sharingText,
            mediaType = MediaType.GIF,
            caption = caption
        )

        // mediaType and mimeType hold the toString() forms of the GIF constants, not the enum
        // values themselves.
        return GifSharingUrl(
            url = sharingUrl,
            mediaType = MediaType.GIF.toString(),
            mimeType = MimeType.GIF.toString()
        )
    }
}
