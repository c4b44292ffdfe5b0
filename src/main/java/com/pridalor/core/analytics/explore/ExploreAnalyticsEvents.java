/*
 * Models the analytics events for the explore feature and turns each one into the property maps it
 * reports. The abstract base holds the timestamp and the subject Type, and builds the shared
 * properties: session id, action code, page path, optional entity id and position, optional
 * section name and optional type. Six final subclasses each keep their own action, session id and
 * params, and two of them add one extra key. ExploreAnalyticsParams and EntityParams carry page
 * and entity context, and both can be written to and read back from an Android Parcel. The Action,
 * Page and Type enums give the short string values that end up in the maps.
 */
package com.pridalor.core.analytics.explore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.android.core.ui.entities.ExploreType;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import tracking.AnalyticsEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses hand their action, type, session id and params to the base constructor and also
 * override the abstract getters. getProperties reads action, session id and params through those
 * getters, but reads type from the base field.
 */
public abstract class ExploreAnalyticsEvents extends AnalyticsEvent {
    private final Action action;
    /**
     * Null for TabAnalyticEvent and LocationAnalyticEvent. In that case getProperties writes no
     * "type" key.
     */
    private final Type type;
    private final String sessionId;
    private final ExploreAnalyticsParams params;
    /**
     * Set once at construction. Every subclass passes mask 16, so this is the wall-clock time when
     * the event object was made, in milliseconds.
     */
    private final long timestamp;

    // Bit 16 of the mask means no timestamp was given, so the current time is used.
    public ExploreAnalyticsEvents(Action action, Type type, String sessionId, ExploreAnalyticsParams params, long timestamp, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The null marker picks the six-argument overload below, and that overload passes
        // everything on unchanged to the private constructor.
        this(action, type, sessionId, params, (i & 16) != 0 ? System.currentTimeMillis() : timestamp, null);
    }

    @Override
    public Map<String, Object> getExtraProperties() {
        return MapsKt.mapOf(TuplesKt.to("timestamp", Long.valueOf(this.timestamp)));
    }

    @Override
    public Map<String, Object> getProperties() {
        String sessionId = getSessionId();
        // A null session id is reported as an empty string, so the feature_session_id key is
        // always present. The page is reported by its path, not by its enum name.
        Map<String, Object> properties = MapsKt.mapOf(TuplesKt.to("feature_session_id", sessionId == null ? "" : sessionId), TuplesKt.to("action", getAction().getCode()), TuplesKt.to("page", getParams().getPage().getPath()));
        // Only the id and position of the entity are reported. The entity key appears in
        // getTrackingKey but is never added to this map.
        EntityParams entityParams = getParams().getEntityParams();
        if (entityParams != null) {
            properties.put("entity_id", Long.valueOf(entityParams.getEntityId()));
            properties.put("position", Integer.valueOf(entityParams.getPosition()));
        }
        // The section name is added only when the explore type is the SectionKey variant. Other
        // ExploreType values add nothing.
        ExploreType exploreType = getParams().getExploreType();
        if (exploreType instanceof ExploreType.SectionKey) {
            properties.put("section_name", ((ExploreType.SectionKey) exploreType).getSectionKey());
        }
        // This uses the base field, not a subclass copy. CategoriesAnalyticsEvent therefore
        // reports the type its caller passed in, while Event, Group and User events report their
        // fixed constant.
        Type type = this.type;
        if (type != null) {
            String typeValue = type.getValue();
            if (typeValue != null) {
                properties.put("type", typeValue);
            }
        }
        return properties;
    }

    /**
     * All construction ends here. The subclasses never call this constructor directly: they reach
     * it through the masked overload.
     */
    private ExploreAnalyticsEvents(Action action, Type type, String sessionId, ExploreAnalyticsParams params, long timestamp) {
        // Every event passes AnalyticsEvent the title of the only Screen constant, together with
        // true.
        super(Screen.EXPLORE_EVENT.getTitle(), true);
        this.action = action;
        this.type = type;
        this.sessionId = sessionId;
        this.params = params;
        this.timestamp = timestamp;
    }

    /**
     * Public entry point that only forwards to the private constructor. The marker argument is
     * ignored.
     */
    public ExploreAnalyticsEvents(Action action, Type type, String sessionId, ExploreAnalyticsParams params, long timestamp, DefaultConstructorMarker defaultConstructorMarker) {
        this(action, type, sessionId, params, timestamp);
    }

    /**
     * Implemented by each subclass from its own field. getProperties reads the action code through
     * this getter.
     */
    public abstract Action getAction();

