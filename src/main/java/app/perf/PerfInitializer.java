/*
 * Sets up Firebase Performance start-up work in its constructor. It gives the app context to the
 * config resolver, attaches activity lifecycle callbacks and a ForegroundCallback to the app-state
 * monitor, and sets up the app-start trace only when a StartupTime is supplied. Last, it calls
 * initializeGaugeCollection on the session manager.
 */
package app.perf;

import android.content.Context;

import com.google.firebase.StartupTime;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

    public PerfInitializer(final com.google.firebase.FirebaseApp app, StartupTime analytics, Executor executor) {
        Context appContext = app.getApplicationContext();
        com.google.firebase.perf.config.ConfigResolver.getInstance().setApplicationContext(appContext);
        com.google.firebase.perf.application.AppStateMonitor appStateMonitor = com.google.firebase.perf.application.AppStateMonitor.getInstance();
        appStateMonitor.registerActivityLifecycleCallbacks(appContext);
        appStateMonitor.j(new ForegroundCallback());
        // Skipped when no StartupTime is given; in that case the trace's runnable is never handed
        // to executor.
        if (analytics != null) {
            final AppStartTrace appStartTrace = AppStartTrace.getInstance();
            appStartTrace.x(appContext);
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
