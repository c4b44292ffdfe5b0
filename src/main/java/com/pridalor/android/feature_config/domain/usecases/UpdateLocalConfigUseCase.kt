package com.pridalor.android.feature_config.domain.usecases

import app.data2.ItemStore

/** Sets a local config's value (LocalConfigValue) on this device; a key that names none is ignored. */
class UpdateLocalConfigUseCase(
    private val featureConfigsRepository: ItemStore,
) {
    suspend fun execute(key: String, value: Any?) {
        val config = featureConfigsRepository.getItems().firstOrNull { it.key == key } ?: return
        featureConfigsRepository.updateItem(config, value ?: config.data)
    }
}
