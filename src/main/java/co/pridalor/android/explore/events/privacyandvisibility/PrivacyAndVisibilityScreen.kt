/*
 * Renders an event's privacy and visibility screen from a state snapshot and sends user input
 * through an actions object. A scaffold holds a top bar whose click calls the back action, and a
 * lazy column whose first item is the privacy toggle with a divider under it. The screen keeps no
 * state of its own. The toggle shows state.privacyStatus.isPublic and reports changes to
 * actions.onPrivacyToggled, so it only flips once a new state arrives.
 */
package co.pridalor.android.explore.events.privacyandvisibility

import actions.PrivacyAndVisibilityActions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.pridalor.android.explore.events.privacyandvisibility.components.EventPrivacyToggle
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.android.R

@Composable
internal fun PrivacyAndVisibilityScreen(
    state: PrivacyAndVisibilityViewModel.PrivacyAndVisibilityState,
    actions: PrivacyAndVisibilityActions,
) {
    // Safe drawing padding keeps the bar and list clear of system bars and cutouts.
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxWidth(),
        topBar = {
            IRLTopBar(
                visible = true,
                title = stringResource(id = R.string.privacy_and_visibility),
                onClick = { actions.onBackButtonPressed() },
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding).padding(
                    top = AppTheme.dimens.vertical,
                ),
            ) {
                // The toggle and its divider share one list item, so they scroll and recompose
                // together.
                item {
                    EventPrivacyToggle(
                        isPublic = state.privacyStatus.isPublic,
                        onTogglePublic = actions.onPrivacyToggled,
                    )
                    IRLDivider(
                        modifier = Modifier.padding(
                            horizontal = AppTheme.dimens.horizontal,
                        ),
                        color = IRLColors.comet.value,
                        thickness = 1.dp,
                    )
                }
                // A second list item exists only while the event is public.
                if (state.privacyStatus.isPublic) {
                    item { }
                }
            }
        },
    )
}
