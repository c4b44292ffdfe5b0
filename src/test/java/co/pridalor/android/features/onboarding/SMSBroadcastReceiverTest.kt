package co.pridalor.android.features.onboarding

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.chat.model.CodeLiveData
import co.pridalor.android.application.BaseApplication
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The SMS that Play services' SMS retriever hands to the manifest's receiver: its five-digit code
 * reaches the code screens (CodeLiveData), before any of them has opened.
 */
@RunWith(RobolectricTestRunner::class)
class SMSBroadcastReceiverTest {
    @Test
    fun aRetrievedSmsCodeReachesTheCodeScreens() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is 48213 FA+9qCX9VSu"))
        ShadowLooper.idleMainLooper()

        assertEquals("48213", CodeLiveData.getOrCreate().value)
    }
}
