/*
 * Shows a paged list of groups during onboarding where the user can open a group's detail sheet or
 * join or leave it. When the view is created, a headless location child fragment is attached and a
 * yes/no dialog is shown; a confirmed location request sends the found location to the
 * activity-scoped onboarding view model and reloads the list. Group data, loading state and errors
 * come from the fragment-scoped view model. Membership actions and back navigation go to the
 * onboarding view model, which is shared with the activity.
 */
package co.pridalor.android.features.onboarding.joingroup

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.JoinGroupFragmentBinding
import app.groups.ui.PaddingItemDecoration
import app.ui.common2.DialogFactory
import app.ui.common2.showSheetFromFragment
import app.ui.showFragmentToast
import co.pridalor.android.R
import co.pridalor.android.features.onboarding.OnboardingViewModel
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.core.model.group.MembershipState
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.fragment.LocationFragment

class JoinAGroupFragment : InjectableFragment() {
  private var _binding: JoinGroupFragmentBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!

  private val joinGroupViewModel: JoinAGroupViewModel by viewModels { baseViewModelFactory }
  private val onboardingViewModel: OnboardingViewModel by activityViewModels { baseViewModelFactory }
  private var locationFragment: LocationFragment? = null

  // Reuses the headless location fragment if it is already attached.
  private fun ensureLocationFragment() {
    // Looking the fragment up by tag stops a second LocationFragment from being added when the
    // child fragments are restored after recreation.
    val existingFragment = childFragmentManager.findFragmentByTag("LocationFragment")
    if (existingFragment != null) {
      locationFragment = existingFragment as LocationFragment
    } else {
      locationFragment = LocationFragment()
      childFragmentManager
        .beginTransaction()
        .add(locationFragment!!, "LocationFragment")
        .commit()
    }
  }

  private val locationListener = object : LocationFragment.LocationCallback {
    override fun onLocationFound(location: Location) {
      // The location is stored before the refresh so the reloaded list can use it.
      onboardingViewModel.updateLocation(location)
      groupAdapter.refresh()
    }

    override fun getLocationFail(error: Throwable?) {
    }
  }

  /**
   * Built once per fragment instance, so it outlives view recreation and is reattached to each new
   * RecyclerView.
   */
  private val groupAdapter: JoinAGroupAdapter = JoinAGroupAdapter(
    itemClickListener = { group ->
      showSheetFromFragment(GroupDetailBottomSheet.newInstance(group.groupId, group.groupKey, true))
    },
    onJoinClickListener = { group, membership ->
      when (membership) {
        // Only NOT_A_MEMBER joins. Members and pending requests are undone, and any other state is
        // ignored.
        MembershipState.NOT_A_MEMBER -> onboardingViewModel.joinGroup(group.groupId, group.groupKey, group.isRequestToJoin)
        MembershipState.IS_A_MEMBER, MembershipState.MEMBERSHIP_PENDING -> onboardingViewModel.undoJoinGroup(group.groupId)
        else -> {}
      }
    }
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = JoinGroupFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ensureLocationFragment()
    // Location is requested only if the user confirms. The dialog appears on every view creation.
    DialogFactory.showYesNoDialog(requireContext()) {
      requestLocation(locationListener)
    }
    binding.recyclerView.adapter = groupAdapter
    binding.recyclerView.addItemDecoration(PaddingItemDecoration(requireContext(), R.dimen.padding_small))
    val flow = joinGroupViewModel.groupsFlow
    // collectLatest cancels an unfinished submitData when newer data arrives.
    flow.collectLatestWhenCreated(viewLifecycleOwner) { data ->
      groupAdapter.submitData(data)
    }
    joinGroupViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
      if (loading) showLoading() else hideLoading()
    }
    // Every error emission shows the same generic toast, whatever its value.
    joinGroupViewModel.errorLiveData.observe(viewLifecycleOwner) {
      showFragmentToast(getString(R.string.something_went_wrong))
    }
  }

  override fun isBackHandlerEnabled() = true
  /**
   * Back advances onboarding instead of popping this screen.
   */
  override fun handleBackPressed() = onboardingViewModel.goToNextStep(true)

  private fun requestLocation(listener: LocationFragment.LocationCallback,
                              alwaysPrompt: Boolean = true,
                              accurate: Boolean = true) {
    // Does nothing while locationFragment is null. onViewCreated sets it first.
    locationFragment?.requestLocation(listener, alwaysPrompt, accurate)
  }
}
