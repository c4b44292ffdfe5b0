/*
 * Builds the ordered list of rows for an event's create, edit and view screens from the event
 * state and related data held by a MetadataItemsScope. createItems stores the scope in a field
 * first, and every helper then reads the event state through that field, so no other method may
 * run before it. generateItems picks one of two lists: a default list shaped by view mode and
 * editability, or a Footer-only view-mode list of image, pickers, details and settings switches.
 * Both builders turn row types into MetaDataItems through getMetaDataItem, and both return null
 * rather than throw if any step fails. The companion object builds the SwitchData for the chat,
 * guest-invite and privacy switches.
 */
package co.pridalor.android.features.createinvite.usecase

import android.content.Context
import androidx.annotation.StringRes
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.EventViewModel
import co.pridalor.android.features.createinvite.people.NoAttendeesItem
import com.pridalor.core.extensions.addAllIf
import com.pridalor.core.extensions.addIf
import com.pridalor.core.extensions.addIfNotNull
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.items.ActionType
import com.pridalor.core.model.items.MetaDataType
import com.pridalor.ui.helper.InviteUtils
import common.isTrue
import com.pridalor.core.model.items.FriendItem
import app.ui.items.EmptyPlaceholderItem
import app.social.DataItem
import datepicker.DateTimeRangePickerItem
import app.ui.items.ActionItem
import app.ui.items.ChatListEntry
import app.ui.items.ExploreSectionExpandItem
import app.ui.items.HeaderItem
import app.ui.items.ImageItem
import app.ui.items.InteractiveSwitchItem
import app.ui.items.InviteStatusItem
import app.ui.items.ListHeaderItem
import app.ui.items.MetaDataItem
import app.ui.items.MorePeople
import app.ui.items.Placeholder
import app.ui.items.SettingsDataItem
import app.ui.items.SwitchData
import app.linkpreview.state.SingleLinkViewState
import app.util.LogUtils
import features.createinvite.DataItemsInfo
import features.createinvite.MetadataItemsScope
import items.SpacerItem
import app.chat.formatCount
import app.chat.formatRelative
import app.chat.takeUpTo

/**
 * Its only state is the last scope passed in, so a second createItems call on the same instance
 * replaces the scope that a running one reads.
 */
