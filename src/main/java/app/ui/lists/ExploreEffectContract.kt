package app.ui.lists

/** A one-off effect that a list view model sends to its screen (explore's events, top chats' effects). */
interface ExploreEffectContract
