package com.pridalor.android.feature_config.domain.usecases

import app.data2.ItemStore

/** Sets a feature config's value on this device; a key that names no feature config is ignored. */
class UpdateFeatureConfigUseCase(
    private val featureConfigsRepository: ItemStore,
) {
    suspend fun execute(key: String, value: Any?) {
        val config = featureConfigsRepository.getPendingItems().firstOrNull { it.key == key } ?: return
        featureConfigsRepository.updateItem(config, value ?: config.data)
    }
}
