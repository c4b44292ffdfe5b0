/*
 * Two parcelable scope variants, Normal and Onboarding, each carrying an int type. Each subclass
 * keeps its own type field alongside the base one and overrides getType to return its own copy.
 * Equality is per subclass: each equals checks its own class first, so a Normal and an Onboarding
 * with the same type are never equal. Each variant writes only its type int to a parcel, and the
 * concrete class's CREATOR reads it back.
 */
package co.pridalor.android.features.discover;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PeopleViewModelScope implements Parcelable {
    /**
     * Set from the same value as the subclass field. Both subclasses override getType, so the base
     * getter's own result is unused by them.
     */
    private final int type;

    public static final class Normal extends PeopleViewModelScope {
        public static final Parcelable.Creator<Normal> CREATOR = new Creator();
        private final int type;

        public static final class Creator implements Parcelable.Creator<Normal> {
            @Override
            public final Normal createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Normal(parcel.readInt());
            }

            @Override
            public final Normal[] newArray(int size) {
                return new Normal[size];
            }
        }

        public Normal() {
            // Passes 0 with mask 1, so the 0 is discarded and a no-argument Normal ends up with
            // type -1.
            this(0, 1, null);
        }

        public Normal(int type) {
            super(type, null);
            this.type = type;
        }

        // Default-arguments constructor: bit 1 of mask selects the default type -1.
        public Normal(int type, int mask, DefaultConstructorMarker marker) {
            // With a mask of 0 the given type is kept, for example Normal(3, 0, null) has type 3.
            this((mask & 1) != 0 ? -1 : type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Normal) {
                return this.type == ((Normal) other).type;
            }
            return false;
        }

        @Override
        public int getType() {
            return this.type;
        }

        @Override
        public int hashCode() {
            // The hash is the type itself, which stays consistent with an equals that compares
            // only the type.
            return this.type;
        }

        @Override
        public String toString() {
            return "Normal(type=" + this.type + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.type);
        }
    }

    public static final class Onboarding extends PeopleViewModelScope {
        public static final Parcelable.Creator<Onboarding> CREATOR = new Creator();
        private final int type;

        public static final class Creator implements Parcelable.Creator<Onboarding> {
            @Override
            public final Onboarding createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Onboarding(parcel.readInt());
            }

            @Override
            public final Onboarding[] newArray(int size) {
                return new Onboarding[size];
            }
        }

        /**
         * Onboarding has no default constructor, so callers must always supply a type.
         */
        public Onboarding(int type) {
            super(type, null);
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Onboarding) {
                return this.type == ((Onboarding) other).type;
            }
            return false;
        }

        @Override
        public int getType() {
            return this.type;
        }

        @Override
        public int hashCode() {
            return this.type;
        }

        @Override
        public String toString() {
            return "Onboarding(type=" + this.type + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The type is the only value written, and Onboarding.Creator reads exactly one int
            // back.
            out.writeInt(this.type);
        }
    }

    private PeopleViewModelScope(int type) {
        this.type = type;
    }

    /**
     * Public entry that forwards to the private constructor. The marker argument is ignored.
     */
    public PeopleViewModelScope(int type, DefaultConstructorMarker marker) {
        this(type);
    }

    public int getType() {
        return this.type;
    }
}
