/*
 * Saves the given organization through the current-user DAO, unchanged.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.user.current.Organization

internal suspend fun UserDataSourceImpl.saveUserOrganization(organization: Organization) {
    currentUserDao.saveOrganization(organization)
}
