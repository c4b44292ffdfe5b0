/*
 * Gives the feature configs for display. It reads the pending items, drops any whose string form
 * contains "TEST", pairs each kept item with the value that removeItem returns for it, and sorts
 * the result by key. removeItem runs one item at a time in the order getPendingItems returned
 * them, and all of those calls finish before the sort.
 */
package com.pridalor.android.feature_config.domain.usecases

import configitems.FeatureConfigItem
import app.data2.ItemStore

class GetFeatureConfigsUseCase(
    private val featureConfigsRepository: ItemStore,
) {
    suspend operator fun invoke(): List<FeatureConfigItem> {
        return featureConfigsRepository.getPendingItems()
            .filterNot { it.toString().contains("TEST") }
            .map { featureConfig ->
                featureConfig.let { config ->
                    val firebaseValue = featureConfigsRepository.removeItem(featureConfig)
                    FeatureConfigItem(
                        config.toString(),
                        config.title,
                        config.description,
                        firebaseValue,
                        config.key,
                        config.data,
                    )
                }
            }.sortedWith(FeatureConfigsComparator())
    }

    /**
     * Ascending key, so the configs of one area (chat., media., ...) stand together.
     */
    private class FeatureConfigsComparator : Comparator<FeatureConfigItem> {
        /**
         * sortedWith is stable, so items with equal keys keep their earlier order, and
         * compareValues puts a null key before any other.
         */
        override fun compare(
            a: FeatureConfigItem,
            b: FeatureConfigItem,
        ): Int = compareValues(a.key, b.key)
    }
}
