/*
 * An empty final class; it declares no fields, methods or constructors.
 */
package io;

public final class BufferedSourceUtf8 {}
