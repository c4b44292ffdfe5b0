/*
 * Lists the states a thread reply indicator can be in: none, arrow or line.
 */
package com.pridalor.core.presentation.chat.viewstates.threadreplies;

public enum ReplyIndicatorState {
    NONE,
    ARROW,
    LINE
}
