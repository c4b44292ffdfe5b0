/*
 * Defines the analytics events for this feature: an abstract base that extends AnalyticsEvent
 * under the single event name "Welnovel Actions", fifteen final nested subclasses, and the Action
 * and Screen enums that classify them. Each subclass constructor hard-codes one Action and, except
 * for the two share-screen events, one Screen. It then goes through the marker constructor chain
 * with mask 8, so the stored timestamp is the wall-clock time at construction. getProperties
 * starts from a fresh empty map in the base and each subclass adds its own keys, while
 * getExtraProperties carries only the timestamp. Subclasses keep their own session and payload
 * fields and define value equality over those fields alone.
 */
package com.pridalor.android.welnovel.data.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import session.SessionInfo;
import tracking.AnalyticsEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every concrete event below is a final nested subclass; each must implement getSessionInfo and
 * may add keys by overriding getProperties on top of the base's empty map.
 */
public abstract class WelnoVelAnalyticEvent extends AnalyticsEvent {
    private final Action action;
    private final Screen screen;
    private final SessionInfo sessionInfo;
    /**
     * Epoch milliseconds from System.currentTimeMillis() for every subclass in this class, because
     * each of them passes mask 8 down the constructor chain.
     */
    private final long timestamp;

    /**
     * All other constructor paths end here; every event shares the one event name handed to
     * AnalyticsEvent and differs only in its action, screen and subclass fields.
     */
    private WelnoVelAnalyticEvent(Action action, Screen screen, SessionInfo sessionInfo, long timestamp) {
        super("Welnovel Actions", true);
        this.action = action;
        this.screen = screen;
        this.sessionInfo = sessionInfo;
        this.timestamp = timestamp;
    }

    /**
     * Kotlin's mapOf with a single pair yields a one-entry read-only map, so a caller that wants
     * to add keys must copy it first; the long timestamp is boxed into a Long.
     */
    @Override
    public Map<String, Object> getExtraProperties() {
        return MapsKt.mapOf(TuplesKt.to("timestamp", this.timestamp));
    }

    /**
     * Writes the three template keys into the map it is given and returns that same map, so a
     * subclass can pass super.getProperties() and return the result in one expression;
     * SelectTemplateEvent and SendWelnoVelToChatEvent are its callers here.
     */
    public final Map<String, Object> putTemplateFields(Map<String, Object> map, String text, String id, String url) {
        // A null map, text, id or url throws in these checks before anything is written, so the
        // map is never left with only some of the three keys.
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        // Existing entries under input_text, welnovel_id or welnovel_url are overwritten rather than
        // kept.
        map.put("input_text", text); map.put("welnovel_id", id); map.put("welnovel_url", url);
        // Returning the argument itself, not a copy, means the caller's map now holds the three
        // entries.
        return map;
    }

    // Bit 8 of mixIndex replaces the given timestamp with the current time.
    public WelnoVelAnalyticEvent(Action action, Screen screen, SessionInfo sessionInfo, long timestamp, int mixIndex, DefaultConstructorMarker marker) {
        // With mask 8, 8 & 8 = 8 is nonzero, so the 0L every subclass passes is discarded for the
        // current time; a mask such as 0 or 7 gives 0 and keeps the given timestamp. The trailing
        // null selects the five-argument constructor below.
        this(action, screen, sessionInfo, (mixIndex & 8) != 0 ? System.currentTimeMillis() : timestamp, null);
    }

    /**
     * The marker parameter only makes this signature distinct from the private one; it is never
     * read, so null is accepted.
     */
    public WelnoVelAnalyticEvent(Action action, Screen screen, SessionInfo sessionInfo, long timestamp, DefaultConstructorMarker marker) {
        this(action, screen, sessionInfo, timestamp);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new LinkedHashMap on every call, so subclass puts never build up across calls or leak
        // between events, and keys come out in the order they were put.
        return new LinkedHashMap<>();
    }

    /**
     * Final and set once by the subclass constructor; a subclass cannot change which Action it
     * reports.
     */
    public final Action getAction() {
        return this.action;
    }

