package com.pridalor.core.datasources.explore

import androidx.paging.PagingSource
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.network.repositories.unused
import com.google.gson.Gson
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
 * An explore section's pages of events, saved as ExploreRepository.fetchExploreSection saves them, are read in the
 * order they came: the next page's events follow the first page's.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreDataSourceImplTest {
    @get:Rule
    val backend = BackendFixture()

    /** The queries run off the main thread (the test's thread under Robolectric), as the app's IO work does. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun aSectionsNextPageOfEventsFollowsTheFirst() = offMain {
        val db = backend.db
        val explore = ExploreDataSourceImpl(backend.facade, db.exploreSectionDao, db.inviteDao, db.eventDao, db.userDao,
            db.currentUserDao, db.groupDao, db.settingsDao, db.reactionDao, backend.eventParser,
            IRLExploreSectionParser(backend.eventParser, backend.groupParser), backend.groupParser, unused(), backend.prefs)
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
}
