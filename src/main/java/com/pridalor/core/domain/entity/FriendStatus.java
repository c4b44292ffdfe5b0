/*
 * Friendship and follow relations between users, each with a fixed int code from 0 (None) to 6
 * (Blocked).
 */
package com.pridalor.core.domain.entity;

public enum FriendStatus {
    None(0),
    Friends(1),
    RequestSent(2),
    RequestReceived(3),
    Following(4),
    Followed(5),
    Blocked(6);
    
    private final int value;

    private FriendStatus(int i) {
        this.value = i;
    }
}
