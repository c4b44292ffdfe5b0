package app.jobs;

import kotlin.coroutines.Continuation;

public interface JobTask {
    int getPriority();
    /**
     * Suspending check that completes with a Boolean for the given item.
     */
    Object shouldRun(JobItem item, Continuation<? super Boolean> continuation);
    Object execute(JobItem item, Continuation<Object> continuation);
}
