/*
 * Describes mutable paging state for a search: snapshot, pending value, cursor, and loading and
 * exhausted flags. Static helpers move that state between steps. commit copies the pending value
 * into the cursor, stores the snapshot and clears loading. rewind sets loading and clears the
 * cursor.
 */
package app.search2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SearchState {

    final class SearchStateHelper {
        public static void commit(@NonNull SearchState state, @Nullable String snapshot) {
            // The cursor is taken from pending, but pending is not cleared, so hasPending still
            // returns true after commit.
            state.setCursor(state.getPending());
            state.setSnapshot(snapshot);
            state.setLoading(false);
        }

        @Nullable
        public static String queryParams(@NonNull SearchState state) {
            // Returns the fixed string "limit:50" whatever the state.
            return "limit:" + 50;
        }

        public static boolean hasPending(@NonNull SearchState state) {
            return state.getPending() != null;
        }

        public static void rewind(@NonNull SearchState state) {
            state.setLoading(true);
            state.setCursor(null);
            // The snapshot is set to its own current value, so it stays as it was.
            state.setSnapshot(state.getSnapshot());
        }
    }

    @Nullable
    String getSnapshot();

    void setSnapshot(@Nullable String value);

    @Nullable
    String getPending();

    void setPending(@Nullable String value);

    boolean isLoading();

    void setCursor(@Nullable String cursor);

    void setLoading(boolean isLoading);

    boolean isExhausted();

    void reset();
}
