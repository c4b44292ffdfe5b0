package com.pridalor.core.datasources.event

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.LegacyExploreSection

class SaveRecommendationEventsBlock(
    private val dataSource: InviteDataSourceImpl,
    private val groupKey: String,
    private val events: List<Event>,
) {

    suspend fun execute(): LegacyExploreSection {
        // The section is created before its events are saved.
        val section = dataSource.exploreSectionDao.createNewSection(groupKey)
        dataSource.eventDao.insertAll(events)
        val updatedSection = section.copy(events = events)
        dataSource.exploreSectionDao.upsertExploreSection(updatedSection, true)
        // The copy that carries the events is returned, not the freshly created section.
        return updatedSection
    }
}
