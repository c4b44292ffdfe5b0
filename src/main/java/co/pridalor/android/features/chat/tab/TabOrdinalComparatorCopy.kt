/*
 * Sorts chat tabs by their type's enum ordinal, ascending, as TabOrdinalComparator does.
 */
package co.pridalor.android.features.chat.tab

import chat.tabs.ChatTab

class TabOrdinalComparatorCopy : Comparator<ChatTab> {
    override fun compare(first: ChatTab, second: ChatTab): Int {
        return first.type.ordinal.compareTo(second.type.ordinal)
    }
}
