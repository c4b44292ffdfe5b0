/*
 * Constants without fields or methods; each ordinal follows declaration order.
 */
package com.pridalor.uimodel;

public enum PersonAction {
    CLICK, FOLLOW, UNFOLLOW, INVITE, SELECT, ADD,ADD_FRIEND,ACCEPT_FRIEND,REJECT_REQUEST,UNFRIEND,CANCEL_REQUEST,REMOVE,UNBLOCK,MORE_OPTIONS
}
