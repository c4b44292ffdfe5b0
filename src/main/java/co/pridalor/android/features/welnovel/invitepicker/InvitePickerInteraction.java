/*
 * Events the picker reports: cancel, dismiss, a customize event carrying text, a template click
 * with its text and position, and a toggle turned on or off. Cancelled, Dismissed, On and Off are
 * singletons with no equals override, so they compare by identity. CustomizeInteraction and
 * TemplateClick compare by value.
 */
package co.pridalor.android.features.welnovel.invitepicker;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class InvitePickerInteraction {

    private InvitePickerInteraction() {
    }

    /**
     * Public only through the unused marker, so the nested cases can reach the private
     * constructor.
     */
    public InvitePickerInteraction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Cancelled extends InvitePickerInteraction {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    public static final class Dismissed extends InvitePickerInteraction {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    public static final class CustomizeInteraction extends InvitePickerInteraction {
        private final String text;

        public CustomizeInteraction(String text) {
            super(null);
            // Null text is rejected before it is stored, so hashCode can call text.hashCode
            // without a check.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CustomizeInteraction)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, ((CustomizeInteraction) obj).text);
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "WelnovelCustomizeInteraction(text=" + this.text + ')';
        }
    }

    public static final class TemplateClick extends InvitePickerInteraction {
        private final int index;
        private final WelnoVelTemplate template;
        private final String text;

        /**
         * Template and text are null-checked; index is stored as given, with no range check.
         */
        public TemplateClick(WelnoVelTemplate welnoVelTemplate, String text, int index) {
            super(null);
            Intrinsics.checkNotNullParameter(welnoVelTemplate, "template");
            Intrinsics.checkNotNullParameter(text, "text");
            this.template = welnoVelTemplate;
            this.text = text;
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        public final WelnoVelTemplate getTemplate() {
            return this.template;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TemplateClick)) {
                return false;
            }
            TemplateClick templateClick = (TemplateClick) obj;
            // Equal only when template, text and index all match, with template and text compared
            // by equals.
            if (!Intrinsics.areEqual(this.template, templateClick.template) || !Intrinsics.areEqual(this.text, templateClick.text) || this.index != templateClick.index) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields as (templateHash * 31 + textHash) * 31 + index. So two clicks
            // that differ only in index 2 versus 3 have hashes that differ by 1.
            return (((this.template.hashCode() * 31) + this.text.hashCode()) * 31) + this.index;
        }

        @Override
        public String toString() {
            return "WelnovelTemplateClick(template=" + this.template + ", text=" + this.text + ", index=" + this.index + ')';
        }
    }

    public static abstract class ToggleState extends InvitePickerInteraction {
        private final boolean selected;

        /**
         * The subclass fixes the flag: On passes true and Off passes false, so callers can read
         * getSelected without checking the type.
         */
        private ToggleState(boolean selected) {
            super(null);
            this.selected = selected;
        }

        public ToggleState(boolean selected, DefaultConstructorMarker marker) {
            this(selected);
        }

        public final boolean getSelected() {
            return this.selected;
        }

        public static final class On extends ToggleState {
            public static final On INSTANCE = new On();

            private On() {
                super(true, null);
            }
        }

        public static final class Off extends ToggleState {
            public static final Off INSTANCE = new Off();

            private Off() {
                super(false, null);
            }
        }
    }
}