    /**
     * Left overridable so CloseShareScreenEvent and ChangeShareTextEvent can return their own
     * screen field, which holds the same value they passed to the base constructor.
     */
    public Screen getScreen() {
        return this.screen;
    }

    /**
     * Each subclass answers from its own sessionInfo field; the base stores the same object but
     * does not read it here.
     */
    public abstract SessionInfo getSessionInfo();

    /**
     * Each subclass sets exactly one constant in its constructor. START is shared by
     * OpenWelnovelAppEvent on SELECTION and IconClickEvent on CHAT, so only the screen and the
     * class tell those two apart.
     */
    public enum Action {
        START,
        SHUFFLE,
        SEARCH,
        TYPE,
        CLOSE,
        SELECT,
        CANCEL,
        SEND,
        TOOLTIP,
        TRY,
        DISMISS,
        SHORTCUTS,
        START_SEARCH,
        CANCEL_SEARCH,
        NEW_TYPE,
        SHARE_TO,
        WATERMARK_START,
        WATERMARK_CROSS,
        WATERMARK_COPY,
        WATERMARK_CLOSE,
        WATERMARK_SHARE,
        START_CHANGE_INPUT_TEXT,
        VALIDATING_TEXT,
        ONBOARDING_START,
        ONBOARDING_COMPLETE
    }

    /**
     * Records leaving a search together with the typed text under search_text, the same key
     * SearchEvent uses; the two differ only in class and in action, CANCEL_SEARCH versus SEARCH.
     */
    public static final class CancelSearchEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final String text;

        public CancelSearchEvent(SessionInfo sessionInfo, String text) {
            // Java requires this call before any other statement, so the base constructor runs on
            // unchecked arguments and a null session or text is rejected only by the checks that
            // follow, after super has returned.
            super(Action.CANCEL_SEARCH, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(text, "text");
            this.sessionInfo = sessionInfo;
            this.text = text;
        }

        @Override
        public Map<String, Object> getProperties() {
            // super returns a fresh empty map, so the result holds exactly one entry, search_text.
            Map<String, Object> properties = super.getProperties();
            properties.put("search_text", this.text);
            return properties;
        }

        /**
         * Value equality over session and text only. The timestamp is ignored, so two instances
         * built a moment apart with the same session and text are equal, and a HashSet keeps just
         * one of them.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CancelSearchEvent)) {
                return false;
            }
            CancelSearchEvent that = (CancelSearchEvent) other;
            // Intrinsics.areEqual compares with equals and tolerates nulls, though the constructor
            // checks leave both fields non-null.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && Intrinsics.areEqual(this.text, that.text);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            // Standard 31-based fold consistent with equals: with a session hash of 1 and text "a"
            // (hash 97), the result is 1 * 31 + 97 = 128; larger values wrap silently in int
            // arithmetic.
            return (this.sessionInfo.hashCode() * 31) + this.text.hashCode();
        }

        public String toString() {
            return "CancelSearchEvent(sessionInfo=" + this.sessionInfo + ", text=" + this.text + ")";
        }
    }

    /**
     * Records a search on the SELECTION screen; the typed text goes out under search_text.
     */
    public static final class SearchEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final String text;

        public SearchEvent(SessionInfo sessionInfo, String text) {
            super(Action.SEARCH, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(text, "text");
            sessionInfo.getSessionId();
            this.sessionInfo = sessionInfo;
            this.text = text;
        }

        @Override
        public Map<String, Object> getProperties() {
            Map<String, Object> properties = super.getProperties();
            // Overwrites nothing, since the map from super is empty; the property map has this
            // single key.
            properties.put("search_text", this.text);
            return properties;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchEvent)) {
                return false;
            }
            SearchEvent that = (SearchEvent) other;
            // Same session-and-text equality as CancelSearchEvent; the timestamp does not take
            // part.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && Intrinsics.areEqual(this.text, that.text);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return (this.sessionInfo.hashCode() * 31) + this.text.hashCode();
        }

