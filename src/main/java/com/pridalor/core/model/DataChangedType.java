/*
 * Kinds of data change: an item added, updated or deleted, or a full refresh.
 */
package com.pridalor.core.model;

public enum DataChangedType {
    ADDED,
    UPDATED,
    DELETED,
    REFRESH
}
