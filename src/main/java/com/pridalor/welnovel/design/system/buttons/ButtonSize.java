/*
 * Four button sizes from XL down to S; M is the ButtonProps fallback.
 */
package com.pridalor.welnovel.design.system.buttons;

public enum ButtonSize {
    XL,
    L,
    M,
    S,
}
