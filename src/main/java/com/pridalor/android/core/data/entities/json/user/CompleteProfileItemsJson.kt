package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * Wrapper for the complete_profile_items key. The item list itself is non-nullable.
 */
data class CompleteProfileItemsJson(@c_2("complete_profile_items") val completeProfileItems: List<CompleteProfileItemJson>)
