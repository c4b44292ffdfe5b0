/*
 * Drives a profile opened from the signed-in start through two menu flows in turn. The report flow
 * picks a reason in a sheet and confirms it in an AlertDialog. The block flow is confirmed the
 * same way. Every step waits on the UI or on the backend fixture's endpoints before the next one
 * runs.
 */
package co.pridalor.android.features.report

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.profile.openAdasProfile
import co.pridalor.android.waitUntil
import co.pridalor.android.network.repositories.BackendFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Report and block a user from their profile's menu, the profile opened from the signed-in start:
 * the report sheet lists the stand-in's reasons, the confirmation names the chosen one, which reaches the stand-in, and the block
 * reaches it and ends her friend request.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReportAndBlockTest {
    @get:Rule
    val backend = BackendFixture()

    /**
     * The cast throws if the latest dialog is not an AlertDialog, so each call comes only after a
     * wait for that dialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun theProfileMenuReportsWithTheChosenReasonAndBlocks() {
        val profile = openAdasProfile(backend)
        // The menu items act on the loaded profile, so the handle must show before a click.
        waitUntil("Ada's profile") { ComposeScreen.shows("@ada", profile) }
        shadowOf(profile).clickMenuItem(R.id.reportUser)
        waitUntil("the report reasons") { ComposeScreen.shows("Harassment") && ComposeScreen.shows("Spam") }
        // Picking a reason is what enables the report button, which the next wait checks.
        ComposeScreen.tapBeside("Harassment")
        // The lookup is redone on each call and gives null until the ReportSheet is attached as a
        // child of one of the activity's fragments.
        val sheet = { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ReportSheet>().firstOrNull() }
        waitUntil("the report button enabled") { sheet()?.view?.findViewById<View>(R.id.reportButton)?.isEnabled == true }
        sheet()!!.requireView().findViewById<View>(R.id.reportButton)!!.performClick()
        waitUntil("the report's confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        // The message puts a newline between the question and the reason, and the match is exact.
        assertEquals("Are you sure you want to report for: \nHarassment", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm()
        // The regex accepts the reason id either quoted or bare in the JSON.
        waitUntil("the report with its reason on the stand-in") { Regex("\"reason_id\":\"?2\"?").containsMatchIn(backend.call("GET", "/debug/reports")) }

        shadowOf(profile).clickMenuItem(R.id.blockUser)
        // The check uses isShowing because the dismissed report confirmation can still be the
        // latest dialog until the block's own dialog appears.
        waitUntil("the block's confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        confirm()
        waitUntil("the block on the stand-in") { backend.call("GET", "/2.0/user/fetch/ada").contains("you_blocked") }
        // Blocking must also remove Ada from the user's incoming friend requests.
        waitUntil("Ada's friend request dropped") { "\"username\":\"ada\"" !in backend.call("GET", "/v3/users/me/friend-requests") }
    }
}
