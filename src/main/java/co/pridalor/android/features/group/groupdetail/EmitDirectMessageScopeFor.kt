package co.pridalor.android.features.group.groupdetail

import app.util.LogUtils

/**
 * Failures are only logged, so the calling collector does not throw.
 */
private suspend fun GroupDetailViewModel.emitDirectMessageScopeFor() {
    try {
        extractGroupDataFor(scope)
    } catch (error: Throwable) {
        LogUtils.error("directMessageObserver", error.message, error)
    }
}
