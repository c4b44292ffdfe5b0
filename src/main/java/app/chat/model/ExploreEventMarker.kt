package app.chat.model

/** Marks what an explore list shows as one entry: an event, a group or a person. */
interface ExploreEventMarker
