package app.social

/** Marks what a person did on a list item (a tap, an action, an item coming into view), handed to the list's owner. */
interface EventInteraction
