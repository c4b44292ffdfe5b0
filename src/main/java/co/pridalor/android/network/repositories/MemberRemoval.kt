/*
 * Adds a GroupRepository extension that passes the member-removal request straight to
 * groupsApi.removeMembers and returns its Retrofit response unchanged.
 */
package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.groups.MembersResponseJson
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

suspend fun GroupRepository.removeMemberFromGroup(
    groupId: Long,
    members: Map<String,
            List<Map<String, Any>>>
): Response<RawResponse<MembersResponseJson>> = this.groupsApi.removeMembers(groupId, members)
