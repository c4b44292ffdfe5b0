/*
 * Two button styles; Primary is the ButtonProps fallback when none is given.
 */
package com.pridalor.welnovel.design.system.buttons;

public enum ButtonStyleType {
    Primary,
    Secondary,
}
