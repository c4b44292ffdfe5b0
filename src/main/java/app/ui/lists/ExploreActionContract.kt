package app.ui.lists

/** An action that a list screen submits to its view model (tabs, paged lists, explore). */
interface ExploreActionContract
