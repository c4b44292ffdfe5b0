/*
 * Builds Organization models from JSON and merges each field with the copy already stored in the
 * user database. Nullable JSON fields fall back to the stored values. When no organization is
 * stored, parsing starts from one that holds only the id. If the JSON carries a user, that user is
 * rebuilt against its stored record and attached; otherwise the stored organization's user is
 * kept. Both parse methods log a failure and then rethrow it.
 */
package com.pridalor.core.datasources.user

import com.pridalor.android.core.data.entities.json.user.OrganizationJson
import com.pridalor.android.core.data.entities.json.user.UserOrganizationResponseJson
import com.pridalor.core.db.UserDao
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.UserOrganization
import com.pridalor.core.model.user.current.IRLOrganization
import com.pridalor.core.model.user.current.Organization
import app.core.AppFacade
import app.util.LogUtils

class OrganizationParser(
	private val helper: AppFacade,
	private val userDao: UserDao,
) {
	suspend fun parseOrganization(json: OrganizationJson): Organization {
		val oldOrganization: Organization =
			userDao.getOrganization(json.id) ?: Organization(IRLOrganization(json.id))
		val oldOrgData: IRLOrganization = oldOrganization.irlOrganization
		try {
			// name never falls back to the stored value: null becomes an empty name.
			val irlOrganization = IRLOrganization(
				alphaTwoCode = json.alphaTwoCode ?: oldOrgData.alphaTwoCode,
				country = json.country ?: oldOrgData.country,
				stateProvince = json.stateProvince ?: oldOrgData.stateProvince,
				createdAt = json.createdAt ?: oldOrgData.createdAt,
				domains = json.domains ?: oldOrgData.domains,
				organizationId = json.id,
				logo = json.logo ?: oldOrgData.logo,
				name = json.name ?: "",
				type = json.type ?: oldOrgData.type,
				updatedAt = json.updatedAt ?: oldOrgData.updatedAt,
			)
			val directUser = json.user?.let { userJson ->
				val oldUser = userDao.getUser(userJson.id)
				val user = IRLUserParser.buildUser(
					userData = userJson,
					localUser = oldUser,
					helper = helper,
				)
				// Without its own logo the organization shows the picture of its user
				if (irlOrganization.logo.isNullOrEmpty())
					irlOrganization.logo = user.picture
				user
			}
			// The user from the JSON takes priority; with none, the stored organization's user
			// carries over unchanged.
			val orgUser = directUser ?: oldOrganization.organizationUser
			return Organization(irlOrganization, orgUser)
		} catch (t: Throwable) {
			LogUtils.error("Error parsing Organization data", t.message, t)
			// Rethrowing after logging keeps the failure visible to callers.
			throw t
		}
	}

	suspend fun parseUserOrganization(json: UserOrganizationResponseJson): UserOrganization {
		try {
			val organizations = json.organizations
				.mapNotNull { parseOrganization(it) }
			return UserOrganization(
				json.onboardingHeaderCopy ?: "",
				json.onboardingSubheaderCopy ?: "",
				organizations
			)
		} catch (t: Throwable) {
			LogUtils.error("Error parsing UserOrganization data", t.message, t)
			throw t
		}
	}
}
