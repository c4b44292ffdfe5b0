/*
 * A marker type extending Provider that adds no members.
 */
package app.provider;

import app.registry.Provider;

public interface ExtraFeatureProvider extends Provider {
}
