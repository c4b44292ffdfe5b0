/*
 * Shows the Explore screen: a search bar, a pager of explore tabs (events, groups and optionally
 * chats), a second pager of search-result sections, and a Compose row of location and category
 * pills. User input becomes ExploreAction values submitted to ExploreViewModel. The view model's
 * UI state flow sets which views are visible and fills the search pager, and a second copy of that
 * flow, filtered by selected location, rebuilds the explore tabs. A one-shot event flow and the
 * activity-scoped MainViewModel trigger sheets, toasts and navigation. Arguments written by the
 * companion factories supply the toolbar flag and notification data, which can preselect a
 * location and a tab.
 */
package co.pridalor.android.features.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.pridalor.android.R
import co.pridalor.android.explore.domain.entities.SearchSection
import co.pridalor.android.explore.groups.ExploreGroupsCategoriesFragment
import co.pridalor.android.explore.groups.PillButtonComponents
import co.pridalor.android.explore.location.SearchLocationBottomSheet
import co.pridalor.android.explore.location.parameters.LocationParameters
import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import co.pridalor.android.viewmodel.MainViewModel
import co.pridalor.ui.compose.theme.findPaletteColorByName
import co.pridalor.android.features.explore.ExploreEffect as ExploreUiEvent
import app.ui.common2.goToFragment
import co.pridalor.ui.compose.utils.withMdcTheme
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.extensions.lazyBooleanArgument
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.notification.model.ExploreNotificationData
import com.pridalor.ui.databinding.setTopMarginDpChecked
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.lists.TabsFragment
import com.pridalor.ui.lists.TabsPagerAdapter
import app.databinding.ExploreFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.ui.showToast
import com.pridalor.ui.extentions.openWebPageFragment
import app.ui.common2.showSheetFromFragment
import com.pridalor.ui.extentions.showSheetIfAbsent
import app.explore.adapter.SearchSectionsAdapter
import app.theme.AppTheme
import app.chat.getOrNull as getSafe

/**
 * Every view access goes through binding, so it is only valid between onCreateView and
 * onDestroyView; state and event collectors are tied to viewLifecycleOwner for that reason.
 */
