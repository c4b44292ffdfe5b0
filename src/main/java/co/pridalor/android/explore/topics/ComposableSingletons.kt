package co.pridalor.android.explore.topics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.DisclaimerBanner
import resources.R

/**
 * Lambdas held in this object are created once and shared, so every call site passes the same
 * instance on each recomposition.
 */
object ComposableSingletons {

    // Disclaimer content shown inside the topics screen's AnimatedVisibility block
    val disclaimerBanner: @Composable AnimatedVisibilityScope.() -> Unit = {
        DisclaimerBanner(text = stringResource(R.string.topics_disclaimer))
    }

    // Fixed 10dp gap used as a list item
    val listItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
    }
}
