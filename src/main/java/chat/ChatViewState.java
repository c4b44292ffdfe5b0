/*
 * Immutable value holding the flags, texts and nested states that describe one rendering of the
 * chat screen. The constructor rejects null for all four reference fields, so every later read and
 * hash can use them directly. Equality and hashing cover all ten fields in declaration order, so
 * two states built from the same values compare equal and hash alike. Getters expose nine of the
 * ten fields.
 */
package chat;

import co.pridalor.android.features.chat.ToolbarMetadata;
import co.pridalor.android.features.chat.slowmode.SlowModeState;

import kotlin.jvm.internal.Intrinsics;

public final class ChatViewState {
    /**
     * No getter reads this flag; it only affects equals, hashCode and toString.
     */
    private final boolean isWelnovelEnabled;

    private final ToolbarMetadata toolbar;

    private final boolean isChatInputVisible;

    private final boolean isChatDisableMessageVisible;

    /**
     * Always non-null; its visibility is a separate flag, so text can be held while the message is
     * hidden.
     */
    private final String chatDisableMessage;

    private final boolean isPublicChatIndicatorVisible;

    private final boolean isEventActionCardVisible;

    private final SlowModeState slowModeState;

    private final AddContentButtonState addContentButtonState;

    private final boolean isTrendingIndicatorVisible;

    public ChatViewState(boolean isWelnovelEnabled, ToolbarMetadata toolbar,
            boolean isChatInputVisible, boolean isChatDisableMessageVisible,
            String chatDisableMessage, boolean isPublicChatIndicatorVisible,
            boolean isEventActionCardVisible, SlowModeState slowModeState,
            AddContentButtonState addContentButtonState, boolean isTrendingIndicatorVisible) {
        // Only the four reference parameters are checked, and Intrinsics throws naming the
        // parameter before any field is assigned, so no partly built state is ever returned.
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(chatDisableMessage, "chatDisableMessage");
        Intrinsics.checkNotNullParameter(slowModeState, "slowModeState");
        Intrinsics.checkNotNullParameter(addContentButtonState, "addContentButtonState");
        this.isWelnovelEnabled = isWelnovelEnabled;
        this.toolbar = toolbar;
        this.isChatInputVisible = isChatInputVisible;
        this.isChatDisableMessageVisible = isChatDisableMessageVisible;
        this.chatDisableMessage = chatDisableMessage;
        this.isPublicChatIndicatorVisible = isPublicChatIndicatorVisible;
        this.isEventActionCardVisible = isEventActionCardVisible;
        this.slowModeState = slowModeState;
        this.addContentButtonState = addContentButtonState;
        this.isTrendingIndicatorVisible = isTrendingIndicatorVisible;
    }

    public final AddContentButtonState getAddContentButtonState() {
        return addContentButtonState;
    }

    public final String getChatDisableMessage() {
        return chatDisableMessage;
    }

    public final SlowModeState getSlowModeState() {
        return slowModeState;
    }

    public final ToolbarMetadata getToolbar() {
        return toolbar;
    }

    public final boolean isChatDisableMessageVisible() {
        return isChatDisableMessageVisible;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut skips comparing all ten fields when the same instance is passed.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ChatViewState)) {
            return false;
        }
        ChatViewState chatViewState = (ChatViewState) other;
        // Fields are compared in declaration order and the first difference returns false;
        // booleans by value, references through Intrinsics.areEqual, which falls back to their
        // equals.
        if (isWelnovelEnabled != chatViewState.isWelnovelEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(toolbar, chatViewState.toolbar)) {
            return false;
        }
        if (isChatInputVisible != chatViewState.isChatInputVisible) {
            return false;
        }
        if (isChatDisableMessageVisible != chatViewState.isChatDisableMessageVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(chatDisableMessage, chatViewState.chatDisableMessage)) {
            return false;
        }
        if (isPublicChatIndicatorVisible != chatViewState.isPublicChatIndicatorVisible) {
            return false;
        }
        if (isEventActionCardVisible != chatViewState.isEventActionCardVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(slowModeState, chatViewState.slowModeState)) {
            return false;
        }
        if (!Intrinsics.areEqual(addContentButtonState, chatViewState.addContentButtonState)) {
            return false;
        }
        return isTrendingIndicatorVisible == chatViewState.isTrendingIndicatorVisible;
    }

    public final boolean isChatInputVisible() {
        return isChatInputVisible;
    }

    public final boolean isEventActionCardVisible() {
        return isEventActionCardVisible;
    }

    public final boolean isPublicChatIndicatorVisible() {
        return isPublicChatIndicatorVisible;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0, and each later field multiplies the running value by 31 before
        // adding itself, so the first flag ends up multiplied by 31 to the ninth power; int
        // overflow simply wraps.
        int result = (isWelnovelEnabled ? 1 : 0);
        // Reference fields are guaranteed non-null by the constructor, so their hashCode is called
        // directly.
        result = (((result * 31) + toolbar.hashCode()) * 31) + (isChatInputVisible ? 1 : 0);
        result = ((((result * 31) + (isChatDisableMessageVisible ? 1 : 0)) * 31) + chatDisableMessage.hashCode()) * 31
                + (isPublicChatIndicatorVisible ? 1 : 0);
        result = ((((result * 31) + (isEventActionCardVisible ? 1 : 0)) * 31) + slowModeState.hashCode()) * 31
                + addContentButtonState.hashCode();
        return (result * 31) + (isTrendingIndicatorVisible ? 1 : 0);
    }

    public final boolean isTrendingIndicatorVisible() {
        return isTrendingIndicatorVisible;
    }

    @Override
    public String toString() {
        // Lists every field, including isWelnovelEnabled, in declaration order, with
        // chatDisableMessage printed as is.
        return "ChatViewState(isWelnovelEnabled=" + isWelnovelEnabled + ", toolbar=" + toolbar
                + ", isChatInputVisible=" + isChatInputVisible + ", isChatDisableMessageVisible="
                + isChatDisableMessageVisible + ", chatDisableMessage=" + chatDisableMessage
                + ", isPublicChatIndicatorVisible=" + isPublicChatIndicatorVisible
                + ", isEventActionCardVisible=" + isEventActionCardVisible + ", slowModeState="
                + slowModeState + ", addContentButtonState=" + addContentButtonState
                + ", isTrendingIndicatorVisible=" + isTrendingIndicatorVisible + ")";
    }
}
