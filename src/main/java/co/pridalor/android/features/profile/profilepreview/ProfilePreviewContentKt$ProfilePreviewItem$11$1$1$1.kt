/*
 * Lazy-list item content that draws the profile's top bar. IRLTopBar gets the title, the back
 * handler and no divider. Its action slot holds the close button wired to onNavClick, and its
 * header slot holds the profile header built from the image data, user id, subtitle and bio. The
 * same title appears in both the bar and the header, and the item scope argument is not used.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import co.pridalor.ui.compose.components.IRLTopBar
import com.pridalor.core.model.chat.UserImageData

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$1`(
    private val title: String,
    private val onBack: () -> Unit,
    private val onNavClick: () -> Unit,
    private val userImageData: UserImageData,
    private val userId: Long,
    private val subtitle: String,
    private val bio: String,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Read during composition so the bar's container colour follows the theme's screen
        // background.
        val background: Color = AppTheme.colors.background
        IRLTopBar(
            showDivider = false,
            title = title,
            onBack = onBack,
            actionItem = {
                `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$1$1`(onNavClick)()
            },
            header = {
                `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$1$2`(
                    title,
                    userImageData,
                    userId,
                    subtitle,
                    bio,
                )()
            },
            containerColor = background,
        )
    }
}
