package com.pridalor.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import app.avatar2.DetailsPanelBinding
import com.pridalor.core.repository.CircuitBreakingException
import com.pridalor.core.repository.exception.CircuitBreakingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.R

@RunWith(RobolectricTestRunner::class)
class CircuitBreakingModeBannerDialogFragmentTest {

    @Test
    fun overloadedServiceShowsTheOverloadedBannerThatOnlyCodeCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val exception = CircuitBreakingException.MaintenanceModeException("503", null, CircuitBreakingType.Overloaded(30L))

        val banner = CircuitBreakingModeBannerDialogFragment.create(exception)
        banner.showNow(activity.supportFragmentManager, "banner")

        val caption = DetailsPanelBinding.bind(banner.requireView()).captionText
        assertEquals(activity.getString(R.string.there_is_too_much_love_for_now), caption.text.toString())
        assertFalse(banner.isCancelable)
    }
}
