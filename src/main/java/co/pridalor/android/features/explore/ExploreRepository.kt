/*
 * Loads explore content from the network and stores it in the local explore data source, which
 * paging sources and flows then read back for display. Each fetch method calls an API through the
 * Api helpers, converts or filters the response, saves it with the scope and first-page flag, and
 * returns how many items arrived, so callers can tell when paging is done. One shared builder
 * turns the chosen location into query parameters. Generic section entities are converted into
 * typed events, groups or users before saving, and reads and deletes are passed straight to the
 * data source.
 */
package co.pridalor.android.features.explore

import android.content.Context
import androidx.paging.PagingSource
import api.ExploreApi
import api.InvitesApi
import api.UserApi
import api.UserProfileApi
import com.google.gson.reflect.TypeToken
import com.pridalor.android.core.data.entities.json.explore.ExploreCategoriesJson
import com.pridalor.android.core.data.entities.json.explore.ExploreJson
import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJson
import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJsonInterface
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.explore.ExploreSection
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.network.Api
import explore.ExploreDataSource
import app.chat.BooleanExtensionsKt
import json.GsonConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import app.explore.model.Location2
import app.util.LogUtils
import app.chat.model.ExploreEventMarker
import app.people.FriendLookup
import app.prefs.AppPreferences
import app.core.RequestParams

/**
 * The API clients fetch remote data while exploreDataSource holds all persisted state;
 * ioDispatcher is used only to move the section fetch in getOrCreateSectionDetail off the caller's
 * thread.
 */
