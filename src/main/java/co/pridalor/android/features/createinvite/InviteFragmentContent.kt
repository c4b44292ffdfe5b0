/*
 * Renders the banner for a string resource inside IRLTheme, so the banner is drawn with that theme
 * applied.
 */
package co.pridalor.android.features.createinvite

import androidx.compose.runtime.Composable
import co.pridalor.ui.compose.theme.IRLTheme

internal class InviteFragmentContent(
    private val textRes: Int
) {
    @Composable
    fun renderContent() {
        IRLTheme {
            InviteFragmentBannerContent(textRes).renderBanner()
        }
    }
}
