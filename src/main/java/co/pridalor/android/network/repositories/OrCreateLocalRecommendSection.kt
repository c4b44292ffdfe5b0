/*
 * Reads a legacy explore section from the invite data source, using a key derived from a
 * timestamp.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.LegacyExploreSection

suspend fun InviteRepository.getOrCreateLocalRecommendEventSection(
    currentTs: Long
): LegacyExploreSection? {
    // The timestamp is used only to build this key; the possibly null result comes straight from
    // the data source.
    val exploreKey = IRLExploreSection.keyFor(currentTs)
    return inviteDataSource.getExploreSection(exploreKey)
}
