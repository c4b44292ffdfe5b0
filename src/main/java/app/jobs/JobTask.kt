package app.jobs

interface JobTask {
    val priority: Int

    /**
     * Suspending check that completes with a Boolean for the given item.
     */
    suspend fun shouldRun(item: JobItem): Boolean

    suspend fun execute(item: JobItem): Any?
}
