/*
 * Shows a PrileLorWrapperImpl tooltip over a view in a Robolectric activity, clicks its button and
 * dismisses it. The main looper is idled before attaching so the anchor is laid out, the clock
 * moves one second before the click, and the looper is idled again after dismissing so the popup
 * state is settled.
 */
package com.pridalor.android.welnovel.ui.tooltip.view

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import co.pridalor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tooltip.TooltipCallback

@RunWith(RobolectricTestRunner::class)
class PrileLorWrapperImplTest {

    @Test
    fun theTooltipShowsOverItsAnchorAndItsButtonReachesTheCaller() {
        // setup() takes the activity through its lifecycle to resumed, so it can host a popup
        // window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 100) })
        // Runs the queued layout so the 100×100 anchor is attached and measured before the tooltip
        // attaches to it.
        shadowOf(Looper.getMainLooper()).idle()
        val actions = mutableListOf<String>()
        val wrapper = PrileLorWrapperImpl()

        wrapper.attachTooltip(activity, activity, anchor, object : TooltipCallback {
            override fun onAction() { actions += "action" }
            override fun onDismiss() {}
            override fun onShow() {}
        })
        // The button's listener drops clicks within a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The last PopupWindow Robolectric saw is taken as the tooltip.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val button = popup.contentView.findViewById<View>(R.id.title_button)
        assertNotNull(button)
        button!!.performClick()
        // Exactly one click must reach onAction.
        assertEquals(listOf("action"), actions)

        wrapper.dismissTooltip()
        // Lets any work posted by the dismissal run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
    }
}
