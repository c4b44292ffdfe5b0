/*
 * Lists the kinds of celebration; the only constant is GROUPS.
 */
package co.pridalor.android.models;

public enum CelebrationType {
    GROUPS;
}
