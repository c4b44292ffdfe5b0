package co.pridalor.android.network.repositories

import com.google.gson.Gson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSourceImpl
import com.pridalor.core.datasources.group.GroupDataSourceImpl
import com.pridalor.core.datasources.role.UserRoleDataSourceImpl
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.datasources.user.InvitableDataSource
import com.pridalor.core.model.user.Friend
import com.pridalor.tracking.AnalyticsManager
import dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A group created as the app creates it, through GroupRepository against the backend stand-in,
 * then read back through the repository from the local database that the creation filled.
 */
@RunWith(RobolectricTestRunner::class)
class GroupRepositoryTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun createAGroupThenReadItBack() = runBlocking(Dispatchers.IO) {
        val repository = signedInRepository()
        // The !! fails the test at once if createGroup returns no id, instead of failing later on
        // a null read.
        val groupId = repository.createGroup("Climbing", "Tuesdays at the wall", null, null, emptyArray<Friend>(), null, false, null, null)!!
        // The group is read back by the id just returned, so matching id and name show the stored
        // group is the one just created.
        val group = repository.fetchGroupData(groupId, true)!!
        assertEquals(groupId, group.id)
        assertEquals("Climbing", group.name)
    }

    /**
     * The college-class page's groups: public groups not of the organization come back as interest groups, stored so
     * that the page's rows can be built from them.
     */
    @Test
    fun readTheOrganizationsGroups() = runBlocking(Dispatchers.IO) {
        val repository = signedInRepository()
        val groupId = repository.createGroup("Chess club", "Fridays", null, null, emptyArray<Friend>(), null, true, null, null)!!
        // The group created just above must be among the non-official groups, and no group may be
        // among the official ones.
        val data = repository.getUserOrganizationData(7)!!
        assertEquals(emptyList<Long>(), data.officialGroups.map { it.groupId })
        assertTrue(groupId in data.nonOfficialGroups.map { it.groupId })
        // Each returned id must also resolve through fetchGroupItem, which shows the groups were
        // stored locally and not only returned.
        assertTrue(data.nonOfficialGroups.all { repository.fetchGroupItem(it.groupId) != null })
    }

    private suspend fun signedInRepository(): GroupRepository {
        val context = backend.context
        val prefs = backend.prefs
        val params = backend.params
        // A lambda, so each call hands a client its own new builder from the fixture.
        val builder = { backend.retrofitBuilder() }
        val api = backend.api

        // Signed in by phone with the code the stand-in sent, the session kept as the app keeps it.
        backend.signIn("5550103")
        val userApi = api.provideUserApi(builder(), params)
        val retrofit = backend.retrofit()

        val db = backend.db
        val facade = backend.facade
        val groupParser = backend.groupParser
        // The group and invitable data sources get the fixture's db and groupParser, the same ones
        // the repository reads from later in the tests.
        val groupDataSource = GroupDataSourceImpl(db, db.tagDao, Gson(), context, db.eventDao, db.groupDao, db.friendsDao,
            db.userDao, db.currentUserDao, db.recentDao, db.commonGroupsDao, db.messageDao, groupParser, Dispatchers.IO,
            facade, prefs, backend.reporter, UserRoleDataSourceImpl(db.userRoleDao))
        val friendRoomDataSource = FriendRoomDataSource(db, db.friendsDao, db.userDao, facade)
        val invitableDataSource = InvitableDataSource(groupParser, db, db.channelDao, db.userDao, db.groupDao,
            db.groupUserDao, db.recentDao, db.reactionDao, facade)
        // groupDataSource, friendRoomDataSource and invitableDataSource are passed both to
        // FriendsRepository and to GroupRepository, so both work on one local store.
        val repository = GroupRepository(
            context, api.provideGroupApi(retrofit), api.provideChatApi(retrofit), api.provideExploreApi(builder(), params),
            api.provideUsersApi(builder(), params),
            FriendsRepository(context, userApi, api.provideUsersApiV3(builder(), params), unused(), unused(), unused(),
                groupDataSource, friendRoomDataSource, invitableDataSource, unused(), prefs, DefaultDispatcherProvider(), Dispatchers.IO),
            groupDataSource, invitableDataSource, unused(), unused(), unused(),
            ChatDataSourceImpl(context, db, groupDataSource, prefs), friendRoomDataSource, unused(),
            CoreAnalyticsManagerWrapper(AnalyticsManager(unused(), unused()), GlobalScope), prefs, groupParser, unused(),
            Dispatchers.IO, Dispatchers.Unconfined, Gson())
        return repository
    }
}
