package chatheader

import headeraction.HeaderActionListener

/** A chat's host screen: what its chat header does on an action, a tap and a visibility change. */
interface ChatHeaderProvider {
    val headerActionListener: HeaderActionListener
    val onHeaderClick: () -> Unit
    val onHeaderIsVisibleListener: (Boolean) -> Unit
}