    public abstract ExploreAnalyticsParams getParams();

    public abstract String getSessionId();

    /**
     * Each constant maps to the short code written under the "action" key. Every code is one
     * letter except LOCATION_GRANT, which uses two.
     */
    public enum Action {
        JOIN("J"),
        CLICK("C"),
        SHARE("S"),
        VIEW("V"),
        LOCATION_PICKER("L"),
        FRIEND_REQUEST("F"),
        LOCATION_GRANT("GL"),
        REPORT("R");

        private final String code;

        private Action(String code) {
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }
    }

    /**
     * Category event whose type comes from the caller, not from a fixed constant. It adds
     * category_key to the shared properties.
     */
    public static final class CategoriesAnalyticsEvent extends ExploreAnalyticsEvents {
        private final Action action;
        private final String categoryKey;
        private final String sessionId;
        private final ExploreAnalyticsParams params;
        private final Type type;

        public CategoriesAnalyticsEvent(Action action, String sessionId, ExploreAnalyticsParams params, Type type, String categoryKey) {
            // Passes timestamp 0 with mask 16, so the base replaces the 0 with the current time.
            super(action, type, sessionId, params, 0, 16, null);
            this.action = action;
            this.sessionId = sessionId;
            this.params = params;
            this.type = type;
            this.categoryKey = categoryKey;
        }

