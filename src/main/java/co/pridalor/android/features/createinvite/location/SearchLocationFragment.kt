/*
 * Lets the user search for and pick an invite location. Query text and list taps become actions
 * dispatched to LocationViewModel. The fragment draws the view model's state stream into the list,
 * add button and recent-locations header, and reacts to its one-shot effects. A child
 * LocationFragment with no view supplies the device location, which is also dispatched to the view
 * model. A Close effect carrying a location hands it to the host listener and pops the back stack.
 */
package co.pridalor.android.features.createinvite.location

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.getSimpleClassName
import app.databinding.LocationFragmentBinding
import app.ui.showFragmentError
import app.util.LogUtils
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.fragment.LocationFragment
import invite.location.ui.InviteLocationAdapter
import invite.location.ui.InviteLocationListener
import keyboard.hideKeyboard
import kotlinx.coroutines.flow.collectLatest
import ui.common.setDebouncedClickListener
import javax.inject.Inject

class SearchLocationFragment : InjectableFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private val viewModel by viewModels<LocationViewModel> { viewModelFactory }
	private lateinit var binding: LocationFragmentBinding
	/**
	 * Set only when the attached context implements InviteLocationListener; when it is null, a
	 * Close effect still pops the back stack but nobody receives the location.
	 */
	private var listener: InviteLocationListener? = null
	private var adapter: InviteLocationAdapter? = null
	/**
	 * Makes onResume request the current location only once per fragment instance, not on every
	 * return to the foreground.
	 */
	private var locationRequested = false
	private lateinit var locationFragment: LocationFragment

	companion object {

		fun createFragment(): SearchLocationFragment {
			return SearchLocationFragment()
		}
	}

	override fun isBackHandlerEnabled() = true

	/**
	 * Item taps only dispatch OnSelectLocation, so the selection lives in the view model and comes
	 * back through submitLocations to mark the chosen row.
	 */
	private fun setupRecycler() {
		val context = requireContext()
		val itemListener = object : InviteLocationListener {

			override fun onLocationSelected(inviteLocation: InviteLocation) {
				viewModel.dispatch(LocationViewModel.LocationAction.OnSelectLocation(inviteLocation))
			}
		}
		adapter = InviteLocationAdapter(context, itemListener).also { adapterDelegate ->
			binding.locationList.layoutManager =
				LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
			binding.locationList.adapter = adapterDelegate
		}
	}

	private fun setupSearch() {
		binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			// Both submit and every text change dispatch Search, so results follow the query while
			// typing; returning true marks each event as handled.
			override fun onQueryTextSubmit(query: String?): Boolean {
				viewModel.dispatch(LocationViewModel.LocationAction.Search(query))
				return true
			}

			override fun onQueryTextChange(newText: String?): Boolean {
				viewModel.dispatch(LocationViewModel.LocationAction.Search(newText))
				return true
			}

		})
	}

	private fun setupUi() {
		val fragmentManager = childFragmentManager
		val transaction = fragmentManager.beginTransaction()
		// Looking up by tag first reuses the child that childFragmentManager restores after
		// recreation, instead of adding a second one; it is added without a container because it
		// has no view.
		var fragment = fragmentManager.findFragmentByTag("LocationFragment")
		if(fragment==null) {
			fragment = LocationFragment()
			locationFragment = fragment
			transaction.add(fragment, "LocationFragment").commit()
		}
		else{
			// setupUi runs from onViewCreated, which comes before onResume, so locationFragment is
			// always assigned before onResume reads it.
			locationFragment = fragment as LocationFragment
		}

		binding.addButton.setDebouncedClickListener {
			activity.hideKeyboard()
			viewModel.dispatch(LocationViewModel.LocationAction.ConfirmSelection)
		}
		setupSearch()
		observeState()
	}

	private fun observeState() {
		// collectLatest cancels drawing of an older state as soon as a newer one arrives.
		viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
			viewModel.state().collectLatest { state ->
				if (adapter == null || binding.locationList.adapter == null) setupRecycler()
				adapter?.submitLocations(state.locations, state.selectedLocation)
				binding.addButton.isEnabled = state.addLocationEnable
				binding.recentLocationHeader.setShown(state.recentLocationVisible)
			}
		}
		viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
			viewModel.effects.collect { effect ->
				when (effect) {
					is LocationViewModel.Effect.Close -> effect.location?.let {
						listener?.onLocationSelected(it)
						activity?.supportFragmentManager?.popBackStack()
					}
					LocationViewModel.Effect.HideLoading -> hideLoading()
					LocationViewModel.Effect.ShowLoading -> showLoading()
					is LocationViewModel.Effect.ShowError -> showFragmentError(effect.error)
				}
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is InviteLocationListener)
			listener = context
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			instate: Bundle?
	): View? {
		binding = LocationFragmentBinding.inflate(inflater, null, false)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		if (!locationRequested) {
			locationRequested = true
			locationFragment.requestLocation(object : LocationFragment.LocationCallback {

				override fun onLocationFound(location: Location) {
					viewModel.dispatch(LocationViewModel.LocationAction.OnReceiveCurrentLocation(location))
				}

				override fun onLocationStart() {
					super.onLocationStart()
				}

				// A failed lookup is only logged, so search still works without a current
				// location.
				override fun getLocationFail(e: Throwable?) {
					LogUtils.error(this.getSimpleClassName(), "requestLocation", e)
				}

			})
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupUi()
	}


}
