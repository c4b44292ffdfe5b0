package onboarding.di

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.di2.GoogleAuthConfig
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * The headless child fragment through which a screen signs in with Google (the calendar and
 * e-mail settings add it under the tag "GoogleSignInFragment"): it asks for the e-mail and a
 * server auth code, and hands the account, or the failure, to the callbacks of the last request.
 */
class ProfileSheetFragment : Fragment() {

    private var onSuccess: ((GoogleSignInAccount) -> Unit)? = null
    private var onError: ((Throwable?) -> Unit)? = null

    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            onSuccess?.invoke(account)
        } catch (e: ApiException) {
            onError?.invoke(e)
        }
    }

    private fun client(): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode(GoogleAuthConfig().getGoogleServerClientId(requireContext()))
            .build()
        return GoogleSignIn.getClient(requireActivity(), options)
    }

    /** Forgets the signed-in account, so that the next sign-in asks which account to use. */
    fun signOut() {
        client().signOut()
    }

    fun signInWithCallbacks(onSuccess: (GoogleSignInAccount) -> Unit, onError: (Throwable?) -> Unit) {
        this.onSuccess = onSuccess
        this.onError = onError
        signInLauncher.launch(client().signInIntent)
    }
}
