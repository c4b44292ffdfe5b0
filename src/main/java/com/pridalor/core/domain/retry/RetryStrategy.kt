package com.pridalor.core.domain.retry

import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.delay

sealed class RetryStrategy {
    companion object {
        fun create(timeInSeconds: Long? = null, retryLimit: Int? = null): RetryStrategy {
            return when {
                // Any non-null time selects linear retry; retryLimit is used only there.
                timeInSeconds != null -> LinearRetry(timeInSeconds, retryLimit)
                else -> ExponentialRetry()
            }
        }
    }

    /**
     * Executes a given block of code and retries it based on this strategy.
     * If [block] returns `true` the retry will occur again
     * If [block] returns `false` the retry will stop occurring
     */
    abstract suspend fun retry(block: suspend () -> Boolean)

    data class LinearRetry(val timeInSeconds: Long, val retryLimit: Int?) : RetryStrategy() {
        override suspend fun retry(block: suspend () -> Boolean) {
            var i = 0
            var shouldRetry: Boolean

            do {
                // A null limit never stops the loop; a limit of 0 returns before block ever runs.
                if (retryLimit != null && i >= retryLimit) return
                //If block returns true the loop will continue continuing the retry
                //If block returns false then the loop will stop
                delay(timeInSeconds * 1000)

                // Every call, the first included, runs only after waiting timeInSeconds.
                shouldRetry = block()
                i++
            } while (shouldRetry)
        }
    }

    data class ExponentialRetry(
        val maximumBackoff: Long = 32_000,
        val factor: Double = 2.0
    ) : RetryStrategy() {

        @Suppress("SimplifyBooleanWithConstants")
        override suspend fun retry(block: suspend () -> Boolean) {
            var i = 0
            var shouldRetry: Boolean

            do {
                // There is no attempt limit here; only block returning false ends the loop.
                val nextBackoff = computeBackoff(i).coerceAtMost(maximumBackoff)
                delay(nextBackoff)

                //If block returns true then the loop will continue continuing retry
                //If block returns false then the loop will stop
                shouldRetry = block()
                i++
            } while (shouldRetry == true)
        }

        /**
         * this is computed with a base exponential backoff of:  x ^ n plus between 5000 ms and 10000 ms
         *
         * We add a random value to the backoff compute
         */
        private fun computeBackoff(index: Int): Long {
            // With factor 2, index 3 gives 8 ms plus 5000–10000 ms, so jitter dominates early;
            // from index 15 every delay is capped at 32000 ms.
            return (factor.pow(index) + Random.nextInt(5, 11) * 1000).toLong()
        }
    }
}