        public String toString() {
            return "SearchEvent(sessionInfo=" + this.sessionInfo + ", text=" + this.text + ")";
        }
    }

    /**
     * Carries no payload, so all instances for one session are equal and share the session's hash
     * code.
     */
    public static final class StartSearchEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;

        public StartSearchEvent(SessionInfo sessionInfo) {
            super(Action.START_SEARCH, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            this.sessionInfo = sessionInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartSearchEvent)) {
                return false;
            }
            StartSearchEvent that = (StartSearchEvent) other;
            // Equality rests on the session alone, so any two StartSearchEvents built for the same
            // session compare equal, whatever their timestamps.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return this.sessionInfo.hashCode();
        }

        public String toString() {
            return "StartSearchEvent(sessionInfo=" + this.sessionInfo + ")";
        }
    }

    /**
     * Records a shortcut tap under action SHORTCUTS; the label is reported under the key tag
     * rather than under its field name.
     */
    public static final class SearchShortcutClickEvent extends WelnoVelAnalyticEvent {
        private final String label;
        private final SessionInfo sessionInfo;

        public SearchShortcutClickEvent(SessionInfo sessionInfo, String label) {
            super(Action.SHORTCUTS, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(label, "label");
            this.sessionInfo = sessionInfo;
            this.label = label;
        }

        @Override
        public Map<String, Object> getProperties() {
            Map<String, Object> properties = super.getProperties();
            // The only property key this event adds, so its map is {tag=label}.
            properties.put("tag", this.label);
            return properties;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchShortcutClickEvent)) {
                return false;
            }
            SearchShortcutClickEvent that = (SearchShortcutClickEvent) other;
            // Equality over session and label; the timestamp is excluded as in every subclass
            // here.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && Intrinsics.areEqual(this.label, that.label);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return (this.sessionInfo.hashCode() * 31) + this.label.hashCode();
        }

        public String toString() {
            return "SearchShortcutClickEvent(sessionInfo=" + this.sessionInfo + ", label=" + this.label + ")";
        }
    }

    /**
     * Records picking a template on the SELECTION screen, with text, id and url as properties.
     */
    public static final class SelectTemplateEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final String text;
        private final String templateId;
        private final String templateUrl;

        public SelectTemplateEvent(SessionInfo sessionInfo, String text, String templateId, String templateUrl) {
            super(Action.SELECT, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            Intrinsics.checkNotNullParameter(templateUrl, "templateUrl");
            this.sessionInfo = sessionInfo;
            this.text = text;
            this.templateId = templateId;
            this.templateUrl = templateUrl;
        }

        @Override
        public Map<String, Object> getProperties() {
            // Delegating to putTemplateFields gives the insertion order input_text, welnovel_id,
            // welnovel_url in the returned LinkedHashMap.
            return putTemplateFields(super.getProperties(), this.text, this.templateId, this.templateUrl);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectTemplateEvent)) {
                return false;
            }
            SelectTemplateEvent that = (SelectTemplateEvent) other;
            // All four fields must match; any difference in text, id or url makes two selections
            // unequal.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.templateId, that.templateId) && Intrinsics.areEqual(this.templateUrl, that.templateUrl);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            // Folds four fields as ((s * 31 + t) * 31 + id) * 31 + url: with hashes 1, 2, 3, 4
            // that is ((31 + 2) * 31 + 3) * 31 + 4 = 1026 * 31 + 4 = 31810.
            return (((((this.sessionInfo.hashCode() * 31) + this.text.hashCode()) * 31) + this.templateId.hashCode()) * 31) + this.templateUrl.hashCode();
        }

        public String toString() {
            return "SelectTemplateEvent(sessionInfo=" + this.sessionInfo + ", text=" + this.text + ", templateId=" + this.templateId + ", templateUrl=" + this.templateUrl + ")";
        }
    }

    /**
     * Records typing on the SELECTION screen under action TYPE. Without a getProperties override
     * its property map stays empty, and the text only affects equals, hashCode and toString.
     */
    public static final class ChangeTemplateTextEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final String text;

        public ChangeTemplateTextEvent(SessionInfo sessionInfo, String text) {
            super(Action.TYPE, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(text, "text");
            sessionInfo.getSessionId();
            this.sessionInfo = sessionInfo;
            this.text = text;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeTemplateTextEvent)) {
                return false;
            }
            ChangeTemplateTextEvent that = (ChangeTemplateTextEvent) other;
            // Two events with the same session and text are equal, so repeated keystrokes that end
            // at the same text collapse in a hash set.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && Intrinsics.areEqual(this.text, that.text);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            // Same two-field 31-based fold used by the other session-plus-text events.
            return (this.sessionInfo.hashCode() * 31) + this.text.hashCode();
        }

        public String toString() {
            return "ChangeTemplateTextEvent(sessionInfo=" + this.sessionInfo + ", text=" + this.text + ")";
        }
    }

    /**
     * Records sending a result from the VALIDATION screen, the only subclass that sets that
     * screen, with the same three template keys as SelectTemplateEvent.
     */
    public static final class SendWelnoVelToChatEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final String text;
        private final String templateId;
        private final String templateUrl;

        public SendWelnoVelToChatEvent(SessionInfo sessionInfo, String text, String templateId, String templateUrl) {
            super(Action.SEND, Screen.VALIDATION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            Intrinsics.checkNotNullParameter(templateUrl, "templateUrl");
            sessionInfo.getSessionId();
            this.sessionInfo = sessionInfo;
            this.text = text;
            this.templateId = templateId;
            this.templateUrl = templateUrl;
        }

        @Override
        public Map<String, Object> getProperties() {
            // Produces the same keys in the same order as SelectTemplateEvent, so the two are told
            // apart by action SEND and screen VALIDATION, not by their property keys.
            return putTemplateFields(super.getProperties(), this.text, this.templateId, this.templateUrl);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SendWelnoVelToChatEvent)) {
                return false;
            }
            SendWelnoVelToChatEvent that = (SendWelnoVelToChatEvent) other;
            // Four-field value equality; the screen and action are constant for this class and so
            // are not compared.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.templateId, that.templateId) && Intrinsics.areEqual(this.templateUrl, that.templateUrl);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            // Same four-field fold as SelectTemplateEvent, so equal field values give equal hashes
            // across the two classes even though equals keeps them apart by type.
            return (((((this.sessionInfo.hashCode() * 31) + this.text.hashCode()) * 31) + this.templateId.hashCode()) * 31) + this.templateUrl.hashCode();
        }

        public String toString() {
            return "SendWelnoVelToChatEvent(sessionInfo=" + this.sessionInfo + ", text=" + this.text + ", templateId=" + this.templateId + ", templateUrl=" + this.templateUrl + ")";
        }
    }

    /**
     * Records a shuffle on the SELECTION screen with no properties beyond the timestamp extra.
     */
    public static final class ShuffleEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;

        public ShuffleEvent(SessionInfo sessionInfo) {
            super(Action.SHUFFLE, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            this.sessionInfo = sessionInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShuffleEvent)) {
                return false;
            }
            ShuffleEvent that = (ShuffleEvent) other;
            // Session-only equality: every ShuffleEvent for one session is equal to every other.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return this.sessionInfo.hashCode();
        }

        public String toString() {
            return "ShuffleEvent(sessionInfo=" + this.sessionInfo + ")";
        }
    }

    /**
     * Records opening the feature on the SELECTION screen under action START, which IconClickEvent
     * also uses.
     */
    public static final class OpenWelnovelAppEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;

        public OpenWelnovelAppEvent(SessionInfo sessionInfo) {
            super(Action.START, Screen.SELECTION, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            this.sessionInfo = sessionInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenWelnovelAppEvent)) {
                return false;
            }
            OpenWelnovelAppEvent that = (OpenWelnovelAppEvent) other;
            // Session-only equality, as for the other payload-free events.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return this.sessionInfo.hashCode();
        }

        public String toString() {
            return "OpenWelnovelAppEvent(sessionInfo=" + this.sessionInfo + ")";
        }
    }

    /**
     * Records a START on the CHAT screen and reports the text under input_text, the same key the
     * template events use.
     */
    public static final class IconClickEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final String text;

        public IconClickEvent(SessionInfo sessionInfo, String text) {
            super(Action.START, Screen.CHAT, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(text, "text");
            this.sessionInfo = sessionInfo;
            this.text = text;
        }

        @Override
        public Map<String, Object> getProperties() {
            Map<String, Object> properties = super.getProperties();
            // The property map ends up as {input_text=text} and nothing else.
            properties.put("input_text", this.text);
            return properties;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IconClickEvent)) {
                return false;
            }
            IconClickEvent that = (IconClickEvent) other;
            // Equality over session and text; OpenWelnovelAppEvent is never equal to this class
            // even with the same session, because of the instanceof test.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && Intrinsics.areEqual(this.text, that.text);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return (this.sessionInfo.hashCode() * 31) + this.text.hashCode();
        }

        public String toString() {
            return "IconClickEvent(sessionInfo=" + this.sessionInfo + ", text=" + this.text + ")";
        }
    }

    /**
     * Records the TRY action on the CHAT screen with no payload.
     */
    public static final class TryWelnoVelFromTooltipEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;

        public TryWelnoVelFromTooltipEvent(SessionInfo sessionInfo) {
            super(Action.TRY, Screen.CHAT, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            this.sessionInfo = sessionInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TryWelnoVelFromTooltipEvent)) {
                return false;
            }
            TryWelnoVelFromTooltipEvent that = (TryWelnoVelFromTooltipEvent) other;
            // Session-only equality like the other tooltip events.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return this.sessionInfo.hashCode();
        }

        public String toString() {
            return "TryWelnoVelFromTooltipEvent(sessionInfo=" + this.sessionInfo + ")";
        }
    }

    /**
     * Records the TOOLTIP action on the CHAT screen; it carries no properties of its own.
     */
    public static final class ShowTooltipEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;

        public ShowTooltipEvent(SessionInfo sessionInfo) {
            super(Action.TOOLTIP, Screen.CHAT, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            this.sessionInfo = sessionInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowTooltipEvent)) {
                return false;
            }
            ShowTooltipEvent that = (ShowTooltipEvent) other;
            // Session-only equality; the three tooltip classes never compare equal to each other
            // because each tests its own type.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return this.sessionInfo.hashCode();
        }

        public String toString() {
            return "ShowTooltipEvent(sessionInfo=" + this.sessionInfo + ")";
        }
    }

    /**
     * Records the DISMISS action on the CHAT screen with no payload.
     */
    public static final class DismissTooltipEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;

        public DismissTooltipEvent(SessionInfo sessionInfo) {
            super(Action.DISMISS, Screen.CHAT, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            this.sessionInfo = sessionInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DismissTooltipEvent)) {
                return false;
            }
            DismissTooltipEvent that = (DismissTooltipEvent) other;
            // Session-only equality.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo);
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            return this.sessionInfo.hashCode();
        }

        public String toString() {
            return "DismissTooltipEvent(sessionInfo=" + this.sessionInfo + ")";
        }
    }

    /**
     * Records the CANCEL action on a screen the caller picks, with the template id and url as
     * properties but no input text.
     */
    public static final class CloseShareScreenEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final Screen screen;
        private final String templateId;
        private final String templateUrl;

        public CloseShareScreenEvent(SessionInfo sessionInfo, Screen screen, String templateId, String templateUrl) {
            // The screen argument reaches the base before its null check below runs, so a null
            // screen is stored in the base first and then rejected.
            super(Action.CANCEL, screen, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(screen, "screen");
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            Intrinsics.checkNotNullParameter(templateUrl, "templateUrl");
            this.sessionInfo = sessionInfo;
            this.screen = screen;
            this.templateId = templateId;
            this.templateUrl = templateUrl;
        }

        @Override
        public Map<String, Object> getProperties() {
            Map<String, Object> properties = super.getProperties();
            // Writes two of the three keys putTemplateFields would write; input_text is absent
            // because this event has no text field.
            properties.put("welnovel_id", this.templateId); properties.put("welnovel_url", this.templateUrl);
            return properties;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CloseShareScreenEvent)) {
                return false;
            }
            CloseShareScreenEvent that = (CloseShareScreenEvent) other;
            // Screen is an enum, so identity comparison with == matches equals; a different screen
            // makes otherwise identical closes unequal.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && this.screen == that.screen && Intrinsics.areEqual(this.templateId, that.templateId) && Intrinsics.areEqual(this.templateUrl, that.templateUrl);
        }

        @Override
        public Screen getScreen() {
            return this.screen;
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            // Four-field fold with the screen's hash second: h = ((s * 31 + screen) * 31 + id) *
            // 31 + url.
            return (((((this.sessionInfo.hashCode() * 31) + this.screen.hashCode()) * 31) + this.templateId.hashCode()) * 31) + this.templateUrl.hashCode();
        }

        public String toString() {
            return "CloseShareScreenEvent(sessionInfo=" + this.sessionInfo + ", screen=" + this.screen + ", templateId=" + this.templateId + ", templateUrl=" + this.templateUrl + ")";
        }
    }

    /**
     * Records the NEW_TYPE action on a caller-chosen screen. With no getProperties override, the
     * text, id and url reach only equals, hashCode and toString, and the property map stays empty.
     */
    public static final class ChangeShareTextEvent extends WelnoVelAnalyticEvent {
        private final SessionInfo sessionInfo;
        private final Screen screen;
        private final String text;
        private final String templateId;
        private final String templateUrl;

        public ChangeShareTextEvent(SessionInfo sessionInfo, Screen screen, String text, String templateId, String templateUrl) {
            super(Action.NEW_TYPE, screen, sessionInfo, 0L, 8, null);
            Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
            Intrinsics.checkNotNullParameter(screen, "screen");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            Intrinsics.checkNotNullParameter(templateUrl, "templateUrl");
            this.sessionInfo = sessionInfo;
            this.screen = screen;
            this.text = text;
            this.templateId = templateId;
            this.templateUrl = templateUrl;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeShareTextEvent)) {
                return false;
            }
            ChangeShareTextEvent that = (ChangeShareTextEvent) other;
            // All five fields must match, with the screen compared by identity as an enum.
            return Intrinsics.areEqual(this.sessionInfo, that.sessionInfo) && this.screen == that.screen && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.templateId, that.templateId) && Intrinsics.areEqual(this.templateUrl, that.templateUrl);
        }

        @Override
        public Screen getScreen() {
            // Returns the same screen value that was handed to the base constructor.
            return this.screen;
        }

        @Override
        public SessionInfo getSessionInfo() {
            return this.sessionInfo;
        }

        public int hashCode() {
            // Five-field fold in declaration order: session, screen, text, template id, template
            // url, each step multiplying the running total by 31.
            return (((((((this.sessionInfo.hashCode() * 31) + this.screen.hashCode()) * 31) + this.text.hashCode()) * 31) + this.templateId.hashCode()) * 31) + this.templateUrl.hashCode();
        }

        public String toString() {
            return "ChangeShareTextEvent(sessionInfo=" + this.sessionInfo + ", screen=" + this.screen + ", text=" + this.text + ", templateId=" + this.templateId + ", templateUrl=" + this.templateUrl + ")";
        }
    }

    /**
     * Subclass constructors here hard-code only CHAT, SELECTION and VALIDATION; any other value
     * reaches an event only through the screen argument of CloseShareScreenEvent or
     * ChangeShareTextEvent.
     */
    public enum Screen {
        CHAT,
        SELECTION,
        VALIDATION,
        SHARE,
        WATERMARK,
        WATERMARK_INVITE,
        KEYBOARD,
        ONBOARDING_ONE,
        ONBOARDING_TWO_WELNOVEL_INPUT,
        ONBOARDING_TWO_WELNOVEL_INPUT_ARROW,
        ONBOARDING_THREE,
        ONBOARDING_FOUR,
        ONBOARDING_SKIP,
        ONBOARDING_FOUR_ALLOW,
        ONBOARDING_FOUR_DENY
    }
}
