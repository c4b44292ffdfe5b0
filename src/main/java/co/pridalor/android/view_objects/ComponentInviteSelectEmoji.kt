/*
 * A ConstraintLayout that inflates component_invite_select_emoji into itself from each of its
 * three constructors. It behaves the same whether created in code or from XML and has no other
 * behaviour.
 */
package co.pridalor.android.view_objects

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.pridalor.android.R

class ComponentInviteSelectEmoji : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    private fun inflateLayout() {
        View.inflate(context, R.layout.component_invite_select_emoji, this)
    }
}
