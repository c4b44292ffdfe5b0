package com.pridalor.android.core.data.entities.json.user

import java.util.Date
import ls.c_2

/**
 * contentType, lastActiveAt and model are non-null, so every instance carries them. Only
 * unseenCount is nullable: null means no count was given, which is not the same as zero.
 */
data class ModelsJson(@c_2("content_type")
                      val contentType: String,

                      @c_2("last_active_at")
                      val lastActiveAt: Date,

                      @c_2("model")
                      val model: ModelJsonData,

                      @c_2("unseen_count")
                      val unseenCount: Int?)
