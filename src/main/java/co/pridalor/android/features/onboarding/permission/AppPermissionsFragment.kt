/*
 * Runs an onboarding screen that asks the user for runtime permissions. Because isNotificationStep
 * is fixed to true, only a notification card is shown and the permission list stays hidden. Taps
 * on list rows reach permissionListener, which sends each permission type to a handler. That
 * handler shows a dialog, starts a system request or opens settings, and reports the result to
 * AppPermissionsViewModel as a PermissionChangeEvent. The view model's permissionsStateFlow is
 * collected while the view is started and fed back into the adapter. Location fixes from a child
 * LocationFragment and notification grants both reach the activity-scoped OnboardingViewModel.
 */
package co.pridalor.android.features.onboarding.permission

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.OnboardingAction
import app.databinding.PermissionsBinding
import app.ui.common2.DialogFactory
import app.ui.openNotificationSettings
import appsupport.PermissionStore
import co.pridalor.android.R
import co.pridalor.android.features.onboarding.OnboardingViewModel
import co.pridalor.android.features.onboarding.permission.adapter.AppPermissionAdapter
import co.pridalor.android.features.onboarding.permission.adapter.AppPermissionType
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.ui.extensions.loadImage
import com.pridalor.ui.extentions.registerSinglePermissionLauncher
import com.pridalor.ui.extentions.requestNotificationPermission
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.fragment.LocationFragment
import onboarding.permission.PermissionListener
import ui.common.setDebouncedClickListener
import ui.common.submitData
import javax.inject.Inject
import menu.tint

class AppPermissionsFragment : InjectableFragment() {
    @Inject
    lateinit var permissionHelper: PermissionStore

    /**
     * Scoped to the activity, so step changes and location updates reach the shared onboarding
     * flow. The permissions view model on the next line belongs to this fragment alone.
     */
    private val onboardingViewModel by activityViewModels<OnboardingViewModel> { baseViewModelFactory }
    private val appPermissionsViewModel by viewModels<AppPermissionsViewModel> { baseViewModelFactory }

    private var _binding: PermissionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: PermissionsBinding
        get() = _binding!!

    private var adapter: AppPermissionAdapter? = null

    private var locationFragment: LocationFragment? = null

    private val isNotificationStep = true

    /**
     * The setter dismisses the previous dialog before storing the new one, so this screen shows at
     * most one dialog at a time. Assigning null only dismisses the current dialog.
     */
    private var dialog: AlertDialog? = null
        set(value) {
            field?.dismiss()
            field = value
        }

    /**
     * Any AppPermissionType other than location, notification and contacts is ignored.
     */
    private val permissionListener = object : PermissionListener {
        override fun onPermissionChanged(typeApp: AppPermissionType, granted: Boolean) {
            when (typeApp) {
                AppPermissionType.LOCATION -> handleLocationPermission(granted)
                AppPermissionType.NOTIFICATION -> handleNotificationPermission(granted)
                AppPermissionType.CONTACTS -> handleContactPermission(granted)
                else -> Unit

            }
        }
    }

    private fun setupLocationFragment() {
        // Looks up the child by tag first, so a LocationFragment restored by the child manager
        // after recreation is reused instead of a second one being added.
        val fragment = childFragmentManager.findFragmentByTag("LocationFragment")
        if (fragment != null) {
            locationFragment = fragment as LocationFragment
        } else {
            locationFragment = LocationFragment()
            childFragmentManager.beginTransaction().add(locationFragment!!, "LocationFragment")
                .commit()
        }
    }

    /**
     * With granted true, an allow dialog is shown: confirming asks for contacts access and reports
     * the system result, and cancelling reports false. With false, no dialog is shown and false is
     * reported directly.
     */
    private fun handleContactPermission(granted: Boolean) {
        if (granted) {
            dialog = DialogFactory.showAllowDialog(requireContext(), {
                getContactsFragment()?.requestReadContactsPermission { granted ->
                    appPermissionsViewModel.submitAction(PermissionChangeEvent.ContactPermissionChanged(granted))
                }
            }, {
                appPermissionsViewModel.submitAction(PermissionChangeEvent.ContactPermissionChanged(false))
            })
        } else {
            appPermissionsViewModel.submitAction(PermissionChangeEvent.ContactPermissionChanged(false))
        }
    }

