package groups

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pridalor.core.model.group.IRLSuggestedGroup

/** The body of GET 2.0/suggested-groups: the groups suggested to the current user. */
@Keep
data class SuggestedGroupsData(
    @SerializedName("groups")
    val groups: List<IRLSuggestedGroup>?,
)
