package app.jobs;

/**
 * A job as handed to tasks and the repository; its payload is untyped.
 */
public interface JobItem {
    String getKey();
    String getTitle();
    String getDescription();
    Object getData();
}
