/*
 * Shows an event's attendees in a full-height bottom sheet as five tabs (all, attending,
 * interested, next time, invited), each titled with its count, over a view pager with a search
 * field. Counts from the arguments render the tabs once when the view is built. Afterwards each
 * view-model effect carries fresh counts, and the tabs are rebuilt while keeping the current page.
 * Search text goes to the view model on every change or submit, starting with an empty query once
 * the view exists. The invite menu action posts a fragment result and closes the sheet.
 */
package co.pridalor.android.features.createinvite.people.attendees

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.people.AttendeesCounterItem
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import com.google.android.material.tabs.TabLayoutMediator
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.lazyBooleanArgument
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.model.EntityId
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.fragment.InjectableBottomSheet
import com.pridalor.ui.lists.TabsPagerAdapter
import com.pridalor.ui.widget.IRLSearchView
import app.databinding.SheetInviteAttendeesBinding
import app.ui.showFragmentError
import kotlinx.coroutines.flow.collectLatest
import menu.tint
import app.chat.formatCount
import chat.view.SearchViewHost

class EventAttendeesTabSheet : InjectableBottomSheet(), ProfileFriendOptionsListener, SearchViewHost {

    /**
     * INVITE_FRIENDS_KEY is not an argument key; it is the fragment result key posted when the
     * invite action is tapped.
     */
    companion object {
        private const val INVITE_ID = "invite_id"
        private const val SCOPE_KEY = "SCOPE_SELECTED"
        private const val NAV_TOOLBAR_KEY = "SHOW_NAV_TOOLBAR"
        private const val ATTENDEES_COUNTER_KEY = "ATTENDEES_COUNTERS"
        private const val INVITE_FRIENDS_KEY = "INVITE_FRIENDS"

        /**
         * The scope may be null. A null scope never equals a tab scope, so the sheet then opens on
         * the first tab.
         */
        fun newInstance(
            eventId: EntityId,
            counters: AttendeesCounterItem,
            scope: AttendeesScope?,
            showNavToolbar: Boolean,
        ): EventAttendeesTabSheet = EventAttendeesTabSheet().apply {
            arguments = Bundle().apply {
                putParcelable(INVITE_ID, eventId)
                putParcelable(ATTENDEES_COUNTER_KEY, counters)
                putParcelable(SCOPE_KEY, scope)
                putBoolean(NAV_TOOLBAR_KEY, showNavToolbar)
            }
        }
    }

    /**
     * Nulled in onDestroyView, so requireBinding throws if it is called after the view is gone.
     */
    private var binding: SheetInviteAttendeesBinding? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * This single constant drives both shouldAdjustOnShow and fullHeight.
     */
    private val isFullHeight = true

    /**
     * Falls back to a default-constructed EntityId when the argument is missing.
     */
    private val inviteId by lazyParcelableArgument(INVITE_ID, EntityId())
    private val showNavToolbar by lazyBooleanArgument(NAV_TOOLBAR_KEY, false)

    /**
     * Null when no scope was passed.
     */
    private val scopeSelected by lazy { requireArguments().getParcelable<AttendeesScope>(SCOPE_KEY) }

    private val viewModel: EventAttendeesTabViewModel by viewModels { viewModelFactory }

