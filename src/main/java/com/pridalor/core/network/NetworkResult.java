/*
 * Set of states a network transfer reports. Idle means nothing is under way, Progress carries a
 * percentage, Finished carries the resulting Uri and Fail carries the error. Each nested state
 * calls the public marker constructor with null to reach the private no-argument one. Callers tell
 * the states apart with instanceof checks. Finished, Fail and Progress compare by their single
 * field, while Idle is one shared instance.
 */
package com.pridalor.core.network;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkResult {

    /**
     * Success state holding a non-null Uri; equality and hash follow the Uri alone.
     */
    public static final class Finished extends NetworkResult {

        private final Uri uri;

        public Finished(Uri uri) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        public final Uri getUri() {
            return this.uri;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Finished)) {
                return false;
            }
            return Intrinsics.areEqual(this.uri, ((Finished) obj).uri);
        }

        @Override
        public int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public String toString() {
            return "Finished(uri=" + this.uri + ")";
        }
    }

    /**
     * Failure state with a non-null error. Two Fail values are equal when their errors are equal
     * by the error's own equals method.
     */
    public static final class Fail extends NetworkResult {

        private final Throwable error;

        public Fail(Throwable error) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Fail)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((Fail) obj).error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Fail(error=" + this.error + ")";
        }
    }

    public static final class Progress extends NetworkResult {

        private final int percent;

        /**
         * The percent is stored as given with no range check, so values outside 0 to 100 pass
         * through unchanged.
         */
        public Progress(int percent) {
            super((DefaultConstructorMarker) null);
            this.percent = percent;
        }

        public final int getPercent() {
            return this.percent;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Progress)) {
                return false;
            }
            return this.percent == ((Progress) obj).percent;
        }

        @Override
        public int hashCode() {
            // The percent itself serves as the hash, so Progress(42) hashes to 42.
            return this.percent;
        }

        @Override
        public String toString() {
            return "Progress(percent=" + this.percent + ")";
        }
    }

    /**
     * State with no data, kept as the single INSTANCE. It does not override equals, so comparisons
     * rely on identity with that instance.
     */
    public static final class Idle extends NetworkResult {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    private NetworkResult() {
    }

    /**
     * Bridge constructor that the nested states call with a null marker to reach the private
     * constructor.
     */
    public NetworkResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