class CreateEventMetadataUseCase(
    private val context: Context
) {
    /**
     * Read through scope on every access, so it follows the latest scope. Touching it before
     * createItems has set scope throws, because scope is lateinit.
     */
    private val eventViewModel: EventViewModel.EventState get() = scope.data
    private lateinit var scope: MetadataItemsScope
    private val resources get() = context.resources
    /**
     * True once the event has a persisted id. The default list uses it to hide the invited-people
     * row and the new-stream rows.
     */
    private val isLiveEvent get() = eventViewModel.hasPersistedId


    /**
     * The scope must be stored before generating, because eventViewModel and the helpers read the
     * field, not the parameter. Returns null when building fails.
     */
    fun createItems(scope: MetadataItemsScope): List<DataItem>? {
        this.scope = scope
        return generateItems(scope)
    }

    private fun generateItems(scope: MetadataItemsScope): List<DataItem>? {
        val renderScope = scope.renderScope
        // Only a footer in view mode gets the welnovel layout. Header and every other render scope
        // get the default list.
        return if (renderScope is ChatListEntry.Footer && eventViewModel.viewMode.isTrue()) {
            generateWelnovelDataItems(scope.itemInfo)
        } else if (renderScope is ChatListEntry.Header) {
            generateDefaultDataItems(scope.itemInfo)
        } else {
            generateDefaultDataItems(scope.itemInfo)
        }
    }

    /**
     * Returns null unless the scope allows recommendations. When plans is empty, five placeholder
     * rows are added to the list passed in. The find-events-near-me text appears only when real
     * plans exist and the user's location is unknown.
     */
    private fun createMoreLikeThisSection(plans: MutableList<DataItem>): DataItem? {
        return if (scope.canShowRecommendEvents) {
            val title = resources.getString(R.string.more_like_this)
            val irlExploreSection = IRLExploreSection.create(
                title,
                IRLExploreSection.idToString(scope.dataKey)
            )

            val moreText = if (scope.currentUserLocation == null && plans.isNotEmpty()) {
                resources.getString(R.string.find_evens_near_me)
            } else {
                null
            }
            if (plans.isEmpty()) {
                repeat(5) { plans.add(EmptyPlaceholderItem(R.layout.explore_plan_placeholder)) }
            }
            ExploreSectionExpandItem(
                LegacyExploreSection(
                    irlExploreSection
                ), plans, moreText
            )
        } else {
            null
        }
    }

    /**
     * Arguments to addIf are built before its condition is checked. So every getMetaDataItem call
     * here runs, and any exception it throws ends in the catch, even for a row that is then left
     * out. View mode puts a compact summary first, and edit mode and editable view mode go on to
     * the form rows.
     */
    private fun generateDefaultDataItems(info: DataItemsInfo?): List<DataItem>? {
        return try {
            val list = arrayListOf<DataItem>()

            val isViewMode = eventViewModel.viewMode.isTrue()

            list.addIf(getMetaDataItem(MetaDataType.DATE, info, true)) { isViewMode }

            list.addIf(
                getMetaDataItem(
                    MetaDataType.TIME, info, true
                )
            ) { isViewMode }

            // Invited people show only for events not yet persisted.
            list.addIf(getMetaDataItem(MetaDataType.INVITED_PEOPLE, info, true)) { isViewMode && !isLiveEvent }

            list.addIf(getMetaDataItem(MetaDataType.SCOPE, info, true)) { isViewMode }

            list.addIf(getMetaDataItem(MetaDataType.TAGS, info, true)) { isViewMode }

            list.addIf(getMetaDataItem(MetaDataType.CHAT_ENABLE, info, true)) { isViewMode }

            list.addIf(getMetaDataItem(MetaDataType.INVITE_PERMISSIONS, info, true)) { isViewMode }

            // More options is offered only on read-only views.
            list.addIf(getMetaDataItem(MetaDataType.MORE_OPTIONS, info, true)) { isViewMode && !eventViewModel.isEditable }

            // If we are in view mode and not editable, we're showing read-only data, return now.
            if (isViewMode && !eventViewModel.isEditable)
                return list

            // From here, view mode means an editable event, and rows guarded by !isViewMode belong
            // only to edit mode.
            list.addIf(InviteStatusItem(eventViewModel.attendeeLimit)) { !isViewMode }

            list.addIf(getMetaDataItem(MetaDataType.DATE_TIME, info)) { !isViewMode }

            // Location shows in view mode or once a location is set, but never for a public live
            // stream.
            list.addIf(getMetaDataItem(MetaDataType.LOCATION, info, isViewMode)) {
                (isViewMode || eventViewModel.location != null) && !(eventViewModel.scope.isPublic() && eventViewModel.isLiveStream)
            }

            // True only for a public event that is not yet persisted. For example, a public event
            // that has been saved gives false, so neither stream row is added.
            val isStream = eventViewModel.scope.isPublic() && !isLiveEvent
            list.addIf(getMetaDataItem(MetaDataType.LIVE_STREAM, info, true)) { isStream }

            // Unlike the ordinary link row below, this one carries payload true. It appears only
            // when isStream and the stream toggle are both on.
            list.addIf(metaDataItem(MetaDataType.LINK, eventViewModel.link, isViewMode).apply {
                payload = true
            }) { isStream && eventViewModel.isLiveStream }

            list.addIf(getMetaDataItem(MetaDataType.GROUP_CREATOR, info, isViewMode)) { !isViewMode }

            // The ordinary link row shows in view mode or once a valid link is entered, and is
            // left out for public live streams, so those show at most the stream link row above.
            list.addIf(getMetaDataItem(MetaDataType.LINK, info, isViewMode)) {
                (isViewMode || eventViewModel.link.isValidCharSequence()) && !(eventViewModel.scope.isPublic() && eventViewModel.isLiveStream)
            }

            list.addIf(getMetaDataItem(MetaDataType.DESCRIPTION, info, isViewMode)) { isViewMode || eventViewModel.details.isValidCharSequence() }

            // Only the creator gets the editable chat row, and it has no divider.
            list.addIf(getMetaDataItem(MetaDataType.CHAT_ENABLE, info, false)) { scope.isCreator && !isViewMode }

            // The counters, not attendingUsers, decide whether anyone is attending. They drive the
            // see-all text, the counters row and NoAttendeesItem.
            val isSeeAll = eventViewModel.attendeeCounters.hasAnyAttendees()
            list.addIf(HeaderItem(
                resources.getString(R.string.people),
                null,
                (if (isSeeAll) resources.getString(R.string.see_all) else null),
                true
            )) { !isViewMode }

            if (info?.event != null) {
                list.addIf(eventViewModel.attendeeCounters) { !isViewMode && isSeeAll }
            }

            list.addIf(ActionItem(ActionType.ADD_PEOPLE, true, null)) { !isViewMode }
            list.addIf(ActionItem(ActionType.INVITE_EVENT_VIA_LINK, true, null)) { !isViewMode }

            // Attendee rows need a non-empty attendingUsers, because buildAttendeeItems
            // dereferences it with !!.
            val peopleText: List<DataItem> = if (info != null && !info.attendingUsers.isNullOrEmpty()) buildAttendeeItems(info) else emptyList()

            list.addAllIf(peopleText) { !isViewMode && info != null && !info.attendingUsers.isNullOrEmpty()}

            list.addIf(NoAttendeesItem.INSTANCE) { !isViewMode && !isSeeAll }

            if (info != null) {
                // info.plans is copied, so the placeholders added by createMoreLikeThisSection do
                // not land in info's list.
                list.addIf(createMoreLikeThisSection(info.plans.toMutableList())) { !isViewMode }
            }

            return list
        } catch (e: Throwable) {
            LogUtils.error("generateDefaultDataItems", e.message, e)
            return null
        }
    }

    /**
     * Builds the Footer layout only in view mode, and returns an empty list if called otherwise.
     * Rows follow a fixed order: image, description, date picker and date, time zone, location,
     * link, then a settings block.
     */
    private fun generateWelnovelDataItems(info: DataItemsInfo?): List<DataItem>? {
        return try {
            val list = arrayListOf<DataItem>()

            if (eventViewModel.viewMode.isTrue()) {
                // A persisted event counts as hosted here, which unlocks the three settings rows
                // at the end.
                val isHostMode = eventViewModel.hasPersistedId
                // preview image and description
                list.add(ImageItem(eventViewModel.image, eventViewModel.isEditable))
                list.addIfNotNull(getMetaDataItem(MetaDataType.DESCRIPTION, info, true, scope = scope.renderScope))

                // pickers
                list.addIfNotNull(DateTimeRangePickerItem(-192902210, eventViewModel.inviteDate, eventViewModel.timezone))
                // The date row (its Footer icon in MetaDataViewHolder) opens the full date picker and its repeat.
                list.addIfNotNull(getMetaDataItem(MetaDataType.DATE_TIME, info, true, scope = scope.renderScope))

                list.addIfNotNull(getMetaDataItem(MetaDataType.TIME_ZONE, info, true, scope = scope.renderScope))

                list.addIfNotNull(getMetaDataItem(MetaDataType.LOCATION, info, true, scope = scope.renderScope))

                list.addIfNotNull(getMetaDataItem(MetaDataType.LINK, info, true, scope = scope.renderScope))

                list.add(SpacerItem(-2077709277, size = 16))
                list.add(ListHeaderItem(HeaderItem(context.getString(R.string.settings), null, null, true), null))
                // The chat switch starts on when permissions are unknown, and so does the
                // guest-invite switch below.
                list.addIfNotNull(InteractiveSwitchItem(chatSetting(startChecked = eventViewModel.permissionsSetting?.canChat ?: true)))
                // Guest invites are offered only for events that are not public.
                list.addIf(InteractiveSwitchItem(guestInviteSetting(startChecked = eventViewModel.permissionsSetting?.canInviteFriends ?: true))) { !eventViewModel.scope.isPublic() }
                // Privacy starts checked for public events and can be toggled only during default
                // creation.
                list.addIfNotNull(InteractiveSwitchItem(privacySetting(startChecked = eventViewModel.scope.isPublic(), clickable = eventViewModel.isDefaultCreation)))

                // host extras
                list.addIf(
                    SettingsDataItem(
                        R.string.explore_topics_title,
                        R.drawable.ic_top_20,
                        R.drawable.ic_chevron_right_20,
                        false
                    )
                ) { isHostMode }
                list.addIf(
                    SettingsDataItem(
                        R.string.guest_list,
                        R.drawable.ic_people_20,
                        R.drawable.ic_chevron_right_20,
                        false
                    )
                ) { isHostMode }
                list.addIf(
                    SettingsDataItem(
                        R.string.delete_event,
                        R.drawable.ic_trashcan_20,
                        null,
                        false
                    )
                ) { isHostMode }
            }

            return list
        } catch (e: Throwable) {
            LogUtils.error("generateWelnovelDataItems", e.message, e)
            return null
        }
    }

    /**
     * Shows up to four attendees, then at most three more inside a MorePeople row whose count
     * covers everyone else attending. For example, 10 users with an event total of 25 show the
     * first 4, and users 5 to 7 go into MorePeople with count max(25 - 4, 3) = 21. With four or
     * fewer users no MorePeople row is added, and none is added when the event is null.
     */
    private fun buildAttendeeItems(info: DataItemsInfo): MutableList<DataItem> {
        val list = arrayListOf<DataItem>()
        val toShow = 4
        val countToDisplay = info.attendingUsers!!.size.coerceAtMost(toShow)
        list.addAll(info.attendingUsers!!.takeUpTo(countToDisplay))
        if (countToDisplay < info.attendingUsers!!.size) {
            // Upper index of the MorePeople slice: the four shown plus up to three more, so 10
            // users give min(6, 3) + 4 = 7.
            val totalNonFriendAttending = (info.attendingUsers!!.size - countToDisplay).coerceAtMost(3) + countToDisplay
            val morePeople = info.attendingUsers!!.subList(countToDisplay, totalNonFriendAttending)
            val event = info.event
            if (event != null) {
                list.add(MorePeople(
                    morePeople,
                    (event.totalPeopleAttending() - countToDisplay).coerceAtLeast(morePeople.size),
                    true
                ))
            }
        }

        return list
    }


    /**
     * DATE_TIME passes true and DATE passes false, and the recurrence goes into the same text.
     */
    private fun getDateTimeString(allDay: Boolean): String {
        return InviteUtils.formatInviteDate(context, eventViewModel.inviteDate, eventViewModel.recurringEvent, allDay)
    }

    /**
     * Returns null when there is no start date, so the TIME row is dropped. All-day events get the
     * all-day text. Otherwise start and end times fill the time_to_time template, and a missing
     * end becomes an empty string.
     */
    private fun getTimeString(): String? {
        val inviteDate = eventViewModel.inviteDate
        return if (inviteDate.isStartDateMissing) {
            null
        } else if (inviteDate.isAllDay) {
            resources.getString(R.string.all_day)
        } else {
            val startTz = inviteDate.startDate?.formatRelative(true, context) ?: ""
            val endTz = inviteDate.getEndDateForDisplay()?.formatRelative(true, context) ?: ""
            resources.getString(R.string.time_to_time, startTz, endTz)
        }
    }

    /**
     * Maps a row type to its MetaDataItem and attaches the payload that row needs. It returns null
     * for a TIME row without a start date, for INVITE_PERMISSIONS when chat is explicitly off, for
     * GROUP_CREATOR without both an event and a creator group, and for any type not listed.
     */
    private fun getMetaDataItem(
        type: MetaDataType,
        info: DataItemsInfo?,
        showDivider: Boolean = false,
        scope: ChatListEntry = ChatListEntry.Header.INSTANCE,
        placeholder: Placeholder = Placeholder.Empty.INSTANCE
    ): MetaDataItem? {
        return when (type) {
            MetaDataType.DATE_TIME -> metaDataItem(MetaDataType.DATE_TIME, getDateTimeString(true), showDivider, scope = scope)
            MetaDataType.DATE -> metaDataItem(MetaDataType.DATE, getDateTimeString(false), showDivider, scope = scope)
            MetaDataType.TIME -> {
                val text = getTimeString()
                if (text != null) {
                    metaDataItem(MetaDataType.TIME, text, showDivider, scope = scope)
                } else null
            }
            MetaDataType.INVITED_PEOPLE -> {
                metaDataItem(MetaDataType.INVITED_PEOPLE, getPeopleToInviteString(), showDivider, scope = scope)
            }
            MetaDataType.SCOPE -> {
                // SCOPE always has a divider, whatever showDivider says.
                metaDataItem(MetaDataType.SCOPE, showDivider = true, scope = scope).apply {
                    payload = eventViewModel.scope
                }
            }
            MetaDataType.CHAT_ENABLE -> {
                metaDataItem(
                    type,
                    showDivider = showDivider,
                    scope = scope,
                    placeholder = placeholder
                ).apply {
                    // Missing permissions count as chat enabled.
                    payload = eventViewModel.permissionsSetting?.canChat ?: true
                }
            }
            MetaDataType.INVITE_PERMISSIONS -> {
                // Null permissions also pass, since only an explicit false hides this row.
                if (eventViewModel.permissionsSetting?.canChat != false) {
                    metaDataItem(type, resources.getString(R.string.permissions), showDivider, scope=scope)
                } else {
                    null
                }
            }
            MetaDataType.LOCATION -> {
                metaDataItem(MetaDataType.LOCATION, eventViewModel.location?.locationName, showDivider, scope = scope).apply {
                    payload = eventViewModel.location
                }
            }
            MetaDataType.TIME_ZONE -> {
                metaDataItem(MetaDataType.TIME_ZONE, eventViewModel.timezone.name, showDivider, scope = scope).apply {
                    payload = eventViewModel.timezone.id
                }
            }
            MetaDataType.GROUP_CREATOR -> {
                if (info?.event != null && info.creatorGroupItem != null) {
                    // The title depends on how many groups the event has.
                    metaDataItem(MetaDataType.GROUP_CREATOR, InviteUtils.getGroupTitle(context, info.creatorGroupItem!!, info.event!!.groups.size), showDivider, scope = scope).apply {
                        payload = info.creatorGroupItem!!
                    }
                } else null
            }
            MetaDataType.LINK -> {
                metaDataItem(
                    MetaDataType.LINK,
                    eventViewModel.link,
                    showDivider, scope = scope
                ).apply {
                    // A null link becomes an empty string in the preview state.
                    payload = SingleLinkViewState(eventViewModel.link ?: "", eventViewModel.notes, null)
                }
            }
            MetaDataType.DESCRIPTION -> metaDataItem(MetaDataType.DESCRIPTION, eventViewModel.details, showDivider, scope = scope)
            MetaDataType.LIVE_STREAM -> {
                // No scope is passed, so this row always uses the Header default.
                metaDataItem(MetaDataType.LIVE_STREAM, showDivider = showDivider, placeholder = placeholder).apply {
                    payload = eventViewModel.isLiveStream
                }
            }
            MetaDataType.MORE_OPTIONS -> metaDataItem(MetaDataType.MORE_OPTIONS, showDivider = showDivider, scope = scope)
            // Every '#' is stripped and the first letter capitalised, so the tags #music and art
            // give "Music, Art".
            MetaDataType.TAGS -> metaDataItem(MetaDataType.TAGS, eventViewModel.tags.joinToString(", ") {
                it.replace("#", "").replaceFirstChar { char -> char.uppercase() }
            }, showDivider, scope = scope)
            else -> null
        }
    }

    /** A metadata row; the third argument is the row's canModify, as MetaDataItem takes it. */
    private fun metaDataItem(
        type: MetaDataType,
        data: String? = null,
        showDivider: Boolean = false,
        scope: ChatListEntry = ChatListEntry.Header.INSTANCE,
        placeholder: Placeholder = Placeholder.Empty.INSTANCE
    ) = MetaDataItem(type, data, showDivider, scope, placeholder)

    /**
     * Lists up to three display names, then the count beyond them. For example, five invitees with
     * peopleToInviteCount 5 give three names plus " +2". Items that are not a FriendItem add an
     * empty name.
     */
    private fun getPeopleToInviteString(): String {
        val countToTake = eventViewModel.peoplesToInvite.size.coerceAtMost(3)
        val nameToInviteIsAddPerson = eventViewModel.peoplesToInvite.takeUpTo(countToTake)
        var peopleToInvite = nameToInviteIsAddPerson.joinToString(", ") { (it as? FriendItem)?.friend?.displayName.orEmpty() }
        // Counts from peopleToInviteCount rather than the list size, so the suffix can cover
        // people who are not in the list.
        val totalCountLeft = eventViewModel.peopleToInviteCount - nameToInviteIsAddPerson.size
        peopleToInvite += if (totalCountLeft > 0) {
            " +${totalCountLeft.formatCount(0)}"
        } else {
            ""
        }
        return peopleToInvite
    }

    /**
     * These builders touch no instance state, so callers can use them without a use case instance.
     */
    companion object {
        /**
         * When disabled, both switch titles become the not-available text. The row's title and text
         * follow the switch: checked, checkedString and disabledResId's text (privacy: Public, anyone
         * can find it); unchecked, uncheckedString and checkInfoResId's (Private, only those invited),
         * which falls back to disabledResId unless given. One that is not clickable keeps its switch
         * off to touch (SwitchData's enabled); only a disabled one shows its not-available title.
         */
        private fun buildSetting(
            @StringRes
            titlePrefix: Int,
            @StringRes
            disabledResId: Int,
            enabled: Boolean = true,
            startChecked: Boolean = true,
            clickable: Boolean = true,
            uncheckedString: Int = R.string.off_uppercase,
            checkedString: Int = R.string.on_uppercase,
            checkInfoResId: Int? = disabledResId
        ) = SwitchData(
            titlePrefix,
            if (enabled) checkedString else R.string.edit_group_permissions_not_available,
            if (enabled) uncheckedString else R.string.edit_group_permissions_not_available,
            disabledResId,
            checkInfoResId,
            false,
            startChecked,
            clickable,
            enabled,
            true,
            R.color.titleDefault,
            R.color.subtitleDefault,
        )

        /**
         * Checked reads Public with the public description, and unchecked reads Private with the
         * private one. Not clickable by default.
         */
        fun privacySetting(
            enabled: Boolean = true,
            startChecked: Boolean = true,
            clickable: Boolean = false
        ) = buildSetting(
            R.string.privacy_level,
            R.string.public_events_description,
            enabled, startChecked, clickable, R.string.privacy_level_private,
            R.string.public_str,
            R.string.private_events_description
        )

        /**
         * A plain on/off switch whose info text for both states is the chat description.
         */
        fun chatSetting(
            enabled: Boolean = true,
            startChecked: Boolean = true,
            clickable: Boolean = true
        ) = buildSetting(
            R.string.event_chat,
            R.string.event_chat_settings_description,
            enabled, startChecked, clickable
        )


        /**
         * Same on/off layout as the chat switch, with the guest-invite title and subtitle.
         */
        fun guestInviteSetting(
            enabled: Boolean = true,
            startChecked: Boolean = true,
            clickable: Boolean = true
        ) = buildSetting(
            R.string.guest_can_invite_title,
            R.string.guest_can_invite_subtitle,
            enabled, startChecked, clickable
        )
    }
}
