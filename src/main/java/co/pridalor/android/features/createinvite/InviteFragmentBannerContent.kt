/*
 * Holds a string resource id and renders it as a simple information banner in Compose.
 */
package co.pridalor.android.features.createinvite

import androidx.compose.runtime.Composable
import co.pridalor.ui.compose.components.SimpleInfoBanner

internal class InviteFragmentBannerContent(
    private val textRes: Int
) {
    @Composable
    fun renderBanner() {
        SimpleInfoBanner(textRes = textRes)
    }
}
