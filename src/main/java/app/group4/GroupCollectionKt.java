/*
 * Tells whether a collection holds a group that isSameGroup matches with the given one, rather
 * than relying on equals.
 */
package app.group4;

import com.pridalor.core.model.group.Group;

import java.util.Collection;
import java.util.Iterator;

public final class GroupCollectionKt {
    public static final boolean containsGroup(Collection<Group> groups, Group group) {
        Collection collection = groups;
        if (collection.isEmpty()) {
            return false;
        }
        Iterator it = collection.iterator();
        // Stops at the first match; an exhausted or empty collection gives false.
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!((Group) it.next()).isSameGroup(group));
        return true;
    }
}
