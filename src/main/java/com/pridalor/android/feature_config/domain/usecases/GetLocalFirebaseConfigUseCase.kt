/*
 * Finds the one item, among all items from getItems rather than only the pending ones, whose
 * string form contains "USE_FIREBASE_REMOTE_CONFIG". It returns that item as a FeatureConfigItem
 * that carries the value removeItem gave for it.
 */
package com.pridalor.android.feature_config.domain.usecases

import configitems.FeatureConfigItem
import app.data2.ItemStore

class GetLocalFirebaseConfigUseCase(
    private val featureConfigsRepository: ItemStore,
) {
    /**
     * map runs removeItem for every match before single() checks the count, and single() throws
     * NoSuchElementException when nothing matches or IllegalArgumentException when two or more
     * match.
     */
    suspend operator fun invoke(): FeatureConfigItem =
        featureConfigsRepository.getItems()
            .filter { it.toString().contains("USE_FIREBASE_REMOTE_CONFIG") }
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
            }.single()
}
