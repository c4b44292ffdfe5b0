/*
 * Shows the action-button layout for a single invite inside a fragment. newInstance stores the
 * invite id and expand flag in the arguments, and onCreateView reads them back. It binds the
 * activity-scoped InviteActionViewModel, with this fragment as handler, and keeps the root hidden
 * until the invite LiveData emits. Changes to the attendee trigger a fresh loadInvite, so the
 * buttons follow the latest invite state. Handler callbacks are passed to the hosting
 * InviteActivity or to shared UI extension helpers.
 */
package co.pridalor.android.features.createinvite.inviteaction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.InviteActionButtonsBinding
import app.invite.di.InviteActionsInteractor
import app.ui.items.InviteItem
import app.ui.showFragmentError
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import com.pridalor.ui.extentions.validateApplyAllRecurringInvite
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject

class EventActionFragment : InjectableFragment(), InviteActionFragmentHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: InviteActionViewModel
    private lateinit var binding: InviteActionButtonsBinding

    /**
     * 0L is the fallback given to lazyLongArgument; onCreateView only loads anything when the id
     * is above zero.
     */
    private val inviteId by lazyLongArgument(INVITE_ID, 0L)

    override val context3: Context?
        get() = context
    override val inviteActionsInteractor: InviteActionsInteractor
        get() = viewModel.inviteActionsInteractor
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * The attendee value itself is ignored; any emission just reloads the invite by id.
     */
    private val attendeeObserver = Observer<IRLInviteAttendee?> {
        viewModel.loadInvite(inviteId)
    }

    /**
     * Only has an effect when the host is an InviteActivity; with any other host the safe cast
     * yields null and nothing happens.
     */
    override fun reloadInvites() {
        (activity as? InviteActivity)?.reloadInvites()
    }

    override fun showError2(throwable: Throwable?) {
        showFragmentError(throwable)
    }

    override fun askConfirmation(recurring: Boolean, confirm: (Boolean) -> Unit) {
        validateApplyAllRecurringInvite(recurring, confirm)
    }

    override fun addToCalendar(item: InviteItem, accepted: Boolean) {
        respondToInvite(item, accepted)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<InviteActionButtonsBinding>(
            inflater, R.layout.fragment_invite_action, null, false
        ).apply {
            // The provider is keyed on the activity, so fragments in the same activity share one
            // view model instance.
            activity?.let { act ->
                this@EventActionFragment.viewModel =
                    ViewModelProvider(act, viewModelFactory).get(InviteActionViewModel::class.java)
            }
            // Starts hidden so no unbound buttons appear before the first invite arrives.
            root.hide()
            setContext(requireContext())
            setViewModel(this@EventActionFragment.viewModel)
            setFragment(this@EventActionFragment)
            arguments?.let {
                setFlag(it.getBoolean(ARG_EXPAND))
                // With no positive id, nothing is observed or loaded and the root stays hidden.
                if (inviteId > 0) {
                    // Listener and callback are rebound on every emission. Observation is tied to
                    // the view lifecycle, so it stops when the view is destroyed.
                    this@EventActionFragment.viewModel.inviteLiveData.observe(viewLifecycleOwner) { invite ->
                        setListener(invite)
                        setCallback(this@EventActionFragment)
                        root.show()
                    }
                    this@EventActionFragment.viewModel.loadInvite(inviteId)
                    this@EventActionFragment.viewModel.getAttendee(inviteId)
                        .observe(this@EventActionFragment.viewLifecycleOwner, attendeeObserver)
                }
            }
        }

        return binding.root
    }

    companion object {
        /**
         * expand defaults to false and is later read back into the binding's flag.
         */
        fun newInstance(inviteId: Long, expand: Boolean = false): EventActionFragment {
            return EventActionFragment().apply {
                arguments = Bundle().apply {
                    putLong(INVITE_ID, inviteId)
                    putBoolean(ARG_EXPAND, expand)
                }
            }
        }

        private const val INVITE_ID = "invite_id"
        private const val ARG_EXPAND = "ARG_EXPAND"
    }
}
