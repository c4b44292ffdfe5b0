/*
 * Nine fixed tab kinds; declaration order fixes each constant's ordinal value.
 */
package co.pridalor.android.features.chat.tab.model;

public enum ChatTabType {
    ABOUT,
    CHAT,
    TRENDING,
    THREAD,
    EVENT_DETAILS,
    EVENTS,
    MEDIA,
    LINKS,
    PROMPTS
}
