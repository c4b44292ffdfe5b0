/*
 * Stateless EventInteraction singleton; the private constructor leaves only INSTANCE.
 */
package app.dorbedor;

import app.social.EventInteraction;

public final class ExploreTabBinder implements EventInteraction {
    public static final ExploreTabBinder INSTANCE = new ExploreTabBinder();

    private ExploreTabBinder() {
    }
}