    /**
     * Must be assigned before viewModel is first read (observeEffects in onCreateView); otherwise
     * the factory lambda throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.IRL_BottomSheet_WithTextInput_Closed,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated first because every setup step below goes through requireBinding.
        binding = SheetInviteAttendeesBinding.inflate(inflater, container, false)
        // Exactly one of the two toolbars is shown, depending on showNavToolbar: the title, or the
        // toolbar with navigation and menu.
        requireBinding().titleText.setVisibleOrGone(!showNavToolbar)

        setupToolbar()

        val counters = arguments?.getParcelable<AttendeesCounterItem>(ATTENDEES_COUNTER_KEY) ?: AttendeesCounterItem()
        // The adapter must be set before renderTabs: TabLayoutMediator.attach fails on a pager
        // without an adapter, and submitTabs would be skipped through the null-safe call.
        setupViewPager()
        observeEffects()
        renderTabs(counters, isInitial = true)
        viewModel.start(inviteId)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun shouldAdjustOnShow(): Boolean = isFullHeight

    override val fullHeight get() = isFullHeight

    /**
     * Valid only while the view exists, because it reads the binding.
     */
    override fun getSearchView(): IRLSearchView = requireBinding().searchView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Search is wired only after the view is created, so the initial empty query reaches the
        // view model after start(inviteId).
        setupSearch()
    }

    override fun onOptionsFailed(option: ProfileFriendOptionsResult, error: Throwable?) {
        showFragmentError(error)
    }

    /**
     * These option callbacks are intentionally no-ops; only failures are surfaced, as a fragment
     * error.
     */
    override fun onDismissed2() {}

    override fun onRemoveMember(option: ProfileFriendOptionsResult.RemoveMemberFromGroup) {}

    override fun onReportUser(option: ProfileFriendOptionsResult.ReportUserOption) {}

    /**
     * List order fixes pager positions: the first tab is 0 and the invited tab is 4. Each tab
     * pairs its scope for this invite with the matching counter field.
     */
    private fun buildTabs(counters: AttendeesCounterItem): List<AttendeesTab> {
        val resolvedTabs = listOf(
            AttendeesTab(
                getString(R.string.show_all),
                AttendeesScope.AllAttendeesScope(inviteId),
                counters.usersCount,
            ),
            AttendeesTab(
                getString(R.string.attending_title),
                AttendeesScope.AttendingScope(inviteId),
                counters.attendingCount,
            ),
            AttendeesTab(
                getString(R.string.interested_title),
                AttendeesScope.InterestedScope(inviteId),
                counters.interestedCount,
            ),
            AttendeesTab(
                getString(R.string.next_time),
                AttendeesScope.NextTimeScope(inviteId),
                counters.nextTimeCount,
            ),
            AttendeesTab(
                getString(R.string.invited),
                AttendeesScope.InvitedScope(inviteId),
                counters.invitedCount,
            ),
        )

        return resolvedTabs
    }

    /**
     * For label "Attending" and counter "12" the result is "Attending 12". "Attending" is bold,
     * and " 12", including the leading space, is drawn at 0.9 size.
     */
    private fun buildTabTitle(label: String, counterText: String): Spannable {
        return SpannableStringBuilder().apply {
            val labelStart = length
            append(label)
            setSpan(StyleSpan(Typeface.BOLD), labelStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val counterStart = length
            append(" $counterText")
            setSpan(
                RelativeSizeSpan(0.9f),
                counterStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }.let(SpannableString::valueOf)
    }

    // First tab of the requested scope that has attendees, else the first tab.
    private fun findInitialTabIndex(attendeesTabs: List<AttendeesTab>): Int {
        // A tab matches only if its scope equals the requested one and its counter is positive.
        // For example, a requested interested scope with interestedCount 0 falls back to index 0.
        val bestMatchIndex = attendeesTabs.indexOfFirst { scopeSelected == it.scope && it.counter > 0 }
        if (bestMatchIndex < 0) {
            return 0
        }
        return bestMatchIndex
    }

    private var pagerAdapter: TabsPagerAdapter? = null

    private fun setupSearch() {
        requireBinding().searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText)
                return true
            }
        })
        // Issues an empty query at once so the view model starts unfiltered.
        search("")
    }

    private fun setupViewPager() {
        pagerAdapter = TabsPagerAdapter(this, arguments)
        val binding = requireBinding()
        // ViewPager2 keeps two pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate them.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = pagerAdapter
    }

    private fun setupToolbar() {
        val binding = requireBinding()
        binding.toolbar.setVisibleOrGone(showNavToolbar)

        val shareItem = binding.toolbar.menu.findItem(R.id.actionInvite)
        // Assumes the toolbar menu contains actionInvite; findItem returns null otherwise.
        shareItem.tint(requireContext(), co.pridalor.android.R.color.irl_ocean_500)

        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.actionInvite) {
                setFragmentResult(INVITE_FRIENDS_KEY, Bundle())
                dismissAllowingStateLoss()
            }
            // Every menu item is reported as handled, even ones other than the invite action.
            true
        }
    }

    private fun observeEffects() {
        val effects = viewModel.effects
        // Collects only while the view is at least STARTED and restarts on each return there.
        // collectLatest drops an unfinished render when a newer effect arrives.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            effects.collectLatest { effect ->
                renderTabs(effect.attendeesCounterItem, isInitial = false)
            }
        }
    }

    private fun renderTabs(counters: AttendeesCounterItem, isInitial: Boolean) {
        val resolvedTabs = buildTabs(counters)
        val binding = requireBinding()
        // The initial render picks the page from the requested scope; later renders keep whatever
        // page the user is on.
        val selectedIndex = if (isInitial) findInitialTabIndex(resolvedTabs) else binding.pager.currentItem

        // The old mediator is detached so the TabLayout is never driven by two mediators;
        // attaching the new one recreates all tabs.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            if (isAdded) {
                // Each title reads from the tab list captured by this render, so titles always
                // match the counts just submitted.
                val resolvedTab = resolvedTabs[position]
                tab.text = buildTabTitle(resolvedTab.label.toString(), resolvedTab.counter.formatCount())
            }
        }.also(TabLayoutMediator::attach)

        pagerAdapter?.submitTabs(resolvedTabs)
        // Jumps without animation so a refresh does not visibly scroll the pager.
        binding.pager.setCurrentItem(selectedIndex, false)
    }

    private fun requireBinding(): SheetInviteAttendeesBinding = binding!!

    private fun search(query: String?) {
        // A null query from the search view is sent as an empty string.
        viewModel.search(query.orEmpty())
    }
}
