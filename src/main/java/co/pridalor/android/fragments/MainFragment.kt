/*
 * Hosts a three-page pager for calendar, explore and activity, driven by custom bottom-bar tab
 * buttons that also swap their icons. Each tab click resets every icon to inactive, then selectTab
 * marks the chosen tab active and runs that tab's side effects, then the pager moves. The activity
 * icon follows NotificationStore to show an indicator, and AppStateStore toggles the bottom bar's
 * visibility. A back-press callback tied to the view lifecycle either returns to the first page or
 * finishes the activity.
 */
package co.pridalor.android.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import co.pridalor.android.R
import co.pridalor.android.views.ViewUtils
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.profile.CalendarSettingActivity
import co.pridalor.android.features.explore.ExploreFragment
import co.pridalor.android.features.calendar.CalendarFragment
import co.pridalor.android.utils.findTopFragment
import co.pridalor.android.models.NotificationStore
import com.pridalor.appbase.model.AppStateStore
import kotlinx.android.synthetic.main.fragment_main.*

/**
 * Manages Calendar, Explore, and Activity sub-navigation
 */
class MainFragment : BaseFragment() {

    // Position last passed to selectTab, starting at 0; the notification observer reads it so it
    // does not overwrite the active activity icon.
    private var selectedTab = 0

    private var pagerAdapter: MainPagerAdapter? = null


    // Enabled from creation; onViewCreated registers it against the view lifecycle, so it is
    // removed together with the view.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val topFragment = parentFragmentManager.findTopFragment()
            val isChild = topFragment != null && topFragment.isVisible
            // Back returns to the calendar tab, by reusing the home tab's click handling, only
            // when a later page is showing and the parent manager's top fragment is visible;
            // otherwise the activity finishes.
            if (mViewPager.currentItem != 0 && isChild) {
                mHomeTab.performClick()
            } else {
                // Finishing is skipped once fragment state is saved; a null activity also fails
                // the equality with false and skips it.
                if (activity?.supportFragmentManager?.isStateSaved == false) {
                    activity?.finish()
                }
            }

        }
    }

    companion object

    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                mHomeTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_nav_cal_active,
                    0,
                    0,
                    0
                )
                // The flag is cleared before launching, so the settings screen opens once per
                // request and not on every later return to this tab.
                if (irlApplication.isRequireShowCalendarSetting) {
                    irlApplication.isRequireShowCalendarSetting = false
                    val intent = Intent(context, CalendarSettingActivity::class.java)
                    startActivity(intent)
                }
            }

            1 -> {
                // Runs on every explore selection; onViewCreated shows the explore indicator icon
                // only while isDidOpenedExplore is false.
                irlApplication.didOpenedExplore()
                mExploreTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_nav_explore_active,
                    0,
                    0,
                    0
                )
            }


            2 -> {
                mActivityTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_nav_activity_active,
                    0,
                    0,
                    0
                )
            }


        }
        // Positions outside 0..2 change no icon but are still stored.
        selectedTab = position
    }

    // The activity tab keeps its indicator variant when NotificationStore holds true; a null value
    // counts as no notification.
    private fun resetTabIcons() {
        mHomeTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_nav_cal, 0, 0, 0)
        mExploreTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_nav_explore,
            0,
            0,
            0
        )
        mActivityTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (NotificationStore.instance.value == true) R.drawable.ic_nav_activity_indicator else R.drawable.ic_nav_activity,
            0,
            0,
            0
        )
    }

    private fun setupViews() {

        this.pagerAdapter = MainPagerAdapter(childFragmentManager)
        this.mViewPager.adapter = this.pagerAdapter
        // With three pages, a limit of 3 keeps every page fragment attached rather than recreating
        // them on swipes.
        this.mViewPager.offscreenPageLimit = 3


        this.mHomeTab.setOnClickListener {
            this.resetTabIcons()
            this.selectTab(0)
            this.mViewPager.currentItem = 0
        }

        this.mExploreTab.setOnClickListener {
            this.resetTabIcons()
            this.selectTab(1)
            this.mViewPager.currentItem = 1
        }
        this.mAddInviteBtn.setOnClickListener {
            startActivity(
                InviteActivity.newIntent(requireContext())
            )
        }

        this.mActivityTab.setOnClickListener {
            this.resetTabIcons()
            this.selectTab(2)
            this.mViewPager.currentItem = 2
        }


        // The local shadows the field. Only an EXTRA_TAB of 1 is honoured; any other value or
        // missing arguments reselect the stored field (0 on first setup) without resetting icons.
        val selectedTab = this.arguments?.getInt("EXTRA_TAB", 0) ?: 0
        if (selectedTab == 1) {
            this.resetTabIcons()
            this.selectTab(1)
            this.mViewPager.currentItem = 1
        } else {
            selectTab(this.selectedTab)
        }
        // While the activity tab is selected, its active icon is left alone and the indicator
        // catches up at the next resetTabIcons.
        NotificationStore.instance.observe(
            this.viewLifecycleOwner,
            Observer<Boolean> { newVal: Boolean ->
                if (this.selectedTab != 2) {
                    this.mActivityTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (newVal) R.drawable.ic_nav_activity_indicator else R.drawable.ic_nav_activity,
                        0,
                        0,
                        0
                    )
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setupViews so the default path, which never calls resetTabIcons, keeps this
        // indicator; any later tab click replaces it.
        if (!this.irlApplication.isDidOpenedExplore) {
            this.mExploreTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_nav_explore_indicator, 0,
                0,
                0
            )
        }

        this.setupViews()

        // Hides the bottom navigation bar whenever the app state reports isHidden.
        AppStateStore.instance.observe(viewLifecycleOwner) {
            val viewContainer = this.componentIrlBottomNavigationBar
            ViewUtils.setVisible(viewContainer, !it.isHidden)

            // In case the visibility of the view changes we have to request a new layout so the subviews can correctly change size
            (viewContainer.parent as View).requestLayout()

        }

        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, this@MainFragment.backPressCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Only the page on screen reaches RESUMED; the other pages stop at STARTED.
    private class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Positions 0 and 1 build calendar and explore pages; every other position yields an
         * activity page.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {

                0 -> return CalendarFragment.newInstance()
                1 -> return ExploreFragment.newInstance()
                else -> return ActivityFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            // Must match the three tab buttons and the branches in getItem.
            return 3
        }

    }
}
