/*
 * Composable that draws the profile header by passing its five captured values unchanged to
 * profilePreviewHeader; it keeps no state, and its caller builds a new instance each time the
 * header slot is composed.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.runtime.Composable
import com.pridalor.core.model.chat.UserImageData

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$1$2`(
    private val title: String,
    private val userImageData: UserImageData,
    private val userId: Long,
    private val subtitle: String,
    private val bio: String,
) {
    @Composable
    operator fun invoke() {
        profilePreviewHeader(
            title = title,
            userImageData = userImageData,
            userId = userId,
            subtitle = subtitle,
            bio = bio,
        )
    }
}
