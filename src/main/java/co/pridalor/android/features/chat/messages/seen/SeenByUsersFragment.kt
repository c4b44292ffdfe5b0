/*
 * Shows the users who have seen a message in a channel, in a bottom sheet that opens fully
 * expanded. newInstance packs the channel id, a timestamp and a seen count into arguments.
 * onViewCreated shows that count and starts loading, and each list from the view model replaces
 * the count and goes to a SeenByUsersAdapter made on the first list. Row actions reach either the
 * fragment itself, as FriendActionListener, or the private friendListener, which may first confirm
 * in a dialog. Both then pass a view model LiveData to observe, which ties it to the view
 * lifecycle, toggles loading and shows errors.
 */
package co.pridalor.android.features.chat.messages.seen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.fragment.InjectableBottomSheet
import ui.common.FriendActionListener
import ui.common.FriendListener
import app.databinding.SeenByUserBinding
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.Status
import ui.common.submitData
import app.ui.common2.DialogFactory
import app.social.DataItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.showFragmentError

class SeenByUsersFragment : InjectableBottomSheet(), FriendActionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that span.
     */
    private var binding: SeenByUserBinding? = null
    private lateinit var viewModel: SeenByUsersViewModel
    /**
     * Made on the first list and dropped with the view, so a recreated view builds a new adapter
     * and attaches it to the new RecyclerView.
     */
    private var adapter: SeenByUsersAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the most recent confirmation dialog; each new dialog replaces the reference.
     */
    private var dialog: AlertDialog? = null
    /**
     * Always true, and only read by shouldAdjustOnShow.
     */
    private val isDraggable = true

    private val requireBinding: SeenByUserBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet_WithTextInput_Closed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent; its root becomes the fragment's view.
        binding = SeenByUserBinding.inflate(inflater, null, false)
        // Scoped to this fragment, so the same view model is kept across view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            SeenByUsersViewModel::class.java
        )

        // The navigation icon closes the sheet even after state has been saved.
        requireBinding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both leaves no views held once the view is gone; the next list then rebuilds
        // the adapter.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments this shows 0 until a loaded list replaces it with its size.
        val count = arguments?.getInt("PARAM_SEEN_COUNT") ?: 0
        requireBinding.setCount(count)

        loadUsers()
    }


    // Handles the friend actions of the listed users
    private val friendListener = object : FriendListener {
        override fun onFriendDeclined(user: Friend) {}
        override fun onFriendBlocked(user: Friend) {}
        override fun onFriendInvited(user: Friend) {}
        override fun onFriendUnblocked(user: Friend) {
            val key = user.key
            // A user without a key only gets an error and nothing is sent; the keyed actions below
            // use the same check.
            if (key != null) {
                observe(viewModel.observeBlock(user.id, key), onSuccess = null)
            } else this@SeenByUsersFragment.showFragmentError()
        }

        override fun onFriendCancelled(user: Friend) {
            // The request is observed only after the user confirms in the dialog.
            dialog = DialogFactory.showNameConfirmDialog(this@SeenByUsersFragment.requireContext(), user.displayName, {
                val key = user.key
                if (key != null)
                    observe(viewModel.observeFriendRequest(user.id, key), onSuccess = null)
                else this@SeenByUsersFragment.showFragmentError()
            })
        }

        override fun onFriendSelected(user: Friend) {
            val key = user.key
            if (key != null) observe(viewModel.observeFriendActionDefault(user.id, key), onSuccess = null)
            else this@SeenByUsersFragment.showFragmentError()
        }

        override fun onFriendDismissed(user: Friend) {
            dialog = DialogFactory.showRemoveFriendDialog(
                this@SeenByUsersFragment.requireContext(),
                user
            ) {
                val key = user.key
                if (key != null) observe(viewModel.observeUnfriend(user.id, key), onSuccess = null)
                else this@SeenByUsersFragment.showFragmentError()
            }
        }
    }

    override fun onFriendAdded(user: Friend) {
        val ctx = this.requireContext()
        dialog = DialogFactory.showUserConfirmDialog(ctx, user) {
            // Runs only after confirmation and needs only the user id, not the key.
            observe(viewModel.observeFriendProfile(user.id), onSuccess = null)
        }
    }

    override fun onFriendRemoved(user: Friend) {
        // Observed at once, with no dialog and no key check.
        observe(viewModel.observeFriend2(user.id), onSuccess = null)
    }

    override fun shouldAdjustOnShow(): Boolean {
        return isDraggable
    }

    // Follows a friend action's resource: loading shows the sheet's progress dialog, an error its toast.
    private fun <T> observe(liveData: LiveData<Resource<T>>, onSuccess: ((T?) -> Unit)?) {
        // Each call adds a new observer bound to viewLifecycleOwner, so it stops with the view.
        // With onSuccess null, success only hides loading, and other statuses are ignored.
        liveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> { hideLoading(); onSuccess?.invoke(resource.data) }
                Status.ERROR -> { hideLoading(); showFragmentError(resource.message) }
                else -> {}
            }
        }
    }

    private fun loadUsers() {
        requireBinding.shimmerLayout.startShimmer()
        // Errors from the view model are shown for as long as the view lives.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { throwable ->
            showFragmentError(throwable)
        }

        // Missing arguments fall back to an empty channel id and an end of 0.0.
        val channelId = arguments?.getString("PARAM_CHANNEL_ID") ?: ""
        val end = arguments?.getDouble("PARAM_TIMESTAMP") ?: 0.0

        // Each non-null list replaces the argument count with its item count, for example 3 seen
        // users sets the count to 3; null values are skipped.
        viewModel.getLastSeenUsersLiveData(channelId, end)
            .observe(viewLifecycleOwner) { value ->
                value?.let {
                    requireBinding.setCount(it.size)
                    setSeenByUsersAdapter(it)
                }
            }
    }

    private fun setSeenByUsersAdapter(list: List<DataItem>) {
        lifecycleScope.launch {
            // The adapter and list setup happen once, later calls only submit data
            if (adapter == null) {
                adapter = SeenByUsersAdapter(
                    requireContext(),
                    this@SeenByUsersFragment,
                    friendListener,
                    viewModel.getCurrentUserId()
                )

                // Tells the RecyclerView that changes to its content will not change its own size.
                requireBinding.recyclerView.setHasFixedSize(true)

                requireBinding.recyclerView.adapter = adapter
                requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }

            // Every list is submitted, including the first one, right after the adapter is made.
            adapter?.submitData(list)
        }
    }

    companion object {
        /**
         * The simple class name, for use as the fragment tag.
         */
        val tag: String = SeenByUsersFragment::class.java.simpleName

        fun newInstance(
            channelId: String,
            timestamp: Double, seenCount: Int
        ): SeenByUsersFragment {

            val fragment = SeenByUsersFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onViewCreated and loadUsers, or the sheet
            // falls back to its defaults.
            bundle.putString("PARAM_CHANNEL_ID", channelId)
            bundle.putInt("PARAM_SEEN_COUNT", seenCount)
            bundle.putDouble("PARAM_TIMESTAMP", timestamp)

            fragment.arguments = bundle
            return fragment
        }
    }
}
