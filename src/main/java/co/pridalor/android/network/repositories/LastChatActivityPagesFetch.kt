package co.pridalor.android.network.repositories

import app.chat.model2.LastChatActivity

internal class LastChatActivityPagesFetch(
    private val repository: ChatRepository,
) {
    suspend operator fun invoke(): ArrayList<List<LastChatActivity>> {
        val pagesLoaded = arrayListOf<List<LastChatActivity>>()
        var offset = 0

        // pages of 20 are loaded until a page comes back short
        while (true) {
            val page = repository.getChatDataSource().getMessagesRange(20, offset, false)

            // Empty pages are never added to the result.
            if (page.isNotEmpty()) {
                pagesLoaded.add(page)
            }

            offset += 20

            // A short page ends the loop, so a full final page costs one extra empty query.
            if (page.size != 20) {
                break
            }
        }

        return pagesLoaded
    }
}
