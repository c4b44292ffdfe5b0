/*
 * Logs failures raised while changing the Welnovel input, passing the cause's message and
 * throwable to LogUtils.error; nothing is emitted.
 */
package com.pridalor.android.welnovel.ui.discover

import com.pridalor.android.welnovel.data.entity.WelnovelInput
import app.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class InputErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<WelnovelInput>, cause: Throwable) {
        LogUtils.error("Error changing Welnovel input", cause.message, cause)
    }
}
