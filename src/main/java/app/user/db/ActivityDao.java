/*
 * Declares the persistence operations for LastChatActivity records: inserting and updating single
 * items or lists, counting and paging by type, lookups and deletes by a type string plus a numeric
 * id, and queries by read flag or date. Methods taking a Continuation are Kotlin suspend functions
 * seen from Java, so their Object return is either the result or the coroutine suspension marker.
 * The three get...Activity lookups and the PagingSource factories take no Continuation and return
 * directly. The nested DefaultImpls class supplies Kotlin default arguments, filling in a set type
 * string per method family when the caller leaves it out.
 */
package app.user.db;

import androidx.paging.PagingSource;

import app.chat.model2.LastChatActivity;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ActivityDao {
    /**
     * Takes a whole list in one call, where insertActivity takes a single record; updateActivities
     * and updateActivity pair up the same way for updates.
     */
    Object insertActivities(List<LastChatActivity> activities, Continuation<? super Unit> continuation);

    Object insertActivity(LastChatActivity lastChatActivity, Continuation<? super Unit> continuation);

    /**
     * Counts by type string; count$default fills in "group_list" when the caller leaves the type
     * out.
     */
    Object count(String type, Continuation<? super Integer> continuation);

    Object updateActivities(List<LastChatActivity> activities, Continuation<? super Unit> continuation);

    Object deleteAllActivities(Continuation<? super Unit> continuation);

    /**
     * Needs both a type and an id; the group, direct-message and invite variants below set the
     * type through their defaults instead.
     */
    Object findActivity(String type, long id, Continuation<? super LastChatActivity> continuation);

    Object getLatestActivity(boolean read, Continuation<? super LastChatActivity> continuation);

    Object getActivities(int limit, Continuation<? super List<LastChatActivity>> continuation);

    PagingSource<Integer, LastChatActivity> getActivitiesSource();

    Object deleteGroupActivity(String type, long id, Continuation<? super Unit> continuation);

    Object clearActivities(Continuation<? super Unit> continuation);

    Object deleteDirectMessageActivity(String type, long id, Continuation<? super Unit> continuation);

    Object updateActivity(LastChatActivity lastChatActivity, Continuation<? super Unit> continuation);

    /**
     * Takes no Continuation and returns the entity itself, as do getDirectMessageActivity and
     * getInviteActivity; its default type is "group".
     */
    LastChatActivity getGroupActivity(String type, long id);

    Object resetActivities(Continuation<? super Unit> continuation);

    Object getActivitiesByDate(Date date, Continuation<? super List<LastChatActivity>> continuation);

    /**
     * limit and offset pick the slice and pinned is passed through unchanged; only the type has a
     * default, "group_list", the same one count uses, while the group lookup and delete default to
     * "group".
     */
    Object getPage(String type, int limit, int offset, boolean pinned, Continuation<? super List<LastChatActivity>> continuation);

    Object deleteInviteActivity(String type, long id, Continuation<? super Unit> continuation);

    /**
     * pattern is a separate argument so a caller can pass its own; when left out it becomes query
     * wrapped in percent signs, the shape of a SQL LIKE contains-pattern.
     */
    PagingSource<Integer, LastChatActivity> filterActivitiesSource(String query, String pattern);

    LastChatActivity getDirectMessageActivity(String type, long id);

    LastChatActivity getInviteActivity(String type, long id);

    PagingSource<Integer, LastChatActivity> getAllActivitiesSource();

    // Default-argument bridges: a set bit in the mask means that argument takes its default value.
    final class DefaultImpls {
        /**
         * Every bridge here has this shape: a non-null handler marks a super call with default
         * arguments, which is rejected by throwing, and otherwise one mask bit decides whether the
         * caller's value or the set default is forwarded.
         */
        public static Object count$default(ActivityDao dao, String type, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: count");
            }
            // Example: mask 1 counts "group_list" whatever type holds; mask 0 counts the given
            // type.
            return dao.count((mask & 1) != 0 ? "group_list" : type, continuation);
        }

        public static Object deleteDirectMessageActivity$default(ActivityDao dao, String type, long id, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteDirectMessageActivity");
            }
            // The direct-message delete and getDirectMessageActivity$default share the default
            // "dm", just as the invite pair shares "invite" and the group pair shares "group".
            return dao.deleteDirectMessageActivity((mask & 1) != 0 ? "dm" : type, id, continuation);
        }

        public static Object deleteGroupActivity$default(ActivityDao dao, String type, long id, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteGroupActivity");
            }
            return dao.deleteGroupActivity((mask & 1) != 0 ? "group" : type, id, continuation);
        }

        public static Object deleteInviteActivity$default(ActivityDao dao, String type, long id, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteInviteActivity");
            }
            return dao.deleteInviteActivity((mask & 1) != 0 ? "invite" : type, id, continuation);
        }

        public static LastChatActivity getDirectMessageActivity$default(ActivityDao dao, String type, long id, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDirectMessageActivity");
            }
            return dao.getDirectMessageActivity((mask & 1) != 0 ? "dm" : type, id);
        }

        public static LastChatActivity getGroupActivity$default(ActivityDao dao, String type, long id, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGroupActivity");
            }
            return dao.getGroupActivity((mask & 1) != 0 ? "group" : type, id);
        }

        public static LastChatActivity getInviteActivity$default(ActivityDao dao, String type, long id, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteActivity");
            }
            return dao.getInviteActivity((mask & 1) != 0 ? "invite" : type, id);
        }

        public static Object getPage$default(ActivityDao dao, String type, int limit, int offset, boolean pinned, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPage");
            }
            return dao.getPage((mask & 1) != 0 ? "group_list" : type, limit, offset, pinned, continuation);
        }

        public static PagingSource filterActivitiesSource$default(ActivityDao dao, String query, String pattern, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filterActivitiesSource");
            }
            // The defaulted parameter is the second one, so bit 1 (mask & 2) selects it and query
            // itself has no default; e.g. query "ann" with mask 2 forwards pattern "%ann%".
            return dao.filterActivitiesSource(query, (mask & 2) != 0 ? "%" + query + "%" : pattern);
        }
    }
}
