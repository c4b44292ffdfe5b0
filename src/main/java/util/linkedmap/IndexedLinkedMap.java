/*
 * LinkedMap variant that keeps a HashMap from key to node, so lookups and contains use a hash
 * lookup instead of walking the list; put and remove keep it in step.
 */
package util.linkedmap;

import java.util.HashMap;
import java.util.Map;

public class IndexedLinkedMap<K, V> extends LinkedMap<K, V> {

    final private HashMap<K, Node<K, V>> index = new HashMap<K, Node<K, V>>();

    public IndexedLinkedMap() {
        super();
    }


    @Override
    public V put(K key, V value) {
        Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }
        Node<K, V> newTail = addNode(key, value);
        index.put(key, newTail);
        return null;
    }

    @Override
    public V remove(K key) {
        // super.remove locates the node through findNode, which reads the index, so the index
        // entry is dropped only after the list unlink.
        V result = super.remove(key);
        index.remove(key);
        return result;
    }

    /** Returns the entry added just before the given key, or null. */
    public Map.Entry<K, V> getEntry(K key) {
        // Returns the node's predecessor, so the first-inserted key gives null; after put(a) and
        // put(b), getEntry(b) returns the entry for a.
        if (contains(key)) {
            return index.get(key).prev;
        }
        return null;
    }

    @Override
    protected Node<K, V> findNode(K key) {
        return index.get(key);
    }

    public boolean contains(K key) {
        return index.containsKey(key);
    }


}
