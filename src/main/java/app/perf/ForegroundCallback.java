package app.perf;

/**
 * Forwards callback a() to AppComponentImpl.onForeground().
 */
public final class ForegroundCallback implements com.google.firebase.perf.application.a_2.a_3 {
  @Override
  public void a() {
    AppComponentImpl.onForeground();
  }
}
