package co.pridalor.android.view_objects.chat.threadreplies

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.replystate.ReplyState
import co.pridalor.android.R

/** Under a message: how many replies its thread has; empty while they load or when there are none. */
class ThreadRepliesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun render(state: ReplyState?) {
        text = (state as? ReplyState.Replied)?.let {
            resources.getQuantityString(R.plurals.replies, it.replyCount, it.replyCount)
        }
    }

    fun resetBindings() {
        text = null
    }
}
