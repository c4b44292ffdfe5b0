/*
 * Lists the two authentication kinds, phone or email, as plain enum constants.
 */
package com.pridalor.core.model.user;

public enum AuthType {
    PHONE,
    EMAIL
}
