/*
 * Declares an empty final class with no members and no state.
 */
package io;

public final class SinkBuffering {}
