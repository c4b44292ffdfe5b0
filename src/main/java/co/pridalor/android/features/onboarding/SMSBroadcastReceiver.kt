/*
 * Receives SMS Retriever broadcasts, pulls the first five-digit run from a successfully retrieved
 * message, and publishes it to the shared code LiveData and the onboarding data repository.
 * Injection happens on each receive, before the repository is used.
 */
package co.pridalor.android.features.onboarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chat.model.CodeLiveData
import app.di2.AppInjector
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * BroadcastReceiver to wait for SMS messages.
 */
class SMSBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var onboardingDataRepository: OnboardingDataRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The system creates the receiver, so field injection must run here before the lateinit
        // repository is read.
        AppInjector.getAppComponent().injectSmsReceiver(this)
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            if (intent.extras != null) {
                val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS)
                if (status != null) {
                    if (status is Status) {
                        // Timeouts and other status codes are ignored.
                        if (status.statusCode == CommonStatusCodes.SUCCESS) {
                            // A missing or non-string message throws at this cast.
                            val message = intent.extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                            // The empty alternatives match anywhere, so this finds the first five
                            // digits; for example "Code 123456" yields "12345".
                            val pattern = Pattern.compile("(|^)\\d{5}(|^)")
                            val matcher = pattern.matcher(message)
                            if (matcher.find()) {
                                matcher.group(0)?.let {
                                    CodeLiveData.getOrCreate().setCode(it)
                                    onboardingDataRepository.verificationCode = it
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
