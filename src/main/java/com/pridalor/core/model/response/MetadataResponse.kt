/*
 * Wraps an IRLLinkMetadata object under the metadata key of a response body.
 */
package com.pridalor.core.model.response

import androidx.annotation.Keep
import com.pridalor.core.model.chat.IRLLinkMetadata

@Keep
data class MetadataResponse(val metadata: IRLLinkMetadata)
