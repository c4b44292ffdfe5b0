/*
 * Stateless EventInteraction singleton; the private constructor leaves INSTANCE as its sole
 * object.
 */
package app.dorbedor;

import app.social.EventInteraction;

public final class ExploreSectionBinder implements EventInteraction {
    public static final ExploreSectionBinder INSTANCE = new ExploreSectionBinder();

    private ExploreSectionBinder() {
    }
}
