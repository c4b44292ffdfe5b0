/*
 * Turns explore JSON payloads into model objects: sections holding events, groups and users, plus
 * results for categories and trending chats. Each JSON entry goes to the injected event and group
 * parsers, and user parsing reuses the group parser's helper. parseExploreSections runs
 * parseSection over each section in order. It passes the list position as the index and stamps the
 * search location on each parsed section. A section whose parsing throws is logged and dropped.
 */
package com.pridalor.core.model.explore

import com.pridalor.android.core.data.entities.json.explore.ExploreCategoriesJson
import com.pridalor.android.core.data.entities.json.explore.ExploreJson
import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJsonInterface
import com.pridalor.android.core.data.entities.json.explore.TrendingChatMessagesJson
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User
import app.chat.getSimpleClassName
import app.util.LogUtils
import results.ExploreCategoriesResult

/**
 * Has no state of its own beyond the two injected parsers, which every method reuses.
 */
class IRLExploreSectionParser(
    private val eventParser: IRLEventParser,
    private val groupParser: GroupParser,
) {
    suspend fun parseSection(
        sectionJson: ExploreSectionJsonInterface,
        index: Int,
        featured: Boolean,
    ): LegacyExploreSection? {
        // Any throwable from the parsers or the section constructor is logged and becomes a null
        // result, so parseExploreSections skips that one section instead of aborting the rest.
        return try {
            // Reflects whether the JSON lists were non-empty, not whether anything parsed: a
            // section with two events that both parse to null still gets hasContent true.
            var hasContent = false

            val events: MutableList<Event> = ArrayList()
            val groups: MutableList<Group> = ArrayList()
            val users: MutableList<User> = ArrayList()

            val eventJsonList = sectionJson.events
            if (eventJsonList != null) {
                hasContent = eventJsonList.isNotEmpty();
                for (eventJson in eventJsonList) {
                    val event = eventParser.parse(eventJson, groupParser)
                    if (event != null) {
                        events.add(event)
                    }
                }
            }

            val groupJsonList = sectionJson.groups
            if (groupJsonList != null) {
                // Or-ed so an empty later list cannot clear an earlier result; events [a] with
                // groups [] stays true.
                hasContent = hasContent || groupJsonList.isNotEmpty();
                for (groupJson in groupJsonList) {
                    // The JSON join-status label is mapped first so the parsed group carries it.
                    val joinStatus = JoinStatus.Companion.fromLabel(groupJson.joinStatus)
                    val group = groupParser.parseGroup(groupJson, joinStatus)
                    if (group != null) {
                        groups.add(group);
                    }
                }
            }

            val userJsonList = sectionJson.users
            if (userJsonList != null) {
                hasContent = hasContent || userJsonList.isNotEmpty();
                for (userJson in userJsonList) {
                    // Users that parse to null are dropped; the rest are wrapped in a User.
                    IRLUserParser.parseUser(userJson, groupParser.helper)?.let { user ->
                        users.add(User(user))
                    }

                }
            }

            // A missing gradient, image or entity type becomes an empty string; id, name and key
            // are passed as given.
            val irlExploreSection = IRLExploreSection(
                sectionJson.id,
                index,
                sectionJson.gradientEnd ?: "",
                sectionJson.gradientStart ?: "",
                sectionJson.image ?: "",
                sectionJson.name,
                sectionJson.sectionKey,
                sectionJson.entityType ?: "",
                hasContent,
                featured,
            )

            LegacyExploreSection(irlExploreSection, events, groups, users)

        } catch (t: Throwable) {
            LogUtils.error(this.getSimpleClassName(), "parse", t)
            null
        }
    }

    suspend fun parseCategories(
        trendingCategories: List<Long>,
        exploreCategoriesJson: ExploreCategoriesJson,
        isRefresh: Boolean,
    ): ExploreCategoriesResult {

        // Both category methods build the same category wrapper from the trending ids and the
        // refresh flag.
        val irlExploreCategoriesList = IRLExploreCategories.categoryKey(trendingCategories, isRefresh)
        val irlExploreCategories = IRLExploreCategories(irlExploreCategoriesList)

        // A missing events or groups array is parsed as an empty list.
        val events = eventParser.parseEventsJson(
            exploreCategoriesJson.events ?: emptyList(), groupParser
        )
        val groups = groupParser.parseGroupsJson(
            exploreCategoriesJson.groups ?: emptyList()
        )
        return ExploreCategoriesResult(irlExploreCategories, events, groups)
    }

    suspend fun parseTrendingChats(
        trendingCategories: List<Long>,
        trendingChatMessagesJson: TrendingChatMessagesJson,
        isRefresh: Boolean,
    ): ExploreCategoriesResult {

        val irlExploreCategoriesList = IRLExploreCategories.categoryKey(trendingCategories, isRefresh)
        val irlExploreCategories = IRLExploreCategories(irlExploreCategoriesList)

        // The events argument is left at its default value
        return ExploreCategoriesResult(
            irlExploreCategories,
            groups = trendingChatMessagesJson.trendingChatMessages?.map { it.group }?.let {
                // Groups come from each trending message's group; a missing message list yields no
                // groups.
                groupParser.parseGroupsJson(
                    it
                )
            } ?: emptyList(),
        )
    }

    suspend fun parseExploreSections(exploreJson: ExploreJson): List<LegacyExploreSection> {
        val sections = ArrayList<LegacyExploreSection>()
        // The index is the position in the JSON list, so a failed section leaves a gap: if section
        // 1 of 0..2 fails, the results carry indexes 0 and 2. A null section list returns an empty
        // result.
        exploreJson.exploreSections?.forEachIndexed { index, it ->
            val section = parseSection(it, index, false)
            if (section != null) {
                // Set here because parseSection never sees the search params; stays null when
                // location data is absent.
                section.irlExploreSection.locationId =
                    exploreJson.searchParams?.locationData?.id
                sections.add(section)
            }
        }
        return sections
    }
}
