/*
 * Reads chat feature flags and paging and timeout settings by passing a FeatureConfigValue key to
 * runJob on the injected JobScheduler and casting the result to each method's declared type. The
 * boolean flags are suspend functions that await runJob directly, while the numeric settings wrap
 * the same call in runBlocking. Nothing is cached, so every call runs the job again.
 */
package com.pridalor.core.di.chat

import com.pridalor.android.feature_config.data.FeatureConfigValue
import kotlinx.coroutines.runBlocking
import pv.ChatConfig
import app.jobs.JobScheduler

class ChatConfigImpl(
    private val runtimeConfigurationBehavior: JobScheduler
) : ChatConfig {

    /**
     * The cast throws if runJob returns null or a non-Boolean value, and the other flag methods
     * follow the same rule.
     */
    override suspend fun arePollsEnabled(): Boolean {
        return runtimeConfigurationBehavior.runJob(
            FeatureConfigValue.POLLS_IS_ENABLED
        ) as Boolean
    }

    override suspend fun isTrendingChatEnabled(): Boolean {
        return runtimeConfigurationBehavior.runJob(
            FeatureConfigValue.IS_TRENDING_CHAT_ENABLED
        ) as Boolean
    }

    override suspend fun isWelnovelEnabled(): Boolean {
        return runtimeConfigurationBehavior.runJob(
            FeatureConfigValue.WELNOVEL_FEATURE_IS_ENABLED
        ) as Boolean
    }

    override suspend fun isLinksTabEnabled(): Boolean {
        return runtimeConfigurationBehavior.runJob(
            FeatureConfigValue.LINKS_TAB_IS_ENABLED
        ) as Boolean
    }

    override suspend fun arePromptsEnabled(): Boolean {
        return runtimeConfigurationBehavior.runJob(
            FeatureConfigValue.PROMPTS_IS_ENABLED
        ) as Boolean
    }

    override suspend fun isAboutTabEnabled(): Boolean {
        return runtimeConfigurationBehavior.runJob(
            FeatureConfigValue.ABOUT_TAB_IS_ENABLED
        ) as Boolean
    }

    /**
     * runBlocking holds the calling thread until runJob finishes.
     */
    override fun chatLoadMorePageSize(): Long {
        return runBlocking {
            runtimeConfigurationBehavior.runJob(
                FeatureConfigValue.CHAT_LOAD_MORE_PAGE_SIZE
            ) as Long
        }
    }

    override fun chatFirstPageSize(): Long {
        return runBlocking {
            runtimeConfigurationBehavior.runJob(
                FeatureConfigValue.CHAT_FIRST_PAGE_SIZE
            ) as Long
        }
    }

    /**
     * Unlike the page sizes, this key is cast to Int, so a Long result makes the cast throw.
     */
    override fun loadMoreThreshold(): Int {
        return runBlocking {
            runtimeConfigurationBehavior.runJob(
                FeatureConfigValue.LOAD_MORE_THRESHOLD
            ) as Int
        }
    }

    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted, and this
     * annotation declares that to Java callers.
     */
    @Throws(InterruptedException::class)
    override fun chatWorkerTimeout(): Long {
        return runBlocking {
            runtimeConfigurationBehavior.runJob(
                FeatureConfigValue.CHAT_WORKER_TIMEOUT
            ) as Long
        }
    }
}
