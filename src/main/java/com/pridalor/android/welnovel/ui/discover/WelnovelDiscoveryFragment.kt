/*
 * Hosts the Compose discovery screen and connects it to its view model. The fragment's arguments
 * are read lazily from keys written by newInstance, and bindView sends them to the view model as a
 * load event. User interactions from the composable are mapped one-to-one onto view-model events.
 * View-model effects are collected for as long as the view exists, and a confirmation-navigation
 * effect is passed to the parent as a fragment result.
 */
package com.pridalor.android.welnovel.ui.discover

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WelnovelDiscoveryFragment : ComposeBaseFragment() {
    /**
     * The view model is scoped to this fragment and built by the base class's factory, so it
     * outlives view recreation.
     */
    private val viewModel by viewModels<WelnoVelDiscoverViewModel> { this.baseViewModelFactory }
    /**
     * These keys must match the ones newInstance writes with putString, or the delegates read
     * nothing.
     */
    private val inputText by lazyStringArgument("input_text")
    private val categoryLabel by lazyStringArgument("category_label")
    private val searchQuery by lazyStringArgument("search_query")

    @Composable
    override fun Render() {
        WelnovelDiscoveryContent(
            modifier = Modifier.fillMaxWidth(),
            viewModel = viewModel,
            interactions = ::dispatchInteraction
        )
    }

    override fun bindView(view: View) {
        // A missing input text becomes an empty string, while category and query stay nullable.
        // This runs on every bindView, so a recreated view submits the load event again.
        viewModel.submitAction(DiscoverEvent.LoadContentEvent(inputText.orEmpty(), categoryLabel, searchQuery))
        observeEffects()
    }

    private fun observeEffects() {
        // The coroutine is tied to the view lifecycle, so collection stops when the view is
        // destroyed and restarts with the next bindView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects.collectLatest { effect ->
                when (effect) {
                    is DiscoverEffect.NavigateToConfirmationScreen -> {
                        // The parent listens under "template_selected" and reads the template and
                        // input from "template_key" and "input_key".
                        setFragmentResult(
                            "template_selected",
                            bundleOf(
                                "template_key" to effect.template,
                                "input_key" to effect.welnovelInput
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The when is exhaustive over the UI event type, so adding a new UI event forces a branch
     * here.
     */
    private fun dispatchInteraction(event: DiscoverEvent2) {
        when (event) {

            // On first display, the template list is refreshed with the flag set to true.
            DiscoverEvent2.ScreenLoaded.INSTANCE -> {
                viewModel.submitAction(DiscoverEvent.RefreshTemplates(true))
            }

            DiscoverEvent2.PullToRefresh.INSTANCE -> {
            }

            is DiscoverEvent2.SearchInputChange ->
                viewModel.submitAction(DiscoverEvent.OnSearchInputChange(event.input))

            DiscoverEvent2.SearchCleared.INSTANCE ->
                viewModel.submitAction(DiscoverEvent.OnSearchConfirm.INSTANCE)

            is DiscoverEvent2.SearchShortcutSelect ->
                viewModel.submitAction(DiscoverEvent.OnSearchShortcutSelected(event.position))

            is DiscoverEvent2.WelnovelInputChange ->
                viewModel.submitAction(DiscoverEvent.OnWelnovelTextInputChange(event.input))

            is DiscoverEvent2.WelnovelTemplateClick ->
                viewModel.submitAction(DiscoverEvent.OnTemplateClick(event.template))

            DiscoverEvent2.SearchFocused.INSTANCE -> {
                viewModel.submitAction(DiscoverEvent.OnRetryClick.INSTANCE)
            }
        }
    }

    companion object {
        fun newInstance(
            text: String,
            categoryLabel: String?,
            searchQuery: String?
        ): WelnovelDiscoveryFragment {
            // Values are stored as arguments, not fields, so the framework restores them when it
            // recreates the fragment.
            val fragment = WelnovelDiscoveryFragment()
            fragment.arguments = Bundle().apply {
                putString("input_text", text)
                putString("category_label", categoryLabel)
                putString("search_query", searchQuery)

            }
            return fragment
        }
    }
}
