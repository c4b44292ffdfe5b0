/*
 * Supplies the default leading icon for JoinEventButton: the ic_join drawable at 20 dp, described
 * with the same lobby string the enabled button shows as its label.
 */
package com.pridalor.ui.widget.components.event

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R

internal object JoinEventButtonSingletons {
    /**
     * A tint of Color.Unspecified makes Icon draw the drawable in its own colours instead of
     * tinting it with the ambient content colour.
     */
    val joinEventButtonLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified,
            contentDescription = stringResource(R.string.event_detail_enter_lobby),
            painter = painterResource(R.drawable.ic_join),
        )
    }
}
