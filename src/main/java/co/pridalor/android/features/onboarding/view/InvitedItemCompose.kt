/*
 * Builds the onboarding "you have been invited" block from a flow of ItemState: a row of star
 * icons, a title, the invited item or a loading placeholder, and a description. The flow is
 * collected into Compose state, so each emission recomposes the middle slot through
 * InvitedObjectContent. That slot renders a loaded item with the onboarding render scope. For any
 * other state it falls back to InvitedObjectLoading, a rounded surface with a spinner sized by the
 * file-level contentHeight.
 */
package co.pridalor.android.features.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.ui.extentions.RenderScope
import com.pridalor.ui.extentions.renderCompose
import extensions.rememberFlowWithLifecycle
import app.auth.ItemState
import app.theme.AppTheme
import app.theme.bodyNormal
import app.theme.pillBackground
import app.theme.title0SemiBold
import kotlinx.coroutines.flow.Flow

@Suppress("unused")
@Composable
internal fun InvitedItemCompose(
    modifier: Modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding),
    state: Flow<ItemState>
) {
    // Collection starts from ItemState.Empty.INSTANCE, so the first frame shows the loading
    // placeholder until the flow emits. The flow is wrapped by rememberFlowWithLifecycle before it
    // is collected.
    val itemState by rememberFlowWithLifecycle(state).collectAsState(ItemState.Empty.INSTANCE)
    // Bottom arrangement only matters when the caller's modifier gives the column more height than
    // its content. The default modifier adds horizontal padding only.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom
    ) {

        // The stars are ordered small, large, small, and centered. Color.Unspecified leaves each
        // drawable's own colors untinted.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_star_small),
                contentDescription = stringResource(R.string.star),
                tint = Color.Unspecified
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_star),
                contentDescription = stringResource(R.string.star),
                tint = Color.Unspecified
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_star_small),
                contentDescription = stringResource(R.string.star),
                tint = Color.Unspecified
            )
        }
        Text(
            text = stringResource(R.string.you_have_invited_to),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.top, bottom = AppTheme.dimens.bottom),
            color = IRLColors.comet.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title0SemiBold
        )
        // Receives the current state value, so this slot is the part that changes as the flow
        // emits.
        InvitedObjectContent(state = itemState)

        Text(
            text = stringResource(R.string.login_invited_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.top, bottom = AppTheme.dimens.big),
            color = IRLColors.comet.muted,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyNormal
        )
    }
}

@Suppress("unused")
@Composable
private fun InvitedObjectContent(state: ItemState) {
    // A Loaded state with non-null sourceData is rendered with an empty trailing lambda. A Loaded
    // state whose sourceData is null renders nothing, so the slot collapses to zero height. Every
    // other state, including the initial Empty, shows the spinner placeholder.
    when (val content = state) {
        is ItemState.Loaded -> content.sourceData?.let { item ->
            item.renderCompose(
                renderScope = RenderScope.OnboardingScope
            ) { }
        }
        else -> InvitedObjectLoading()
    }
}
@Suppress("unused")
@Composable
private fun InvitedObjectLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The minimum height keeps the placeholder at least contentHeight tall while loading.
        // AppTheme.dimens.top serves as both the corner radius and the elevation.
        Surface(
            modifier = Modifier
                .padding(horizontal = (AppTheme.dimens.padding))
                .defaultMinSize(minHeight = contentHeight),
            shape = RoundedCornerShape(CornerSize(AppTheme.dimens.top)),
            color = AppTheme.colors.pillBackground,
            elevation = AppTheme.dimens.top
        ) {
            // The box fills the surface so the spinner sits centered in the full placeholder area.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
/**
 * This value is only read by InvitedObjectLoading as the placeholder's minimum height.
 */
@Suppress("unused")
private val contentHeight = 278.dp
