/*
 * Closed set of events for the timezone picker: Reset and Done are dataless singletons,
 * OnQueryChanged carries the typed query and OnSelectTimezone carries the chosen TimezoneState.
 * The private base constructor keeps subclasses to these nested types. The two data-carrying
 * events compare by value, so two events with equal payloads are equal and hash alike.
 */
package co.pridalor.android.features.createinvite.datetime.timezone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimezoneEvent {
  private TimezoneEvent() {
  }

  public TimezoneEvent(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public static final class Reset extends TimezoneEvent {
    public static final Reset INSTANCE = new Reset();

    private Reset() {
      super(null);
    }
  }

  public static final class Done extends TimezoneEvent {
    public static final Done INSTANCE = new Done();

    private Done() {
      super(null);
    }
  }

  public static final class OnQueryChanged extends TimezoneEvent {
    private final String query;

    public OnQueryChanged(String query) {
      super(null);
      // An empty string is accepted; only null is rejected, with an exception naming the
      // parameter.
      Intrinsics.checkNotNullParameter(query, "query");
      this.query = query;
    }

    public final String getQuery() {
      return this.query;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof OnQueryChanged)) {
        return false;
      }
      return Intrinsics.areEqual(this.query, ((OnQueryChanged) other).query);
    }

    public int hashCode() {
      // No null check is needed here since the constructor rejects a null query.
      return this.query.hashCode();
    }

    public String toString() {
      return "OnQueryChanged(query=" + this.query + ")";
    }
  }

  public static final class OnSelectTimezone extends TimezoneEvent {
    private final TimezoneState timezone;

    public OnSelectTimezone(TimezoneState timezone) {
      super(null);
      // Null is rejected; equality and hashing then delegate to TimezoneState, which compares id,
      // name, offset and selection.
      Intrinsics.checkNotNullParameter(timezone, "timezone");
      this.timezone = timezone;
    }

    public final TimezoneState getTimezone() {
      return this.timezone;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof OnSelectTimezone)) {
        return false;
      }
      return Intrinsics.areEqual(this.timezone, ((OnSelectTimezone) other).timezone);
    }

    public int hashCode() {
      return this.timezone.hashCode();
    }

    public String toString() {
      return "OnSelectTimezone(timezone=" + this.timezone + ")";
    }
  }
}
