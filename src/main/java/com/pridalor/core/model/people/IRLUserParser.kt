/*
 * Turns server user JSON into the app's user, contact, friend, count, profile-step, calendar,
 * Google-account and re-auth models, keeping no state of its own between calls. For users,
 * parseMultipleUsersOrContactsJson sends each item to parseUsersOrContact, which routes signed-up
 * users through parseUser to buildUser and everyone else to the contact mapper. buildUser merges
 * the JSON over a locally stored copy of the same user, so fields the server omits keep their
 * cached values. Most parse methods catch failures, log them, report them under a tag from
 * makeLogTag and return null instead of throwing.
 */
package com.pridalor.core.model.people

import app.chat.getSimpleClassName
import app.di4.TrackingComponentHolder
import app.social.FriendStatusKt
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson
import com.pridalor.android.core.data.entities.json.user.GoogleAccountJson
import com.pridalor.android.core.data.entities.json.user.ReAuthJson
import com.pridalor.android.core.data.entities.json.user.UserCalendarJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.android.core.data.entities.json.user.UserJsonKt
import com.pridalor.core.extensions.addIfNotNull
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.model.user.current.IRLGoogleAccount
import com.pridalor.core.model.user.current.IRLUserCalendar
import com.pridalor.core.model.user.current.IRLUserCompleteProfile
import com.pridalor.core.model.user.current.IRLUserReAuth
import com.pridalor.core.model.user.toFriend
import contacts.UserJsonContactMapper
import app.core.AppFacade
import app.core.PhoneNumberUtils
import java.util.NoSuchElementException

object IRLUserParser {

    /**
     * The cached user is looked up only when the JSON carries an id, and any Throwable from that
     * lookup or from buildUser is logged, reported and turned into a null result.
     */
    suspend fun parseUser(userData: UserJson, helper: AppFacade) : IRLUser? {
        return try{
            val localUser = userData.id?.let { helper.loadUser(it) }
            buildUser(userData, localUser, helper)
        }catch (e: Throwable){
            LogUtils.error(getSimpleClassName(), "parseUser", e)
            TrackingComponentHolder.INSTANCE.trackingComponent.trackingHelper.report(makeLogTag("parse_user_json"), e)
            null
        }
    }


    // takes a list of user JSON and returns users, contacts and friends
    suspend fun parseMultipleUsersOrContactsJson(userList : List<UserJson>, helper: AppFacade) : Triple<List<IRLUser?>,
            List<Contact?>, List<Friend>>{
        val users = mutableListOf<IRLUser?>()
        val contacts = mutableListOf<Contact?>()
        val respFriend = mutableListOf<Friend>()

        // The try sits inside the loop, so one entry that fails to parse or convert is logged and
        // skipped while the remaining entries are still processed.
        for (user in userList){
            try {
                //parse
                val parsedUsersOrContact = parseUsersOrContact(user, helper)

                // the contact is only converted when the user gives no friend
                val friend = toFriend(parsedUsersOrContact.first) ?: toFriend(parsedUsersOrContact.second)

                //place in correct holder
                respFriend.addIfNotNull(friend)
                users.addIfNotNull(parsedUsersOrContact.first)
                contacts.addIfNotNull(parsedUsersOrContact.second)
            }catch (e : Throwable){
                LogUtils.error("fetchUsers", e.message, e)
                TrackingComponentHolder.INSTANCE.trackingComponent.trackingHelper.report(makeLogTag("parse_multiple_users_or_contacts_json"), e)
            }
        }
        return  Triple(users, contacts, respFriend)
    }

    // takes a user JSON and returns either a user or a contact
    suspend fun parseUsersOrContact(userData: UserJson, helper: AppFacade) : Pair<IRLUser?, Contact?>{
        // if parsing a single user but it is not signedup, convert to Contact and return
        var user : IRLUser? = null
        var contact : Contact? = null
        // At most one half of the returned pair is set. A signed-up entry still yields (null,
        // null) if parseUser fails. A failure in the contact mapper is not caught here and reaches
        // the caller.
        if(! UserJsonKt.isSignedUp(userData)){
            contact = UserJsonContactMapper.INSTANCE.toContact(userData, helper, false)
        } else {
            //parse and return
            user = parseUser(userData, helper)
        }
        return  Pair(user, contact)
    }


