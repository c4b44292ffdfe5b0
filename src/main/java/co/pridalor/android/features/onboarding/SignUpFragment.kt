/*
 * Shows the sign-up screen, which offers Google sign-in or a link to phone entry. When the view is
 * created, a GoogleSignInFragment child is attached without a container, or the one found by its
 * tag is reused. Clicks on both buttons go through onClick, which branches on the view id. The
 * Google branch starts sign-in and passes success to one callback and failure to another. The
 * other branch navigates to phone entry.
 */
package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import co.pridalor.android.R
import co.pridalor.android.analytics.Analytics
import co.pridalor.android.fragments.BaseFragment
import co.pridalor.android.utils.setTopMargin
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.button.MaterialButton

class SignUpFragment : BaseFragment(), View.OnClickListener {

    private lateinit var googleSignInFragment: GoogleSignInFragment

    /**
     * Top margin is the onboarding top padding plus the system inset, so 24px padding and a 48px
     * inset give a 72px margin. The safe call skips this when there is no view yet.
     */
    override fun applyTopInset(topInset: Int) {
        super.applyTopInset(topInset)
        view?.findViewById<LinearLayout>(R.id.mHeaderV)?.also { head ->
            head.setTopMargin(resources.getDimensionPixelSize(R.dimen.padding_top_on_boarding) + topInset)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_sign_up, container, false)

    /**
     * Resolves the EnterPhoneViewModel scoped to the activity and throws if the fragment has no
     * activity. The returned instance is not kept.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity?.run { ViewModelProvider(this).get(EnterPhoneViewModel::class.java) }
            ?: throw Exception("Invalid Activity"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transaction is committed only when a new child fragment has to be created.
        var transaction = childFragmentManager.beginTransaction()
        // Looking the child up by tag first means that a restored child is reused after recreation
        // instead of a second one being added.
        googleSignInFragment = childFragmentManager.findFragmentByTag("GoogleSignInFragment").let {
            if (it == null) {
                GoogleSignInFragment().also { fragment ->
                    transaction.add(fragment, "GoogleSignInFragment")
                    transaction.commit()
                }
            } else {
                it as GoogleSignInFragment
            }
        }
        // Both buttons share this fragment as their listener.
        requireView().apply {
            findViewById<MaterialButton>(R.id.mSignUpWithGoogleBtn).setOnClickListener(this@SignUpFragment)
            findViewById<MaterialButton>(R.id.mSignUpAnotherTxt).setOnClickListener(this@SignUpFragment)
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        val navController = findNavController()
        when (v.id) {
            R.id.mSignUpWithGoogleBtn -> {
                // sign in with google
                googleSignInFragment.prepareSignIn()
                // On each click, prepareSignIn is called before signIn. The first lambda handles
                // success and logs the "Verify"/"google" event; the second handles failure.
                googleSignInFragment.signIn({ account ->
                    Analytics.logEvent("Verify", "google")
                    onSignInAccount(account)
                }, { e ->
                    showError(e)
                })
            }
            R.id.mSignUpAnotherTxt -> {
                navController.navigate(R.id.actionEnterPhoneFromSignUp)
            }
        }
    }

    private fun onSignInAccount(account: GoogleSignInAccount) {
    }

    /**
     * A null throwable passes a null message to showErrorMessage.
     */
    private fun showError(e: Throwable?) {
        showErrorMessage(e?.message)
    }
}
