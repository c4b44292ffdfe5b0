/*
 * Holds role types by string key and evicts the least recently used entries; a missing key returns
 * null instead of creating a value.
 */
package com.pridalor.core.datasources.role

import android.util.LruCache
import com.pridalor.core.domain.entity.UserRoleType

internal class RoleCache(maxSize: Int) : LruCache<String, UserRoleType>(maxSize) {
	override fun create(key: String) = null

	/**
	 * Each entry weighs one, so maxSize is a count of entries.
	 */
	override fun sizeOf(key: String, value: UserRoleType) = 1

	override fun entryRemoved(
		evicted: Boolean,
		key: String,
		oldValue: UserRoleType,
		newValue: UserRoleType?
	) {}
}
