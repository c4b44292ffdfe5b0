/*
 * Bundles an IRLPeopleGroup with the users and contacts that belong to it. Companion.create builds
 * one from a title by wrapping the title in a new IRLPeopleGroup, and create$default supplies
 * empty lists for omitted arguments before delegating to create. Equality and hashing cover the
 * group record and both lists.
 */
package contacts;

import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLPeopleGroup;
import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleGroup {

    /**
     * Set once in the static initializer below, so it is ready before any static call on
     * PeopleGroup.
     */
    public static final Companion Companion;
    private final List<Contact> contacts;
    private IRLPeopleGroup irlPeopleGroup;
    private final List<IRLUser> users;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PeopleGroup create(String title, List<IRLUser> users, List<Contact> contacts) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(users, "users");
            Intrinsics.checkNotNullParameter(contacts, "contacts");
            return new PeopleGroup(new IRLPeopleGroup(title), users, contacts);
        }

        /**
         * Mask value 2 replaces users and 4 replaces contacts with CollectionsKt.emptyList(). Title is always taken
         * as given, and marker is ignored.
         */
        public static PeopleGroup create$default(Companion companion, String title, List users, List contacts, int mask, Object marker) {
            // For example, mask 6 sets bits 2 and 4 and replaces both lists, while mask 0 passes
            // the caller's lists through unchanged.
            if ((mask & 2) != 0) {
                users = CollectionsKt.emptyList();
            }
            if ((mask & 4) != 0) {
                contacts = CollectionsKt.emptyList();
            }
            return companion.create(title, users, contacts);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeopleGroup)) {
            return false;
        }
        PeopleGroup peopleGroup = (PeopleGroup) obj;
        // Two groups are equal only when the group record and both lists are equal, and list
        // equality depends on element order.
        if (!Intrinsics.areEqual(this.irlPeopleGroup, peopleGroup.irlPeopleGroup) || !Intrinsics.areEqual(this.users, peopleGroup.users) || !Intrinsics.areEqual(this.contacts, peopleGroup.contacts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null checks are needed here because the constructor rejects null for all three
        // fields.
        return (((this.irlPeopleGroup.hashCode() * 31) + this.users.hashCode()) * 31) + this.contacts.hashCode();
    }

    @Override
    public String toString() {
        return "PeopleGroup(irlPeopleGroup=" + this.irlPeopleGroup + ", users=" + this.users + ", contacts=" + this.contacts + ")";
    }

    static {
        Companion = new Companion(null);
    }

    /**
     * The lists are kept as the same references, not copied, so later changes the caller makes to
     * them show up in the getters, equals and hashCode.
     */
    public PeopleGroup(IRLPeopleGroup irlPeopleGroup, List<IRLUser> users, List<Contact> contacts) {
        Intrinsics.checkNotNullParameter(irlPeopleGroup, "irlPeopleGroup");
        Intrinsics.checkNotNullParameter(users, "users");
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        this.irlPeopleGroup = irlPeopleGroup;
        this.users = users;
        this.contacts = contacts;
    }

    public final List<Contact> getContacts() {
        return this.contacts;
    }

    public final IRLPeopleGroup getIrlPeopleGroup() {
        return this.irlPeopleGroup;
    }

    public final List<IRLUser> getUsers() {
        return this.users;
    }
}