class ExploreFragment : InjectableFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: ExploreFragmentBinding? = null

    /**
     * Scoped to this fragment, so each Explore instance has its own search and tab state.
     */
    private val viewModel: ExploreViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Shared with the hosting activity; this screen only reads its action stream, reacting to
     * NavigateExploreScreen.
     */
    private val mainViewModel: MainViewModel by activityViewModels(
        factoryProducer = { viewModelFactory },
    )

    // Holds the Explore tabs currently created for the fragment
    private var tabHolders = emptyList<TabsFragment.TabHolder>()

    /**
     * Falls back to an empty ExploreNotificationData when the argument is absent, so the location
     * and scope checks below see nulls rather than failing.
     */
    private val notificationData: ExploreNotificationData by lazyParcelableArgument(
        key = ARG_EXPLORE_ACTION_DATA,
        default = ExploreNotificationData(),
    )

    /**
     * Defaults to false when no argument is present, but both companion factories write this key
     * and default it to true.
     */
    private val showToolbar by lazyBooleanArgument(
        key = ARG_SHOW_TOOLBAR,
        default = false,
    )

    /**
     * Maps the selected tab position back to its tab holder and reports that tab's scope to the
     * view model. If no holder matches, nothing is tracked.
     */
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val exploreScope: ExploreEntityScope? = when (val holder = tabHolders.getSafe(it.position)) {
                    is GroupsTab -> holder.scope
                    is EventsTab -> holder.scope
                    is ChatsTab -> holder.scope
                    else -> null
                }
                exploreScope?.let { scope ->
                    viewModel.trackEntityView(scope)
                }
            }
        }

        // Leaving a tab hides the soft keyboard so it does not stay open over the newly selected
        // page.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            hideKeyboard()
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Reports every search-section page change to the view model so its state tracks the visible
     * section, whether the change came from a tab tap or a SelectTab event.
     */
    private val searchPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            viewModel.submitAction(ExploreAction.OnSearchSectionChanged(position))
        }
    }

    override fun isBackHandlerEnabled(): Boolean = true

    /**
     * Refresh starts in onCreate rather than onViewCreated, so it runs once per fragment instance
     * and not again when the view is recreated from the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ExploreFragmentBinding.inflate(inflater, container, false)
        // Toolbar and its spacer are shown or hidden together from the argument flag.
        binding.toolbar.setVisibleOrGone(showToolbar)
        binding.toolbarSpace.setVisibleOrGone(showToolbar)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Receives the location picked in SearchLocationBottomSheet, which is shown on
        // childFragmentManager, so the listener must be on the same manager and registered before
        // the sheet can return a result.
        childFragmentManager.setFragmentResultListener(
            "IRL_SEARCH_LOCATION_KEY",
            this,
            ::onSearchLocationResult,
        )

        binding.apply {
            toolbar.setNavigationOnClickListener(::onNavigationClicked)
            retryView.actionButton.setOnClickListener(::onRetryClicked)
        }

        // A notification location id takes precedence; coordinates are used only when there is no
        // id and both latitude and longitude are present. For example, id null, latitude 52.5 and
        // longitude 13.4 take the second branch, while id null with only latitude set submits
        // nothing.
        val locationName = notificationData.locationId
        val latitude = notificationData.latitude
        val longitude = notificationData.longitude
        if (locationName != null) {
            viewModel.submitAction(
                ExploreAction.UpdateLocation(
                    LocationParameters(
                        locationName, null, null, null, null, null,
                    ),
                ),
            )
        } else if (latitude != null && longitude != null) {
            viewModel.submitAction(
                ExploreAction.UpdateLocation(
                    LocationParameters(
                        "", null, null, null, latitude, longitude, 1, null,
                    ),
                ),
            )
        }

        // Location actions are submitted above before the state collectors start, so the first
        // collected state can already carry the notification's location.
        setupSearch()
        setupPager()
        initCategoriesFilter()
        collectState()
        collectUIEvents()
    }

    /**
     * The view model decides first; the default back handling runs only when it returns true.
     */
    override fun handleBackPressed() {
        if (viewModel.handleBackPressed()) {
            super.handleBackPressed()
        }
    }

    /**
     * Reruns the current search through the same action as the retry button.
     */
    override fun onDataLoaded() {
        viewModel.submitAction(ExploreAction.OnRetrySearch.INSTANCE)
    }

    override fun onInsetsChanged(bottom: Int) {
        super.onInsetsChanged(bottom)

        // The bottom inset is applied as a top margin on the toolbar spacer, converted to a float
        // for the dp-based helper, and only while the toolbar is shown.
        if (showToolbar) {
            binding.toolbarSpace.setTopMarginDpChecked(bottom.toFloat())
        }
    }

    private fun setupSearch() {
        binding.exploreSearchView.setOnQueryTextFocusChangeListener(::onSearchFocusChanged)

        // Both callbacks return true to tell SearchView the event was handled, and null text is
        // turned into an empty string before reaching the view model.
        binding.exploreSearchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.submitAction(ExploreAction.OnQueryChanged(newText.orEmpty()))
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.submitAction(ExploreAction.OnSubmitSearch(query.orEmpty()))
                    return true
                }
            },
        )

        binding.cancelButton.setOnClickListener(::onCancelClicked)
    }

    private fun onSearchFocusChanged(hasFocus: View?, focus: Boolean) {
        viewModel.submitAction(ExploreAction.OnFocusChanged(focus))
    }

    /**
     * The cancel button shares the back action, so leaving search follows the same view-model path
     * as a back press.
     */
    private fun onCancelClicked(view: View) {
        viewModel.submitAction(ExploreAction.OnBackPressed.INSTANCE)
    }

    private fun setupPager() {
        binding.exploreButton.setOnClickListener(::onSecondaryClicked)
        // The first child of a ViewPager2 is its internal RecyclerView; turning off its overscroll
        // removes the edge glow.
        binding.searchPager.getChildAt(0)?.let {
            if (it is RecyclerView) {
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        // Swiping is disabled, so search sections change only through tab taps or SelectTab
        // events.
        binding.searchPager.isUserInputEnabled = false
    }

    private fun onSecondaryClicked(view: View) {
        viewModel.submitAction(ExploreAction.OnBackPressed.INSTANCE)
    }

    /**
     * Builds the tab holders from the current state, with events first, groups second and chats
     * last only when the state allows it. Each tab gets the selected location id.
     */
    private fun setupTabs(state: ExploreState) {
        tabHolders = buildList {
            add(EventsTab(getString(R.string.events), state.selectedLocationId))
            add(GroupsTab(getString(R.string.groups), state.selectedLocationId))
            if (state.isChatsTabVisible) {
                add(ChatsTab(getString(R.string.chats), state.selectedLocationId))
            }
        }

        val exploreAdapter = TabsPagerAdapter(this, arguments)
        binding.explorePager.apply {
            // With at most three tabs, a limit of 2 keeps every page alive from any position.
            offscreenPageLimit = 2
            adapter = exploreAdapter
        }
        binding.exploreTabLayout.addOnTabSelectedListener(tabSelectionListener)
        TabLayoutMediator(binding.exploreTabLayout, binding.explorePager) { tab, i ->
            bindTabTitle(tab, i)
        }.attach()

        // Tabs are submitted after the mediator is attached, and bindTabTitle reads labels from
        // tabHolders, which was replaced at the top of this method.
        exploreAdapter.submitTabs(tabHolders)

        // Finds the tab index for the notification's scope; indexOfFirst gives -1 when that tab is
        // absent, for example CHATS while the chats tab is hidden.
        val tabIdFromNotification = when (notificationData.scope) {
            ExploreScope.EVENTS -> tabHolders.indexOfFirst { it is EventsTab }
            ExploreScope.GROUPS -> tabHolders.indexOfFirst { it is GroupsTab }
            ExploreScope.CHATS -> tabHolders.indexOfFirst { it is ChatsTab }
            else -> -1
        }

        // Only an index above zero moves the pager, without animation; index 0 and -1 leave the
        // pager where it is.
        if (tabIdFromNotification > 0) {
            binding.explorePager.setCurrentItem(tabIdFromNotification, false)
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // Skips title binding once the fragment is detached, since getString-backed labels and the
        // holder list belong to an attached fragment.
        if (isAdded) {
            tab.text = tabHolders[position].label
        }
    }

    private fun onSearchLocationResult(
        requestKey: String,
        result: Bundle,
    ) {
        // A result without parcelable data under this key is ignored.
        result.getParcelable<LocationParameters>(
            "SEARCH_LOCATION_RESULT_DATA",
        )?.let {
            viewModel.submitAction(ExploreAction.UpdateLocation(it))
        }
    }

    private fun onNavigationClicked(view: View) {
        handleBackPressed()
    }

    private fun onRetryClicked(view: View) {
        viewModel.submitAction(ExploreAction.OnRetrySearch.INSTANCE)
    }

    /**
     * Creates a fresh adapter bound to the current query each time the search pager becomes
     * visible; it is not updated while the pager stays visible.
     */
    private fun setupSearchPager(
        searchSections: List<SearchSection>,
        query: String,
    ) {
        val searchAdapter = SearchSectionsAdapter(this, query)
        binding.searchPager.apply {
            // With four named sections, a limit of 3 keeps all section pages created.
            offscreenPageLimit = 3
            adapter = searchAdapter
        }

        TabLayoutMediator(binding.searchTabLayout, binding.searchPager) { tab, i ->
            bindSearchTabTitle(searchSections, tab, i)
        }.attach()

        // Unregistering first keeps a single callback registered, even though this method runs
        // again each time search reopens.
        binding.searchPager.unregisterOnPageChangeCallback(searchPageChangeCallback)
        binding.searchPager.registerOnPageChangeCallback(searchPageChangeCallback)

        searchAdapter.submitList(searchSections)
    }

    private fun collectState() {
        // Applies every state emission to the views: toolbar icon, retry banner, search pager, tab
        // layouts, filters and the query text.
        viewModel.getUiStateFlow().collectLatestWhenCreated(viewLifecycleOwner) { state ->
            binding.apply {
                val navigationIcon = state.navigationIcon
                if (navigationIcon != null) {
                    toolbar.setNavigationIcon(navigationIcon)
                } else {
                    toolbar.setNavigationIcon(null)
                }
                retryView.root.setVisibleOrGone(state.isRetryBannerVisible)

                if (state.isSearchTabsVisible) {
                    // The pager is rebuilt only while it is still gone, and its visibility is
                    // switched on a few lines below. Later emissions with search still visible
                    // therefore keep the existing adapter; this check must come before
                    // setVisibleOrGone.
                    if (searchPager.isGone) {
                        setupSearchPager(state.searchSections, state.query)
                    }
                } else {
                    // Dropping the adapter when search is hidden releases the section pages, and
                    // the isGone check rebuilds them on the next search.
                    searchPager.adapter = null
                }
                searchPager.setVisibleOrGone(state.isSearchTabsVisible)
                searchTabLayout.setVisibleOrGone(state.isSearchTabsVisible)
                exploreTabLayout.setVisibleOrGone(state.isExploreTabsVisible)
                categoriesFilter.setVisibleOrGone(state.isExploreTabsVisible)
                cancelButton.setVisibleOrGone(state.isCancelSearchVisible)
                searchEmptyLayout.setVisibleOrGone(state.isSearchEmptyVisible)
                // Passing false updates the text without submitting it, so only onQueryTextChange
                // reports it back as OnQueryChanged.
                exploreSearchView.setQuery(state.query, false)
            }
        }
        // Rebuild the explore tabs whenever the selected location changes
        viewModel.getUiStateFlow()
            .distinctUntilChangedBy { it.selectedLocationId }
            .collectLatestWhenCreated(viewLifecycleOwner) { state ->
                if (state.locationInfo?.isExplored() == false || state.locationInfo == null) {
                    setupTabs(state)
                }
            }
    }

    private fun collectUIEvents() {
        // Handles one-shot events; any event not listed falls through to Unit and is ignored.
        viewModel.eventFlow.collectWhenCreated(viewLifecycleOwner) { action ->
            when (action) {
                is ExploreUiEvent.GroupAction.ShowGroupAtCapacity -> {
                    // showSheetIfAbsent on the child manager guards against stacking several
                    // capacity sheets when the event repeats.
                    childFragmentManager.showSheetIfAbsent(
                        GroupAtCapacitySheetFragment.newInstance(
                            groupId = action.groupId,
                            groupKey = action.groupKey,
                        ),
                        null,
                    )
                }
                ExploreUiEvent.Dismiss.INSTANCE -> binding.exploreSearchView.clearFocus()
                is ExploreUiEvent.ShowError -> requireContext().showToast(action.message)
                ExploreUiEvent.Refresh.INSTANCE -> hideLoading()
                is ExploreUiEvent.SelectTab -> binding.searchPager.setCurrentItem(action.selectTabIndex, false)
                ExploreUiEvent.LoadMore.INSTANCE -> hideLoading()
                ExploreUiEvent.OpenSearch.INSTANCE -> handleBackPressed()
                is ExploreUiEvent.GoToExploreGroupCategories -> goToFragment(
                    ExploreGroupsCategoriesFragment.newInstance(action.categoryId, action.exploreScope),
                )
                else -> Unit
            }
        }

        // Only a NavigateExploreScreen action carrying a location opens the location picker; other
        // main actions are ignored here.
        mainViewModel.getActions().collectLatestWhenCreated(viewLifecycleOwner) { action ->
            when (action) {
                is MainViewModel.Action.NavigateExploreScreen -> {
                    if (action.location != null) {
                        showLocationBottomSheet()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Compose content inside the categories filter view reads the same UI state through
     * collectAsStateWithLifecycle and recomposes the pill row whenever it changes.
     */
    private fun initCategoriesFilter() {
        binding.categoriesFilter.withMdcTheme {
            val state by viewModel.getUiStateFlow().collectAsStateWithLifecycle()
            // Resolves the scope from the explore tab shown when the pill is tapped, so the same
            // category opens for events, groups or chats depending on that tab. It throws
            // IllegalStateException when no tab holder matches the current pager position.
            val onCategoryClicked: (Long) -> Unit = { categoryId ->
                val exploreScope = when (val tab = tabHolders.getSafe(binding.explorePager.currentItem)) {
                    is GroupsTab -> tab.scope
                    is EventsTab -> tab.scope
                    is ChatsTab -> tab.scope
                    else -> error("Unknown explore scope")
                }
                viewModel.submitAction(ExploreAction.OnCategoriesClicked(categoryId, exploreScope.exploreScope))
            }
            LazyRow(contentPadding = PaddingValues(AppTheme.dimens.padding)) {
                item {
                    val locationInfo = state.locationInfo
                    // Picks the pill label: current location and online use string resources, any
                    // other location shows its name, and null location info falls back to the
                    // select-location string below.
                    val locationName = when {
                        locationInfo == null -> null
                        locationInfo.isCurrent() -> stringResource(R.string.current_location)
                        locationInfo.isOnline() -> stringResource(R.string.online)
                        else -> locationInfo.name
                    }
                    PillButtonComponents.LocationButton(
                        modifier = Modifier.padding(AppTheme.dimens.buttonPadding),
                        onLocationButtonClicked = ::showLocationBottomSheet,
                        locationName = locationName ?: stringResource(R.string.select_location),
                    )
                }
                // One lazy item per category, each colored by looking up the category's palette
                // color name.
                state.categories.forEach { category ->
                    item {
                        PillButtonComponents.CategoryButton(
                            modifier = Modifier.padding(AppTheme.dimens.buttonPadding),
                            color = findPaletteColorByName(category.colorName),
                            onCategoryClicked = onCategoryClicked,
                            category = category,
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses childFragmentManager so the sheet's result reaches the listener registered in
     * onViewCreated.
     */
    private fun showLocationBottomSheet() {
        showSheetFromFragment(
            SearchLocationBottomSheet.create(),
            childFragmentManager,
        )
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: ExploreFragmentBinding get() = _binding!!

    private fun bindSearchTabTitle(
        searchSections: List<SearchSection>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        if (isAdded) {
            // Sections other than the four listed keep an empty tab title.
            when (searchSections[position]) {
                SearchSection.TOP -> tab.text = getString(R.string.top)
                SearchSection.GROUPS -> tab.text = getString(R.string.groups)
                SearchSection.EVENTS -> tab.text = getString(R.string.events)
                SearchSection.PEOPLE -> tab.text = getString(R.string.people)
                else -> Unit
            }
        }
    }

    override fun getPageName(): String = PAGE_NAME

    companion object {

        fun newInstance(
            args: Bundle? = null,
            showToolbar: Boolean = true,
        ): ExploreFragment {
            val fragment = ExploreFragment()
            // When args are supplied, the toolbar flag is written into that same bundle, which
            // then becomes the fragment's arguments.
            val bundle = args ?: Bundle()
            bundle.putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceForScope(
            exploreScope: ExploreScope,
            showToolbar: Boolean = true,
        ): ExploreFragment {
            val fragment = ExploreFragment()
            // Starts from a fresh bundle whose notification data carries only the scope, so
            // setupTabs preselects the matching tab while no location is preset.
            val bundle = Bundle()
            bundle.putParcelable(
                ARG_EXPLORE_ACTION_DATA,
                ExploreNotificationData(
                    exploreScope, null, null, null, null, null,
                ),
            )
            bundle.putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            fragment.arguments = bundle
            return fragment
        }

        fun getTag(): String {
            return TAG
        }

        private const val ARG_EXPLORE_ACTION_DATA = "EXPLORE_ACTION_DATA"
        private const val ARG_SHOW_TOOLBAR = "EXPLORE_SHOW_TOOLBAR"
        private const val PAGE_NAME = "explore"
        private val TAG = ExploreFragment::class.java.simpleName
    }
}
