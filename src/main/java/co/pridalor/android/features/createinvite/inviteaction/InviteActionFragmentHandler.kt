/*
 * Turns invite action choices into interactor requests and screen navigation for whatever host
 * implements the handler. The host supplies the interactor, a lifecycle owner, an optional context
 * and callbacks for confirmation, errors, reloading and calendar handling. Each action reads the
 * invite's status bit flags to pick a request and subscribes to its result with the host's
 * lifecycle owner. Errors go to showError2, and a success asks HomeFragment for a refresh. Snooze,
 * interest and join/unjoin first go through askConfirmation with the plan's public flag, and pass
 * the user's answer on to the request.
 */
package co.pridalor.android.features.createinvite.inviteaction

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.hasFlag
import app.invite.di.InviteActionsInteractor
import app.ui.items.InviteItem
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.InviteOption
import co.pridalor.android.features.home.HomeFragment
import com.pridalor.core.repository.Status
import com.pridalor.uimodel.ViewMode
import kotlinx.coroutines.flow.collectLatest

interface InviteActionFragmentHandler: InviteActionListener {

    /**
     * The actions that onInviteActionSelected dispatches, each mapped to one request path.
     */
    enum class InviteAction {
        NEXT_TIME,
        INTEREST,
        JOIN,
        ADD_TO_CALENDAR
    }

    val inviteActionsInteractor: InviteActionsInteractor
    val lifecycleOwner: LifecycleOwner
    /**
     * Nullable: navigation and activity launches are skipped without notice when it is null.
     */
    val context3: Context?
    fun reloadInvites()
    /**
     * The requests are sent only from inside this callback, so an implementation that never calls
     * it means nothing is sent.
     */
    fun askConfirmation(isSupporter: Boolean, callback: (Boolean) -> Unit)
    fun showError2(throwable: Throwable?)
    fun addToCalendar(invite: InviteItem, isInCalendar: Boolean)

    /**
     * A true attending goes to declineInvite, which removes the invite from the calendar. A false
     * one goes to openInviteEvent, which adds it to the calendar and then opens the event detail.
     */
    fun respondToInvite(invite: InviteItem, attending: Boolean) {
        if (attending) {
            declineInvite(invite)
        } else {
            openInviteEvent(invite)
        }
    }

    fun navigate(invite: InviteItem) {
        // launchWhenStarted pauses collection while the owner is below STARTED. collectLatest
        // cancels handling of an emission when a newer one arrives, and every emission handled to
        // the end starts an InviteActivity.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            inviteActionsInteractor.getAddedCalendarInvite.observeEventFlow(invite.id)
                .collectLatest {
                    // status flag 4 marks a joined invite
                    val inviteOption = if (it != null) {
                        InviteOption(inviteId = it.irlEvent.eventId).apply {
                            viewMode = ViewMode.CHAT
                        }
                    } else if (invite.status.hasFlag(4)) {
                        InviteOption(inviteId = invite.id).apply {
                            viewMode = ViewMode.CHAT
                        }
                    } else {
                        InviteOption(inviteId = invite.id).apply {
                            viewMode = ViewMode.DETAIL
                            singleBackNavigation = true
                            showRecommendEvents = true
                        }
                    }
                    context3?.let { context ->
                        context.startActivity(
                            InviteActivity.newIntent(
                                context = context,
                                option = inviteOption
                            )
                        )
                    }
                }
        }
    }

    /**
     * Reads the current state from status and passes it on. INTEREST sends the inverse of the
     * current flag, so status 16 sends false. JOIN and ADD_TO_CALENDAR pass the current flag and
     * let the callee choose the direction.
     */
    override fun onInviteActionSelected(action: InviteAction, invite: InviteItem) {
        // status bit flags: 16 interested, 4 joined, 512 in calendar
        when (action) {
            InviteAction.NEXT_TIME -> {
                snoozeInvite(invite)
            }
            InviteAction.INTEREST -> {
                val isInterested = invite.status.hasFlag(16)
                setInterest(invite, !isInterested)
            }
            InviteAction.JOIN -> {
                val joined = invite.status.hasFlag(4)
                // joinEvent treats true as a request to unjoin.
                joinEvent(invite, joined)
            }
            InviteAction.ADD_TO_CALENDAR -> {
                val isInCalendar = invite.status.hasFlag(512)
                addToCalendar(invite, isInCalendar)
            }
        }
    }

    private fun openInviteEvent(invite: InviteItem) {
        // Each call starts a new observation tied to lifecycleOwner. States other than ERROR and
        // SUCCESS, such as loading, are ignored.
        inviteActionsInteractor.addToCalendar.observeEvent(invite.id).observe(lifecycleOwner) {
            when (it.status) {
                Status.ERROR -> {
                    showError2(it.message)
                }
                Status.SUCCESS -> {
                    HomeFragment.requestRefresh(true)
                    // Opens the detail of the event returned by the request, not the original
                    // invite id. A result with no data opens nothing.
                    it.data?.let { event -> startEventActivity(event.irlEvent.eventId) }
                }
                else -> {}
            }
        }
    }

    private fun startEventActivity(eventId: Long) {
        context3?.let {
            InviteActivity.startInviteDetail(it, eventId)
        }
    }


    private fun snoozeInvite(invite: InviteItem) {
        // The user's answer is passed to the request as a parameter rather than cancelling it, so
        // the request goes out whichever way the user answers.
        askConfirmation(invite.plan.isPublic) { confirmed ->
            inviteActionsInteractor.nextTime.observeEventStatus(invite.id, confirmed).observe(lifecycleOwner) {
                when (it.status) {
                    Status.ERROR -> showError2(it.message)
                    Status.SUCCESS -> {
                        HomeFragment.requestRefresh(true)
                    }
                    else -> {}
                }
            }
        }
    }


    private fun declineInvite(invite: InviteItem) {
        // Sent with only the id and no confirmation step.
        inviteActionsInteractor.removeFromCalendar.observeVoidResult(invite.id).observe(lifecycleOwner) {
            when (it.status) {
                Status.ERROR -> showError2(it.message)
                Status.SUCCESS -> {
                    HomeFragment.requestRefresh(true)
                }
                else -> {}
            }
        }
    }

    private fun setInterest(invite: InviteItem, isInterested: Boolean) {
        askConfirmation(invite.plan.isPublic) { confirmed ->
            inviteActionsInteractor.interestedInvite.observeEventWithFlags(
                invite.id,
                isInterested,
                confirmed,
                true
            ).observe(lifecycleOwner) {
                when (it.status) {
                    Status.ERROR -> showError2(it.message)
                    Status.SUCCESS -> {
                        HomeFragment.requestRefresh(true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun joinEvent(invite: InviteItem, isJoined: Boolean) {
        askConfirmation(invite.plan.isPublic) { confirmed ->
            if (!isJoined) {
                inviteActionsInteractor.joinInvite.observeEventState(invite.id, confirmed).observe(lifecycleOwner) {
                    when (it.status) {
                        Status.ERROR -> {
                            showError2(it.message)
                        }
                        Status.SUCCESS -> {
                            // Only a successful join reloads invites (the event with its new
                            // counters, or a recurring plan's joined date); unjoining never does.
                            reloadInvites()
                            HomeFragment.requestRefresh(true)
                        }
                        else -> {}
                    }
                }
            } else {
                inviteActionsInteractor.unjoinInvite.observeEventByFlag(invite.id, confirmed).observe(lifecycleOwner) {
                    when (it.status) {
                        Status.ERROR -> showError2(it.message)
                        Status.SUCCESS -> {
                            HomeFragment.requestRefresh(true)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
