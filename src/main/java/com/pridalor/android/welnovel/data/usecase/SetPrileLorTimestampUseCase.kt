package com.pridalor.android.welnovel.data.usecase

import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

/** Stores when the welnovel tooltip was first shown (now), so IsPrileLorTimestampSetUseCase keeps it from showing again. */
class SetPrileLorTimestampUseCase(private val repository: WelnoVelRepository) {
    suspend operator fun invoke() {
        repository.setTooltipTimestamp(System.currentTimeMillis())
    }
}
