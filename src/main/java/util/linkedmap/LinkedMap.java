/*
 * Insertion-ordered, doubly linked key/value list with map-like put, remove and lookup by key,
 * plus ascending, descending and forward iterators. Every iterator handed out is registered in a
 * WeakHashMap of listeners and drops out once no longer strongly reachable. remove notifies each
 * registered iterator before unlinking the node, so live iterators can step around it. put never
 * replaces an existing value, and entries are immutable.
 */
package util.linkedmap;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Entry<K, V>> {

    /**
     * Package-visible so IndexedLinkedMap can reach it; head and tail are null together exactly
     * when the map is empty.
     */
    Node<K, V> head;
    private final WeakHashMap<NodeListener<K, V>, Boolean> listeners = new WeakHashMap<NodeListener<K, V>, Boolean>();
    private Node<K, V> tail;
    private int count = 0;

    public LinkedMap() {

    }

    /**
     * Linear scan from head comparing stored keys with equals; cost grows with size.
     */
    protected Node<K, V> findNode(K key) {
        Node<K, V> current = head;
        while (current != null) {
            if (current.key.equals(key)) {
                return current;
            }
            current = current.next;
        }
        return null;
    }

    /**
     * Unlike the other iterators it reads head lazily on the first next(), so entries added after
     * creation are still seen.
     */
    public ForwardIterator forwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    public Iterator<Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<K, V>(tail, head);
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LinkedMap<?, ?>)) {
            return false;
        }

        LinkedMap<K, V> other = (LinkedMap<K, V>) obj;

        if (size() != other.size()) {
            return false;
        }

        // Order-sensitive: entries are compared pairwise in insertion order, so the same pairs
        // added in a different order make the maps unequal.
        Iterator<Entry<K, V>> meMap = this.iterator();
        Iterator<Entry<K, V>> otherMap = other.iterator();

        while (meMap.hasNext() && otherMap.hasNext()) {
            Entry<K, V> me = meMap.next();
            Object o = otherMap.next();


            if ((me == null && o != null) || (me != null && !me.equals(o))) {
                return false;
            }
        }

        return !meMap.hasNext() && !otherMap.hasNext();
    }

    /**
     * Appends after tail with no duplicate check; put checks findNode first.
     */
    Node<K, V> addNode(K key, V value) {
        Node<K, V> node = new Node<K, V>(key, value);
        count++;
        if (tail == null) {
            head = node;
            tail = node;
        } else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        return node;
    }

    @Override
    public int hashCode() {
        int code = 0;
        for (Entry<K, V> entry : this) {
            code += entry.hashCode();
        }
        return code;
    }

    /**
     * When the key exists its current value is returned unchanged and nothing is replaced; null
     * means a node was appended.
     */
    public V put(K key, V value) {
        Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }
        addNode(key, value);
        return null;
    }

    public Iterator<Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<K, V>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    public V remove(K key) {

        Node<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        count--;
        // Listeners are told before the links change, so an iterator can still read the removed
        // node's prev and next to reposition itself.
        if (!listeners.isEmpty()) {
            for (NodeListener<K, V> iterator : listeners.keySet()) {
                iterator.onNodeRemoved(node);
            }
        }
        Node<K, V> next = node.next;
        Node<K, V> prev = node.prev;

        if (prev != null) {
            prev.next = node.next;
        } else {
            this.head = node.next;
        }

        if (next != null) {
            next.prev = node.prev;
        } else {
            this.tail = node.prev;
        }

        // Clearing the links stops a caller holding this node as an Entry from walking back into
        // the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[");

        Iterator<Entry<K, V>> iterator = this.iterator();
        while (iterator.hasNext()) {
            result.append(iterator.next().toString());
            if (iterator.hasNext()) {
                result.append(", ");
            }
        }
        result.append("]");
        return result.toString();
    }

    public Entry<K, V> getEldest() {
        return head;
        }

    public Entry<K, V> getNewest() {
        return tail;
    }

    public int size() {
        return count;
    }

    public abstract static class NodeListener<K, V> {
        abstract void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Key and value are final, so an entry never changes after insertion; hashCode is key hash XOR
     * value hash, as for Map.Entry.
     */
    static class Node<K, V> implements Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> prev;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Node<?, ?>)) {
                return false;
            }
            Node<K, V> other = (Node<K, V>) obj;
            if (!this.key.equals(other.key) || !this.value.equals(other.value)) {
                return false;
            }
            return true;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return key + "=" + value;
        }

    }

    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        AscendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        Node<K, V> previous(Node<K, V> current) {
            return current.prev;
        }

        @Override
        Node<K, V> following(Node<K, V> current) {
            return current.next;
        }
    }

    public class ForwardIterator extends NodeListener<K, V> implements Iterator<Entry<K, V>> {
        private Node<K, V> current;
        private boolean first = true;

        ForwardIterator() {}

        @Override
        void onNodeRemoved(Node<K, V> node) {
            // If the node last returned is removed, current backs up to its predecessor so the
            // next call yields the successor. With a,b,c and current b, removing b sets current to
            // a and next() returns c. With no predecessor, first resets and next() restarts from
            // the new head.
            if (node == current) {
                current = current.prev;
                first = current == null;
            }
        }

        @Override
        public Entry<K, V> next() {
            if (first) {
                first = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public boolean hasNext() {
            if (first) {
                return head != null;
            }
            return current != null && current.next != null;
        }
    }

    private static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        DescendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        Node<K, V> previous(Node<K, V> current) {
            return current.next;
        }

        @Override
        Node<K, V> following(Node<K, V> current) {
            return current.prev;
        }
    }

    /**
     * Direction-agnostic core: following() gives the next node in walk order and previous() the
     * one behind it. next is the node still to return, and end is the last one in range.
     */
    private static abstract class LinkedIterator<K, V> extends NodeListener<K, V> implements Iterator<Entry<K, V>> {
        Node<K, V> end;
        Node<K, V> next;

        LinkedIterator(Node<K, V> head, Node<K, V> tail) {
            this.end = tail;
            this.next = head;
        }

        abstract Node<K, V> previous(Node<K, V> current);

        abstract Node<K, V> following(Node<K, V> current);

        private Node<K, V> advance() {
            // Returning end stops the walk; end is null when the captured range was empty or fully
            // removed.
            if (next == end || end == null) {
                return null;
            }
            Node<K, V> current = following(next);
            return current;
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // Removing the only node left in range clears both pointers and ends iteration.
            if (this.end == node && node == next) {
                next = null;
                end = null;
            }
            // Removing the end pulls it back one step; for example, ascending over a,b,c with c
            // removed makes b the end.
            if (end == node) {
                end = previous(end);
            }
            // Removing the pending node moves next forward, using the already adjusted end so the
            // walk does not pass the range.
            if (next == node) {
                next = advance();
            }
        }

        public Entry<K, V> next() {
            Node<K, V> current = next;
            next = advance();
            return current;
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

    }

}
