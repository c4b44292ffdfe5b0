package com.pridalor.design.system.colors

import colortype.ColorKey

/**
 * Secondary color type marker used in color resolution; sealed, so a when over it covers every
 * secondary colour of ColorPalette.
 */
sealed interface SecondaryColor : ColorKey
