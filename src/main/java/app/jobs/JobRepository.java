package app.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending methods: each returns a result or a suspension marker and resumes through its
 * continuation.
 */
public interface JobRepository {
    Object loadJobs(Continuation<? super Unit> continuation);
    Object updateJob(JobItem jobItem, Object value, Continuation<? super Unit> continuation);
    Object fetchJob(JobItem jobItem, Continuation<Object> continuation);
}
