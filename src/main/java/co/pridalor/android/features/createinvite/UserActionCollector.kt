/*
 * Turns each UserAction collected into this FlowCollector into an effect on the supplied
 * EventViewModel. Most branches build a modified copy of viewModel.state and hand it to
 * awaitSaveState, so each change writes one or two fields and keeps the rest. Other branches
 * dispatch Actions through dispatchAction, call view model methods such as saveEvent or submit, or
 * forward the input to welnovelPickerFacade. Every branch reads viewModel.state at the moment the
 * action arrives, so its result depends on the state left by earlier actions. Steps inside a
 * branch run in order, and branches whose needed data is null dispatch nothing.
 */
package co.pridalor.android.features.createinvite

import co.pridalor.android.features.createinvite.EventViewModel.Action
import co.pridalor.android.features.createinvite.EventViewModel.UserAction.*
import com.pridalor.android.core.ui.entities.PrivacyStatus
import com.pridalor.core.model.event.Event
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.uimodel.ViewMode
import kotlinx.coroutines.flow.FlowCollector
import suggestion.SuggestionsMapper
import viewmode.ViewModeUtils

/**
 * Keeps no state of its own besides the view model reference; every read and write goes through
 * viewModel.state and the view model's methods.
 */
internal class UserActionCollector(
    private val viewModel: EventViewModel
) : FlowCollector<EventViewModel.UserAction> {

    override suspend fun emit(value: EventViewModel.UserAction) {
        when (value) {
            is Confirm -> {
                // An event that already has a persisted id is refreshed in DETAIL mode from
                // eventData, and nothing happens if eventData holds null; an event without one
                // goes to awaitPermission(true) instead.
                if (viewModel.state.hasPersistedId) {
                    (viewModel.eventData.value as Event?)?.also { event ->
                        viewModel.updateEventForModel(event, ViewMode.DETAIL)
                    }
                } else {
                    viewModel.awaitPermission(true)
                }
            }

            is OnClickToolbar -> {
                // The state is saved before OnConfirm is dispatched, so anything reacting to
                // OnConfirm already sees DETAIL mode and the EXPANDED app bar.
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        viewMode = ViewMode.DETAIL,
                        appBarState = AppBarState.EXPANDED,
                        isShowingDetailTab = value.isShowingDetailTab
                    )
                )

                // OnConfirm goes out only when the detail tab is hidden; for example,
                // isShowingDetailTab = false saves that flag and then dispatches OnConfirm, while
                // true only saves.
                if (value.isShowingDetailTab.not()) {
                    viewModel.dispatchAction(EventViewModel.Action.OnConfirm)
                } else {
                    Unit
                }
            }

            is ChangeImage -> {
                // resizedImage takes the url of the resource's image resource, so a null resource
                // clears both resizedImage and photoResource.
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        resizedImage =
                        value.resource?.imageResource?.url,
                        photoResource =
                        value.resource
                    )
                )
            }

            is ChangeEventDate -> {
                // Uses applyState rather than awaitSaveState; with shouldEmit false the new date
                // and recurrence are stored, but this branch sends nothing to stateFlow.
                viewModel.applyState(
                    viewModel.state.copy(
                        inviteDate = value.date,
                        recurringEvent = value.recurringEvent
                    )
                )

                when (value.shouldEmit) {
                    // Emits viewModel.state as read after applyState, so the emitted value already
                    // carries the new date.
                    true -> viewModel.stateFlow.emit(viewModel.state)
                    else -> Unit
                }
            }

            is ChangeScope -> {
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        scope = value.scope
                    )
                )
            }

            is ChangeTemplate -> {
                // Template changes do not touch state here; the facade receives the template
                // together with the current text and index.
                viewModel.welnovelPickerFacade.selectTemplate(
                    welnovelTemplate = value.template,
                    eventText = value.text,
                    index = value.index
                )
            }

            is WelnoVelRetry -> {
                viewModel.retryWelnoVel(value.error)
            }

            is WelnoVelMediaSelected -> {
                viewModel.welnovelPickerFacade.selectWelnovelMedia(value.welnoVelMedia)
            }

            is UpdateHashtags -> {
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        tags = value.hashtags
                    )
                )
            }

            is GenerateWelnoVelTemplate -> {
                viewModel.generateWelnoVel(value.welnoVelTemplate)
            }

            is ChangeTitle -> {
                // A null title reaches the facade as an empty string, while the saved state keeps
                // name as null; the facade is updated before the state save.
                viewModel.welnovelPickerFacade.setInputText(value.title ?: "")

                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        name = value.title
                    )
                )
            }

            is ChangeTimezone -> {
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        ianaTimezone = value.timezone
                    )
                )
            }

            is ChangeLocation -> {
                val location = value.location

                // Changing the location also forces the view mode to EDITING.
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        viewMode = ViewMode.EDITING,
                        location = location
                    )
                )
            }

            is OnChangedInviteFriendsEnable -> {
                viewModel.setInviteFriendsEnabled(value.enable)
            }

            is OnChangedAppbarState -> {
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        appBarState = value.state
                    )
                )
            }

            is OnClickSend -> {
                viewModel.dispatchSendRequest(value.invitedUsers)
            }

            is ChangeDescription -> {
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        inputContentText = value.description
                    )
                )
            }

            is ChangeLink -> {
                // The same value is written to both linkUrl and link, and the Add branch later
                // reads linkUrl when it opens the link.
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        linkUrl = value.link,
                        link = value.link
                    )
                )
            }

            is OnChangedChatEnable -> {
                viewModel.setChatEnabled(value.enable)
            }

            is OnStart -> {
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        inviteOption = value.inviteOption.option
                    )
                )
            }

            is OnLiveStreamSelected -> {
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        liveStreamingEnable = value.isSelected
                    )
                )
            }

            is OnDismissDialog -> {
                viewModel.dispatchAction(Action.OnClose)
            }

            is Deselect -> {
                viewModel.state.run {
                    // isMarked mirrors whether the scope is public, and isPublic is false only for
                    // an editable event with a non-public scope. For example, editable and private
                    // gives false/false, non-editable and private gives false/true, and a public
                    // scope gives true/true.
                    val privacyStatus =
                        PrivacyStatus(
                            isMarked = this.scope.isPublic(),
                            isPublic =
                            when (viewModel.isEditable() && this.scope.isPublic().not()) {
                                true -> false
                                else -> true
                            }
                        )

                    // The action is built with state as the receiver and then dispatched in the
                    // also block.
                    Action.OpenScope(
                        privacyStatus = privacyStatus,
                        exploreStatus =
                        this.exploreStatus
                    )
                }
                    .also { action ->
                        viewModel.dispatchAction(action)
                    }
            }

            is Remove ->
                viewModel.onRemove()

            is Cancel -> {
                // Opens the tags screen with the current event id and the tags currently in state.
                viewModel.dispatchAction(
                    Action.OpenTags(
                        eventId = viewModel.eventId,
                        tags = viewModel.state.tags
                    )
                )
            }

            is Add -> {
                // In editing mode, tab 1 of the input content screen opens with notes. Otherwise
                // an OpenLink action is sent, with a null linkUrl turned into an empty string by
                // orEmpty.
                when (ViewModeUtils.isEditing(viewModel.state.viewMode)) {
                    true -> viewModel.dispatchAction(
                        Action.OpenInputContentScreen(
                            selectedTab = 1,
                            inputText = viewModel.state.notes
                        )
                    )

                    else -> {
                        viewModel.state
                            .run {
                                Action.OpenLink(
                                    url = linkUrl.orEmpty(),
                                    title = name
                                )
                            }
                            .also { action ->
                                viewModel.dispatchAction(action)
                            }
                    }
                }
            }

            is Select -> {
                viewModel.dispatchAction(
                    Action.OpenPermissionSetting(
                        viewMode = viewModel.state.permissionsSetting
                    )
                )
            }

            is Clear -> {
                // Tab 0 of the same input content screen receives details, while the Add branch
                // opens tab 1 with notes.
                viewModel.dispatchAction(
                    Action.OpenInputContentScreen(
                        selectedTab = 0,
                        inputText = viewModel.state.details
                    )
                )
            }

            is Refresh -> {
                // Calls saveEvent with true, the same call ConfirmUpdateAllRecurringEvent makes
                // when isUpdateAll is true.
                viewModel.saveEvent(true)
            }

            is Resume -> {
                // When suggestions is null the mapper is skipped and bestImage is null.
                viewModel.dispatchAction(
                    Action.OpenSuggestedImages(
                        bestImage =
                        viewModel.state.suggestions
                            ?.let(SuggestionsMapper::toSuggestedImages)
                    )
                )
            }

            is Dismiss -> {
                viewModel.state.run {
                    // A state with a recurring event dispatches OnShare, and a state without one
                    // deletes the invite through deleteInvite.
                    recurringEvent?.let {
                        viewModel.dispatchAction(Action.OnShare)
                    } ?: run {
                        viewModel.deleteInvite()
                    }
                }
            }

            is Skip -> {
                viewModel.state.run {
                    // The clipboard action is built only when both name and category are non-null;
                    // otherwise the run block yields null and nothing is dispatched.
                    if (name != null && category != null) {
                        Action.CopyToClipboard(
                            name!!,
                            category!!
                        )
                    } else {
                        null
                    }
                }
                    ?.also { action ->
                        viewModel.dispatchAction(action)
                    }
            }

            is Retry -> {
                viewModel.dispatchAction(
                    Action
                        .SelectEventDate(
                            inviteDate =
                            viewModel.state.inviteDate,
                            recurringEvent =
                            viewModel.state.recurringEvent
                        )
                )
            }

            is Pause -> {
                // Switches the view mode to EDITING and leaves every other field as it is.
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        viewMode =
                        ViewMode.EDITING
                    )
                )
            }

            is OnClickBack ->
                viewModel.onClickBack()

            is OnClickSave -> {
                (viewModel.eventData.value as Event?)
                    ?.parentEvent
                    ?.eventId
                    ?.let { eventId ->
                        Action.OpenPublicEvent(
                            eventId = eventId
                        )
                    }
                    ?.also { action ->
                        viewModel.dispatchAction(action)
                    }
            }

            is Load -> {
                // Dispatches OnEdit without changing state.
                viewModel.dispatchAction(Action.OnEdit)
            }

            is Delete -> {
                // In editing mode only resizedImage is cleared, and photoResource stays. Outside
                // editing, state.message is passed as the image resource to ViewImage, and nothing
                // is dispatched when message is null.
                when (ViewModeUtils.isEditing(viewModel.state.viewMode)) {
                    /* 편집영역 */
                    true ->
                        viewModel.awaitSaveState(
                            viewModel.state.copy(
                                resizedImage = null
                            )
                        )

                    else ->
                        viewModel
                            .state
                            .message
                            ?.also { url ->
                                viewModel.dispatchAction(
                                    Action
                                        .ViewImage(
                                            resource =
                                            url
                                        )
                                )
                            }
                }
            }

            is ConfirmDeleteAllRecurringEvent ->
                viewModel.deleteRecurringEvent(value.deleteAll)

            is Edit -> {
                // OnCancel is dispatched when the event is not a draft or suggestions are enabled,
                // and this happens before the state is moved to CHAT mode.
                when (viewModel.state.isDraft.not() || viewModel.state.isSuggestionEnabled) {
                    true -> viewModel.dispatchAction(Action.OnCancel)
                    else -> Unit
                }

                // Switches to CHAT mode with the detail tab hidden and collapsed; clearSelection
                // runs only after this save.
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        viewMode = ViewMode.CHAT,
                        isShowingDetailTab = false,
                        isDetailExpanded = false
                    )
                )

                viewModel.clearSelection()
            }

            is ConfirmUpdateAllRecurringEvent -> {
                // The user's choice between updating all occurrences or one is passed straight to
                // saveEvent.
                viewModel.saveEvent(value.isUpdateAll)
            }

            is Close ->
                viewModel.onClose()

            is Submit -> {
                // isSubmitting is saved before submit is called, so the submitting flag is already
                // set in state when submit starts.
                viewModel.awaitSaveState(
                    viewModel.state.copy(
                        isSubmitting = true
                    )
                )

                viewModel.submit()
            }

            is OnBackPressed -> {
                // Handling of the system back press is left entirely to the view model.
                viewModel.onBackPressed()
            }
        }
    }
}
