/*
 * Renders a topic-picking screen from a TopicsViewModel.State, using a Scaffold with a header and
 * an optional row of selected chips on top, a divider and save footer at the bottom, and a body
 * chosen by the state variant. Success shows a lazy list of category chip groups through
 * TopicsContent, Empty shows a no-results image whose title includes the query, and Loading and
 * Error show shared widgets. Callbacks are passed straight through: onTopicClick receives the
 * header's search changes, while onValueChanged receives chip clicks from both the selected row
 * and the category list. The selection and save-button checks are lambdas, so each child reads the
 * current state only when it calls them.
 */
package co.pridalor.android.explore.topics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import co.pridalor.android.explore.topics.components.SelectedChips
import co.pridalor.android.explore.topics.components.TopicCategoryWithChips
import co.pridalor.android.explore.topics.components.TopicsFooter
import co.pridalor.android.explore.topics.components.TopicsHeader
import co.pridalor.ui.compose.components.DisclaimerBanner
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.ImageTitleSubtitle
import co.pridalor.ui.compose.components.loading.DefaultLoading
import com.pridalor.ui.widget.DefaultError
import images.ImageSource
import resources.R
import app.theme.AppTheme
import topics.ui.TopicCategoryUiState

/**
 * Height of the empty-state illustration. Its width fills the padded column.
 */
private val imageSize = 158.dp

/**
 * Lays out the Success body. Only the Scaffold's bottom inset is applied here, which keeps the
 * last category above the footer.
 */
@Composable
private fun TopicsContent(
    state: LazyListState,
    padding: PaddingValues,
    categories: State<Set<TopicCategoryUiState>>,
    onTopicClick: (String) -> Unit,
    hasSelectedItems: () -> Boolean,
) = Box(modifier = Modifier.padding(bottom = padding.calculateBottomPadding())) {
    LazyColumn(state = state) {
        // The banner is only shown while nothing is selected
        if (!hasSelectedItems()) {
            // This item exists only while hasSelectedItems() is false, so the visible flag below
            // is true whenever it composes. When a selection appears, the whole item leaves the
            // list.
            item {
                AnimatedVisibility(
                    visible = !hasSelectedItems(),
                ) {
                    DisclaimerBanner(text = stringResource(R.string.topics_disclaimer))
                }
            }
        }
        // Fixed gap between the banner slot and the first category. It is present even when the
        // banner is not.
        item { Spacer(modifier = Modifier.size(24.dp)) }

        // One list item per category, in the set's iteration order. The items have no keys, so the
        // list tracks them by position.
        categories.value.forEach { category ->

            item {
                // Chip clicks inside a category go to onTopicClick, which TopicsScreen fills with
                // its own onValueChanged.
                TopicCategoryWithChips(
                    topic = category,
                    onIgnoreTopic = onTopicClick,
                )
            }
        }
    }
}

/**
 * Every parameter has a default, with Loading as the state and no-op callbacks, so the screen can
 * be called with no arguments.
 */
@Composable
fun TopicsScreen(
    state: TopicsViewModel.State = TopicsViewModel.State.Loading,
    onTopicClick: (String) -> Unit = {},
    onAction: () -> Unit = {},
    onValueChanged: (String) -> Unit = { _ -> },
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    val lazyListState = rememberLazyListState()

    // Rebuilt whenever a new state instance arrives, because remember is keyed on state.
    // selectedCategories is read for every variant, not only Success.
    val selectedItems =
        remember(state) { derivedStateOf { state.selectedCategories } }
    // True only for Success with at least one selection. For example, a Loading state that still
    // carries selected categories yields false, which hides the chip row.
    val hasSelectedItems = {
        selectedItems.value.isNotEmpty() && state is TopicsViewModel.State.Success
    }
    val isSelectTopicsVisible = remember(hasSelectedItems) { { hasSelectedItems() } }

    // Enabled only when the state is Success and its own isSaveButtonEnabled flag is set. The
    // footer calls this provider itself.
    val isSaveButtonEnabled = {
        state is TopicsViewModel.State.Success && state.isSaveButtonEnabled
    }

    Scaffold(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        topBar = {
            Column(verticalArrangement = Arrangement.Top) {
                // Search text changes are reported through onTopicClick, not onValueChanged.
                TopicsHeader(
                    onSearchChanged = onTopicClick,
                    onBackButtonPressed = onDismiss,
                )
                // The selected-chip row appears only while hasSelectedItems() holds, and tapping a
                // chip reports it through onValueChanged.
                AnimatedVisibility(
                    visible = isSelectTopicsVisible(),
                ) {
                    SelectedChips(
                        selected = selectedItems.value,
                        onClick = onValueChanged,
                    )
                }
            }
        },
        bottomBar = {
            Column {
                IRLDivider(modifier = Modifier.fillMaxWidth())
                // isEditing is false only for a Success state with isNewGroup set. Loading, Empty
                // and Error all count as editing.
                TopicsFooter(
                    onSaveButtonClicked = onAction,
                    isEnabledProvider = isSaveButtonEnabled,
                    isEditing = !(state is TopicsViewModel.State.Success && state.isNewGroup),
                )
            }
        }
    ) { padding ->

        when (state) {
            is TopicsViewModel.State.Success -> {
                // Wraps the category set in a State object that TopicsContent reads through value.
                // It is recreated for each new Success instance.
                val categories = remember(state) {
                    derivedStateOf {
                        state.categories
                    }
                }
                TopicsContent(
                    state = lazyListState,
                    padding = padding,
                    categories = categories,
                    onTopicClick = onValueChanged,
                    hasSelectedItems = hasSelectedItems,
                )
            }

            is TopicsViewModel.State.Empty -> {
                // The query is kept for this Empty instance and substituted into the no-results
                // title string.
                val query = remember(state) { state.query }
                ImageTitleSubtitle(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 48.dp, end = 48.dp, bottom = padding.calculateBottomPadding()),
                    imageModifier = Modifier
                        .padding(AppTheme.dimens.buttonPadding)
                        .fillMaxWidth()
                        .height(imageSize)
                        .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius)),
                    image = ImageSource.Resource.Tinted(
                        R.drawable.explore_topics_no_results,
                        R.color.explore_topics_no_results_tint
                    ),
                    title = AnnotatedString(stringResource(R.string.explore_topics_no_results_title, query)),
                    subtitle = AnnotatedString(stringResource(R.string.explore_topics_no_results_subtitle)),
                )
            }

            is TopicsViewModel.State.Loading -> {
                DefaultLoading(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding())
                )
            }

            is TopicsViewModel.State.Error -> {
                // The error widget's click is routed to onConfirm.
                DefaultError(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding()),
                    onClick = onConfirm
                )
            }

            else -> Unit
        }

    }
}
