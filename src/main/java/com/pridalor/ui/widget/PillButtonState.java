/*
 * Two display states for a pill button: its default look and a completed look.
 */
package com.pridalor.ui.widget;

public enum PillButtonState {
    DEFAULT,
    COMPLETED,
}
