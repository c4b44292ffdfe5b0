package com.pridalor.design.system.colors;

import colortype.ColorKey;

/**
 * Primary color type marker used in color resolution.
 * Used to tag colors that belong to the primary palette.
 */
public interface PrimaryColor extends ColorKey {}
