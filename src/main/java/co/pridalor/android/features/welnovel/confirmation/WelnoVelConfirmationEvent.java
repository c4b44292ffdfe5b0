/*
 * Inputs the confirmation screen reports: dismissal, back press, loading a template with its
 * input, editing the text, retrying, and tapping share. Every event except the shared Dismiss
 * instance checks its reference arguments for null when built. Those events compare, hash and
 * print by their fields only. LoadTemplate and OnRetry hold the same two fields but are separate
 * classes, so an instance of one never equals an instance of the other. OnShareClick carries only
 * a template id string rather than the template itself.
 */
package co.pridalor.android.features.welnovel.confirmation;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;
import com.pridalor.android.welnovel.data.entity.WelnovelInput;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WelnoVelConfirmationEvent {

    private WelnoVelConfirmationEvent() { }

    /**
     * Ignores the marker and forwards to the private constructor.
     */
    public WelnoVelConfirmationEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Dismiss extends WelnoVelConfirmationEvent {

        /**
         * The only Dismiss; with no equals override it compares by identity.
         */
        public static final Dismiss instance = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    public static final class OnBackPressed extends WelnoVelConfirmationEvent {

        private final WelnoVelTemplate template;

        /**
         * A null template throws before the field is set, so the other methods never see null.
         */
        public OnBackPressed(WelnoVelTemplate template) {
            super(null);
            Intrinsics.checkNotNullParameter(template, "template");
            this.template = template;
        }

        public final WelnoVelTemplate getTemplate() {
            return this.template;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Only another OnBackPressed can match; other events holding the same template do not.
            if (!(o instanceof OnBackPressed)) {
                return false;
            }
            OnBackPressed other = (OnBackPressed) o;
            return Intrinsics.areEqual(this.template, other.template);
        }

        @Override
        public int hashCode() {
            // The template's own hash, matching equals on the template alone.
            return this.template.hashCode();
        }

        @Override
        public String toString() {
            return "OnBackPressed(template=" + this.template + ")";
        }
    }

    public static final class LoadTemplate extends WelnoVelConfirmationEvent {

        private final WelnoVelTemplate template;
        private final WelnovelInput welnovelInput;

        /**
         * Both template and welnovelInput are required non-null.
         */
        public LoadTemplate(WelnoVelTemplate template, WelnovelInput welnovelInput) {
            super(null);
            Intrinsics.checkNotNullParameter(template, "template");
            Intrinsics.checkNotNullParameter(welnovelInput, "welnovelInput");
            this.template = template;
            this.welnovelInput = welnovelInput;
        }

        public final WelnoVelTemplate getTemplate() {
            return this.template;
        }

        public final WelnovelInput getWelnovelInput() {
            return this.welnovelInput;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadTemplate)) {
                return false;
            }
            LoadTemplate other = (LoadTemplate) o;
            // Template is compared first; welnovelInput is checked only when the templates match.
            if (!Intrinsics.areEqual(this.template, other.template)) {
                return false;
            }
            return Intrinsics.areEqual(this.welnovelInput, other.welnovelInput);
        }

        @Override
        public int hashCode() {
            // Template hash times 31 plus the input hash, so swapping the two values generally
            // gives a different result.
            return this.template.hashCode() * 31 + this.welnovelInput.hashCode();
        }

        @Override
        public String toString() {
            return "LoadTemplate(template=" + this.template + ", welnovelInput=" + this.welnovelInput + ")";
        }
    }

    public static final class ChangeWelnoVelText extends WelnoVelConfirmationEvent {

        private final WelnoVelTemplate template;
        private final String text;

        /**
         * Text may be empty; only null is refused.
         */
        public ChangeWelnoVelText(WelnoVelTemplate template, String text) {
            super(null);
            Intrinsics.checkNotNullParameter(template, "template");
            Intrinsics.checkNotNullParameter(text, "text");
            this.template = template;
            this.text = text;
        }

        public final WelnoVelTemplate getTemplate() {
            return this.template;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeWelnoVelText)) {
                return false;
            }
            ChangeWelnoVelText other = (ChangeWelnoVelText) o;
            if (!Intrinsics.areEqual(this.template, other.template)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, other.text);
        }

        @Override
        public int hashCode() {
            // Example: a template hashing to 1 and text "ab" (hash 3105) give 1*31+3105 = 3136.
            return this.template.hashCode() * 31 + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ChangeWelnoVelText(template=" + this.template + ", text=" + this.text + ")";
        }
    }

    /**
     * Same fields and null rules as LoadTemplate, but a separate class, so the two are never equal
     * to each other.
     */
    public static final class OnRetry extends WelnoVelConfirmationEvent {

        private final WelnoVelTemplate template;
        private final WelnovelInput welnovelInput;

        public OnRetry(WelnoVelTemplate template, WelnovelInput welnovelInput) {
            super(null);
            Intrinsics.checkNotNullParameter(template, "template");
            Intrinsics.checkNotNullParameter(welnovelInput, "welnovelInput");
            this.template = template;
            this.welnovelInput = welnovelInput;
        }

        public final WelnoVelTemplate getTemplate() {
            return this.template;
        }

        public final WelnovelInput getWelnovelInput() {
            return this.welnovelInput;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnRetry)) {
                return false;
            }
            OnRetry other = (OnRetry) o;
            if (!Intrinsics.areEqual(this.template, other.template)) {
                return false;
            }
            return Intrinsics.areEqual(this.welnovelInput, other.welnovelInput);
        }

        @Override
        public int hashCode() {
            // Same formula as LoadTemplate.hashCode, so equal field values give equal hashes in
            // both classes even though equals tells them apart.
            return this.template.hashCode() * 31 + this.welnovelInput.hashCode();
        }

        @Override
        public String toString() {
            return "OnRetry(template=" + this.template + ", welnovelInput=" + this.welnovelInput + ")";
        }
    }

    public static final class OnShareClick extends WelnoVelConfirmationEvent {

        private final String templateId;

        /**
         * Only the id string is kept; an empty id passes the null check.
         */
        public OnShareClick(String templateId) {
            super(null);
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            this.templateId = templateId;
        }

        public final String getTemplateId() {
            return this.templateId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnShareClick)) {
                return false;
            }
            OnShareClick other = (OnShareClick) o;
            return Intrinsics.areEqual(this.templateId, other.templateId);
        }

        @Override
        public int hashCode() {
            // The id's String hash; for example "ab" gives 97*31+98 = 3105.
            return this.templateId.hashCode();
        }

        @Override
        public String toString() {
            return "OnShareClick(templateId=" + this.templateId + ")";
        }
    }
}