        /**
         * Starts from the shared map and adds category_key, so a value already in that map under
         * the same key would be replaced.
         */
        @Override
        public Map<String, Object> getProperties() {
            Map properties = super.getProperties();
            properties.put("category_key", this.categoryKey);
            return properties;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Compares all five subclass fields in declaration order. The base timestamp takes no
         * part, so events built at different times can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof CategoriesAnalyticsEvent) {
                CategoriesAnalyticsEvent categoriesAnalyticsEvent = (CategoriesAnalyticsEvent) o;
                if (this.action != categoriesAnalyticsEvent.action) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sessionId, categoriesAnalyticsEvent.sessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.params, categoriesAnalyticsEvent.params)) {
                    return false;
                }
                if (this.type != categoriesAnalyticsEvent.type) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.categoryKey, categoriesAnalyticsEvent.categoryKey)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public ExploreAnalyticsParams getParams() {
            return this.params;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order equals checks them, using the usual
            // multiply-by-31 chaining. A null session id counts as 0.
            int i = ((this.action.hashCode() * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31;
            i = ((i + this.params.hashCode()) * 31) + this.type.hashCode();
            return (i * 31) + this.categoryKey.hashCode();
        }

        @Override
        public String toString() {
            Action action = this.action;
            String sessionId = this.sessionId;
            ExploreAnalyticsParams params = this.params;
            Type type = this.type;
            String categoryKey = this.categoryKey;
            StringBuilder sb = new StringBuilder();
            sb.append("CategoriesAnalyticsEvent(action=");
            sb.append(action);
            sb.append(", sessionId=");
            sb.append(sessionId);
            sb.append(", params=");
            sb.append(params);
            sb.append(", type=");
            sb.append(type);
            sb.append(", categoryKey=");
            sb.append(categoryKey);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Identifies one entity and its position in a list. It is parcelled field by field in the
     * order long, string, int.
     */
    public static final class EntityParams implements Parcelable {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<EntityParams> CREATOR = new EntityParamsCreator();
        private final long entityId;
        private final String entityKey;
        private final int position;

        /**
         * The position is reported under "position" and also appears in the tracking key.
         */
        public EntityParams(long entityId, String entityKey, int position) {
            this.entityId = entityId;
            this.entityKey = entityKey;
            this.position = position;
        }

        public final long getEntityId() {
            return this.entityId;
        }

        public final String getEntityKey() {
            return this.entityKey;
        }

        public final int getPosition() {
            return this.position;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof EntityParams) {
                EntityParams entityParams = (EntityParams) o;
                if (this.entityId != entityParams.entityId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.entityKey, entityParams.entityKey)) {
                    return false;
                }
                if (this.position != entityParams.position) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the id, key and position in the same order equals compares them.
            return (((Long.hashCode(this.entityId) * 31) + this.entityKey.hashCode()) * 31) + Integer.hashCode(this.position);
        }

        @Override
        public String toString() {
            long entityId = this.entityId;
            String entityKey = this.entityKey;
            return "EntityParams(entityId=" + entityId + ", entityKey=" + entityKey + ", position=" + this.position + ")";
        }

        /**
         * The write order must match the read order in createFromParcel. Reordering either side
         * would read the long, string and int from the wrong offsets.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeLong(this.entityId);
            parcel.writeString(this.entityKey);
            parcel.writeInt(this.position);
        }

        public static final class EntityParamsCreator implements Parcelable.Creator<EntityParams> {
            @Override
            public final EntityParams createFromParcel(Parcel parcel) {
                // The arguments are evaluated left to right, so the parcel is read as long, then
                // string, then int, mirroring writeToParcel.
                return new EntityParams(parcel.readLong(), parcel.readString(), parcel.readInt());
            }

            @Override
            public final EntityParams[] newArray(int size) {
                return new EntityParams[size];
            }
        }
    }

    /**
     * Event for an item of kind EVENT. The base always receives Type.EVENT, so its properties
     * always contain type "event".
     */
    public static final class EventAnalyticEvent extends ExploreAnalyticsEvents {
        private final Action action;
        private final String sessionId;
        private final ExploreAnalyticsParams params;

        public EventAnalyticEvent(Action action, String sessionId, ExploreAnalyticsParams params) {
            // Like every subclass, it lets the base stamp the current time by passing mask 16.
            super(action, Type.EVENT, sessionId, params, 0, 16, null);
            this.action = action;
            this.sessionId = sessionId;
            this.params = params;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Compares action, session id and params only. Type is fixed for this class, and the
         * timestamp is not compared.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof EventAnalyticEvent) {
                EventAnalyticEvent eventAnalyticEvent = (EventAnalyticEvent) o;
                if (this.action != eventAnalyticEvent.action) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sessionId, eventAnalyticEvent.sessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.params, eventAnalyticEvent.params)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public ExploreAnalyticsParams getParams() {
            return this.params;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return (((this.action.hashCode() * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31) + this.params.hashCode();
        }

        @Override
        public String toString() {
            Action action = this.action;
            String sessionId = this.sessionId;
            ExploreAnalyticsParams params = this.params;
            return "EventAnalyticEvent(action=" + action + ", sessionId=" + sessionId + ", params=" + params + ")";
        }
    }

    /**
     * Context shared by every event: the page, and optionally the entity and the explore type. The
     * entity and explore type fields are mutable through setters.
     */
    public static final class ExploreAnalyticsParams implements Parcelable {
        public static final Parcelable.Creator<ExploreAnalyticsParams> CREATOR = new ExploreAnalyticsParamsCreator();
        /**
         * Null when no entity is attached. getProperties then leaves out entity_id and position,
         * and getTrackingKey returns null.
         */
        private EntityParams entityParams;
        private ExploreType exploreType;
        private Page page;

        /**
         * The page must be non-null: hashCode, writeToParcel and getProperties all dereference it.
         */
        public ExploreAnalyticsParams(Page page, EntityParams entityParams, ExploreType exploreType) {
            this.page = page;
            this.entityParams = entityParams;
            this.exploreType = exploreType;
        }

        // Bits 2 and 4 of the mask mean entityParams and exploreType were left out.
        public ExploreAnalyticsParams(Page page, EntityParams entityParams, ExploreType exploreType, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(page, (i & 2) != 0 ? null : entityParams, (i & 4) != 0 ? null : exploreType);
        }

        /**
         * Returns null when there is no entity. Otherwise it joins page, entity key and position
         * with dashes.
         */
        public final String getTrackingKey() {
            String str;
            EntityParams entityParams = this.entityParams;
            if (entityParams != null) {
                // The page is turned into a string through the enum's default toString, which
                // gives its constant name, not its path. For example, PAGE_EVENT with key "k" at
                // position 3 gives "PAGE_EVENT-k-3".
                str = this.page + "-" + entityParams.getEntityKey() + "-" + entityParams.getPosition();
            } else {
                str = null;
            }
            return str;
        }

        public final EntityParams getEntityParams() {
            return this.entityParams;
        }

        public final ExploreType getExploreType() {
            return this.exploreType;
        }

        public final Page getPage() {
            return this.page;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Replaces the entity after construction. Because equals and hashCode read this field,
         * calling the setter changes both results for this instance and for any event holding it.
         */
        public final void setEntityParams(EntityParams entityParams) {
            this.entityParams = entityParams;
        }

        /**
         * Pages are enum constants, so they are compared by identity. The nullable fields are
         * compared with null-safe equality.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof ExploreAnalyticsParams) {
                ExploreAnalyticsParams exploreAnalyticsParams = (ExploreAnalyticsParams) o;
                if (this.page != exploreAnalyticsParams.page) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.entityParams, exploreAnalyticsParams.entityParams)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.exploreType, exploreAnalyticsParams.exploreType)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Like setEntityParams, this changes what equals, hashCode and getProperties see for every
         * event sharing this instance.
         */
        public final void setExploreType(ExploreType exploreType) {
            this.exploreType = exploreType;
        }

        /**
         * A null entity or explore type counts as 0. The fields are chained with 31 in the same
         * order equals compares them.
         */
        @Override
        public int hashCode() {
            int i = this.page.hashCode() * 31;
            EntityParams entityParams = this.entityParams;
            int i2 = 0;
            i = (i + (entityParams == null ? 0 : entityParams.hashCode())) * 31;
            ExploreType exploreType = this.exploreType;
            if (exploreType != null) {
                i2 = exploreType.hashCode();
            }
            return i + i2;
        }

        @Override
        public String toString() {
            Page page = this.page;
            EntityParams entityParams = this.entityParams;
            ExploreType exploreType = this.exploreType;
            return "ExploreAnalyticsParams(page=" + page + ", entityParams=" + entityParams + ", exploreType=" + exploreType + ")";
        }

        /**
         * Layout: the page name as a string, a 1 or 0 presence flag, the entity fields if present,
         * then the explore type as a parcelable. createFromParcel must read in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The page is written by name so that Page.valueOf can restore it. Renaming a constant
            // would break parcels written before the rename.
            parcel.writeString(this.page.name());
            EntityParams entityParams = this.entityParams;
            if (entityParams != null) {
                // This flag tells the reader whether entity fields follow. Without it, a null
                // entity could not be told apart from the next value in the parcel.
                parcel.writeInt(1);
                entityParams.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
            // writeParcelable records the class as well as the contents, so a null explore type
            // can be written and read back.
            parcel.writeParcelable(this.exploreType, flags);
        }

        public static final class ExploreAnalyticsParamsCreator implements Parcelable.Creator<ExploreAnalyticsParams> {
            @Override
            public final ExploreAnalyticsParams createFromParcel(Parcel parcel) {
                // Reads the page name, then the presence flag, then the entity fields only when
                // the flag is non-zero, then the explore type. It uses this class's class loader
                // to resolve the ExploreType class.
                return new ExploreAnalyticsParams(Page.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : EntityParams.CREATOR.createFromParcel(parcel), (ExploreType) parcel.readParcelable(ExploreAnalyticsParams.class.getClassLoader()));
            }

            @Override
            public final ExploreAnalyticsParams[] newArray(int size) {
                return new ExploreAnalyticsParams[size];
            }
        }
    }

    /**
     * Event for an item of kind GROUP. The base always receives Type.GROUP, so its properties
     * always contain type "group".
     */
    public static final class GroupAnalyticEvent extends ExploreAnalyticsEvents {
        private final Action action;
        private final String sessionId;
        private final ExploreAnalyticsParams params;

        public GroupAnalyticEvent(Action action, String sessionId, ExploreAnalyticsParams params) {
            // Fixes the type to GROUP and lets the base stamp the current time through mask 16.
            super(action, Type.GROUP, sessionId, params, 0, 16, null);
            this.action = action;
            this.sessionId = sessionId;
            this.params = params;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof GroupAnalyticEvent) {
                GroupAnalyticEvent groupAnalyticEvent = (GroupAnalyticEvent) o;
                if (this.action != groupAnalyticEvent.action) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sessionId, groupAnalyticEvent.sessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.params, groupAnalyticEvent.params)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public ExploreAnalyticsParams getParams() {
            return this.params;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return (((this.action.hashCode() * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31) + this.params.hashCode();
        }

        @Override
        public String toString() {
            Action action = this.action;
            String sessionId = this.sessionId;
            ExploreAnalyticsParams params = this.params;
            return "GroupAnalyticEvent(action=" + action + ", sessionId=" + sessionId + ", params=" + params + ")";
        }
    }

    /**
     * Location event with no type. It adds location_name to the shared properties.
     */
    public static final class LocationAnalyticEvent extends ExploreAnalyticsEvents {
        private final Action action;
        private final String locationName;
        private final String sessionId;
        private final ExploreAnalyticsParams params;

        public LocationAnalyticEvent(Action action, String sessionId, ExploreAnalyticsParams params, String locationName) {
            // Passes a null type, so the base writes no "type" key for this event.
            super(action, null, sessionId, params, 0, 16, null);
            this.action = action;
            this.sessionId = sessionId;
            this.params = params;
            this.locationName = locationName;
        }

        @Override
        public Map<String, Object> getProperties() {
            Map properties = super.getProperties();
            // The location name is stored as given. The shared map supplies everything else.
            properties.put("location_name", this.locationName);
            return properties;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Unlike the three-field events, equality here also requires the location names to match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof LocationAnalyticEvent) {
                LocationAnalyticEvent locationAnalyticEvent = (LocationAnalyticEvent) o;
                if (this.action != locationAnalyticEvent.action) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sessionId, locationAnalyticEvent.sessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.params, locationAnalyticEvent.params)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.locationName, locationAnalyticEvent.locationName)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public ExploreAnalyticsParams getParams() {
            return this.params;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return (((((this.action.hashCode() * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31) + this.params.hashCode()) * 31) + this.locationName.hashCode();
        }

        @Override
        public String toString() {
            Action action = this.action;
            String sessionId = this.sessionId;
            ExploreAnalyticsParams params = this.params;
            String locationName = this.locationName;
            return "LocationAnalyticEvent(action=" + action + ", sessionId=" + sessionId + ", params=" + params + ", locationName=" + locationName + ")";
        }
    }

    /**
     * Each constant's path is the value written under the "page" key. Its constant name is what
     * goes into parcels and into getTrackingKey.
     */
    public enum Page {
        PAGE_GROUP("group"),
        PAGE_EVENT("event"),
        PAGE_VIEW_ALL("view_all"),
        PAGE_CATEGORY_SEARCH("category_search"),
        PAGE_LOCATION("location"),
        PAGE_CHATS("chats");

        private final String path;

        private Page(String path) {
            this.path = path;
        }

        public final String getPath() {
            return this.path;
        }
    }

    /**
     * Has one constant. Its title is passed to AnalyticsEvent by every explore event.
     */
    public enum Screen {
        EXPLORE_EVENT("Explore v2");

        private final String title;

        private Screen(String title) {
            this.title = title;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Tab event with no type. It reports only the shared properties, without a "type" key.
     */
    public static final class TabAnalyticEvent extends ExploreAnalyticsEvents {
        private final Action action;
        private final String sessionId;
        private final ExploreAnalyticsParams params;

        public TabAnalyticEvent(Action action, String sessionId, ExploreAnalyticsParams params) {
            // A null type means getProperties skips the type step.
            super(action, null, sessionId, params, 0, 16, null);
            this.action = action;
            this.sessionId = sessionId;
            this.params = params;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof TabAnalyticEvent) {
                TabAnalyticEvent tabAnalyticEvent = (TabAnalyticEvent) o;
                if (this.action != tabAnalyticEvent.action) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sessionId, tabAnalyticEvent.sessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.params, tabAnalyticEvent.params)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public ExploreAnalyticsParams getParams() {
            return this.params;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return (((this.action.hashCode() * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31) + this.params.hashCode();
        }

        @Override
        public String toString() {
            Action action = this.action;
            String sessionId = this.sessionId;
            ExploreAnalyticsParams params = this.params;
            return "TabAnalyticEvent(action=" + action + ", sessionId=" + sessionId + ", params=" + params + ")";
        }
    }

    /**
     * Each value is the string written under the "type" key by getProperties.
     */
    public enum Type {
        GROUP("group"),
        EVENT("event"),
        USER("user");

        private final String value;

        private Type(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Event for an item of kind USER. The base always receives Type.USER, so its properties always
     * contain type "user".
     */
    public static final class UserAnalyticEvent extends ExploreAnalyticsEvents {
        private final Action action;
        private final String sessionId;
        private final ExploreAnalyticsParams params;

        public UserAnalyticEvent(Action action, String sessionId, ExploreAnalyticsParams params) {
            // Fixes the type to USER and lets the base stamp the current time through mask 16.
            super(action, Type.USER, sessionId, params, 0, 16, null);
            this.action = action;
            this.sessionId = sessionId;
            this.params = params;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Compares action, session id and params only. A User event and a Group event with the
         * same fields are never equal, because the instanceof check fails.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof UserAnalyticEvent) {
                UserAnalyticEvent userAnalyticEvent = (UserAnalyticEvent) o;
                if (this.action != userAnalyticEvent.action) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sessionId, userAnalyticEvent.sessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.params, userAnalyticEvent.params)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public ExploreAnalyticsParams getParams() {
            return this.params;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return (((this.action.hashCode() * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31) + this.params.hashCode();
        }

        @Override
        public String toString() {
            Action action = this.action;
            String sessionId = this.sessionId;
            ExploreAnalyticsParams params = this.params;
            return "UserAnalyticEvent(action=" + action + ", sessionId=" + sessionId + ", params=" + params + ")";
        }
    }
}