    @Throws(Exception::class)
    fun buildUser(userData: UserJson, localUser : IRLUser? = null, helper: AppFacade): IRLUser {
        val birthdayEpoch =  userData.birthday?.let { DateBaseHelper.parseBirthday(it) } ?: localUser?.birthday
        // decrypt auth token email and phone if it is availble
        val decryptedPhone = userData.authTokenP?.let { helper.decrypt(it) }
        val decryptedEmail = userData.authTokenE?.let { helper.decrypt(it) }

        // Pass the invite friend button copies on to the helper
        val userInviteFriendButtonSuccessCopy : String? = userData.buttonCopySuccess ?: localUser?.friendButtonSuccessCopy;
        // The helper is written on every build, even when the copy only came from the cached user.
        userInviteFriendButtonSuccessCopy?.let { helper.saveFriendButtonSuccessCopy(it) }
        val userInviteFriendButtonCopy =  userData.buttonCopy ?: localUser?.friendButtonCopy;
        userInviteFriendButtonCopy?.let { helper.saveFriendButtonCopy(it) };

        // school fields only fall back to the local user when the JSON has a school
        val school = userData.school
        // Example: JSON with no school object leaves all three school fields null, even when the
        // cached user has them.
        val resSchoolName = school?.let { it.name ?: localUser?.schoolName }
        val resSchoolState = school?.let { it.state ?: localUser?.schoolState }
        val resSchoolType = school?.let { it.type ?: localUser?.schoolType }

        // A friendship status in the JSON is parsed and wins; without one, the cached status is
        // kept.
        val resFriendStatus =  userData.friendshipStatus?.let { FriendStatusKt.parseFriendStatus(it) } ?: localUser?.friendStatus
        // Parse area code from phone and ISO code
        val resPhone = decryptedPhone ?: userData.phone ?: localUser?.phone
        val resIsoCode = userData.isoCode ?: localUser?.isoCode
        // The area code is derived only when both a phone and an ISO code survive the merge;
        // otherwise it is null.
        val resAreaCode = if (resIsoCode != null && resPhone != null) PhoneNumberUtils.getAreaCode(resPhone, resIsoCode) else null

        // id falls back to 0 rather than to the cached id, and key is taken from the JSON alone.
        // grantedNotifs is compared with 1.0, while the other flags are compared with the integer
        // 1. An invalid picture string falls through to image and then to the cached picture.
        return IRLUser (
                id = userData.id ?: 0,
                key = userData.key,
                username = userData.username ?: localUser?.username,
                first = userData.first ?: localUser?.first,
                last = userData.last ?: localUser?.last,
                bio = userData.bio ?: localUser?.bio,
                isPublic = userData.isPublic?.let { it == 1 } ?: localUser?.isPublic ?: false,
                isVerified =  userData.isVerified?.let { it == 1 } ?: localUser?.isVerified ?: false,
                isDeleted = userData.isDeleted?.let { it == 1 } ?: localUser?.isDeleted ?: false,
                picture = (if(userData.picture.isValidCharSequence()) userData.picture else null) ?: userData.image ?: localUser?.picture,
                signedUp =  userData.signedUp?.let { it == 1 } ?: localUser?.signedUp ?: false,
                phone = resPhone,
                isoCode = resIsoCode,
                email = decryptedEmail ?: userData.email ?: localUser?.email,
                gender = userData.gender ?: localUser?.gender,
                suggestedReason = userData.suggestedReason ?: localUser?.suggestedReason,
                friendStatus = resFriendStatus,
                grantedNotifs = userData.grantedNotifs?.let { it == 1.0 } ?: localUser?.grantedNotifs ?: false,
                latitude = userData.latitude ?: localUser?.latitude,
                longitude = userData.longitude ?: localUser?.longitude,
                birthday = birthdayEpoch,
                shareUrl = userData.shareUrl ?: localUser?.shareUrl,
                canDirectMessage = userData.canDm ?: localUser?.canDirectMessage ?: false ,
                organizationId = (userData.organizationId ?: localUser?.organizationId) ?: 0 ,
                schoolName = resSchoolName,
                schoolState = resSchoolState,
                schoolType = resSchoolType,
                friendButtonSuccessCopy = userInviteFriendButtonSuccessCopy,
                friendButtonCopy = userInviteFriendButtonCopy,
                areaCode = resAreaCode,
        )
    }

