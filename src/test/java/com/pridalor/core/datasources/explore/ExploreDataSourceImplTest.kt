package com.pridalor.core.datasources.explore

import androidx.paging.PagingSource
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.network.repositories.unused
import com.google.gson.Gson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJson
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.explore.IRLExploreSectionParser
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An explore section's pages of events, and the Explore groups' pages, saved as ExploreRepository saves them, are
 * read in the order they came: a next page follows the first.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreDataSourceImplTest {
    @get:Rule
    val backend = BackendFixture()

    /** The queries run off the main thread (the test's thread under Robolectric), as the app's IO work does. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private val db get() = backend.db

    /** The data source as DaggerAppComponent makes it. */
    private fun explore() = ExploreDataSourceImpl(backend.facade, db.exploreSectionDao, db.inviteDao, db.eventDao, db.userDao,
        db.currentUserDao, db.groupDao, db.settingsDao, db.reactionDao, backend.eventParser,
        IRLExploreSectionParser(backend.eventParser, backend.groupParser), backend.groupParser, unused(), backend.prefs)

    @Test
    fun aSectionsNextPageOfEventsFollowsTheFirst() = offMain {
        val explore = explore()
        fun page(vararg events: Pair<Int, String>) = Gson().fromJson("""{"id": 2, "section_key": "upcoming_events", "name": "Events",
            "events": [${events.joinToString { (id, title) -> """{"id": $id, "title": "$title"}""" }}]}""", ExploreSectionJson::class.java)
        runBlocking {
            explore.saveExploreSection(page(1 to "Park run", 2 to "Film night"), ExploreScope.EVENTS, true)
            explore.saveExploreSection(page(3 to "Book swap"), ExploreScope.EVENTS, false)
            val read = db.exploreSectionDao.getEventsPaged("upcoming_events").load(PagingSource.LoadParams.Refresh(null, 10, false))
            assertEquals(listOf("Park run", "Film night", "Book swap"),
                (read as PagingSource.LoadResult.Page).data.map { it.irlEvent.title })
        }
    }

    /** As ExploreRepository.getExploreGroups saves a next page of the Explore groups. */
    @Test
    fun aGroupsSectionsNextGroupsFollowTheFirst() = offMain {
        val explore = explore()
        fun groups(vararg groups: Pair<Int, String>) = groups.map { (id, name) -> Gson().fromJson("""{"id": $id, "name": "$name"}""", GroupJson::class.java) }
        runBlocking {
            explore.saveExploreGroupsSection("public_groups", groups(1 to "Climbing", 2 to "Film Club"), "", true, "", "")
            explore.saveExploreGroupsSection("public_groups", groups(3 to "Book Club"), "", false, "", "")
        }
        assertEquals(listOf("Climbing", "Film Club", "Book Club"), db.exploreSectionDao.getSectionGroups("public_groups").map { it.irlGroup.name })
    }
}
