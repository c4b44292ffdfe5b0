/*
 * A suspending scheduler that schedules a list of priority jobs for a Context with an enabled
 * flag, runs a single JobItem for its result, and cancels all jobs.
 */
package app.jobs;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface JobScheduler {
    Object cancelAll(Continuation<? super Unit> continuation);

    Object runJob(JobItem item, Continuation<Object> continuation);

    Object scheduleJobs(Context context, List<? extends PriorityJob> priorityJobList, boolean enabled, Continuation<? super Unit> continuation);
}
