/*
 * Four categories of developer-tracking event, visible only inside the tracking package.
 */
package com.pridalor.tracking;

enum DevEventType {
    ERROR,
    INFO,
    PERFORMANCE,
    UNEXPECTED
}
