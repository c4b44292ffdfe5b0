package co.pridalor.android.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.util.LogUtils.error
import com.pridalor.core.repository.Resource
import kotlin.coroutines.CoroutineContext

/**
 * Emits a loading state, then the result of [block] as success, or an error if [block] throws.
 */
fun <T> simpleLiveDataExecutor(context: CoroutineContext, block: suspend () -> T) = liveData(context) {
    // Loading always comes first. If block throws, an error follows instead of success, and the
    // exception is logged.
    try {
        emit(Resource.loading(null))
        val data = Resource.success(block())
        emit(data)

    } catch (e: Throwable) {
        error(LiveData::class.java.simpleName, "simpleLiveDataExecutor", e)
        emit(Resource.error(e))
    }
}
