/*
 * One timezone entry as shown in the picker: id, display name, integer offset and whether it is
 * the selected row. It converts to and from TimezoneInfo, where toInfo drops the selection flag
 * and the factory's fromInfo adds it back, and it can travel in a Parcel through writeToParcel and
 * CREATOR, which must read fields in the same order they are written. Instances are immutable;
 * copy and copy$default make changed versions, and equality covers all four fields.
 */
package co.pridalor.android.features.createinvite.datetime.timezone;

import android.os.Parcel;
import android.os.Parcelable;

import app.social.TimezoneInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimezoneState implements Parcelable {
  public static final Parcelable.Creator<TimezoneState> CREATOR = new TimezoneStateCreator();
  public static final TimezoneStateFactory factory = new TimezoneStateFactory(null);
  private final String id;
  private final boolean isSelected;
  private final String name;
  private final int offset;

  public static final class TimezoneStateCreator implements Parcelable.Creator<TimezoneState> {
    public final TimezoneState createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "parcel");
      // Reads id, name, offset and the selection int in writeToParcel's order; any nonzero int
      // counts as selected, and a null string read back makes the constructor throw.
      return new TimezoneState(in.readString(), in.readString(), in.readInt(), in.readInt() != 0);
    }

    public final TimezoneState[] newArray(int size) {
      return new TimezoneState[size];
    }
  }

  public TimezoneState(String id, String name, int offset, boolean isSelected) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.offset = offset;
    this.isSelected = isSelected;
  }

  /**
   * Mask bits 1, 2, 4 and 8 keep id, name, offset and isSelected from the source; for example mask
   * 7 keeps the first three and takes only the passed isSelected.
   */
  public static TimezoneState copy$default(TimezoneState timezoneState, String id, String name, int offset, boolean isSelected, int mask, Object obj) {
    if ((mask & 1) != 0) {
      id = timezoneState.id;
    }
    if ((mask & 2) != 0) {
      name = timezoneState.name;
    }
    if ((mask & 4) != 0) {
      offset = timezoneState.offset;
    }
    if ((mask & 8) != 0) {
      isSelected = timezoneState.isSelected;
    }
    return timezoneState.copy(id, name, offset, isSelected);
  }

  public final TimezoneState copy(String id, String name, int offset, boolean isSelected) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    return new TimezoneState(id, name, offset, isSelected);
  }

  public final String getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public int describeContents() {
    return 0;
  }

  public final boolean isSelected() {
    return this.isSelected;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TimezoneState)) {
      return false;
    }
    TimezoneState timezoneState = (TimezoneState) obj;
    if (!Intrinsics.areEqual(this.id, timezoneState.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.name, timezoneState.name)) {
      return false;
    }
    if (this.offset != timezoneState.offset) {
      return false;
    }
    return this.isSelected == timezoneState.isSelected;
  }

  /**
   * Selection is not part of TimezoneInfo, so a round trip through fromInfo needs the flag
   * supplied again.
   */
  public final TimezoneInfo toInfo() {
    return new TimezoneInfo(this.id, this.name, this.offset);
  }

  public int hashCode() {
    int hashCode = ((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.offset) * 31;
    boolean z = this.isSelected;
    if (z) {
      z = true;
    }
    return hashCode + (z ? 1 : 0);
  }

  public String toString() {
    return "TimezoneState(id=" + this.id + ", name=" + this.name + ", offset=" + this.offset + ", isSelected=" + this.isSelected + ")";
  }

  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.id);
    out.writeString(this.name);
    out.writeInt(this.offset);
    // The flag is written as 1 or 0 because it is stored as an int; the creator reads it back with
    // != 0.
    out.writeInt(this.isSelected ? 1 : 0);
  }

  public static final class TimezoneStateFactory {
    private TimezoneStateFactory() {
    }

    public TimezoneStateFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Builds an entry from a TimezoneInfo's id, name and offset plus the given selection flag; a
     * null info is rejected.
     */
    public final TimezoneState fromInfo(TimezoneInfo timezoneInfo, boolean isSelected) {
      Intrinsics.checkNotNullParameter(timezoneInfo, "timezoneInfo");
      return new TimezoneState(timezoneInfo.getId(), timezoneInfo.getName(), timezoneInfo.getOffset(), isSelected);
    }
  }
}
