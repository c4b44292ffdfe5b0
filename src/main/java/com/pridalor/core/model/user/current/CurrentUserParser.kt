/*
 * Builds a CurrentUser from a user payload, optional init data and Google account payloads,
 * filling each scalar field from the payload when present and otherwise from the user stored in
 * CurrentUserDao. Event lists go to the passed-in event parser with the given group parser,
 * blocked users and Google accounts to IRLUserParser, and the first organization to
 * OrganizationParser. A null userJson or any exception thrown along the way yields null, and the
 * exception is logged.
 */
package com.pridalor.core.model.user.current

import com.pridalor.android.core.data.entities.json.user.GoogleAccountJson
import com.pridalor.android.core.data.entities.json.user.InitDataJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.datasources.user.OrganizationParser
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User
import app.core.AppFacade
import app.util.LogUtils

class CurrentUserParser (
    private val currentUserDao: CurrentUserDao,
    private val organizationParser: OrganizationParser,
    private val helper: AppFacade
) {

    suspend fun parse(
        userJson: UserJson?,
        initDataJson: InitDataJson?,
        googleAccountJsons: List<GoogleAccountJson>?,
        eventParser: IRLEventParser,
        groupParser: GroupParser
    ): CurrentUser? {
        if (userJson == null) {
            return null
        }
        return try {
            // A missing id becomes 0L, and that value also seeds the fallback stored user.
            val userId = userJson.id ?: 0L
            // Without a stored user, fall back to one that only carries the id
            val currentUserFromDb = currentUserDao.getCurrentUser() ?: CurrentUser(IRLCurrentUser(userId))

            val profileBackgroundUrl =
                userJson.profileBackground ?: currentUserFromDb.irlCurrentUser.profileBackgroundUrl
            // The payload's feed background, else the stored user's, as for the profile background.
            val feedBackgroundUrl = userJson.feedBackground ?: currentUserFromDb.irlCurrentUser.feedBackgroundUrl
            // Read only from init data, so a null initDataJson keeps the stored onboarding type.
            val onBoardingType =
                initDataJson?.onboardingType ?: currentUserFromDb.irlCurrentUser.onBoardingType
            // The flag arrives as a number: 1 gives true, any other value such as 0 or 2 gives
            // false, and only an absent value keeps the stored flag.
            val optInFeatureFlag = initDataJson?.optInFeatureFlagOn?.let { it == 1 }
                ?: currentUserFromDb.irlCurrentUser.optInFeatureFlagOn
            // Two-step fallback: payload, then stored user, then 0L.
            val organizationId = userJson.organizationId
                ?: currentUserFromDb.irlCurrentUser.organizationId ?: 0L

            // The two nulls and the false are fixed here, so those fields are never carried over
            // from the stored user.
            val irlCurrentUser = IRLCurrentUser(
                userId,
                profileBackgroundUrl,
                feedBackgroundUrl,
                null,
                false,
                onBoardingType,
                null,
                optInFeatureFlag,
                organizationId
            ).apply {
                // Same payload-first rule as the backgrounds: the payload image, else the stored
                // picture.
                defaultPictureUrl =
                    userJson.image ?: currentUserFromDb.irlCurrentUser.defaultPictureUrl
            }

            // A missing plans list gives an empty list rather than null, and past plans follow the
            // same rule.
            val events = initDataJson?.plans?.let { eventsJson ->
                eventParser.parseEventsJson(eventsJson, groupParser)
            } ?: emptyList()

            val pastEvents = initDataJson?.pastPlans?.let { eventsJson ->
                eventParser.parseEventsJson(eventsJson, groupParser)
            } ?: emptyList()

            val blockedUsers = initDataJson?.youBlocked?.let { youBlockedJson ->
                val parsedBlockedUsers = ArrayList<IRLUser>()
                youBlockedJson.forEach {
                    // Entries the parser returns null for are dropped, and every kept user is
                    // marked blocked.
                    IRLUserParser.parseUser(it, helper)
                        ?.let { user ->
                            user.apply {
                                isBlocked = true
                            }
                            parsedBlockedUsers.add(user)
                        }
                }
                parsedBlockedUsers
            } ?: emptyList()

            val googleAccounts = googleAccountJsons?.let { accountJsons ->
                val parsedGoogleAccounts = mutableListOf<GoogleAccount>()
                accountJsons.forEach { googleAccountsJson ->
                    IRLUserParser.parseGoogleAccount(userId, googleAccountsJson)?.let { account ->
                        parsedGoogleAccounts.add(account)
                    }
                }
                parsedGoogleAccounts
            } ?: emptyList()

            // Only the first organization is used, and a null or empty list leaves this null.
            val irlOrganizationId = userJson.organizations?.getOrNull(0)?.let { organizationJson ->
                organizationParser.parseOrganization(organizationJson)
            }

            CurrentUser(
                irlCurrentUser = irlCurrentUser,
                user = IRLUserParser.parseUser(userJson, helper)?.let { User(it) },
                usersBlocked = blockedUsers,
                googleAccounts = googleAccounts,
                organization = irlOrganizationId
            ).apply {
                // Events are assigned after construction because they are not constructor
                // parameters.
                this.events = events
                this.pastEvents = pastEvents
            }
        } catch (e: Exception) {
            // Any failure is swallowed, so callers see the same null as for a missing userJson.
            LogUtils.error("Error parsing CurrentUser data", e.message, e)
            null
        }
    }
}
