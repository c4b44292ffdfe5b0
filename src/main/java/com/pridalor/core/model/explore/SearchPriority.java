/*
 * Three search kinds, with ordinals EVENT 0, GROUP 1 and USER 2.
 */
package com.pridalor.core.model.explore;

public enum SearchPriority {
    EVENT,
    GROUP,
    USER
}
