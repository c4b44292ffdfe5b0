package navigationicon

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon of the main screen's bottom navigation, given as a vector or as a drawable resource. */
sealed class NavigationIcon {
    data class Vector(val value: ImageVector) : NavigationIcon()
    data class Resource(@DrawableRes val resId: Int) : NavigationIcon()
}
