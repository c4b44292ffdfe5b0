/*
 * Shows contacts from CloseFriendsViewModel in a RecyclerView and lets the user open a profile,
 * add or remove close friends, or resync contacts. The view model's items LiveData feeds a single
 * CloseFriendsAdapter. Row clicks come back through mCloseFriendsListener, which calls the view
 * model and reloads the list on an error or when a LOADING result carries data. A ContactsFragment
 * is added to the child fragment manager without a container under a fixed tag and is reused when
 * that manager restores it. onCreateView sets binding and viewModel, which the observer and the
 * listener rely on later.
 */
package co.pridalor.android.features.closefriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.databinding.CloseFriendsBinding
import co.pridalor.android.extensions.setPlaceholder
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.fragments.BaseFragment
import com.pridalor.ui.contacts.ContactsFragment
import co.pridalor.android.models.ContactItem
import co.pridalor.android.models.ListItem
import co.pridalor.android.models.user.User
import com.pridalor.appbase.repository.ResourceStatus
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CloseFriendsFragment : BaseFragment() {

    /**
     * Set in onViewCreated, either found by tag or newly added; onSyncClick reads it, so a sync
     * click before onViewCreated would throw.
     */
    private lateinit var mContactsFragment: ContactsFragment
    /**
     * Null until the first non-null list arrives, and kept across view recreation so the same
     * adapter can be reattached to a new RecyclerView.
     */
    private var mAdapter: CloseFriendsAdapter? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: CloseFriendsBinding
    private lateinit var viewModel: CloseFriendsViewModel
    private val navArgs: CloseFriendsFragmentArgs by navArgs()

    companion object {
        // Builds an instance with both navigation flags false; navArgs reads these same keys from
        // the arguments Bundle.
        fun newInstance(): CloseFriendsFragment =
            CloseFriendsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("onboarding", false)
                    putBoolean("isSyncedContact", false)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent and attachToRoot false, so the container passed in gives no
        // layout params.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_close_friends, null, false)
        // Scoped to this fragment, so the view model and its items outlive any single view as long
        // as the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CloseFriendsViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Refresh the list after a short delay
        lifecycleScope.launch {
            delay(1000)
            viewModel.refresh(navArgs.isSyncedContact)
        }

        binding.isSyncedContact = navArgs.isSyncedContact

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looking up by tag first avoids adding a second ContactsFragment when the child fragment
        // manager restores the old one, for example after rotation.
        val fragment = childFragmentManager.findFragmentByTag("ContactsFragment")
        if (fragment != null) {
            mContactsFragment = fragment as ContactsFragment
        } else {
            mContactsFragment = ContactsFragment.newInstance()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(mContactsFragment, "ContactsFragment")
            transaction.commit()
        }

        // Shows 15 placeholder rows until a real adapter is set in the observer below.
        binding.mRecyclerView.setPlaceholder(R.layout.placeholder_people_item, 15)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        viewModel.items.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The first non-null list for each view hides the loading view and attaches the
                // adapter; later emissions only submit the new list to the same adapter.
                if (mAdapter == null || binding.mRecyclerView.adapter !== mAdapter) {
                    binding.mLoadingView.hide()
                    // The elvis reuses an adapter from an earlier view, and the reference check
                    // above makes sure it is attached to the new RecyclerView.
                    mAdapter = mAdapter ?: CloseFriendsAdapter(requireContext(), mCloseFriendsListener)
                    binding.mRecyclerView.adapter = mAdapter
                }
                // Non-null here because the branch above assigns it whenever it was null.
                mAdapter!!.submitList(it)
            }
        })
    }

    /**
     * Passes the onboarding flag through unchanged but always marks the subscription screen as
     * synced.
     */
    fun navigateToSubscription() {
      findNavController().navigate(
          CloseFriendsFragmentDirections.toSubscriptionFragment().apply {
            setOnboarding(navArgs.onboarding)
            setIsSyncedContact(true)
          })
    }

    private val mCloseFriendsListener = object : CloseFriendsListener {
        // Only a ContactItem whose user is a User opens a profile; any other item does nothing.
        override fun onItemClick(item: ListItem) {
            item.apply {
                if (this is ContactItem) {
                    val contact = user
                    if (contact is User) {
                        startActivity(ProfileActivity.newIntent(requireContext(), contact))
                    }
                }
            }
        }

        override fun onAddClick(item: ListItem) {
            lifecycleScope.launch {
                item.apply {
                    if (this is ContactItem) {
                        // Each click adds a new observer on the returned LiveData, bound to the
                        // view lifecycle; statuses other than ERROR and LOADING are ignored.
                        viewModel.addCloseFriend(this).observe(viewLifecycleOwner, Observer {
                            when (it.status) {
                                ResourceStatus.ERROR -> {
                                    showError(it.error)
                                    viewModel.reload(navArgs.isSyncedContact)
                                }
                                ResourceStatus.LOADING -> {
                                    it.data?.let {
                                        viewModel.reload(navArgs.isSyncedContact)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }

        override fun onRemoveClick(item: ListItem) {
            item.apply {
                if (this is ContactItem) {
                    // Same flow as adding: an error is shown and the list reloaded, while a
                    // LOADING result reloads only once it carries data.
                    viewModel.removeCloseFriend(this).observe(viewLifecycleOwner, Observer {
                        when (it.status) {
                            ResourceStatus.ERROR -> {
                                showError(it.error)
                                viewModel.reload(navArgs.isSyncedContact)
                            }
                            ResourceStatus.LOADING -> {
                                it.data?.let {
                                    viewModel.reload(navArgs.isSyncedContact)
                                }
                            }
                        }
                    })
                }
            }
        }

        override fun onSyncClick() {
            // Once ContactsFragment finishes syncing, the callback refreshes the list using the
            // same synced flag as the initial load.
            mContactsFragment.syncContacts(true) {
                viewModel.refresh(navArgs.isSyncedContact)
            }
        }
    }

}
