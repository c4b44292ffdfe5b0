package com.pridalor.design.system.colors;

import colortype.ColorKey;

/**
 * Semantic color type marker used in color resolution.
 * Used to tag colors that represent feedback or meaning.
 */
public interface SemanticColor extends ColorKey {}
