/*
 * Builds "Unified Search" analytics events, each recording one view or click on a search result
 * with its query, screen, section, result type, entity id, list position and timestamp.
 * getProperties flattens these into a map, turning every nested enum into its short string code.
 * The three concrete subclasses each fix the result type (EVENT, GROUP or USER), keep their own
 * copies of the six other values and override the getters. As a result, getProperties reads the
 * subclass fields but takes the timestamp from the base field. Their equals and hashCode cover
 * those six values only, so events built at different times with equal data compare equal.
 */
package co.pridalor.android.explore.data.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tracking.AnalyticsEvent;

/**
 * Base analytics event for user actions in "Unified Search".
 */
public abstract class UnifiedSearchAnalyticEvent extends AnalyticsEvent {
  /**
   * Base copies of the event data. The subclasses pass the same values up through super, but
   * override every getter to read their own fields instead.
   */
  private final UnifiedSearchAction action;
  private final long entityId;
  private final int position;
  private final String query;
  private final UnifiedSearchScreen screen;
  private final UnifiedSearchSection section;
  private final UnifiedSearchType type;
  /**
   * Set once at construction and read straight from the field in getProperties, since there is no
   * getter for it.
   */
  private final long timestamp;

  public UnifiedSearchAction getAction() {
    return action;
  }

  /**
   * No extra properties are supplied: the result is null, not an empty map.
   */
  @Override public Map<String, Object> getExtraProperties() {
    return null;
  }

  public long getEntityId() {
    return entityId;
  }

  public int getPosition() {
    return position;
  }

  public String getQuery() {
    return query;
  }

  public UnifiedSearchScreen getScreen() {
    return screen;
  }

  public UnifiedSearchSection getSection() {
    return section;
  }

  public UnifiedSearchType getType() {
    return type;
  }

  // Bit 0x80 of the mask selects the current time as the default timestamp
  public UnifiedSearchAnalyticEvent(String query, UnifiedSearchScreen screen, UnifiedSearchSection section, UnifiedSearchType type, UnifiedSearchAction action, long entityId, int position, long timestamp, int mask, DefaultConstructorMarker marker) {
    // Only bit 0x80 of the mask is read. The subclasses pass timestamp 0L with mask 128, which is
    // 0x80, so the event is stamped with System.currentTimeMillis() at construction. With mask 0
    // the given timestamp is kept.
    this(query, screen, section, type, action, entityId, position, (mask & 0x80) != 0 ? System.currentTimeMillis() : timestamp, null);
  }

  private UnifiedSearchAnalyticEvent(String query, UnifiedSearchScreen screen, UnifiedSearchSection section, UnifiedSearchType type, UnifiedSearchAction action, long entityId, int position, long timestamp) {
    // Every event built through this constructor is reported under the name "Unified Search" with
    // the flag argument set to true.
    super("Unified Search", true);
    this.query = query;
    this.screen = screen;
    this.section = section;
    this.type = type;
    this.action = action;
    this.entityId = entityId;
    this.position = position;
    this.timestamp = timestamp;
  }

  /**
   * Forwards to the private constructor with the timestamp unchanged; the marker only keeps this
   * signature apart from the other constructors.
   */
  public UnifiedSearchAnalyticEvent(String query, UnifiedSearchScreen screen, UnifiedSearchSection section, UnifiedSearchType type, UnifiedSearchAction action, long entityId, int position, long timestamp, DefaultConstructorMarker marker) {
    this(query, screen, section, type, action, entityId, position, timestamp);
  }

  /**
   * Builds eight entries, in this order. For example, a click on group 42 at position 3 in the
   * groups section of the main screen for query "yoga" yields action "C", position 3, entity_id
   * 42, entity_type "group", section_name "groups" and page "main". The action, type, section and
   * screen getters must not return null, since getValue is called on each.
   */
  @Override public Map<String, Object> getProperties() {
    return MapsKt.mapOf(TuplesKt.to("timestamp", timestamp), TuplesKt.to("query", getQuery()), TuplesKt.to("action", getAction().getValue()), TuplesKt.to("position", getPosition()), TuplesKt.to("entity_id", getEntityId()), TuplesKt.to("entity_type", getType().getValue()), TuplesKt.to("section_name", getSection().getValue()), TuplesKt.to("page", getScreen().getValue()));
  }

  /**
   * Short codes written to the "action" property: "C" for a click, "V" for a view.
   */
  public enum UnifiedSearchAction {
    CLICK("C"),
    VIEW("V");

    private final String value;

    UnifiedSearchAction(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }
  }

  /**
   * A search result of the event type. The type is fixed, so callers pass only the other six
   * values.
   */
  public static final class UnifiedSearchEventEvent extends UnifiedSearchAnalyticEvent {
    private final UnifiedSearchAction action;
    private final long entityId;
    private final int position;
    private final String query;
    private final UnifiedSearchScreen screen;
    private final UnifiedSearchSection section;

