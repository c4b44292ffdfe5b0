/*
 * Shows the explore categories as a list where each row can show a tick. CategoriesScreen takes a
 * ScreenState and a CategoryDataSource of callbacks, builds a Scaffold with a top bar and a bottom
 * button, then switches on state.uiState to show a loading view, an error view or the list.
 * CategoriesList makes one lazy row per category and marks a row selected when selectedCategories
 * contains it. Each CategoryItem passes its category id to onItemClicked. The composables keep no
 * state of their own, so a click changes the screen only if a new state is passed back in.
 */
package co.pridalor.android.explore.categories

import categories.CategoryDataSource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.windowBackground
import co.pridalor.ui.compose.components.IRLButtonWithContent
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.components.NetworkImage
import co.pridalor.ui.compose.components.loading.DefaultLoading
import co.pridalor.ui.compose.theme.findPaletteColorByName
import com.pridalor.ui.widget.DefaultError
import category.ExploreCategory
import resources.R
import state.UiResult
import app.theme.accent
import app.theme.textColorPrimary

/**
 * Stateless: everything shown comes from state, and every click is forwarded to a member of
 * actions.
 */
@Composable
fun CategoriesScreen(
    state: CategoriesViewModel.ScreenState,
    actions: CategoryDataSource
) {
    // systemBarsPadding insets the whole Scaffold, so the top and bottom bars stay clear of the
    // system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        backgroundColor = AppTheme.colors.windowBackground,
        topBar = {
            IRLTopBar(
                title = stringResource(id = R.string.explore_categories_screen_title),
                visible = true,
                icon = R.drawable.ic_back,
                onClick = { actions.selectedTopics() }
            )
        },
        bottomBar = {
            IRLButtonWithContent(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.spacingMedium),
                enabled = true,
                onClick = actions.categories,
                backgroundColor = AppTheme.colors.accent,
                disabledBackgroundColor = AppTheme.colors.accent,
                contentColor = AppTheme.colors.textColorPrimary.copy(alpha = ContentAlpha.disabled),
                disabledContentColor = AppTheme.colors.textColorPrimary.copy(alpha = ContentAlpha.disabled)
            ) {
                Text(text = stringResource(id = R.string.create_category_label))
            }
        }
    ) { padding ->
        when (state.uiState) {
            is UiResult.Loading -> {
                // Only the bottom inset from the Scaffold's padding is applied here, which keeps
                // the content clear of the bottom button.
                DefaultLoading(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding())
                )
            }
            is UiResult.Error -> {
                // A click on the error view invokes actions.topics. No new state is built here.
                DefaultError(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding()),
                    onClick = actions.topics
                )
            }
            is UiResult.Success -> {
                // States other than the three handled render nothing.
                CategoriesList(
                    modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
                    categories = state.uiState.data.categories,
                    selectedCategories = state.uiState.data.selectedCategories,
                    onItemClicked = actions.categoriesById
                )
            }
            else -> {}
        }
    }
}

/**
 * An empty categories set gives an empty LazyColumn with no placeholder.
 */
@Composable
fun CategoriesList(
    modifier: Modifier = Modifier,
    categories: Set<ExploreCategory>,
    selectedCategories: Set<ExploreCategory>,
    onItemClicked: (Long) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // Rows follow the set's iteration order. Items are added without keys, so Compose tells
        // rows apart only by their position.
        categories.forEach { category ->
            item {
                // contains relies on ExploreCategory equality, so a row is ticked only if an equal
                // object is in selectedCategories.
                CategoryItem(
                    category = category,
                    onItemClicked = onItemClicked,
                    selected = selectedCategories.contains(category)
                )
            }
        }
    }
}

/**
 * One tappable row: a tinted icon, then the name, then a tick that shows only when selected is
 * true.
 */
@Composable
fun CategoryItem(
    category: ExploreCategory,
    onItemClicked: (Long) -> Unit,
    selected: Boolean,
) {
    // The tint comes from the palette entry that findPaletteColorByName returns for the category's
    // colorName, so categories with the same colorName share the same tint.
    val accentColor = findPaletteColorByName(category.colorName).accent
    // The whole row is the click target, and it reports category.id rather than the category
    // object.
    Row(
        modifier = Modifier
            .clickable { onItemClicked(category.id) }
            .padding(horizontal = AppTheme.dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        NetworkImage(
            modifier = Modifier
                .size(24.dp),
            url = category.imageUrl,
            colorFilter = ColorFilter.tint(accentColor)
        )
        // weight(1f) makes the name take up the remaining width, which pushes the tick to the end
        // of the row.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimens.spacingMedium,
                    vertical = AppTheme.dimens.buttonPadding
                )
                .weight(1f),
            text = category.name,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textColorPrimary
        )
        // The tick animates in and out when selected changes. While it is hidden it takes up no
        // space in the row.
        AnimatedVisibility(
            visible = selected
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = ""
            )
        }
    }
}
