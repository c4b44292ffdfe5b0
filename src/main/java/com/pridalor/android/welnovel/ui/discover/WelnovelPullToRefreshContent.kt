/*
 * Wraps screen content in a swipe-to-refresh container that, instead of drawing an indicator over
 * the content, slides the content itself down to uncover a looping loading animation and caption
 * placed behind it. The SwipeRefresh indicator slot draws nothing and is used only to turn the
 * library's pull offset into the pullOffset state. A spring then animates that value into the
 * vertical offset of the content box. The refreshing state comes from the enabled argument, and
 * onRefresh fires once the pull passes maxPullDistance.
 */
package com.pridalor.android.welnovel.ui.discover

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlin.math.roundToInt
import resources.R
import app.theme.AppTheme

/**
 * Height given to the Lottie animation in the header; it plays no part in when a refresh triggers.
 */
private val pullThreshold = 70.dp
/**
 * Pull distance that triggers onRefresh, and the point past which the content slows down.
 */
private val maxPullDistance = 120.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelnovelPullToRefreshContent(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val swipeState = rememberSwipeRefreshState(isRefreshing = enabled)
    var pullOffset by remember { mutableStateOf(0) }
    // A spring with stiffness 400 eases the content toward each new pullOffset, so jumps between
    // the three cases in the indicator, such as snapping to the trigger distance, are smoothed.
    val animatedOffset by animateIntAsState(
        targetValue = pullOffset,
        animationSpec = spring(stiffness = 400f),
    )
    val triggerDistance = remember { maxPullDistance }
    // Trigger distance in pixels, computed once with the density at first composition; at density
    // 2 it is 240.
    val maxPullPx = remember { with(density) { triggerDistance.toPx() } }

    // The overscroll effect is switched off so the inner scrollable shows no glow or stretch while
    // the pull moves the whole content.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
    ) {
        SwipeRefresh(
            state = swipeState,
            onRefresh = onRefresh,
            modifier = modifier,
            refreshTriggerDistance = triggerDistance,
            indicator = { state, _ ->
                val pastThreshold = state.indicatorOffset.roundToInt() > maxPullPx
                pullOffset = state.indicatorOffset.roundToInt() + if (pastThreshold) 100 else 0
                // Beyond the trigger distance the content only follows a tenth of the pull;
                // while refreshing it stays at the trigger distance.
                pullOffset = if (pastThreshold) {
                    // For example, at density 2 with an indicator offset of 300 px, the content
                    // sits at 240 + 30 = 270 px.
                    maxPullPx.roundToInt() + (state.indicatorOffset.roundToInt() * 0.1f).roundToInt()
                } else if (state.isRefreshing) {
                    maxPullPx.roundToInt()
                } else {
                    state.indicatorOffset.roundToInt()
                }
            },
        ) {
            // The header is drawn first and the content box with its background is drawn over it,
            // so the header shows only in the gap that the offset opens above the content.
            Box {
                WelnovelRefreshLoadingHeader()
                Box(
                    modifier = Modifier
                        .offset { IntOffset(0, animatedOffset) }
                        .fillMaxSize()
                        .background(colorResource(R.color.discover_background)),
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
private fun WelnovelRefreshLoadingHeader(modifier: Modifier = Modifier) {
    val loadingLottie = LottieCompositionSpec.RawRes(R.raw.refresh_loading)
    val composition by rememberLottieComposition(loadingLottie)
    // Int.MAX_VALUE iterations keep the animation looping whether or not a refresh is running,
    // since the header is always composed.
    val lottieProgress by animateLottieCompositionAsState(
        composition = composition,
        iterations = Int.MAX_VALUE,
    )

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        LottieAnimation(
            composition = composition,
            progress = { lottieProgress },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(pullThreshold),
        )

        Text(
            text = stringResource(R.string.refresh_loading),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = AppTheme.spacing.medium),
            color = colorResource(R.color.refresh_loading_text),
            style = AppTheme.typography.caption,
        )
    }
}
