/*
 * Nine shade steps, from _0 up through _800 in steps of one hundred.
 */
package com.pridalor.design.system.core;

public enum Shade {
    _0,
    _100,
    _200,
    _300,
    _400,
    _500,
    _600,
    _700,
    _800,
}
