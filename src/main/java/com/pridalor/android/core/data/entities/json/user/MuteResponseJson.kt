package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * Unlike ModelsJson, both contentType and model are nullable here, so callers must handle a
 * response that lacks either.
 */
data class MuteResponseJson(@c_2("content_type")
                            val contentType: String?,

                            @c_2("model")
                            val model: ModelJsonData?)
