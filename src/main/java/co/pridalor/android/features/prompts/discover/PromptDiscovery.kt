/*
 * Renders the prompt discovery screen from the view model's state. The public composable collects
 * that state and passes it to a private content composable that holds no state of its own. The
 * content shows a top bar, then either a centred spinner while loading or a lazy list. The list
 * holds a category header followed by one carousel per category. Scrolling passes through a shared
 * nested scroll connection, and any error in the state is shown as a toast.
 */
package co.pridalor.android.features.prompts.discover

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.android.features.prompts.discover.components.CategorizedTemplateCarousel
import co.pridalor.android.features.prompts.discover.components.Header
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.PaletteColor
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import app.theme.AppTheme
import app.ui.showToast
import extensions.rememberFlowWithLifecycle

/**
 * Shared connection attached to the lazy column below. For mostly vertical motion it claims
 * nothing in the pre phase, so the full delta reaches the list. Example: a fling of x=100, y=400
 * has |400| > |100|, so it returns Velocity.Zero.
 */
private val discoveryFling = object : NestedScrollConnection {

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Mostly horizontal motion, and ties where |y| equals |x|, fall through to the interface's
        // default handling.
        if (Math.abs(available.y) > Math.abs(available.x)) {
            return Velocity.Zero
        }

        return super.onPreFling(available)
    }

    // Same rule as onPreFling, applied to each drag delta before scrolling. Example: an offset of
    // x=-30, y=5 is mostly horizontal and goes to super.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (Math.abs(available.y) > Math.abs(available.x)) {
            return Offset.Zero
        }

        return super.onPreScroll(available, source)
    }
}

/**
 * Public entry point that turns the view model's state flow into Compose state. All callbacks are
 * forwarded unchanged to the content composable.
 */
@Composable
fun PromptDiscovery(
    viewModel: PromptDiscoveryViewModel,
    onClose: () -> Unit,
    onCreateNew: () -> Unit,
    onCreateFromTemplate: (DiscoveryItem) -> Unit,
    onOpenPromptCategory: (Triple<
        PromptDiscoverCategoryItem,
        List<DiscoveryItem.Prompt>,
        PaletteColor
        >) -> Unit,
) {
    // Until the flow emits, the value from getEmptyState is shown, so the first frame needs no
    // loaded data.
    val viewState by rememberFlowWithLifecycle(viewModel.state).collectAsState(PromptDiscoverViewState.getEmptyState())
    promptDiscoveryContent(
        state = viewState,
        onClose = onClose,
        onCreateNew = onCreateNew,
        onCreateFromTemplate = onCreateFromTemplate,
        onOpenPromptCategory = onOpenPromptCategory,
    )
}

/**
 * Draws only from the given state and callbacks, so the screen can be driven by any
 * PromptDiscoverViewState.
 */
@Composable
private fun promptDiscoveryContent(
    state: PromptDiscoverViewState,
    onClose: () -> Unit,
    onCreateNew: () -> Unit,
    onCreateFromTemplate: (DiscoveryItem) -> Unit,
    onOpenPromptCategory: (Triple<
        PromptDiscoverCategoryItem,
        List<DiscoveryItem.Prompt>,
        PaletteColor
        >) -> Unit,
) {
    // Read during composition because the LaunchedEffect below runs in a coroutine, where
    // composition locals cannot be read.
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(),
        topBar = {
            IRLTopBar(
                title = stringResource(id = R.string.explore_prompts_title),
                visible = true,
                onClick = onClose,
                leadingContent = {
                    if (state.canCreateNew) {
                        // Composed only while state.canCreateNew is true; otherwise the top bar
                        // has no leading content.
                        TextButton(onClick = onCreateNew) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }
                    }
                }
            )
        },
        content = { padding ->
            BoxWithConstraints(
                modifier = Modifier.padding(padding),
                contentAlignment = Alignment.Center
            ) {
                // Recomputed when the categories or the width change. Example: maxWidth 360.dp gives (360
                // + 32) * 0.736 ≈ 288.5.dp per card.
                val cardWidth by remember(state.categories, maxWidth) {
                    derivedStateOf { (maxWidth + 32.dp) * 0.736f }
                }
                // Fades between the spinner and the list whenever loading flips. The lambda gets
                // the target value, which decides the branch.
                Crossfade(
                    targetState = state.loading
                ) { loading ->
                    if (loading) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(alignment = Alignment.Center)
                            )
                        }
                    } else {
                        // Horizontal carousels sit inside this vertical list, and discoveryFling
                        // sits between them for nested scrolling.
                        LazyColumn(
                            modifier = Modifier
                                .nestedScroll(connection = discoveryFling),
                            verticalArrangement = Arrangement.spacedBy(
                                space = AppTheme.dimens.spacing
                            ),
                        ) {
                            item {
                                Header(
                                    categories = state.categories,
                                    onViewCategory = { category, color ->
                                        onOpenPromptCategory(Triple(category, state.items[category].orEmpty(), color))
                                    }
                                )
                            }
                            // Rows follow the iteration order of state.items. The index picks the
                            // palette colour, so a category's colour depends on its position.
                            // Keying by uid keeps each row's state across reorders, and Compose
                            // requires these keys to be unique within the list.
                            itemsIndexed(
                                items = state.items.entries.toList(),
                                key = { _, (category, _) ->
                                    category.uid
                                }
                            ) { index, (category, value) ->
                                val prompts by remember(category, value) { derivedStateOf { value } }
                                CategorizedTemplateCarousel(
                                    modifier = Modifier.fillMaxWidth(),
                                    category = category,
                                    prompts = prompts,
                                    onPromptClicked = onCreateFromTemplate,
                                    cardWidth = cardWidth,
                                    color = paletteColorForIndex(index),
                                    onSeeAllInCategory = { items -> onOpenPromptCategory(items) }
                                )
                            }
                        }
                    }
                }
            }
        }
    )

    // Keyed on the error value, so a toast appears once per distinct error. Re-emitting an equal
    // error shows nothing new, and null shows nothing.
    LaunchedEffect(state.error) {
        state.error?.let { error ->
            context.showToast(msg = error.message)
        }
    }
}