    /**
     * Each count prefers the new JSON, then the old counts, then 0. Example: newCounts null and
     * old groupCount 3 gives 3.
     */
    fun buildUserCounts(userKey: String, newCounts: UserJson?, oldCounts: IRLUserCounts?): IRLUserCounts {
        val resFollowerCount = newCounts?.followerCount ?: oldCounts?.followerCount ?: 0
        val resGroupCount = newCounts?.groupCount ?: oldCounts?.groupCount ?: 0
        val resUpComingEventCount = newCounts?.upcomingEventCount ?: oldCounts?.upcomingEventCount ?: 0
        val resPastEventCount = newCounts?.pastEventCount ?: oldCounts?.pastEventCount ?: 0
        // The constructor receives the follower count last, after group, upcoming and past event
        // counts, although it is computed first.
        return IRLUserCounts(userKey, resGroupCount, resUpComingEventCount, resPastEventCount, resFollowerCount)
    }

    // takes a JSON response and returns the complete profile item
    fun parseCompleteProfileItem(userId: Long, data : CompleteProfileItemJson): IRLUserCompleteProfile? {
        return try{
            val step        = data.step
            val completed   = data.completed     ?: false
            val titleCopy   = data.titleCopy
            val subTitleCopy = data.subTitleCopy

            return IRLUserCompleteProfile(
                    userId = userId,
                    step = step,
                    completed = completed,
                    titleCopy = titleCopy,
                    subTitleCopy = subTitleCopy
            )
        } catch (e: NoSuchElementException) {
            LogUtils.error(getSimpleClassName(), "Error parsing CompleteProfileItem data", e)
            TrackingComponentHolder.INSTANCE.trackingComponent.trackingHelper.report(makeLogTag("parse_complete_profile_item"), e)
            null
        }
    }

    /**
     * isEnabled is true only when the JSON value is exactly 1; null or any other number gives
     * false.
     */
    fun parseUserCalendar(userId  : Long, data: UserCalendarJson): IRLUserCalendar? {
        return try {
            IRLUserCalendar(
                calendarId = data.id,
                userId     = userId,
                email      = data.email,
                hexColor   = data.hexColor,
                name       = data.name,
                isEnabled  = (data.isEnabled ?: 0) == 1
            )
        } catch (e: Throwable) {
            LogUtils.error(getSimpleClassName(), "Error parsing UserCalendar data", e)
            TrackingComponentHolder.INSTANCE.trackingComponent.trackingHelper.report(makeLogTag("parse_user_calendar"), e)
            null
        }
    }

    /**
     * isDefault follows the same rule, where only 1 counts as true.
     */
    fun parseGoogleAccount(userId: Long, data: GoogleAccountJson): GoogleAccount? {
        return try {
            val irlGAccount = IRLGoogleAccount(
                accountId   = data.id,
                userId      = userId,
                email       = data.email,
                phone       = data.phone,
                firstName   = data.first,
                lastName    = data.last,
                image       = data.image,
                isDefault   = (data.isDefault ?: 0) == 1
            )

            val userCalendarsJson = data.userCalendars
            val userCalendarsParse = mutableListOf<IRLUserCalendar>()
            // A calendar that fails to parse becomes null inside parseUserCalendar and is left
            // out, so the account is still built with the calendars that did parse.
            userCalendarsJson?.let {
                for(userCalendarJson in it) {
                    val userCalendarParse = parseUserCalendar(userId, userCalendarJson)
                    userCalendarParse?.let {
                        userCalendarsParse.add(it)
                    }
                }
            }
            GoogleAccount(
                irlGoogleAccount = irlGAccount,
                userCalendars = userCalendarsParse
            )
        } catch (e: Exception){
            LogUtils.error("Error parsing GoogleAccount data", e.message, e)
            TrackingComponentHolder.INSTANCE.trackingComponent.trackingHelper.report(makeLogTag("parse_google_account"), e)
            null
        }
    }

    /**
     * A missing email or type is stored as an empty string rather than null.
     */
    fun parseReAuth(userId: Long, data: ReAuthJson): IRLUserReAuth? {
        return try {
            IRLUserReAuth(
                email       = data.email  ?: "",
                userId      = userId,
                type        = data.type   ?: ""
            )
        } catch (e: Exception){
            LogUtils.error("Error parsing ReAuth data", e.message, e)
            TrackingComponentHolder.INSTANCE.trackingComponent.trackingHelper.report(makeLogTag("parse_user_re_auth"), e)
            null
        }
    }

    // Util
    private fun makeLogTag(functionName: String): String {
        // Example: "parse_user_json" becomes "IRLUserParser_parse_user_json", so reports from
        // every method in this object share one prefix.
        return IRLUserParser::class.simpleName + "_$functionName"
    }
}
