/*
 * Keeps a replaceable Android Context and tells every registered listener each time a new one is
 * attached. A listener added while a context is held is called at once, before it is stored.
 * Detaching clears the context without notifying anyone.
 */
package app.context;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    private volatile Context context;
    /**
     * A copy-on-write set lets attach iterate while listeners are added or removed, and adding an
     * equal listener twice keeps one entry.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet();

    public final void addListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The volatile field is read once into a local, so the null check and the callback see the
        // same context.
        Context ctx = this.context;
        if (ctx != null) {
            listener.onContextAvailable(ctx);
        }
        this.listeners.add(listener);
    }

    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Iterator<ContextListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ContextListener) it.next()).onContextAvailable(context);
        }
    }

    public final void removeListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

    public final void detach() {
        this.context = null;
    }

    public final Context getContext() {
        return this.context;
    }
}
