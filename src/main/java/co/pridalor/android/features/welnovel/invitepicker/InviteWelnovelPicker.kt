/*
 * Renders a picker that shows a cover image preview above a strip of templates, fed by two
 * view-state flows. InviteWelnovelPicker collects both flows. It chooses between a full-height
 * loading box, the two-part SimpleWelnoVelPicker, or an error panel, and always ends with the
 * customize and cancel buttons. Every user action leaves as an InvitePickerInteraction through one
 * callback. The innerInteraction wrapper adds a Dismissed event after any non-toggle action, so
 * the host sees the action first and the dismissal second.
 */
package co.pridalor.android.features.welnovel.invitepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationState
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewState
import co.pridalor.ui.compose.components.NetworkAsyncImage
import co.pridalor.ui.compose.components.image.CoverImageButtons
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.android.welnovel.ui.compose.WelnovelLoadingContent
import com.pridalor.android.welnovel.ui.compose.WelnovelLazyRow
import androidx.compose.ui.graphics.painter.ColorPainter
import com.pridalor.android.welnovel.ui.discover.DiscoverContentType
import com.pridalor.android.welnovel.ui.discover.WelnoVelSimpleDiscoverViewState
import com.pridalor.android.welnovel.ui.discover.WelnovelSearchEmptyContent
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.design.system.core.ext.applyIf
import com.pridalor.design.system.core.ext.noRippleClickable
import com.pridalor.ui.widget.DefaultError
import kotlinx.coroutines.flow.Flow
import extensions.rememberFlowWithLifecycle
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold

/**
 * Shared with the loading branch below, where it is added to PreviewHeight so that box is 192 + 96
 * = 288dp tall before padding, matching the stacked image and preview boxes.
 */
val coverImageHeight = 192.dp
private val PreviewHeight = 96.dp

@Composable
private fun CoverImageTitle() {
    Text(
        text = stringResource(id = R.string.event_cover_image_copy),
        modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing),
        color = IRLColors.comet.text,
        maxLines = 1,
        style = AppTheme.typography.headlineCalloutSemiBold
    )
}

@Composable
fun InviteWelnovelPicker(
    modifier: Modifier = Modifier,
    state: Flow<WelnoVelSimpleDiscoverViewState>,
    selectedViewState: Flow<WelnoVelConfirmationViewState>,
    onInteraction: (InvitePickerInteraction) -> Unit = {}
) {
    // Starts from the empty discover state until the flow emits. The lifecycle wrapper lets
    // collection follow the lifecycle rather than run for the whole composition.
    val discoverState = rememberFlowWithLifecycle(state).collectAsState(WelnoVelSimpleDiscoverViewState.getEmpty())
    // Starts as loading, so before the first emission a ContentReadyType discover state shows the
    // loading box instead of an image.
    val confirmationState = rememberFlowWithLifecycle(selectedViewState).collectAsState(WelnoVelConfirmationViewState.default.copy(isLoading = true))
    // Every interaction except a retry also dismisses the picker.
    val innerInteraction: (InvitePickerInteraction) -> Unit = {
        onInteraction(it)
        if (it !is InvitePickerInteraction.ToggleState) {
            onInteraction(InvitePickerInteraction.Dismissed.INSTANCE)
        }
    }
    // A tap on the column that no child consumes sends Dismissed directly, without going through
    // innerInteraction.
    Column(modifier = modifier.noRippleClickable { onInteraction(InvitePickerInteraction.Dismissed.INSTANCE) }) {
        CoverImageTitle()
        // The loading box is chosen only when both conditions hold. A ContentReadyType state with
        // a finished confirmation falls through to SimpleWelnoVelPicker.
        if (discoverState.value.contentType is DiscoverContentType.ContentReadyType && confirmationState.value.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(coverImageHeight + PreviewHeight)
                    .padding(AppTheme.dimens.spacing)
            ) {
                WelnovelLoadingContent()
            }
        } else if (discoverState.value.contentType !is DiscoverContentType.ErrorContentType) {
            // Receives innerInteraction, so template clicks are followed by Dismissed while its
            // error retry (a ToggleState) is not.
            SimpleWelnoVelPicker(
                discoverState = discoverState.value,
                confirmationState = confirmationState.value,
                onInteraction = innerInteraction
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.spacing)
            ) {
                // Uses the raw callback with the Off toggle. Retrying here never adds a Dismissed
                // event, and the subtitle depends on whether this toggle reports selected.
                PickerError(onInteraction = onInteraction, toggle = InvitePickerInteraction.ToggleState.Off.INSTANCE)
            }
        }
        // Each button press reaches the host as two events: CustomizeInteraction carrying the
        // current search text, or Cancelled, each followed by Dismissed.
        CoverImageButtons(onFirstClick = { innerInteraction(InvitePickerInteraction.CustomizeInteraction(discoverState.value.text)) }, onSecondClick = { innerInteraction(InvitePickerInteraction.Cancelled.INSTANCE) })
    }
}

