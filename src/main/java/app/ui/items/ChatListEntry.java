/*
 * Marks the two fixed positions of a chat list, header and footer, each as a single shared
 * instance.
 */
package app.ui.items;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChatListEntry {

    /**
     * Chat list footer.
     */
    public static final class Footer extends ChatListEntry {
        public static final Footer INSTANCE = new Footer();

        private Footer() {
            super(null);
        }
    }

    /**
     * Chat list header.
     */
    public static final class Header extends ChatListEntry {
        public static final Header INSTANCE = new Header();

        private Header() {
            super(null);
        }
    }

    /**
     * With no equals override, entries compare by identity, which holds up because Header and
     * Footer each have private constructors and a single INSTANCE.
     */
    private ChatListEntry() {
    }

    public /* synthetic */ ChatListEntry(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
