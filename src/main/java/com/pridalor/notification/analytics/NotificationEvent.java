/*
 * Models analytics events for the notification flow, all reported under the one event name
 * "Android Notification Event" and told apart by a step label. Each concrete event stores its own
 * notification id and account flag and answers getNotificationId. The base getProperties reads
 * that id together with getNotifStep to build the property map. Received and displayed events use
 * their class's simple name as the step. Error events fix a step label per kind and carry an error
 * text, which NotificationErrorEvent adds to the properties only when it is non-null. Every
 * concrete class defines toString, equals and hashCode over its own constructor arguments, not
 * over the step.
 */
package com.pridalor.notification.analytics;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import tracking.AnalyticsEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationEvent extends AnalyticsEvent {
    private final int notificationId;
    /**
     * Step label that getNotifStep returns, unless a subclass overrides the getter as
     * NotificationErrorEvent does with its own copy.
     */
    private final String notifStep;
    private final boolean isIRLAccount;

    private NotificationEvent(int notificationId, String notifStep, boolean isIRLAccount) {
        // Every subclass passes through here, so all kinds share this event name and differ only
        // in the properties built by getProperties.
        super("Android Notification Event", isIRLAccount);
        this.notificationId = notificationId;
        this.notifStep = notifStep;
        this.isIRLAccount = isIRLAccount;
    }

    /**
     * Subclasses reach the private constructor only through this one. The DefaultConstructorMarker
     * argument is ignored, and every caller in this file passes null.
     */
    public NotificationEvent(int notificationId, String notifStep, boolean isIRLAccount, DefaultConstructorMarker constructorMarker) {
        this(notificationId, notifStep, isIRLAccount);
    }

    @Override
    public Map<String, Object> getProperties() {
        // Both values come through overridable getters, so the subclass's own id and step appear.
        // For example, new NotificationReceived(4, false) yields notificationId=4 and
        // notifStep="NotificationReceived". The account flag is not part of this map; it goes only
        // to the base class constructor.
        return MapsKt.mapOf(TuplesKt.to("notificationId", this.getNotificationId()),
                TuplesKt.to("notifStep", this.getNotifStep()));
    }

    public String getNotifStep() {
        return this.notifStep;
    }

    /**
     * Each concrete event answers from its own field. getProperties, toString, equals and hashCode
     * all read the id through this method.
     */
    public abstract int getNotificationId();

    /**
     * Success event that carries no error text.
     */
    public static final class NotificationDisplayed extends NotificationEvent {
        /**
         * Own copy of the id that getNotificationId returns; the base constructor receives the
         * same value.
         */
        private final int notificationId;
        /**
         * Read only by toString, equals and hashCode here; the base class gets its own copy
         * through super.
         */
        private final boolean isIRLAccount;

        public NotificationDisplayed(int notificationId, boolean isIRLAccount) {
            // The step is the class's simple name, "NotificationDisplayed", so renaming the class
            // changes the step value sent in the properties.
            super(notificationId, NotificationDisplayed.class.getSimpleName(), isIRLAccount, null);
            this.notificationId = notificationId;
            this.isIRLAccount = isIRLAccount;
        }

        @Override
        public int getNotificationId() {
            return this.notificationId;
        }

        public String toString() {
            return "NotificationDisplayed(notificationId=" + this.getNotificationId() + ", isIRLAccount="
                    + this.isIRLAccount + ")";
        }

        @Override
        public int hashCode() {
            // Combines the id and flag as id*31 + (flag ? 1 : 0). For id 7 with the flag true that
            // is 7*31+1 = 218. It matches equals, which compares the same two fields.
            int result = Integer.hashCode(this.getNotificationId());
            result = result * 31 + (isIRLAccount ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The class is final, so instanceof admits only another NotificationDisplayed, never a
            // NotificationReceived with the same id and flag.
            if (!(other instanceof NotificationDisplayed)) {
                return false;
            }
            NotificationDisplayed that = (NotificationDisplayed) other;
            if (this.getNotificationId() != that.getNotificationId()) {
                return false;
            }
            if (this.isIRLAccount != that.isIRLAccount) {
                return false;
            }
            return true;
        }
    }

    /**
     * Counterpart of NotificationDisplayed with the step "NotificationReceived". Equal fields
     * never make the two kinds equal, since each equals checks its own class.
     */
    public static final class NotificationReceived extends NotificationEvent {
        private final int notificationId;
        private final boolean isIRLAccount;

        public NotificationReceived(int notificationId, boolean isIRLAccount) {
            super(notificationId, NotificationReceived.class.getSimpleName(), isIRLAccount, null);
            this.notificationId = notificationId;
            this.isIRLAccount = isIRLAccount;
        }

        @Override
        public int getNotificationId() {
            return this.notificationId;
        }

        public String toString() {
            return "NotificationReceived(notificationId=" + this.getNotificationId() + ", isIRLAccount="
                    + this.isIRLAccount + ")";
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.getNotificationId());
            result = result * 31 + (isIRLAccount ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NotificationReceived)) {
                return false;
            }
            NotificationReceived that = (NotificationReceived) other;
            if (this.getNotificationId() != that.getNotificationId()) {
                return false;
            }
            if (this.isIRLAccount != that.isIRLAccount) {
                return false;
            }
            return true;
        }
    }

    /**
     * Common base of the error kinds. Each subclass fixes a step label and supplies an error text,
     * which may be null.
     */
    public static abstract class NotificationErrorEvent extends NotificationEvent {
        /**
         * These copies mirror the values handed to the base constructor. Step and error are served
         * from here through the overriding getters.
         */
        private final int notificationId;
        private final String notifStep;
        private final String error;
        private final boolean isIRLAccount;

        private NotificationErrorEvent(int notificationId, String notifStep, String error, boolean isIRLAccount) {
            super(notificationId, notifStep, isIRLAccount, null);
            this.notificationId = notificationId;
            this.notifStep = notifStep;
            this.error = error;
            this.isIRLAccount = isIRLAccount;
        }

        /**
         * Same marker pattern as the outer class: the ignored marker lets the nested error kinds
         * reach the private constructor.
         */
        public NotificationErrorEvent(int notificationId, String notifStep, String error, boolean isIRLAccount,
                                      DefaultConstructorMarker constructorMarker) {
            this(notificationId, notifStep, error, isIRLAccount);
        }

        /**
         * Overrides the base getter, so the base getProperties reads this copy of the step.
         */
        @Override
        public String getNotifStep() {
            return this.notifStep;
        }

        /**
         * Each error kind overrides this with its own field. getProperties and
         * UserNotificationEventException read the text through this method.
         */
        public String getError() {
            return this.error;
        }

        @Override
        public Map<String, Object> getProperties() {
            // Starts from the two base properties and adds "error" only when the text is non-null.
            // A null error therefore yields just notificationId and notifStep.
            Map<String, Object> properties = super.getProperties();
            String error = this.getError();
            if (error != null) {
                properties.put("error", error);
            }
            return properties;
        }

        /**
         * Error kind whose text is composed in the constructor from the query's object name,
         * object id and parent message id, rather than passed in.
         */
        public static final class NotificationQueryError extends NotificationErrorEvent {
            private final int notificationId;
            /**
             * These query details are kept for equality, hashing and toString. Their text form is
             * also fixed into the error message at construction.
             */
            private final String objectName;
            private final Long objectId;
            private final String parentMessageId;
            private final boolean isIRLAccount;

            public NotificationQueryError(int notificationId, String objectName, Long objectId,
                                          String parentMessageId, boolean isIRLAccount) {
                // String concatenation prints null fields as "null". For example, objectName
                // "post", objectId 5 and no parent id give "Query notification empty - objectName:
                // post, objectId: 5, parentMessageId: null". The step here is "NotificationQuery".
                super(notificationId, "NotificationQuery", "Query notification empty - objectName: " + objectName
                        + ", objectId: " + objectId + ", parentMessageId: "
                        + parentMessageId, isIRLAccount, null);
                this.notificationId = notificationId;
                this.objectName = objectName;
                this.objectId = objectId;
                this.parentMessageId = parentMessageId;
                this.isIRLAccount = isIRLAccount;
            }

            @Override
            public int getNotificationId() {
                return this.notificationId;
            }

            public String toString() {
                int notificationId = this.getNotificationId();
                String objectName = this.objectName;
                Long objectId = this.objectId;
                String parentMessageId = this.parentMessageId;
                boolean isIRLAccount = this.isIRLAccount;
                // The label printed is "NotificationQuery", not the class name, and the composed
                // error text is left out.
                return "NotificationQuery(notificationId=" + notificationId + ", objectName=" + objectName + ", objectId=" + objectId
                        + ", parentMessageId=" + parentMessageId
                        + ", isIRLAccount=" + isIRLAccount + ")";
            }

            @Override
            public int hashCode() {
                // Folds five fields in order with factor 31, counting nulls as 0. With id 1, all
                // three details null and the flag false, the result is 31^4 = 923521.
                int result = Integer.hashCode(this.getNotificationId());
                result = result * 31 + (this.objectName != null ? this.objectName.hashCode() : 0);
                result = result * 31 + (this.objectId != null ? this.objectId.hashCode() : 0);
                result = result * 31 + (this.parentMessageId != null ? this.parentMessageId.hashCode() : 0);
                result = result * 31 + (this.isIRLAccount ? 1 : 0);
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof NotificationQueryError)) {
                    return false;
                } else {
                    NotificationQueryError that = (NotificationQueryError) other;
                    if (this.getNotificationId() != that.getNotificationId()) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.objectName, that.objectName)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.objectId, that.objectId)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.parentMessageId, that.parentMessageId)) {
                        return false;
                    } else {
                        return this.isIRLAccount == that.isIRLAccount;
                    }
                }
            }
        }

        /**
         * Error kind with the step "WorkerError" and a caller-supplied text. When that text is
         * null it stays out of the properties.
         */
        public static final class WorkerError extends NotificationErrorEvent {
            private final int notificationId;
            private final String error;
            private final boolean isIRLAccount;

            public WorkerError(int notificationId, String error, boolean isIRLAccount) {
                super(notificationId, "WorkerError", error, isIRLAccount, null);
                this.notificationId = notificationId;
                this.error = error;
                this.isIRLAccount = isIRLAccount;
            }

            @Override
            public int getNotificationId() {
                return this.notificationId;
            }

            @Override
            public String getError() {
                return this.error;
            }

            public String toString() {
                return "WorkerError(notificationId=" + this.getNotificationId() + ", error=" + this.getError()
                        + ", isIRLAccount=" + this.isIRLAccount + ")";
            }

            @Override
            public int hashCode() {
                int result = Integer.hashCode(this.getNotificationId());
                int temp = result * 31;
                String error = this.getError();
                // Written out step by step, this computes (id*31 + errorHash)*31 + flag. With id
                // 7, a null error and the flag true it gives (217+0)*31+1 = 6728.
                result = (temp + (error != null ? error.hashCode() : 0)) * 31;
                result += this.isIRLAccount ? 1 : 0;
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof WorkerError)) {
                    return false;
                } else {
                    WorkerError that = (WorkerError) other;
                    if (this.getNotificationId() != that.getNotificationId()) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
                        return false;
                    } else {
                        return this.isIRLAccount == that.isIRLAccount;
                    }
                }
            }
        }

        /**
         * Same shape as WorkerError but with the step "ParserError". Equality is per class, so a
         * WorkerError and a ParserError with equal fields are not equal.
         */
        public static final class ParserError extends NotificationErrorEvent {
            private final int notificationId;
            private final String error;
            private final boolean isIRLAccount;

            public ParserError(int notificationId, String error, boolean isIRLAccount) {
                super(notificationId, "ParserError", error, isIRLAccount, null);
                this.notificationId = notificationId;
                this.error = error;
                this.isIRLAccount = isIRLAccount;
            }

            @Override
            public int getNotificationId() {
                return this.notificationId;
            }

            @Override
            public String getError() {
                return this.error;
            }

            public String toString() {
                return "ParserError(notificationId=" + this.getNotificationId() + ", error=" + this.getError()
                        + ", isIRLAccount=" + this.isIRLAccount + ")";
            }

            @Override
            public int hashCode() {
                int result = Integer.hashCode(this.getNotificationId());
                int temp = result * 31;
                String error = this.getError();
                result = (temp + (error != null ? error.hashCode() : 0)) * 31;
                result += this.isIRLAccount ? 1 : 0;
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ParserError)) {
                    return false;
                } else {
                    ParserError that = (ParserError) other;
                    if (this.getNotificationId() != that.getNotificationId()) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
                        return false;
                    } else {
                        return this.isIRLAccount == that.isIRLAccount;
                    }
                }
            }
        }


        /**
         * Same shape as the other error kinds.
         */
        public static final class FcmError extends NotificationErrorEvent {
            private final int notificationId;
            private final String error;
            private final boolean isIRLAccount;

            public FcmError(int notificationId, String error, boolean isIRLAccount) {
                // The step label is "FCMError" in upper case, and toString prints the same label,
                // though the class is named FcmError.
                super(notificationId, "FCMError", error, isIRLAccount, null);
                this.notificationId = notificationId;
                this.error = error;
                this.isIRLAccount = isIRLAccount;
            }

            @Override
            public int getNotificationId() {
                return this.notificationId;
            }

            @Override
            public String getError() {
                return this.error;
            }

            public String toString() {
                return "FCMError(notificationId=" + this.getNotificationId() + ", error=" + this.getError()
                        + ", isIRLAccount=" + this.isIRLAccount + ")";
            }

            @Override
            public int hashCode() {
                int result = Integer.hashCode(this.getNotificationId());
                int temp = result * 31;
                String error = this.getError();
                result = (temp + (error != null ? error.hashCode() : 0)) * 31;
                result += this.isIRLAccount ? 1 : 0;
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof FcmError)) {
                    return false;
                } else {
                    FcmError that = (FcmError) other;
                    if (this.getNotificationId() != that.getNotificationId()) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
                        return false;
                    } else {
                        return this.isIRLAccount == that.isIRLAccount;
                    }
                }
            }
        }


        /**
         * Error kind with the step "ImageMessageError". Like any error kind, it can be wrapped in
         * UserNotificationEventException, whose message is then this event's error text.
         */
        public static final class ImageMessageError extends NotificationErrorEvent {
            private final int notificationId;
            private final String error;
            private final boolean isIRLAccount;

            public ImageMessageError(int notificationId, String error, boolean isIRLAccount) {
                super(notificationId, "ImageMessageError", error, isIRLAccount, null);
                this.notificationId = notificationId;
                this.error = error;
                this.isIRLAccount = isIRLAccount;
            }

            @Override
            public int getNotificationId() {
                return this.notificationId;
            }

            @Override
            public String getError() {
                return this.error;
            }

            public String toString() {
                return "ImageMessageError(notificationId=" + this.getNotificationId() + ", error=" + this.getError()
                        + ", isIRLAccount=" + this.isIRLAccount + ")";
            }

            @Override
            public int hashCode() {
                int result = Integer.hashCode(this.getNotificationId());
                int temp = result * 31;
                String error = this.getError();
                result = (temp + (error != null ? error.hashCode() : 0)) * 31;
                result += this.isIRLAccount ? 1 : 0;
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ImageMessageError)) {
                    return false;
                } else {
                    ImageMessageError that = (ImageMessageError) other;
                    if (this.getNotificationId() != that.getNotificationId()) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getError(), that.getError())) {
                        return false;
                    } else {
                        return this.isIRLAccount == that.isIRLAccount;
                    }
                }
            }
        }

    }
}
