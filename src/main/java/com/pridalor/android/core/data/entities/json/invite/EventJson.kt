/*
 * A Gson-mapped record of one event or invite as it comes from JSON, carrying its scheduling,
 * location, chat, recurrence, visibility and attendee-count data together with nested creator,
 * group, hashtag, calendar and parent-event objects. Each field's SerializedName gives the
 * snake_case key, and most also list a camelCase alternate, so either spelling of a key fills the
 * same property on read. Most yes-or-no style flags are typed Double? or Int? rather than Boolean,
 * so they arrive as JSON numbers. The class implements ModelJsonData by overriding
 * currentUserPivot and lastChat.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.user.CurrentUserPivotJson
import com.pridalor.android.core.data.entities.json.user.LastChatJson
import com.pridalor.android.core.data.entities.json.user.LocationJson
import com.pridalor.android.core.data.entities.json.user.ModelJsonData
import com.pridalor.android.core.data.entities.json.user.RecurringInviteJson
import com.pridalor.android.core.data.entities.json.user.UserCalendarJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.android.core.data.entities.json.users.FilterJson

import com.google.gson.annotations.SerializedName

/**
 * Gson writes only the first name in each SerializedName but reads any listed name. So "url" fills
 * link, and "initEndDate" or "initialEndDate" fills initialEndDate. Flags held as Double? take
 * numeric JSON, for example {"is_private": 1} or {"isPrivate": 1} both give isPrivate = 1.0. A
 * JSON true or false in a Double or Int field makes Gson's number reading fail. This class
 * declares no no-argument constructor, so Gson creates it without running this constructor. Absent
 * keys then leave the nullable properties null, id at 0, and key null despite its non-null type.
 * parent_invite is read as another EventJson by these same rules.
 */
