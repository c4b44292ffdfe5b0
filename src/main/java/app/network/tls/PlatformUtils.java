/*
 * Declares a final class with no fields or methods.
 */
package app.network.tls;

public final class PlatformUtils {}
