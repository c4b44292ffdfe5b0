/*
 * Classifies a service refusal into one of three Parcelable variants, each holding an optional
 * retry delay in seconds. Companion.fromHeaders reads a CustomHeaders object and picks Overloaded,
 * Maintenance or ServiceUnavailable, copying the header's retry time into whichever it builds.
 * Each variant writes a presence flag and then the value to a Parcel, and its CREATOR reads them
 * back in the same order, so a variant can be rebuilt from the parcel it wrote. Variants compare
 * by class and retry time only.
 */
package com.pridalor.core.repository.exception;

import android.os.Parcel;
import android.os.Parcelable;

import network.CustomHeaders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CircuitBreakingType implements Parcelable {

    public static final Companion Companion = new Companion(null);

    /**
     * Kept by the base class; each variant also stores its own copy and overrides the getter to
     * return that copy.
     */
    private final Long retryTimeSeconds;

    /**
     * Public entry point for the variants, since the one-argument constructor is private; the
     * marker argument is not read.
     */
    public CircuitBreakingType(Long retryTimeSeconds, DefaultConstructorMarker defaultConstructorMarker) {
        this(retryTimeSeconds);
    }

    private CircuitBreakingType(Long retryTimeSeconds) {
        this.retryTimeSeconds = retryTimeSeconds;
    }

    public Long getRetryTimeSeconds() {
        return this.retryTimeSeconds;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Throws if headers is null. The checks run in order, so headers that report both
         * overloaded and maintenance yield Overloaded, and headers reporting neither fall back to
         * ServiceUnavailable.
         */
        public final CircuitBreakingType fromHeaders(CustomHeaders headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            if (headers.isOverloaded()) {
                return new Overloaded(headers.getRetryTimeInSeconds());
            }
            if (headers.isInMaintenance()) {
                return new Maintenance(headers.getRetryTimeInSeconds());
            }
            return new ServiceUnavailable(headers.getRetryTimeInSeconds());
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Maintenance extends CircuitBreakingType {

        /**
         * Parcelable uses this to rebuild instances; it must read fields in the order
         * writeToParcel writes them.
         */
        public static final Parcelable.Creator<Maintenance> CREATOR = new MaintenanceCreator();

        private final Long retryTimeSeconds;

        @Override
        public Long getRetryTimeSeconds() {
            return this.retryTimeSeconds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Maintenance)) {
                return false;
            }
            // Compares retry times with null-safe equality, so two Maintenance instances with no
            // retry time are equal; a Maintenance and an Overloaded with the same time are not,
            // because of the type check above.
            if (!Intrinsics.areEqual(getRetryTimeSeconds(), ((Maintenance) other).getRetryTimeSeconds())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Long retryTimeSeconds = getRetryTimeSeconds();
            // A missing retry time hashes to 0, matching equals, which treats two nulls as equal.
            return retryTimeSeconds == null ? 0 : retryTimeSeconds.hashCode();
        }

        @Override
        public String toString() {
            return "Maintenance(retryTimeSeconds=" + getRetryTimeSeconds() + ')';
        }

        public Maintenance(Long retryTimeSeconds) {
            super(retryTimeSeconds, null);
            this.retryTimeSeconds = retryTimeSeconds;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only an int and a long, no file descriptors.
            return 0;
        }

        // A leading flag of 0 marks a missing retry time
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Example: a retry time of 30 writes int 1 then long 30; a null writes just int 0, and
            // no long follows.
            Long retryTimeSeconds = this.retryTimeSeconds;
            if (retryTimeSeconds == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(retryTimeSeconds.longValue());
            }
        }

        public static final class MaintenanceCreator implements Parcelable.Creator<Maintenance> {
            @Override
            public final Maintenance createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the flag first; a 0 means no long was written, so readLong is skipped and
                // the retry time is null. Reading in any other order would misalign the parcel.
                return new Maintenance(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final Maintenance[] newArray(int size) {
                // Allocates arrays of this type for the parcel framework; entries start as null.
                return new Maintenance[size];
            }
        }
    }

    public static final class Overloaded extends CircuitBreakingType {

        /**
         * Same parcel contract as Maintenance: the creator must mirror the flag-then-long order of
         * writeToParcel.
         */
        public static final Parcelable.Creator<Overloaded> CREATOR = new OverloadedCreator();

        private final Long retryTimeSeconds;

        @Override
        public Long getRetryTimeSeconds() {
            return this.retryTimeSeconds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Overloaded)) {
                return false;
            }
            // Only the retry time is compared, so Overloaded(10) equals Overloaded(10) but not
            // Overloaded(null) or Maintenance(10).
            if (!Intrinsics.areEqual(getRetryTimeSeconds(), ((Overloaded) other).getRetryTimeSeconds())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Long retryTimeSeconds = getRetryTimeSeconds();
            return retryTimeSeconds == null ? 0 : retryTimeSeconds.hashCode();
        }

        @Override
        public String toString() {
            return "Overloaded(retryTimeSeconds=" + getRetryTimeSeconds() + ')';
        }

        public Overloaded(Long retryTimeSeconds) {
            super(retryTimeSeconds, null);
            this.retryTimeSeconds = retryTimeSeconds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // A leading flag of 0 marks a missing retry time
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            Long retryTimeSeconds = this.retryTimeSeconds;
            if (retryTimeSeconds == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(retryTimeSeconds.longValue());
            }
        }

        public static final class OverloadedCreator implements Parcelable.Creator<Overloaded> {
            @Override
            public final Overloaded createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Example: a parcel holding 1 then 60 gives Overloaded(60); one holding 0 gives
                // Overloaded(null) without touching the next value.
                return new Overloaded(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final Overloaded[] newArray(int size) {
                return new Overloaded[size];
            }
        }
    }

    public static final class ServiceUnavailable extends CircuitBreakingType {

        /**
         * Rebuilds instances from the flag-then-long layout written below.
         */
        public static final Parcelable.Creator<ServiceUnavailable> CREATOR = new ServiceUnavailableCreator();

        private final Long retryTimeSeconds;

        @Override
        public Long getRetryTimeSeconds() {
            return this.retryTimeSeconds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiceUnavailable)) {
                return false;
            }
            // Null retry times compare equal here, so new ServiceUnavailable() equals new
            // ServiceUnavailable(null).
            if (!Intrinsics.areEqual(getRetryTimeSeconds(), ((ServiceUnavailable) other).getRetryTimeSeconds())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Long retryTimeSeconds = getRetryTimeSeconds();
            return retryTimeSeconds == null ? 0 : retryTimeSeconds.hashCode();
        }

        @Override
        public String toString() {
            return "ServiceUnavailable(retryTimeSeconds=" + getRetryTimeSeconds() + ')';
        }

        public ServiceUnavailable(Long retryTimeSeconds) {
            super(retryTimeSeconds, null);
            this.retryTimeSeconds = retryTimeSeconds;
        }

        // Bit 1 of mask selects a null retry time
        public ServiceUnavailable(Long retryTimeSeconds, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Worked example: the no-argument constructor passes mask 1, so any supplied retry
            // time is replaced and the instance has none; a mask of 0 keeps it.
            this((mask & 1) != 0 ? null : retryTimeSeconds);
        }

        public ServiceUnavailable() {
            this(null, 1, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // A leading flag of 0 marks a missing retry time
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            Long retryTimeSeconds = this.retryTimeSeconds;
            // The flag keeps a null retry time distinguishable from a stored value of 0 seconds.
            if (retryTimeSeconds == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(retryTimeSeconds.longValue());
            }
        }

        public static final class ServiceUnavailableCreator implements Parcelable.Creator<ServiceUnavailable> {
            @Override
            public final ServiceUnavailable createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Must read the flag before the long, mirroring writeToParcel; a flag of 0 yields
                // a variant equal to new ServiceUnavailable().
                return new ServiceUnavailable(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final ServiceUnavailable[] newArray(int size) {
                return new ServiceUnavailable[size];
            }
        }
    }
}
