package app.jobs

/**
 * A job as handed to tasks and the repository; its payload is untyped.
 */
interface JobItem {
    val key: String
    val title: String
    val description: String
    val data: Any
}
