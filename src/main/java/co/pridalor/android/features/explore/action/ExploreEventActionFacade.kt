/*
 * Turns list item clicks into EventAction values and then carries out each action by emitting UI
 * effects, calling the invite, report and explore repositories, and recording analytics. Join,
 * unjoin and interest requests return LiveData that the facade observes forever on the main
 * dispatcher. It keeps the latest LiveData of each kind in a field and detaches the previous one
 * before replacing it. A join is observed by AnalyticsObserver so that a success is tracked; the
 * other requests get a no-op observer whose only job is to keep the LiveData active. The caller
 * should run dispose to detach the observers still held.
 */
package co.pridalor.android.features.explore.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.items.InviteItem
import app.ui.lists.ExploreActionContract
import app.ui.lists.ExploreEffectContract as ExploreUiAction
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteOption
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.explore.ExploreEffect.EventAction.EventReported
import co.pridalor.android.features.explore.ExploreEffect.EventAction.ExploreEventMenu
import co.pridalor.android.features.explore.ExploreEffect.EventAction.InviteMoreFriends
import co.pridalor.android.features.explore.ExploreEffect.EventAction.ShareEvent
import co.pridalor.android.features.explore.ExploreEffect.EventAction.ShowEventDetails
import co.pridalor.android.features.explore.ExploreEffect.EventAction.ValidateEventViewed
import co.pridalor.android.features.explore.ExploreEffect.EventAction.ValidateInterestedEventRecurring
import co.pridalor.android.features.explore.ExploreEffect.EventAction.ValidateJoinEventRecurring
import co.pridalor.android.features.explore.ExploreEffect.ShowError
import co.pridalor.android.features.explore.ExploreRepository
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.EntityParams
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.ExploreAnalyticsParams
import com.pridalor.core.model.event.Event
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.uimodel.ViewMode
import explore.analytics.ExploreAnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import logging.Logger
import dispatchers.DispatcherProvider