class ExploreRepository(
    private val context: Context,
    private val exploreDataSource: ExploreDataSource,
    private val peopleGroupDataSource: FriendLookup,
    private val cacheManager: AppPreferences,
    private val userApi: UserApi,
    private val usersApi: UserProfileApi,
    private val exploreApi: ExploreApi,
    private val inviteApi: InvitesApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val gsonConverter: GsonConverter
) {
    suspend fun fetchExploreSection(
        scope: ExploreScope,
        section: String,
        query: String,
        isFirstPage: Boolean,
        location: Location2?
    ): Int {
        // The returned count is the size of the raw entities list, not of the typed lists built
        // from it; zero means the server sent no more items for this section.
        return Api.callWithCustomResponse<ExploreSectionJson> {
            exploreApi.getExploreSection(
                section,
                listOf(scope.value),
                query,
                buildLocationParams(location)
            )
        }.also {
            // Parsing must run before saving so the stored section already carries its typed
            // events, groups or users.
            parseSectionEntities(it)
            exploreDataSource.saveExploreSection(it, scope, isFirstPage)
        }.entities.size
    }

    /**
     * These paging sources read only what the fetch methods have saved, so a scope shows nothing
     * until a fetch has stored it.
     */
    fun getSectionsPagingSource(scope: ExploreScope): PagingSource<Int, ExploreSection> {
        return exploreDataSource.getSectionsPagingSource(scope = scope)
    }

    fun getSectionPagingSource(scope: ExploreScope, sectionKey: String): PagingSource<Int, ExploreEventMarker> {
        return exploreDataSource.getSectionPagingSource(scope = scope, section = sectionKey)
    }

    suspend fun fetchExplore(
        scope: ExploreScope,
        query: String,
        isFirstPage: Boolean,
        location: Location2?
    ): Int {
        return Api.callWithCustomResponse<ExploreJson> {
            exploreApi.getExplore(listOf(scope.value), query, buildLocationParams(location))
        }.also {
            // Filtering before saving keeps dropped sections out of the store; the returned count
            // is taken after filtering, and a null section list counts as zero.
            filterSections(it)
            exploreDataSource.saveExplore(it, scope, isFirstPage)
        }.exploreSections?.size ?: 0
    }

    suspend fun fetchExploreByCategories(
        scope: ExploreScope,
        categoriesIds: List<Long>,
        query: String,
        isFirstPage: Boolean,
        location: Location2?
    ): Int {
        return Api.callWithCustomResponse<ExploreCategoriesJson> {
            exploreApi.getExploreCategories(
                categoriesIds,
                listOf(scope.value),
                query,
                buildLocationParams(location)
            )
        }.also {
            // The category ids are saved along with the response; the count afterwards adds events
            // and groups, with a missing list counting as zero, so 3 events and no groups gives 3.
            exploreDataSource.saveExploreCategories(categoriesIds, it, scope, isFirstPage)
        }.let {
            (it.events?.count() ?: 0) + (it.groups?.count() ?: 0)
        }
    }

    fun getCategoriesPagingSource(scope: ExploreScope, categoriesIds: List<Long>): PagingSource<Int, ExploreEventMarker> {
        return exploreDataSource.getCategoriesPagingSource(scope = scope, categoriesIds = categoriesIds)
    }

    suspend fun getUFCExploreGroups(pageMarker: String, query: String, isFirstPage: Boolean): String? {
        // A null result returns null without touching the store. Otherwise the groups are saved
        // under a key built from the current user's id, and the server's next page marker is
        // returned for the following request. The pageMarker argument goes only to the store, not
        // to the request.
        val result = Api.callRaw { usersApi.getPublicGroups(true, query) }
        return if (result == null) {
            null
        } else {
            val parentId = IRLExploreSection.ufcGroupKey(cacheManager.getCurrentUserId())
            val data = result.data?.groups.orEmpty()
            // Passes the same literal for both trailing arguments, where getExploreGroups passes
            // empty strings; missing group data is saved as an empty list.
            exploreDataSource.saveExploreGroupsSection(parentId, data, pageMarker, isFirstPage, "DD3263", "DD3263")
            result.nextPageMarker
        }
    }

    suspend fun getExploreGroups(pageMarker: String, query: String, isFirstPage: Boolean): String? {
        val result = Api.callRaw { exploreApi.getExploreGroups(query) }
        return if (result == null) {
            null
        } else {
            // Same flow as getUFCExploreGroups, but with the regular group key and the explore
            // endpoint.
            val parentId = IRLExploreSection.groupKey(cacheManager.getCurrentUserId())
            val data = result.data.orEmpty()
            exploreDataSource.saveExploreGroupsSection(parentId, data, pageMarker, isFirstPage, "", "")
            result.nextPageMarker
        }
    }

    suspend fun searchInvites(
        section: String,
        query: String,
        isFirstPage: Boolean
    ): Int {
        val result = Api.call {
            // The first flag is always sent as true and the second follows isFirstPage; a null
            // result returns 0 and nothing is saved.
            inviteApi.postSearchInvitesSync(query, BooleanExtensionsKt.toInt(true), BooleanExtensionsKt.toInt(isFirstPage), null, null, null, null)
        }
        return if (result == null) {
            0
        } else {
            return exploreDataSource.saveSectionDetailInvites(section, result.events, isFirstPage)
        }
    }

    suspend fun searchUsers(section: String, query: String, isFirstPage: Boolean): Int {
        // isFirstPage only shapes the request here. The users are saved together with locally
        // imported contacts matching the same query, and the save's return value becomes the
        // count.
        val params = RequestParams.searchParams(query, true, isFirstPage)
        val result = Api.call { userApi.searchUsers(params) }
        return if (result == null) {
            0
        } else {
            val importedContacts = peopleGroupDataSource.findContacts(query)
            exploreDataSource.saveSectionDetailsUsers(section, result.users, importedContacts)
        }
    }

    suspend fun didTapInviteInSection(inviteId: Long, sectionKey: String) {
        // Records the tap on the server; any failure goes to the handler, which logs it with the
        // throwable's message.
        Api.callWithErrorHandler({
            inviteApi.recordInviteExploreTap(inviteId, sectionKey)
        }) { throwable ->
            LogUtils.error("didTapInviteInSection", throwable.message ,throwable)
        }
    }

    suspend fun callExploreAPI(isFirstPage: Boolean, section: LegacyExploreSection): Int {
        val result = Api.call {
            // Unlike searchInvites, this flag is the negation of isFirstPage, so a first page
            // sends 0 and later pages send 1; results are saved under the section's key.
            userApi.getExplorePagination(
                section.irlExploreSection.sectionKey,
                BooleanExtensionsKt.toInt(!isFirstPage),
                null, null, null, null
            )
        }
        return if (result == null) {
            0
        } else {
            exploreDataSource.saveSectionDetailInvites(section.irlExploreSection.sectionKey, result.events, isFirstPage)
        }
    }

    fun getSection(sectionKey: String) : LegacyExploreSection {
        // The !! throws a NullPointerException when the data source has no section stored for this
        // key.
        return exploreDataSource.getSection(sectionKey)!!
    }

    suspend fun getOrCreateSectionDetail(id: String) : Flow<LegacyExploreSection> {
        // The fetch on ioDispatcher finishes before the flow is returned, and filterNotNull hides
        // emissions while the section is still absent from the store.
        withContext(ioDispatcher) {
            exploreDataSource.fetchSection(id)
        }
        return exploreDataSource.observeSection(id).filterNotNull()
    }

    suspend fun getExploreSectionName(id: String, fallback: String): String? {
        return exploreDataSource.findExploreSection(id, fallback)?.name
    }

    fun deleteSection(sectionKey: String) {
        return exploreDataSource.deleteSection(sectionKey)
    }

    fun getGroupItem(group: Group) = exploreDataSource.createGroupItem(group)

    /**
     * Builds at most one kind of parameter set. A place that is not current and has no coordinate
     * sends its name if online or unknown, and its id otherwise. A current place, or one with a
     * coordinate, sends latitude and longitude. For example, a non-current, non-online place with
     * id 42 and no coordinate gives {"location_id": 42}. A null location, a missing name, or a
     * current place without a coordinate all give an empty map.
     */
    private fun buildLocationParams(location: Location2?): Map<String, Any> = location?.let {
        val locParams = if (!it.isCurrent && it.coordinate == null) {
            if (it.isOnline || it.isUnknown){
                it.name?.let { name ->
                    mapOf("location" to name)
                }
            } else {
                mapOf("location_id" to it.id)
            }
        } else {
            it.coordinate?.let { coord ->
                mapOf("latitude" to coord.latitude, "longitude" to coord.longitude)
            }
        }
        locParams
    } ?: emptyMap()

    private fun filterSections(explore: ExploreJson) {
        val locationData = explore.searchParams?.locationData
        // Every section is parsed before the emptiness check, including ones that are then
        // dropped; a null section list stays null.
        explore.exploreSections = explore.exploreSections?.mapNotNull { section ->
            parseSectionEntities(section)

            // Empty sections are kept only when they are local sections for a non-online location
            val keepWhenEmpty = section.isLocalSection() && locationData != null && !locationData.isOnline()
            section.takeIf { section.entities.isNotEmpty() || keepWhenEmpty }
        }
    }

    private fun parseSectionEntities(section: ExploreSectionJsonInterface) {
        // Picks the scope whose value equals the section's entityType; no match, or a scope
        // without a branch, leaves the typed lists untouched.
        when (ExploreScope.values().firstOrNull { it.value == section.entityType }) {
            ExploreScope.EVENTS -> {
                // Each generic entity is serialised back to JSON and read again as the target
                // type, the same round trip the group and user branches use; mapNotNull drops
                // entries that read back as null.
                section.events = section.entities.mapNotNull {
                    val json = gsonConverter.gson().toJson(it)
                    gsonConverter.gson().fromJson<EventJson>(
                        json,
                        object : TypeToken<EventJson>() {}.type
                    )
                }
            }
            ExploreScope.GROUPS -> {
                section.groups = section.entities.mapNotNull {
                    val map = gsonConverter.gson().toJson(it)
                    gsonConverter.gson().fromJson<GroupJson>(
                        map,
                        object : TypeToken<GroupJson>() {}.type
                    )
                }
            }
            ExploreScope.USERS -> {
                section.users = section.entities.mapNotNull {
                    val json = gsonConverter.gson().toJson(it)
                    gsonConverter.gson().fromJson<UserJson>(
                        json,
                        object : TypeToken<UserJson>() {}.type
                    )
                }
            }
            else -> {} //Avoid exhaustive when warning
        }
    }

}