    @Override
    public UnifiedSearchAction getAction() {
      return action;
    }

    @Override
    public boolean equals(Object was) {
      if (this == was) {
        return true;
      }
      if (!(was instanceof UnifiedSearchEventEvent)) {
        return false;
      }
      UnifiedSearchEventEvent wasEvent = (UnifiedSearchEventEvent) was;
      if (!Intrinsics.areEqual(query, wasEvent.query)) {
        return false;
      }
      if (screen != wasEvent.screen) {
        return false;
      }
      if (section != wasEvent.section) {
        return false;
      }
      if (action != wasEvent.action) {
        return false;
      }
      if (entityId != wasEvent.entityId) {
        return false;
      }
      return position == wasEvent.position;
    }

    @Override
    public long getEntityId() {
      return entityId;
    }

    @Override
    public int getPosition() {
      return position;
    }

    @Override
    public String getQuery() {
      return query;
    }

    @Override
    public int hashCode() {
      // Combines the same six values that equals compares, using the usual factor of 31, so equal
      // events get equal hashes; int overflow just wraps. query is non-null here because the
      // constructor checks it.
      int hashcode = query.hashCode();
      hashcode = hashcode * 31 + screen.hashCode();
      hashcode = hashcode * 31 + section.hashCode();
      hashcode = hashcode * 31 + action.hashCode();
      hashcode = hashcode * 31 + Long.hashCode(entityId);
      hashcode = hashcode * 31 + position;
      return hashcode;
    }

    @Override
    public UnifiedSearchScreen getScreen() {
      return screen;
    }

    @Override
    public UnifiedSearchSection getSection() {
      return section;
    }

    public UnifiedSearchEventEvent(String query, UnifiedSearchScreen screen, UnifiedSearchSection section, UnifiedSearchAction action, long entityId, int position) {
      // The null checks below run only after super returns. The base constructor only stores the
      // values, so nothing is dereferenced before the checks.
      super(query, screen, section, UnifiedSearchType.EVENT, action, entityId, position, 0L, 128, null);
      Intrinsics.checkNotNullParameter(query, "query");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(section, "section");
      Intrinsics.checkNotNullParameter(action, "action");
      // These fields hide the base-class fields of the same names; both sets hold the same values.
      this.query = query;
      this.screen = screen;
      this.section = section;
      this.action = action;
      this.entityId = entityId;
      this.position = position;
    }

    @Override
    public String toString() {
      // The text leaves out the result type and the timestamp.
      String query = this.query;
      UnifiedSearchScreen screen = this.screen;
      UnifiedSearchSection section = this.section;
      UnifiedSearchAction action = this.action;
      long entityId = this.entityId;
      int position = this.position;
      return "UnifiedSearchEventEvent(query=" + query + ", screen=" + screen + ", section=" + section  + ", action=" + action + ", entityId=" + entityId + ", position=" + position + ")";
    }
  }

  /**
   * Same shape as UnifiedSearchEventEvent, with the result type fixed to GROUP.
   */
  public static final class UnifiedSearchGroupEvent extends UnifiedSearchAnalyticEvent {
    private final UnifiedSearchAction action;
    private final long entityId;
    private final int position;
    private final String query;
    private final UnifiedSearchScreen screen;
    private final UnifiedSearchSection section;

    @Override
    public UnifiedSearchAction getAction() {
      return action;
    }

    @Override
    public boolean equals(Object was) {
      if (this == was) {
        return true;
      }
      if (!(was instanceof UnifiedSearchGroupEvent)) {
        return false;
      }
      UnifiedSearchGroupEvent wasEvent = (UnifiedSearchGroupEvent) was;
      if (!Intrinsics.areEqual(query, wasEvent.query)) {
        return false;
      }
      if (screen != wasEvent.screen) {
        return false;
      }
      if (section != wasEvent.section) {
        return false;
      }
      if (action != wasEvent.action) {
        return false;
      }
      if (entityId != wasEvent.entityId) {
        return false;
      }
      return position == wasEvent.position;
    }

    @Override
    public long getEntityId() {
      return entityId;
    }

    @Override
    public int getPosition() {
      return position;
    }

    @Override
    public String getQuery() {
      return query;
    }

    @Override
    public int hashCode() {
      // Same scheme as in UnifiedSearchEventEvent. It must cover exactly the fields that equals
      // compares.
      int hashcode = query.hashCode();
      hashcode = hashcode * 31 + screen.hashCode();
      hashcode = hashcode * 31 + section.hashCode();
      hashcode = hashcode * 31 + action.hashCode();
      hashcode = hashcode * 31 + Long.hashCode(entityId);
      hashcode = hashcode * 31 + position;
      return hashcode;
    }

    @Override
    public UnifiedSearchScreen getScreen() {
      return screen;
    }

    @Override
    public UnifiedSearchSection getSection() {
      return section;
    }

