/*
 * Package-private enum of three tooltip balloon signals: NONE, OPEN and CLOSE.
 */
package com.pridalor.android.welnovel.ui.discover;

enum TooltipBalloonEvent {
    NONE,
    OPEN,
    CLOSE
}
