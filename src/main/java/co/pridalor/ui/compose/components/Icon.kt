package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable

/**
 * BadgeIcon encapuslates the slightly cumbersome API required to obtain an [Icon] with a badge.
 * @param badged the badge will only be display if this is true
 * @param badge a composable with the scope of a [BadgedBox] to define the badge to display.
 * @param icon a composable to display the icon
 */
@Composable
fun BadgeIcon(
    badged: Boolean = false,
    badge: @Composable BoxScope.() -> Unit = {},
    icon: @Composable () -> Unit,
) {
    // When badged is false the icon is drawn on its own, without a BadgedBox, and the badge lambda
    // is never invoked.
    if (badged) {
        BadgedBox(
            badge = badge
        ) {
            icon()
        }
    } else {
        icon()
    }
}
