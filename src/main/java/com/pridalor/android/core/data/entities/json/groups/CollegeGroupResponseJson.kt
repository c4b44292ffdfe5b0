package com.pridalor.android.core.data.entities.json.groups

import ls.c_2

/**
 * Each field names a snake_case key with a camelCase alternate; all four fields are nullable, so
 * callers must handle missing lists and copy.
 */
data class CollegeGroupResponseJson(
    @c_2(
        value = "official_groups",
        alternate = ["officialGroups"]
    )
    val officialGroups: List<GroupJson>?,
    @c_2(
        value = "non_official_groups",
        alternate = ["nonOfficialGroups"]
    )
    val nonOfficialGroups: List<GroupJson>?,
    @c_2(
        value = "onboarding_header_copy",
        alternate = ["onboardingHeaderCopy"]
    )
    val onboardingHeaderCopy: String?,
    @c_2(
        value = "onboarding_subheader_copy",
        alternate = ["onboardingSubheaderCopy"]
    )
    val onboardingSubheaderCopy: String?
)
