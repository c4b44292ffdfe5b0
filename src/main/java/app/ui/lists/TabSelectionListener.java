package app.ui.lists;

/**
 * Listener interface for tab selection events.
 */
public interface TabSelectionListener {
    /**
     * Called when a tab is selected.
     *
     * @param tab The explore action that was selected
     */
    void onTabSelected(ExploreActionContract tab);
}
