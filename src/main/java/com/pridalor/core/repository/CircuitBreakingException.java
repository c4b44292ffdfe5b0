/*
 * Exceptions for responses that ask the client to back off, namely maintenance mode and rate
 * limiting. Each is tagged with a CircuitBreakingType that the factory derives from response
 * headers. Both subclasses are Parcelable: they write code, description and type in that order and
 * rebuild from the same order through their CREATOR. The rate limit subclass also keeps the parsed
 * JSON body and derives three numeric fields from it at construction. The body is not written to
 * the Parcel, so after a round trip those fields are 0. Each class keeps its own copies of code,
 * description and type and overrides the getters.
 */
package com.pridalor.core.repository;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.repository.exception.CircuitBreakingType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Abstract base for back-off errors; subclasses override its getters with their own fields.
 */
public abstract class CircuitBreakingException extends BaseException implements Parcelable {

    private final String code;
    private final String description;
    /**
     * Not null-checked here; each subclass constructor checks the type right after the super call.
     */
    private final CircuitBreakingType type;

    public static final class MaintenanceModeException extends CircuitBreakingException {

        /**
         * Creator Android uses to rebuild a MaintenanceModeException from a Parcel.
         */
        public static final Parcelable.Creator<MaintenanceModeException> CREATOR = new MaintenanceModeCreator();
        private final String code;
        private final String description;
        private final CircuitBreakingType type;

        public static final class MaintenanceModeCreator implements Parcelable.Creator<MaintenanceModeException> {
            @Override
            public MaintenanceModeException createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads code, description and then the parcelled type, matching the order in
                // writeToParcel. This class's loader resolves the type's creator. A null type read
                // back fails the constructor's check.
                return new MaintenanceModeException(parcel.readString(), parcel.readString(), (CircuitBreakingType) parcel.readParcelable(MaintenanceModeException.class.getClassLoader()));
            }

            @Override
            public MaintenanceModeException[] newArray(int size) {
                return new MaintenanceModeException[size];
            }
        }

        public MaintenanceModeException(String code, String description, CircuitBreakingType circuitBreakingType) {
            super(code, description, circuitBreakingType, (DefaultConstructorMarker) null);
            // Rejects a null type after super has run, which lets hashCode call type.hashCode()
            // without a guard.
            Intrinsics.checkNotNullParameter(circuitBreakingType, "type");
            this.code = code;
            this.description = description;
            this.type = circuitBreakingType;
        }

