/*
 * Serializes work on a named resource, first among threads of this process through one
 * ReentrantLock per name, then optionally among processes through an exclusive lock on a file in a
 * given directory. The constructor looks up or creates the in-process lock for its name in a
 * static map. acquire takes that lock and, if asked, a FileChannel lock, keeping the channel for
 * release. release closes the channel and then unlocks. Pair each acquire with a release on the
 * same thread, because ReentrantLock.unlock needs the owning thread.
 */
package db.lock;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrossProcessLock {

    public static final Registry registry;
    /**
     * Shared by all instances and keyed by name, so two instances with the same name contend on
     * one lock; Registry.lockFor guards it by synchronizing on the map itself.
     */
    private static final Map<String, Lock> locks;

    private final boolean exclusive;
    private final File lockFile;
    private final Lock lock;
    /**
     * Set only after a successful file lock in acquire; stays null when file locking was not
     * requested or failed.
     */
    private FileChannel channel;

    public CrossProcessLock(String name, File lockDir, boolean exclusive) {
        super();

        this.exclusive = exclusive;

        File file = null;
        if (lockDir != null) {
            // With a null lockDir the file stays null, and any later file-locking acquire logs a
            // warning instead of locking.
            file = new File(lockDir, name + "");
        }

        this.lockFile = file;
        this.lock = Registry.getLock(registry, name);
    }

    /**
     * Bit 1 of mask marks an omitted argument, which then defaults to the constructor's exclusive
     * flag: mask 1 calls acquire(exclusive), mask 0 calls acquire(useFileLock).
     */
    public static void acquire$default(CrossProcessLock crossProcessLock, boolean useFileLock, int mask, Object marker) {
        crossProcessLock.acquire((mask & 1) != 0 ? crossProcessLock.exclusive : useFileLock);
    }

    // Takes the in-process lock first, then optionally a file lock shared across processes.
    public final void acquire(boolean useFileLock) {
        // The in-process lock is taken first and is kept even if the file step fails, so release
        // must still be called.
        this.lock.lock();
        if (useFileLock) {
            try {
                if (this.lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                } else {
                    File lockFile = this.lockFile;
                    File lockDir = lockFile.getParentFile();
                    if (lockDir != null) {
                        lockDir.mkdirs();
                    }

                    FileOutputStream lockStream = new FileOutputStream(this.lockFile);
                    FileChannel lockChannel = lockStream.getChannel();
                    // Blocks until no other process holds a lock on this file; opening the stream
                    // above creates the file if it is absent.
                    lockChannel.lock();
                    this.channel = lockChannel;
                }
            } catch (IOException e) {
                // On failure the method returns normally, holding only the in-process lock.
                this.channel = null;
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
            }

        }
    }

    public final void release() {
        try {
            FileChannel currentChannel = this.channel;
            if (currentChannel != null) {
                currentChannel.close();
            }
        } catch (IOException ignored) {
            // Closing the channel releases the file lock; failures are ignored.
        }

        // The file lock is dropped before the in-process lock, so a waiting thread here never
        // finds the file still locked by this instance.
        this.lock.unlock();
    }

    static {
        registry = new Registry((DefaultConstructorMarker) null);
        locks = new HashMap<>();
    }

    public static final Map getLocks() {
        return locks;
    }

    public static final class Registry {

        private final Lock lockFor(String name) {
            synchronized (CrossProcessLock.getLocks()) {
                Map map = CrossProcessLock.getLocks();
                Object result = map.get(name);

                // The first request for a name creates its lock and later requests reuse it;
                // entries are never removed.
                if (result == null) {
                    result = new ReentrantLock();
                    map.put(name, result);
                }

                return (Lock) result;
            }
        }

        private Registry() {
            super();
        }

        public Registry(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final Lock getLock(CrossProcessLock.Registry registry, String name) {
            return registry.lockFor(name);
        }
    }
}
