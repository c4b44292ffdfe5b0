/*
 * Immutable, parcelable form data for a new poll: a title, the option texts and two flags,
 * allowBreakouts and respondersCanAdd. isValid checks the title and options against fixed length
 * rules. writeToParcel writes the fields in a fixed order, and Creator reads them back in that
 * same order. A shared EMPTY instance is the blank starting form, reachable through getEmpty or
 * the Companion.
 */
package co.pridalor.android.features.polls.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.extensions.StringKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PollCreateData implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<PollCreateData> CREATOR = new Creator();
    /**
     * EMPTY never passes isValid, because its title is blank and it has no options.
     * respondersCanAdd starts true while allowBreakouts starts false.
     */
    private static final PollCreateData EMPTY = new PollCreateData("", CollectionsKt.emptyList(), false, true);
    private final String title;
    private final List<String> options;
    private final boolean allowBreakouts;
    private final boolean respondersCanAdd;

    public PollCreateData(String title, List<String> options, boolean allowBreakouts, boolean respondersCanAdd) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(options, "options");
        this.title = title;
        this.options = options;
        this.allowBreakouts = allowBreakouts;
        this.respondersCanAdd = respondersCanAdd;
    }

    // A non-blank title of 1-55 characters and at least two options of 1-25 characters each.
    public final boolean isValid() {
        // The checks short-circuit from left to right, so a title made only of spaces fails at
        // isBlank before any length test. A list with fewer than two options returns false without
        // reaching the loop. For example, title "Lunch?" with options ["Yes", "No"] passes.
        if (!StringsKt.isBlank(this.title) && StringKt.hasLengthBetween(this.title, 1, 55) && this.options.size() >= 2) {
            // The loop returns false at the first option out of range, so later options are not
            // examined.
            for (String option : this.options) {
                if (!StringKt.hasLengthBetween(option, 1, 25)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final PollCreateData getEmpty() {
        return EMPTY;
    }

    public final boolean getAllowBreakouts() {
        return this.allowBreakouts;
    }

    public final List<String> getOptions() {
        return this.options;
    }

    public final boolean getRespondersCanAdd() {
        return this.respondersCanAdd;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match createFromParcel exactly: title, option list, allowBreakouts,
        // respondersCanAdd. Reordering either side would swap fields when the data is read back.
        out.writeString(this.title);
        out.writeStringList(this.options);
        // Booleans go out as 1 or 0 and are read back as "!= 0".
        out.writeInt(this.allowBreakouts ? 1 : 0);
        out.writeInt(this.respondersCanAdd ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PollCreateData(title=" + this.title + ", options=" + this.options + ", allowBreakouts="
                + this.allowBreakouts + ", respondersCanAdd=" + this.respondersCanAdd + ")";
    }

    @Override
    public int hashCode() {
        // Each field folds in with multiplier 31, and each boolean adds 1 or 0. For example,
        // allowBreakouts false and respondersCanAdd true add 0 and then 1 at the last two steps.
        return (((this.title.hashCode() * 31 + this.options.hashCode()) * 31) + (this.allowBreakouts ? 1 : 0)) * 31
                + (this.respondersCanAdd ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollCreateData)) {
            return false;
        }
        PollCreateData data = (PollCreateData) other;
        if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, data.options)) {
            return false;
        }
        if (this.allowBreakouts != data.allowBreakouts) {
            return false;
        }
        return this.respondersCanAdd == data.respondersCanAdd;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same shared EMPTY instance on every call.
         */
        public final PollCreateData getEmpty() {
            return PollCreateData.getEmpty();
        }
    }

    public static final class Creator implements Parcelable.Creator<PollCreateData> {
        @Override
        public final PollCreateData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readInt becomes allowBreakouts
            // and the second becomes respondersCanAdd, matching writeToParcel. A null title or
            // list read from the parcel would be rejected by the constructor's null checks.
            return new PollCreateData(parcel.readString(), parcel.createStringArrayList(), parcel.readInt() != 0,
                    parcel.readInt() != 0);
        }

        @Override
        public final PollCreateData[] newArray(int size) {
            return new PollCreateData[size];
        }
    }
}
