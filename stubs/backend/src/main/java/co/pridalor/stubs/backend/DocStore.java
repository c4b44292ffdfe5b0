// Stand-in for the Firestore database: documents by slash path, kept in memory, with a change
// counter that listeners long-poll (see FirestoreRoutes and the client in stubs/android/java).
package co.pridalor.stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class DocStore {
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<String> log = new ArrayList<>();
    private long version;

    static String clean(String path) {
        return path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
    }

    synchronized Map<String, Object> get(String path) {
        Map<String, Object> doc = docs.get(clean(path));
        return doc == null ? null : new LinkedHashMap<>(doc);
    }

    /** Writes a document; with merge, the given fields replace only theirs. */
    synchronized void set(String path, Map<String, Object> data, boolean merge) {
        path = clean(path);
        Map<String, Object> doc = merge && docs.containsKey(path) ? docs.get(path) : new LinkedHashMap<>();
        doc.putAll(data);
        docs.put(path, doc);
        changed(path);
    }

    synchronized boolean delete(String path) {
        path = clean(path);
        boolean had = docs.remove(path) != null;
        if (had) changed(path);
        return had;
    }

    /** The documents directly in a collection, by path. */
    synchronized Map<String, Map<String, Object>> list(String collection) {
        String prefix = clean(collection) + "/";
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.subMap(prefix, prefix + '\uffff').entrySet()) {
            if (e.getKey().indexOf('/', prefix.length()) < 0) out.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
        }
        return out;
    }

    private void changed(String path) {
        version++;
        log.add(path);
        notifyAll();
    }

    /**
     * Waits up to waitMillis while nothing changed after `since`; answers the version and the paths
     * changed. A `since` past the version (a client of an earlier run) answers at once.
     */
    synchronized Map<String, Object> changesSince(long since, long waitMillis) throws InterruptedException {
        long until = System.currentTimeMillis() + waitMillis;
        while (version == since && System.currentTimeMillis() < until) {
            wait(Math.max(1, until - System.currentTimeMillis()));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("version", version);
        long from = Math.max(0, Math.min(since, version));
        out.put("paths", new ArrayList<>(log.subList((int) from, (int) version)));
        return out;
    }
}
