/*
 * Forwards each a() callback from the app-state monitor to AppComponentImpl.onForeground().
 */
package app.perf;

public final class ForegroundCallback implements com.google.firebase.perf.application.AppStateMonitor.AppStateCallback {
  @Override
  public void a() {
    AppComponentImpl.onForeground();
  }
}
