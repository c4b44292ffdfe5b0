package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * Only completed is nullable, so null stays distinct from false. Copy fields accept snake_case or
 * camelCase keys.
 */
data class CompleteProfileItemJson(@c_2("completed")
                                   val completed: Boolean?,
                                   @c_2("step")
                                   val step: String,
                                   @c_2("sub_title_copy", alternate =["subTitleCopy"])
                                   val subTitleCopy: String,
                                   @c_2("title_copy", alternate =["titleCopy"])
                                   val titleCopy: String)