class ExploreEventActionFacade(
    private val inviteRepository: InviteRepository,
    private val reportRepository: ReportRepository,
    private val exploreRepository: ExploreRepository,
    internal val exploreAnalyticsTracker: ExploreAnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * A single shared instance, so the observer given to removeObserver is the same object that
     * was given to observeForever; LiveData matches removal by instance.
     */
    private val noOpObserver: Observer<Any?> = NoOpObserver

    /**
     * Observer currently attached to joinedData, kept so that exact instance can be removed later;
     * null until the first join.
     */
    private var analyticsObserver: Observer<Resource<Event?>>? = null

    /**
     * LiveData of the latest join request; replaced on every join.
     */
    private var joinedData: LiveData<Resource<Event?>>? = null

    /**
     * LiveData of the latest interest toggle; replaced on every toggle.
     */
    private var interestedData: LiveData<Resource<Any>>? = null

    /**
     * LiveData of the latest unjoin request; replaced on every unjoin.
     */
    private var attendingData: LiveData<Resource<Event>>? = null

    /**
     * Maps one list click to the matching EventAction and emits it on actions; returns true when
     * the click type is handled and false for null or any other EventClick subtype, in which case
     * nothing is emitted.
     */
    suspend fun handleInteraction(
        interaction: InviteItem.EventClick?,
        actions: MutableSharedFlow<ExploreActionContract>
    ): Boolean {
        // Handled branches fall through to .run { true }; the else branch returns false from the
        // function directly, so run is skipped.
        return when (interaction) {
            is InviteItem.EventClick.EventMenuClick -> {
                actions.emit(
                    EventAction.EventMenuClickedAction(
                        interaction.exploreType,
                        interaction.eventId,
                        interaction.eventKey,
                        interaction.position,
                        interaction.eventTitle,
                        interaction.isJoined
                    )
                )
            }

            is InviteItem.EventClick.OnInterestedClick -> {
                actions.emit(
                    EventAction.ValidateInterestedEventAction(
                        interaction.exploreType,
                        interaction.eventId,
                        interaction.eventKey,
                        interaction.isInterested,
                        interaction.isRecurring,
                        interaction.position
                    )
                )
            }

            is InviteItem.EventClick.JoinEventClick -> {
                actions.emit(
                    EventAction.ValidateJoinEventAction(
                        interaction.exploreType,
                        interaction.eventId,
                        interaction.eventKey,
                        interaction.isJoined,
                        interaction.isRecurring,
                        interaction.position
                    )
                )
            }

            is InviteItem.EventClick.ShareEventClick -> {
                actions.emit(
                    EventAction.ShareEventAction(
                        interaction.exploreType,
                        interaction.eventId,
                        interaction.eventKey,
                        interaction.position
                    )
                )
            }

            is InviteItem.EventClick.NavigateToEvent -> {
                actions.emit(
                    EventAction.SeeEventAction(
                        interaction.exploreType,
                        interaction.eventId,
                        interaction.eventKey,
                        interaction.position
                    )
                )
            }

            is InviteItem.EventClick.EventVisibleInteraction -> {
                actions.emit(
                    EventAction.EventVisibleAction(
                        interaction.exploreType,
                        interaction.eventId,
                        interaction.eventKey,
                        interaction.position
                    )
                )
            }

            else -> return false
        }.run { true }
    }

    /**
     * The caller's params object is updated in place before dispatch, so every tracker call below
     * and any AnalyticsObserver holding params read the values of the most recent action.
     */
    suspend fun handleAction(
        action: EventAction,
        actions: MutableSharedFlow<ExploreUiAction>,
        params: ExploreAnalyticsParams
    ) {
        //Update explore type
        params.exploreType = action.exploreType
        // Built from eventId, eventKey and position, which every action carries, so tracking
        // always refers to the current event.
        params.entityParams = EntityParams(
            action.eventId,
            action.eventKey,
            action.position,
        )

        // The Validate branches only emit an effect carrying the recurring flag; the repository
        // call happens later, on InterestedAction or JoinAction, which carry isApplyAll.
        when (action) {
            is EventAction.EventReportAction -> reportEvent(action, actions, params)

            is EventAction.EventVisibleAction -> {
                // Visibility is not tracked here; the UI receives ValidateEventViewed, and only a
                // later EventViewedAction calls trackViewOnce.
                actions.emit(
                    ValidateEventViewed(
                        action.eventIdValue,
                        action.eventKeyValue,
                        action.position,
                        action.exploreType
                    )
                )
            }

            is EventAction.EventViewedAction -> {
                exploreAnalyticsTracker.trackViewOnce(params)
            }

            is EventAction.EventMenuClickedAction -> {
                actions.emit(
                    ExploreEventMenu(
                        action.exploreType,
                        action.eventIdValue,
                        action.eventKeyValue,
                        action.position,
                        action.eventTitle,
                        action.isJoined
                    )
                )
            }

            is EventAction.EventMenuSelectedAction -> {
                // Overflow menu choices can emit an effect, share, or do nothing; see
                // handleOverflowAction.
                handleOverflowAction(action, actions, params)
            }

            is EventAction.ValidateInterestedEventAction -> actions.emit(
                ValidateInterestedEventRecurring(
                    action.eventIdValue,
                    action.eventKeyValue,
                    action.isInterested,
                    action.isRecurring,
                    action.position,
                    action.exploreType
                )
            )

            is EventAction.InterestedAction -> {
                interestedEvent(
                    action.eventIdValue,
                    action.isInterested,
                    action.isApplyAll
                )
            }

            is EventAction.ShareEventAction -> shareEvent(
                actions,
                action.eventIdValue,
                action.eventKeyValue,
                params
            )

            is EventAction.SeeEventAction -> seeEvent(
                actions,
                action.eventIdValue,
                action.exploreType,
                params
            )

            is EventAction.JoinEventAction -> joinEvent(
                action.eventIdValue,
                action.isJoined,
                action.isApplyAll,
                params
            )

            is EventAction.ValidateJoinEventAction -> actions.emit(
                ValidateJoinEventRecurring(
                    action.eventIdValue,
                    action.eventKeyValue,
                    action.isJoined,
                    action.isRecurring,
                    action.position,
                    action.exploreType
                )
            )
        }
    }

    /**
     * LiveData.removeObserver must run on the main thread, hence the switch to the main
     * dispatcher; the fields keep their references afterwards.
     */
    suspend fun dispose() {
        withContext(dispatcherProvider.main) {
            //Remove observer for attends data
            attendingData?.removeObserver(noOpObserver)

            //Remove analytics observer
            analyticsObserver?.let {
                // The analytics observer is removed only from joinedData, the LiveData it was
                // attached to.
                joinedData?.removeObserver(it)
            }

            //Remove observer for interested
            interestedData?.removeObserver(noOpObserver)
        }
    }

    /**
     * isInterested is the current state and is negated before the request: isInterested = true
     * sends false, false sends true. The previous interest LiveData is detached first, so only the
     * newest request stays observed.
     */
    private suspend fun interestedEvent(
        eventId: Long,
        isInterested: Boolean,
        applyAll: Boolean
    ) {
        //Dispose existing interest
        interestedData?.let { deleteObserver(it, noOpObserver) }
        //Add new interest
        val newInterest = inviteRepository.interestedInvite(eventId, !isInterested, applyAll)
        // The no-op observer keeps the returned LiveData active; its values are never read.
        addObserver(newInterest, noOpObserver)
        interestedData = newInterest
    }

    private suspend fun reportEvent(
        action: EventAction.EventReportAction,
        actions: MutableSharedFlow<ExploreUiAction>,
        params: ExploreAnalyticsParams
    ) {
        // A report without a reason is dropped without emitting anything, not even LoadMore or
        // Refresh.
        val eventId = action.reasonId ?: return

        // LoadMore goes out before the report request starts.
        actions.emit(ExploreEffect.LoadMore.INSTANCE)
        // Each resource from the report flow is handled in turn until the flow completes; the
        // reasonId is what is passed to report.
        reportRepository.report(action.reportContext, eventId).collect { resource ->
            if (resource.isSuccess()) {
                // On success the report is tracked and EventReported carries the identifiers from
                // reportContext rather than the action's own id fields.
                exploreAnalyticsTracker.trackReport(params)
                actions.emit(
                    EventReported(
                        action.reportContext.eventId,
                        action.reportContext.eventKey,
                        action.position,
                        action.exploreType
                    )
                )
            } else if (resource.isError()) {
                // The nested message may be null and is passed to ShowError as is.
                actions.emit(ShowError(resource.message?.message))
            }

            // Emitted after every resource, so a resource that is neither success nor error still
            // triggers Refresh.
            actions.emit(ExploreEffect.Refresh.INSTANCE)
        }
    }

    /**
     * Chooses by the selected item's string resource id: invite_friends and report_and_block build
     * an effect that the trailing run emits; share delegates to shareEvent and returns so nothing
     * more is emitted; any other id emits nothing.
     */
    private suspend fun handleOverflowAction(
        action: EventAction.EventMenuSelectedAction,
        actions: MutableSharedFlow<ExploreUiAction>,
        params: ExploreAnalyticsParams
    ) {
        when (action.itemSelected.id) {
            R.string.invite_friends -> {
                InviteMoreFriends(
                    action.eventIdValue, action.eventKeyValue,
                    action.position, action.exploreType
                )
            }
            // Only asks the UI to confirm; the report itself happens when an EventReportAction
            // arrives.
            R.string.report_and_block -> {
                ExploreEffect.EventAction.ValidateEventReport(
                    action.eventIdValue, action.eventKeyValue,
                    action.position, action.exploreType,
                    action.eventTitle
                )
            }
            R.string.share -> {
                shareEvent(
                    actions,
                    action.eventIdValue,
                    action.eventKeyValue,
                    params,
                )
                return
            }
            else -> return
        }.run {
            actions.emit(this)
        }
    }

    /**
     * isJoined is the current state: true unjoins with a no-op observer, false joins with a new
     * AnalyticsObserver. That observer keeps the same params instance, so trackJoin reads whatever
     * params holds when the success arrives.
     */
    private suspend fun joinEvent(
        eventId: Long,
        isJoined: Boolean,
        applyAll: Boolean,
        params: ExploreAnalyticsParams
    ) {
        if (isJoined) {
            attendingData?.let { deleteObserver(it, noOpObserver) }
            val newAttending = inviteRepository.unjoin(eventId, applyAll)
            addObserver(newAttending, noOpObserver)
            attendingData = newAttending
        } else {
            //Delete existing observer
            analyticsObserver?.let { observer ->
                joinedData?.let {
                    // Detaching the old observer from the old join LiveData means an earlier join
                    // still pending is no longer tracked.
                    deleteObserver(it, observer)
                }
            }

            //Add new analytic observer
            val observer = AnalyticsObserver(this, params).also {
                analyticsObserver = it
            }
            //Add new join
            val newJoined = inviteRepository.join(eventId, applyAll)
            addObserver(newJoined, observer)
            joinedData = newJoined
        }
    }

    private suspend fun seeEvent(
        actions: MutableSharedFlow<ExploreUiAction>,
        eventId: Long,
        type: ExploreType,
        params: ExploreAnalyticsParams
    ) {
        //Only call did tap invite for section
        if (type is ExploreType.SectionKey) {
            // Only section-typed entries report the tap, using the section key from the type.
            exploreRepository.didTapInviteInSection(eventId, type.sectionKey)
        } else {
            Logger.debug("No need to call did tap invite in section")
        }

        // With a locally stored invite the option uses that invite's irlEvent.eventId and chat
        // view mode; without one it uses the given id, chat view mode and showRecommendEvents =
        // true.
        val option = inviteRepository.getLocalInvite(eventId)?.let {
            InviteOption(inviteId = it.irlEvent.eventId)
                .apply {
                    this.viewMode = ViewMode.CHAT
                }
        } ?: InviteOption(inviteId = eventId)
            .apply {
                this.viewMode = ViewMode.CHAT
                this.showRecommendEvents = true
            }

        // Details are emitted before the click is tracked.
        actions.emit(ShowEventDetails(option))
        exploreAnalyticsTracker.trackClick(params)
    }

    /**
     * Shared by ShareEventAction and the share menu item; emits the share effect, then tracks it
     * with the current params.
     */
    private suspend fun shareEvent(
        actions: MutableSharedFlow<ExploreUiAction>,
        eventId: Long,
        eventKey: String,
        params: ExploreAnalyticsParams
    ) {
        actions.emit(ShareEvent(eventId, eventKey))
        exploreAnalyticsTracker.trackShare(params)
    }

    /**
     * observeForever must run on the main thread, so it is switched to the main dispatcher.
     * Observer<in Resource<T>> lets the Observer<Any?> no-op instance attach to LiveData of any
     * Resource type.
     */
    private suspend fun <T> addObserver(
        data: LiveData<Resource<T>>,
        observer: Observer<in Resource<T>>
    ) {
        withContext(dispatcherProvider.main) {
            data.observeForever(observer)
        }
    }

    /**
     * Also runs on the main thread; it removes only the exact observer instance that was attached.
     */
    private suspend fun <T> deleteObserver(
        data: LiveData<Resource<T>>,
        observer: Observer<in Resource<T>>
    ) {
        withContext(dispatcherProvider.main) {
            data.removeObserver(observer)
        }
    }
}
