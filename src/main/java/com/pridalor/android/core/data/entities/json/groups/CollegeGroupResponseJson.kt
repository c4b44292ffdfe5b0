/*
 * Gson reads a college's official and non-official groups, with header and subheader text for
 * onboarding; all four fields may be null.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field from its snake_case key or, through the alternate name, its camelCase key;
 * when writing, it uses only the snake_case key.
 */
data class CollegeGroupResponseJson(
    @SerializedName(
        value = "official_groups",
        alternate = ["officialGroups"]
    )
    val officialGroups: List<GroupJson>?,
    @SerializedName(
        value = "non_official_groups",
        alternate = ["nonOfficialGroups"]
    )
    val nonOfficialGroups: List<GroupJson>?,
    @SerializedName(
        value = "onboarding_header_copy",
        alternate = ["onboardingHeaderCopy"]
    )
    val onboardingHeaderCopy: String?,
    @SerializedName(
        value = "onboarding_subheader_copy",
        alternate = ["onboardingSubheaderCopy"]
    )
    val onboardingSubheaderCopy: String?
)
