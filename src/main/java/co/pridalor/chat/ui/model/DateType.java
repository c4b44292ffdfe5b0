/*
 * Names four date buckets: today, this week, this month and other.
 */
package co.pridalor.chat.ui.model;

public enum DateType {
    TODAY,
    THIS_WEEK,
    THIS_MONTH,
    OTHER
}
