package co.pridalor.android.features.friends.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The AnimatedVisibilityScope receiver lets this be passed as AnimatedVisibility content. The
 * vertical padding gives the spinner room above and below.
 */
internal val SpinnerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.padding(vertical = AppTheme.dimens.verticalPadding()))
    }
}

internal val DividerContent: @Composable LazyItemScope.() -> Unit = {
    IRLDivider(
        color = IRLColors.palette.comet,
        thickness = AppTheme.dimens.dividerThickness()
    )
}

/**
 * The height matches the divider thickness, so putting this in place of DividerContent keeps list
 * rows the same height.
 */
internal val SpacerContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(AppTheme.dimens.dividerThickness())
            .fillMaxWidth()
    )
}
