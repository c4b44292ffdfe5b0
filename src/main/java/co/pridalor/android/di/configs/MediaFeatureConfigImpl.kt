/*
 * Reads media size, dimension, bitrate and duration limits from feature configuration by running a
 * JobScheduler job keyed by a FeatureConfigValue. Each getter blocks its calling thread with
 * runBlocking until the job returns, and nothing is cached, so every call runs the job again. Each
 * result is cast to Int, so a value of any other type, or null, throws at the cast.
 */
package co.pridalor.android.di.configs

import app.jobs.JobScheduler
import com.pridalor.android.feature_config.data.FeatureConfigValue
import kotlinx.coroutines.runBlocking

class MediaFeatureConfigImpl(
    private val runtimeConfigurationBehavior: JobScheduler
) {

    fun getImageMaxFileSizeInMb(): Int = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.MEDIA_IMAGE_MAX_FILE_SIZE) as Int
    }

    fun getImageMaxHeight(): Int = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.MEDIA_IMAGE_MAX_HEIGHT) as Int
    }

    fun getImageMaxWidth(): Int = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.MEDIA_IMAGE_MAX_WIDTH) as Int
    }

    fun getVideoMaxBitrateInKbps(): Int = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.MEDIA_VIDEO_MAX_BITRATE) as Int
    }

    /**
     * The annotation declares to Java callers the InterruptedException that runBlocking throws
     * when the waiting thread is interrupted; the other getters block the same way.
     */
    @Throws(InterruptedException::class)
    fun getVideoMaxDurationInMinutes(): Int = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.MEDIA_VIDEO_MAX_DURATION) as Int
    }

    fun getVideoMaxLongerSideSize(): Int = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.MEDIA_VIDEO_MAX_LONGER_SIDE_SIZE) as Int
    }

    fun getVideoMaxShorterSideSize(): Int = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.MEDIA_VIDEO_MAX_SHORTER_SIDE_SIZE) as Int
    }
}