    private fun handleLocationPermission(granted: Boolean) {
        // The event is submitted before any dialog. On true, location is requested only after the
        // user confirms the yes/no dialog. On false, an alert explains the denial instead.
        appPermissionsViewModel.submitAction(PermissionChangeEvent.LocationPermissionChanged(granted))

        dialog = if (granted) {
            DialogFactory.showYesNoDialog(requireContext()) {
                requestLocation()
            }
        } else {
            DialogFactory.showAlertDialog(
                requireContext(),
                getString(R.string.deny_permission),
                getString(R.string.location_turn_off_never_ask)
            )
        }
    }

    /**
     * The true path passes the request helper the launcher and whether POST_NOTIFICATIONS is
     * already held. The false path opens the system notification settings.
     */
    private fun handleNotificationPermission(granted: Boolean) {
        if (granted) {
            requestNotificationPermission(
                permissionHelper.hasPermission(Manifest.permission.POST_NOTIFICATIONS),
                notificationPermissionLauncher
            )
        } else {
            requireContext().openNotificationSettings()
        }
    }

    private fun setupNotificationLayout() {
        val notificationLayout = binding.notificationBinding

        notificationLayout.image.loadImage(
            getString(R.string.onboarding_notification_image),
            R.drawable.image_loading_placeholder
        )

        notificationLayout.mSyncContactsBtn.text = getString(R.string.enable_notifications)
        // The button always takes the request path by passing true.
        notificationLayout.mSyncContactsBtn.setDebouncedClickListener {
            handleNotificationPermission(true)
        }
        notificationLayout.mSyncContactsBtn.setTextColor(
            notificationLayout.root.context.getColor(
                R.color.irl_ocean_500
            )
        )
        notificationLayout.mSyncContactsBtn.setBackgroundColor(
            notificationLayout.root.context.getColor(
                R.color.irl_ocean_100
            )
        )
        notificationLayout.title.text = getString(R.string.notification_description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.onboarding_permissions_menu, menu)
        menu.findItem(R.id.actionSkip).tint(
            requireContext(),
            R.color.irl_ocean_500
        )
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Closes any dialog that is still showing when the fragment leaves its activity.
        dialog?.dismiss()
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSkip) {
            // Skip moves onboarding to the next step with true. super is still called, so the
            // returned value comes from the base class.
            onboardingViewModel.goToNextStep(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the system permission dialog or the
        // settings screen.
        appPermissionsViewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.permissionsRecyclerView
        // With isNotificationStep true, the list is hidden and the notification card is shown.
        recyclerView.setShown(!isNotificationStep)

        binding.notificationBinding.container.setShown(isNotificationStep)
        setupNotificationLayout()

        // Runs after setupNotificationLayout, so the button's visibility reflects the permission
        // as it stands when the view is created.
        handleDefault()

        setupLocationFragment()

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = AppPermissionAdapter(requireContext(), permissionListener)
        recyclerView.adapter = adapter
        // Collection starts each time the view reaches STARTED and is cancelled when it drops
        // below, so adapter updates stop while the screen is in the background.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            appPermissionsViewModel
                .permissionsStateFlow
                .collect { data ->
                    adapter?.submitData(data)
                }
        }
    }

    /** As the permission launcher's result does: the enable button stays hidden while notifications are already allowed. */
    private fun handleDefault() {
        binding.notificationBinding.mSyncContactsBtn.setShown(!permissionHelper.hasPermission(Manifest.permission.POST_NOTIFICATIONS))
    }

    private fun requestLocation() {
        // Does nothing if locationFragment has not been set up yet.
        locationFragment?.requestLocation(locationCallback, true, true)
    }

    private val locationCallback = object : LocationFragment.LocationCallback {
        override fun onLocationFound(location: Location) {
            onboardingViewModel.updateLocation(location)
        }

        override fun getLocationFail(error: Throwable?) {
            // Location errors are ignored here.
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * activity result API requires. On each result it hides the button on a grant and shows it on
     * a denial. A grant also sends Back to the onboarding view model, and every result is reported
     * to the permissions view model.
     */
    private val notificationPermissionLauncher =
        registerSinglePermissionLauncher { granted ->
            binding.notificationBinding.mSyncContactsBtn.setShown(!granted)
            if (granted) onboardingViewModel.submitAction(OnboardingAction.Back.INSTANCE)
            appPermissionsViewModel.submitAction(
                PermissionChangeEvent.NotificationPermissionChanged(
                    granted
                )
            )
        }
}
