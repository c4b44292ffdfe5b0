// Stand-in for Snap Creative Kit's send errors (the Snap Kit is not served).
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {
    SNAPCHAT_NOT_INSTALLED,
    UNKNOWN
}
