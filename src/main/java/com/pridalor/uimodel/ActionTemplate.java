/*
 * Fixed set of action constants with no fields or methods, so only each constant's name and
 * ordinal tell them apart.
 */
package com.pridalor.uimodel;

public enum ActionTemplate {
    ADD, ADD_BACK, ADDED, REMOVE,
    INVITE, INVITED, INVITE_TO_GROUP,INVITE_COLLEGE,INVITED_COLLEGE,
    FOLLOW,
    EMOJI_REACTOR,
    SUGGESTED_FOLLOW, FOLLOW_BACK, UNBLOCK, JOIN, JOINED, ACCEPT,ACCEPTED,FRIENDS,
    NONE
}
