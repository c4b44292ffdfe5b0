/*
 * Four constants without data; each ordinal follows declaration order.
 */
package com.pridalor.uimodel;

public enum ViewMode {
    EDITING, DETAIL, CHAT, LOADING
}
