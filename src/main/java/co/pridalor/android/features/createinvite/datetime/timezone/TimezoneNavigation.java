/*
 * Closed set of navigation outcomes for the timezone picker: Back and Finish are dataless
 * singletons, and Close optionally carries the TimezoneState to hand back. Close compares and
 * hashes by that value, with null allowed.
 */
package co.pridalor.android.features.createinvite.datetime.timezone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimezoneNavigation {
  private TimezoneNavigation() {
  }

  public TimezoneNavigation(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public static final class Back extends TimezoneNavigation {
    public static final Back INSTANCE = new Back();

    private Back() {
      super(null);
    }
  }

  public static final class Finish extends TimezoneNavigation {
    public static final Finish INSTANCE = new Finish();

    private Finish() {
      super(null);
    }
  }

  public static final class Close extends TimezoneNavigation {
    private final TimezoneState timezone;

    public Close(TimezoneState timezone) {
      super(null);
      this.timezone = timezone;
    }

    /**
     * Bit 1 of the mask drops the given timezone and passes null instead.
     */
    public Close(TimezoneState timezoneState, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this((mask & 1) != 0 ? null : timezoneState);
    }

    /**
     * Passes mask 1, so Close() is a close with no timezone and equals any other Close built with
     * null.
     */
    public Close() {
      this(null, 1, null);
    }

    public final TimezoneState getTimezone() {
      return this.timezone;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Close)) {
        return false;
      }
      return Intrinsics.areEqual(this.timezone, ((Close) other).timezone);
    }

    public int hashCode() {
      TimezoneState timezoneState = this.timezone;
      // Null hashes to 0 so a close without a timezone still has a stable hash.
      if (timezoneState == null) {
        return 0;
      }
      return timezoneState.hashCode();
    }

    public String toString() {
      return "Close(timezone=" + this.timezone + ")";
    }
  }
}
