package com.pridalor.android.feature_config.domain.usecases

import configmodel.FeatureConfig
import app.data2.ItemStore

class GetFeatureConfigsUseCase(
    private val featureConfigsRepository: ItemStore,
) {
    suspend operator fun invoke(): List<FeatureConfig> {
        // Drops any entry whose string form contains "TEST" anywhere, not only as a whole word.
        return featureConfigsRepository.getPendingItems()
            .filterNot { it.toString().contains("TEST") }
            .map { featureConfig ->
                featureConfig.let { config ->
                    val firebaseValue = featureConfigsRepository.removeItem(featureConfig)
                    FeatureConfig(
                        config.toString(),
                        config.title,
                        config.description,
                        firebaseValue,
                        config.key,
                        config.priority,
                    )
                }
            }.sortedWith(FeatureConfigsComparator())
    }

    /**
     * Ascending priority. sortedWith is stable, so equal priorities keep the repository's order.
     */
    private class FeatureConfigsComparator : Comparator<FeatureConfig> {
        override fun compare(
            a: FeatureConfig,
            b: FeatureConfig,
        ): Int = compareValues(a.priority, b.priority)
    }
}
