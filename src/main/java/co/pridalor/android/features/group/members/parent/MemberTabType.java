/*
 * Enum with two member tab kinds, ALL and MODERATORS, and no behavior.
 */
package co.pridalor.android.features.group.members.parent;

public enum MemberTabType {
    ALL,
    MODERATORS
}
