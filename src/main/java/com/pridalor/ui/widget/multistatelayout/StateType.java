/*
 * Tags used on MultiStateLayout children; CONTENT marks the first declared child, and the other
 * three mark created views.
 */
package com.pridalor.ui.widget.multistatelayout;

public enum StateType {
    LOADING, EMPTY, ERROR, CONTENT;

}
