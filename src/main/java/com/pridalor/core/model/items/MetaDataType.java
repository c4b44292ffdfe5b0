/*
 * Plain enum of sixteen metadata kind constants, with no fields or behavior of its own.
 */
package com.pridalor.core.model.items;

public enum MetaDataType {
    DATE_TIME,
    DATE,
    TIME,
    INVITED_PEOPLE,
    SCOPE,
    LOCATION,
    GROUP_CREATOR,
    LINK,
    DESCRIPTION,
    LIVE_STREAM,
    INVITE_PERMISSIONS,
    GROUP_PERMISSIONS,
    CHAT_ENABLE,
    MORE_OPTIONS,
    TAGS,
    TIME_ZONE
}
