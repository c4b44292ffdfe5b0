/*
 * Holds three values taken from OkHttp response headers: whether x-irl-overloaded is present,
 * whether x-irl-maintenance is present, and retry-after parsed as a long. Companion.fromHeaders
 * builds instances. equals, hashCode and toString cover all three fields, so two instances with
 * the same values are interchangeable.
 */
package network;

import java.util.Set;

import okhttp3.Headers;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomHeaders {
  public static final Companion Companion = new Companion(null);

  private final boolean overloaded;
  private final boolean inMaintenance;
  private final Long retryTimeInSeconds;

  public CustomHeaders(boolean overloaded, boolean inMaintenance, Long retryTimeInSeconds) {
    this.overloaded = overloaded;
    this.inMaintenance = inMaintenance;
    this.retryTimeInSeconds = retryTimeInSeconds;
  }

  /**
   * Bits in mask choose which arguments fall back to defaults: 1 for overloaded (false), 2 for
   * inMaintenance (false) and 4 for retryTimeInSeconds (null). Mask 7 replaces all three.
   */
  public CustomHeaders(boolean overloaded, boolean inMaintenance, Long retryTimeInSeconds, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? false : overloaded, (mask & 2) != 0 ? false : inMaintenance, (mask & 4) != 0 ? null : retryTimeInSeconds);
  }

  public CustomHeaders() {
    this(false, false, null, 7, null);
  }

  public final Long getRetryTimeInSeconds() {
    return retryTimeInSeconds;
  }

  public final boolean isInMaintenance() {
    return inMaintenance;
  }

  public final boolean isOverloaded() {
    return overloaded;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomHeaders)) {
      return false;
    }
    CustomHeaders customHeaders = (CustomHeaders) other;
    if (overloaded != customHeaders.overloaded) {
      return false;
    }
    if (inMaintenance != customHeaders.inMaintenance) {
      return false;
    }
    // areEqual is null-safe, so two instances with no retry time compare equal.
    return Intrinsics.areEqual(retryTimeInSeconds, customHeaders.retryTimeInSeconds);
  }

  @Override
  public int hashCode() {
    int overloadedHash = overloaded ? 1 : 0;
    // For example, overloaded true, inMaintenance false and retry null give (1*31+0)*31 = 961.
    int partialHash = (((overloadedHash * 31) + (inMaintenance ? 1 : 0)) * 31);
    Long retry = retryTimeInSeconds;
    return partialHash + (retry == null ? 0 : retry.hashCode());
  }

  @Override
  public String toString() {
    return "CustomHeaders(isOverloaded=" + overloaded + ", isInMaintenance=" + inMaintenance + ", retryTimeInSeconds=" + retryTimeInSeconds + ")";
  }
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker v) {
            this();
        }

    public final CustomHeaders fromHeaders(Headers eventMetadata) {
      if (eventMetadata != null) {
        Set<String> headersNames = eventMetadata.names();
        // Only the presence of the header name counts, so a header sent with any value, even
        // "false", sets the flag.
        boolean isOverloaded = headersNames.contains("x-irl-overloaded");
        boolean isMaintenance = headersNames.contains("x-irl-maintenance");
        String retryAfter = eventMetadata.get("retry-after");
        // An absent header gives null, and so does a value that is not a whole number, through
        // toLongOrNull; "120" gives 120.
        return new CustomHeaders(isOverloaded, isMaintenance, retryAfter != null ? StringsKt.toLongOrNull(retryAfter) : null);
      }
      // A null Headers gives the all-default instance: false, false and null.
      return new CustomHeaders(false, false, null, 7, null);
    }
  }
}
