/*
 * Receives select and deselect callbacks for DataItem entries; the nested validateItem helper
 * takes the listener and item but uses neither.
 */
package ui.common;

import app.social.DataItem;

import org.jetbrains.annotations.NotNull;

public interface HashtagSelectionListener {

    void onItemDeselected(@NotNull DataItem item);

    void onItemSelected(@NotNull DataItem item);

    public final class HashtagSelectionDefaults {
        // Default implementation: does nothing.
        public static void validateItem(@NotNull HashtagSelectionListener hashtagSelectionListener, @NotNull DataItem item) {
        }
    }
}
