/*
 * Deserializes a list of organizations together with optional onboarding header and subheader
 * text. Gson's alternate names let each text field be read from either a snake_case or a camelCase
 * key.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class UserOrganizationResponseJson(
    @SerializedName("onboarding_subheader_copy", alternate = ["onboardingSubheaderCopy"])
    val onboardingSubheaderCopy: String?,
    @SerializedName("onboarding_header_copy", alternate = ["onboardingHeaderCopy"])
    val onboardingHeaderCopy: String?,
    @SerializedName("organizations")
    val organizations: List<OrganizationJson>
)
