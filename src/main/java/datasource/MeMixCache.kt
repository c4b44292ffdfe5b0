package datasource

import app.search.WelnoVelSearchShortcut

/**
 * The search shortcuts last fetched, kept in memory: a templates request for a shortcut's query takes
 * the shortcut's flags (its pre-filled caption, its full welnovel). A query that is no shortcut has
 * neither.
 */
class MeMixCache {
    private var searchShortcuts: List<WelnoVelSearchShortcut> = emptyList()

    fun setSearchShortcuts(shortcuts: List<WelnoVelSearchShortcut>) {
        searchShortcuts = shortcuts
    }

    fun shouldAddMemeTextToTemplate(query: String): Boolean = shortcutFor(query)?.preFilled == true

    fun shouldDisableAutoFont(query: String): Boolean = shortcutFor(query)?.generateFullWelnovel == true

    private fun shortcutFor(query: String) = searchShortcuts.firstOrNull { it.query == query }
}
