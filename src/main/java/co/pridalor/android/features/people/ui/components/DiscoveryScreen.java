/*
 * Defines two plain constants, Suggested and InviteContact, with no behaviour attached.
 */
package co.pridalor.android.features.people.ui.components;

public enum DiscoveryScreen {
    Suggested,
    InviteContact
}