    public UnifiedSearchGroupEvent(String query, UnifiedSearchScreen screen, UnifiedSearchSection section, UnifiedSearchAction action, long entityId, int position) {
      // GROUP is passed as the type here, and mask 128 again stamps the current time.
      super(query, screen, section, UnifiedSearchType.GROUP, action, entityId, position, 0L, 128, null);
      Intrinsics.checkNotNullParameter(query, "query");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(section, "section");
      Intrinsics.checkNotNullParameter(action, "action");
      this.query = query;
      this.screen = screen;
      this.section = section;
      this.action = action;
      this.entityId = entityId;
      this.position = position;
    }

    @Override
    public String toString() {
      String query = this.query;
      UnifiedSearchScreen screen = this.screen;
      UnifiedSearchSection section = this.section;
      UnifiedSearchAction action = this.action;
      long entityId = this.entityId;
      int position = this.position;
      return "UnifiedSearchGroupEvent(query=" + query + ", screen=" + screen + ", section=" + section  + ", action=" + action + ", entityId=" + entityId + ", position=" + position + ")";
    }
  }

  /**
   * Written to the "page" property as "main" or "see_more".
   */
  public enum UnifiedSearchScreen {
    MAIN("main"),
    SEE_MORE("see_more");

    private final String value;

    UnifiedSearchScreen(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }
  }

  /**
   * Written to the "section_name" property.
   */
  public enum UnifiedSearchSection {
    TOP("top"),
    GROUPS("groups"),
    EVENTS("events"),
    PEOPLE("people");

    private final String value;

    UnifiedSearchSection(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }
  }

  /**
   * Written to the "entity_type" property. The three subclasses here set GROUP, EVENT and USER;
   * none of them sets TOP.
   */
  public enum UnifiedSearchType {
    TOP("top"),
    GROUP("group"),
    EVENT("event"),
    USER("user");

    private final String value;

    UnifiedSearchType(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }
  }

  /**
   * Same shape as UnifiedSearchEventEvent, with the result type fixed to USER.
   */
  public static final class UnifiedSearchUserEvent extends UnifiedSearchAnalyticEvent {
    private final UnifiedSearchAction action;
    private final long entityId;
    private final int position;
    private final String query;
    private final UnifiedSearchScreen screen;
    private final UnifiedSearchSection section;

    @Override
    public UnifiedSearchAction getAction() {
      return action;
    }

    @Override
    public boolean equals(Object was) {
      if (this == was) {
        return true;
      }
      if (!(was instanceof UnifiedSearchUserEvent)) {
        return false;
      }
      UnifiedSearchUserEvent wasEvent = (UnifiedSearchUserEvent) was;
      if (!Intrinsics.areEqual(query, wasEvent.query)) {
        return false;
      }
      if (screen != wasEvent.screen) {
        return false;
      }
      if (section != wasEvent.section) {
        return false;
      }
      if (action != wasEvent.action) {
        return false;
      }
      if (entityId != wasEvent.entityId) {
        return false;
      }
      return position == wasEvent.position;
    }

    @Override
    public long getEntityId() {
      return entityId;
    }

    @Override
    public int getPosition() {
      return position;
    }

    @Override
    public String getQuery() {
      return query;
    }

    @Override
    public int hashCode() {
      int hashcode = query.hashCode();
      hashcode = hashcode * 31 + screen.hashCode();
      hashcode = hashcode * 31 + section.hashCode();
      hashcode = hashcode * 31 + action.hashCode();
      hashcode = hashcode * 31 + Long.hashCode(entityId);
      hashcode = hashcode * 31 + position;
      return hashcode;
    }

    @Override
    public UnifiedSearchScreen getScreen() {
      return screen;
    }

    @Override
    public UnifiedSearchSection getSection() {
      return section;
    }

    public UnifiedSearchUserEvent(String query, UnifiedSearchScreen screen, UnifiedSearchSection section, UnifiedSearchAction action, long entityId, int position) {
      // USER is passed as the type; the timestamp is handled as in the other two subclasses.
      super(query, screen, section, UnifiedSearchType.USER, action, entityId, position, 0L, 128, null);
      Intrinsics.checkNotNullParameter(query, "query");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(section, "section");
      Intrinsics.checkNotNullParameter(action, "action");
      this.query = query;
      this.screen = screen;
      this.section = section;
      this.action = action;
      this.entityId = entityId;
      this.position = position;
    }

    @Override
    public String toString() {
      String query = this.query;
      UnifiedSearchScreen screen = this.screen;
      UnifiedSearchSection section = this.section;
      UnifiedSearchAction action = this.action;
      long entityId = this.entityId;
      int position = this.position;
      return "UnifiedSearchUserEvent(query=" + query + ", screen=" + screen + ", section=" + section  + ", action=" + action + ", entityId=" + entityId + ", position=" + position + ")";
    }
  }
}
