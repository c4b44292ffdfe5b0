// Stand-in for a Firestore query (firebase-firestore is not served): the collection is read from
// the backend stand-in, then filtered, ordered, cut by cursors and limited here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private record Order(String field, Direction direction) {}

    private record Cursor(Object[] values, boolean before, boolean inclusive) {}

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Cursor> cursors = new ArrayList<>();
    private long limit = -1;
    private boolean limitToLast;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query q = new Query(firestore, collectionPath);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        q.cursors.addAll(cursors);
        q.limit = limit;
        q.limitToLast = limitToLast;
        return q;
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        Query q = copy();
        q.filters.add(filter);
        return q;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        return where(doc -> compare(doc.get(field), value) == 0 && (value != null || doc.containsKey(field)));
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return where(doc -> doc.get(field) instanceof Collection<?> items && items.stream().anyMatch(i -> compare(i, value) == 0));
    }

    @NonNull
    public Query whereIn(@NonNull String field, @NonNull List<?> values) {
        // An empty list is accepted here and matches nothing; Firestore throws for it.
        return where(doc -> doc.containsKey(field) && values.stream().anyMatch(v -> compare(doc.get(field), v) == 0));
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        Query q = copy();
        q.orders.add(new Order(field, direction));
        return q;
    }

    @NonNull
    public Query limit(long limit) {
        Query q = copy();
        // Zero gives no rows and a negative value no limit here; Firestore throws for any limit
        // that is not positive.
        q.limit = limit;
        q.limitToLast = false;
        return q;
    }

    @NonNull
    public Query limitToLast(long limit) {
        Query q = copy();
        q.limit = limit;
        q.limitToLast = true;
        return q;
    }

    private Query cursor(Object[] values, boolean before, boolean inclusive) {
        Query q = copy();
        // Cursors pile up and all apply here; in Firestore a later start or end bound replaces the
        // earlier one.
        q.cursors.add(new Cursor(values, before, inclusive));
        return q;
    }

    @NonNull
    public Query startAt(Object... fieldValues) {
        return cursor(fieldValues, true, true);
    }

    @NonNull
    public Query startAfter(Object... fieldValues) {
        return cursor(fieldValues, true, false);
    }

    @NonNull
    public Query endAt(Object... fieldValues) {
        return cursor(fieldValues, false, true);
    }

    @NonNull
    public Query endBefore(Object... fieldValues) {
        return cursor(fieldValues, false, false);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        return Tasks.call(firestore.executor, () -> snapshot(null));
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.Listener(firestore, collectionPath) {
            private Map<String, Map<String, Object>> last;

            @Override
            void refresh() {
                try {
                    Map<String, Map<String, Object>> before = last;
                    QuerySnapshot snapshot = snapshot(before == null ? new LinkedHashMap<>() : before);
                    Map<String, Map<String, Object>> now = new LinkedHashMap<>();
                    for (QueryDocumentSnapshot doc : snapshot) now.put(doc.getReference().getPath(), doc.getData());
                    if (before != null && before.equals(now)) return;
                    last = now;
                    listener.onEvent(snapshot, null);
                } catch (Exception e) {
                    listener.onEvent(null, new FirebaseFirestoreException(String.valueOf(e.getMessage()),
                            FirebaseFirestoreException.Code.UNAVAILABLE, e));
                }
            }

            @Override
            boolean concerns(String changedPath) {
                return changedPath.startsWith(watched + "/") && changedPath.indexOf('/', watched.length() + 1) < 0;
            }
        });
    }

    /** Runs the query; with `previous` (path to data of the last result), also lists the changes. */
    QuerySnapshot snapshot(Map<String, Map<String, Object>> previous) throws Exception {
        List<Map.Entry<String, Map<String, Object>>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.list(collectionPath).entrySet()) {
            if (filters.stream().allMatch(f -> f.test(e.getValue()))) rows.add(e);
        }
        if (!orders.isEmpty()) {
            for (Order order : orders) rows.removeIf(e -> !e.getValue().containsKey(order.field));
        }
        Comparator<Map.Entry<String, Map<String, Object>>> byOrder = (a, b) -> {
            for (Order order : orders) {
                int c = compare(a.getValue().get(order.field), b.getValue().get(order.field));
                if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
            }
            // Ties fall back to ascending path here; Firestore orders ties by document name in the
            // direction of the last orderBy.
            return a.getKey().compareTo(b.getKey());
        };
        rows.sort(byOrder);
        for (Cursor cursor : cursors) rows.removeIf(e -> !withinCursor(e.getValue(), cursor));
        if (limit >= 0 && rows.size() > limit) {
            // This runs even with no orderBy here; Firestore rejects limitToLast without one.
            rows = limitToLast ? new ArrayList<>(rows.subList(rows.size() - (int) limit, rows.size()))
                    : new ArrayList<>(rows.subList(0, (int) limit));
        }
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : rows) {
            docs.add(new QueryDocumentSnapshot(new DocumentReference(firestore, e.getKey()), e.getValue()));
        }
        List<DocumentChange> changes = new ArrayList<>();
        if (previous != null) {
            List<String> oldPaths = new ArrayList<>(previous.keySet());
            for (int i = 0; i < docs.size(); i++) {
                QueryDocumentSnapshot doc = docs.get(i);
                String path = doc.getReference().getPath();
                if (!previous.containsKey(path)) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc, -1, i));
                } else if (!Objects.equals(previous.get(path), doc.getData())) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc, oldPaths.indexOf(path), i));
                }
            }
            for (String path : oldPaths) {
                if (docs.stream().noneMatch(d -> d.getReference().getPath().equals(path))) {
                    QueryDocumentSnapshot gone = new QueryDocumentSnapshot(new DocumentReference(firestore, path), previous.get(path));
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, gone, oldPaths.indexOf(path), -1));
                }
            }
        }
        return new QuerySnapshot(docs, changes);
    }

    /** Whether a document lies on the kept side of a cursor, by the order fields in turn. */
    private boolean withinCursor(Map<String, Object> doc, Cursor cursor) {
        int c = 0;
        // Values past the number of orderBy fields are ignored here; Firestore throws for them.
        for (int i = 0; i < cursor.values.length && i < orders.size() && c == 0; i++) {
            Order order = orders.get(i);
            c = compare(doc.get(order.field), cursor.values[i]);
            if (order.direction == Direction.DESCENDING) c = -c;
        }
        if (c == 0) return cursor.inclusive;
        return cursor.before ? c > 0 : c < 0;
    }

    /** Firestore's value order: null, booleans, numbers, strings, then anything else by its text. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a == null) return 0;
        if (a instanceof Boolean x) return Boolean.compare(x, (Boolean) b);
        if (a instanceof Number x) return Double.compare(x.doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String x) return x.compareTo((String) b);
        // Timestamps, references, arrays and maps each have their own rank and order in Firestore;
        // here they share the last rank and compare by text.
        return Objects.equals(a, b) ? 0 : String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }

    @Override
    public String toString() {
        return "Query(" + collectionPath + ", " + orders + ", " + Arrays.toString(cursors.toArray()) + ")";
    }
}
