/*
 * Three explore states as plain constants with no attached value or behaviour.
 */
package com.pridalor.core.domain.entity;

public enum ExploreStatus {
    Blocked,
    Disabled,
    Enabled
}
