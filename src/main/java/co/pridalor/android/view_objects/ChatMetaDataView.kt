/*
 * A rounded view that shows a chat's image, title and description from an inflated layout. Each
 * time chat is set, all three parts are cleared and the new chat is bound, and any part with
 * nothing to show is hidden. When title, description and image are all hidden, the subtitle is
 * shown in the description slot. willDisplay reports whether the chat has any of the text fields.
 */
package co.pridalor.android.view_objects

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.pridalor.android.R
import co.pridalor.android.models.entities.Chat
import com.bumptech.glide.Glide
import com.pridalor.core.widget.RoundedParent

class ChatMetaDataView @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0): RoundedParent(ctx, set, defStyleAttr) {

    var chat: Chat? = null
        set(value) {
            field = value
            // Clearing first keeps text or an image from the previous chat from staying on screen
            // when the new chat lacks them.
            updateBounds()
            bindChat()
        }

    init {
        View.inflate(context, R.layout.component_chat_meta_data, this)
    }

    private fun updateBounds() {
        findViewById<TextView>(R.id.metadataTitle).text = ""
        findViewById<TextView>(R.id.metadataDescription).text = ""
        findViewById<ImageView>(R.id.metadataImage).setImageDrawable(null)
    }

    private fun bindChat() {
        val imageUrl = chat?.getImageUrl()
        if (imageUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.metadataImage).visibility = GONE
        } else {
            findViewById<ImageView>(R.id.metadataImage).visibility = VISIBLE
            Glide.with(context).apply {
                // Clearing the ImageView cancels an earlier load into it, so a slow image from a
                // previous chat cannot land after the new one.
                clear(findViewById<ImageView>(R.id.metadataImage))
                load(imageUrl).into(findViewById<ImageView>(R.id.metadataImage))
            }
        }

        findViewById<TextView>(R.id.metadataTitle).text = chat?.getTitle()
        // Visibility follows the text just set: null or blank text means GONE.
        findViewById<TextView>(R.id.metadataTitle).visibility = if (findViewById<TextView>(R.id.metadataTitle).text.isNullOrBlank()) GONE else VISIBLE
        findViewById<TextView>(R.id.metadataDescription).text = chat?.getDescription()
        findViewById<TextView>(R.id.metadataDescription).visibility = if (findViewById<TextView>(R.id.metadataDescription).text.isNullOrBlank()) GONE else VISIBLE

        // The fallback applies only when all three parts are gone. For example, a chat with only a
        // subtitle shows that subtitle as its description.
        if (findViewById<TextView>(R.id.metadataTitle).visibility == GONE) {
            if (findViewById<TextView>(R.id.metadataDescription).visibility == GONE) {
                if (findViewById<ImageView>(R.id.metadataImage).visibility == GONE) {
                    findViewById<TextView>(R.id.metadataDescription).text = chat?.getSubtitle()
                    findViewById<TextView>(R.id.metadataDescription).visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Whether this will display any content.
     */
    val willDisplay: Boolean
        get() {
            // Only text counts, so a chat with an image but no subtitle, title or description
            // gives false, and a null chat gives false. This uses isNullOrEmpty, so a
            // whitespace-only title counts here, although bindChat hides it as blank.
            if (!chat?.getSubtitle().isNullOrEmpty() ||
                    !chat?.getTitle().isNullOrEmpty() ||
                    !chat?.getDescription().isNullOrEmpty())
            {
                return true
            }

            return false
        }
}
