/*
 * Composable close button: invoke draws an IconButton holding the bold close drawable, labelled
 * "Close Icon" for accessibility, and hands the captured onClick straight to the button as its
 * click handler.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import co.pridalor.android.R

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$1$1`(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onClick,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_bold),
                contentDescription = "Close Icon",
            )
        }
    }
}
