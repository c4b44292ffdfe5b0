package com.pridalor.android.feature_config.domain.usecases

import app.data2.ItemStore

/** Drops every feature config value set on this device, so each goes back to its default. */
class ResetFeatureConfigsUseCase(
    private val featureConfigsRepository: ItemStore,
) {
    suspend fun execute() {
        featureConfigsRepository.clearItems()
    }
}
