/*
 * Enqueues a one-time work request under a unique name only when no work with that name is
 * currently waiting in the ENQUEUED state. It blocks on WorkManager's lookup of existing work for
 * that name, scans the returned infos for the first enqueued one, and enqueues with
 * append-or-replace if none is found.
 */
package app.chat;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;

import java.util.Iterator;
import java.util.List;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class WorkUtilsKt {
    public static final void enqueueIfNoneEnqueued(WorkManager $this$enqueueIfNoneEnqueued, String tag, OneTimeWorkRequest request) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$enqueueIfNoneEnqueued, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
            // get() blocks until WorkManager reports the infos for the unique work name passed as
            // tag; checked exceptions are rethrown unwrapped by the catch below.
            List workers = (List)$this$enqueueIfNoneEnqueued.getWorkInfosForUniqueWork(tag).get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workers, "workers");
            Iterator iterator = ((Iterable)workers).iterator();

            Object element$iv;
            while(true) {
                if (iterator.hasNext()) {
                    element$iv = iterator.next();
                    WorkInfo it = (WorkInfo)element$iv;
                    // Running, blocked or finished entries are skipped; only ENQUEUED counts as
                    // pending work.
                    if (it.getState() != WorkInfo.State.ENQUEUED) {
                        continue;
                    }

                    break;
                }

                // Exhausting the list without a match leaves null, meaning nothing is pending.
                element$iv = null;
                break;
            }

            WorkInfo activeWorker = (WorkInfo)element$iv;
            if (activeWorker == null) {
                // APPEND_OR_REPLACE chains the request after existing unfinished work, or starts a
                // fresh chain if the earlier work failed or was cancelled.
                $this$enqueueIfNoneEnqueued.enqueueUniqueWork(tag, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Future.get() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
