/*
 * Builds analytics property maps and sends them to an AnalyticsManager on Dispatchers.Default
 * inside the supplied application scope, so callers return before any event is sent. Taps are sent
 * as a "tap" event with a nested "tapped_on" map. Page views go through trackPage into
 * trackOnboarding, which picks one of two onboarding event names. A set of one-shot invited-action
 * callbacks is also held here, and each callback routes through trackPage.
 */
package com.pridalor.core.analytics

import com.pridalor.tracking.AnalyticsManager
import invites.InvitedActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsEvent

class CoreAnalyticsManagerWrapper(
    private val analyticsManager: AnalyticsManager,
    private val applicationScope: CoroutineScope,
) {
    /**
     * State used to track a user's invited actions for analytics
     * (opening the chat, sharing the group and adding friends);
     * each action is tracked once and then cleared.
     */
    private var _invitedActions: InvitedActions? = null
    val invitedActions: InvitedActions? get() = _invitedActions

    companion object {
        /**
         * Chosen when useV1EventName is true; otherwise V2_ONBOARDING_EVENT_NAME is used.
         */
        private const val V1_ONBOARDING_EVENT_NAME = "Abbrev Onboarding v1"
        private const val V2_ONBOARDING_EVENT_NAME = "Onboarding v2"
    }

    private fun trackTap(
        tappedFrom: String,
        action: String,
        type: String,
        id: Any,
    ) {
        // type and id are nested under "tapped_on"; for example, trackEventRecommendation(7,
        // "accept") sends tapped_from="event_recommendation", action="accept" and
        // tapped_on={type="invite", id=7}.
        val tappedOn =
            hashMapOf("type" to type, "id" to id)
        val properties =
            hashMapOf(
                "tapped_from" to tappedFrom,
                "tapped_on" to tappedOn,
                "action" to action,
            )

        applicationScope.launch(Dispatchers.Default) {
            analyticsManager.trackEvent("tap", properties)
        }
    }

    private fun trackOnboarding(
        page: String,
        customProperties: Map<String, Any>?,
        useV1EventName: Boolean,
    ) {
        val properties =
            hashMapOf<String, Any>(
                "page" to page,
            )

        // putAll runs after "page" is inserted, so a "page" key in customProperties replaces the
        // page argument.
        customProperties?.let {
            properties.putAll(it)
        }

        applicationScope.launch(Dispatchers.Default) {
            if (useV1EventName) {
                analyticsManager.trackEvent(V1_ONBOARDING_EVENT_NAME, properties)
            } else {
                analyticsManager.trackEvent(V2_ONBOARDING_EVENT_NAME, properties)
            }
        }
    }

    fun addInvitedObject(uuid: String, useV1EventName: Boolean) {
        // Each callback tracks a "group_chat" page with its own action, then sets only its own
        // slot to null in whichever InvitedActions is current; if the current value is null, it
        // stays null.
        val actions = InvitedActions(
            chat = {
                this.trackPage(uuid, "group_chat", "chat", null, useV1EventName = useV1EventName)
                _invitedActions = _invitedActions?.copy(chat = null)
            },
            shareGroup = {
                this.trackPage(uuid, "group_chat", "share_group", null, useV1EventName = useV1EventName)
                _invitedActions = _invitedActions?.copy(shareGroup = null)
            },
            addFriends = {
                this.trackPage(uuid, "group_chat", "add_friends", null, useV1EventName = useV1EventName)
                _invitedActions = _invitedActions?.copy(addFriends = null)
            },
        )
        // Replaces any previous set of callbacks, including ones not yet used.
        _invitedActions = actions
    }

    fun clearInvitedActions() {
        _invitedActions = null
    }

    /*
     *  EVENTS
     */

    fun trackEventRecommendation(id: Long, action: String) {
        trackTap("event_recommendation", action, "invite", id)
    }

    /*
     *  PAGES
     */

    fun trackPage(
        uuid: String,
        page: String,
        action: String? = null,
        options: Map<String, Any>? = null,
        otherProperties: Map<String, Any>? = null,
        useV1EventName: Boolean,
    ) {
        val customProperties =
            hashMapOf<String, Any>("uuid" to uuid)
        // options goes in as one nested value under "options", not merged into the top level.
        options?.let { customProperties.put("options", it) }
        action?.let { customProperties.put("action", it) }
        // Merged last, so keys such as "uuid", "action" or "options" in otherProperties override
        // the values set above.
        otherProperties?.let { customProperties.putAll(it) }
        trackOnboarding(page, customProperties, useV1EventName)
    }


    fun track(
        eventName: String,
        properties: Map<String, Any>,
        extra: Map<String, Any>? = null,
    ) {
        applicationScope.launch(Dispatchers.Default) {
            analyticsManager.trackEvent(eventName, properties, extra)
        }
    }

    fun trackEvent(
        event: AnalyticsEvent,
    ) {
        // Disabled events are dropped here, and nothing is launched.
        if (event.isEnabled) {
            applicationScope.launch(Dispatchers.Default) {
                analyticsManager.trackEvent(event.eventName, event.properties, event.extraProperties)
            }
        }
    }
}
