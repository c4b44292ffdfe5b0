/*
 * Orders chat entries by ascending index, so lower indexes are handled first.
 */
package co.pridalor.android.worker

class IndexComparator : Comparator<ChatEntry> {

    override fun compare(chatPk1: ChatEntry, chatPk2: ChatEntry): Int {
        return compareValues(chatPk1.index, chatPk2.index)
    }
}
