package app.provider;

import javax.inject.Provider;

/**
 * Marker interface with no members of its own; it only serves as a Provider subtype.
 */
public interface FeatureProvider extends Provider {
}
