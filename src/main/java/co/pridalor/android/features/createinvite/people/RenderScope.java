/*
 * Enumerates two render modes, DEFAULT and CREATION.
 */
package co.pridalor.android.features.createinvite.people;

public enum RenderScope {
    DEFAULT,
    CREATION
}
