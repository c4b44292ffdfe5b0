/*
 * Shows a bottom sheet for a group join, built from a JoinGroupStatus passed in its arguments. On
 * each start the status goes to the view model, and the layout is bound to both the view model and
 * this fragment. The fragment then reacts to the view model's event stream by toggling loading,
 * showing error toasts, or sending the joined group's id back as a fragment result and closing.
 * Tapping Done asks the view model to join, but only when a status was supplied.
 */
package co.pridalor.android.features.group.celebration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.ui.fragment.InjectableBottomSheet
import app.databinding.GroupCelebrationBinding
import javax.inject.Inject
import app.ui.showFragmentToast

class GroupCelebrationFragment : InjectableBottomSheet() {
    companion object {

        /**
         * Stores the status under ARG_JOIN_STATUS, where the lazy joinGroupStatus property reads
         * it back.
         */
        fun newInstance(joinGroupStatus: JoinGroupStatus): GroupCelebrationFragment {
            val fragment = GroupCelebrationFragment()
            val args = Bundle().apply {
                putParcelable(ARG_JOIN_STATUS, joinGroupStatus)
            }
            fragment.arguments = args
            return fragment
        }

        private const val ARG_JOIN_STATUS: String = "ARG_JOIN_STATUS"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val isDraggable = true


    private val viewModel: GroupCelebrationViewModel by viewModels { viewModelFactory }
    /**
     * This is null if the fragment was built without newInstance; then onStart skips the view
     * model and onDoneClick does nothing.
     */
    private val joinGroupStatus: JoinGroupStatus? by lazy { arguments?.getParcelable(ARG_JOIN_STATUS) }

    private lateinit var binding: GroupCelebrationBinding

    override fun shouldAdjustOnShow(): Boolean {
        // isDraggable is a constant, so this always returns true.
        return isDraggable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.IRL_BottomSheet_WithTextInput_Closed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_celebration, null, false)

        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the sheet becomes visible again, so the view model gets the
        // status once per start, not once per creation.
        joinGroupStatus?.let { viewModel.onStart(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()
    }

    private fun observeEvents() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.events.collectWhenCreated(viewLifecycleOwner) {
            when (it) {
                CelebrationEvent.Closed.INSTANCE -> showLoading()
                CelebrationEvent.Dismissed.INSTANCE -> hideLoading()
                is CelebrationEvent.GroupJoined -> {
                    hideLoading()
                    // Listeners registered under the request key "GroupCelebrationFragment" read
                    // the id from "RESULT_GROUP_ID". The result is set before the sheet is
                    // dismissed.
                    setFragmentResult("GroupCelebrationFragment", bundleOf("RESULT_GROUP_ID" to it.groupId))
                    dismissAllowingStateLoss()
                }
                is CelebrationEvent.ShowError -> {
                    hideLoading()
                    showFragmentToast(it.message)
                }
            }
        }
    }

    fun onDoneClick() {
        if (joinGroupStatus != null) {
            viewModel.joinGroup()
        }
    }
}
