/*
 * Fetches the role list for one entity and role from the network and stores it through a local
 * data source, and looks up a user's role from that local source. updateRole waits for
 * retrieveUserRoles to return before writing, so the data source only receives a fully fetched
 * list; fetchRole makes no network call.
 */
package co.pridalor.chat.data

import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.network.Api
import roles.UserRoleDataSource
import app.chat.data.UserRolesApi
import app.social.UserRole
import userrole.UserRoleRepository

class UserRoleRepositoryImpl(
    private val rolesApi: UserRolesApi,
    private val userRolesDataSource: UserRoleDataSource
) : UserRoleRepository {
    override suspend fun updateRole(type: UserRoleEntityType, id: Long, role: UserRoleType) {
        val roles = retrieveUserRoles(type, id, role)
        userRolesDataSource.replaceUserRoles(true, type, id, role, roles)
    }

    private suspend fun retrieveUserRoles(
        type: UserRoleEntityType,
        id: Long,
        role: UserRoleType
    ): List<UserRole> {
        val response = Api.callWithCustomResponse {
            rolesApi.getUserRoles(
                type.value,
                id,
                role.value
            )
        }
        // Entries are converted with getValue and keep the response order.
        return response.roles.map { it.getValue() }
    }

    override suspend fun fetchRole(
        userId: Long,
        type: UserRoleEntityType,
        id: Long
    ): UserRoleType {
        return userRolesDataSource.getUserRole(userId, type, id)
    }
}
