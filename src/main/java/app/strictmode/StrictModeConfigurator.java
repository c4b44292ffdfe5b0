/*
 * Installs StrictMode thread and VM policies when the app configuration enables strict mode, and
 * leaves StrictMode untouched otherwise. apply() is the public entry point and sets the thread
 * policy before the VM policy. While penalizing is off, each policy on API 28 and later sends
 * violations to a listener running on its own single-thread executor, and that listener forwards
 * them to a ViolationLogger. On older versions the policies still detect violations but add no
 * penalty.
 */
package app.strictmode;

import android.os.Build;
import android.os.StrictMode;
import android.os.strictmode.Violation;

import java.util.concurrent.Executors;

import config.AppConfig;

public final class StrictModeConfigurator {
  private final AppConfig appConfig;

  public StrictModeConfigurator(AppConfig appConfig) {
    this.appConfig = appConfig;
  }

  private final void applyThreadPolicy() {
    // detectAll turns on every thread check the platform offers, such as disk and network access
    // on the calling thread.
    StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder().detectAll();

    if (shouldPenalizeViolations()) {
      threadPolicyBuilder.penaltyLog();
    } else if (isPenaltyListenerSupported()) {
      // A new executor is created on each call, so calling apply() more than once starts extra
      // listener threads.
      threadPolicyBuilder.penaltyListener(Executors.newSingleThreadExecutor(), new ThreadViolationListener());
    }

    StrictMode.ThreadPolicy threadPolicy = threadPolicyBuilder.build();
    StrictMode.setThreadPolicy(threadPolicy);
  }

  private final void applyVmPolicy() {
    // The VM checks cover leaked registrations, SQLite objects, closeable objects and activities.
    StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder()
            .detectLeakedRegistrationObjects()
            .detectLeakedSqlLiteObjects()
            .detectLeakedClosableObjects()
            .detectActivityLeaks();
    if (!shouldPenalizeViolations()) {
      if (isPenaltyListenerSupported()) {
        vmPolicyBuilder.penaltyListener(Executors.newSingleThreadExecutor(), new VmViolationListener());
      }
    } else {
      // In this branch VM violations are logged and then terminate the process.
      vmPolicyBuilder.penaltyLog()
              .penaltyDeath();
    }
    StrictMode.VmPolicy vmPolicy = vmPolicyBuilder.build();
    StrictMode.setVmPolicy(vmPolicy);
  }

  public final void apply() {
    if (!this.appConfig.isStrictModeEnabled()) {
      return;
    }
    // setThreadPolicy affects only the thread that calls it, so the thread checks cover whichever
    // thread runs apply().
    applyThreadPolicy();
    applyVmPolicy();
  }

  // Penalty listeners need API 28
  private final boolean isPenaltyListenerSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }

  private final boolean shouldPenalizeViolations() {
    return false;
  }

  private static final class ThreadViolationListener implements StrictMode.OnThreadViolationListener {
    private final ViolationLogger logger;

    public ThreadViolationListener() {
      this.logger = new ViolationLogger();
    }

    @Override
    public void onThreadViolation(Violation v) {
      logger.logThreadViolation(v);
    }
  }

  private static final class VmViolationListener implements StrictMode.OnVmViolationListener {
    private final ViolationLogger logger;

    public VmViolationListener() {
      this.logger = new ViolationLogger();
    }

    @Override
    public void onVmViolation(Violation v) {
      this.logger.logVmViolation(v);
    }
  }
}
