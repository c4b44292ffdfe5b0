/*
 * Two button states; Default is the one both ButtonProps kinds use when omitted.
 */
package com.pridalor.welnovel.design.system.buttons;

public enum ButtonActiveState {
    Active,
    Default,
}