@Composable
private fun BoxScope.PickerError(
    onInteraction: (InvitePickerInteraction) -> Unit,
    toggle: InvitePickerInteraction.ToggleState
) {
    DefaultError(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        onClick = { onInteraction(toggle) },
        subtitleText = AnnotatedString(if (toggle.selected) stringResource(id = R.string.error_description) else "")
    )
}

@Composable
private fun SimpleWelnoVelPicker(
    modifier: Modifier = Modifier,
    discoverState: WelnoVelSimpleDiscoverViewState,
    confirmationState: WelnoVelConfirmationViewState,
    onInteraction: (InvitePickerInteraction) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(coverImageHeight)
            .padding(AppTheme.dimens.spacing)
    ) {
        when (confirmationState.contentType) {
            is WelnoVelConfirmationState.Content -> {
                // In a Box, later children draw on top, so the image drawn next sits over this
                // upload animation at half opacity while loading.
                if (confirmationState.isLoading) {
                    WelnovelLoadingContent(
                        size = coverImageHeight,
                        resId = R.raw.anim_uploading
                    )
                }
                NetworkAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(coverImageHeight)
                        .applyIf(confirmationState.isLoading) { Modifier.alpha(0.5f) }
                        .clip(RoundedCornerShape(AppTheme.dimens.spacing))
                        .aspectRatio(confirmationState.size.aspectRatio, true),
                    url = confirmationState.templateImage.url,
                    crossfade = true,
                    placeholder = ColorPainter(colorResource(id = R.color.welnovel_placeholder_3)),
                    headers = (confirmationState.templateImage as? ImageResource.ImageUrlWithHeaders)?.headers ?: emptyMap()
                )
            }
            is WelnoVelConfirmationState.Error -> {
                // The On toggle is routed through innerInteraction, which skips Dismissed for
                // toggles, so a retry keeps the picker open.
                PickerError(
                    onInteraction = onInteraction,
                    toggle = InvitePickerInteraction.ToggleState.On.INSTANCE
                )
            }
            else -> {
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(PreviewHeight)
            .padding(horizontal = AppTheme.dimens.spacing)
    ) {
        when (discoverState.contentType) {
            // The template row is shown for the loading-list state. Each click reports the
            // template, the current search text and its position in the row.
            DiscoverContentType.ListContentType.LoadingListContentType.INSTANCE -> {
                WelnovelLazyRow(
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    templates = discoverState.templates,
                    onTemplateClick = { template, index ->
                        onInteraction(
                            InvitePickerInteraction.TemplateClick(
                                template,
                                discoverState.text,
                                index
                            )
                        )
                    }
                )
            }
            DiscoverContentType.ListContentType.EmptyListContentType.INSTANCE -> {
                WelnovelSearchEmptyContent()
            }
            // This branch is reached only once the confirmation has stopped loading, because the
            // caller shows the full loading box otherwise. Error states never arrive here at all.
            DiscoverContentType.ContentReadyType.INSTANCE -> {
                WelnovelLoadingContent()
            }
            else -> {
            }
        }
    }
}
