/*
 * Kept data record tying a user to a named role on a typed entity.
 */
package com.pridalor.core.model.roles

import androidx.annotation.Keep

@Keep
data class UserRoleEntity(val entityType: String, val entityId: Long, val userId: Long, val roleName: String)
