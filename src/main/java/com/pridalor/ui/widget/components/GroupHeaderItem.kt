/*
 * A Composable group header that draws a ProfileHeaderItem from initial-only image data. Its
 * content slot holds a GroupSubheading followed by a FriendMembersItem.
 */
package com.pridalor.ui.widget.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.user.User
import app.chat.toImageData
import app.theme.AppTheme
import app.theme.subtext

@Composable
fun GroupHeaderItem(
    modifier: Modifier = Modifier,
    initial: String?,
    name: String,
    subheadingRes: Int,
    subheading: String?,
    friendSample: List<User>,
    count: Int
) {
    // Only the initial is set on UserImageData, and a null initial becomes an empty string.
    val userImageData = UserImageData(initial = initial.orEmpty())
    ProfileHeaderItem(
        modifier = modifier.padding(vertical = AppTheme.dimens.paddingM),
        data = userImageData,
        name = name,
        nameColor = AppTheme.colors.subtext
    ) {
        // The same count feeds both the subheading and the members row. The members row vanishes
        // when count is 0 or less, while GroupSubheading is still composed.
        GroupSubheading(
            count = count,
            suffix = subheading,
            pluralResId = subheadingRes
        )

        FriendMembersItem(
            modifier = Modifier.padding(AppTheme.dimens.smallSpacing),
            userImages = friendSample.map(User::toImageData),
            count = count
        )
    }
}
