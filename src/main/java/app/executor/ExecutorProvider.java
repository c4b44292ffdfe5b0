/*
 * Holds the process-wide ExecutorFactory in a volatile static, so a reading thread sees the latest
 * assignment. It starts out as the default factory. The default builds a pool with one thread and
 * an unbounded queue, lets the thread end after 60 idle seconds, and hands the pool out wrapped so
 * callers cannot reconfigure it.
 */
package app.executor;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {

    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    private static volatile ExecutorFactory executorFactory = DEFAULT_FACTORY;

    public static ExecutorFactory getExecutorFactory() {
        return executorFactory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {

        // The priority is accepted but not applied to the pool.
        public ExecutorService createPool(int nThreads, ThreadFactory threadFactory, ThreadPriority priority) {
            // Core and maximum size are both nThreads. With an unbounded LinkedBlockingQueue the
            // pool never grows past its core size, so extra tasks wait in the queue.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    nThreads,
                    nThreads,
                    60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    threadFactory);
            // Lets even core threads end after the 60-second keep-alive, so an idle pool holds no
            // threads. The next task starts a new one.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides ThreadPoolExecutor setters such as setCorePoolSize, so a cast
            // cannot resize the pool.
            return Executors.unconfigurableExecutorService(executor);
        }

        @Override
        public ExecutorService newExecutorService(ThreadFactory threadFactory, ThreadPriority priority) {
            // Every executor from this factory has one thread, so its tasks run one at a time in
            // the order they were submitted.
            return createPool(1, threadFactory, priority);
        }
    }
}
