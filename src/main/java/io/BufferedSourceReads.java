/*
 * An empty final class that declares no fields, methods or constructors.
 */
package io;

public final class BufferedSourceReads {}
