/*
 * Serves user roles for an entity from an in-memory LRU cache placed in front of a DAO. Reads fill
 * the cache, and writes update both the cache and the database. Cache keys join the entity type
 * value, the entity id and the user id with underscores. Replacing an entity's roles first drops
 * its cached keys, then caches and stores the new list.
 */
package com.pridalor.core.datasources.role

import com.pridalor.core.db.UserRoleDao
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.roles.UserRoleEntity
import roles.UserRoleDataSource
import app.social.UserRole

class UserRoleDataSourceImpl(
	private val userRoleDao: UserRoleDao
) : UserRoleDataSource {

	/**
	 * Holds at most 200 entries, since each entry weighs one.
	 */
	private val roleCache = RoleCache(200)

	override suspend fun getUserRole(
		userId: Long,
		entityType: UserRoleEntityType,
		entityId: Long
	): UserRoleType {
		val key = cacheKey(userId, entityType, entityId)
		// A cache hit returns without touching the database.
		roleCache[key]?.let { return it }

		val storedRole = userRoleDao.findRoleName(
				groupId = entityId,
				entityType = entityType.value,
				userId = userId
			) ?: ""
		// A missing row becomes an empty string, so the lookup then needs a role type whose value
		// is empty; first throws NoSuchElementException when no value matches.
		val role = UserRoleType.values().first { it.value == storedRole }

		roleCache.put(key, role)
		return role
	}

	override suspend fun replaceUserRoles(
		replace: Boolean,
		entityType: UserRoleEntityType,
		entityId: Long,
		role: UserRoleType,
		userRoles: List<UserRole>
	) {
		// Clearing the entity's cached roles first means users left out of the new list are no
		// longer served from the cache.
		removeCachedRoles(entityType, entityId)
		userRoles.forEach { user ->
			roleCache.put(cacheKey(user.userId, entityType, entityId), user.role)
		}

		val entities = userRoles.map { user ->
			UserRoleEntity(
				entityType = entityType.value,
				entityId = entityId,
				userId = user.userId,
				roleName = user.role.value
			)
		}
		// Only the replace path passes the role value, together with the entities, to
		// insertAllWithRefresh; otherwise the entities are just inserted.
		if (replace) {
			userRoleDao.insertAllWithRefresh(
				entityType = entityType.value,
				entityId = entityId,
				roleName = role.value,
				roles = entities
			)
		} else {
			userRoleDao.insertAll(entities)
		}
	}

	override suspend fun saveUserRole(
		replace: Boolean,
		entityType: UserRoleEntityType,
		entityId: Long,
		userRole: UserRole
	) {
		roleCache.put(cacheKey(userRole.userId, entityType, entityId), userRole.role)
		val entity = UserRoleEntity(
			entityType = entityType.value,
			entityId = entityId,
			userId = userRole.userId,
			roleName = userRole.role.value
		)
		if (replace) {
			userRoleDao.insertOrReplace(entity)
		} else {
			userRoleDao.insertOrReplace(entity)
		}
	}

	private fun cacheKey(userId: Long, entityType: UserRoleEntityType, entityId: Long): String {
		// Example: an entity type value of group, entity id 5 and user id 9 give the key
		// group_5_9.
		return "${entityType.value}_${entityId}_$userId"
	}

	private fun removeCachedRoles(entityType: UserRoleEntityType, entityId: Long) {
		val entryPrefix = "${entityType.value}_$entityId"
		// The keys come from a snapshot copy, so removing entries during the loop does not disturb
		// the iteration.
		roleCache.snapshot().keys
			.filter { it.contains(entryPrefix) }
			.forEach { roleCache.remove(it) }
	}
}
