/*
 * Marks an item as either selected or unselected, with no third state.
 */
package co.pridalor.android.features.polls.chat.components;

enum SelectionState {
    Unselected,
    Selected,
}
