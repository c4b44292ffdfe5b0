package com.pridalor.android.core.data.entities.json

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.core.CoreParametersProvider
import app.chat.GroupExtensionsKt
import app.device.AppGatewayImpl
import app.event.GradientParser
import app.group.map.GroupPivotMappingKt
import app.prefs.AppPreferences
import app.social.ExploreStatusKt
import app.social.FriendStatusKt
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.GoogleAccountJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.android.core.data.entities.json.user.UserJsonKt
import com.pridalor.core.domain.entity.ExploreStatus
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUserParser
import hashtag.HashtagParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.cryptonode.jncryptor.AES256JNCryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user, an event and a group as the server sends them, read into the app's JSON classes with
 * the naming the app's Gson uses, then through the app's parsers for their parts.
 */
@RunWith(RobolectricTestRunner::class)
class ServerJsonParsingTest {
    private val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Test
    fun userIsSignedUpAndItsFriendshipIsReadCaseSensitively() {
        val user = gson.fromJson("""{"user_id": 5, "first": "Ada", "signed_up": 1, "friendship_status": "they_requested"}""", UserJson::class.java)
        assertEquals(5L, user.id)
        assertTrue(UserJsonKt.isSignedUp(user))
        assertEquals(FriendStatus.RequestReceived, FriendStatusKt.parseFriendStatus(user.friendshipStatus))
        // an unknown spelling is no friendship at all
        assertEquals(FriendStatus.None, FriendStatusKt.parseFriendStatus("Friend"))
        assertFalse(UserJsonKt.isSignedUp(gson.fromJson("""{"id": 6}""", UserJson::class.java)))
    }

    @Test
    fun userIsBuiltThroughTheAppsGatewayWithItsPhoneDecryptedAndAnEmptyPictureSkipped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences(context.packageName, 0).edit().putString("current_user_auth", "token-1").commit()
        val gateway = AppGatewayImpl(AppPreferences(context), null, Dispatchers.Unconfined, GlobalScope, context, CoreParametersProvider())
        val phone = Base64.encodeToString(AES256JNCryptor().encryptData("+15550100".toByteArray(), "token-1".toCharArray()), Base64.NO_WRAP)
        val json = gson.fromJson(
            """{"id": 5, "first": "Ada", "signed_up": 1, "picture": "", "image": "ada.png", "auth_token_p": "$phone", "button_copy": "Add"}""",
            UserJson::class.java
        )
        val user = IRLUserParser.buildUser(json, null, gateway)
        assertEquals(5L, user.id)
        assertTrue(user.signedUp)
        assertEquals("+15550100", user.phone)
        assertEquals("ada.png", user.picture)
        assertEquals("Add", user.friendButtonCopy)
    }

    @Test
    fun usersGoogleAccountIsParsedWithItsCalendarsAndAMissingFlagIsOff() {
        val json = gson.fromJson(
            """{"id": 11, "email": "ada@mail.example", "first": "Ada", "is_default": 1,
               "user_calendars": [{"id": 21, "name": "Home", "is_enabled": 1}, {"id": 22, "name": "Work"}]}""",
            GoogleAccountJson::class.java
        )
        val account = IRLUserParser.parseGoogleAccount(5, json)!!
        assertEquals(11L, account.irlGoogleAccount.accountId)
        assertEquals("Ada", account.irlGoogleAccount.firstName)
        assertTrue(account.irlGoogleAccount.isDefault)
        assertEquals(listOf(21L, 22L), account.userCalendars.map { it.calendarId })
        assertEquals(listOf(true, false), account.userCalendars.map { it.isEnabled })
        assertEquals(5L, account.userCalendars[1].userId)
    }

    @Test
    fun eventKeepsItsHashtagsGradientAndStatusAndABadDateIsDropped() {
        val event = gson.fromJson(
            """{"id": 9, "title": "Picnic", "start_date": "2030-05-06 10:00:00", "explore_status": "enabled",
               "hashtags": [{"id": 1, "name": "food", "created_at": "2030-01-01 00:00:00"},
                            {"id": 2, "name": "park", "created_at": "next week"}],
               "gradient": {"id": 3, "tile_background": "tile.png"}}""",
            EventJson::class.java
        )
        assertEquals("Picnic", event.title)
        assertEquals(1_904_292_000_000L, DateBaseHelper.parseUtcTimestamp(event.startDate!!)!!.time)
        assertEquals(ExploreStatus.Enabled, ExploreStatusKt.parseExploreStatus(event.exploreStatus!!))
        val hashtags = event.hashtags!!.map { HashtagParser.INSTANCE.parse(it)!! }
        assertEquals(listOf("food", "park"), hashtags.map { it.name })
        assertNotNull(hashtags[0].createdAt)
        assertNull(hashtags[1].createdAt)
        val gradient = GradientParser.instance.parse(event.gradient!!, null)!!
        assertEquals(3L, gradient.gradientId)
        assertEquals("tile.png", gradient.tileBackgroundImageUrl)
    }

    @Test
    fun groupJoinStatusAndPivotAreReadAndAnUnknownStatusIsNone() {
        val group = gson.fromJson(
            """{"id": 4, "name": "Hikers", "join_status": "requested", "members_count": 12,
               "current_user_pivot": {"group_id": 4, "user_id": 7, "pending": 1, "is_seen": 1}}""",
            GroupJson::class.java
        )
        assertEquals(12, group.membersCount)
        assertEquals(JoinStatus.REQUESTED, JoinStatus.Companion.fromLabel(group.joinStatus))
        assertEquals(JoinStatus.NONE, JoinStatus.Companion.fromLabel("banned"))
        val pivot = GroupPivotMappingKt.toGroupPivot(group.currentUserPivot!!)
        assertEquals(4L, pivot.groupId)
        assertTrue(pivot.isPending && pivot.isSeen)
        assertFalse(pivot.isRequested)
        // the group's row: a requested, pending group is no membership yet, only a pending one
        val item = GroupItem.createFromMembers(Group(IRLGroup(4, "Hikers", joinStatus = group.joinStatus), groupPivot = pivot), currentUserId = 7)
        assertEquals(MembershipState.MEMBERSHIP_PENDING, GroupExtensionsKt.membershipState(item.status))
    }
}
