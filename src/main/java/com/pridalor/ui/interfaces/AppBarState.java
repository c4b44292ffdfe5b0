/*
 * The three states an app bar can be in.
 */
package com.pridalor.ui.interfaces;

public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
