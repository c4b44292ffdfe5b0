/*
 * Declares two constants, EVENT and GROUP, in this fixed order.
 */
package co.pridalor.android.explore.domain.entities;

public enum TopicsSources {
    EVENT,
    GROUP,
}
