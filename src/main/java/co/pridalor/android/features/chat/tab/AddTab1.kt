/*
 * Appends each ChatTab it receives to the list passed at construction.
 */
package co.pridalor.android.features.chat.tab

import chat.tabs.ChatTab

internal class AddTab1(
    private val tabs: MutableList<ChatTab>
) : (ChatTab) -> Unit {
    override fun invoke(it: ChatTab) {
        tabs.add(it)
    }
}
