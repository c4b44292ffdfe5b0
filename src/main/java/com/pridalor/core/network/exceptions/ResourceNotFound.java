/*
 * Exception with no message, shared through one prebuilt instance instead of being constructed per
 * throw.
 */
package com.pridalor.core.network.exceptions;

public final class ResourceNotFound extends Exception {

    public static final ResourceNotFound INSTANCE = new ResourceNotFound();

    private ResourceNotFound() {
    }
}
