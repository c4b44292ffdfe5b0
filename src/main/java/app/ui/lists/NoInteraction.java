/*
 * Singleton event interaction that carries no data and is shared through INSTANCE.
 */
package app.ui.lists;

import app.social.EventInteraction;

public final class NoInteraction implements EventInteraction {
    public static final NoInteraction INSTANCE = new NoInteraction();

    private NoInteraction() {
    }
}
