/*
 * Declares the on-device store behind the explore feed. Save methods take server JSON for a scope,
 * a section key or a list of category ids, most of them with a refresh flag. Read methods hand the
 * stored data back as flows, single lookups, paging sources and next-page markers. Writes and
 * lookups by key mostly suspend, while observeSection and the paging sources return a Flow or a
 * PagingSource for the caller to collect.
 */
package explore

import androidx.paging.PagingSource
import app.ui.items.IRLGroupItem
import com.pridalor.android.core.data.entities.json.explore.ExploreCategoriesJson
import com.pridalor.android.core.data.entities.json.explore.ExploreJson
import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJson
import com.pridalor.android.core.data.entities.json.explore.TrendingChatMessagesJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.domain.entity.ExploreScope
import app.chat.model.ExploreEventMarker
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.explore.ExploreSection
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.people.Contact
import kotlinx.coroutines.flow.Flow

/** The explore feed kept on the device: its sections, categories and their pages. */
interface ExploreDataSource {

    /**
     * Maps a domain group to a list item; unlike the other members, it takes no key or scope.
     */
    fun createGroupItem(group: Group): IRLGroupItem

    suspend fun saveExploreCategories(categoriesIds: List<Long>, json: ExploreCategoriesJson, scope: ExploreScope, refresh: Boolean)

    suspend fun saveExploreSection(json: ExploreSectionJson, scope: ExploreScope, refresh: Boolean)

    suspend fun saveExploreGroupsSection(sectionKey: String, groups: List<GroupJson>, type: String, refresh: Boolean, title: String, subtitle: String)

    /**
     * The emitted section is nullable, so collectors must handle a key with no stored section.
     */
    fun observeSection(sectionKey: String): Flow<LegacyExploreSection?>

    suspend fun saveExplore(json: ExploreJson, scope: ExploreScope, refresh: Boolean)

    fun deleteSection(sectionKey: String)

    suspend fun saveSectionDetailInvites(sectionKey: String, invites: List<EventJson>, refresh: Boolean): Int

    suspend fun clearCategories()

    fun markSectionUpdated(sectionKey: String, eventId: Long)

    /**
     * The lookup needs both the section key and a section id, and it may return null.
     */
    suspend fun findExploreSection(sectionKey: String, sectionId: String): IRLExploreSection?

    fun getSection(sectionKey: String): LegacyExploreSection?

    suspend fun fetchSection(sectionKey: String): LegacyExploreSection

    suspend fun clearSections()

    suspend fun removeInviteFromAllSections(eventId: Long)

    /**
     * Keyed by Int. Paging needs a fresh PagingSource after each invalidation, so every call here
     * should produce a new instance.
     */
    fun getSectionsPagingSource(scope: ExploreScope): PagingSource<Int, ExploreSection>

    fun getSectionPagingSource(scope: ExploreScope, section: String): PagingSource<Int, ExploreEventMarker>

    suspend fun getSectionNextPageMarker(scope: ExploreScope, sectionKey: String): NextPageMarker?

    fun getCategoriesPagingSource(scope: ExploreScope, categoriesIds: List<Long>): PagingSource<Int, ExploreEventMarker>

    /**
     * Unlike getSectionNextPageMarker, this one takes a refresh flag. The marker is nullable, so
     * callers must handle having none.
     */
    suspend fun getNextPageMarker(scope: ExploreScope, categoriesIds: List<Long>, refresh: Boolean): NextPageMarker?

    suspend fun saveSectionDetailsUsers(sectionKey: String, users: List<UserJson>, contacts: List<Contact>?): Int

    /**
     * Takes the same category id list, scope and refresh flag as saveExploreCategories.
     */
    suspend fun saveTopChats(categoriesIds: List<Long>, json: TrendingChatMessagesJson, scope: ExploreScope, refresh: Boolean)
}
