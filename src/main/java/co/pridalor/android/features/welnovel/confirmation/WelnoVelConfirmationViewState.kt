package co.pridalor.android.features.welnovel.confirmation

import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.domain.entity.MediaSize

/**
 * Immutable screen state. Changes go through copy, which builds a new instance.
 */
data class WelnoVelConfirmationViewState(
    val isLoading: Boolean,
    val templateImage: ImageResource,
    val templateText: String,
    val templateImageId: String,
    val contentType: WelnoVelConfirmationState,
    val size: MediaSize,
) {
    companion object {
        const val spanCount = 8

        /**
         * Not loading, in Content state, with a 1 by 1 size. Every read shares this one object.
         */
        val default = WelnoVelConfirmationViewState(false, ImageResource.ImageUrlWithHeaders("", emptyMap()), "", "", WelnoVelConfirmationState.Content.instance, MediaSize(1, 1))
    }
}
