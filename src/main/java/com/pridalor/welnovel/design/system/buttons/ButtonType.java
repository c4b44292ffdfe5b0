/*
 * Button kind; TextButton always reports Normal and IconButton always reports Icon.
 */
package com.pridalor.welnovel.design.system.buttons;

public enum ButtonType {
    Normal,
    Icon,
}
