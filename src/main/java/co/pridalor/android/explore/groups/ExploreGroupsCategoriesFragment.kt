/*
 * Hosts a Compose screen whose arguments carry topic category ids and a scope string, which
 * bindView hands to the view model as an Initialize action. Render collects the view model's state
 * and draws ExploreGroupsScreen, turning clicks into view-model actions or a location bottom
 * sheet. The view model answers through one-shot effects handled in handleEvent, one of which
 * opens a category picker sheet. Both sheets report back through child fragment manager result
 * listeners registered in onViewCreated, and each result is forwarded to the view model as another
 * action.
 */
package co.pridalor.android.explore.groups

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import co.pridalor.android.explore.categories.CategoriesFragment
import co.pridalor.android.explore.location.SearchLocationBottomSheet
import co.pridalor.android.explore.location.parameters.LocationParameters
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.extensions.lazyLongArrayArgument
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import extensions.rememberFlowWithLifecycle
import app.chat.getSimpleClassName
import app.ui.common2.showSheetFromFragment
import app.ui.showFragmentError
import javax.inject.Inject
import navigation.ExploreFragmentProvider

internal class ExploreGroupsCategoriesFragment : ComposeBaseFragment() {

    @Inject
    lateinit var exploreFragmentProvider: ExploreFragmentProvider

    private val viewModel: ExploreGroupsCategoriesViewModel by viewModels { viewModelFactory }

    private val topicCategoryIds by lazyLongArrayArgument("extra_topic_category_ids", longArrayOf())

    private val exploreScopeArg by lazyStringArgument("extra_explore_scope", "")

    override fun bindView(view: View) {
        // When fromValue returns null for the stored scope string, bindView returns early and no
        // Initialize action is sent, so the view model is never initialized.
        val scope = ExploreScope.fromValue(exploreScopeArg) ?: return
        viewModel.submitAction(ExploreGroupsCategoriesViewModel.CategoriesAction.Initialize(topicCategoryIds.toList(), scope))
    }

    @Composable
    override fun Render() {
        // A default CategoriesState is the initial value, so the screen can draw before the flow's
        // first emission; collection is tied to the lifecycle through rememberFlowWithLifecycle.
        val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(ExploreGroupsCategoriesViewModel.CategoriesState())

        ExploreGroupsScreen(
            exploreFragmentProvider = exploreFragmentProvider,
            fragmentManager = childFragmentManager,
            state = state,
            onBackClick = { handleBackPressed() },
            onSubmitClick = {
                viewModel.submitAction(ExploreGroupsCategoriesViewModel.CategoriesAction.OpenCategories)
            },
            onCategoryClick = {
                showSheetFromFragment(
                    SearchLocationBottomSheet.create(),
                    childFragmentManager
                )
            },
        )

        // Keyed on viewModel, so effect collection starts once and restarts only if the view model
        // instance changes, not on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { handleEvent(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerCategoriesResultListener()
        registerLocationResultListener()
    }

    private fun registerCategoriesResultListener() {
        // Bound to viewLifecycleOwner, so the listener is dropped when the view is destroyed and
        // registered again on the next onViewCreated. A missing array becomes an empty set, and
        // duplicate ids collapse, e.g. [3, 3, 5] becomes {3, 5}.
        childFragmentManager.setFragmentResultListener(
            "result_key",
            viewLifecycleOwner
        ) { _, bundleResult ->
            val idsArray =
                bundleResult.getLongArray("result_selected_categories_key")
                    ?: longArrayOf()
            viewModel.submitAction(ExploreGroupsCategoriesViewModel.CategoriesAction.OnCategoriesSelected(idsArray.toSet()))
        }
    }

    private fun registerLocationResultListener() {
        // Unlike the categories listener, this one is owned by the fragment itself rather than its
        // view lifecycle. A missing or null parcelable is ignored and no action is sent.
        childFragmentManager.setFragmentResultListener(
            "IRL_SEARCH_LOCATION_KEY",
            this
        ) { _, bundle ->
            val result: LocationParameters? = bundle.getParcelable("SEARCH_LOCATION_RESULT_DATA")
            result?.let {
                viewModel.submitAction(ExploreGroupsCategoriesViewModel.CategoriesAction.UpdateLocation(it))
            }
        }
    }

    private fun handleEvent(effect: ExploreGroupsCategoriesViewModel.CategoriesEffect) {
        when (effect) {
            is ExploreGroupsCategoriesViewModel.CategoriesEffect.ShowErrorToast -> showFragmentError(effect.error)

            is ExploreGroupsCategoriesViewModel.CategoriesEffect.ShowCategoriesModal -> openCategoriesPicker(
                effect.selectedCategories
            )
        }
    }

    /**
     * The ids come from the ShowCategoriesModal effect, and the factory's simple class name is
     * passed along with the sheet.
     */
    private fun openCategoriesPicker(categoryIds: List<Long>) {
        showSheetFromFragment(
            CategoriesFragment.Factory.create(categoryIds),
            childFragmentManager,
            CategoriesFragment.Factory.getSimpleClassName()
        )
    }

    companion object {
        /**
         * A single id is wrapped into a one-element list, e.g. 7 becomes [7], and is stored as
         * longArrayOf(7).
         */
        fun newInstance(topicCategoryId: Long, scope: ExploreScope) =
            newInstanceFromIds(listOf(topicCategoryId), scope)

        fun newInstanceFromIds(topicCategoryIds: List<Long>, scope: ExploreScope) =
            ExploreGroupsCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putLongArray("extra_topic_category_ids", topicCategoryIds.toLongArray())
                    // The scope is stored as its value string and turned back into an ExploreScope
                    // by fromValue in bindView.
                    putString("extra_explore_scope", scope.value)
                }
            }
    }
}
