/*
 * Three constants, SUCCESS, ERROR and LOADING, declared in that order.
 */
package com.pridalor.core.repository;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
