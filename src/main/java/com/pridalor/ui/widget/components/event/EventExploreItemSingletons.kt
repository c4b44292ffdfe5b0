/*
 * Holds one shared composable lambda that draws the explore placeholder drawable over its whole
 * parent. It is created once in this object, so every caller gets the same lambda instance.
 */
package com.pridalor.ui.widget.components.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import co.pridalor.android.R

internal object EventExploreItemSingletons {
    /**
     * ContentScale.Crop scales the image to cover the full area and trims whatever overflows, so
     * the parent's aspect ratio is kept.
     */
    val eventExploreItemLambda: @Composable () -> Unit = {
        Image(
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            contentDescription = "",
            painter = painterResource(R.drawable.explore_placeholder),
        )
    }
}
