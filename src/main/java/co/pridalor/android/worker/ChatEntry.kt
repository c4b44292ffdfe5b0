/*
 * Pairs one input position's sort index with the chat and comment keys stored at that same
 * position.
 */
package co.pridalor.android.worker

class ChatEntry(val index: Int, chatInput: Array<String>, chatPkIndex: Int, commentedChatInput: Array<String>) {

    val chatPk = chatInput[chatPkIndex]
    val commentPk = commentedChatInput[chatPkIndex]
}
