package com.pridalor.design.system.colors;

import colortype.ColorKey;

/**
 * Secondary color type marker used in color resolution.
 * Used to tag colors that belong to the secondary palette.
 */
public interface SecondaryColor extends ColorKey {}
