/*
 * Shows a bottom sheet listing the entries of the given friends, titled with the first friend's
 * display name, and lets the user pick one. newInstance stores the callbacks and contacts directly
 * on the instance. onViewCreated builds a ContactAdapter over the flattened items. A pick passes
 * the adapter's selected item to addChoice, sets hasChosen and dismisses the sheet. When the view
 * is torn down with no pick, resultCallback is notified instead.
 */
package com.pridalor.ui.fragment.contact

import adapter.ContactAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appsupport.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.flattenFriendItems
import app.avatar2.TitledListBinding
import app.friends2.FriendDataToInvite
import listener.SelectionListener
import co.pridalor.android.R

/*
 * This class shows the dialog for selecting between multiple contacts
 */
class SelectFromMultipleFragment: BottomSheetDialogFragment(), SelectionListener {

    companion object {
        /**
         * The fields are assigned on the new object rather than through fragment arguments, so
         * they exist only on this instance. contacts must hold at least one friend, because the
         * title is read from its first element.
         */
        fun newInstance(addChoice: (FriendDataToInvite) -> Unit, resultCallback: ResultCallback? = null, contacts: List<Friend>): SelectFromMultipleFragment {
            val fragment = SelectFromMultipleFragment()
            fragment.addChoice = addChoice
            fragment.resultCallback = resultCallback
            fragment.mContacts = contacts

            return fragment
        }
    }

    private lateinit var addChoice: (FriendDataToInvite) -> Unit
    private var resultCallback: ResultCallback? = null
    private lateinit var mContacts: List<Friend>
    private lateinit var adapter: ContactAdapter
    private lateinit var binding: TitledListBinding
    /**
     * Set once a pick is made; onDestroyView reads it to decide whether resultCallback still needs
     * calling.
     */
    private var hasChosen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_from_multiple, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This runs on every view teardown, including the dismiss that follows a pick, so the flag
        // stops resultCallback from firing after addChoice already has.
        if(!hasChosen) {
            resultCallback?.onResult("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setTitle(mContacts[0].displayName)

        adapter = ContactAdapter(requireContext(), { choice ->
            addChoice(adapter.selectedItem())
            hasChosen = true

            // Dismissal is skipped while the host activity is absent or finishing.
            if(activity != null && !requireActivity().isFinishing)
                dismiss()
        })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val items = mContacts.flattenFriendItems()

        adapter.setItems(items)
    }

}
