/*
 * A constant flag that is off by default, plus the SDK's name and version strings.
 */
package app.perf;

public final class PerfConstants {
  public static final Boolean DEFAULT_ENABLED = false;

  public static final String SDK_VERSION = "20.3.2";
  public static final String SDK_NAME = "FIREPERF";
}
