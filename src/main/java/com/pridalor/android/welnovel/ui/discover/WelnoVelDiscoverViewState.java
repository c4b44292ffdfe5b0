/*
 * Snapshot of what the full discover screen shows: input state, template and search-shortcut
 * lists, content type, search mode and query, and several loading and visibility flags. A shared
 * EMPTY instance built in the static initializer is the starting value, returned by getEmpty and
 * Companion.getEmpty. The fields are final, so a change means building a new instance. equals and
 * hashCode cover all eleven fields, so two snapshots with the same values compare equal and hash
 * alike.
 */
package com.pridalor.android.welnovel.ui.discover;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;
import com.pridalor.android.welnovel.data.entity.WelnovelInput;

import java.util.List;

import kotlin.collections.CollectionsKt;

import brironix.WelnovelState;

import app.search.WelnoVelSearchShortcut;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelnoVelDiscoverViewState {
    /**
     * Static initializers run in declaration order, so Companion is assigned before the static
     * block that builds EMPTY.
     */
    public static final Companion Companion = new Companion(null);
    private static final WelnoVelDiscoverViewState EMPTY;
    private final DiscoverContentType contentType;
    private final WelnovelState inputState;
    private final boolean isInSearchMode;
    private final boolean isInputTextFieldVisible;
    private final boolean isPhotoFlowEnabled;
    private final boolean isSearchConfirmed;
    private final String searchQuery;
    private final List<WelnoVelSearchShortcut> searchShortcuts;
    /**
     * Not checked against searchShortcuts; EMPTY pairs index 0 with an empty list.
     */
    private final int selectedSearchShortcutIndex;
    private final boolean shuffleLoading;
    private final List<WelnoVelTemplate> templates;
    public static final int hashSeed = 8;

    static {
        // EMPTY uses no shuffle loading, text input with empty text, empty template and shortcut
        // lists, and ContentReadyType. It also sets the text field hidden, shortcut index 0,
        // search mode off, an empty query, photo flow off and search not confirmed. Arguments are
        // positional and must follow the constructor's parameter order.
        WelnoVelDiscoverViewState welnoVelDiscoverViewState = new WelnoVelDiscoverViewState(false, new WelnovelState.Input(new WelnovelInput.Text("")), CollectionsKt.emptyList(), CollectionsKt.emptyList(), DiscoverContentType.ContentReadyType.INSTANCE, false, 0, false, "", false, false);
        EMPTY = welnoVelDiscoverViewState;
    }

    /**
     * The parameter order differs from the field declaration order, and every caller must use it.
     * The five object parameters are null-checked; selectedSearchShortcutIndex is stored without a
     * range check.
     */
    public WelnoVelDiscoverViewState(boolean shuffleLoading, WelnovelState inputState, List<WelnoVelTemplate> templates, List<WelnoVelSearchShortcut> searchShortcuts, DiscoverContentType contentType, boolean isInputTextFieldVisible, int selectedSearchShortcutIndex, boolean isInSearchMode, String searchQuery, boolean isPhotoFlowEnabled, boolean isSearchConfirmed) {
        Intrinsics.checkNotNullParameter(inputState, "inputState");
        Intrinsics.checkNotNullParameter(templates, "templates");
        Intrinsics.checkNotNullParameter(searchShortcuts, "searchShortcuts");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.shuffleLoading = shuffleLoading;
        this.inputState = inputState;
        // The lists are kept by reference, so if a caller later changes its list, this state and
        // its hashCode change with it.
        this.templates = templates;
        this.searchShortcuts = searchShortcuts;
        this.contentType = contentType;
        this.isInputTextFieldVisible = isInputTextFieldVisible;
        this.selectedSearchShortcutIndex = selectedSearchShortcutIndex;
        this.isInSearchMode = isInSearchMode;
        this.searchQuery = searchQuery;
        this.isPhotoFlowEnabled = isPhotoFlowEnabled;
        this.isSearchConfirmed = isSearchConfirmed;
    }

    public final DiscoverContentType getContentType() {
        return this.contentType;
    }

    public final WelnovelState getInputState() {
        return this.inputState;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final List<WelnoVelSearchShortcut> getSearchShortcuts() {
        return this.searchShortcuts;
    }

    public final int getSelectedSearchShortcutIndex() {
        return this.selectedSearchShortcutIndex;
    }

    public final List<WelnoVelTemplate> getTemplates() {
        return this.templates;
    }

    public final boolean isInSearchMode() {
        return this.isInSearchMode;
    }

    public final boolean isInputTextFieldVisible() {
        return this.isInputTextFieldVisible;
    }

    public final boolean isPhotoFlowEnabled() {
        return this.isPhotoFlowEnabled;
    }

    public final boolean isSearchConfirmed() {
        return this.isSearchConfirmed;
    }

    public final boolean isShuffleLoading() {
        return this.shuffleLoading;
    }

    public static final WelnoVelDiscoverViewState getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelnoVelDiscoverViewState)) {
            return false;
        }
        WelnoVelDiscoverViewState welnoVelDiscoverViewState = (WelnoVelDiscoverViewState) obj;
        // Fields are compared in constructor parameter order. Booleans and the index are compared
        // with !=; the lists use their own equals through Intrinsics.areEqual.
        if (this.shuffleLoading != welnoVelDiscoverViewState.shuffleLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputState, welnoVelDiscoverViewState.inputState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templates, welnoVelDiscoverViewState.templates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchShortcuts, welnoVelDiscoverViewState.searchShortcuts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, welnoVelDiscoverViewState.contentType)) {
            return false;
        }
        if (this.isInputTextFieldVisible != welnoVelDiscoverViewState.isInputTextFieldVisible) {
            return false;
        }
        if (this.selectedSearchShortcutIndex != welnoVelDiscoverViewState.selectedSearchShortcutIndex) {
            return false;
        }
        if (this.isInSearchMode != welnoVelDiscoverViewState.isInSearchMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, welnoVelDiscoverViewState.searchQuery)) {
            return false;
        }
        if (this.isPhotoFlowEnabled != welnoVelDiscoverViewState.isPhotoFlowEnabled) {
            return false;
        }
        if (this.isSearchConfirmed != welnoVelDiscoverViewState.isSearchConfirmed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int shuffleLoadingHash = this.shuffleLoading ? 1 : 0;
        // A 31-multiplier fold over all fields in constructor order, starting from shuffleLoading
        // as 1 or 0. Each step multiplies the running value by 31 and adds the next field's hash,
        // with booleans counted as 1 or 0. For example, shuffleLoading true with an inputState
        // hash of 5 gives 1*31 + 5 = 36 before the next multiplication. Overflow wraps around as
        // int arithmetic does.
        int result = (this.contentType.hashCode() + ((this.searchShortcuts.hashCode() + ((this.templates.hashCode() + ((this.inputState.hashCode() + (shuffleLoadingHash * 31)) * 31)) * 31)) * 31)) * 31;
        result = ((result + (this.isInputTextFieldVisible ? 1 : 0)) * 31 + this.selectedSearchShortcutIndex) * 31;
        result = ((result + (this.isInSearchMode ? 1 : 0)) * 31 + this.searchQuery.hashCode()) * 31;
        result = (result + (this.isPhotoFlowEnabled ? 1 : 0)) * 31;
        return result + (this.isSearchConfirmed ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WelnoVelDiscoverViewState(shuffleLoading=" + this.shuffleLoading + ", inputState=" + this.inputState + ", templates=" + this.templates + ", searchShortcuts=" + this.searchShortcuts + ", contentType=" + this.contentType + ", isInputTextFieldVisible=" + this.isInputTextFieldVisible + ", selectedSearchShortcutIndex=" + this.selectedSearchShortcutIndex + ", isInSearchMode=" + this.isInSearchMode + ", searchQuery=" + this.searchQuery + ", isPhotoFlowEnabled=" + this.isPhotoFlowEnabled + ", isSearchConfirmed=" + this.isSearchConfirmed + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the static getEmpty, so both routes return the same EMPTY object.
         */
        public final WelnoVelDiscoverViewState getEmpty() {
            return WelnoVelDiscoverViewState.getEmpty();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
