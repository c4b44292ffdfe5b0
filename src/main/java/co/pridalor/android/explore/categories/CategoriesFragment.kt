/*
 * Shows a bottom sheet for picking categories and hands the chosen IDs back to the caller as a
 * fragment result. The factory stores the preselected IDs in the arguments. onViewCreated sends
 * them to the view model as Initialize and sizes the sheet. Render draws the screen from the view
 * model's state and turns screen callbacks into actions. Effects come back through handleEvent,
 * where SetResultAndDismiss publishes the set and closes the sheet.
 */
package co.pridalor.android.explore.categories

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.showFragmentError
import app.ui.toPixels
import com.pridalor.ui.extentions.setHeightWithAnimation
import com.pridalor.ui.fragment.SheetNavigator
import categories.CategoryDataSource
import co.pridalor.android.explore.categories.CategoriesViewModel.Action
import co.pridalor.android.explore.categories.CategoriesViewModel.Effect
import co.pridalor.android.explore.categories.CategoriesViewModel.ScreenState
import com.pridalor.core.extensions.lazyLongArrayArgument
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import extensions.rememberFlowWithLifecycle

class CategoriesFragment : ComposeBaseBottomSheetFragment(), SheetNavigator {

    private val self = this
    /**
     * Reads the same key that create writes. Without arguments it falls back to an empty array, so
     * Initialize then gets an empty list.
     */
    private val selectedCategories by lazyLongArrayArgument("extra_selected_categories", longArrayOf())
    private val viewModel: CategoriesViewModel by viewModels { viewModelFactory }

    companion object Factory {

        fun create(selectedCategories: List<Long>): CategoriesFragment {
            return CategoriesFragment().apply {
                arguments = Bundle().apply {
                    // The arguments bundle is kept when the system recreates the fragment, so the
                    // preselection survives that.
                    putLongArray("extra_selected_categories", selectedCategories.toLongArray())
                }
            }
        }
    }

    private fun handleEvent(event: Effect) {
        when (event) {
            is Effect.ShowErrorToast -> showFragmentError(event.error)
            is Effect.SetResultAndDismiss -> returnResult(event.categories)
        }
    }

    @Composable
    override fun Render() {
        // Until the view model emits, the screen draws a default ScreenState.
        val uiState by rememberFlowWithLifecycle(viewModel.state).collectAsState(initial = ScreenState())

        CategoriesScreen(
            state = uiState,
            actions = object : CategoryDataSource {
                override fun getSelectedTopics(): () -> Unit = {
                    dismiss()
                }

                override fun getTopics(): () -> Unit = {
                    viewModel.submitAction(action = Action.Refresh)
                }

                override fun getCategoriesById(): (Long) -> Unit = {
                    viewModel.submitAction(action = Action.ClickCategory(categoryId = it))
                }

                override fun getCategories(): () -> Unit = {
                    viewModel.submitAction(action = Action.Confirm)
                }
            }
        )

        // Keyed on the view model, so recomposition does not restart collection. It is cancelled
        // when Render leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { event ->
                handleEvent(event)
            }
        }
    }

    private fun returnResult(categories: Set<Long>) {
        // The result is set before dismiss, so a listener registered on "result_key" receives the
        // IDs under the second key.
        setFragmentResult(
            "result_key",
            bundleOf("result_selected_categories_key" to categories.toLongArray()),
        )
        dismiss()
    }

    override fun getFragment(): CategoriesFragment {
        return self
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so Initialize is sent again with the argument IDs after the
        // view is rebuilt.
        viewModel.submitAction(action = Action.Initialize(topicCategoryIds = selectedCategories.toList()))

        // The sheet takes 65% of the screen height.
        val fragmentHeightInViewport = Resources.getSystem().displayMetrics.heightPixels * 0.65
        setHeightWithAnimation(requireContext().toPixels(fragmentHeightInViewport.toInt()))
    }
}
