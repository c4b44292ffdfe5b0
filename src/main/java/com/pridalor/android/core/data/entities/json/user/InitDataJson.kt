/*
 * Gson model of one combined response that bundles the user, blocked users, linked accounts,
 * re-auth entries, profile-completion items, three event lists and flag fields. Most keys are read
 * under either snake_case or a camelCase alternate, and Gson writes the snake_case name.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.invite.EventJson

/**
 * Only completeProfileItems is non-null, so any other key may be absent. The JSON key
 * interested_invites fills interestedEvents. optInFeatureFlagOn is an Int, while
 * showContactsPrompt is a Boolean.
 */
data class InitDataJson(
    @SerializedName(value = "complete_profile_items", alternate = ["completeProfileItems"])
    val completeProfileItems: List<CompleteProfileItemJson>,

    @SerializedName(value = "google_accounts", alternate = ["googleAccounts"])
    val googleAccounts: List<GoogleAccountJson>?,

    @SerializedName(value = "interested_invites", alternate = ["interestedInvites"])
    val interestedEvents: List<EventJson>?,

    @SerializedName(value = "needs_re_auth", alternate = ["needsReAuth"])
    val needsReAuth: List<ReAuthJson>?,

    @SerializedName(value = "opt_in_feature_flag_on", alternate = ["optInFeatureFlagOn"])
    val optInFeatureFlagOn: Int?,

    @SerializedName(value = "show_contacts_prompt", alternate = ["showContactsPrompt"])
    val showContactsPrompt: Boolean?,

    @SerializedName("user")
    val user: UserJson?,

    @SerializedName(value = "you_blocked", alternate = ["youBlocked"])
    val youBlocked: List<UserJson>?,

    @SerializedName(value = "onboarding_type", alternate = ["onboardingType"])
    val onboardingType: String?,

    @SerializedName(value = "past_plans", alternate = ["pastPlans"])
    val pastPlans: List<EventJson>?,

    @SerializedName("plans")
    val plans: List<EventJson>?
)
