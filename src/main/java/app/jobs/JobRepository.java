/*
 * A suspending store for per-job feature config values: a value is written and read back by its
 * JobItem, and clearStore empties the whole store.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface JobRepository {
    Object clearStore(Continuation<? super Unit> continuation);
    Object setFeatureConfigValue(JobItem jobItem, Object value, Continuation<? super Unit> continuation);
    Object featureConfigValueAsync(JobItem jobItem, Continuation<Object> continuation);
}
