/*
 * Actions for the poll-creation flow, held as immutable values with value equality. Load carries a
 * channel id, a title and a list of option texts; Submit wraps a PollCreateData form. Each nested
 * class passes null to the parent's marker constructor.
 */
package co.pridalor.android.features.polls.create;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PollCreateAction {
    private PollCreateAction() {}

    /**
     * This constructor only delegates to the private one and ignores the marker; Load and Submit
     * call it with null.
     */
    public PollCreateAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Load extends PollCreateAction {
        private final String channelId;
        private final String title;
        private final List<String> options;

        public Load(String channelId, String title, List<String> options) {
            super(null);
            // Only options is checked, so channelId and title may be null; equals, hashCode and
            // toString all handle a null there.
            Intrinsics.checkNotNullParameter(options, "options");
            this.channelId = channelId;
            this.title = title;
            this.options = options;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final List<String> getOptions() {
            return this.options;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Load)) {
                return false;
            }
            Load load = (Load) other;
            if (!Intrinsics.areEqual(this.channelId, load.channelId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, load.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.options, load.options)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null channelId or title adds 0. For example, with a null channelId the hash is (0
            // * 31 + title hash) * 31 + options hash.
            int result = (this.channelId == null ? 0 : this.channelId.hashCode()) * 31;
            return (result + (this.title != null ? this.title.hashCode() : 0)) * 31 + this.options.hashCode();
        }

        @Override
        public String toString() {
            return "Load(channelId=" + this.channelId + ", title=" + this.title + ", options=" + this.options + ")";
        }
    }

    public static final class Submit extends PollCreateAction {
        private final PollCreateData data;

        public Submit(PollCreateData data) {
            super(null);
            // Unlike Load, the only field here must be non-null, which lets hashCode call
            // data.hashCode() without a null guard.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final PollCreateData getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Submit)) {
                return false;
            }
            Submit submit = (Submit) other;
            if (!Intrinsics.areEqual(this.data, submit.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is exactly the wrapped data's hash, so two Submit values with equal data
            // hash alike, which keeps hashCode consistent with equals.
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Submit(data=" + this.data + ")";
        }
    }
}