        @Override
        public String getCode() {
            return this.code;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        @Override
        public CircuitBreakingType getType() {
            return this.type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MaintenanceModeException)) {
                return false;
            }
            MaintenanceModeException maintenanceModeException = (MaintenanceModeException) obj;
            if (!Intrinsics.areEqual(this.code, maintenanceModeException.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, maintenanceModeException.description)) {
                return false;
            }
            return Intrinsics.areEqual(this.type, maintenanceModeException.type);
        }

        @Override
        public int hashCode() {
            String code = this.code;
            int descriptionHash = 0;
            int hashCode = (code == null ? 0 : code.hashCode()) * 31;
            String description = this.description;
            if (description != null) {
                descriptionHash = description.hashCode();
            }
            // A null code or description contributes 0. For example, with both null the result is
            // (0 * 31 + 0) * 31 + type.hashCode(), which is the type's hash alone.
            return ((hashCode + descriptionHash) * 31) + this.type.hashCode();
        }

        @Override
        public String toString() {
            String code = this.code;
            String description = this.description;
            CircuitBreakingType circuitBreakingType = this.type;
            return "MaintenanceModeException(code=" + code + ", description=" + description + ", type=" + circuitBreakingType + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.code);
            parcel.writeString(this.description);
            // Order must stay code, description, type to match MaintenanceModeCreator.
            parcel.writeParcelable(this.type, flags);
        }
    }

    public static final class TooManyRequestException extends CircuitBreakingException {

        public static final Parcelable.Creator<TooManyRequestException> CREATOR = new TooManyRequestCreator();
        /**
         * Raw JSON of the rate limit response. It may be null, and writeToParcel does not write
         * it.
         */
        private final JSONObject body;
        private final String code;
        /**
         * This field and the two long fields below are derived from the body in the four-argument
         * constructor. Each is 0 when the body is null or lacks the key.
         */
        private final int chatRateLimitSeconds;
        private final String description;
        private final long lastPostedAt;
        private final long rateLimitedUntil;
        private final CircuitBreakingType type;

        public static final class TooManyRequestCreator implements Parcelable.Creator<TooManyRequestException> {
            @Override
            public TooManyRequestException createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The body is not parcelled; mask 4 leaves it null
                return new TooManyRequestException(parcel.readString(), parcel.readString(), (JSONObject) null, (CircuitBreakingType) parcel.readParcelable(TooManyRequestException.class.getClassLoader()), 4, (DefaultConstructorMarker) null);
            }

            @Override
            public TooManyRequestException[] newArray(int size) {
                return new TooManyRequestException[size];
            }
        }

        // Each set bit of mask replaces the matching argument (code, description, body) with null
        public TooManyRequestException(String code, String description, JSONObject body, CircuitBreakingType circuitBreakingType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, a mask of 3 nulls both code and description but keeps the body; a mask
            // of 0 passes all three through.
            this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : body, circuitBreakingType);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TooManyRequestException)) {
                return false;
            }
            TooManyRequestException tooManyRequestException = (TooManyRequestException) obj;
            if (!Intrinsics.areEqual(this.code, tooManyRequestException.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, tooManyRequestException.description)) {
                return false;
            }
            // Body comparison uses JSONObject's equals, which org.json leaves as identity. Two
            // exceptions parsed separately from the same text therefore differ, and only a shared
            // or both-null body matches.
            if (!Intrinsics.areEqual(this.body, tooManyRequestException.body)) {
                return false;
            }
            return Intrinsics.areEqual(this.type, tooManyRequestException.type);
        }

        public final int getChatRateLimitSeconds() {
            return this.chatRateLimitSeconds;
        }

        @Override
        public String getCode() {
            return this.code;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        public final long getLastPostedAt() {
            return this.lastPostedAt;
        }

        @Override
        public CircuitBreakingType getType() {
            return this.type;
        }

        @Override
        public int hashCode() {
            String code = this.code;
            int bodyHash = 0;
            int hashCode = (code == null ? 0 : code.hashCode()) * 31;
            String description = this.description;
            int hashCode2 = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
            JSONObject body = this.body;
            if (body != null) {
                bodyHash = body.hashCode();
            }
            // Null code, description or body each contribute 0 before the type hash is added.
            return ((hashCode2 + bodyHash) * 31) + this.type.hashCode();
        }

        @Override
        public boolean isRetryable() {
            return false;
        }

        @Override
        public String toString() {
            String code = this.code;
            String description = this.description;
            return "TooManyRequestException(code=" + code + ", description=" + description + ", body=" + this.body + ", type=" + this.type + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes code, description and type only. The rebuilt copy therefore has no body, and
            // lastPostedAt, rateLimitedUntil and chatRateLimitSeconds come back as 0.
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.code);
            parcel.writeString(this.description);
            parcel.writeParcelable(this.type, flags);
        }

        public TooManyRequestException(String code, String description, JSONObject body, CircuitBreakingType circuitBreakingType) {
            super(code, description, circuitBreakingType, (DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(circuitBreakingType, "type");
            this.code = code;
            this.description = description;
            this.body = body;
            this.type = circuitBreakingType;
            // optLong and optInt return the fallback 0 when the key is absent or its value is not
            // a number. For example, {"chat_rate_limit_seconds":30} gives 30 for the int field and
            // 0 for both long fields.
            this.lastPostedAt = body != null ? body.optLong("last_posted_at", 0) : 0;
            this.rateLimitedUntil = body != null ? body.optLong("rate_limited_until", 0) : 0;
            this.chatRateLimitSeconds = body != null ? body.optInt("chat_rate_limit_seconds", 0) : 0;
        }
    }

    /**
     * Reached only through the public marker constructor, which passes the three values on
     * unchanged.
     */
    private CircuitBreakingException(String code, String description, CircuitBreakingType circuitBreakingType) {
        super(code, description, (DefaultConstructorMarker) null);
        this.code = code;
        this.description = description;
        this.type = circuitBreakingType;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    public CircuitBreakingType getType() {
        return this.type;
    }

    public CircuitBreakingException(String code, String description, CircuitBreakingType circuitBreakingType, DefaultConstructorMarker defaultConstructorMarker) {
        this(code, description, circuitBreakingType);
    }
}
