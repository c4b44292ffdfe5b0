/*
 * Single-method contract that reports a PixelOpacity for a Canvas.
 */
package app.image.transform;

import android.graphics.Canvas;

import coil.transform.PixelOpacity;

public interface PixelOpacityProvider {
    PixelOpacity getPixelOpacity(Canvas canvas);
}
