/*
 * Draws a Lottie animation loaded from a raw resource, looping forever and centred in a Box that
 * fills the available width by default. The composition is loaded and remembered, and its progress
 * is animated endlessly. That progress is then handed to LottieAnimation as a lambda.
 */
package com.pridalor.android.welnovel.ui.compose

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import resources.R

/**
 * Default edge length of the square animation when callers pass no size.
 */
private val LoadingSize = 48.dp

@Composable
fun WelnovelLoadingContent(
    modifier: Modifier = Modifier.fillMaxWidth(),
    size: Dp = LoadingSize,
    @RawRes resId: Int = R.raw.loading
) {
    Box(
        modifier = modifier
    ) {

        // The composition stays null until the resource is parsed, and nothing is drawn in the
        // meantime.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
        val progressState by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )

        LottieAnimation(
            composition = composition,
            progress = { progressState },
            modifier = Modifier
                .align(Alignment.Center)
                .size(size)
        )
    }

}
