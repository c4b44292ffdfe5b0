/*
 * Closed set of user intents for the timezone picker. ClearAll and Dismiss are dataless
 * singletons; Initialize carries an optional preselected timezone id, OnSelect a chosen
 * TimezoneState and Search a query string. The private base constructor keeps subclasses to these
 * nested types, and each data-carrying intent compares and hashes by its single field, so two
 * intents built from equal values are interchangeable.
 */
package co.pridalor.android.features.createinvite.datetime.timezone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimezoneIntent {
  private TimezoneIntent() {
  }

  public TimezoneIntent(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public static final class ClearAll extends TimezoneIntent {
    public static final ClearAll INSTANCE = new ClearAll();

    private ClearAll() {
      super(null);
    }
  }

  public static final class Dismiss extends TimezoneIntent {
    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
      super(null);
    }
  }

  public static final class Initialize extends TimezoneIntent {
    private final String selectedTimezoneId;

    /**
     * No null check here: a null id is allowed and kept as is, unlike the payloads of OnSelect and
     * Search.
     */
    public Initialize(String selectedTimezoneId) {
      super(null);
      this.selectedTimezoneId = selectedTimezoneId;
    }

    public final String getSelectedTimezoneId() {
      return this.selectedTimezoneId;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Initialize)) {
        return false;
      }
      // Intrinsics.areEqual handles nulls on either side, so Initialize(null) equals
      // Initialize(null).
      return Intrinsics.areEqual(this.selectedTimezoneId, ((Initialize) other).selectedTimezoneId);
    }

    public int hashCode() {
      // A null id hashes to 0, matching equals, which treats two null ids as equal.
      String str = this.selectedTimezoneId;
      if (str == null) {
        return 0;
      }
      return str.hashCode();
    }

    public String toString() {
      return "Initialize(selectedTimezoneId=" + this.selectedTimezoneId + ")";
    }
  }

  public static final class OnSelect extends TimezoneIntent {
    private final TimezoneState timezoneInfo;

    public OnSelect(TimezoneState timezoneInfo) {
      super(null);
      // A null payload throws at construction, so later getTimezoneInfo calls can rely on a value.
      Intrinsics.checkNotNullParameter(timezoneInfo, "timezoneInfo");
      this.timezoneInfo = timezoneInfo;
    }

    public final TimezoneState getTimezoneInfo() {
      return this.timezoneInfo;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof OnSelect)) {
        return false;
      }
      return Intrinsics.areEqual(this.timezoneInfo, ((OnSelect) other).timezoneInfo);
    }

    public int hashCode() {
      return this.timezoneInfo.hashCode();
    }

    public String toString() {
      return "OnSelect(timezoneInfo=" + this.timezoneInfo + ")";
    }
  }

  public static final class Search extends TimezoneIntent {
    private final String query;

    public Search(String query) {
      super(null);
      // Only null is refused; empty or blank queries pass through unchanged.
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
      if (!(other instanceof Search)) {
        return false;
      }
      return Intrinsics.areEqual(this.query, ((Search) other).query);
    }

    public int hashCode() {
      return this.query.hashCode();
    }

    public String toString() {
      return "Search(query=" + this.query + ")";
    }
  }
}
