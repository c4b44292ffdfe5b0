/*
 * Declares exactly two constants, Camera and Gallery, for a two-way choice.
 */
package co.pridalor.commoncamera;

public enum Source {
    Camera,
    Gallery;
}
