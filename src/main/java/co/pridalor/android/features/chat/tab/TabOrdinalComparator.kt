/*
 * Orders chat tabs by the declaration order of their type enum constants.
 */
package co.pridalor.android.features.chat.tab

import chat.tabs.ChatTab

class TabOrdinalComparator : Comparator<ChatTab> {
    override fun compare(first: ChatTab, second: ChatTab): Int {
        return first.type.ordinal.compareTo(second.type.ordinal)
    }
}