data class EventJson(
    @SerializedName("address")
    val address: String?,
    @SerializedName(
        "api_content_provider_name",
        alternate = ["apiContentProviderName"]
    )
    val apiContentProviderName: String?,
    @SerializedName(
        "are_actions_hidden",
        alternate = ["areActionsHidden"]
    )
    val areActionsHidden: Double?,
    @SerializedName(
        "are_people_hidden",
        alternate = ["arePeopleHidden"]
    )
    val arePeopleHidden: Double?,
    @SerializedName(
        "can_be_modified",
        alternate = ["canBeModified"]
    )
    val canBeModified: Double?,
    @SerializedName("category")
    val category: String?,
    @SerializedName(
        "chat_images_disabled_for_members",
        alternate = ["chatImagesDisabledForMembers"]
    )
    val chatImagesDisabledForMembers: Int?,
    @SerializedName(
        "chat_key",
        alternate = ["chatKey"]
    )
    val chatKey: String?,
    @SerializedName(
        "chat_messages_disabled_for_members",
        alternate = ["chatMessagesDisabledForMembers"]
    )
    val chatMessagesDisabledForMembers: Int?,
    @SerializedName(
        "chat_polls_disabled_for_members",
        alternate = ["chatPollsDisabledForMembers"]
    )
    val chatPollsDisabledForMembers: Int?,
    @SerializedName(
        "chat_rate_limit_seconds",
        alternate = ["chatRateLimitSeconds"]
    )
    val chatRateLimitSeconds: Int?,
    @SerializedName(
        "chat_settings",
        alternate = ["chatSettings"]
    )
    val chatSettings: Int?,
    @SerializedName("city")
    val city: String?,
    @SerializedName(
        "created_at",
        alternate = ["createdAt"]
    )
    val createdAt: String?,
    @SerializedName("creator")
    val creator: UserJson?,
    @SerializedName(
        "current_user_pivot",
        alternate = ["currentUserPivot"]
    )
    override val currentUserPivot: CurrentUserPivotJson?,
    @SerializedName(
        "current_users_calendar",
        alternate = ["currentUsersCalendar"]
    )
    val currentUsersCalendar: UserCalendarJson?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName(
        "end_time_set",
        alternate = ["endTimeSet"]
    )
    val endTimeSet: Double?,
    @SerializedName(
        "from_google_calendar",
        alternate = ["fromGoogleCalendar"]
    )
    val fromGoogleCalendar: Double?,
    @SerializedName("filter")
    val filter: FilterJson?,
    @SerializedName("groups")
    val groups: List<GroupJson>?,
    @SerializedName("gradient")
    val gradient: GradientJson?,
    @SerializedName("hashtags")
    val hashtags: List<HashtagJson>?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("image")
    val image: String?,
    @SerializedName(
        "initial_end_date",
        alternate = ["initialEndDate", "initEndDate"]
    )
    val initialEndDate: String?,
    @SerializedName(
        "initial_start_date",
        alternate = ["initialStartDate", "initStartDate"]
    )
    val initialStartDate: String?,
    @SerializedName(
        "invitees_can_modify",
        alternate = ["inviteesCanModify"]
    )
    val inviteesCanModify: Double?,
    @SerializedName(
        "is_approved_for_explore",
        alternate = ["isApprovedForExplore"]
    )
    val isApprovedForExplore: Int?,
    @SerializedName(
        "is_chat_disabled",
        alternate = ["isChatDisabled"]
    )
    val isChatDisabled: Double?,
    @SerializedName(
        "is_creator_hidden",
        alternate = ["isCreatorHidden"]
    )
    val isCreatorHidden: Double?,
    @SerializedName(
        "is_default",
        alternate = ["isDefault"]
    )
    val isDefault: Double?,
    @SerializedName(
        "is_deleted",
        alternate = ["isDeleted"]
    )
    val isDeleted: Double?,
    @SerializedName(
        "is_expired",
        alternate = ["isExpired"]
    )
    val isExpired: Double?,
    @SerializedName(
        "is_for_followers",
        alternate = ["isForFollowers"]
    )
    val isForFollowers: Double?,
    @SerializedName(
        "is_livestream",
        alternate = ["isLivestream"]
    )
    val isLivestream: Double?,
    @SerializedName(
        "is_modified_from_recurring_template",
        alternate = ["isModifiedFromRecurringTemplate"]
    )
    val isModifiedFromRecurringTemplate: Double?,
    @SerializedName(
        "is_personal",
        alternate = ["isPersonal"]
    )
    val isPersonal: Double?,
    @SerializedName(
        "is_private",
        alternate = ["isPrivate"]
    )
    val isPrivate: Double?,
    @SerializedName(
        "is_public",
        alternate = ["isPublic"]
    )
    val isPublic: Double?,
    @SerializedName(
        "is_recurring_invite_template",
        alternate = ["isRecurringInviteTemplate"]
    )
    val isRecurringInviteTemplate: Double?,
    @SerializedName(
        "is_removed_from_recurring",
        alternate = ["isRemovedFromRecurring"]
    )
    val isRemovedFromRecurring: Double?,
    @SerializedName(
        "is_reported",
        alternate = ["isReported"]
    )
    val isReported: Int?,
    @SerializedName("key")
    val key: String,
    @SerializedName("language")
    val language: Double?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName(
        "link",
        alternate = ["url"]
    )
    val link: String?,
    @SerializedName(
        "display_link",
        alternate = ["displayLink"]
    )
    val displayLink: String?,
    @SerializedName(
        "location_name",
        alternate = ["locationName"]
    )
    val locationName: String?,
    @SerializedName("location")
    val location: LocationJson?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName(
        "organization_id",
        alternate = ["organizationId"]
    )
    val organizationId: Long?,
    @SerializedName(
        "parent_invite",
        alternate = ["parentInvite"]
    )
    val parentEvent: EventJson?,
    @SerializedName(
        "parent_invite_id",
        alternate = ["parentInviteId"]
    )
    val parentEventId: Long?,
    @SerializedName("pivot")
    val pivot: CurrentUserPivotJson?,
    @SerializedName(
        "postal_code",
        alternate = ["postalCode"]
    )
    val postalCode: String?,
    @SerializedName(
        "recurring_invite",
        alternate = ["recurringInvite"]
    )
    val recurringInvite: RecurringInviteJson?,
    @SerializedName(
        "recurring_invite_id",
        alternate = ["recurringInviteId"]
    )
    val recurringInviteId: Long?,
    @SerializedName(
        "recurring_invite_index",
        alternate = ["recurringInviteIndex"]
    )
    val recurringInviteIndex: Int?,
    @SerializedName(
        "recurring_type",
        alternate = ["recurringType"]
    )
    val recurringType: Int?,
    @SerializedName(
        "share_url",
        alternate = ["shareUrl"]
    )
    val shareUrl: String?,
    @SerializedName(
        "show_creator",
        alternate = ["showCreator"]
    )
    val showCreator: Double?,
    @SerializedName(
        "start_date",
        alternate = ["startDate"]
    )
    val startDate: String?,
    @SerializedName(
        "end_date",
        alternate = ["endDate"]
    )
    val endDate: String?,
    @SerializedName(
        "start_time_set",
        alternate = ["startTimeSet"]
    )
    val startTimeSet: Double?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName(
        "updated_at",
        alternate = ["updatedAt"]
    )
    val updatedAt: String?,
    @SerializedName(
        "user_calendar_id",
        alternate = ["userCalendarId"]
    )
    val userCalendarId: Long?,
    @SerializedName(
        "user_id",
        alternate = ["userId"]
    )
    val userId: Long?,
    @SerializedName(
        "users_attending_count",
        alternate = ["usersAttendingCount"]
    )
    val usersAttendingCount: Int?,
    @SerializedName(
        "users_count",
        alternate = ["usersCount"]
    )
    val usersCount: Int?,
    @SerializedName(
        "users_interested_count",
        alternate = ["usersInterestedCount"]
    )
    val usersInterestedCount: Int?,
    @SerializedName(
        "users_invited_count",
        alternate = ["usersInvitedCount"]
    )
    val usersInvitedCount: Int?,
    @SerializedName(
        "users_next_time_count",
        alternate = ["usersNextTimeCount"]
    )
    val usersNextTimeCount: Int?,
    @SerializedName(
        "web_url",
        alternate = ["webUrl"]
    )
    val webUrl: String?,
    @SerializedName("permissions")
    val permissions: List<String>?,
    @SerializedName(
        "last_chat",
        alternate = ["lastChat"]
    )
    override val lastChat: LastChatJson?,
    @SerializedName(
        "friend_count",
        alternate = ["friendCount"]
    )
    val friendCount: Int?,
    @SerializedName(
        "friend_sample",
        alternate = ["friendSample"]
    )
    val friendSample: List<UserJson>?,
    @SerializedName(
        "explore_status",
        alternate = ["exploreStatus"]
    )
    val exploreStatus: String?,
    @SerializedName(
        "unseen_count",
        alternate = ["unseenCount"]
    )
    val unseenCount: Int?
) : ModelJsonData
