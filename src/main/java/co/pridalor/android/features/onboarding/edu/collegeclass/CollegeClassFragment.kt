/*
 * Shows a list of items for the Organization passed in the fragment arguments, using a view model
 * scoped to the host activity. onCreateView inflates the binding, gets the view model and starts
 * it with the organization. onViewCreated then observes the items and builds the adapter on the
 * first emission. Adapter callbacks go through listener to join, leave or view more, and each join
 * or leave result toggles loading or shows an error.
 */
package co.pridalor.android.features.onboarding.edu.collegeclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CollegeClassBinding
import app.social.DataItem
import app.ui.showFragmentError
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.repository.Status
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject
import onboarding.ResultListener

class CollegeClassFragment: InjectableFragment() {

  companion object {
    private const val ARG_ORGANIZATION = "ARG_ORGANIZATION"

    /**
     * Stores the organization as a Parcelable argument so it survives fragment re-creation.
     */
    fun newInstance(organization: Organization): CollegeClassFragment {
      return CollegeClassFragment().apply {
        val bundle = Bundle()
        bundle.putParcelable(ARG_ORGANIZATION, organization)
        arguments = bundle
      }
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var viewModel: CollegeClassViewModel
  private var adapter: CollegeClassAdapter? = null
  private var _binding: CollegeClassBinding? = null

  // Only valid between onCreateView and onDestroyView
  private val binding: CollegeClassBinding
    get() = _binding!!

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = CollegeClassBinding.inflate(inflater, null, false).apply {
      activity?.let {
        // The owner is the activity, so this fragment gets the activity's instance of the view
        // model rather than one of its own.
        this@CollegeClassFragment.viewModel = ViewModelProvider(it, viewModelFactory)[CollegeClassViewModel::class.java]
        autoDetectLoading(this@CollegeClassFragment.viewModel)
        autoDetectError(this@CollegeClassFragment.viewModel)
      }
      setViewModel(this@CollegeClassFragment.viewModel)
      setFragment(this@CollegeClassFragment)
    }
    // Runs on every view creation, and only when the argument is present.
    organization?.let { viewModel.onStart(it) }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    // Clearing the adapter together with the binding makes the next view build a fresh adapter for
    // the new RecyclerView.
    adapter = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The first non-null list creates the adapter and layout manager. Later lists reuse that
    // adapter, and null emissions are ignored.
    viewModel.getItems().observe(viewLifecycleOwner) { it?.let { items -> (adapter ?: createAdapter()).submitItems(items) } }
  }

  private val organization: Organization? by lazy {
    arguments?.getParcelable(ARG_ORGANIZATION)
  }

  private fun createAdapter(): CollegeClassAdapter{
    binding.classList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    // The adapter receives the current user id and the listener that routes its item actions back
    // here.
    adapter = CollegeClassAdapter(requireContext(), viewModel.getUserId(), listener)
    binding.classList.adapter = adapter
    return adapter!!
  }

  fun reloadData() {
    // Reloading is done only by back navigation.
    handleBackPressed()
  }

  /**
   * Only GroupItem is handled by onStart and onFailure; other item types do nothing.
   */
  private val listener = object : ResultListener {
    override fun onStart(item: DataItem) {
      when(item){
        is GroupItem -> viewModel.joinGroup(item).observe(viewLifecycleOwner) { result ->
          when(result.status) {
            // SUCCESS and ERROR hide the loading indicator and LOADING shows it. Any other status
            // leaves the screen unchanged.
            Status.SUCCESS -> hideLoading()
            Status.ERROR -> {
              showFragmentError(result.message)
              hideLoading()
            }
            Status.LOADING -> showLoading()
            else -> return@observe
          }
        }
      }
    }

    override fun onSuccess(item: DataItem) {
      viewModel.viewMore(item)
    }

    override fun onFailure(item: DataItem) {
      when(item){
        is GroupItem -> viewModel.unjoinGroup(item.id).observe(viewLifecycleOwner) { result ->
          when(result.status){
            // Mirrors the join handling, but leaves the group by its id.
            Status.SUCCESS -> hideLoading()
            Status.ERROR -> {
              showFragmentError(result.message)
              hideLoading()
            }
            Status.LOADING -> showLoading()
            else -> return@observe
          }
        }
      }
    }

  }
}
