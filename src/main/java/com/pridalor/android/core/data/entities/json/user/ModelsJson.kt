/*
 * Holds one Gson-parsed entry that pairs a ModelJsonData with its content type, last-activity time
 * and an unseen count, which may be absent.
 */
package com.pridalor.android.core.data.entities.json.user

import java.util.Date
import com.google.gson.annotations.SerializedName

data class ModelsJson(@SerializedName("content_type")
                      val contentType: String,

                      @SerializedName("last_active_at")
                      val lastActiveAt: Date,

                      @SerializedName("model")
                      val model: ModelJsonData,

                      @SerializedName("unseen_count")
                      val unseenCount: Int?)
