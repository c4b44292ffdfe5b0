/*
 * Builds a Compose screen that filters groups, events or chats by category and location, and shows
 * the matching entities in an Android fragment inside that screen. ExploreGroupsScreen reads the
 * selection, scope and location from the view-model state and picks a background colour. It passes
 * all of this to ExploreGroupsContent, which draws the top bar and two pill buttons. When a reload
 * is flagged, ExploreGroupsContent also composes the fragment host.
 * ExploreEntitiesFragmentComponent puts a FrameLayout with a generated id into the Compose tree
 * and loads a fragment into it through the FragmentManager under a fixed tag.
 */
package co.pridalor.android.explore.groups

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import category.ExploreCategory
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.ui.compose.theme.findPaletteColorByName
import com.pridalor.core.domain.entity.ExploreScope
import app.explore.model.Location2
import navigation.ExploreFragmentProvider
import resources.R
import app.theme.AppTheme

@Composable
fun ExploreGroupsScreen(
    exploreFragmentProvider: ExploreFragmentProvider,
    fragmentManager: FragmentManager,
    state: ExploreGroupsCategoriesViewModel.CategoriesState,
    onBackClick: () -> Unit = {},
    onSubmitClick: () -> Unit = {},
    onCategoryClick: () -> Unit = {}
) {
    // These values are keyed on the whole state object, so any new state read them again, even if
    // only an unrelated field changed.
    val selectedCategories = remember(state) { state.selectedCategories }
    val exploreScope = remember(state) { state.exploreScope }
    val location = remember(state) { state.location }

    // A null selection gives false, the same as an empty set or a set of two or more.
    val isSingleCategorySelected = selectedCategories?.count() == 1
    val bg =
        if (isSingleCategorySelected && selectedCategories != null) {
            // This runs only when exactly one category is selected, so first() cannot fail on an
            // empty set. The colour is looked up by that category's colorName.
            findPaletteColorByName(selectedCategories.first().colorName)
        } else {
            // Zero, several or no categories all fall back to the neutral colour.
            IRLColors.neutral
        }

    ExploreGroupsContent(
        fragmentProvider = exploreFragmentProvider,
        fragmentManager = fragmentManager,
        exploreScope = exploreScope,
        selectedCategories = selectedCategories,
        isSingleSelected = isSingleCategorySelected,
        background = bg,
        location = location,
        reloadEntities = state.needsReload,
        isSubmitButtonEnabled = state.isSubmitEnabled,
        onSubmitClick = onSubmitClick,
        onCategoryClick = onCategoryClick,
        onBackClick = onBackClick
    )
}

@Composable
private fun ExploreGroupsContent(
    fragmentProvider: ExploreFragmentProvider,
    fragmentManager: FragmentManager,
    exploreScope: ExploreScope?,
    selectedCategories: Set<ExploreCategory>?,
    isSingleSelected: Boolean,
    background: IRLColor,
    location: Location2?,
    reloadEntities: Boolean,
    isSubmitButtonEnabled: Boolean,
    onSubmitClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The whole screen, including the fragment host, lives in topBar, and the content slot is left
    // empty.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        topBar = {
            Column {
                IRLTopBar(
                    visible = true,
                    title =
                        when (exploreScope) {
                            ExploreScope.EVENTS -> stringResource(R.string.explore_title_events)
                            ExploreScope.CHATS -> stringResource(R.string.explore_title_chats)
                            else -> stringResource(R.string.explore_title_groups)
                        },
                    onClick =
                        { onBackClick() }
                )
                // The pills appear whenever a selection exists, even an empty one. They are hidden
                // only when the selection is null.
                if (selectedCategories != null) {
                    Row(modifier = Modifier.padding(AppTheme.spacing.medium)) {
                        // Category selector pill button
                        PillButtonComponents.CategoriesButton(
                            Modifier.padding(end = AppTheme.spacing.small).weight(1f),
                            Modifier.fillMaxWidth().weight(1f),
                            isSingleSelected,
                            selectedCategories,
                            background,
                            onSubmitClick
                        )
                        // Order matters here: a location flagged both current and online shows the
                        // current label, because isCurrent is checked first.
                        val locationName =
                            when {
                                location == null -> null
                                // If location is null, or its name is null, the default label
                                // below is used instead.
                                location.isCurrent -> stringResource(R.string.location_current)
                                location.isOnline -> stringResource(R.string.location_anywhere)
                                else -> location.name
                            }
                        // Location pill button
                        PillButtonComponents.LocationButton(
                            Modifier.padding(start = AppTheme.spacing.medium).weight(1f),
                            Modifier.fillMaxWidth().weight(1f),
                            onCategoryClick,
                            locationName ?: stringResource(R.string.location_default)
                        )
                    }
                }
                // The fragment host is composed only while all three conditions hold. When any of
                // them turns false, the AndroidView leaves composition.
                if (reloadEntities && exploreScope != null && selectedCategories != null) {
                    // The ids follow the set's iteration order.
                    val categoryIds = selectedCategories.map { category -> category.id }
                    // When submitting is enabled, the component builds a fresh fragment instead of
                    // reusing the tagged one.
                    ExploreEntitiesFragmentComponent(
                        fragmentProvider = fragmentProvider,
                        scope = exploreScope,
                        entityIds = categoryIds,
                        locationSlug = location?.locationSlug,
                        fragmentManager = fragmentManager,
                        replace = isSubmitButtonEnabled
                    )
                }
            }
        },
        content = {}
    )
}

@Composable
private fun ExploreEntitiesFragmentComponent(
    fragmentProvider: ExploreFragmentProvider,
    scope: ExploreScope,
    entityIds: List<Long>,
    locationSlug: String?,

    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier,
    replace: Boolean,
    tag: String = "details_fragment_tag"
) {
    AndroidView(factory = { context ->
        FrameLayout(context).apply {
            // The container needs an id because the fragment transaction below looks it up by id.
            id = ViewCompat.generateViewId()
        }
    }, modifier = modifier, update = { view ->
        // Reuse the fragment registered under the tag unless a fresh one is requested
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (replace || fragment == null) {
            // Without replace, an existing tagged fragment is reused, so new scope, ids or slug do
            // not reach it.
            fragment = fragmentProvider.createExploreFragment(scope, entityIds, locationSlug)
        }

        fragmentManager.beginTransaction().apply {
            // The fragment is removed before the replace in the same transaction, so a reused
            // fragment is detached and then attached again to this view's container.
            remove(fragment)
            replace(view.id, fragment, tag)
            // commit() runs the transaction later, not right away. It throws if called after the
            // FragmentManager has saved its state.
            commit()
        }
    })
}
