/*
 * Reports whether the repository holds a tooltip timestamp, counting any non-null value as set.
 */
package com.pridalor.android.welnovel.data.usecase

import com.pridalor.android.welnovel.data.repository.WelnoVelRepository

class IsPrileLorTimestampSetUseCase(private val repository: WelnoVelRepository) {
   suspend fun isTooltipTimestampSet(): Boolean {
        return repository.getTooltipTimestamp() != null
    }
}
