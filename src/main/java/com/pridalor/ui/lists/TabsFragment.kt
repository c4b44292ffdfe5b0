/*
 * Shows a list of pages in a ViewPager2 that the user switches with either a TabLayout or a
 * spinner, chosen by the PagerScope passed to newInstance. onViewCreated starts collecting view
 * model state and effects, then sends the scope from the arguments as OnStart. Each state update
 * submits the tabs to the adapter, sets the toolbar title and selected page, and binds the tab or
 * spinner controls. The pager adapter is built only when the InitializeTabsAdapter effect arrives,
 * so state handled before that leaves the pager empty.
 */
package com.pridalor.ui.lists

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.ui.R
import com.pridalor.ui.databinding.FragmentTabsBinding
import com.pridalor.ui.extentions.viewBinding
import com.pridalor.ui.fragment.InjectableFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class TabsFragment : InjectableFragment() {

    private val viewModel: TabsViewModel by viewModels { baseViewModelFactory }
    private val binding by viewBinding(FragmentTabsBinding::bind)
    /**
     * Read lazily from the arguments. It is null if the fragment was made without newInstance, and
     * then no OnStart is sent and the selection falls back to 0.
     */
    private val scope by lazy { arguments?.getParcelable<PagerScope>(EXTRA_SCOPE) }
    /**
     * Lives as long as the fragment, not its view, so onViewCreated treats non-null as a sign that
     * a pager was already set up once.
     */
    private var adapter: TabsPagerAdapter? = null

    private fun setUpPager() {
        // The adapter exists only after the InitializeTabsAdapter effect. Until then it is null,
        // and state updates skip submitting tabs. A view made again got its own in onViewCreated.
        if (binding.viewPager.adapter != null) return
        adapter = TabsPagerAdapter(this, arguments)
        binding.viewPager.adapter = adapter
    }

    private fun observeViewState() {
        viewModel.state.collectWhenCreated(viewLifecycleOwner) { viewState ->
            adapter?.submitTabs(viewState.scope.items)
            binding.toolbar.title = viewState.scope.title
            // Every state emission jumps to the scope's itemSelected with no animation, for
            // example page 2 for itemSelected 2, or page 0 without arguments.
            binding.viewPager.setCurrentItem(scope?.itemSelected ?: 0, false)
            // The when needs no else branch because PagerScope is sealed with two subclasses.
            when (viewState.scope) {
                is PagerScope.TabScope -> bindTabScope(viewState)
                is PagerScope.SpinnerScope -> bindSpinnerScope(viewState)
            }
        }
    }

    private fun bindSpinnerScope(viewState: TabsViewModel.ViewState) {
        binding.tabLayout.isGone = true
        // Swiping is off, so pages change only through the spinner.
        binding.viewPager.isUserInputEnabled = false
        // With a single tab the spinner stays hidden.
        binding.spinner1.isVisible = viewState.hasMultipleTabs
        binding.spinner1.adapter =
                ArrayAdapter(
                        requireContext(),
                        R.layout.item_spinner_tab,
                        viewState.scope.items.map { it.label }.toTypedArray()
                ).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
        binding.spinner1.setSelection(scope?.itemSelected ?: 0)

        binding.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                    view: AdapterView<*>?,
                    view1: View?,
                    i: Int,
                    l: Long
            ) {
                // Position i opens page i directly, for example the third label opens page 2.
                binding.viewPager.setCurrentItem(i, false)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // Falls back to the first item when the selection is cleared.
                binding.spinner1.setSelection(0)
            }
        }
    }

    private fun bindTabScope(viewState: TabsViewModel.ViewState) {
        binding.tabLayout.isVisible = viewState.hasMultipleTabs
        binding.spinner1.isGone = true
        binding.viewPager.isUserInputEnabled = true
        // Skipped while the adapter is null, so the tabs get no text until a state arrives after
        // the effect.
        adapter?.let {
            TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                    { tab, position ->
                        if (isAdded) {
                            // Tab text comes from the adapter's tab at the same position, so it
                            // follows the list last submitted.
                            tab.text = it.getTabAt(position).label
                        }
                    }
            ).attach()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again (back from the back stack) gets a new adapter before the state, replayed
        // as it is, fills it: the effect repeated for it changes no state.
        if (adapter != null) setUpPager()
        observeViewState()
        observeEffects()
        scope?.apply {
            viewModel.submitAction(TabsViewModel.Action.OnStart(this))
        }
    }

    private fun observeEffects() {
        // Bound to the view lifecycle, so collection stops when the view is destroyed and restarts
        // in the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects.collectLatest { effect ->
                when (effect) {
                    is TabsViewModel.Effect.InitializeTabsAdapter -> setUpPager()
                }
            }
        }
    }

    /**
     * Parcelable so a list of tabs can travel inside a PagerScope in the arguments Bundle.
     */
    abstract class TabHolder : Parcelable {
        abstract val label: CharSequence

        abstract fun createFragment(parcelable: Bundle): Fragment
    }

    sealed class PagerScope(
            open val items: List<TabHolder>,
            open val title: String,
            open val itemSelected: Int
    ) : Parcelable {

        @Parcelize
        data class TabScope(
                override val items: List<TabHolder>,
                override val title: String,
                override val itemSelected: Int = 0
        ) : PagerScope(items, title, itemSelected) {
            override fun describeContents(): Int {
                return 0
            }
        }


        @Parcelize
        data class SpinnerScope(
                override val items: List<TabHolder>,
                override val title: String,
                override val itemSelected: Int
        ) : PagerScope(items, title, itemSelected) {

            override fun describeContents(): Int {
                return 0
            }
        }
    }

    companion object {
        private const val EXTRA_SCOPE = "scope"

        /**
         * The only path shown that stores the scope under EXTRA_SCOPE, which the lazy scope
         * property depends on.
         */
        fun newInstance(
                scope: PagerScope,
        ): TabsFragment {
            return TabsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_SCOPE, scope)
                }
            }
        }
    }
}
