package com.pridalor.android.welnovel.ui.discover

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A template search that found nothing: the title and subtitle held in
 * ComposableSingletons$WelnovelSearchEmptyContentKt, one under the other.
 */
@Composable
fun WelnovelSearchEmptyContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        `ComposableSingletons$WelnovelSearchEmptyContentKt`.`lambda-1`(this)
        `ComposableSingletons$WelnovelSearchEmptyContentKt`.`lambda-2`(this)
    }
}
