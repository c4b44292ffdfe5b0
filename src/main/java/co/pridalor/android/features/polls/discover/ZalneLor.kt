/*
 * Shows poll templates grouped by category, with a top bar, a loading state and error toasts. The
 * public overload turns the view model's state flow into Compose state and hands it to a stateless
 * overload. That overload crossfades between a centered spinner and the category list, shows the
 * create button only when creating prompts is allowed, and raises a toast for each new error. The
 * innermost overload lays out one section per category with a color chosen by its position.
 * Tapping a template goes to onCreatePollFromTemplate.
 */
package co.pridalor.android.features.polls.discover

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.android.features.polls.discover.components.CategorySection
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import extensions.rememberFlowWithLifecycle
import app.theme.AppTheme
import app.ui.showTextToast

@Composable
fun ZalneLor(
  viewModel: ZalneLorViewModel,
  onClose: () -> Unit,
  onCreatePoll: () -> Unit,
  onCreatePollFromTemplate: (pollItem: DiscoveryItem.Poll) -> Unit,
) {
  // Until the flow emits, the screen renders PollDiscoverViewState.getEmpty(), so that value
  // decides what appears on first frame.
  val state by rememberFlowWithLifecycle(viewModel.state)
    .collectAsState(initial = PollDiscoverViewState.getEmpty())

  ZalneLor(
    state = state,
    onClose = onClose,
    onCreatePoll = onCreatePoll,
    onCreatePollFromTemplate = onCreatePollFromTemplate,
  )
}

@Composable
private fun ZalneLor(
  state: PollDiscoverViewState,
  onClose: () -> Unit,
  onCreatePoll: () -> Unit,
  onCreatePollFromTemplate: (pollItem: DiscoveryItem.Poll) -> Unit,
) {
  val context = LocalContext.current

  // safeDrawingPadding keeps the whole scaffold, top bar included, clear of system bars and
  // cutouts.
  Scaffold(
    modifier = Modifier.safeDrawingPadding(),
    topBar = {
      IRLTopBar(
        visible = true,
        title = stringResource(id = R.string.explore_polls_title),
        onClick = onClose,
        leadingContent = {
          // Only users allowed to create prompts get the create button
          if (state.canCreatePrompts) {
            // The icon has no content description, so screen readers announce no label for it.
            IconButton(onClick = onCreatePoll) {
              Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
              )
            }
          }
        },
      )
    },
  ) { padding ->
    Crossfade(targetState = state.isLoading) { isLoading ->
      if (isLoading) {
        Box(
          modifier = Modifier.fillMaxSize(),
        ) { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) }
      } else {
        // The scaffold's padding is applied here so the list starts below the top bar.
        ZalneLor(
          modifier = Modifier
            .fillMaxSize()
            .then(Modifier.padding(paddingValues = padding)),
          categories = state.categories,
          onCreatePollFromTemplate = remember(onCreatePollFromTemplate) {
            { poll: DiscoveryItem.Poll -> onCreatePollFromTemplate(poll) }
          },
        )
      }
    }
  }

  // The effect restarts only when the error value changes, so an equal error does not toast twice,
  // and a null error shows nothing.
  LaunchedEffect(state.error) {
    state.error?.let {
      context.showTextToast(it.message)
    }
  }
}

@Composable
private fun ZalneLor(
  modifier: Modifier = Modifier,
  categories: Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Poll>>,
  onCreatePollFromTemplate: (DiscoveryItem.Poll) -> Unit,
) {
  LazyColumn(
    modifier = modifier,
  ) {
    // Entries follow the map's iteration order, and the index picks the color: the first category
    // gets paletteColorForIndex(0), the second index 1.
    itemsIndexed(
      items = categories.entries.toList(),
    ) { index, (category, polls) ->
      CategorySection(
        category = category,
        color = paletteColorForIndex(index),
        polls = polls,
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = AppTheme.dimens.spacing),
        onPromptClicked = onCreatePollFromTemplate,
      )
      // A divider follows every section, including the last one.
      Divider()
    }
  }
}
