/*
 * Shows the responses to a poll as a full-screen Compose screen. ResponseList collects the view
 * model's state flow with lifecycle awareness and passes each snapshot, plus the view model's
 * filterByOption as the filter callback, to a stateless content function. The content draws a top
 * bar with a close button and a title. Below it, the content shows either a centered spinner while
 * loading or a scrolling list: a filter row of options, then one row per responder of the selected
 * option. A picked filter key goes straight to filterByOption, and the list shows whatever state
 * the flow delivers next.
 */
package co.pridalor.android.features.polls.responses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.android.features.polls.responses.components.FilterRow
import co.pridalor.android.features.polls.responses.components.Respondent
import extensions.rememberFlowWithLifecycle
import app.theme.AppTheme
import app.theme.textColorPrimary
import app.theme.headline

@Composable
fun ResponseList(
    viewModel: PollResponseViewModel,
    channelId: String,
    onClose: () -> Unit,
) {
    // Until the flow emits its first value, the screen renders ResponseListViewState.getEmpty(),
    // so the initial frame is built from that empty state.
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(ResponseListViewState.getEmpty())

    ResponseListContent(
        state = state,
        onFilterKeySelected = viewModel::filterByOption,
        onClose = onClose,
    )
}

/**
 * Reads nothing from the view model directly; all data arrives through state and all actions leave
 * through the two callbacks.
 */
@Composable
private fun ResponseListContent(
    state: ResponseListViewState,
    onFilterKeySelected: (String) -> Unit,
    onClose: () -> Unit
) {
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            Surface(
                color = AppTheme.colors.surface,
                elevation = 2.dp,
            ) {
                // Box stacks the icon button and the full-width text, so the title is centered
                // across the whole bar rather than in the space beside the button.
                Box {
                    IconButton(
                        onClick = onClose,
                    ) {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "close",
                            tint = AppTheme.colors.textColorPrimary
                        )
                    }
                    Text(
                        text = "Poll Responses",
                        style = AppTheme.typography.headline,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppTheme.dimens.spacing),
                    )
                }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(Modifier.padding(padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While loading, the filter row is hidden too, since it lives inside the list branch.
            if (state.isLoading) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                LazyColumn {
                    // Placing the filter row as the first lazy item makes it scroll away with the
                    // responders instead of staying pinned.
                    item {
                        FilterRow(
                            modifier = Modifier.fillMaxWidth(),
                            options = state.options,
                            onKeySelected = onFilterKeySelected,
                        )
                    }
                    // No key is supplied, so rows are tracked by position in
                    // selectedOptionResponders.
                    items(
                        items = state.selectedOptionResponders,
                    ) {
                        // The label is the title of the first option with selected set, or an
                        // empty string if none is selected; every row gets the same label. For
                        // example, with options A (not selected) and B (selected), each respondent
                        // shows "B".
                        Respondent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimens.spacing,
                                    vertical = 11.dp,
                                ),
                            username = it.username,
                            userImageData = it.image,
                            optionLabel = state.options.firstOrNull { option -> option.selected }?.title.orEmpty(),
                            optionIndex = it.colorIndex,
                        )
                    }
                }
            }
        }
    }
}
