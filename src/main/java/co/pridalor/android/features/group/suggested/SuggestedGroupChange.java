package co.pridalor.android.features.group.suggested;

/**
 * Enum with two constants, GROUPS and NONE, and no data.
 */
public enum SuggestedGroupChange {
    GROUPS,
    NONE
}
