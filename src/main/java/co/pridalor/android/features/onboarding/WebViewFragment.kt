/*
 * Shows a web page whose URL comes from navigation arguments. After the view is created, the
 * WebView gets a default WebViewClient and then loads navArgs.url.
 */
package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import co.pridalor.android.R

class WebViewFragment : Fragment() {

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val navArgs: WebViewArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_web_viewragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            // With a WebViewClient set, link navigation stays inside this WebView instead of being
            // handed to another app.
            findViewById<WebView>(R.id.mWebView)?.webViewClient = WebViewClient()
            findViewById<WebView>(R.id.mWebView)?.loadUrl(navArgs.url)
        }
    }
}
