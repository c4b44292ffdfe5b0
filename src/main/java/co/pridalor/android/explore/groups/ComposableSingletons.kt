package co.pridalor.android.explore.groups

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

internal object ComposableSingletons {

    internal object PillButtonComponentsKt {
        /**
         * Decorative arrow: a null contentDescription keeps it out of accessibility announcements,
         * and its tint follows the current theme's muted colour.
         */
        val lambda_1: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(IRLColors.current.muted),
            )
        }
    }

    internal object ExploreGroupsCategoriesScreenKt {
        // Empty content that only receives the surrounding padding.
        val lambda_1: @Composable (PaddingValues) -> Unit = { }
    }
}
