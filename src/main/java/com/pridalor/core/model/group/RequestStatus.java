/*
 * Three states a request can be in: pending, accepted or denied.
 */
package com.pridalor.core.model.group;

public enum RequestStatus {
    PENDING_STATUS,
    ACCEPTED_STATUS,
    DENIED_STATUS
}
