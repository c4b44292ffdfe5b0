package app.user.db;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.explore.SearchPriority;

import java.util.Date;

/**
 * Room's type converters of the DAO implementations: dates are stored as epoch milliseconds, a
 * role as its value ("owner", "host", ...) and a search priority as its ordinal. The several names
 * of each conversion are the ones that the DAO implementations call.
 */
public final class DateConverter {
    public static final DateConverter INSTANCE = new DateConverter();

    private DateConverter() {
    }

    /** A list of ids as comma-separated text; null stays null. */
    public String fromLongList(java.util.List<Long> values) {
        return values == null ? null : kotlin.collections.CollectionsKt.joinToString(values, ",", "", "", -1, "", null);
    }

    public java.util.List<Long> toLongList(String value) {
        java.util.List<Long> values = new java.util.ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.isEmpty()) {
                    values.add(Long.parseLong(part));
                }
            }
        }
        return value == null ? null : values;
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Date c(Long value) {
        return fromTimestamp(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Long dateToTimestamp(Date date) {
        return toTimestamp(date);
    }

    /** A missing role reads as null, an unknown one as NONE. */
    public static UserRoleType toUserRoleType(String value) {
        if (value == null) {
            return null;
        }
        for (UserRoleType type : UserRoleType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return UserRoleType.NONE;
    }

    public static String fromUserRoleType(UserRoleType role) {
        return role == null ? null : role.getValue();
    }

    public static String toRoleString(UserRoleType role) {
        return fromUserRoleType(role);
    }

    public static int fromSearchPriority(SearchPriority priority) {
        return priority.ordinal();
    }

    public static int priorityToInt(SearchPriority priority) {
        return fromSearchPriority(priority);
    }

    public static int fromPriority(SearchPriority priority) {
        return fromSearchPriority(priority);
    }

    public static int fromEntityPriority(SearchPriority priority) {
        return fromSearchPriority(priority);
    }

    /** The ordinal as text, for a query that binds the priority as a string. */
    public static String priorityToString(SearchPriority priority) {
        return String.valueOf(fromSearchPriority(priority));
    }

    public static SearchPriority toSearchPriority(int value) {
        return SearchPriority.values()[value];
    }

    public static SearchPriority intToPriority(int value) {
        return toSearchPriority(value);
    }
}
