/*
 * A subtype of JobTask with no members of its own. It types the job lists that
 * JobScheduler.scheduleJobs accepts.
 */
package app.jobs;

public interface PriorityJob extends JobTask {
}
