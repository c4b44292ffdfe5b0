/*
 * Renders a profile preview as one vertically scrolling, horizontally centered list. The class
 * takes every profile value and callback at construction, and its invoke operator passes them all
 * unchanged to populateLazyColumn, whose result becomes the LazyColumn's item content. It holds no
 * state beyond these read-only constructor values, so showing changed data needs a new instance.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pridalor.core.model.chat.UserImageData
import java.util.Date

/**
 * Constructor parameters are only stored and forwarded. Each one maps by name to a
 * populateLazyColumn argument, except userImage, which is passed as image.
 */
internal class ProfilePreviewItem11(
    private val name: String,
    private val joinedAt: Date,
    private val bio: String,
    private val location: String,
    private val isVerified: Boolean,
    private val isOnline: Boolean,
    private val headline: String?,
    private val onEdit: () -> Unit,
    private val followerCount: Int,
    private val followingCount: Int,
    private val onFollowers: () -> Unit,
    private val userImage: UserImageData,
    private val userId: Long,
    private val chatId: String,
    private val avatarUrl: String,
    private val placeholderResId: Int,
    private val header: @Composable () -> Unit,
    private val onFollow: () -> Unit,
    private val onMessage: () -> Unit,
    private val images: List<UserImageData>,
    private val onShare: () -> Unit,
    private val isBlocked: Boolean,
    private val onBlockToggle: (Boolean) -> Unit,
    private val onReport: () -> Unit,
    private val onMore: () -> Unit,
    private val isMuted: Boolean,
    private val onMuteToggle: (Boolean) -> Unit,
    private val onSettings: () -> Unit,
) {
    /**
     * Declared as an operator so that, during composition, an instance can be called directly with
     * the caller's padding, for example preview(paddingValues).
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before fillMaxSize, so the list fills only the space left inside the
        // given insets instead of drawing under them.
        LazyColumn(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = populateLazyColumn(
                name = name,
                joinedAt = joinedAt,
                bio = bio,
                location = location,
                isVerified = isVerified,
                isOnline = isOnline,
                headline = headline,
                onEdit = onEdit,
                followerCount = followerCount,
                followingCount = followingCount,
                onFollowers = onFollowers,
                image = userImage,
                userId = userId,
                chatId = chatId,
                avatarUrl = avatarUrl,
                placeholderResId = placeholderResId,
                header = header,
                onFollow = onFollow,
                onMessage = onMessage,
                images = images,
                onShare = onShare,
                isBlocked = isBlocked,
                onBlockToggle = onBlockToggle,
                onReport = onReport,
                onMore = onMore,
                isMuted = isMuted,
                onMuteToggle = onMuteToggle,
                onSettings = onSettings,
            ),
        )
    }
}
