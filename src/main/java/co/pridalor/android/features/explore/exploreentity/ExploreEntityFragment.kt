/*
 * Shows a Compose list of explore data items for an ExploreEntityScope read from the fragment
 * arguments, with an optional header of categories. bindView passes any pending section or
 * category IDs from the notification data to the view model, then asks it to load items for the
 * scope. Render collects the view model's explore state for the header, and listens to two event
 * streams: explore effects go to ExploreEffectHandler, and group-category actions open
 * ExploreGroupsCategoriesFragment. Other events are reported to uiEventTracker or ignored.
 */
package co.pridalor.android.features.explore.exploreentity

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import category.ExploreCategory as Category
import co.pridalor.android.R
import co.pridalor.android.explore.categories.CategoryItem
import co.pridalor.android.explore.groups.ExploreGroupsCategoriesFragment
import co.pridalor.android.features.explore.ExploreEffect as ExploreAction
import co.pridalor.android.features.explore.action.ExploreEffectHandler
import app.theme.AppTheme
import app.theme.textColorPrimary
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.notification.model.ExploreNotificationData
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.lists.DataItemListContent
import com.pridalor.ui.lists.DataItemListUseCase
import extensions.rememberFlowWithLifecycle
import app.chat.getTypeName
import kotlinx.coroutines.flow.collectLatest
import app.ui.common2.goToFragment
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.pridalor.core.extensions.isValidString
import app.theme.subheading
import app.theme.windowBackground

class ExploreEntityFragment : ComposeBaseFragment(), ExploreEffectHandler {
    /**
     * Read lazily from the "scope" argument, the same key newInstance writes. If the key is
     * absent, ExploreEntityScope.Empty.EMPTY is used.
     */
    private val scope: ExploreEntityScope by lazyParcelableArgument(
        "scope",
        ExploreEntityScope.Empty.EMPTY
    )

    /**
     * Built with the base class's baseViewModelFactory and scoped to this fragment, so the same
     * instance serves bindView, Render and the effect handler.
     */
    private val viewModel by viewModels<ExploreEntityViewModel> {
        baseViewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Report-result observation is set up before initialize runs on the view model.
        ExploreEffectHandler.DefaultImpls.observeReportResults(this, viewModel)
        viewModel.initialize()
    }

    /**
     * Read from "EXPLORE_ACTION_DATA", which newInstance never writes, so fragments built there
     * get an empty ExploreNotificationData.
     */
    private val actionData by lazyParcelableArgument(
        "EXPLORE_ACTION_DATA",
        ExploreNotificationData()
    )

    override fun bindView(view: View) {
        // Loading happens only when the scope is not dismissible. Otherwise nothing is requested
        // and an exception tagged with this fragment's type name is reported.
        if (!scope.isDismissible) {
            // A valid section key wins over category IDs, so at most one pending selection is
            // sent. The casts rely on the checks above having ruled out null.
            if (actionData.sectionKey.isValidString()) {
                viewModel.onTabSelected(
                    ExploreEntityViewModel.SetPendingExploreSection(actionData.sectionKey as String)
                )
            } else {
                if (!actionData.categoryIds.isNullOrEmpty()) {
                    viewModel.onTabSelected(
                        ExploreEntityViewModel.SetPendingExploreCategories(actionData.categoryIds as List<Long>)
                    )
                }
            }
            // Sent after any pending section or categories, so the view model receives them before
            // the load request.
            viewModel.onTabSelected(DataItemListUseCase.LoadDataItems(scope))
        } else {
            uiEventTracker.report(
                getTypeName(), Exception("Scope is not defined")
            )
        }
    }

    @Composable
    override fun Render() {
        IRLTheme {
            // Until the first emission the header sees a default ExploreState. Collection follows
            // the lifecycle through rememberFlowWithLifecycle.
            val listState by rememberFlowWithLifecycle(viewModel.exploreState)
                .collectAsState(initial = ExploreEntityViewModel.ExploreState())

            DataItemListContent(
                modifier = Modifier
                    .background(AppTheme.colors.windowBackground)
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .fillMaxWidth(),
                scopeList = scope,
                viewModel = viewModel,
                interactions = viewModel::handleInteraction,
                header = {
                    if (listState.categories.isNotEmpty()) {
                        // The header is drawn only when categories is not empty. Because
                        // selectedCategories is an empty set, no category is ever shown as
                        // selected.
                        CategoriesList(
                            categories = listState.categories,
                            selectedCategories = emptySet(),
                            onCategoryClick = { id: Long -> viewModel.onCategoryClicked(id) },
                        )
                    }
                },
            )
        }

        // Keyed on the view model, so the collectors start once per view model instance rather
        // than on every recomposition.
        LaunchedEffect(viewModel) {
            // The effect scope supplies the tag for undefined effects
            val effectScope = this
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                // collectLatest cancels handling of an earlier event when a newer one arrives.
                viewModel.events.collectLatest {
                    if (it is ExploreAction) {
                        // The interface's default implementation is called explicitly, with this
                        // fragment as the handler.
                        ExploreEffectHandler.DefaultImpls.handleEffect(this@ExploreEntityFragment, it, viewModel)
                    } else {
                        uiEventTracker.report(
                            effectScope.getTypeName(),
                            Exception("DataItem Effect [${it.getTypeName()}] is not defined")
                        )
                    }
                }
            }
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                // Only GoToExploreGroupCategories is acted on; every other action is dropped by
                // the empty else branch.
                viewModel.actions2.collectLatest {
                    when (it) {
                        is ExploreEntityViewModel.ExploreAction.GoToExploreGroupCategories -> {
                            goToFragment(
                                ExploreGroupsCategoriesFragment.newInstanceFromIds(
                                    it.categoryIds,
                                    it.exploreScope
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    @Composable
    private fun CategoriesList(
        modifier: Modifier = Modifier,
        categories: Set<Category>,
        selectedCategories: Set<Category>,
        onCategoryClick: (Long) -> Unit
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.categories),
                modifier = Modifier.padding(AppTheme.dimens.spacing),
                color = AppTheme.colors.textColorPrimary,
                style = AppTheme.typography.subheading,
            )
            // Items are emitted in the set's iteration order, and each one is marked selected only
            // if it is in selectedCategories.
            categories.forEach {
                CategoryItem(
                    it,
                    onCategoryClick,
                    selected = selectedCategories.contains(it)
                )
            }
            // Bottom padding on an empty Spacer adds spacing below the last category.
            Spacer(modifier = Modifier.padding(bottom = AppTheme.dimens.spacing))
        }
    }

    /**
     * Gives ExploreEffectHandler's default methods access to this fragment.
     */
    override val fragment: ExploreEntityFragment = this

    companion object {
        /**
         * Only the scope is stored in the arguments; actionData keeps its default unless a caller
         * adds "EXPLORE_ACTION_DATA" itself.
         */
        fun newInstance(scope: ExploreEntityScope): ExploreEntityFragment {
            val fragment = ExploreEntityFragment()
            val arguments = Bundle().apply {
                putParcelable("scope", scope)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
