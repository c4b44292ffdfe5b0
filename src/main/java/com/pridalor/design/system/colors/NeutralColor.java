package com.pridalor.design.system.colors;

import colortype.ColorKey;

/**
 * Neutral color type marker used in color resolution.
 * Used to tag colors that belong to the neutral shade system.
 */
public interface NeutralColor extends ColorKey {}
