/*
 * Logs the throwable and its message as an error under the didOpenGroup tag.
 */
package co.pridalor.android.network.repositories

import app.util.LogUtils

/**
 * logs Error message
 */
internal suspend fun GroupRepository.logDidOpenGroupError(t: Throwable) {
    LogUtils.error("didOpenGroup", t.message, t)
}
