package io;

/**
 * Declares an empty final class with no members and no state.
 */
public final class BufferedSourceStrings {}
