/*
 * Creates executors from a thread factory and a Firebase messaging thread priority, so the way
 * pools are set up can be swapped.
 */
package app.executor;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newExecutorService(ThreadFactory threadFactory, ThreadPriority priority);
}
