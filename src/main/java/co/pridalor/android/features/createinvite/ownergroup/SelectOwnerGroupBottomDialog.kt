/*
 * Bottom sheet that lists the groups that can own one invite and lets the user pick one.
 * newInstance stores the invite id in the arguments, and onCreateView hands it to
 * SelectOwnerGroupViewModel. The view model loads the groups into LiveData, which onViewCreated
 * feeds into a SelectFriendsAdapter. Selecting or deselecting a row updates the view model, and
 * removeInvite sends the chosen group's id back as a fragment result before closing. The binding
 * exists only between onCreateView and onDestroyView.
 */
package co.pridalor.android.features.createinvite.ownergroup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SelectOwnerGroupBinding
import app.friends.injection.FriendSelectionListener
import app.social.DataItem
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.people.SelectFriendsAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.fragment.InjectableBottomSheet

class SelectOwnerGroupBottomDialog : InjectableBottomSheet() {

    companion object {

        /**
         * The invite id is kept in the arguments so it is still present when the system recreates
         * the fragment.
         */
        fun newInstance(inviteId: Long): SelectOwnerGroupBottomDialog {
            val fragment = SelectOwnerGroupBottomDialog()
            val bundle = Bundle()
            bundle.putLong("invite_id", inviteId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: SelectOwnerGroupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * the !! throws.
     */
    private fun getBinding(): SelectOwnerGroupBinding {
        return binding!!
    }

    /**
     * This must be assigned before viewModel is first read in onCreateView, because the lazy
     * delegate uses it once to build the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: SelectOwnerGroupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SelectOwnerGroupViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded instead of starting collapsed.
        dialog.behavior.apply {
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_owner_group_dialog, null, false)
        getBinding().setViewModel(viewModel)
        getBinding().setDialog(this)
        // Needed so LiveData used in the layout's binding expressions is observed and updates the
        // views.
        getBinding().lifecycleOwner = this

        // getLong returns 0 when the key is missing from a present bundle. setInviteId starts a
        // group load, and this runs again each time the view is recreated.
        arguments?.getLong("invite_id")?.let {
            viewModel.setInviteId(it)
        }
        return getBinding().root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree so the fragment does not keep it alive.
        binding = null
    }


    fun removeInvite() {
        // When no group is selected, no result is sent but the sheet still closes.
        viewModel.ownerGroup?.let {
            setFragmentResult(
                "IRL_REQUEST_REMOVE_INVITE_KEY", bundleOf(
                    "GROUP_ID" to it.id)
            )
        }
        // Dismisses even if the fragment's state is already saved, accepting that the dismissal is
        // not recorded in that state.
        dismissAllowingStateLoss()
    }

    private lateinit var adapter: SelectFriendsAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SelectFriendsAdapter(requireContext(),
            object : FriendSelectionListener {
                // Only group selection does anything here; deselecting a row clears the owner
                // group by passing null.
                override fun onGroupSelected(group: GroupItem, selected: Boolean) {
                    if (selected) {
                        viewModel.selectGroup(group)
                    } else {
                        viewModel.selectGroup(null)
                    }

                }

                override fun onRetry() {}
                override fun onProfileSelected(profile: DataItem?) {}
                override fun onActionClicked(dataItem: DataItem?) {}
                override fun onFriendSelected(friendItem: FriendItem, selected: Boolean) {}
            }
        )
        getBinding().ownerGroupsRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        getBinding().ownerGroupsRecycler.adapter = adapter
        // Observing with the view lifecycle stops updates when the view is destroyed and attaches
        // again to each new view.
        viewModel.groups.observe(
            viewLifecycleOwner, Observer { list ->
                adapter.submitList(list)

            })
    }

}
